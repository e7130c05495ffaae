/*
 * Emits a game schedule screen into a Composer each time invoke2 runs. It builds a root column
 * holding a J0_2.d call, a title block with a coverage note, an optional update time and a clock,
 * then a filter bar, a NowPlayingPanel, an ActionBar and a list area whose content depends on the
 * TalbeMexUiState held in uiState. Every input arrives through the constructor as a final field.
 * Callbacks are cached in the composer's remembered slots and rebuilt only when the inputs they
 * capture report a change. Each node opened with startReusableNode is closed in reverse order
 * before Unit.INSTANCE is returned.
 */
package app.norberex;

import androidx.compose.foundation.layout.FillElement;

import app.billing.PlayBillingHelpers;
import app.ui.channels.SafeInvokeAction;

import com.google.android.gms.internal.play_billing.J0_2;

import core.Unit;
import coroutines.TaskScope;
import app.diagnostics.CrashReportKt;
import focus.CacheRef;
import focusactions.ContentFocusAction;
import app.functions.Function0;
import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;
import app.graphics.ButtonComponent;
import app.graphics.IconButton;
import app.graphics.TextComposable;
import lang.CallableRef;
import Y4.Intrinsics;
import layout.Arrangements;
import layout.BoxLayout;
import layout.BoxPolicies;
import layout.BoxPolicy;
import layout.ColumnLayout;
import layout.ColumnPolicy;
import layout.ColumnWeightScope;
import layout.ContentPadding;
import layout.HorizontalArrangementType;
import layout.InsetSides;
import layout.SpacedArrangement;
import layout.Spacers;
import layout.VerticalArrangementType;
import layout.WeightScope;
import app.lineup.SuspendActionRunner;
import lists.ChannelHolder;
import measure.GraphicsContext;
import node.NodeFactory;
import node.NodeSetter;
import node.NodeSetters;
import app.pin.Section;
import app.player.PlaybackPhase;
import app.player.PlaybackStartupTelemetry;
import app.player.PlayerManager;
import runtime.AccountState;
import runtime.AnimatedValue;
import runtime.Composer;
import runtime.EmptyValue;
import runtime.LocalsMap;
import runtime.NodeUpdater;
import runtime.ObservableState;
import runtime.RememberSentinel;
import app.search.EffectAction;
import app.settings.HashCombiner;
import app.settings2.TaskDispatcher;
import text.TypeStyle;
import ui.AlignmentValues;
import ui.HorizontalAlignment;
import ui.ModifierChain;
import ui.ModifierRoot;
import ui.ModifierTools;
import ui.VerticalAlignment;

import java.time.Instant;
import java.time.ZoneId;
import java.util.List;

/**
 * Acts as a two-argument function taking a Composer and an int of change flags, so the whole
 * screen is a single invoke2 call that a parent passes to its composer.
 */
public final class TalbeMexScreen implements TwoArgFunction {
    /**
     * These seven callbacks are only forwarded, in this order, to J0_2.d; nothing else here calls
     * them.
     */
    public final Function0 onPrimaryAction;
    public final Function0 onSecondaryAction;
    public final Function0 onFilterClick;
    public final Function0 onRefreshClick;
    public final Function0 onSettingsClick;
    public final Function0 onDismiss;
    public final Function0 onLoadMore;
    /**
     * scrollState also goes to J0_2.d and to the SafeInvokeAction built with argument 6.
     * focusRequester is captured by three remembered focus actions and is passed to FilterBar.
     */
    public final CacheRef scrollState;
    public final CacheRef focusRequester;
    /**
     * Must hold a TalbeMexUiState, since every read casts getValue() to that type; a different
     * value would throw ClassCastException during composition.
     */
    public final ObservableState uiState;
    public final List games;
    public final List leagues;
    public final AccountState searchQuery;
    public final AccountState selectedLeague;
    public final AccountState showOnlyLive;
    public final TaskScope filterState;
    /**
     * filteredGames decides between the "no match" message and the list, and is part of the key
     * for three cached actions; games is only forwarded to FilterBar.
     */
    public final List filteredGames;
    public final ChannelHolder lazyListState;
    public final int sportId;
    public final CacheRef filterFocus;
    public final CacheRef searchFocus;
    /**
     * navigator, overlayState and scheduleController feed NowPlayingPanel; overlayState and
     * scheduleController also go into the key and body of the list content.
     */
    public final GuideLoadState navigator;
    public final MatchedGameChannel overlayState;
    public final PlayerManager scheduleController;
    public final TalbeMexViewModel gamesViewModel;
    /**
     * Must hold a PlaybackStartupTelemetry, whose phase is read and handed to NowPlayingPanel.
     */
    public final ObservableState pagerState;
    public final CacheRef gridState;
    /**
     * These filter states, gameSelector and onGameClick are captured only by GameListContent and
     * are checked for change before it is rebuilt.
     */
    public final AccountState sportFilter;
    public final AccountState leagueFilter;
    public final AccountState dayFilter;
    public final GameFilterState gameSelector;
    public final TwoArgFunction onGameClick;
    /**
     * favorites and notifications go into GameListContent but are not checked for change, so
     * replacing them alone keeps the cached list content.
     */
    public final ObservableState favorites;
    public final ObservableState notifications;

    /**
     * Stores every reference as given with no null checks or copies, so the lists are read as they
     * stand at each composition.
     */
    public TalbeMexScreen(Function0 onPrimaryAction, Function0 onSecondaryAction, Function0 onFilterClick,
            Function0 onRefreshClick, Function0 onSettingsClick, Function0 onDismiss, Function0 onLoadMore,
            CacheRef scrollState, CacheRef focusRequester, ObservableState uiState, List games, List leagues,
            AccountState searchQuery, AccountState selectedLeague, AccountState showOnlyLive, TaskScope filterState,
            List filteredGames, ChannelHolder lazyListState, int sportId, CacheRef filterFocus, CacheRef searchFocus,
            GuideLoadState navigator, MatchedGameChannel overlayState, PlayerManager scheduleController,
            TalbeMexViewModel gamesViewModel, ObservableState pagerState, CacheRef gridState,
            AccountState sportFilter, AccountState leagueFilter, AccountState dayFilter, GameFilterState gameSelector,
            TwoArgFunction onGameClick, ObservableState favorites, ObservableState notifications) {
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.onFilterClick = onFilterClick;
        this.onRefreshClick = onRefreshClick;
        this.onSettingsClick = onSettingsClick;
        this.onDismiss = onDismiss;
        this.onLoadMore = onLoadMore;
        this.scrollState = scrollState;
        this.focusRequester = focusRequester;
        this.uiState = uiState;
        this.games = games;
        this.leagues = leagues;
        this.searchQuery = searchQuery;
        this.selectedLeague = selectedLeague;
        this.showOnlyLive = showOnlyLive;
        this.filterState = filterState;
        this.filteredGames = filteredGames;
        this.lazyListState = lazyListState;
        this.sportId = sportId;
        this.filterFocus = filterFocus;
        this.searchFocus = searchFocus;
        this.navigator = navigator;
        this.overlayState = overlayState;
        this.scheduleController = scheduleController;
        this.gamesViewModel = gamesViewModel;
        this.pagerState = pagerState;
        this.gridState = gridState;
        this.sportFilter = sportFilter;
        this.leagueFilter = leagueFilter;
        this.dayFilter = dayFilter;
        this.gameSelector = gameSelector;
        this.onGameClick = onGameClick;
        this.favorites = favorites;
        this.notifications = notifications;
    }

    @Override
    public final Object invoke2(Object composerArg, Object changedFlags) {
        Composer composer = (Composer) composerArg;
        // Nothing changed and the composer allows skipping
        if ((((Number) changedFlags).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ModifierRoot modifier = ModifierRoot.INSTANCE;
            FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
            // fillMaxSize is reused below as the modifier of the outer box, the filter column, the
            // list box and the list host, so changing it here changes all four.
            ModifierChain screenModifier = ModifierTools.withAttribute(fillMaxSize, new InsetSides(3));
            float screenPadding = 10;
            // paddedModifier comes from screenModifier and screenPadding, which is 10; it is the
            // only modifier given to the root column.
            ModifierChain paddedModifier = androidx.compose.foundation.layout.a_2.k(screenModifier, screenPadding);
            HorizontalArrangementType startArrangement = Arrangements.START;
            HorizontalAlignment topAlignment = AlignmentValues.TOP;
            // The last argument 0 is passed the same way to most measurePolicy calls here; the
            // header row and the error box pass 48 instead.
            ColumnPolicy rootPolicy = ColumnLayout.measurePolicy(startArrangement, topAlignment, composer, 0);
            int rootKeyHash = composer.compoundKeyHash;
            LocalsMap rootLocals = composer.currentLocals();
            ModifierChain rootModifier = ModifierTools.materialize(composer, paddedModifier);
            NodeFactory nodeFactory = NodeSetters.CONSTRUCTOR;
            // Emit the layout node and apply its properties
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            NodeUpdater.set(composer, setMeasurePolicy, rootPolicy);
            NodeSetter setLocals = NodeSetters.SET_LOCALS;
            NodeUpdater.set(composer, setLocals, rootLocals);
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            // The key hash is written only on insert or when the remembered value differs from
            // compoundKeyHash, so an unchanged position skips the write.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rootKeyHash)) {
                PlayBillingHelpers.setKeyHash(rootKeyHash, composer, rootKeyHash, setKeyHash);
            }
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            NodeUpdater.set(composer, setModifier, rootModifier);
            Section liveSection = Section.LIVE;
            // This group's remembered slot holds onFocusContent; it is built once with
            // focusRequester on the first pass, when the slot still holds RememberSentinel.EMPTY,
            // and is never rebuilt, so a new focusRequester alone does not replace it.
            composer.startGroup(-2086241568);
            Object focusAction = composer.rememberedValue();
            EmptyValue empty = RememberSentinel.EMPTY;
            CacheRef focusRequester = this.focusRequester;
            if (focusAction == empty) {
                focusAction = new SafeInvokeAction(focusRequester, 5);
                composer.updateRememberedValue(focusAction);
            }
            Function0 onFocusContent = (Function0) focusAction;
            composer.endGroup(false);
            CacheRef scrollState = this.scrollState;
            // Receives the LIVE section, the seven callbacks, scrollState and the cached focus
            // action; the trailing nulls and false leave the other parameters at whatever J0_2.d
            // uses for them.
            J0_2.d(liveSection, onPrimaryAction, onSecondaryAction, onFilterClick, onRefreshClick, onSettingsClick,
                    onDismiss, onLoadMore, scrollState, onFocusContent, null, null, null, null, null, null, false, null,
                    composer, 905969670, 0, 261120);
            float itemGap = 8;
            // The gap here is itemGap, 8; the same value is used again after the filter bar and
            // the NowPlayingPanel.
            Spacers.place(composer, androidx.compose.foundation.layout.c_2.p(modifier, itemGap));
            VerticalArrangementType topArrangement = Arrangements.TOP;
            VerticalAlignment startAlignment = AlignmentValues.START;
            // This outer box wraps the title block and the filter column and stays open until the
            // closing run near the end of the method.
            BoxPolicy columnPolicy = BoxLayout.measurePolicy(topArrangement, startAlignment, composer, 0);
            int columnKeyHash = composer.compoundKeyHash;
            LocalsMap columnLocals = composer.currentLocals();
            ModifierChain columnModifier = ModifierTools.materialize(composer, fillMaxSize);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composer, setLocals, columnLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                PlayBillingHelpers.setKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            NodeUpdater.set(composer, setModifier, columnModifier);
            // The header node holds the weighted title box; it is closed together with the title
            // box by the two endGroup(true) calls after the clock.
            ColumnPolicy headerPolicy = ColumnLayout.measurePolicy(startArrangement, AlignmentValues.CENTER_VERTICALLY,
                    composer, 48);
            int headerKeyHash = composer.compoundKeyHash;
            LocalsMap headerLocals = composer.currentLocals();
            ModifierChain headerModifier = ModifierTools.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, headerPolicy);
            NodeUpdater.set(composer, setLocals, headerLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), headerKeyHash)) {
                PlayBillingHelpers.setKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash);
            }
            NodeUpdater.set(composer, setModifier, headerModifier);
            // Only the title box gets weight 1.0F in the header; the clock text sits outside it in
            // the header node.
            ModifierChain titleWeight = WeightScope.weight(modifier, 1.0F);
            BoxPolicy titlePolicy = BoxLayout.measurePolicy(topArrangement, startAlignment, composer, 0);
            int titleKeyHash = composer.compoundKeyHash;
            LocalsMap titleLocals = composer.currentLocals();
            ModifierChain titleModifier = ModifierTools.materialize(composer, titleWeight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, titlePolicy);
            NodeUpdater.set(composer, setLocals, titleLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), titleKeyHash)) {
                PlayBillingHelpers.setKeyHash(titleKeyHash, composer, titleKeyHash, setKeyHash);
            }
            NodeUpdater.set(composer, setModifier, titleModifier);
            IconButton.Text("Game Night", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ButtonComponent.typography(composer).title, composer, 6, 0, 65534);
            ObservableState uiState = this.uiState;
            // Each false flag contributes an empty string, so only schedulesOnly, cached and
            // partial that are true add their suffix to the fixed source note.
            String coverage = PlayBillingHelpers.joinAll("TheSportsDB \u2022 Limited schedule/broadcast coverage",
                    ((TalbeMexUiState) uiState.getValue()).schedulesOnly ? " \u2022 Schedules only; scores delayed" : "",
                    ((TalbeMexUiState) uiState.getValue()).cached ? " \u2022 Cached data" : "",
                    ((TalbeMexUiState) uiState.getValue()).partial ? " \u2022 Partial coverage" : "");
            TypeStyle captionStyle = ButtonComponent.typography(composer).caption;
            IconButton.Text(coverage, null, ButtonComponent.colors(composer).secondaryText, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 0, 0, 65530);
            // The group keeps the slot layout the same whether or not the update line is shown.
            composer.startGroup(-975524865);
            // A zero or negative updatedAt means no timestamp, so the line is left out; a positive
            // value is read as epoch milliseconds in the device's default zone and formatted with
            // UPDATED_FORMAT.
            if (((TalbeMexUiState) uiState.getValue()).updatedAt > 0L) {
                IconButton.Text(PlayBillingHelpers.concat("Updated ",
                        Instant.ofEpochMilli(((TalbeMexUiState) uiState.getValue()).updatedAt)
                                .atZone(ZoneId.systemDefault()).format(GameScheduleScreensKt.UPDATED_FORMAT)),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ButtonComponent.typography(composer).caption, composer, 0, 0, 65534);
            }
            composer.endGroup(false);
            // The clock is computed from Instant.now() at composition time, so it shows the time
            // of the pass that produced it.
            String clock = Instant.now().atZone(ZoneId.systemDefault()).format(GameScheduleScreensKt.CLOCK_FORMAT);
            TypeStyle bodyStyle = ButtonComponent.typography(composer).body;
            IconButton.Text(clock, null, ButtonComponent.colors(composer).secondaryText, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530);
            // The first endGroup(true) closes the title box and the second closes the header node,
            // matching the two startReusableNode calls above in reverse.
            composer.endGroup(true);
            composer.endGroup(true);
            Spacers.place(composer, androidx.compose.foundation.layout.c_2.g(modifier, screenPadding));
            // The filter column stays open past the filter bar and also holds the content box, the
            // NowPlayingPanel, the ActionBar and the list area.
            ColumnPolicy filterPolicy = ColumnLayout.measurePolicy(startArrangement, topAlignment, composer, 0);
            int filterKeyHash = composer.compoundKeyHash;
            LocalsMap filterLocals = composer.currentLocals();
            ModifierChain filterModifier = ModifierTools.materialize(composer, fillMaxSize);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, filterPolicy);
            NodeUpdater.set(composer, setLocals, filterLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), filterKeyHash)) {
                PlayBillingHelpers.setKeyHash(filterKeyHash, composer, filterKeyHash, setKeyHash);
            }
            NodeUpdater.set(composer, setModifier, filterModifier);
            AccountState searchQuery = this.searchQuery;
            String query = (String) searchQuery.getValue();
            AccountState selectedLeague = this.selectedLeague;
            String league = (String) selectedLeague.getValue();
            AccountState showOnlyLive = this.showOnlyLive;
            // showOnlyLive must hold a non-null Boolean, because the value is unboxed into a
            // primitive here.
            boolean liveOnly = (Boolean) showOnlyLive.getValue();
            composer.startGroup(-1339785400);
            // A different searchQuery state object makes changed return true and forces a new
            // ItemClickHandler; otherwise the handler stored in this slot is reused.
            boolean queryChanged = composer.changed(searchQuery);
            Object queryAction = composer.rememberedValue();
            if (queryChanged || queryAction == empty) {
                queryAction = new ItemClickHandler(searchQuery, 0);
                composer.updateRememberedValue(queryAction);
            }
            OneArgFunction onQueryChange = (OneArgFunction) queryAction;
            composer.endGroup(false);
            composer.startGroup(-1339783511);
            boolean leagueChanged = composer.changed(selectedLeague);
            Object leagueAction = composer.rememberedValue();
            if (leagueChanged || leagueAction == empty) {
                leagueAction = new ItemClickHandler(selectedLeague, 1);
                composer.updateRememberedValue(leagueAction);
            }
            OneArgFunction onLeagueChange = (OneArgFunction) leagueAction;
            composer.endGroup(false);
            composer.startGroup(-1339781390);
            boolean liveChanged = composer.changed(showOnlyLive);
            Object liveAction = composer.rememberedValue();
            if (liveChanged || liveAction == empty) {
                // The live toggle is rebuilt only when showOnlyLive changes; the argument 11
                // selects the variant of TaskDispatcher.
                liveAction = new TaskDispatcher(11, showOnlyLive);
                composer.updateRememberedValue(liveAction);
            }
            Function0 onToggleLive = (Function0) liveAction;
            // HashCombiner.restartGroup supplies the value compared with the empty sentinel below;
            // the scroll action built from scrollState is made once and then reused from that
            // slot.
            Object scrollAction = HashCombiner.restartGroup(composer, false, -1339779113);
            if (scrollAction == empty) {
                scrollAction = new SafeInvokeAction(scrollState, 6);
                composer.updateRememberedValue(scrollAction);
            }
            Function0 onScrollAction = (Function0) scrollAction;
            composer.endGroup(false);
            composer.startGroup(-1339776673);
            TaskScope filterState = this.filterState;
            boolean scopeChanged = composer.changedInstance(filterState);
            List filteredGames = this.filteredGames;
            // Using | rather than || evaluates every changed call on each pass, so the sequence of
            // calls stays the same whether or not an earlier input changed.
            boolean gamesChanged = scopeChanged | composer.changedInstance(filteredGames) | composer.changed(uiState);
            ChannelHolder lazyListState = this.lazyListState;
            boolean listChanged = gamesChanged | composer.changed(lazyListState);
            int sportId = this.sportId;
            boolean moveChanged = listChanged | composer.changedInt(sportId);
            Object moveAction = composer.rememberedValue();
            CacheRef filterFocus = this.filterFocus;
            CacheRef searchFocus = this.searchFocus;
            // The move action is rebuilt when filterState, filteredGames, uiState, lazyListState
            // or sportId changes; filterFocus and searchFocus are captured but not checked, so
            // replacing only them keeps the old action.
            if (moveChanged || moveAction == empty) {
                moveAction = new MoveToGamesAction(filterState, filteredGames, lazyListState, sportId, filterFocus,
                        searchFocus, uiState);
                composer.updateRememberedValue(moveAction);
            }
            CallableRef moveReference = (CallableRef) moveAction;
            composer.endGroup(false);
            // MoveToGamesAction must be both a CallableRef and a Function0, since the stored value
            // is cast to each in turn.
            Function0 onMoveToGames = (Function0) moveReference;
            // FilterBar receives the values read above instead of the states; changes flow back
            // only through the five callbacks.
            GameScheduleScreensKt.FilterBar(games, query, leagues, league, liveOnly, focusRequester, onQueryChange,
                    onLeagueChange, onToggleLive, onScrollAction, onMoveToGames, composer, 805502976, 0);
            Spacers.place(composer, androidx.compose.foundation.layout.c_2.p(modifier, itemGap));
            ModifierChain contentModifier = androidx.compose.foundation.layout.c_2.b(WeightScope.weight(modifier, 1.0F),
                    1.0F);
            composer.startGroup(-1339770250);
            Object contentFocus = composer.rememberedValue();
            if (contentFocus == empty) {
                // Built once with focusRequester and argument 4; the ActionBar's focus action
                // below uses the same requester with argument 5 in its own slot.
                contentFocus = new ContentFocusAction(focusRequester, 4);
                composer.updateRememberedValue(contentFocus);
            }
            OneArgFunction onContentFocus = (OneArgFunction) contentFocus;
            composer.endGroup(false);
            // The content box gets its modifier from contentModifier together with onContentFocus,
            // so focus events inside this box reach that cached action.
            ModifierChain focusedContent = androidx.compose.ui.focus.a_2.a(contentModifier, onContentFocus);
            BoxPolicy contentPolicy = BoxLayout.measurePolicy(topArrangement, startAlignment, composer, 0);
            int contentKeyHash = composer.compoundKeyHash;
            LocalsMap contentLocals = composer.currentLocals();
            ModifierChain contentNodeModifier = ModifierTools.materialize(composer, focusedContent);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, contentPolicy);
            NodeUpdater.set(composer, setLocals, contentLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), contentKeyHash)) {
                PlayBillingHelpers.setKeyHash(contentKeyHash, composer, contentKeyHash, setKeyHash);
            }
            NodeUpdater.set(composer, setModifier, contentNodeModifier);
            // The phase is read during composition; NowPlayingPanel gets only the phase, not the
            // telemetry object.
            PlaybackPhase playbackPhase = ((PlaybackStartupTelemetry) pagerState.getValue()).phase;
            // The panel modifier comes from modifier with the values 1.0F and 142 applied.
            ModifierChain panelModifier = androidx.compose.foundation.layout.c_2
                    .g(androidx.compose.foundation.layout.c_2.e(modifier, 1.0F), 142);
            // player is the same object as scheduleController and is checked again below when
            // deciding whether to rebuild the list content.
            PlayerManager player = scheduleController;
            GuideLoadState navigator = this.navigator;
            MatchedGameChannel overlayState = this.overlayState;
            GameScheduleScreensKt.NowPlayingPanel(navigator, overlayState, player, playbackPhase, panelModifier,
                    composer, 24576);
            Spacers.place(composer, androidx.compose.foundation.layout.c_2.g(modifier, itemGap));
            composer.startGroup(-975456637);
            TalbeMexViewModel viewModel = gamesViewModel;
            boolean viewModelChanged = composer.changedInstance(viewModel);
            Object refreshAction = composer.rememberedValue();
            // The refresh runner is rebuilt only when the view model instance changes; it refers
            // to TalbeMexViewModel.refresh by name and signature.
            if (viewModelChanged || refreshAction == empty) {
                refreshAction = new SuspendActionRunner(0, viewModel, TalbeMexViewModel.class, "refresh", "refresh()V",
                        0, 28);
                composer.updateRememberedValue(refreshAction);
            }
            CallableRef refreshReference = (CallableRef) refreshAction;
            composer.endGroup(false);
            Function0 onRefresh = (Function0) refreshReference;
            composer.startGroup(-975454198);
            // gridState is captured by EffectAction but not checked, so a new gridState alone
            // keeps the cached effect.
            boolean effectChanged = composer.changedInstance(filteredGames) | composer.changed(uiState)
                    | composer.changedInstance(filterState) | composer.changed(lazyListState);
            Object effectAction = composer.rememberedValue();
            CacheRef gridState = this.gridState;
            if (effectChanged || effectAction == empty) {
                effectAction = new EffectAction(filteredGames, filterState, uiState, lazyListState, gridState);
                composer.updateRememberedValue(effectAction);
            }
            Function0 onEffect = (Function0) effectAction;
            composer.endGroup(false);
            // searchFocus is applied to the ActionBar's modifier, and onActionFocus is added on
            // top of it in the ActionBar call.
            ModifierChain actionModifier = androidx.compose.ui.focus.a_2
                    .b(androidx.compose.foundation.layout.c_2.e(modifier, 1.0F), searchFocus);
            composer.startGroup(-975432587);
            Object actionFocus = composer.rememberedValue();
            if (actionFocus == empty) {
                actionFocus = new ContentFocusAction(focusRequester, 5);
                composer.updateRememberedValue(actionFocus);
            }
            OneArgFunction onActionFocus = (OneArgFunction) actionFocus;
            composer.endGroup(false);
            GameScheduleScreensKt.ActionBar(onRefresh, onEffect,
                    androidx.compose.ui.focus.a_2.a(actionModifier, onActionFocus), composer, 0);
            // listGap, 6, sets the spacer before the list area, the padding on the match status
            // line and the spacing between list items.
            float listGap = 6;
            Spacers.place(composer, androidx.compose.foundation.layout.c_2.g(modifier, listGap));
            ModifierChain listArea = androidx.compose.foundation.layout.c_2.e(ColumnWeightScope.weight(modifier, 1.0F),
                    1.0F);
            // Unlike the other boxes, the list area's policy comes from BoxPolicies.forAlignment
            // with TOP_START.
            GraphicsContext listAreaPolicy = BoxPolicies.forAlignment(AlignmentValues.TOP_START, false);
            int listAreaKeyHash = composer.compoundKeyHash;
            LocalsMap listAreaLocals = composer.currentLocals();
            ModifierChain listAreaModifier = ModifierTools.materialize(composer, listArea);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, listAreaPolicy);
            NodeUpdater.set(composer, setLocals, listAreaLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), listAreaKeyHash)) {
                PlayBillingHelpers.setKeyHash(listAreaKeyHash, composer, listAreaKeyHash, setKeyHash);
            }
            NodeUpdater.set(composer, setModifier, listAreaModifier);
            // boxScope is used only by the error branch, to center the error box in this area.
            androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
            // Cases are tested in order: disabled, loading with no games, error with no games,
            // then the rest. With loading true and five games already present, the loading and
            // error cases are passed over and the list still shows.
            if (!((TalbeMexUiState) uiState.getValue()).enabled) {
                // Each branch opens its own group key, so switching branches gives the composer a
                // distinct group in this position.
                composer.startGroup(-1246402953);
                GameScheduleScreensKt.CenteredMessage("Game Night is disabled. Enable it in Settings.", composer, 54);
                composer.endGroup(false);
            } else if (((TalbeMexUiState) uiState.getValue()).loading
                    && ((TalbeMexUiState) uiState.getValue()).games.isEmpty()) {
                composer.startGroup(-1246398366);
                GameScheduleScreensKt.LoadingState(6, composer);
                composer.endGroup(false);
            } else if (((TalbeMexUiState) uiState.getValue()).error != null
                    && ((TalbeMexUiState) uiState.getValue()).games.isEmpty()) {
                composer.startGroup(-1246394767);
                // The error box is centered through boxScope and lays its three children out with
                // CENTER_HORIZONTALLY.
                ModifierChain errorArea = boxScope.a(modifier, AlignmentValues.CENTER);
                BoxPolicy errorPolicy = BoxLayout.measurePolicy(topArrangement, AlignmentValues.CENTER_HORIZONTALLY,
                        composer, 48);
                int errorKeyHash = composer.compoundKeyHash;
                LocalsMap errorLocals = composer.currentLocals();
                ModifierChain errorModifier = ModifierTools.materialize(composer, errorArea);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setMeasurePolicy, errorPolicy);
                NodeUpdater.set(composer, setLocals, errorLocals);
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), errorKeyHash)) {
                    PlayBillingHelpers.setKeyHash(errorKeyHash, composer, errorKeyHash, setKeyHash);
                }
                NodeUpdater.set(composer, setModifier, errorModifier);
                IconButton.Text("Couldn't load today's games.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, ButtonComponent.typography(composer).headline, composer, 6, 0, 65534);
                // The error is read again from uiState; a null read yields an empty string instead
                // of passing null to Text.
                String error = ((TalbeMexUiState) uiState.getValue()).error;
                IconButton.Text(error == null ? "" : error, null, ButtonComponent.colors(composer).secondaryText, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                composer.startGroup(-1941493215);
                // The retry runner sits in its own slot, separate from the ActionBar's refresh
                // runner, and is likewise rebuilt only when the view model instance changes.
                boolean retryChanged = composer.changedInstance(viewModel);
                Object retryAction = composer.rememberedValue();
                if (retryChanged || retryAction == empty) {
                    retryAction = new SuspendActionRunner(0, viewModel, TalbeMexViewModel.class, "refresh",
                            "refresh()V", 0, 29);
                    composer.updateRememberedValue(retryAction);
                }
                CallableRef retryReference = (CallableRef) retryAction;
                composer.endGroup(false);
                ButtonComponent.Button((Function0) retryReference, null, false, null, null, null, null, null, null,
                        ComposableLambdas.retryContent, composer, 805306368, 510);
                // endGroup(true) closes the error box node and the following endGroup(false)
                // closes this branch's group.
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                AnimatedValue stateValue = uiState;
                // An empty games list means nothing came back at all, while an empty filteredGames
                // means the filters removed everything; with 12 games and 0 filtered, the second
                // message is shown.
                if (((TalbeMexUiState) stateValue.getValue()).games.isEmpty()) {
                    composer.startGroup(-1246376009);
                    GameScheduleScreensKt.CenteredMessage(
                            "No games returned for the supported leagues today. Coverage may be incomplete.", composer,
                            54);
                    composer.endGroup(false);
                } else if (filteredGames.isEmpty()) {
                    composer.startGroup(-1246370938);
                    GameScheduleScreensKt.CenteredMessage("No games match these filters.", composer, 54);
                    composer.endGroup(false);
                } else {
                    composer.startGroup(-1246364042);
                    BoxPolicy listPolicy = BoxLayout.measurePolicy(topArrangement, startAlignment, composer, 0);
                    int listKeyHash = composer.compoundKeyHash;
                    LocalsMap listLocals = composer.currentLocals();
                    ModifierChain listModifier = ModifierTools.materialize(composer, fillMaxSize);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, setMeasurePolicy, listPolicy);
                    NodeUpdater.set(composer, setLocals, listLocals);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), listKeyHash)) {
                        PlayBillingHelpers.setKeyHash(listKeyHash, composer, listKeyHash, setKeyHash);
                    }
                    NodeUpdater.set(composer, setModifier, listModifier);
                    composer.startGroup(-1941478229);
                    // While matchingChannels is set, a progress bar and a status line built from
                    // matchedCount and the total number of games sit above the list; the group
                    // keeps slots stable when they are absent.
                    if (((TalbeMexUiState) stateValue.getValue()).matchingChannels) {
                        TextComposable.ProgressBar(androidx.compose.foundation.layout.c_2.e(modifier, 1.0F), 0L, 0L, 0,
                                0.0F, composer, 6);
                        String matchStatus = HashCombiner.formatCount(
                                ((TalbeMexUiState) stateValue.getValue()).matchedCount,
                                ((TalbeMexUiState) stateValue.getValue()).games.size(),
                                "Games are ready \u2022 matching your channels ", "/");
                        TypeStyle labelStyle = ButtonComponent.typography(composer).label;
                        long statusColor = ButtonComponent.colors(composer).secondaryText;
                        IconButton.Text(matchStatus, androidx.compose.foundation.layout.a_2.m(modifier, 0.0F, listGap, 1),
                                statusColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle,
                                composer, 48, 0, 65528);
                    }
                    composer.endGroup(false);
                    SpacedArrangement itemSpacing = new SpacedArrangement(listGap);
                    // The list gets a ContentPadding built from 18 and SpacedArrangement of
                    // listGap between items.
                    ContentPadding listPadding = androidx.compose.foundation.layout.a_2.c(18);
                    composer.startGroup(-1941442383);
                    boolean filteredChanged = composer.changedInstance(filteredGames);
                    AccountState sportFilter = this.sportFilter;
                    boolean sportChanged = filteredChanged | composer.changed(sportFilter) | composer.changed(overlayState);
                    AccountState leagueFilter = this.leagueFilter;
                    boolean leagueFilterChanged = sportChanged | composer.changed(leagueFilter);
                    AccountState dayFilter = this.dayFilter;
                    boolean dayChanged = leagueFilterChanged | composer.changed(dayFilter)
                            | composer.changedInstance(player);
                    GameFilterState gameSelector = this.gameSelector;
                    boolean selectorChanged = dayChanged | composer.changed(gameSelector);
                    TwoArgFunction onGameClick = this.onGameClick;
                    // GameListContent is rebuilt when filteredGames, sportFilter, overlayState,
                    // leagueFilter, dayFilter, player, gameSelector, onGameClick or sportId
                    // changes; the focus refs, gridState, favorites and notifications are not
                    // checked.
                    boolean contentChanged = selectorChanged | composer.changed(onGameClick)
                            | composer.changedInt(sportId);
                    Object listContent = composer.rememberedValue();
                    if (contentChanged || listContent == empty) {
                        listContent = new GameListContent(filteredGames, overlayState, leagueFilter, sportFilter,
                                dayFilter, player, gameSelector, onGameClick, gridState, sportId, filterFocus,
                                favorites, notifications, searchFocus);
                        composer.updateRememberedValue(listContent);
                    }
                    OneArgFunction listBody = (OneArgFunction) listContent;
                    composer.endGroup(false);
                    // The host receives lazyListState, so list position follows that state object;
                    // listBody is passed as the item content.
                    CrashReportKt.ModalBottomSheetHost(fillMaxSize, lazyListState, listPadding, false, itemSpacing, null,
                            null, false, listBody, composer, 24966, 232);
                    composer.endGroup(true);
                    composer.endGroup(false);
                }
            }
            // These five calls close, in reverse order of opening, the list area box, the content
            // box, the filter column, the outer box and the root column.
            composer.endGroup(true);
            composer.endGroup(true);
            composer.endGroup(true);
            composer.endGroup(true);
            composer.endGroup(true);
        }
        return Unit.INSTANCE;
    }
}
