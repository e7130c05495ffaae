/*
 * Draws one continue-watching card as the body of an AnimatedVisibility block, using the image
 * URL, title, subtitle and playback times stored in its fields. invoke builds a padded, full-width
 * box that holds a rounded, bordered row. The row holds an optional thumbnail, a column with
 * title, subtitle and progress bar, and a second column with the time text and a caption. Every
 * layout node goes through the same setup sequence, and the closing calls at the end must stay
 * paired with the layouts opened above. The fields are final, so showing new values takes a new
 * instance.
 */
package app.vod;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import app.pin.DiagnosticsScreenKt;
import app.theme.BrowserTheme;
import app.ui.image.NetworkImage;
import app.util.DensityUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

public final class ContinueWatchingCard implements Function3 {
    public final String imageUrl;
    public final String title;
    public final String subtitle;
    /**
     * Total length in milliseconds; zero or less hides both the progress bar and the time text.
     */
    public final long durationMs;
    /**
     * Playback position in milliseconds, shown against durationMs and turned into the progress
     * value.
     */
    public final long positionMs;

    /**
     * The arguments come in the order URL, duration, position, title, subtitle, which differs from
     * the field order, so callers pass the two longs before the two strings.
     */
    public ContinueWatchingCard(String imageUrl, long durationMs, long positionMs, String title, String subtitle) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.subtitle = subtitle;
        this.durationMs = durationMs;
        this.positionMs = positionMs;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changed) {
        o.r_2 visibilityScope = (o.r_2) scope;
        N.p_2 composer = (N.p_2) composerArg;
        ((Number) changed).intValue();
        Y4.k_2.f("$this$AnimatedVisibility", visibilityScope);
        // The same value 14 serves as the card's corner radius and is reused below as the first
        // inner padding value of the card.
        float cornerRadius = 14;
        B.d_2 cardShape = B.e_2.a(cornerRadius);
        Z.l_2 modifier = Z.l_2.a;
        Z.o_2 outerModifier = PaddingKt.l(SizeKt.e(modifier, 1.0f), 16, 8);
        w0.H boxPolicy = v.o_2.e(Z.b_2.d, false);
        int boxKeyHash = composer.P;
        N.m0_2 boxLocals = composer.m();
        Z.o_2 boxModifier = Z.a_2.d(composer, outerModifier);
        y0.j_2.c.getClass();
        y0.n_2 nodeFactory = y0.i_2.b;
        // Every layout in this card repeats this sequence in the same order: the create-or-reuse
        // branch, then measure policy, locals, key hash and modifier. The row and both columns
        // reuse the node factory and setters fetched here.
        composer.X();
        if (composer.O_3) {
            composer.l(nodeFactory);
        } else {
            composer.g0();
        }
        y0.h_2 setMeasurePolicy = y0.i_2.e;
        N.d_2.Z(composer, setMeasurePolicy, boxPolicy);
        y0.h_2 setLocals = y0.i_2.d;
        N.d_2.Z(composer, setLocals, boxLocals);
        y0.h_2 setKeyHash = y0.i_2.f;
        // The key hash is written only when O_3 is set or when the stored value differs from the
        // hash read before this node; otherwise the write is skipped.
        if (composer.O_3 || !Y4.k_2.a(composer.K(), Integer.valueOf(boxKeyHash))) {
            Y0.a_2.w(boxKeyHash, composer, boxKeyHash, setKeyHash);
        }
        y0.h_2 setModifier = y0.i_2.c;
        N.d_2.Z(composer, setModifier, boxModifier);
        // Rounded card with a thin border
        Z.o_2 cardModifier = PaddingKt.l(I5.d_2.j(androidx.compose.foundation.a_2.b(M2.a_2.z(SizeKt.e(modifier, 1.0f), cardShape), app.graphics2.L_2.d(4060744202L), app.graphics2.L_2.a_3), 0.5f, BrowserTheme.borderColor, cardShape), cornerRadius, 10);
        v.b_2 startArrangement = v.j_2.a;
        v.Q_2 rowPolicy = v.P_2.a(new v.g_2(12), Z.b_2.n, composer, 54);
        int rowKeyHash = composer.P;
        N.m0_2 rowLocals = composer.m();
        Z.o_2 rowModifier = Z.a_2.d(composer, cardModifier);
        composer.X();
        if (composer.O_3) {
            composer.l(nodeFactory);
        } else {
            composer.g0();
        }
        N.d_2.Z(composer, setMeasurePolicy, rowPolicy);
        N.d_2.Z(composer, setLocals, rowLocals);
        if (composer.O_3 || !Y4.k_2.a(composer.K(), Integer.valueOf(rowKeyHash))) {
            Y0.a_2.w(rowKeyHash, composer, rowKeyHash, setKeyHash);
        }
        N.d_2.Z(composer, setModifier, rowModifier);
        composer.T(40398103);
        String imageUrl = this.imageUrl;
        String title = this.title;
        // The thumbnail appears only for a non-null, non-blank URL, at size 40 with corner radius
        // 6; without it the row holds just the two columns.
        if (imageUrl != null && !StringsKt.isBlank(imageUrl)) {
            NetworkImage.render(imageUrl, title, M2.a_2.z(SizeKt.m(modifier, 40), B.e_2.a(6)), w0.i_2.a, composer, 1572864);
        }
        composer.p(false);
        Z.o_2 columnWeight = v.S_2.a(modifier, 1.0f);
        v.d_2 topArrangement = v.j_2.c;
        v.w_2 columnPolicy = v.u_2.a(topArrangement, Z.b_2.o, composer, 0);
        int columnKeyHash = composer.P;
        N.m0_2 columnLocals = composer.m();
        Z.o_2 columnModifier = Z.a_2.d(composer, columnWeight);
        composer.X();
        if (composer.O_3) {
            composer.l(nodeFactory);
        } else {
            composer.g0();
        }
        N.d_2.Z(composer, setMeasurePolicy, columnPolicy);
        N.d_2.Z(composer, setLocals, columnLocals);
        if (composer.O_3 || !Y4.k_2.a(composer.K(), Integer.valueOf(columnKeyHash))) {
            Y0.a_2.w(columnKeyHash, composer, columnKeyHash, setKeyHash);
        }
        N.d_2.Z(composer, setModifier, columnModifier);
        long textColor = g0.v_2.d;
        M0.k_2 titleWeight = M0.k_2.h;
        K.h1_2.b(title, null, textColor, com.google.android.gms.internal.play_billing.J0_2.U(14), null, titleWeight, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 200064, 3120, 120786);
        // A null or blank subtitle stays null, so the subtitle text is skipped and the column
        // shows only the title and, if any, the progress bar.
        String shownSubtitle = null;
        String subtitle = this.subtitle;
        if (subtitle != null && !StringsKt.isBlank(subtitle)) {
            shownSubtitle = subtitle;
        }
        composer.T(764478092);
        if (shownSubtitle != null) {
            K.h1_2.b(shownSubtitle, null, BrowserTheme.secondaryTextColor, com.google.android.gms.internal.play_billing.J0_2.U(12), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3456, 3120, 120818);
        }
        composer.p(false);
        composer.T(764489559);
        long duration = this.durationMs;
        long position = this.positionMs;
        // The progress bar is shown only for a positive duration; zero or a negative duration
        // leaves it out.
        if (duration > 0L) {
            composer.T(764492539);
            // Uses | rather than || so that both checks run on every pass, even when the first one
            // already reports a change.
            boolean progressChanged = composer.e(position) | composer.e(duration);
            Object remembered = composer.K();
            // The progress lambda is rebuilt only when position or duration changed or the slot
            // holds the N.l_2.a marker; otherwise the stored instance is reused.
            if (progressChanged || remembered == N.l_2.a) {
                remembered = new ProgressFraction(position, duration);
                composer.d0(remembered);
            }
            Function0 progress = (Function0) remembered;
            composer.p(false);
            K.H0_2.b(progress, M2.a_2.z(SizeKt.g(PaddingKt.o(SizeKt.e(modifier, 1.0f), 0.0f, 4, 0.0f, 0.0f, 13), 2), B.e_2.a(1)), BrowserTheme.accentColor, g0.v_2.b(0.12f, textColor), 0, 0.0f, null, composer, 3456, 112);
        }
        composer.p(false);
        // Closes the title column before the time column is opened beside it in the same row.
        composer.p(true);
        v.w_2 timePolicy = v.u_2.a(topArrangement, Z.b_2.q, composer, 48);
        int timeKeyHash = composer.P;
        N.m0_2 timeLocals = composer.m();
        Z.o_2 timeModifier = Z.a_2.d(composer, modifier);
        composer.X();
        if (composer.O_3) {
            composer.l(nodeFactory);
        } else {
            composer.g0();
        }
        N.d_2.Z(composer, setMeasurePolicy, timePolicy);
        N.d_2.Z(composer, setLocals, timeLocals);
        if (composer.O_3 || !Y4.k_2.a(composer.K(), Integer.valueOf(timeKeyHash))) {
            Y0.a_2.w(timeKeyHash, composer, timeKeyHash, setKeyHash);
        }
        N.d_2.Z(composer, setModifier, timeModifier);
        composer.T(764511599);
        // The time text joins the formatted position, " / " and the formatted duration, and is
        // hidden under the same non-positive-duration rule as the bar.
        if (duration > 0L) {
            K.h1_2.b(Y0.a_2.m(DensityUtils.formatDuration(position), " / ", DensityUtils.formatDuration(duration)), null, BrowserTheme.secondaryTextColor, com.google.android.gms.internal.play_billing.J0_2.U(10), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
        }
        composer.p(false);
        DiagnosticsScreenKt.caption(null, g0.v_2.b(0.9f, textColor), com.google.android.gms.internal.play_billing.J0_2.U(12), null, composer, 432);
        // These three closing calls pair with the time column, the row and the outer box,
        // innermost first; their count must match the layouts opened above.
        composer.p(true);
        composer.p(true);
        composer.p(true);
        return Unit.INSTANCE;
    }
}
