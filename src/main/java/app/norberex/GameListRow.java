/*
 * Draws two different kinds of composable row, chosen by which constructor set the variant.
 * Variant 0 is a schedule row for a match: a fixed-size time column with a status tag, a weighted
 * details column with title and a league/venue subtitle, an optional score, and either a channel
 * chip or a broadcaster label. Variant 1 is an icon item with an optional text label whose colours
 * follow a selected flag and a highlight state. The shared fields hold different types per variant
 * and invoke2 casts them by variant, so the field meanings below depend on the constructor used.
 */
package app.norberex;

import app.functions.TwoArgFunction;
import app.graphics.ColorScheme;
import app.graphics.ColorSchemeLocal;
import app.graphics.IconComposable;
import app.graphics.TextComposable;
import app.graphics.Typography;
import app.graphics.TypographyLocal;

import Y4.Intrinsics;
import collections.ArrayUtils;
import collections.ListUtils;
import core.Unit;
import fonts.FontWeight;
import geometry.Icon;
import keys.CompositeKeys;
import layout.Arrangements;
import layout.ColumnMeasurePolicies;
import layout.ColumnMeasurePolicy;
import layout.RowMeasurePolicies;
import layout.RowMeasurePolicy;
import layout.RowWeights;
import layout.VerticalArrangement;
import node.NodeFactory;
import node.NodeSetter;
import node.NodeSetters;
import runtime.Composer;
import runtime.ComposerUtils;
import runtime.CompositionLocalMap;
import runtime.MutableState;
import runtime.State;
import shapes.RoundedShapes;
import app.charset.StringUtils;
import styles.TextStyle;
import theme.AppColors;
import ui.Alignments;
import ui.ComposedModifier;
import ui.EmptyModifier;
import ui.HorizontalAlignment;
import ui.Modifier;
import ui.VerticalAlignment;

import com.google.android.gms.internal.play_billing.J0_2;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

public final class GameListRow implements TwoArgFunction {
    /**
     * 0 for the match row, 1 for the icon item; any other value falls into the default branch and
     * is drawn as an icon item.
     */
    public final int variant;
    /**
     * The match for variant 0, the icon for variant 1.
     */
    public final Object data;
    /**
     * A nullable matched channel for variant 0, the label text for variant 1.
     */
    public final Object extra;
    /**
     * Whether the game is finished for variant 0; whether the item is selected for variant 1.
     */
    public final boolean finished;
    /**
     * Whether the game is live for variant 0; whether to show the text label for variant 1.
     */
    public final boolean live;
    /**
     * The start time as a ZonedDateTime for variant 0; a MutableState holding a Boolean highlight
     * for variant 1.
     */
    public final Object timestamp;

    /**
     * Match-row constructor; the time must be non-null because it is formatted without a check on
     * every draw.
     */
    public GameListRow(boolean z, boolean z2, TalbeMexMatch talbeMexMatch, MatchedGameChannel matchedGameChannel, ZonedDateTime zonedDateTime) {
        this.variant = 0;
        this.live = z;
        this.finished = z2;
        this.data = talbeMexMatch;
        this.extra = matchedGameChannel;
        this.timestamp = zonedDateTime;
    }

    /**
     * Icon-item constructor; the state must hold a Boolean, since its value is unboxed when
     * picking colours.
     */
    public GameListRow(boolean z, Icon icon, String str, boolean z2, MutableState mutableState) {
        this.variant = 1;
        this.live = z;
        this.data = icon;
        this.extra = str;
        this.finished = z2;
        this.timestamp = mutableState;
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke2(Object obj, Object changed) {
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // Skips the whole row when the low two bits of the change mask equal 2 and the
                    // composer allows skipping.
                    if ((((Number) changed).intValue() & 3) == 2 && composer.skipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        EmptyModifier companion = EmptyModifier.INSTANCE;
                        float f = 10;
                        // The row is padded by 10 and 6 units; f is reused later as the score's
                        // padding.
                        Modifier paddedModifier = androidx.compose.foundation.layout.a_2.l(companion, f, 6);
                        VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
                        // Children start at the leading edge and are centred vertically.
                        RowMeasurePolicy rowMeasurePolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangements.START, centerVertically, composer, 48);
                        int currentCompositeKeyHash = composer.compoundKeyHash;
                        CompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
                        Modifier rowModifier = ComposedModifier.materializeModifier(composer, paddedModifier);
                        NodeFactory constructor = NodeSetters.CONSTRUCTOR;
                        composer.startNode();
                        // Creates the row node only while inserting; later passes reuse the
                        // existing one.
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
                        ComposerUtils.set(composer, setMeasurePolicy, rowMeasurePolicy);
                        NodeSetter setCompositionLocalMap = NodeSetters.SET_COMPOSITION_LOCAL_MAP;
                        ComposerUtils.set(composer, setCompositionLocalMap, currentCompositionLocalMap);
                        NodeSetter setCompositeKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH;
                        // The key hash is written only on insert or when it differs from the
                        // remembered value.
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), currentCompositeKeyHash)) {
                            CompositeKeys.updateCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash);
                        }
                        NodeSetter setModifier = NodeSetters.SET_MODIFIER;
                        ComposerUtils.set(composer, setModifier, rowModifier);
                        // The time column gets a size modifier of 82 units, so the details column
                        // beside it starts at the same offset in every row.
                        Modifier timeColumnModifier = androidx.compose.foundation.layout.c_2.p(companion, 82);
                        VerticalArrangement topArrangement = Arrangements.TOP;
                        HorizontalAlignment startAlignment = Alignments.START;
                        ColumnMeasurePolicy timeColumnPolicy = ColumnMeasurePolicies.columnMeasurePolicy(topArrangement, startAlignment, composer, 0);
                        int timeCompositeKeyHash = composer.compoundKeyHash;
                        CompositionLocalMap timeCompositionLocalMap = composer.currentCompositionLocalMap();
                        Modifier timeModifier = ComposedModifier.materializeModifier(composer, timeColumnModifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposerUtils.set(composer, setMeasurePolicy, timeColumnPolicy);
                        ComposerUtils.set(composer, setCompositionLocalMap, timeCompositionLocalMap);
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), timeCompositeKeyHash)) {
                            CompositeKeys.updateCompositeKeyHash(timeCompositeKeyHash, composer, timeCompositeKeyHash, setCompositeKeyHash);
                        }
                        ComposerUtils.set(composer, setModifier, timeModifier);
                        DateTimeFormatter timeFormat = GameScheduleScreensKt.TIME_FORMAT;
                        // Uses the shared TIME_FORMAT; the following check asserts that format
                        // returned a non-null string.
                        String formattedTime = ((ZonedDateTime) this.timestamp).format(timeFormat);
                        Intrinsics.checkNotNullExpressionValue("format(...)", formattedTime);
                        FontWeight semiBold = FontWeight.SEMI_BOLD;
                        TextComposable.Text(formattedTime, null, 0L, J0_2.U(14), null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                composer, 199680, 0, 131030);
                        TalbeMexMatch talbeMexMatch = (TalbeMexMatch) this.data;
                        boolean live = this.live;
                        boolean finished = this.finished;
                        String status;
                        // The status takes the first matching case: LIVE, then FINAL, then the
                        // sport label, and a label of "Other" gives an empty status. For example,
                        // a game flagged both live and finished shows LIVE.
                        if (live) {
                            status = "LIVE";
                        } else if (finished) {
                            status = "FINAL";
                        } else if (!GameScheduleScreensKt.sportLabel(talbeMexMatch).equals("Other")) {
                            status = GameScheduleScreensKt.sportLabel(talbeMexMatch);
                        } else {
                            status = "";
                        }
                        composer.startReplaceableGroup(-673281831);
                        // A blank status emits no tag at all, so no empty text node is added to
                        // the time column.
                        if (!StringUtils.isBlank(status)) {
                            TextStyle statusStyle = ((Typography) composer.consume(TypographyLocal.LOCAL)).labelSmall;
                            composer.startReplaceableGroup(-673275647);
                            // Live games use the LIVE colour; every other status uses the theme's
                            // onSurfaceVariant.
                            long statusColor = live ? AppColors.LIVE : ((ColorScheme) composer.consume(ColorSchemeLocal.LOCAL)).onSurfaceVariant;
                            composer.endGroup(false);
                            TextComposable.Text(status, null, statusColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, statusStyle, composer,
                                    0, 3072, 57338);
                        }
                        composer.endGroup(false);
                        // Closes the time column node.
                        composer.endGroup(true);
                        // Weight 1 lets the details column take the width left over, so the score
                        // and channel that follow sit after it.
                        Modifier detailsColumnModifier = RowWeights.weight(companion, 1.0F);
                        ColumnMeasurePolicy detailsColumnPolicy = ColumnMeasurePolicies.columnMeasurePolicy(topArrangement, startAlignment, composer, 0);
                        int detailsCompositeKeyHash = composer.compoundKeyHash;
                        CompositionLocalMap detailsCompositionLocalMap = composer.currentCompositionLocalMap();
                        Modifier detailsModifier = ComposedModifier.materializeModifier(composer, detailsColumnModifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposerUtils.set(composer, setMeasurePolicy, detailsColumnPolicy);
                        ComposerUtils.set(composer, setCompositionLocalMap, detailsCompositionLocalMap);
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), detailsCompositeKeyHash)) {
                            CompositeKeys.updateCompositeKeyHash(detailsCompositeKeyHash, composer, detailsCompositeKeyHash, setCompositeKeyHash);
                        }
                        ComposerUtils.set(composer, setModifier, detailsModifier);
                        // The parts are filled after the title; nulls are dropped and the rest
                        // joined with a bullet. For example, league L with a null venue gives "L",
                        // and both null give an empty string, which hides the subtitle.
                        String[] subtitleParts = new String[2];
                        TextComposable.Text(talbeMexMatch.title, null, 0L, 0L, null, FontWeight.BOLD, null, 0L, null, null, 0L, 2, false, 1, 0, null, null,
                                composer, 196608, 3120, 120798);
                        subtitleParts[0] = talbeMexMatch.league;
                        subtitleParts[1] = talbeMexMatch.venue;
                        String subtitle = ListUtils.joinToString(ArrayUtils.filterNotNull(subtitleParts), " \u2022 ", null, null, null, 62);
                        composer.startReplaceableGroup(-673261335);
                        if (!StringUtils.isBlank(subtitle)) {
                            TextStyle subtitleStyle = ((Typography) composer.consume(TypographyLocal.LOCAL)).bodySmall;
                            TextComposable.Text(subtitle, null, ((ColorScheme) composer.consume(ColorSchemeLocal.LOCAL)).onSurfaceVariant, 0L, null, null, null, 0L, null, null, 0L, 2,
                                    false, 1, 0, null, subtitleStyle, composer, 0, 3120, 55290);
                        }
                        composer.endGroup(false);
                        composer.endGroup(true);
                        composer.startReplaceableGroup(256785264);
                        // A score is shown only for live or finished games; a missing side prints
                        // "-", so home 3 and away null gives "3 – -".
                        if (live || finished) {
                            Object homeScore = talbeMexMatch.homeScore;
                            Object homeText = homeScore == null ? "-" : homeScore;
                            Integer awayScore = talbeMexMatch.awayScore;
                            Object awayText = awayScore != null ? awayScore : "-";
                            String score = homeText + " \u2013 " + awayText;
                            composer.startReplaceableGroup(256791394);
                            // Live scores use the LIVE colour, other scores the theme's
                            // onSurfaceVariant.
                            long scoreColor = live ? AppColors.LIVE : ((ColorScheme) composer.consume(ColorSchemeLocal.LOCAL)).onSurfaceVariant;
                            composer.endGroup(false);
                            TextComposable.Text(score, androidx.compose.foundation.layout.a_2.m(companion, f, 0.0F, 2), scoreColor, 0L, null, semiBold, null,
                                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196656, 0, 131032);
                        }
                        composer.endGroup(false);
                        MatchedGameChannel matchedGameChannel = (MatchedGameChannel) this.extra;
                        // With a matched channel its name is drawn in a rounded chip on
                        // CHIP_BACKGROUND; otherwise the first reported broadcaster is drawn as
                        // plain text, or "No channel match" when there is none.
                        if (matchedGameChannel != null) {
                            composer.startReplaceableGroup(-629186081);
                            TextStyle chipStyle = ((Typography) composer.consume(TypographyLocal.LOCAL)).labelMedium;
                            Modifier chipWidth = androidx.compose.foundation.layout.c_2.p(companion, 132);
                            long chipBackground = AppColors.CHIP_BACKGROUND;
                            // The same value serves as the chip's corner radius and as one of its
                            // padding values.
                            float chipPadding = 7;
                            Modifier chipModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.a_2.b(chipWidth,
                                    chipBackground, RoundedShapes.rounded(chipPadding)), 9, chipPadding);
                            TextComposable.Text(matchedGameChannel.name, chipModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, chipStyle,
                                    composer, 0, 3120, 55292);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceableGroup(-628700373);
                            String firstBroadcaster = (String) ListUtils.firstOrNull(talbeMexMatch.broadcasters);
                            String channelText = firstBroadcaster == null ? "No channel match" : firstBroadcaster;
                            TextStyle channelStyle = ((Typography) composer.consume(TypographyLocal.LOCAL)).labelSmall;
                            long channelColor = ((ColorScheme) composer.consume(ColorSchemeLocal.LOCAL)).onSurfaceVariant;
                            TextComposable.Text(channelText, androidx.compose.foundation.layout.c_2.p(companion, 132), channelColor, 0L, null, null, null, 0L,
                                    null, null, 0L, 2, false, 1, 0, null, channelStyle, composer, 48, 3120, 55288);
                            composer.endGroup(false);
                        }
                        // Closes the outer row node.
                        composer.endGroup(true);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    // Same skip rule as the match row: the previous output is kept when nothing
                    // changed and skipping is allowed.
                    if ((((Number) changed).intValue() & 3) == 2 && composer.skipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        EmptyModifier companion = EmptyModifier.INSTANCE;
                        Modifier fullWidth = androidx.compose.foundation.layout.c_2.e(companion, 1.0F);
                        boolean showLabel = this.live;
                        // The first padding value is 14 when the label shows and 0 when only the
                        // icon is drawn.
                        Modifier rowPadding = androidx.compose.foundation.layout.a_2.l(fullWidth, showLabel ? (float) 14 : 0, 7);
                        VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
                        // With a label the content starts at the leading edge; without one the
                        // lone icon is centred.
                        RowMeasurePolicy rowMeasurePolicy = RowMeasurePolicies.rowMeasurePolicy(showLabel ? Arrangements.START : Arrangements.CENTER, centerVertically, composer, 48);
                        int currentCompositeKeyHash = composer.compoundKeyHash;
                        CompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
                        Modifier rowModifier = ComposedModifier.materializeModifier(composer, rowPadding);
                        NodeFactory constructor = NodeSetters.CONSTRUCTOR;
                        composer.startNode();
                        // Creates the node only while inserting and reuses it on later passes.
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposerUtils.set(composer, NodeSetters.SET_MEASURE_POLICY, rowMeasurePolicy);
                        ComposerUtils.set(composer, NodeSetters.SET_COMPOSITION_LOCAL_MAP, currentCompositionLocalMap);
                        NodeSetter setCompositeKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), currentCompositeKeyHash)) {
                            CompositeKeys.updateCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash);
                        }
                        ComposerUtils.set(composer, NodeSetters.SET_MODIFIER, rowModifier);
                        Modifier iconModifier = androidx.compose.foundation.layout.c_2.m(companion, 22);
                        composer.startReplaceableGroup(1248039568);
                        State highlightedState = (MutableState) this.timestamp;
                        boolean selected = this.finished;
                        // The tint is ACCENT when the item is selected or highlighted, otherwise
                        // onSurfaceVariant; the highlight state is read only when the item is not
                        // selected.
                        long iconTint = !selected && !((Boolean) highlightedState.getValue()).booleanValue() ? ((ColorScheme) composer.consume(ColorSchemeLocal.LOCAL)).onSurfaceVariant
                                : AppColors.ACCENT;
                        composer.endGroup(false);
                        Icon icon = (Icon) this.data;
                        String label;
                        // The label text is also passed to the icon call, even when the label
                        // itself is not drawn.
                        String text = label = (String) this.extra;
                        IconComposable.Icon(icon, label, iconModifier, iconTint, composer, 384, 0);
                        composer.startReplaceableGroup(1248043405);
                        if (showLabel) {
                            Modifier labelModifier = androidx.compose.foundation.layout.a_2.o(companion, 12, 0.0F, 0.0F, 0.0F, 14);
                            // Only selection makes the label bold; highlight alone changes only
                            // the colour.
                            FontWeight labelWeight = selected ? FontWeight.BOLD : FontWeight.NORMAL;
                            composer.startReplaceableGroup(1248051027);
                            // Same rule as the icon tint, but the accent case uses ACCENT_TEXT.
                            long labelColor = !selected && !((Boolean) highlightedState.getValue()).booleanValue() ? ((ColorScheme) composer.consume(ColorSchemeLocal.LOCAL)).onSurfaceVariant
                                    : AppColors.ACCENT_TEXT;
                            composer.endGroup(false);
                            TextComposable.Text(text, labelModifier, labelColor, 0L, null, labelWeight, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer,
                                    48, 3072, 122840);
                        }
                        composer.endGroup(false);
                        composer.endGroup(true);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
