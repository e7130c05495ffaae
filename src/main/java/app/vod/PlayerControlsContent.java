/*
 * Draws the player's control panel inside an AnimatedVisibility block. A column holds the title,
 * an optional non-blank subtitle, a seek bar when a positive duration is known, an optional
 * chapter badge, and a row with one cell per PlayerControl. Every value comes from fields captured
 * at construction, so new values need a new instance. Each layout node follows one sequence: start
 * a reusable node, create or reuse it, then set the measure policy, composition locals, key hash
 * and modifier. Every start is matched by an end, with end(true) closing nodes and end(false)
 * closing replaceable groups.
 */
package app.vod;

import animation.AnimatedVisibilityScope;
import catalog.CatalogLookup;
import collections.CollectionUtils;
import controls.SeekBarKt;
import core.Unit;
import errors.NoBranchException;
import font.Weights;
import app.functions.ThreeArgFunction;
import graphics.Graphics;
import graphics.Palette;
import jvm.Checks;
import layout.Arrangements;
import layout.BoxLayout;
import layout.ColumnLayout;
import layout.ColumnMeasurePolicy;
import layout.HorizontalArrangement;
import layout.RowLayout;
import layout.RowMeasurePolicy;
import layout.SpacedArrangement;
import app.graphics.TextComposable;
import measure.MeasurePolicy;
import node.NodeFactory;
import node.NodeSetter;
import node.UiNode;
import node.UiNodeSetters;
import runtime.Composer;
import runtime.ComposerUtils;
import runtime.CompositionLocalMap;
import shapes.RoundedCorners;
import app.startup.VodUiHelpers;
import strings.Strings;
import app.billing.PlayBillingHelpers;
import text.TextAlignment;
import theme.BrowserTheme;
import ui.Alignments;
import ui.ComposedModifiers;
import ui.HorizontalAlignment;
import ui.Modifier;
import ui.ModifierCompanion;

public final class PlayerControlsContent implements ThreeArgFunction {
    public final String title;
    public final String subtitle;
    /**
     * Only a positive value shows the seek bar; zero or a negative value hides it.
     */
    public final long durationMs;
    public final long positionMs;
    public final boolean isSeekable;
    /**
     * When non-null, a badge box is drawn even if the string is empty.
     */
    public final String chapterTitle;
    public final boolean isLive;
    /**
     * Position in the control row whose cell is marked selected and whose label is drawn white.
     */
    public final int selectedIndex;
    /**
     * Nullable; null means no cell is focused, since only a non-null value can match a position.
     */
    public final Integer focusedIndex;
    public final boolean isPlaying;
    public final boolean isAudioEnabled;
    public final boolean isCaptionsEnabled;
    public final boolean isAspectAvailable;
    public final int aspectIndex;

    public PlayerControlsContent(String title, String subtitle, long durationMs, long positionMs, boolean isSeekable, String chapterTitle, boolean isLive, int selectedIndex, Integer focusedIndex, boolean isPlaying, boolean isAudioEnabled, boolean isCaptionsEnabled, boolean isAspectAvailable, int aspectIndex) {
        this.title = title;
        this.subtitle = subtitle;
        this.durationMs = durationMs;
        this.positionMs = positionMs;
        this.isSeekable = isSeekable;
        this.chapterTitle = chapterTitle;
        this.isLive = isLive;
        this.selectedIndex = selectedIndex;
        this.focusedIndex = focusedIndex;
        this.isPlaying = isPlaying;
        this.isAudioEnabled = isAudioEnabled;
        this.isCaptionsEnabled = isCaptionsEnabled;
        this.isAspectAvailable = isAspectAvailable;
        this.aspectIndex = aspectIndex;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AnimatedVisibilityScope animatedVisibility = (AnimatedVisibilityScope) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        Checks.checkNotNullParameter("$this$AnimatedVisibility", animatedVisibility);
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        Modifier modifierFillMaxWidth = androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f);
        long backgroundColor = Graphics.colorOf(4060744202L);
        float cornerRadius = 14;
        // The first two corner arguments get the radius of 14 and the other two get 0, so only two
        // corners of the panel are rounded.
        Modifier modifierBackground = androidx.compose.foundation.a_2.b(modifierFillMaxWidth, backgroundColor, RoundedCorners.corners(cornerRadius, cornerRadius, 0.0f, 0.0f, 12));
        float horizontalPadding = 16;
        float bottomPadding = 28;
        Modifier modifierPadding = androidx.compose.foundation.layout.a_2.n(modifierBackground, horizontalPadding, 12, horizontalPadding, bottomPadding);
        HorizontalArrangement start = Arrangements.Start;
        // The column's children are spaced 4 apart and aligned to the start edge.
        ColumnMeasurePolicy columnMeasurePolicy = ColumnLayout.columnMeasurePolicy(new SpacedArrangement(4), Alignments.Start, composer, 6);
        int hashCode = composer.compoundKeyHash;
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier modifierMaterialize = ComposedModifiers.materialize(composer, modifierPadding);
        UiNode.Companion.getClass();
        NodeFactory constructNode = UiNodeSetters.ConstructNode;
        // On first composition, when inserting, a new node is built from ConstructNode; on later
        // passes the existing node is reused and the setters below are applied to it.
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(constructNode);
        } else {
            composer.useNode();
        }
        NodeSetter setMeasurePolicy = UiNodeSetters.SetMeasurePolicy;
        ComposerUtils.setImpl(composer, setMeasurePolicy, columnMeasurePolicy);
        NodeSetter setLocalMap = UiNodeSetters.SetCompositionLocalMap;
        ComposerUtils.setImpl(composer, setLocalMap, localMap);
        NodeSetter setKeyHash = UiNodeSetters.SetCompositeKeyHash;
        // The key hash is only rebound when the node is new or the stored hash differs
        if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), hashCode)) {
            PlayBillingHelpers.setAndBind(hashCode, composer, hashCode, setKeyHash);
        }
        NodeSetter setModifier = UiNodeSetters.SetModifier;
        ComposerUtils.setImpl(composer, setModifier, modifierMaterialize);
        long titleColor = Palette.White;
        Weights titleWeight = Weights.Strong;
        long titleSize = com.google.android.gms.internal.play_billing.J0_2.U(16);
        // The title is drawn white with the strong weight at size 16.
        TextComposable.Text(this.title, null, titleColor, titleSize, null, titleWeight, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 200064, 3120, 120786);
        String subtitleText = this.subtitle;
        // A null or blank subtitle is normalised to null so the text below is left out; for
        // example, three spaces show nothing.
        if (subtitleText == null || Strings.isBlank(subtitleText)) {
            subtitleText = null;
        }
        // The conditional text sits in its own replaceable group that is started and ended either
        // way, so the group layout is the same whether or not the subtitle shows.
        composer.startReplaceableGroup(818822194);
        if (subtitleText != null) {
            TextComposable.Text(subtitleText, null, BrowserTheme.mutedText, com.google.android.gms.internal.play_billing.J0_2.U(12), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3456, 3120, 120818);
        }
        composer.end(false);
        composer.startReplaceableGroup(818831356);
        long duration = this.durationMs;
        // Without a positive duration the seek bar is omitted, and the progress division below
        // never runs with a zero divisor.
        if (duration > 0L) {
            long position = this.positionMs;
            // Example: position 30000 of duration 120000 gives 0.25; position 150000 would give
            // 1.25 and is clamped to 1.0, and a negative position is clamped to 0.0.
            float progress = CatalogLookup.clamp((float) position / duration, 0.0f, 1.0f);
            String positionText = android.support.v4.media.session.b_2.w(position);
            String durationText = android.support.v4.media.session.b_2.w(duration);
            boolean seekable = this.isSeekable;
            // The seek text is passed only when seekable; otherwise null takes its place.
            SeekBarKt.seekBar(progress, positionText, durationText, seekable, seekable ? "Seek to ".concat(android.support.v4.media.session.b_2.w(position)) : null, androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f), composer, 196608, 0);
        }
        composer.end(false);
        composer.startReplaceableGroup(818849140);
        String chapter = this.chapterTitle;
        // Any non-null chapter, even an empty one, gets a badge inside its own box node, and the
        // value 28 is reused in that box's modifier.
        if (chapter != null) {
            Modifier boxModifier = androidx.compose.foundation.layout.c_2.i(androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f), bottomPadding, 0.0f, 2);
            MeasurePolicy boxMeasurePolicy = BoxLayout.boxMeasurePolicy(Alignments.TopStart, false);
            int boxHashCode = composer.compoundKeyHash;
            CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialize = ComposedModifiers.materialize(composer, boxModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructNode);
            } else {
                composer.useNode();
            }
            ComposerUtils.setImpl(composer, setMeasurePolicy, boxMeasurePolicy);
            ComposerUtils.setImpl(composer, setLocalMap, boxLocalMap);
            if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), boxHashCode)) {
                PlayBillingHelpers.setAndBind(boxHashCode, composer, boxHashCode, setKeyHash);
            }
            ComposerUtils.setImpl(composer, setModifier, boxMaterialize);
            long chapterColor = BrowserTheme.badgeText;
            long chapterSize = com.google.android.gms.internal.play_billing.J0_2.U(13);
            TextComposable.Text(chapter, androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.a_2.b(VodUiHelpers.clip(modifierCompanion, RoundedCorners.allCorners(6)), BrowserTheme.badgeBackground, Graphics.RectangleShape), 8, 3), chapterColor, chapterSize, null, null, null, 0L, null, new TextAlignment(3), 0L, 2, false, 1, 0, null, null, composer, 3456, 3120, 120304);
            // Closes the box node opened for the chapter badge.
            composer.end(true);
        }
        composer.end(false);
        Modifier rowModifier = androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f);
        // The control row spreads its cells evenly and centres them vertically.
        RowMeasurePolicy rowMeasurePolicy = RowLayout.rowMeasurePolicy(Arrangements.SpaceEvenly, Alignments.CenterVertically, composer, 54);
        int rowHashCode = composer.compoundKeyHash;
        CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier rowMaterialize = ComposedModifiers.materialize(composer, rowModifier);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(constructNode);
        } else {
            composer.useNode();
        }
        ComposerUtils.setImpl(composer, setMeasurePolicy, rowMeasurePolicy);
        ComposerUtils.setImpl(composer, setLocalMap, rowLocalMap);
        if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), rowHashCode)) {
            PlayBillingHelpers.setAndBind(rowHashCode, composer, rowHashCode, setKeyHash);
        }
        ComposerUtils.setImpl(composer, setModifier, rowMaterialize);
        composer.startReplaceableGroup(-664906060);
        int index = 0;
        // Items come from the list built for isLive and are cast to PlayerControl; index counts
        // their positions from 0.
        for (Object item : android.support.v4.media.session.b_2.a0(this.isLive)) {
            int nextIndex = index + 1;
            // index turns negative only after int overflow, and that case throws instead of
            // continuing with a wrong position.
            if (index < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            PlayerControl playerControl = (PlayerControl) item;
            HorizontalAlignment centerHorizontally = Alignments.CenterHorizontally;
            ColumnMeasurePolicy itemMeasurePolicy = ColumnLayout.columnMeasurePolicy(Arrangements.Top, centerHorizontally, composer, 48);
            int itemHashCode = composer.compoundKeyHash;
            CompositionLocalMap itemLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier itemMaterialize = ComposedModifiers.materialize(composer, modifierCompanion);
            UiNode.Companion.getClass();
            NodeFactory itemConstructNode = UiNodeSetters.ConstructNode;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(itemConstructNode);
            } else {
                composer.useNode();
            }
            ComposerUtils.setImpl(composer, UiNodeSetters.SetMeasurePolicy, itemMeasurePolicy);
            ComposerUtils.setImpl(composer, UiNodeSetters.SetCompositionLocalMap, itemLocalMap);
            NodeSetter itemSetKeyHash = UiNodeSetters.SetCompositeKeyHash;
            if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), itemHashCode)) {
                PlayBillingHelpers.setAndBind(itemHashCode, composer, itemHashCode, itemSetKeyHash);
            }
            ComposerUtils.setImpl(composer, UiNodeSetters.SetModifier, itemMaterialize);
            int selected = this.selectedIndex;
            // Selection and focus compare the loop position rather than the control's ordinal;
            // with focusedIndex 2, only the third cell gets isFocused true.
            boolean isSelected = index == selected;
            Integer focused = this.focusedIndex;
            boolean isFocused = focused != null && index == focused.intValue();
            Modifier modifierSize = androidx.compose.foundation.layout.c_2.m(modifierCompanion, 38);
            boolean aspectAvailable = this.isAspectAvailable;
            int aspect = this.aspectIndex;
            boolean playing = this.isPlaying;
            android.support.v4.media.session.b_2.r(playerControl, isSelected, isFocused, playing, isAudioEnabled, isCaptionsEnabled, aspectAvailable, aspect, modifierSize, composer, 100663296);
            String label;
            // The label follows the enum ordinal. Ordinal 1 shows Pause while playing and Play
            // otherwise, and any ordinal above 8 throws NoBranchException.
            switch (playerControl.ordinal()) {
                case 0:
                    label = "Back 15";
                    break;
                case 1:
                    label = playing ? "Pause" : "Play";
                    break;
                case 2:
                    label = "Forward 15";
                    break;
                case 3:
                    label = "Audio";
                    break;
                case 4:
                    label = "Captions";
                    break;
                case 5:
                    label = "Start over";
                    break;
                case 6:
                    label = "Aspect";
                    break;
                case 7:
                    label = "A delay";
                    break;
                case 8:
                    label = "Next episode";
                    break;
                default:
                    throw new NoBranchException(0, 0);
            }
            // Only the selected cell's label is white; focus does not change the label colour.
            long labelColor = index == selected ? Palette.White : BrowserTheme.mutedText;
            long labelSize = com.google.android.gms.internal.play_billing.J0_2.U(10);
            TextComposable.Text(label, androidx.compose.foundation.layout.a_2.o(modifierCompanion, 0.0f, 2, 0.0f, 0.0f, 13), labelColor, labelSize, null, null, null, 0L, null, new TextAlignment(3), 0L, 2, false, 1, 0, null, null, composer, 3120, 3120, 120304);
            // Closes this cell's column node before the next iteration opens another one.
            composer.end(true);
            index = nextIndex;
        }
        // The ends unwind what was opened, in this order: the loop group, then the row node, then
        // the outer column node.
        composer.end(false);
        composer.end(true);
        composer.end(true);
        return Unit.INSTANCE;
    }
}
