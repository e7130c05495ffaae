/*
 * Builds the VOD detail UI as one function of a composer and a flag word, choosing among three
 * layouts by kind. The dialog layout draws a dark full-size scrim and a rounded surface. As the
 * surface's content it hands a freshly built kind 0 instance to ComposeUtils.remember, so both
 * layouts share the item, progress, play callback and favorite flag. The panel layout emits a row
 * holding a poster box and a column of title, metadata chips, plot, play buttons and a favorite
 * button. Every node is opened with startNode and closed with endGroup(true), while optional parts
 * sit inside keyed replaceable groups closed with endGroup(false).
 */
package app.vod;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import app.search.ActionWrapper;
import app.billing.PlayBillingHelpers;
import app.io.closeable.FlowUtils;
import app.account.ipc.CredentialHelper;
import app.lineup.FilterCallback;
import app.catalog.CatalogLookup;
import app.collections.ListBuilders;
import app.collections.ListUtils;
import app.core.Unit;
import app.startup.VodUiHelpers;
import app.font.ColorConstants;
import app.foundation.BorderStroke;
import app.functions.Function0;
import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;
import app.graphics2.Color;
import app.graphics.Shapes;
import app.ui.util.AppHelpers;
import Y4.Intrinsics;
import app.collections.persistent.ComposableLambda;
import app.collections.persistent.ComposeUtils;
import app.layout.Arrangement;
import app.layout.BoxPolicy;
import app.layout.ButtonScope;
import app.layout.ColumnLayout;
import app.layout.ColumnMeasurePolicy;
import app.layout.RowLayout;
import app.layout.RowMeasurePolicy;
import app.layout.SpacedArrangement;
import app.layout.Spacer;
import app.graphics.ButtonComponent;
import app.graphics.DialogFactory;
import app.graphics.Surface;
import app.graphics.TextComposable;
import app.measure.GraphicsContext;
import app.node.ComposeNodeCompanion;
import app.node.ComposeNodeFunctionsKt;
import app.node.ComposeNodeSetter;
import app.node.LayoutNodeFactory;
import app.settings2.LazyValueProvider;
import app.runtime.Composer;
import app.runtime.ComposerCompanion;
import app.runtime.ComposerEmpty;
import app.runtime.ComposerUtils;
import app.runtime.CompositionContext;
import app.runtime.MutableState;
import app.runtime.State;
import app.pin.Section;
import app.shape.CornerShape;
import app.shape.RoundedShape;
import app.charset.StringUtils;
import app.theme.BrowserTheme;
import app.ui.Alignment;
import app.ui.BiasAlignment;
import app.ui.ComposedModifiers;
import app.ui.Modifier;
import app.ui.ModifierCompanion;
import app.vector.Anchor;
import work.runner.ContentTypeSets;

import com.google.android.gms.internal.play_billing.TextUnits;
import com.syrora.data.db.entity.VodItemEntity;
import com.syrora.data.db.entity.WatchProgressEntity;

import java.util.Arrays;
import java.util.Iterator;

/**
 * Composable content: the VOD detail panel (kind 0), the dimmed dialog holding it (kind 1)
 * and an icon row with an optional label (kind 2).
 */
public final class VodDetailContent implements TwoArgFunction {

    /**
     * Picks the layout in invoke2. The constructor taking a Function0 first sets 1, the one taking
     * a VodItemEntity first sets 0, and the one taking an Anchor first sets 2, which reaches the
     * default branch.
     */
    public final int kind;

    /**
     * Typed Object because its content differs by kind: the favorite action for kind 0, the
     * dialog's first constructor argument for kind 1, and the Section compared against onPlayClick
     * for kind 2.
     */
    public final Object onFavoriteClick;
    /**
     * A VodItemEntity for kinds 0 and 1; for kind 2, the Anchor passed to DialogFactory.icon.
     */
    public final Object item;
    /**
     * For kinds 0 and 1, a WatchProgressEntity that may be null and decides between the Resume
     * pair and the single Play button; for kind 2, the label String.
     */
    public final Object watchProgress;
    /**
     * The OneArgFunction captured by the play button callbacks in kinds 0 and 1; a Section in kind
     * 2.
     */
    public final Object onPlayClick;
    /**
     * In kind 2 this flag decides only whether the text label is drawn after the icon.
     */
    public final boolean favorited;
    /**
     * A Function0 for the back button in kind 0. In kind 1 it is passed on as the inner panel's
     * favorite action. In kind 2 it is a MutableState whose Boolean value lightens the row.
     */
    public final Object onBackClick;

    /**
     * The dialog form. The first argument ends up both as the scrim's click action and as the
     * inner panel's back button, while the last argument becomes the inner panel's favorite
     * action, because of how the kind 0 instance is built below.
     */
    public VodDetailContent(Function0 function0, VodItemEntity vodItemEntity, WatchProgressEntity watchProgressEntity, OneArgFunction oneArgFunction, boolean z, Function0 function02) {
        this.kind = 1;
        this.onFavoriteClick = function0;
        this.item = vodItemEntity;
        this.watchProgress = watchProgressEntity;
        this.onPlayClick = oneArgFunction;
        this.favorited = z;
        this.onBackClick = function02;
    }

    /**
     * The panel form, built directly or by the dialog branch; the two trailing Function0 values
     * become the favorite action and then the back action.
     */
    public VodDetailContent(VodItemEntity vodItemEntity, WatchProgressEntity watchProgressEntity, OneArgFunction oneArgFunction, boolean z, Function0 function0, Function0 function02) {
        this.kind = 0;
        this.item = vodItemEntity;
        this.watchProgress = watchProgressEntity;
        this.onPlayClick = oneArgFunction;
        this.favorited = z;
        this.onFavoriteClick = function0;
        this.onBackClick = function02;
    }

    /**
     * The icon row form. The two Sections are compared by reference to choose tint and font
     * weight, and the MutableState must hold a non-null Boolean because invoke2 unboxes it.
     */
    public VodDetailContent(Anchor anchor, String str, Section section, Section section2, boolean z, MutableState mutableState) {
        this.kind = 2;
        this.item = anchor;
        this.watchProgress = str;
        this.onPlayClick = section;
        this.onFavoriteClick = section2;
        this.favorited = z;
        this.onBackClick = mutableState;
    }

    @Override
    public final Object invoke2(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // A flag word whose lowest two bits are 2, such as 6, lets an already skipping
                // composer jump past the whole layout. With low bits 3 or 0, or when the composer
                // is not skipping, everything below is emitted again.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    FillElement fillElement = SizeKt.FillWholeMaxSize;
                    // Outermost row spanning the whole available size; its node is closed by the
                    // final endGroup(true) of this branch.
                    RowMeasurePolicy rowMeasurePolicy = RowLayout.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0);
                    // Every node below follows the same order: read the key hash and composition
                    // context, materialize the modifier, and start the node. It is then created
                    // when inserting or reused otherwise, and the measure policy, locals, key hash
                    // and modifier are set.
                    int i3 = composer.compoundKeyHash;
                    CompositionContext compositionContext = composer.compositionContext();
                    Modifier materialize = ComposedModifiers.materialize(composer, fillElement);
                    ComposeNodeCompanion.Constructor.getClass();
                    LayoutNodeFactory layoutNodeFactory = ComposeNodeFunctionsKt.layoutNodeFactory;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(layoutNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeSetter composeNodeSetter = ComposeNodeFunctionsKt.setMeasurePolicy;
                    ComposerUtils.setImpl(composer, composeNodeSetter, rowMeasurePolicy);
                    ComposeNodeSetter composeNodeSetter2 = ComposeNodeFunctionsKt.setResolvedCompositionLocals;
                    ComposerUtils.setImpl(composer, composeNodeSetter2, compositionContext);
                    ComposeNodeSetter composeNodeSetter3 = ComposeNodeFunctionsKt.setCompositeKeyHash;
                    // The key hash is written only on first insertion or when the remembered value
                    // differs from it, so an unchanged hash triggers no update on later passes.
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i3))) {
                        PlayBillingHelpers.setAndBind(i3, composer, i3, composeNodeSetter3);
                    }
                    ComposeNodeSetter composeNodeSetter4 = ComposeNodeFunctionsKt.setModifier;
                    ComposerUtils.setImpl(composer, composeNodeSetter4, materialize);
                    // Left pane 260 wide and full height, clipped by a corner shape built from 16,
                    // 0, 0, 16.
                    Modifier fillMaxHeight = SizeKt.fillMaxHeight(SizeKt.width(modifierCompanion, 260), 1.0f);
                    float f = 16;
                    Modifier clip = VodUiHelpers.clip(fillMaxHeight, CornerShape.roundedCorners(f, 0.0f, 0.0f, f, 6));
                    BiasAlignment topStart = Alignment.TopStart;
                    GraphicsContext boxPolicy = BoxPolicy.measurePolicy(topStart, false);
                    int i4 = composer.compoundKeyHash;
                    CompositionContext compositionContext2 = composer.compositionContext();
                    Modifier materialize2 = ComposedModifiers.materialize(composer, clip);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(layoutNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.setImpl(composer, composeNodeSetter, boxPolicy);
                    ComposerUtils.setImpl(composer, composeNodeSetter2, compositionContext2);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i4))) {
                        PlayBillingHelpers.setAndBind(i4, composer, i4, composeNodeSetter3);
                    }
                    ComposerUtils.setImpl(composer, composeNodeSetter4, materialize2);
                    BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
                    VodItemEntity vodItemEntity = (VodItemEntity) this.item;
                    CatalogLookup.posterImage(vodItemEntity.getPosterUrl(), vodItemEntity.getName(), vodItemEntity.getPlaylistId(), boxScopeInstance.align(PaddingKt.aspectRatio(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 0.75f), Alignment.Center), composer, 0);
                    // An 80-tall, full-width strip aligned to the bottom centre of the box,
                    // emitted after the poster.
                    Modifier align = boxScopeInstance.align(SizeKt.height(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 80), Alignment.BottomCenter);
                    Color[] colors = new Color[2];
                    long j = Color.Transparent;
                    colors[0] = new Color(j);
                    long j2 = BrowserTheme.Background;
                    colors[1] = new Color(j2);
                    // Fade from transparent into the panel background at the bottom of the poster
                    BoxPolicy.box(ClickableKt.background(align, CredentialHelper.buildFiniteRange(ListBuilders.listOf(colors)), null, 6), composer, 0);
                    // Closes the poster box; the column that follows is the second child of the
                    // outer row.
                    composer.endGroup(true);
                    // Right pane takes the remaining width through weight 1 and is padded by 20.
                    // Its focus highlight is driven by a search state remembered here, and its
                    // children are spaced 10 apart.
                    Modifier withFocusHighlight = AppHelpers.withFocusHighlight(PaddingKt.padding(ButtonScope.weight(modifierCompanion, 1.0f), 20), AppHelpers.rememberSearchState(composer));
                    ColumnMeasurePolicy columnMeasurePolicy = ColumnLayout.columnMeasurePolicy(new SpacedArrangement(10), Alignment.Start, composer, 6);
                    int i5 = composer.compoundKeyHash;
                    CompositionContext compositionContext3 = composer.compositionContext();
                    Modifier materialize3 = ComposedModifiers.materialize(composer, withFocusHighlight);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(layoutNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.setImpl(composer, composeNodeSetter, columnMeasurePolicy);
                    ComposerUtils.setImpl(composer, composeNodeSetter2, compositionContext3);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i5))) {
                        PlayBillingHelpers.setAndBind(i5, composer, i5, composeNodeSetter3);
                    }
                    ComposerUtils.setImpl(composer, composeNodeSetter4, materialize3);
                    // A full-width box whose only child is the back button, aligned to the top
                    // end.
                    Modifier fillMaxWidth = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
                    GraphicsContext boxPolicy2 = BoxPolicy.measurePolicy(topStart, false);
                    int i6 = composer.compoundKeyHash;
                    CompositionContext compositionContext4 = composer.compositionContext();
                    Modifier materialize4 = ComposedModifiers.materialize(composer, fillMaxWidth);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(layoutNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.setImpl(composer, composeNodeSetter, boxPolicy2);
                    ComposerUtils.setImpl(composer, composeNodeSetter2, compositionContext4);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i6))) {
                        PlayBillingHelpers.setAndBind(i6, composer, i6, composeNodeSetter3);
                    }
                    ComposerUtils.setImpl(composer, composeNodeSetter4, materialize4);
                    Modifier align2 = boxScopeInstance.align(modifierCompanion, Alignment.TopEnd);
                    ComposableLambda backIcon = ComposableSingletons$VodPlayerSheetKt.seekBarKt003Lambda;
                    // The back button runs onBackClick; in the dialog layout that field holds the
                    // dialog's own first constructor argument.
                    ButtonComponent.button((Function0) this.onBackClick, align2, false, null, null, backIcon, composer, 196608, 28);
                    // Closes the back-button box, leaving the column open for the title, chips and
                    // buttons.
                    composer.endGroup(true);
                    TextComposable.text(vodItemEntity.getName(), null, BrowserTheme.TextPrimary, TextUnits.sp(18), null, ColorConstants.Bold, null, 0L, null, null, TextUnits.sp(22), 0, false, 0, 0, null, null, composer, 200064, 6, 130002);
                    // Metadata chips sit in a row spaced 6 apart and centred vertically; the row
                    // is closed right after the rating chip.
                    RowMeasurePolicy rowMeasurePolicy2 = RowLayout.rowMeasurePolicy(new SpacedArrangement(6), Alignment.CenterVertically, composer, 54);
                    int i7 = composer.compoundKeyHash;
                    CompositionContext compositionContext5 = composer.compositionContext();
                    Modifier materialize5 = ComposedModifiers.materialize(composer, modifierCompanion);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(layoutNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.setImpl(composer, composeNodeSetter, rowMeasurePolicy2);
                    ComposerUtils.setImpl(composer, composeNodeSetter2, compositionContext5);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i7))) {
                        PlayBillingHelpers.setAndBind(i7, composer, i7, composeNodeSetter3);
                    }
                    ComposerUtils.setImpl(composer, composeNodeSetter4, materialize5);
                    // getYear returns a Number, so a stored 2010.0 still shows as "2010". A null
                    // year emits no chip, but the group is still opened and closed.
                    Number year = vodItemEntity.getYear();
                    composer.startReplaceableGroup(-1660595477);
                    if (year != null) {
                        ContentTypeSets.text(String.valueOf(year.intValue()), new Color(BrowserTheme.Accent), composer, 48);
                    }
                    composer.endGroup(false);
                    // Example: "Drama, Crime,Thriller" splits on commas into three parts. "Drama"
                    // and " Crime" are kept, and trim turns them into the chips "Drama" and
                    // "Crime". A null genre skips the loop.
                    String genre = vodItemEntity.getGenre();
                    // At most the first two genres are shown
                    Iterable take = genre != null ? ListUtils.take(StringUtils.split(genre, new String[]{","}, 0, 6), 2) : null;
                    composer.startReplaceableGroup(-1660592083);
                    if (take != null) {
                        Iterator it = take.iterator();
                        while (it.hasNext()) {
                            ContentTypeSets.text(StringUtils.trim((String) it.next()).toString(), null, composer, 48);
                        }
                    }
                    composer.endGroup(false);
                    Number rating = vodItemEntity.getRating();
                    composer.startReplaceableGroup(-1660587326);
                    // The rating is formatted to one decimal in the default locale, so 7.43 shows
                    // as "IMDb 7.4", or as "IMDb 7,4" in a locale that uses a decimal comma.
                    if (rating != null) {
                        ContentTypeSets.text("IMDb ".concat(String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(rating.doubleValue())}, 1))), new Color(BrowserTheme.Highlight), composer, 48);
                    }
                    composer.endGroup(false);
                    composer.endGroup(true);
                    Spacer.spacer(composer, SizeKt.height(modifierCompanion, 4));
                    // Only null falls back to the fixed sentence; an empty plot string is shown as
                    // it is.
                    String plot = vodItemEntity.getPlot();
                    if (plot == null) {
                        plot = "No description available.";
                    }
                    // Stays null for the favorite button unless the item is favorited, in which
                    // case it becomes the highlight colour.
                    Color color = null;
                    TextComposable.text(plot, null, BrowserTheme.TextSecondary, TextUnits.sp(12), null, null, null, 0L, null, null, TextUnits.sp(18), 0, false, 0, 0, null, null, composer, 3456, 6, 130034);
                    Spacer.spacer(composer, SizeKt.height(modifierCompanion, 8));
                    ComposerEmpty composerEmpty = ComposerCompanion.Empty;
                    // A non-null progress record shows the Resume and Play from beginning pair; a
                    // null one shows a single Play button. Each branch opens its own keyed group,
                    // so each keeps separate remembered callbacks.
                    WatchProgressEntity watchProgressEntity = (WatchProgressEntity) this.watchProgress;
                    OneArgFunction oneArgFunction = (OneArgFunction) this.onPlayClick;
                    if (watchProgressEntity != null) {
                        composer.startReplaceableGroup(-721453578);
                        Color color2 = new Color(BrowserTheme.Accent);
                        composer.startReplaceableGroup(115276627);
                        // The callback is rebuilt only when the play function differs from the one
                        // seen last time or nothing is remembered yet (the Empty sentinel);
                        // otherwise the stored instance is reused.
                        boolean changed = composer.changed(oneArgFunction);
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == composerEmpty) {
                            // The FilterCallback instances are built with 4 for Resume, 5 for Play
                            // from beginning and 6 for Play, each around the same play function.
                            rememberedValue = new FilterCallback(4, oneArgFunction);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        Function0 function04 = (Function0) rememberedValue;
                        composer.endGroup(false);
                        // Resume gets the accent colour and true, the restart button no colour and
                        // false.
                        ContentTypeSets.button("Resume", color2, true, function04, composer, 438);
                        composer.startReplaceableGroup(115279570);
                        boolean changed2 = composer.changed(oneArgFunction);
                        Object rememberedValue2 = composer.rememberedValue();
                        if (changed2 || rememberedValue2 == composerEmpty) {
                            rememberedValue2 = new FilterCallback(5, oneArgFunction);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        Function0 function0 = (Function0) rememberedValue2;
                        composer.endGroup(false);
                        ContentTypeSets.button("Play from beginning", null, false, function0, composer, 438);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(-721250125);
                        Color color3 = new Color(BrowserTheme.Accent);
                        composer.startReplaceableGroup(115283219);
                        boolean changed3 = composer.changed(oneArgFunction);
                        Object rememberedValue3 = composer.rememberedValue();
                        if (changed3 || rememberedValue3 == composerEmpty) {
                            rememberedValue3 = new FilterCallback(6, oneArgFunction);
                            composer.updateRememberedValue(rememberedValue3);
                        }
                        Function0 function0 = (Function0) rememberedValue3;
                        composer.endGroup(false);
                        ContentTypeSets.button("Play", color3, true, function0, composer, 438);
                        composer.endGroup(false);
                    }
                    boolean z = this.favorited;
                    // Label and colour both follow the favorite flag: true gives the checkmark
                    // text with the highlight colour, false the star text with no colour.
                    String str = z ? "\u2713 Favorited \u2014 Remove from favorites" : "\u2606 Add to favorites";
                    if (z) {
                        color = new Color(BrowserTheme.Highlight);
                    }
                    ContentTypeSets.button(str, color, false, (Function0) this.onFavoriteClick, composer, 384);
                    // Closes the right-hand column; the next call closes the outer row opened
                    // first.
                    composer.endGroup(true);
                    composer.endGroup(true);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                // Same skip rule as the panel: low bits equal to 2 plus a skipping composer bypass
                // the dialog.
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    ModifierCompanion modifierCompanion2 = ModifierCompanion.INSTANCE;
                    // Scrim covers the full size with black at 0.8 alpha on a rectangle.
                    Modifier background = ClickableKt.backgroundColor(SizeKt.FillWholeMaxSize, Color.withAlpha(0.8f, Color.Black), Shapes.RectangleShape);
                    composer2.startReplaceableGroup(-1709226091);
                    // Clicking the scrim runs an ActionWrapper built with 2 around the dialog's
                    // first constructor argument; it is rebuilt only when that function changes.
                    Function0 function0 = (Function0) this.onFavoriteClick;
                    boolean changed4 = composer2.changed(function0);
                    Object rememberedValue4 = composer2.rememberedValue();
                    ComposerEmpty composerEmpty2 = ComposerCompanion.Empty;
                    if (changed4 || rememberedValue4 == composerEmpty2) {
                        rememberedValue4 = new ActionWrapper(2, function0);
                        composer2.updateRememberedValue(rememberedValue4);
                    }
                    Function0 function05 = (Function0) rememberedValue4;
                    composer2.endGroup(false);
                    Modifier padding = PaddingKt.padding(ClickableKt.clickable(background, false, null, function05, 7), 32);
                    GraphicsContext boxPolicy3 = BoxPolicy.measurePolicy(Alignment.Center, false);
                    int i14 = composer2.compoundKeyHash;
                    CompositionContext compositionContext6 = composer2.compositionContext();
                    Modifier materialize6 = ComposedModifiers.materialize(composer2, padding);
                    ComposeNodeCompanion.Constructor.getClass();
                    LayoutNodeFactory layoutNodeFactory2 = ComposeNodeFunctionsKt.layoutNodeFactory;
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(layoutNodeFactory2);
                    } else {
                        composer2.useNode();
                    }
                    ComposerUtils.setImpl(composer2, ComposeNodeFunctionsKt.setMeasurePolicy, boxPolicy3);
                    ComposerUtils.setImpl(composer2, ComposeNodeFunctionsKt.setResolvedCompositionLocals, compositionContext6);
                    ComposeNodeSetter composeNodeSetter5 = ComposeNodeFunctionsKt.setCompositeKeyHash;
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(i14))) {
                        PlayBillingHelpers.setAndBind(i14, composer2, i14, composeNodeSetter5);
                    }
                    ComposerUtils.setImpl(composer2, ComposeNodeFunctionsKt.setModifier, materialize6);
                    RoundedShape rounded = CornerShape.rounded(16);
                    long background2 = BrowserTheme.Background;
                    BorderStroke borderStroke = FlowUtils.borderStroke(1, Color.withAlpha(0.2f, BrowserTheme.Outline));
                    // The surface takes 70% of the available width and 65% of the height.
                    Modifier fillMaxHeight2 = SizeKt.fillMaxHeight(SizeKt.fillMaxWidth(modifierCompanion2, 0.7f), 0.65f);
                    composer2.startReplaceableGroup(598075741);
                    // Its click handler, a LazyValueProvider built with 6, is remembered without a
                    // key and so is created only once.
                    Object rememberedValue5 = composer2.rememberedValue();
                    if (rememberedValue5 == composerEmpty2) {
                        rememberedValue5 = new LazyValueProvider(6);
                        composer2.updateRememberedValue(rememberedValue5);
                    }
                    Function0 function06 = (Function0) rememberedValue5;
                    composer2.endGroup(false);
                    Modifier clickable = ClickableKt.clickable(fillMaxHeight2, false, null, function06, 7);
                    VodItemEntity vodItemEntity2 = (VodItemEntity) this.item;
                    OneArgFunction oneArgFunction2 = (OneArgFunction) this.onPlayClick;
                    boolean z2 = this.favorited;
                    // onBackClick and onFavoriteClick are passed in that order to the panel
                    // constructor, which stores them as the favorite and back actions. The
                    // dialog's last argument therefore drives the favorite button, and its first
                    // drives both the scrim click and the back button. A new panel instance is
                    // built on each pass.
                    Surface.surface(clickable, rounded, background2, 0L, 0.0f, 0.0f, borderStroke, ComposeUtils.remember(-1604970376, new VodDetailContent(vodItemEntity2, (WatchProgressEntity) this.watchProgress, oneArgFunction2, z2, (Function0) this.onBackClick, (Function0) this.onFavoriteClick), composer2), composer2, 14156160, 56);
                    // Closes the centring box opened for the scrim.
                    composer2.endGroup(true);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer3 = (Composer) obj;
                // Same skip rule as the other two layouts.
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.isSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    ModifierCompanion modifierCompanion3 = ModifierCompanion.INSTANCE;
                    float f2 = 12;
                    // Row padded symmetrically with 12 and 10.
                    Modifier paddingSymmetric = PaddingKt.paddingSymmetric(modifierCompanion3, f2, 10);
                    RowMeasurePolicy rowMeasurePolicy3 = RowLayout.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer3, 0);
                    int i15 = composer3.compoundKeyHash;
                    CompositionContext compositionContext7 = composer3.compositionContext();
                    Modifier materialize7 = ComposedModifiers.materialize(composer3, paddingSymmetric);
                    ComposeNodeCompanion.Constructor.getClass();
                    LayoutNodeFactory layoutNodeFactory3 = ComposeNodeFunctionsKt.layoutNodeFactory;
                    composer3.startNode();
                    if (composer3.inserting) {
                        composer3.createNode(layoutNodeFactory3);
                    } else {
                        composer3.useNode();
                    }
                    ComposerUtils.setImpl(composer3, ComposeNodeFunctionsKt.setMeasurePolicy, rowMeasurePolicy3);
                    ComposerUtils.setImpl(composer3, ComposeNodeFunctionsKt.setResolvedCompositionLocals, compositionContext7);
                    ComposeNodeSetter composeNodeSetter6 = ComposeNodeFunctionsKt.setCompositeKeyHash;
                    if (composer3.inserting || !Intrinsics.areEqual(composer3.rememberedValue(), Integer.valueOf(i15))) {
                        PlayBillingHelpers.setAndBind(i15, composer3, i15, composeNodeSetter6);
                    }
                    ComposerUtils.setImpl(composer3, ComposeNodeFunctionsKt.setModifier, materialize7);
                    Modifier size = SizeKt.size(modifierCompanion3, 20);
                    // Worked cases: when both Sections are the same object, the icon is accent and
                    // the label primary and semi-bold. When they differ but the state is true, the
                    // icon is accent and the label primary and medium. When they differ and the
                    // state is false, both are secondary and the label is medium.
                    Section section = (Section) this.onPlayClick;
                    Section section2 = (Section) this.onFavoriteClick;
                    // The state's value is unboxed up to twice, so it must be a non-null Boolean.
                    State state = (MutableState) this.onBackClick;
                    // Dimmed unless this section is the current one or the row is focused
                    long tint = section != section2 && !((Boolean) state.getValue()).booleanValue() ? BrowserTheme.TextSecondary : BrowserTheme.Accent;
                    Anchor anchor = (Anchor) this.item;
                    String str2 = (String) this.watchProgress;
                    DialogFactory.icon(anchor, str2, size, tint, composer3, 384, 0);
                    composer3.startReplaceableGroup(1162436352);
                    if (this.favorited) {
                        // The label is offset from the icon by the same 12 used for the row's
                        // padding.
                        Modifier paddingDefault = PaddingKt.paddingDefault(modifierCompanion3, f2, 0.0f, 0.0f, 0.0f, 14);
                        ColorConstants colorConstants = section == section2 ? ColorConstants.SemiBold : ColorConstants.Medium;
                        TextComposable.text(str2, paddingDefault, section != section2 && !((Boolean) state.getValue()).booleanValue() ? BrowserTheme.TextSecondary : BrowserTheme.TextPrimary, 0L, null, colorConstants, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer3, 48, 3072, 122840);
                    }
                    composer3.endGroup(false);
                    // Closes the row node opened at the top of this branch.
                    composer3.endGroup(true);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
