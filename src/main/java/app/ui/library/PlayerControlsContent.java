/*
 * Draws the player's control panel in one call to e, using only values fixed at construction. A
 * header row shows the channel name, or Live TV when g5.n_2.D0 returns true for it, next to a
 * status text. When a program is set, its title follows, along with a progress bar measured either
 * from playback position or from the program's start and end times. An optional subtitle badge
 * comes next, then one button per entry of controls with a text label under each. Selection, focus
 * and label color all come from comparing each button's index with selectedIndex and focusedIndex.
 */
package app.ui.library;

import K.h1_2;

import app.pin.DiagnosticsScreenKt;
import app.startup.VodUiHelpers;
import app.theme.BrowserTheme;
import app.widget.DensityUtils;

import com.google.android.gms.internal.play_billing.J0_2;
import com.syrora.data.db.entity.ProgramEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ListIterator;
import java.util.Locale;

/**
 * e receives the AnimatedVisibility scope, the N.p_2 composer and a changed value that is cast to
 * Number and then discarded.
 */
public final class PlayerControlsContent implements X4.f_2 {
    public final ProgramEntity program;
    public final String subtitle;
    public final String channelName;

    /**
     * Every argument is stored unchanged. durationMillis and positionMillis are read only in the
     * seekable branch and clock only in the live branch. focusedIndex may be null, in which case
     * no button is marked as focused.
     */
    public PlayerControlsContent(ProgramEntity program, String subtitle, String channelName, boolean isSeekable,
            long durationMillis, long positionMillis, N.g0_2 clock, M4.c_2 controls, int selectedIndex,
            Integer focusedIndex, boolean isPlaying, boolean isFavorite, boolean isRecording, String audioLabel,
            String captionsLabel, boolean hasCatchUp, int aspectMode, int delayMillis) {
        this.program = program;
        this.subtitle = subtitle;
        this.channelName = channelName;
        this.isSeekable = isSeekable;
        this.durationMillis = durationMillis;
        this.positionMillis = positionMillis;
        this.clock = clock;
        this.controls = controls;
        this.selectedIndex = selectedIndex;
        this.focusedIndex = focusedIndex;
        this.isPlaying = isPlaying;
        this.isFavorite = isFavorite;
        this.isRecording = isRecording;
        this.audioLabel = audioLabel;
        this.captionsLabel = captionsLabel;
        this.hasCatchUp = hasCatchUp;
        this.aspectMode = aspectMode;
        this.delayMillis = delayMillis;
    }

    public final boolean isSeekable;
    public final long durationMillis;
    public final long positionMillis;
    public final N.g0_2 clock;
    public final M4.c_2 controls;
    public final int selectedIndex;
    public final Integer focusedIndex;
    public final boolean isPlaying;
    public final boolean isFavorite;
    public final boolean isRecording;
    public final String audioLabel;
    public final String captionsLabel;
    public final boolean hasCatchUp;
    public final int aspectMode;
    public final int delayMillis;

    @Override
    public final Object e(Object scopeArg, Object composerArg, Object changedArg) {
        o.r_2 animatedVisibility = (o.r_2) scopeArg;
        N.p_2 composer = (N.p_2) composerArg;
        ((Number) changedArg).intValue();
        Y4.k_2.f("$this$AnimatedVisibility", animatedVisibility);
        Z.l_2 modifier = Z.l_2.a;
        Z.o_2 fillWidth = androidx.compose.foundation.layout.c_2.e(modifier, 1.0F);
        long panelColor = app.graphics2.L_2.d(4060744202L);
        float cornerRadius = 14;
        Z.o_2 panelBackground = androidx.compose.foundation.a_2.b(fillWidth, panelColor,
                B.e_2.b(cornerRadius, cornerRadius, 0.0F, 0.0F, 12));
        // 16 is passed as both the first and third padding values, with 12 and largeSpacing (28)
        // in the other two positions. largeSpacing is passed again later when sizing the subtitle
        // badge box.
        float horizontalPadding = 16;
        float largeSpacing = 28;
        Z.o_2 panelModifier = androidx.compose.foundation.layout.a_2.n(panelBackground, horizontalPadding, 12,
                horizontalPadding, largeSpacing);
        v.b_2 arrangement = v.j_2.a;
        // Outer column: header row, program info, subtitle badge and control buttons
        v.w_2 columnPolicy = v.u_2.a(new v.g_2(4), Z.b_2.o, composer, 6);
        // Every layout node here is emitted with the same steps: capture composer.P and the
        // current locals, build the modifier, then call X(). Next comes l(nodeFactory) when
        // composer.O_3 is set, otherwise g0(). Finally setMeasurePolicy, setLocals, setHash and
        // setModifier are applied in that order; the hash is written only when O_3 is set or K()
        // differs. Each X() is closed later by p(true), and each T(key) group by p(false); keep
        // these pairs matched when adding branches.
        int columnHash = composer.P;
        N.m0_2 columnLocals = composer.m();
        Z.o_2 columnModifier = Z.a_2.d(composer, panelModifier);
        y0.j_2.c.getClass();
        y0.n_2 nodeFactory = y0.i_2.b;
        composer.X();
        if (composer.O_3) {
            composer.l(nodeFactory);
        } else {
            composer.g0();
        }
        y0.h_2 setMeasurePolicy = y0.i_2.e;
        N.d_2.Z(composer, setMeasurePolicy, columnPolicy);
        y0.h_2 setLocals = y0.i_2.d;
        N.d_2.Z(composer, setLocals, columnLocals);
        y0.h_2 setHash = y0.i_2.f;
        if (composer.O_3 || !Y4.k_2.a(composer.K(), columnHash)) {
            Y0.a_2.w(columnHash, composer, columnHash, setHash);
        }
        y0.h_2 setModifier = y0.i_2.c;
        N.d_2.Z(composer, setModifier, columnModifier);
        Z.o_2 headerFill = androidx.compose.foundation.layout.c_2.e(modifier, 1.0F);
        v.e_2 headerArrangement = v.j_2.f;
        Z.f_2 centerVertically = Z.b_2.n;
        v.Q_2 headerPolicy = v.P_2.a(headerArrangement, centerVertically, composer, 54);
        int headerHash = composer.P;
        N.m0_2 headerLocals = composer.m();
        Z.o_2 headerModifier = Z.a_2.d(composer, headerFill);
        composer.X();
        if (composer.O_3) {
            composer.l(nodeFactory);
        } else {
            composer.g0();
        }
        N.d_2.Z(composer, setMeasurePolicy, headerPolicy);
        N.d_2.Z(composer, setLocals, headerLocals);
        if (composer.O_3 || !Y4.k_2.a(composer.K(), headerHash)) {
            Y0.a_2.w(headerHash, composer, headerHash, setHash);
        }
        N.d_2.Z(composer, setModifier, headerModifier);
        String name = channelName;
        // Falls back to the literal Live TV whenever g5.n_2.D0 returns true for the channel name.
        String title = g5.n_2.D0(name) ? "Live TV" : name;
        long titleColor = g0.v_2.d;
        long titleSize = J0_2.U(16);
        M0.k_2 titleWeight = M0.k_2.h;
        h1_2.b(title, v.S_2.a(modifier, 1.0F), titleColor, titleSize, null, titleWeight, null, 0L, null, null, 0L, 2,
                false, 1, 0, null, null, composer, 200064, 3120, 120784);
        long secondaryColor = BrowserTheme.secondaryText;
        // Emitted before the header row is closed by the p(true) below, so the status text sits in
        // the same row as the title.
        DiagnosticsScreenKt.StatusText(null, secondaryColor, J0_2.U(12), null, composer, 432);
        composer.p(true);
        composer.T(-779337405);
        // With no program, neither the title line nor a progress bar is drawn, but this T group is
        // still opened and then closed by the p(false) after the block.
        ProgramEntity currentProgram = program;
        if (currentProgram != null) {
            h1_2.b(currentProgram.getTitle(), null, secondaryColor, J0_2.U(12), null, null, null, 0L, null, null, 0L,
                    2, false, 1, 0, null, null, composer, 3456, 3120, 120818);
            long duration;
            // The seekable bar requires durationMillis above 0, which keeps the division below
            // from being by zero. A seekable stream with zero or negative duration falls through
            // to the clock-based bar. Example: position 30000 and duration 120000 give a ratio of
            // 0.25, which is passed to o2.a_2.J with 0.0F and 1.0F.
            if (isSeekable && (duration = durationMillis) > 0L) {
                composer.T(-29854668);
                long position = positionMillis;
                DensityUtils.ProgressBar(o2.a_2.J((float) position / duration, 0.0F, 1.0F),
                        VodUiHelpers.formatTimeFromMillis(position), VodUiHelpers.formatTimeFromMillis(duration), true,
                        "Seek to ".concat(VodUiHelpers.formatTimeFromMillis(position)),
                        androidx.compose.foundation.layout.c_2.e(modifier, 1.0F), composer, 199680, 0);
                composer.p(false);
            } else {
                composer.T(-29317252);
                // Live program: progress follows the clock between the program's start and end
                long programLength = o2.a_2.F(currentProgram.getEndTime() - currentProgram.getStartTime(), 1L);
                float progress = o2.a_2.J((float) (clock.f() - currentProgram.getStartTime()) / programLength, 0.0F,
                        1.0F);
                long startTime = currentProgram.getStartTime();
                // Labels use the pattern h:mm a with the default locale and time zone, so a start
                // at 21:05 local time shows as 9:05 PM. A new SimpleDateFormat is created for each
                // label.
                String startLabel = new SimpleDateFormat("h:mm a", Locale.getDefault()).format(new Date(startTime));
                Y4.k_2.e("format(...)", startLabel);
                long endTime = currentProgram.getEndTime();
                String endLabel = new SimpleDateFormat("h:mm a", Locale.getDefault()).format(new Date(endTime));
                Y4.k_2.e("format(...)", endLabel);
                // Unlike the seekable branch, which passes true and a Seek to description built
                // from the formatted position, this call passes false and null.
                DensityUtils.ProgressBar(progress, startLabel, endLabel, false, null,
                        androidx.compose.foundation.layout.c_2.e(modifier, 1.0F), composer, 199680, 16);
                composer.p(false);
            }
        }
        composer.p(false);
        composer.T(-779289151);
        String subtitleText = subtitle;
        // The badge is drawn for any non-null subtitle, including an empty string. A null subtitle
        // skips the whole box.
        if (subtitleText != null) {
            Z.o_2 badgeBoxFill = androidx.compose.foundation.layout.c_2.i(
                    androidx.compose.foundation.layout.c_2.e(modifier, 1.0F), largeSpacing, 0.0F, 2);
            w0.H boxPolicy = v.o_2.e(Z.b_2.h, false);
            int boxHash = composer.P;
            N.m0_2 boxLocals = composer.m();
            Z.o_2 boxModifier = Z.a_2.d(composer, badgeBoxFill);
            composer.X();
            if (composer.O_3) {
                composer.l(nodeFactory);
            } else {
                composer.g0();
            }
            N.d_2.Z(composer, setMeasurePolicy, boxPolicy);
            N.d_2.Z(composer, setLocals, boxLocals);
            if (composer.O_3 || !Y4.k_2.a(composer.K(), boxHash)) {
                Y0.a_2.w(boxHash, composer, boxHash, setHash);
            }
            N.d_2.Z(composer, setModifier, boxModifier);
            long badgeTextColor = BrowserTheme.badgeText;
            long badgeTextSize = J0_2.U(13);
            // The text sits on a background of BrowserTheme.badgeBackground with shape B.e_2.a(6),
            // and 8 and 3 are passed as the padding arguments.
            h1_2.b(subtitleText,
                    androidx.compose.foundation.layout.a_2.l(
                            androidx.compose.foundation.a_2.b(modifier, BrowserTheme.badgeBackground, B.e_2.a(6)), 8,
                            3),
                    badgeTextColor, badgeTextSize, null, null, null, 0L, null, new S0.i_2(3), 0L, 2, false, 1, 0, null,
                    null, composer, 3456, 3120, 120304);
            composer.p(true);
        }
        composer.p(false);
        Z.o_2 controlsFill = androidx.compose.foundation.layout.c_2.e(modifier, 1.0F);
        v.Q_2 controlsPolicy = v.P_2.a(v.j_2.e, centerVertically, composer, 54);
        int controlsHash = composer.P;
        N.m0_2 controlsLocals = composer.m();
        Z.o_2 controlsModifier = Z.a_2.d(composer, controlsFill);
        composer.X();
        if (composer.O_3) {
            composer.l(nodeFactory);
        } else {
            composer.g0();
        }
        N.d_2.Z(composer, setMeasurePolicy, controlsPolicy);
        N.d_2.Z(composer, setLocals, controlsLocals);
        if (composer.O_3 || !Y4.k_2.a(composer.K(), controlsHash)) {
            Y0.a_2.w(controlsHash, composer, controlsHash, setHash);
        }
        N.d_2.Z(composer, setModifier, controlsModifier);
        composer.T(-139437755);
        // Buttons are drawn in list order. index starts at 0 and is the position used for
        // selection, focus and label color.
        ListIterator iterator = controls.listIterator(0);
        int index = 0;
        while (true) {
            M4.a_2 controlIterator = (M4.a_2) iterator;
            if (!controlIterator.hasNext()) {
                break;
            }
            Object item = controlIterator.next();
            int nextIndex = index + 1;
            if (index < 0) {
                L4.o_2.z0();
                throw null;
            }
            PlayerControl control = (PlayerControl) item;
            Z.e_2 centerHorizontally = Z.b_2.p;
            v.w_2 itemPolicy = v.u_2.a(v.j_2.c, centerHorizontally, composer, 48);
            int itemHash = composer.P;
            N.m0_2 itemLocals = composer.m();
            Z.o_2 itemModifier = Z.a_2.d(composer, modifier);
            y0.j_2.c.getClass();
            y0.n_2 itemNodeFactory = y0.i_2.b;
            composer.X();
            if (composer.O_3) {
                composer.l(itemNodeFactory);
            } else {
                composer.g0();
            }
            N.d_2.Z(composer, y0.i_2.e, itemPolicy);
            N.d_2.Z(composer, y0.i_2.d, itemLocals);
            y0.h_2 itemSetHash = y0.i_2.f;
            if (composer.O_3 || !Y4.k_2.a(composer.K(), itemHash)) {
                Y0.a_2.w(itemHash, composer, itemHash, itemSetHash);
            }
            N.d_2.Z(composer, y0.i_2.c, itemModifier);
            int selected = selectedIndex;
            // Selection and focus are independent. With selectedIndex 2 and focusedIndex 0, the
            // third button is selected and the first is focused. A selectedIndex outside the list
            // selects nothing.
            boolean isSelected = index == selected;
            Integer focused = this.focusedIndex;
            boolean isFocused = focused != null && index == focused.intValue();
            Z.o_2 buttonModifier = androidx.compose.foundation.layout.c_2.m(modifier, 38);
            int delay = this.delayMillis;
            boolean playing = isPlaying;
            boolean favorite = isFavorite;
            boolean recording = this.isRecording;
            // Every button receives the full playback state and every label, not just the values
            // for its own control.
            VodUiHelpers.PlayerControlButton(control, isSelected, isFocused, playing, favorite, recording, audioLabel,
                    captionsLabel, this.hasCatchUp, aspectMode, delay, buttonModifier, composer, 0, 48);
            String label;
            // Labels depend on the PlayerControl ordinal, and only the first three depend on state
            // flags; for example, ordinal 2 with isRecording true gives Stop rec. Any ordinal
            // above 8 reaches the throw, so each new control constant needs a case here.
            switch (control.ordinal()) {
                case 0:
                    label = playing ? "Pause" : "Play";
                    break;
                case 1:
                    label = favorite ? "Favorited" : "Favorite";
                    break;
                case 2:
                    label = recording ? "Stop rec." : "Record";
                    break;
                case 3:
                    label = "Audio";
                    break;
                case 4:
                    label = "Captions";
                    break;
                case 5:
                    label = "Catch-up";
                    break;
                case 6:
                    label = "Source";
                    break;
                case 7:
                    label = "Aspect";
                    break;
                case 8:
                    label = "A delay";
                    break;
                default:
                    throw new D0.e_2(0, 0);
            }
            // Only the selected button's label uses g0.v_2.d, the same color as the title; focus
            // does not change label color.
            long labelColor = index == selected ? g0.v_2.d : BrowserTheme.secondaryText;
            long labelSize = J0_2.U(10);
            h1_2.b(label, androidx.compose.foundation.layout.a_2.o(modifier, 0.0F, 2, 0.0F, 0.0F, 13), labelColor,
                    labelSize, null, null, null, 0L, null, new S0.i_2(3), 0L, 2, false, 1, 0, null, null, composer,
                    3120, 3120, 120304);
            composer.p(true);
            index = nextIndex;
        }
        // Closes, in order, the T group opened for the button loop, the controls row and the outer
        // column.
        composer.p(false);
        composer.p(true);
        composer.p(true);
        return K4.A_2.a;
    }
}
