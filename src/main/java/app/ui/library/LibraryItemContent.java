/*
 * Renders one of six Compose-style UI pieces, picked by an integer kind and fed four untyped
 * payload fields whose meaning changes per kind: a program-guide row, a lineup action button, an
 * info card, a playlist card, a collection panel, and a library-import header. The composer passed
 * to invoke carries all layout state. Each branch opens layout nodes and replaceable groups on it
 * and must close every one in reverse order. Click handlers are cached in the composer's
 * remembered slots and rebuilt only when their keys change. Every branch returns the shared Unit
 * instance once it has emitted its content.
 */
package app.ui.library;

import app.auth2.BrowserTheme;
import app.billing.PlayBillingHelpers;
import app.cache.CacheRef;
import app.charset.StringUtils;
import app.collections.CollectionHelpers;
import app.collections.persistent.ComposableLambda;
import app.collections.persistent.ComposeUtils;
import app.database.PlaylistSourceType;
import app.flow2.BackoffPolicy;
import app.font.ColorConstants;
import app.foundation.Arrangement;
import app.foundation.BoxPolicy;
import app.foundation.ButtonScope;
import app.foundation.CardScope;
import app.foundation.ColumnArrangement;
import app.foundation.ColumnMeasurePolicy;
import app.foundation.RowArrangement;
import app.foundation.RowMeasurePolicy;
import app.foundation.SpacedArrangement;
import app.foundation.VerticalArrangement;
import app.functions.Function0;
import app.functions.ThreeArgFunction;
import app.graphics.AppTheme;
import app.graphics.AppThemeLocal;
import app.graphics.ButtonColors;
import app.graphics.ButtonComponent;
import app.graphics.ColorScheme;
import app.graphics.ColorSchemeLocal;
import app.graphics.TextComposable;
import app.graphics2.ColorHelpers;
import app.graphics2.ColorValues;
import Y4.Intrinsics;
import app.io.closeable.DbQueryUtil;
import app.lang.Unit;
import app.layout.ContentScales;
import app.layout.MeasurePolicy;
import app.lazy.ItemScope;
import app.dralafen.DralaFenDefaults;
import app.dralafen.DralaFenUiState;
import app.dralafen.DralaFenViewModel;
import app.dralafen.LibrarySyncAction;
import app.lineup.LineupComposables;
import app.lineup.LineupViewModel;
import app.lineup.RegionalLineupState;
import app.lineup.RegionalRow;
import app.modifier.Alignment;
import app.modifier.ComposedModifiers;
import app.modifier.Modifier;
import app.modifier.ModifierCompanion;
import app.animation.AnimatedVisibilityScope;
import app.node.ComposeNodeFunctionsKt;
import app.node.ComposeNodeSetter;
import app.node.LayoutNodeFactory;
import app.pin.DiagnosticsScreenKt;
import app.pin.ImportButtonsLambda;
import app.runtime.Composer;
import app.runtime.ComposerCompanion;
import app.runtime.ComposerEmpty;
import app.runtime.ComposerUtils;
import app.runtime.CompositionContext;
import app.runtime.CompositionLocal;
import app.runtime.MutableState;
import app.runtime.State;
import app.settings.HashCombiner;
import app.settings2.Defaults;
import app.settings2.LazyValueProvider;
import app.settings2.PlaylistButtonContent;
import app.settings2.PlaylistButtonLabel;
import app.shape.CornerShape;
import app.shape.CornerShapes;
import app.signal.CancellationSignal2;
import app.startup.VodUiHelpers;
import app.typography.FontFamily;
import app.ui.channels.BrowserScreenKt;
import app.ui.image.ImageLoaderKt;
import app.ui.util.AppHelpers;
import app.vod.ResetStateAction;

import com.google.android.gms.internal.play_billing.J0_2;
import com.syrora.data.db.entity.PlaylistEntity;
import com.syrora.data.db.entity.ProgramEntity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Each instance is a three-argument composable body, the scope, the composer and the
 * changed-flags. Callers must store payloads of exactly the types the chosen kind casts to; a
 * mismatch fails with ClassCastException when invoke runs.
 */
public final class LibraryItemContent implements ThreeArgFunction {
    /**
     * Selects the branch in invoke: 0 program row, 1 lineup button, 2 info card, 3 playlist card,
     * 4 collection panel. Any other value, such as 5, takes the default import-header branch.
     */
    public final int kind;

    /**
     * Per kind: 0 nullable logo URL String, 1 LineupViewModel, 2 title String, 3 PlaylistEntity, 4
     * Set whose size is shown, default a CacheRef put into the button modifier.
     */
    public final Object primary;

    /**
     * Per kind: 0 channel name String, 1 MutableState holding a RegionalLineupState, 2 body
     * String, 3 edit click Function0, 4 MutableState holding the expanded Boolean, default
     * DralaFenViewModel.
     */
    public final Object secondary;

    /**
     * Per kind: 0 nullable next ProgramEntity, 1 MutableState captured by the click task, 2
     * BackoffPolicy for the focus highlight, 3 click Function0 for the middle button, 4 Function0
     * passed to the panel, default the onImported Function0.
     */
    public final Object tertiary;

    /**
     * Per kind: 0 nullable current ProgramEntity, 1 second MutableState captured by the click
     * task, 2 ComposableLambda rendered inside the card, 3 remove click Function0, 4 Function0
     * passed to the panel, default MutableState holding DralaFenUiState.
     */
    public final Object quaternary;

    /**
     * General constructor; kind is stored as given and not range-checked, so any value outside 0
     * to 4 renders the default branch.
     */
    public LibraryItemContent(Object primary, Object secondary, Object tertiary, Object quaternary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }

    /**
     * Shortcut for the info-card branch: it fixes kind to 2 and types the payloads the way that
     * branch casts them.
     */
    public LibraryItemContent(BackoffPolicy tertiary, String primary, String secondary, ComposableLambda quaternary) {
        kind = 2;
        this.tertiary = tertiary;
        this.primary = primary;
        this.secondary = secondary;
        this.quaternary = quaternary;
    }

    /**
     * Casts scope, composer and flags to the types the current kind expects, emits that kind's
     * tree, and returns Unit. Payload fields are copied into locals first so every branch reads
     * the same four values.
     */
    @Override
    public final Object invoke(Object scope, Object composerObject, Object changedFlags) {
        // Sentinel the composer returns from rememberedValue when a slot holds nothing yet; the
        // remember blocks compare against it to decide whether to create a value.
        ComposerEmpty empty = ComposerCompanion.Empty;
        ModifierCompanion modifier2 = ModifierCompanion.Default;
        Unit unit = Unit.INSTANCE;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        Object primary = this.primary;
        Object quaternary = this.quaternary;
        switch (kind) {
            case 0: {
                // This branch reads the changed flags but never checks them, so unlike the other
                // branches it has no skip path and re-emits its whole tree on each call.
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) scope;
                Composer composer = (Composer) composerObject;
                ((Number) changedFlags).intValue();
                Intrinsics.checkNotNullParameter("$this$AnimatedVisibility", animatedVisibilityScope);
                float f = 14;
                CornerShape cornerShape = CornerShapes.of(f);
                Modifier fillWidth = androidx.compose.foundation.layout.c_2.e(modifier2, 1.0f);
                float f2 = 8;
                Modifier outer = androidx.compose.foundation.layout.a_2.l(fillWidth, 16, f2);
                MeasurePolicy boxPolicy = BoxPolicy.boxMeasurePolicy(Alignment.TopStart, false);
                // The key hash and local context are read before startNode so they describe the
                // position of the node about to be opened.
                int compoundKey = composer.compoundKeyHash;
                CompositionContext compositionContext = composer.getCompositionContext();
                Modifier materialized = ComposedModifiers.materialize(composer, outer);
                LayoutNodeFactory factory = ComposeNodeFunctionsKt.createLayoutNode;
                // Node pattern used throughout: on first composition (inserting) a fresh layout
                // node is created; on recomposition the existing node at this position is reused.
                // The setters below then apply measure policy, locals, key hash and modifier in
                // that order.
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ComposeNodeSetter setMeasurePolicy = ComposeNodeFunctionsKt.setMeasurePolicy;
                ComposerUtils.set(composer, setMeasurePolicy, boxPolicy);
                ComposeNodeSetter setCompositionLocalMap = ComposeNodeFunctionsKt.setCompositionLocalMap;
                ComposerUtils.set(composer, setCompositionLocalMap, compositionContext);
                ComposeNodeSetter setCompositeKeyHash = ComposeNodeFunctionsKt.setCompositeKeyHash;
                // The key hash is written only on insertion or when the remembered value differs
                // from the current key, so an unchanged node does not get the same value again.
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compoundKey))) {
                    PlayBillingHelpers.setAndBind(compoundKey, composer, compoundKey, setCompositeKeyHash);
                }
                ComposeNodeSetter setModifier = ComposeNodeFunctionsKt.setModifier;
                ComposerUtils.set(composer, setModifier, materialized);
                // Inner row: shape 14 is used for both background clipping and the 0.5-wide
                // border, so the fill and the outline share the same rounded corners.
                Modifier rowModifier = androidx.compose.foundation.layout.a_2.l(
                        DbQueryUtil.withBorder(
                                androidx.compose.foundation.a_2.b(
                                        VodUiHelpers.withBackgroundColor(androidx.compose.foundation.layout.c_2.e(modifier2, 1.0f), cornerShape),
                                        ColorHelpers.colorOf(4060744202L), ColorHelpers.RectangleShape),
                                (float) 0.5, BrowserTheme.border, cornerShape),
                        f, 10);
                RowMeasurePolicy rowPolicy = RowArrangement.rememberRowPolicy(new SpacedArrangement(12), Alignment.CenterVertically, composer, 54);
                int compoundKey2 = composer.compoundKeyHash;
                CompositionContext compositionContext2 = composer.getCompositionContext();
                Modifier materialized2 = ComposedModifiers.materialize(composer, rowModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ComposerUtils.set(composer, setMeasurePolicy, rowPolicy);
                ComposerUtils.set(composer, setCompositionLocalMap, compositionContext2);
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compoundKey2))) {
                    PlayBillingHelpers.setAndBind(compoundKey2, composer, compoundKey2, setCompositeKeyHash);
                }
                ComposerUtils.set(composer, setModifier, materialized2);
                // Replaceable group around the optional logo; it keeps the slot layout stable
                // whether or not the image is emitted. A null primary skips the image, and the
                // name column then starts at the row's leading edge.
                composer.startReplaceableGroup(-540294926);
                String logoUrl = (String) primary;
                String str = (String) secondary;
                if (logoUrl != null) {
                    ImageLoaderKt.AsyncImage(logoUrl, str, VodUiHelpers.withBackgroundColor(androidx.compose.foundation.layout.c_2.m(modifier2, 40), CornerShapes.of(f2)), ContentScales.Fit, composer, 1572864);
                }
                composer.endGroup(false);
                // Weight 1 lets the name and program column take all row width left after the
                // logo, the optional next column of width 140 and the clock.
                Modifier weight = ButtonScope.weight(modifier2, 1.0f);
                VerticalArrangement arrangement = Arrangement.Center;
                ColumnMeasurePolicy columnPolicy = ColumnArrangement.rememberColumnPolicy(arrangement, Alignment.Start, composer, 0);
                int compoundKey3 = composer.compoundKeyHash;
                CompositionContext compositionContext3 = composer.getCompositionContext();
                Modifier materialized3 = ComposedModifiers.materialize(composer, weight);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ComposerUtils.set(composer, setMeasurePolicy, columnPolicy);
                ComposerUtils.set(composer, setCompositionLocalMap, compositionContext3);
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compoundKey3))) {
                    PlayBillingHelpers.setAndBind(compoundKey3, composer, compoundKey3, setCompositeKeyHash);
                }
                ComposerUtils.set(composer, setModifier, materialized3);
                long textColor = ColorValues.textColor;
                ColorConstants fontWeight = ColorConstants.Bold;
                TextComposable.Text(str, null, textColor, J0_2.U(14), null, fontWeight, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 200064, 3120, 120786);
                // Optional current-program block. A null quaternary shows only the channel name.
                composer.startReplaceableGroup(173014725);
                ProgramEntity programEntity = (ProgramEntity) quaternary;
                if (programEntity != null) {
                    String title = programEntity.getTitle();
                    long foreground = BrowserTheme.foreground;
                    ColorConstants semiBold = ColorConstants.SemiBold;
                    TextComposable.Text(title, null, foreground, J0_2.U(12), null, semiBold, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 200064, 3120, 120786);
                    long startTime = programEntity.getStartTime();
                    long endTime = programEntity.getEndTime();
                    // "h:mm a" gives a 12-hour time in the default locale and zone. For example,
                    // in an English locale a start at 14:05 and an end at 15:00 are formatted as
                    // "2:05 PM" and "3:00 PM", and concatThree receives those two with " - "
                    // between them.
                    DateFormat simpleDateFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());
                    TextComposable.Text(PlayBillingHelpers.concatThree(simpleDateFormat.format(new Date(startTime)), " - ", simpleDateFormat.format(new Date(endTime))), null, ColorValues.copyAlpha(0.7f, foreground), J0_2.U(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                }
                // Closes the program group, then the name column node opened earlier; the order
                // must mirror the starts or later slots would be misread.
                composer.endGroup(false);
                composer.endGroup(true);
                // Optional "NEXT" column, grouped so its presence or absence does not shift the
                // clock's slots. When tertiary is null, the clock follows the name column
                // directly.
                composer.startReplaceableGroup(-540240555);
                ProgramEntity programEntity2 = (ProgramEntity) tertiary;
                if (programEntity2 != null) {
                    Modifier width = androidx.compose.foundation.layout.c_2.p(modifier2, 140);
                    ColumnMeasurePolicy nextPolicy = ColumnArrangement.rememberColumnPolicy(arrangement, Alignment.End, composer, 48);
                    int compoundKey4 = composer.compoundKeyHash;
                    CompositionContext compositionContext4 = composer.getCompositionContext();
                    Modifier materialized4 = ComposedModifiers.materialize(composer, width);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.set(composer, setMeasurePolicy, nextPolicy);
                    ComposerUtils.set(composer, setCompositionLocalMap, compositionContext4);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compoundKey4))) {
                        PlayBillingHelpers.setAndBind(compoundKey4, composer, compoundKey4, setCompositeKeyHash);
                    }
                    ComposerUtils.set(composer, setModifier, materialized4);
                    long foreground = BrowserTheme.foreground;
                    TextComposable.Text("NEXT", null, ColorValues.copyAlpha(0.6f, foreground), J0_2.U(9), null, fontWeight, null, J0_2.U(1), null, null, 0L, 0, false, 0, 0, null, null, composer, 12782982, 0, 130898);
                    TextComposable.Text(programEntity2.getTitle(), null, foreground, J0_2.U(12), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3456, 3120, 120818);
                    // Ends the 140-wide next column node; it is inside the null check so it pairs
                    // only with a node that was actually started.
                    composer.endGroup(true);
                }
                composer.endGroup(false);
                // Clock text at the row's trailing edge. Its colour is the main text colour at 0.9
                // alpha.
                DiagnosticsScreenKt.CurrentTimeText(null, ColorValues.copyAlpha(0.9f, textColor), J0_2.U(12), null, composer, 432);
                // Closes the row node and then the outer box node, the last two nodes still open
                // in this branch.
                composer.endGroup(true);
                composer.endGroup(true);
                return unit;
            }
            case 1: {
                ItemScope $this$item = (ItemScope) scope;
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedFlags).intValue();
                Intrinsics.checkNotNullParameter("$this$item", $this$item);
                // Skip rule shared by the item and card branches: masking with 0x11 and finding
                // exactly 16 lets the composer skip when it reports skipping. For example, flags
                // 0x10 give 16 and may skip, while 0x11 gives 17 and always re-emits.
                if ((changed & 0x11) == 16 && composer.skipping()) {
                    composer.skipToGroupEnd();
                } else {
                    State lineupState = (MutableState) secondary;
                    // Enabled when some row still has options but nothing selected
                    boolean canToggle = false;
                    // While the state is loading the button stays disabled. With rows A(options
                    // present, selection set) and B(options present, selection null), the loop
                    // stops at B and enables it. An empty row list, or rows with empty options,
                    // leave it disabled.
                    if (!((RegionalLineupState) lineupState.getValue()).loading) {
                        List rows = ((RegionalLineupState) lineupState.getValue()).rows;
                        if (!rows.isEmpty()) {
                            Iterator iterator = rows.iterator();
                            while (iterator.hasNext()) {
                                RegionalRow row = (RegionalRow) iterator.next();
                                if (!row.options.isEmpty() && row.selection == null) {
                                    canToggle = true;
                                    break;
                                }
                            }
                        }
                    }
                    Modifier buttonModifier = Defaults.buttonModifier(modifier2);
                    composer.startReplaceableGroup(-232256637);
                    LineupViewModel viewModel = (LineupViewModel) primary;
                    // The click task is rebuilt only when the view-model reference changes or
                    // nothing is remembered yet. The two MutableState payloads are captured at
                    // that moment and are not compared on later passes.
                    boolean changedViewModel = composer.changedReference(viewModel);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedViewModel || rememberedValue == empty) {
                        rememberedValue = new DispatchTask(viewModel, (MutableState) tertiary, (MutableState) quaternary, 2);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    composer.endGroup(false);
                    // The enabled flag comes from the row scan above. The button's content is the
                    // fixed lineup composable, so only the click and the enabled state vary here.
                    ButtonComponent.Button(onClick, buttonModifier, canToggle, null, null, null, null, null, null, LineupComposables.reviewSectionContent, composer, 805306368, 504);
                }
                return unit;
            }
            case 2: {
                CardScope $this$Card = (CardScope) scope;
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedFlags).intValue();
                Intrinsics.checkNotNullParameter("$this$Card", $this$Card);
                if ((changed & 0x11) == 16 && composer.skipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The card body is one column; tertiary feeds the focus highlight applied to
                    // its outer modifier.
                    Modifier card = AppHelpers.withFocusHighlight(androidx.compose.foundation.layout.a_2.k(modifier2, 20), (BackoffPolicy) tertiary);
                    ColumnMeasurePolicy columnPolicy = ColumnArrangement.rememberColumnPolicy(new SpacedArrangement(16), Alignment.Start, composer, 6);
                    int compoundKey = composer.compoundKeyHash;
                    CompositionContext compositionContext = composer.getCompositionContext();
                    Modifier materialized = ComposedModifiers.materialize(composer, card);
                    LayoutNodeFactory factory = ComposeNodeFunctionsKt.createLayoutNode;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.set(composer, ComposeNodeFunctionsKt.setMeasurePolicy, columnPolicy);
                    ComposerUtils.set(composer, ComposeNodeFunctionsKt.setCompositionLocalMap, compositionContext);
                    ComposeNodeSetter setCompositeKeyHash = ComposeNodeFunctionsKt.setCompositeKeyHash;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compoundKey))) {
                        PlayBillingHelpers.setAndBind(compoundKey, composer, compoundKey, setCompositeKeyHash);
                    }
                    ComposerUtils.set(composer, ComposeNodeFunctionsKt.setModifier, materialized);
                    CardScope cardScope = CardScope.Companion;
                    CompositionLocal themeLocal = AppThemeLocal.Local;
                    // Title and body styles are read from the theme composition local at this
                    // point, so they follow whichever theme encloses the card.
                    FontFamily headlineStyle = ((AppTheme) composer.consume(themeLocal)).headlineStyle;
                    ColorConstants fontWeight = ColorConstants.Bold;
                    TextComposable.Text((String) primary, null, 0L, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, headlineStyle, composer, 196608, 0, 65502);
                    FontFamily bodyStyle = ((AppTheme) composer.consume(themeLocal)).bodyStyle;
                    long onSurface = ((ColorScheme) composer.consume(ColorSchemeLocal.Local)).onSurface;
                    TextComposable.Text((String) secondary, null, onSurface, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530);
                    ((ComposableLambda) quaternary).invoke(cardScope, composer, 6);
                    // Closes the column node opened for the card; the caller's lambda must leave
                    // its own groups balanced before this point.
                    composer.endGroup(true);
                }
                return unit;
            }
            case 3: {
                CardScope $this$Card = (CardScope) scope;
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedFlags).intValue();
                Intrinsics.checkNotNullParameter("$this$Card", $this$Card);
                if ((changed & 0x11) == 16 && composer.skipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier card2 = androidx.compose.foundation.layout.a_2.k(modifier2, 16);
                    ColumnMeasurePolicy columnPolicy = ColumnArrangement.rememberColumnPolicy(new SpacedArrangement(10), Alignment.Start, composer, 6);
                    int compoundKey = composer.compoundKeyHash;
                    CompositionContext compositionContext = composer.getCompositionContext();
                    Modifier materialized = ComposedModifiers.materialize(composer, card2);
                    LayoutNodeFactory factory = ComposeNodeFunctionsKt.createLayoutNode;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.set(composer, ComposeNodeFunctionsKt.setMeasurePolicy, columnPolicy);
                    ComposerUtils.set(composer, ComposeNodeFunctionsKt.setCompositionLocalMap, compositionContext);
                    ComposeNodeSetter setCompositeKeyHash2 = ComposeNodeFunctionsKt.setCompositeKeyHash;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compoundKey))) {
                        PlayBillingHelpers.setAndBind(compoundKey, composer, compoundKey, setCompositeKeyHash2);
                    }
                    ComposerUtils.set(composer, ComposeNodeFunctionsKt.setModifier, materialized);
                    PlaylistEntity playlistEntity = (PlaylistEntity) primary;
                    String displayName = playlistEntity.getDisplayName();
                    CompositionLocal themeLocal = AppThemeLocal.Local;
                    TextComposable.Text(displayName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((AppTheme) composer.consume(themeLocal)).labelStyle, composer, 0, 0, 65534);
                    StringBuilder sb = new StringBuilder();
                    String sourceLabel;
                    // Maps the source type's enum ordinal to a fixed label. Ordinals 0 to 6 have
                    // labels; any other ordinal throws, so a new source type must get a case here
                    // before its playlists can render.
                    switch (playlistEntity.getSourceType().ordinal()) {
                        case 0:
                            sourceLabel = "Network Playlist";
                            break;
                        case 1:
                            sourceLabel = "Provider Account";
                            break;
                        case 2:
                            sourceLabel = "Jellyfin Home Server";
                            break;
                        case 3:
                            sourceLabel = "Emby Home Server";
                            break;
                        case 4:
                            sourceLabel = "Plex Home Server";
                            break;
                        case 5:
                            sourceLabel = "Stremio Addon";
                            break;
                        case 6:
                            sourceLabel = "Surge Server";
                            break;
                        default:
                            throw new CancellationSignal2(0, 0);
                    }
                    sb.append(sourceLabel);
                    String serverUrl = playlistEntity.getServerUrl();
                    // Starts null so that a null or blank m3u URL adds nothing below.
                    String shownM3uUrl = null;
                    // A blank server URL is treated as absent. For example, label "Network
                    // Playlist", server URL "  " and m3u URL "list.m3u" produce "Network Playlist
                    // • list.m3u"; with both URLs null only the label remains.
                    if (serverUrl != null) {
                        if (StringUtils.isBlank(serverUrl)) {
                            serverUrl = null;
                        }
                        if (serverUrl != null) {
                            sb.append(" • ");
                            sb.append(serverUrl);
                        }
                    }
                    String m3uUrl = playlistEntity.getM3uUrl();
                    if (m3uUrl != null) {
                        if (!StringUtils.isBlank(m3uUrl)) {
                            shownM3uUrl = m3uUrl;
                        }
                        if (shownM3uUrl != null) {
                            sb.append(" • ");
                            sb.append(shownM3uUrl);
                        }
                    }
                    String msg = sb.toString();
                    Intrinsics.checkNotNullExpressionValue("toString(...)", msg);
                    FontFamily bodyStyle = ((AppTheme) composer.consume(themeLocal)).bodyStyle;
                    CompositionLocal colorSchemeLocal = ColorSchemeLocal.Local;
                    TextComposable.Text(msg, null, ((ColorScheme) composer.consume(colorSchemeLocal)).onSurface, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530);
                    ButtonColors colors = Defaults.buttonColors(composer);
                    Modifier buttonModifier = Defaults.buttonModifier(androidx.compose.foundation.layout.c_2.e(modifier2, 1.0f));
                    ComposableLambda editContent = PlaylistButtonContent.editContent;
                    // Full-width edit button wired to secondary; its label is a fixed composable.
                    ButtonComponent.TextButton((Function0) secondary, buttonModifier, false, null, colors, null, null, null, null, editContent, composer, 805306368, 492);
                    ButtonColors colors2 = Defaults.buttonColors(composer);
                    Modifier buttonModifier2 = Defaults.buttonModifier(androidx.compose.foundation.layout.c_2.e(modifier2, 1.0f));
                    // The middle button's label depends on the playlist, so it is built from the
                    // entity and remembered under a fixed key instead of being a shared constant.
                    ComposableLambda label = ComposeUtils.remember(-489570938, new PlaylistButtonLabel(playlistEntity, 0), composer);
                    ButtonComponent.TextButton((Function0) tertiary, buttonModifier2, false, null, colors2, null, null, null, null, label, composer, 805306368, 492);
                    // The hint is shown only for source types other than M3U and XTREAM. The
                    // replaceable group keeps the remove button's slots in place whether or not
                    // the hint is emitted.
                    composer.startReplaceableGroup(1157574889);
                    if (!CollectionHelpers.listOf(new PlaylistSourceType[]{PlaylistSourceType.M3U, PlaylistSourceType.XTREAM}).contains(playlistEntity.getSourceType())) {
                        FontFamily hintStyle = ((AppTheme) composer.consume(themeLocal)).bodyStyle;
                        TextComposable.Text("Use Edit Connection to change the server or sign in again. Manage / Refresh Library imports the media libraries available to that account.", null, ((ColorScheme) composer.consume(colorSchemeLocal)).onSurface, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, hintStyle, composer, 6, 0, 65530);
                    }
                    composer.endGroup(false);
                    ButtonColors colors3 = Defaults.buttonColors(composer);
                    Modifier buttonModifier3 = Defaults.buttonModifier(androidx.compose.foundation.layout.c_2.e(modifier2, 1.0f));
                    ComposableLambda remove = PlaylistButtonContent.removeContent;
                    ButtonComponent.TextButton((Function0) quaternary, buttonModifier3, false, null, colors3, null, null, null, null, remove, composer, 805306368, 492);
                    // Closes the playlist card's column after the remove button, the last child.
                    composer.endGroup(true);
                }
                return unit;
            }
            case 4: {
                ItemScope $this$item = (ItemScope) scope;
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedFlags).intValue();
                Intrinsics.checkNotNullParameter("$this$item", $this$item);
                if ((changed & 0x11) == 16 && composer.skipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Only the set's size is passed on; its contents are not read here.
                    int size = ((Set) primary).size();
                    MutableState expandedState = (MutableState) secondary;
                    boolean expanded = (Boolean) expandedState.getValue();
                    composer.startReplaceableGroup(-1075887144);
                    // The toggle action is keyed on the state object itself, so it is recreated
                    // only when a different MutableState instance is passed.
                    boolean changedState = composer.changed(expandedState);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedState || rememberedValue == empty) {
                        rememberedValue = new ResetStateAction(expandedState, 10);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 onToggle = (Function0) rememberedValue;
                    // Three separate remembered slots, each filled once with its own
                    // LazyValueProvider and never rebuilt. Each keyed call gets its own slot, so
                    // the instances stay distinct across recompositions.
                    Object rememberedValue2 = HashCombiner.rememberKeyed(composer, false, -1075884626);
                    if (rememberedValue2 == empty) {
                        rememberedValue2 = new LazyValueProvider(6);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Function0 defaultAction1 = (Function0) rememberedValue2;
                    Object rememberedValue3 = HashCombiner.rememberKeyed(composer, false, -1075882130);
                    if (rememberedValue3 == empty) {
                        rememberedValue3 = new LazyValueProvider(6);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    Function0 defaultAction2 = (Function0) rememberedValue3;
                    Object rememberedValue4 = HashCombiner.rememberKeyed(composer, false, -1075880946);
                    if (rememberedValue4 == empty) {
                        rememberedValue4 = new LazyValueProvider(6);
                        composer.updateRememberedValue(rememberedValue4);
                    }
                    Function0 defaultAction3 = (Function0) rememberedValue4;
                    composer.endGroup(false);
                    // "My Collection" title, the item count and the expanded flag drive the panel.
                    // Tertiary and quaternary become the panel's last two callbacks, and
                    // "cat_my_collection" is passed as its string key.
                    BrowserScreenKt.ChannelPanel("My Collection", size, expanded, false, onToggle, defaultAction1, null, defaultAction2, defaultAction3, (Function0) tertiary, (Function0) quaternary, "cat_my_collection", composer, 115018758, 48);
                }
                return unit;
            }
            default: {
                ItemScope $this$item = (ItemScope) scope;
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedFlags).intValue();
                Intrinsics.checkNotNullParameter("$this$item", $this$item);
                if ((changed & 0x11) == 16 && composer.skipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier outer = androidx.compose.foundation.layout.c_2.e(modifier2, 1.0f);
                    // SpaceBetween pushes the title to the start and the import button to the end
                    // of the full-width row.
                    RowMeasurePolicy row = RowArrangement.rememberRowPolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54);
                    int compoundKey = composer.compoundKeyHash;
                    CompositionContext compositionContext = composer.getCompositionContext();
                    Modifier materialized2 = ComposedModifiers.materialize(composer, outer);
                    LayoutNodeFactory createLayoutNode2 = ComposeNodeFunctionsKt.createLayoutNode;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(createLayoutNode2);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.set(composer, ComposeNodeFunctionsKt.setMeasurePolicy, row);
                    ComposerUtils.set(composer, ComposeNodeFunctionsKt.setCompositionLocalMap, compositionContext);
                    ComposeNodeSetter setCompositeKeyHash2 = ComposeNodeFunctionsKt.setCompositeKeyHash;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compoundKey))) {
                        PlayBillingHelpers.setAndBind(compoundKey, composer, compoundKey, setCompositeKeyHash2);
                    }
                    ComposerUtils.set(composer, ComposeNodeFunctionsKt.setModifier, materialized2);
                    MutableState status = (MutableState) quaternary;
                    // The title text switches on importsAllServerLibraries in the current UI
                    // state.
                    TextComposable.Text(((DralaFenUiState) status.getValue()).importsAllServerLibraries ? "Import server library" : "Choose your library", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((AppTheme) composer.consume(AppThemeLocal.Local)).titleStyle, composer, 0, 0, 65534);
                    // The button is disabled while either loading or saving is true. It is enabled
                    // only when both are false.
                    boolean importEnabled = !((DralaFenUiState) status.getValue()).isLoading && !((DralaFenUiState) status.getValue()).isSaving;
                    // The CacheRef payload goes into the modifier chain before the centring
                    // default is composed onto it.
                    Modifier buttonModifier = ComposedModifiers.composed(androidx.compose.ui.focus.a_2.b(modifier2, (CacheRef) primary), DralaFenDefaults.Center);
                    composer.startReplaceableGroup(-166304219);
                    DralaFenViewModel viewModel = (DralaFenViewModel) secondary;
                    boolean changedViewModel = composer.changedReference(viewModel);
                    Function0 onImported = (Function0) tertiary;
                    // A non-short-circuit | is used, so composer.changed(onImported) runs on every
                    // pass even when the view model has already changed. The action is rebuilt
                    // when either input differs.
                    boolean shouldUpdate = changedViewModel | composer.changed(onImported);
                    Object rememberedValue = composer.rememberedValue();
                    if (shouldUpdate || rememberedValue == empty) {
                        rememberedValue = new LibrarySyncAction(viewModel, onImported, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    composer.endGroup(false);
                    // The button's label composable is built from the same state and remembered
                    // under a fixed key, so it tracks the current UI state.
                    ButtonComponent.TextButton(onClick, buttonModifier, importEnabled, null, null, null, null, null, null, ComposeUtils.remember(109602630, new ImportButtonsLambda(status, 4), composer), composer, 805306368, 504);
                    // Closes the header row node; this is the only node this branch opens.
                    composer.endGroup(true);
                }
                return unit;
            }
        }
    }
}
