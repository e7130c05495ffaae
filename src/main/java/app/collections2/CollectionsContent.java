/*
 * Renders one of three composable UIs, chosen by which constructor built the instance and recorded
 * in kind: 0 draws a collections screen (a header with an icon button and a title, then an
 * empty-state message or a spaced item host), 1 draws one text button whose handler depends on the
 * HomeItem subtype, and 2 draws a spaced side-sheet host whose content is a LazyRowContent. The
 * three constructors store their arguments in the same shared fields, so each field's type and
 * meaning depend on kind, and invoke2 casts them back per branch. Each branch honours the
 * composer's skip check. Each branch caches its click handlers and content lambdas in the
 * composer's remembered slots until one of their inputs changes.
 */
package app.collections2;

import app.ui.library.DispatchTask;
import app.ui.library.UiActionLambda;

import app.graphics.ButtonComponent;
import app.graphics.TextComposable;
import app.graphics.AppTheme;
import app.graphics.LocalStyleKey;

import base.Unit;
import base.ComposeLambda;

import runtime.AnimatedValue;
import runtime.ComposerEmpty;
import runtime.MutableState;
import runtime.ComposerCompanion;
import runtime.CompositionContext;
import runtime.Composer;
import runtime.ComposerUtils;

import app.repository.UserListPreview;

import Y4.Intrinsics;

import ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierMaterializer;
import ui.Alignment;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.ui.channels.LazyRowContent;

import layout.PaddingValues;
import layout.ColumnArrangement;
import layout.RowMeasurePolicy;
import layout.BoxLayout;
import layout.ColumnMeasurePolicy;
import layout.BoxPolicy;
import layout.Arrangement;
import layout.HorizontalArrangement;
import layout.SpacedAligned;

import measure.GraphicsContext;

import app.home.ClearSelectionAction;
import app.home.FavoriteButtonContent;
import app.home.ComposableSingletons;
import app.home.HomeItem;
import app.home.ProgressItem;
import app.home.VodItem;
import app.home.ChannelItem;
import app.home.HomeViewModel;

import node.ComposeNodeSetter;
import node.ComposeNodeFunctionsKt;
import node.ComposeUiNode;
import node.LayoutNodeFactory;

import app.billing.PlayBillingHelpers;
import app.diagnostics.CrashReportKt;
import app.functions.Function0;
import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;
import app.functions.ThreeArgFunction;
import app.content.LambdaDispatch;
import app.lineup.ActionHandler;
import signals.CancellationSignal2;
import composables.ComposableLambdas;

/**
 * The caller passes a Composer and an int of change flags to invoke2, which always returns Unit.
 * Which UI is drawn is fixed at construction and never changes afterwards.
 */
public final class CollectionsContent implements TwoArgFunction {
    /**
     * 0, 1 or 2 as set by the constructors; invoke2 treats every value other than 0 and 1 as the
     * kind-2 branch.
     */
    public final int kind;
    /**
     * A CollectionsViewModel for kind 0, the HomeItem to act on for kind 1, and the
     * UserListPreview for kind 2.
     */
    public final Object collections;
    /**
     * Click callback: a ThreeArgFunction given to each collection item (kind 0), the
     * OneArgFunction for progress items (kind 1), or the TwoArgFunction handed to LazyRowContent
     * (kind 2).
     */
    public final ComposeLambda onCollectionClick;
    /**
     * Kind 0: MutableState of the item list, null while the collections list is shown. Kind 1: the
     * selection state passed to every button handler. Kind 2: the Map given to LazyRowContent.
     */
    public final Object onSearch;
    /**
     * Kind 0: MutableState of the header title, where null falls back to a fixed label. Kind 1:
     * the VOD click TwoArgFunction. Kind 2: the HomeViewModel.
     */
    public final Object title;
    /**
     * Kind 0: MutableState captured by each item lambda. Kind 1: the channel click OneArgFunction.
     * Kind 2: the LinkedHashMap.
     */
    public final Object state;
    /**
     * Kind 0: the Function0 captured by the header button's action. Kind 1: the HomeViewModel used
     * for the channel button label. Kind 2: a OneArgFunction.
     */
    public final Object onRetry;
    /**
     * Kind 0: MutableState of the collections list shown when the item list is null. Kind 1: extra
     * state given to the VOD handler. Kind 2: the first argument of LazyRowContent.
     */
    public final MutableState collectionsState;

    /**
     * Kind-2 constructor. invoke2 later passes these seven values to LazyRowContent in this same
     * order.
     */
    public CollectionsContent(MutableState mutableState, UserListPreview userListPreview, OneArgFunction oneArgFunction, TwoArgFunction twoArgFunction, LinkedHashMap linkedHashMap, Map map, HomeViewModel homeViewModel) {
        this.kind = 2;
        this.collections = userListPreview;
        this.onCollectionClick = twoArgFunction;
        this.onSearch = map;
        this.title = homeViewModel;
        this.state = linkedHashMap;
        this.onRetry = oneArgFunction;
        this.collectionsState = mutableState;
    }

    /**
     * Kind-0 constructor for the collections screen.
     */
    public CollectionsContent(CollectionsViewModel collectionsViewModel, ThreeArgFunction threeArgFunction, MutableState mutableState, MutableState state, Function0 function0, MutableState state2, MutableState state3) {
        this.kind = 0;
        this.collections = collectionsViewModel;
        this.onCollectionClick = threeArgFunction;
        this.collectionsState = mutableState;
        this.onSearch = state;
        this.onRetry = function0;
        this.title = state2;
        this.state = state3;
    }

    /**
     * Kind-1 constructor for the per-item action button.
     */
    public CollectionsContent(HomeItem homeItem, OneArgFunction oneArgFunction, TwoArgFunction twoArgFunction, MutableState state, OneArgFunction oneArgFunction2, MutableState state2, HomeViewModel homeViewModel) {
        this.kind = 1;
        this.collections = homeItem;
        this.onCollectionClick = oneArgFunction;
        this.title = twoArgFunction;
        this.collectionsState = state;
        this.state = oneArgFunction2;
        this.onSearch = state2;
        this.onRetry = homeViewModel;
    }

    @Override
    public final Object invoke2(Object obj, Object obj2) {
        Unit obj3 = Unit.INSTANCE;
        // Sentinel that rememberedValue returns when a slot has no cached value yet; each remember
        // block compares against it to build on first use.
        ComposerEmpty composerEmpty = ComposerCompanion.Empty;
        final MutableState mutableState = this.collectionsState;
        int i = this.kind;
        Object obj4 = this.state;
        Object obj5 = this.title;
        final ComposeLambda composeLambda = this.onCollectionClick;
        Object obj6 = this.onRetry;
        final Object obj7 = this.collections;
        final Object obj8 = this.onSearch;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                // Skips all work when the low two bits of the flags equal 2 and the composer
                // allows skipping. For example, flags 6 give 6 & 3 = 2 and can skip, while flags 3
                // give 3 and always compose.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                    FillElement fillElement = SizeKt.FillWholeMaxSize;
                    // The same FillWholeMaxSize element is reused below for the empty-state boxes,
                    // while the outer node gets a padded copy of it.
                    Modifier paddedModifier = PaddingKt.padding(fillElement, 24, 16);
                    ColumnMeasurePolicy measurePolicy = BoxLayout.measurePolicy(Arrangement.Center, Alignment.Center, composer, 0);
                    // The hash is read before the node starts so it can be written into that node
                    // through SetCompoundHash.
                    int i2 = composer.compoundKeyHash;
                    CompositionContext compositionContext = composer.compositionContext();
                    Modifier materialized = ModifierMaterializer.materialize(composer, paddedModifier);
                    ComposeUiNode.Companion.getClass();
                    LayoutNodeFactory layoutNodeFactory = ComposeNodeFunctionsKt.Constructor;
                    // Node emission: startReusableNode, then createNode on first insertion or
                    // useNode to reuse the existing node. The setters come next, and the node is
                    // closed by a matching end(true) (199 for the header, 286 for this outer
                    // node).
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(layoutNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeSetter composeNodeSetter = ComposeNodeFunctionsKt.SetMeasurePolicy;
                    ComposerUtils.set(composer, composeNodeSetter, measurePolicy);
                    ComposeNodeSetter composeNodeSetter2 = ComposeNodeFunctionsKt.SetCompositionContext;
                    ComposerUtils.set(composer, composeNodeSetter2, compositionContext);
                    ComposeNodeSetter composeNodeSetter3 = ComposeNodeFunctionsKt.SetCompoundHash;
                    // The hash is written only on insertion or when the remembered value differs,
                    // so unchanged recompositions skip the write.
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i2))) {
                        PlayBillingHelpers.setAndBind(i2, composer, i2, composeNodeSetter3);
                    }
                    ComposeNodeSetter composeNodeSetter4 = ComposeNodeFunctionsKt.SetModifier;
                    ComposerUtils.set(composer, composeNodeSetter4, materialized);
                    // Header row, arranged and aligned at Start; it is closed at 199 before the
                    // content below is emitted.
                    RowMeasurePolicy rowPolicy = ColumnArrangement.columnPolicy(Arrangement.Start, Alignment.Start, composer, 48);
                    int i3 = composer.compoundKeyHash;
                    CompositionContext compositionContext2 = composer.compositionContext();
                    Modifier materialized2 = ModifierMaterializer.materialize(composer, modifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(layoutNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.set(composer, composeNodeSetter, rowPolicy);
                    ComposerUtils.set(composer, composeNodeSetter2, compositionContext2);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i3))) {
                        PlayBillingHelpers.setAndBind(i3, composer, i3, composeNodeSetter3);
                    }
                    ComposerUtils.set(composer, composeNodeSetter4, materialized2);
                    // A dedicated replace group gives the cached back action its own slot, kept
                    // apart from the groups that follow.
                    composer.startReplaceGroup(-2079198776);
                    MutableState itemsState = (MutableState) obj8;
                    CollectionsViewModel collectionsViewModel = (CollectionsViewModel) obj7;
                    Function0 function0 = (Function0) obj6;
                    // Non-short-circuit | makes every changed check run, so each check records its
                    // slot on every pass even when an earlier one already returned true.
                    boolean changed = composer.changed(itemsState) | composer.changedInstance(collectionsViewModel) | composer.changed(function0);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == composerEmpty) {
                        // Rebuilt only when the item state, the view model or the Function0
                        // changes. The cached instance keeps its identity between recompositions.
                        rememberedValue = new DispatchTask(12, itemsState, collectionsViewModel, function0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 backAction = (Function0) rememberedValue;
                    composer.end(false);
                    ButtonComponent.iconButton(backAction, null, false, null, null, EmptyAction.INSTANCE, composer, 196608, 30);
                    // Reads the title state on each recomposition; a null title shows the fixed
                    // label instead.
                    String str = (String) ((MutableState) obj5).getValue();
                    if (str == null) {
                        str = "Plex Collections";
                    }
                    TextComposable.text(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((AppTheme) composer.consume(LocalStyleKey.theme)).titleStyle, composer, 0, 0, 65534);
                    composer.end(true);
                    // Chooses the data source: a non-null item list is shown from itemsState, and
                    // a null one falls back to collectionsState. For example, null items with an
                    // empty collections list show the no-collections message.
                    if (((List) itemsState.getValue()) != null) {
                        composer.startReplaceGroup(-1819207848);
                        List value = (List) itemsState.getValue();
                        // The state is read a second time here, and checkNotNull guards that
                        // second read.
                        Intrinsics.checkNotNull(value);
                        // An empty list gives a box filling the whole size with a centred-default
                        // message instead of an item host.
                        if (value.isEmpty()) {
                            composer.startReplaceGroup(-1819157938);
                            GraphicsContext boxMeasurePolicy = BoxPolicy.boxMeasurePolicy(Alignment.Default, false);
                            int i4 = composer.compoundKeyHash;
                            CompositionContext compositionContext3 = composer.compositionContext();
                            Modifier materialized3 = ModifierMaterializer.materialize(composer, fillElement);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(layoutNodeFactory);
                            } else {
                                composer.useNode();
                            }
                            ComposerUtils.set(composer, composeNodeSetter, boxMeasurePolicy);
                            ComposerUtils.set(composer, composeNodeSetter2, compositionContext3);
                            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i4))) {
                                PlayBillingHelpers.setAndBind(i4, composer, i4, composeNodeSetter3);
                            }
                            ComposerUtils.set(composer, composeNodeSetter4, materialized3);
                            // The first int argument is 6 here but 0 for the title text.
                            TextComposable.text("This collection is empty.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((AppTheme) composer.consume(LocalStyleKey.theme)).bodyStyle, composer, 6, 0, 65534);
                            composer.end(true);
                            composer.end(false);
                        } else {
                            // Non-empty list: the host gets spacing 8, padding built from 12, and
                            // a cached content lambda.
                            composer.startReplaceGroup(-1818895957);
                            SpacedAligned spacedAligned = new SpacedAligned(8);
                            PaddingValues padding = PaddingKt.paddingValues(0.0F, 12, 1);
                            composer.startReplaceGroup(-1998330438);
                            ThreeArgFunction onItemClick = (ThreeArgFunction) composeLambda;
                            // changedInstance on the list means a new list instance rebuilds the
                            // content lambda even when its elements are equal.
                            boolean changed2 = composer.changedInstance(value) | composer.changedInstance(collectionsViewModel) | composer.changed(onItemClick);
                            Object rememberedValue2 = composer.rememberedValue();
                            if (changed2 || rememberedValue2 == composerEmpty) {
                                // This state is read only while building a new lambda and is not
                                // part of the cache key.
                                MutableState mutableState2 = (MutableState) obj4;
                                rememberedValue2 = new UiActionLambda(value, collectionsViewModel, onItemClick, mutableState2, 10);
                                composer.updateRememberedValue(rememberedValue2);
                            }
                            OneArgFunction listContent = (OneArgFunction) rememberedValue2;
                            composer.end(false);
                            // Each group started in this branch is closed before the outer end at
                            // 243, keeping the replace groups balanced.
                            CrashReportKt.ModalBottomSheetHost(null, null, padding, false, spacedAligned, null, null, false, listContent, composer, 24960, 235);
                            composer.end(false);
                        }
                        composer.end(false);
                    } else {
                        // Fallback path that uses the collections list, with the same
                        // empty-versus-host split as the item path above.
                        composer.startReplaceGroup(-1818090267);
                        AnimatedValue collectionsValue = mutableState;
                        if (((List) collectionsValue.getValue()).isEmpty()) {
                            composer.startReplaceGroup(-1818066242);
                            GraphicsContext boxMeasurePolicy2 = BoxPolicy.boxMeasurePolicy(Alignment.Default, false);
                            int i5 = composer.compoundKeyHash;
                            CompositionContext compositionContext4 = composer.compositionContext();
                            Modifier materialized4 = ModifierMaterializer.materialize(composer, fillElement);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(layoutNodeFactory);
                            } else {
                                composer.useNode();
                            }
                            ComposerUtils.set(composer, composeNodeSetter, boxMeasurePolicy2);
                            ComposerUtils.set(composer, composeNodeSetter2, compositionContext4);
                            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i5))) {
                                PlayBillingHelpers.setAndBind(i5, composer, i5, composeNodeSetter3);
                            }
                            ComposerUtils.set(composer, composeNodeSetter4, materialized4);
                            TextComposable.text("No collections found on this Plex server.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((AppTheme) composer.consume(LocalStyleKey.theme)).bodyStyle, composer, 6, 0, 65534);
                            composer.end(true);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-1817794713);
                            SpacedAligned spacedAligned2 = new SpacedAligned(8);
                            PaddingValues padding2 = PaddingKt.paddingValues(0.0F, 12, 1);
                            composer.startReplaceGroup(-1998294914);
                            // The key is the state object itself, not its current list, so the
                            // lambda is rebuilt only when a different state object or view model
                            // is passed.
                            boolean changed3 = composer.changed(collectionsValue) | composer.changedInstance(collectionsViewModel);
                            Object rememberedValue3 = composer.rememberedValue();
                            if (changed3 || rememberedValue3 == composerEmpty) {
                                // LambdaDispatch with tag 13 captures the collections state and
                                // the view model as this host's content.
                                rememberedValue3 = new LambdaDispatch(collectionsValue, 13, collectionsViewModel);
                                composer.updateRememberedValue(rememberedValue3);
                            }
                            OneArgFunction listContent2 = (OneArgFunction) rememberedValue3;
                            composer.end(false);
                            CrashReportKt.ModalBottomSheetHost(null, null, padding2, false, spacedAligned2, null, null, false, listContent2, composer, 24960, 235);
                            composer.end(false);
                        }
                        composer.end(false);
                    }
                    composer.end(true);
                }
                return obj3;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.skipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Dispatches on the HomeItem subtype. Each handled subtype opens an outer
                    // group and an inner remember group and closes both, then draws one text
                    // button.
                    HomeItem homeItem = (HomeItem) obj7;
                    boolean isProgressItem = homeItem instanceof ProgressItem;
                    MutableState selectedState = (MutableState) obj8;
                    if (isProgressItem) {
                        composer2.startReplaceGroup(-1595004136);
                        composer2.startReplaceGroup(-1595003528);
                        OneArgFunction onProgressClick = (OneArgFunction) composeLambda;
                        // The cache key is the callback and the item. The selection state is
                        // captured but does not trigger a rebuild.
                        boolean changed4 = composer2.changed(onProgressClick) | composer2.changed(homeItem);
                        Object rememberedValue4 = composer2.rememberedValue();
                        if (changed4 || rememberedValue4 == composerEmpty) {
                            // ClearSelectionAction with tag 2 binds the progress callback, the
                            // item and the selection state into a no-argument click action.
                            rememberedValue4 = new ClearSelectionAction(onProgressClick, homeItem, selectedState, 2);
                            composer2.updateRememberedValue(rememberedValue4);
                        }
                        Function0 progressAction = (Function0) rememberedValue4;
                        composer2.end(false);
                        // The label comes from the fixed singleton lambda8, so a progress button
                        // never reads item data for its text.
                        ButtonComponent.textButton(progressAction, null, false, null, null, null, null, null, null, ComposableSingletons.lambda8, composer2, 805306368, 510);
                        composer2.end(false);
                    } else if (homeItem instanceof VodItem) {
                        composer2.startReplaceGroup(-1594998919);
                        composer2.startReplaceGroup(-1594998294);
                        TwoArgFunction onVodClick = (TwoArgFunction) obj5;
                        // Unlike the other two subtypes, the VOD key also includes the extra
                        // state, so changing it rebuilds the handler.
                        boolean changed5 = composer2.changed(onVodClick) | composer2.changed(homeItem) | composer2.changed(mutableState);
                        Object rememberedValue5 = composer2.rememberedValue();
                        if (changed5 || rememberedValue5 == composerEmpty) {
                            // ActionHandler with tag 11 receives the VOD callback, the item, the
                            // extra state and the selection state.
                            rememberedValue5 = new ActionHandler((Object) onVodClick, (Object) homeItem, (Object) mutableState, (Object) selectedState, 11);
                            composer2.updateRememberedValue(rememberedValue5);
                        }
                        Function0 vodAction = (Function0) rememberedValue5;
                        composer2.end(false);
                        ButtonComponent.textButton(vodAction, null, false, null, null, null, null, null, null, ComposableSingletons.lambda9, composer2, 805306368, 510);
                        composer2.end(false);
                    } else {
                        // Any subtype other than ProgressItem, VodItem or ChannelItem opens and
                        // closes an empty group, then throws CancellationSignal2. No button is
                        // drawn for it.
                        if (!(homeItem instanceof ChannelItem)) {
                            composer2.startReplaceGroup(-1595005596);
                            composer2.end(false);
                            throw new CancellationSignal2(0, 0);
                        }
                        composer2.startReplaceGroup(-1594992749);
                        composer2.startReplaceGroup(-1594992233);
                        OneArgFunction onChannelClick = (OneArgFunction) obj4;
                        boolean changed6 = composer2.changed(onChannelClick) | composer2.changed(homeItem);
                        Object rememberedValue6 = composer2.rememberedValue();
                        if (changed6 || rememberedValue6 == composerEmpty) {
                            // The same ClearSelectionAction class as the progress path, but with
                            // tag 3 and the channel callback.
                            rememberedValue6 = new ClearSelectionAction(onChannelClick, homeItem, selectedState, 3);
                            composer2.updateRememberedValue(rememberedValue6);
                        }
                        Function0 channelAction = (Function0) rememberedValue6;
                        composer2.end(false);
                        HomeViewModel homeViewModel = (HomeViewModel) obj6;
                        // The channel label is a composable lambda under a fixed key wrapping
                        // FavoriteButtonContent, so the label can depend on the view model and the
                        // item.
                        ButtonComponent.textButton(channelAction, null, false, null, null, null, null, null, null, ComposableLambdas.composableLambda(-957715160, new FavoriteButtonContent(homeViewModel, homeItem, 1), composer2), composer2, 805306368, 510);
                        composer2.end(false);
                    }
                }
                return obj3;
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.skipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    HorizontalArrangement horizontal = Arrangement.Start;
                    // Spacing of 8 between the host's children, the same value the kind-0 hosts
                    // use.
                    SpacedAligned spacedAligned3 = new SpacedAligned(8);
                    composer3.startReplaceGroup(-970336186);
                    UserListPreview userListPreview = (UserListPreview) obj7;
                    // The cached LazyRowContent is rebuilt when the preview, click function, Map,
                    // view model, LinkedHashMap or OneArgFunction changes. The first state
                    // argument is passed in but is not part of this key.
                    boolean changed7 = composer3.changedInstance(userListPreview) | composer3.changed((TwoArgFunction) composeLambda) | composer3.changedInstance((Map) obj8);
                    HomeViewModel rowViewModel = (HomeViewModel) obj5;
                    boolean changed8 = changed7 | composer3.changedInstance(rowViewModel);
                    LinkedHashMap linkedHashMap = (LinkedHashMap) obj4;
                    boolean changed9 = changed8 | composer3.changedInstance(linkedHashMap) | composer3.changed((OneArgFunction) obj6);
                    Object rememberedValue7 = composer3.rememberedValue();
                    if (changed9 || rememberedValue7 == composerEmpty) {
                        OneArgFunction oneArgFunction3 = (OneArgFunction) obj6;
                        TwoArgFunction twoArgFunction = (TwoArgFunction) composeLambda;
                        Map map = (Map) obj8;
                        rememberedValue7 = new LazyRowContent(mutableState, userListPreview, oneArgFunction3, twoArgFunction, linkedHashMap, map, rowViewModel);
                        composer3.updateRememberedValue(rememberedValue7);
                    }
                    OneArgFunction rowContent = (OneArgFunction) rememberedValue7;
                    composer3.end(false);
                    // This branch draws no header or empty-state message; everything shown comes
                    // from the cached row-content lambda.
                    CrashReportKt.ModalSideSheetHost(null, null, null, false, spacedAligned3, null, null, false, rowContent, composer3, 24576, 239);
                }
                return obj3;
        }
    }
}
