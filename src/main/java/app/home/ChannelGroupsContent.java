/*
 * Builds one group of channel cards inside a single layout node, choosing the data by kind: 0
 * walks liveFavorites with livePrograms, 1 walks recentlyWatchedLive with recentlyWatchedPrograms,
 * and any other value walks regionalChannels with regionalPrograms. invoke2 receives a Composer
 * and a flag number, and either skips the whole group or creates or reuses the node, sets its
 * measure policy, composition context, key hash and modifier, then emits one focusableCard per
 * channel. For each channel it looks up program info by the channel's group id, remembers three
 * callback objects and gets a cache entry from the shared liveStates map.
 */
package app.home;

import app.billing.PlayBillingHelpers;
import com.syrora.data.db.model.ChannelBrowserItem;
import app.functions.NoArgFunction;
import app.functions.TwoArgFunction;
import app.ui.home.HomeScreenKt;
import cache.CacheRef;
import core.Unit;
import java.util.Iterator;
import java.util.Map;
import Y4.Intrinsics;
import layout.Arrangement;
import layout.ArrangementCompanion;
import layout.BoxLayout;
import layout.MeasurePolicy;
import layout.SpacedArrangement;
import node.ComposeNodeFunctionsKt;
import node.ComposeNodeSetter;
import node.LayoutNodeFactory;
import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.ComposerEmpty;
import runtime.ComposerUtils;
import runtime.CompositionContext;
import runtime.MutableState;
import text.HashUtil;
import ui.Alignment;
import ui.BoxKt;
import ui.Modifier;
import ui.ModifierCompanion;

/**
 * Instances are built by ChannelSectionsContent with kind 0, 1 or 2, one for each section title it
 * draws.
 */
public final class ChannelGroupsContent implements TwoArgFunction {
    /**
     * Holds the HomeUiState; every read casts its value, and each loop reads it again per channel
     * to look up program info, so the program map comes from the state current at that moment.
     */
    public final MutableState $groupsState;
    /**
     * Map handed to HomeScreenKt.getOrCreateEntry for every card of every kind, so all three rows
     * share it and keep apart only through their key prefixes.
     */
    public final Map $liveStates;
    /**
     * Passed to each LiveGroupKeyTask and checked with changedInstance, so a different view model
     * instance rebuilds that callback.
     */
    public final HomeViewModel $owner;
    /**
     * Passed to each ProfileStateSetter; that callback's change check looks only at the channel
     * item, so a new selection state object alone does not rebuild it.
     */
    public final MutableState $selectionState;
    /**
     * Selects the list and program map walked by invoke2; 0 and 1 have their own cases and every
     * other value falls to the regional case.
     */
    public final int kind;
    /**
     * Passed to each CollectTitlesAction together with the channel and $groupsState; a change in
     * any of those three rebuilds the callback.
     */
    public final TwoArgFunction $this_profileCard;

    /**
     * Parameter order differs from field order: groups state, profile card function, view model,
     * selection state, map, and kind last.
     */
    public ChannelGroupsContent(MutableState mutableState, TwoArgFunction twoArgFunction, HomeViewModel homeViewModel, MutableState mutableState2, Map map, int i) {
        this.kind = i;
        this.$groupsState = mutableState;
        this.$this_profileCard = twoArgFunction;
        this.$owner = homeViewModel;
        this.$selectionState = mutableState2;
        this.$liveStates = map;
    }

    /**
     * obj is the Composer and obj2 a Number holding the flags; every case returns Unit. The locals
     * below copy the fields once so the three cases share them.
     */
    @Override // app.functions.TwoArgFunction
    public final Object invoke2(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        HomeViewModel homeViewModel = this.$owner;
        Map map = this.$liveStates;
        MutableState mutableState2 = this.$selectionState;
        // Sentinel returned by rememberedValue for a slot that holds nothing yet; comparing to it
        // by identity detects the first pass.
        ComposerEmpty empty = ComposerCompanion.empty;
        TwoArgFunction twoArgFunction = this.$this_profileCard;
        MutableState mutableState = this.$groupsState;
        ModifierCompanion modifierCompanion = ModifierCompanion.instance;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Skips only when the low two bits of the flags equal 2 and the composer reports
                // it is skipping; e.g. flags 2 or 6 give 2 and skip while skipping, while flags 0,
                // 1 or 3 always compose.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.isSkipping()) {
                    Arrangement arrangement = ArrangementCompanion.defaultArrangement;
                    MeasurePolicy measurePolicy = BoxLayout.measurePolicy(new SpacedArrangement(4), Alignment.top, composer, 6);
                    int keyHash = composer.compoundKeyHash;
                    CompositionContext compositionContext = composer.currentLocalMap();
                    Modifier modifier = BoxKt.materialize(composer, modifierCompanion);
                    LayoutNodeFactory layoutNodeFactory = ComposeNodeFunctionsKt.nodeFactory;
                    // Opens the node that end(true) closes after the loop; when inserting a new
                    // node is built from the factory, otherwise the node already in place is
                    // reused.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(layoutNodeFactory);
                    }
                    else {
                        composer.useNode();
                    }
                    // Measure policy, composition context and modifier are passed on every pass,
                    // while the key hash below is passed only when needed.
                    ComposerUtils.set(composer, ComposeNodeFunctionsKt.setMeasurePolicy, measurePolicy);
                    ComposerUtils.set(composer, ComposeNodeFunctionsKt.setCompositionContext, compositionContext);
                    ComposeNodeSetter composeNodeSetter = ComposeNodeFunctionsKt.setCompositeKeyHash;
                    // Binds the key hash only when the node is new or the remembered value no
                    // longer equals keyHash; e.g. a remembered 123 with keyHash 456 rebinds, equal
                    // values leave it alone.
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                        PlayBillingHelpers.setAndBind(keyHash, composer, keyHash, composeNodeSetter);
                    }
                    ComposerUtils.set(composer, ComposeNodeFunctionsKt.setModifier, modifier);
                    // Opens the group around the loop; its matching end(false) comes right after
                    // the loop and must stay before end(true).
                    composer.startReplaceGroup(-970232109);
                    // An empty list still emits the node, just with no cards in it.
                    Iterator it = ((HomeUiState) mutableState.getValue()).liveFavorites.iterator();
                    while (it.hasNext()) {
                        ChannelBrowserItem channelBrowserItem = (ChannelBrowserItem) it.next();
                        // A group id missing from the program map yields null, which is handed to
                        // focusableCard as it is.
                        HomeProgramInfo homeProgramInfo = (HomeProgramInfo) ((HomeUiState) mutableState.getValue()).livePrograms.get(channelBrowserItem.channel.getGroupId());
                        // Each remembered callback sits in its own replace group, opened here and
                        // closed by end(false) before the next one opens.
                        composer.startReplaceGroup(1643351789);
                        // Bitwise | rather than || makes all three changed calls run on every
                        // pass, so the composer sees the same sequence of calls whatever the first
                        // result; the callback is rebuilt if any input changed or nothing was
                        // remembered yet.
                        boolean changed = composer.changed(twoArgFunction) | composer.changed(channelBrowserItem) | composer.changed(mutableState);
                        Object remembered = composer.rememberedValue();
                        // On the first pass the slot holds the empty sentinel, so the callback is
                        // always created then even if nothing reports a change.
                        if (changed || remembered == empty) {
                            remembered = new CollectTitlesAction(twoArgFunction, channelBrowserItem, mutableState, 0);
                            composer.updateRememberedValue(remembered);
                        }
                        NoArgFunction function0 = (NoArgFunction) remembered;
                        composer.end(false);
                        composer.startReplaceGroup(1643355842);
                        boolean changed2 = composer.changed(channelBrowserItem);
                        Object remembered2 = composer.rememberedValue();
                        if (changed2 || remembered2 == empty) {
                            // Only the channel item is checked for this setter; the selection
                            // state is captured as it was when the setter was built.
                            remembered2 = new ProfileStateSetter(channelBrowserItem, mutableState2, 0);
                            composer.updateRememberedValue(remembered2);
                        }
                        NoArgFunction function02 = (NoArgFunction) remembered2;
                        composer.end(false);
                        // Cache entries here use the live: prefix while the other rows use
                        // recent-live: and region-live:, so a group id that appears in several
                        // rows gets a separate entry in each.
                        CacheRef cacheRef = HomeScreenKt.getOrCreateEntry(HashUtil.concat("live:", channelBrowserItem.channel.getGroupId()), map);
                        composer.startReplaceGroup(1643361596);
                        // changedInstance is used for the view model and changed for the channel
                        // item; either one reporting true rebuilds the task.
                        boolean changed3 = composer.changedInstance(homeViewModel) | composer.changed(channelBrowserItem);
                        Object remembered3 = composer.rememberedValue();
                        if (changed3 || remembered3 == empty) {
                            remembered3 = new LiveGroupKeyTask(homeViewModel, channelBrowserItem, 0);
                            composer.updateRememberedValue(remembered3);
                        }
                        NoArgFunction function03 = (NoArgFunction) remembered3;
                        composer.end(false);
                        // Each card gets the item, its program info or null, the three remembered
                        // callbacks and its cache entry; the trailing 0 is the same for every
                        // card.
                        HomeScreenKt.focusableCard(channelBrowserItem, homeProgramInfo, function0, function02, cacheRef, function03, composer, 0);
                    }
                    // Closes the loop group, then end(true) closes the node opened by
                    // startReusableNode; both calls must stay in this order to keep starts and
                    // ends matched.
                    composer.end(false);
                    composer.end(true);
                }
                else {
                    // Nothing on this branch reads $groupsState, so a skipped pass does not pick
                    // up changes to the lists.
                    composer.skipToGroupEnd();
                }
                return unit;
            // Same steps as case 0 over recentlyWatchedLive and recentlyWatchedPrograms, with its
            // own group keys and kind 1 passed to each callback.
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.isSkipping()) {
                    Arrangement arrangement2 = ArrangementCompanion.defaultArrangement;
                    MeasurePolicy measurePolicy2 = BoxLayout.measurePolicy(new SpacedArrangement(4), Alignment.top, composer2, 6);
                    int keyHash2 = composer2.compoundKeyHash;
                    CompositionContext compositionContext2 = composer2.currentLocalMap();
                    Modifier modifier2 = BoxKt.materialize(composer2, modifierCompanion);
                    LayoutNodeFactory layoutNodeFactory2 = ComposeNodeFunctionsKt.nodeFactory;
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(layoutNodeFactory2);
                    }
                    else {
                        composer2.useNode();
                    }
                    ComposerUtils.set(composer2, ComposeNodeFunctionsKt.setMeasurePolicy, measurePolicy2);
                    ComposerUtils.set(composer2, ComposeNodeFunctionsKt.setCompositionContext, compositionContext2);
                    ComposeNodeSetter composeNodeSetter2 = ComposeNodeFunctionsKt.setCompositeKeyHash;
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(keyHash2))) {
                        PlayBillingHelpers.setAndBind(keyHash2, composer2, keyHash2, composeNodeSetter2);
                    }
                    ComposerUtils.set(composer2, ComposeNodeFunctionsKt.setModifier, modifier2);
                    composer2.startReplaceGroup(-970198670);
                    // Reads the recently watched list; each channel's program info comes from
                    // recentlyWatchedPrograms by group id.
                    Iterator it2 = ((HomeUiState) mutableState.getValue()).recentlyWatchedLive.iterator();
                    while (it2.hasNext()) {
                        ChannelBrowserItem channelBrowserItem2 = (ChannelBrowserItem) it2.next();
                        HomeProgramInfo homeProgramInfo2 = (HomeProgramInfo) ((HomeUiState) mutableState.getValue()).recentlyWatchedPrograms.get(channelBrowserItem2.channel.getGroupId());
                        composer2.startReplaceGroup(1643385555);
                        boolean changed4 = composer2.changed(twoArgFunction) | composer2.changed(channelBrowserItem2) | composer2.changed(mutableState);
                        Object remembered4 = composer2.rememberedValue();
                        if (changed4 || remembered4 == empty) {
                            remembered4 = new CollectTitlesAction(twoArgFunction, channelBrowserItem2, mutableState, 1);
                            composer2.updateRememberedValue(remembered4);
                        }
                        NoArgFunction function04 = (NoArgFunction) remembered4;
                        composer2.end(false);
                        composer2.startReplaceGroup(1643389794);
                        boolean changed5 = composer2.changed(channelBrowserItem2);
                        Object remembered5 = composer2.rememberedValue();
                        if (changed5 || remembered5 == empty) {
                            remembered5 = new ProfileStateSetter(channelBrowserItem2, mutableState2, 1);
                            composer2.updateRememberedValue(remembered5);
                        }
                        NoArgFunction function05 = (NoArgFunction) remembered5;
                        composer2.end(false);
                        // The recent-live: prefix keeps these cache entries apart from the
                        // favorites row when the same channel appears in both.
                        CacheRef cacheRef2 = HomeScreenKt.getOrCreateEntry(HashUtil.concat("recent-live:", channelBrowserItem2.channel.getGroupId()), map);
                        composer2.startReplaceGroup(1643395779);
                        boolean changed6 = composer2.changedInstance(homeViewModel) | composer2.changed(channelBrowserItem2);
                        Object remembered6 = composer2.rememberedValue();
                        if (changed6 || remembered6 == empty) {
                            remembered6 = new LiveGroupKeyTask(homeViewModel, channelBrowserItem2, 1);
                            composer2.updateRememberedValue(remembered6);
                        }
                        NoArgFunction function06 = (NoArgFunction) remembered6;
                        composer2.end(false);
                        HomeScreenKt.focusableCard(channelBrowserItem2, homeProgramInfo2, function04, function05, cacheRef2, function06, composer2, 0);
                    }
                    composer2.end(false);
                    // Closes the node for the recent row, matching startReusableNode above.
                    composer2.end(true);
                }
                else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            // Reached for kind 2 and for any other value outside 0 and 1; walks regionalChannels
            // and regionalPrograms with kind 2 callbacks.
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.isSkipping()) {
                    Arrangement arrangement3 = ArrangementCompanion.defaultArrangement;
                    MeasurePolicy measurePolicy3 = BoxLayout.measurePolicy(new SpacedArrangement(4), Alignment.top, composer3, 6);
                    int keyHash3 = composer3.compoundKeyHash;
                    CompositionContext compositionContext3 = composer3.currentLocalMap();
                    Modifier modifier3 = BoxKt.materialize(composer3, modifierCompanion);
                    LayoutNodeFactory layoutNodeFactory3 = ComposeNodeFunctionsKt.nodeFactory;
                    composer3.startReusableNode();
                    if (composer3.inserting) {
                        composer3.createNode(layoutNodeFactory3);
                    }
                    else {
                        composer3.useNode();
                    }
                    ComposerUtils.set(composer3, ComposeNodeFunctionsKt.setMeasurePolicy, measurePolicy3);
                    ComposerUtils.set(composer3, ComposeNodeFunctionsKt.setCompositionContext, compositionContext3);
                    ComposeNodeSetter composeNodeSetter3 = ComposeNodeFunctionsKt.setCompositeKeyHash;
                    if (composer3.inserting || !Intrinsics.areEqual(composer3.rememberedValue(), Integer.valueOf(keyHash3))) {
                        PlayBillingHelpers.setAndBind(keyHash3, composer3, keyHash3, composeNodeSetter3);
                    }
                    ComposerUtils.set(composer3, ComposeNodeFunctionsKt.setModifier, modifier3);
                    composer3.startReplaceGroup(273646605);
                    Iterator it3 = ((HomeUiState) mutableState.getValue()).regionalChannels.iterator();
                    while (it3.hasNext()) {
                        ChannelBrowserItem channelBrowserItem3 = (ChannelBrowserItem) it3.next();
                        HomeProgramInfo homeProgramInfo3 = (HomeProgramInfo) ((HomeUiState) mutableState.getValue()).regionalPrograms.get(channelBrowserItem3.channel.getGroupId());
                        composer3.startReplaceGroup(-969937679);
                        boolean changed7 = composer3.changed(twoArgFunction) | composer3.changed(channelBrowserItem3) | composer3.changed(mutableState);
                        Object remembered7 = composer3.rememberedValue();
                        if (changed7 || remembered7 == empty) {
                            remembered7 = new CollectTitlesAction(twoArgFunction, channelBrowserItem3, mutableState, 2);
                            composer3.updateRememberedValue(remembered7);
                        }
                        NoArgFunction function07 = (NoArgFunction) remembered7;
                        composer3.end(false);
                        composer3.startReplaceGroup(-969933405);
                        boolean changed8 = composer3.changed(channelBrowserItem3);
                        Object remembered8 = composer3.rememberedValue();
                        if (changed8 || remembered8 == empty) {
                            remembered8 = new ProfileStateSetter(channelBrowserItem3, mutableState2, 2);
                            composer3.updateRememberedValue(remembered8);
                        }
                        NoArgFunction function08 = (NoArgFunction) remembered8;
                        composer3.end(false);
                        // The region-live: prefix gives the regional row its own cache entries.
                        CacheRef cacheRef3 = HomeScreenKt.getOrCreateEntry(HashUtil.concat("region-live:", channelBrowserItem3.channel.getGroupId()), map);
                        composer3.startReplaceGroup(-969927164);
                        boolean changed9 = composer3.changedInstance(homeViewModel) | composer3.changed(channelBrowserItem3);
                        Object remembered9 = composer3.rememberedValue();
                        if (changed9 || remembered9 == empty) {
                            remembered9 = new LiveGroupKeyTask(homeViewModel, channelBrowserItem3, 2);
                            composer3.updateRememberedValue(remembered9);
                        }
                        NoArgFunction function09 = (NoArgFunction) remembered9;
                        composer3.end(false);
                        HomeScreenKt.focusableCard(channelBrowserItem3, homeProgramInfo3, function07, function08, cacheRef3, function09, composer3, 0);
                    }
                    composer3.end(false);
                    // Closes the regional node; as in the other cases the loop group must end
                    // first.
                    composer3.end(true);
                }
                else {
                    composer3.skipToGroupEnd();
                }
                return unit;
        }
    }
}
