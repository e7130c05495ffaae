/*
 * Renders the channel browser inside a BoxWithConstraints scope. e measures the available width
 * and, when it is at least 760, emits a preview panel with a divider. It then emits a row holding
 * the category pane, a pane divider and the channel pane. The constructor captures every state
 * holder, callback and list the layout reads, and e reads them again on every composition. Each
 * callback passed down is cached in the composer's slot and rebuilt only when one of its listed
 * inputs reports a change, or when the slot still holds the empty marker. Loading and empty-list
 * texts are derived from sync, loading and selection state just before the channel pane is
 * emitted.
 */
package app.ui.channels;

import androidx.compose.foundation.layout.FillElement;
import com.syrora.data.db.model.ChannelBrowserItem;
import app.lineup.CategoryNavigationAction;
import app.player.PlayerManager;
import app.settings2.ReferenceAdapter;
import app.sync2.SyncState;
import app.ui.channels.SafeInvokeAction;
import app.ui.library.ChannelActions;
import app.ui.library.StateSetter;
import app.ui.library.TwoStateAction;
import app.ui.library.ViewModelAction;
import app.ui.theme.AppColors;
import app.vod.ResetStateAction;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements the three-argument X4.f_2, so e receives the box scope, the composer and a change
 * bitmask as plain Objects and casts them itself.
 */
public final class ChannelListContent implements X4.f_2 {
    public final PlayerManager scope;

    public final boolean enabled;

    public final N.b0_2 categoryLoading;

    public final N.b0_2 searchQuery;

    public final N.b0_2 selectedGroup;

    public final N.b0_2 channels;

    public final String playlistId;

    public final N.b0_2 sortKey;

    public final N.b0_2 favorites;

    public final ChannelListViewModel viewModel;

    public final X4.f_2 onSelect;

    public final X4.e_2 onAction;

    public final X4.f_2 onRefresh;

    public final Long selectedCategoryId;

    public final j5.z_2 repository;

    public final e0.p_2 listState;

    public final N.b0_2 isVisible;

    public final N.b0_2 categories;

    public final N.b0_2 selectedChannel;

    public final N.b0_2 groupMap;

    public final N.b0_2 pageState;

    public final e0.p_2 detailsState;

    public final e0.p_2 gridState;

    public final N.b0_2 categoryRows;

    public final N.b0_2 playlistSelection;

    public final List rows;

    public final List playlistIds;

    public final N.b0_2 favoriteIds;

    public final N.b0_2 hiddenIds;

    public final e0.p_2 scrollA;

    public final N.b0_2 titleState;

    public final e0.p_2 scrollB;

    public final e0.p_2 scrollC;

    public final X4.a_2 onClose;

    public final N.b0_2 loadingState;

    public final N.b0_2 categoryMap;

    public final N.b0_2 onEditState;

    public final e0.p_2 detailState;

    public final N.b0_2 selectionA;

    public final N.b0_2 errorState;

    public final N.b0_2 isLoadingChannels;

    /**
     * Stores each argument as given, with no checks. The state holders are read only when e runs,
     * so the same instance draws whatever they hold at that time.
     */
    public ChannelListContent(PlayerManager scope, boolean enabled, N.b0_2 categoryLoading, N.b0_2 searchQuery, N.b0_2 selectedGroup, N.b0_2 channels, String playlistId, N.b0_2 sortKey, N.b0_2 favorites, ChannelListViewModel viewModel, X4.f_2 onSelect, X4.e_2 onAction, X4.f_2 onRefresh, Long selectedCategoryId, j5.z_2 repository, e0.p_2 listState, N.b0_2 isVisible, N.b0_2 categories, N.b0_2 selectedChannel, N.b0_2 groupMap, N.b0_2 pageState, e0.p_2 detailsState, e0.p_2 gridState, N.b0_2 categoryRows, N.b0_2 playlistSelection, List rows, List playlistIds, N.b0_2 favoriteIds, N.b0_2 hiddenIds, e0.p_2 scrollA, N.b0_2 titleState, e0.p_2 scrollB, e0.p_2 scrollC, X4.a_2 onClose, N.b0_2 loadingState, N.b0_2 categoryMap, N.b0_2 onEditState, e0.p_2 detailState, N.b0_2 selectionA, N.b0_2 errorState, N.b0_2 isLoadingChannels) {
        this.scope = scope;
        this.enabled = enabled;
        this.categoryLoading = categoryLoading;
        this.searchQuery = searchQuery;
        this.selectedGroup = selectedGroup;
        this.channels = channels;
        this.playlistId = playlistId;
        this.sortKey = sortKey;
        this.favorites = favorites;
        this.viewModel = viewModel;
        this.onSelect = onSelect;
        this.onAction = onAction;
        this.onRefresh = onRefresh;
        this.selectedCategoryId = selectedCategoryId;
        this.repository = repository;
        this.listState = listState;
        this.isVisible = isVisible;
        this.categories = categories;
        this.selectedChannel = selectedChannel;
        this.groupMap = groupMap;
        this.pageState = pageState;
        this.detailsState = detailsState;
        this.gridState = gridState;
        this.categoryRows = categoryRows;
        this.playlistSelection = playlistSelection;
        this.rows = rows;
        this.playlistIds = playlistIds;
        this.favoriteIds = favoriteIds;
        this.hiddenIds = hiddenIds;
        this.scrollA = scrollA;
        this.titleState = titleState;
        this.scrollB = scrollB;
        this.scrollC = scrollC;
        this.onClose = onClose;
        this.loadingState = loadingState;
        this.categoryMap = categoryMap;
        this.onEditState = onEditState;
        this.detailState = detailState;
        this.selectionA = selectionA;
        this.errorState = errorState;
        this.isLoadingChannels = isLoadingChannels;
    }

    @Override
    public final Object e(Object o, Object o1, Object o2) {
        v.t_2 boxScope = (v.t_2) o;
        N.p_2 composer = (N.p_2) o1;
        int changed = ((Number) o2).intValue();
        Y4.k_2.f("$this$BoxWithConstraints", boxScope);
        // If bits 2 and 4 of changed are both clear, 4 or 2 is added depending on
        // composer.f(boxScope). The body is skipped only when the value masked with 0x13 is
        // exactly 18 and composer.B() is true. For example, changed 16 with composer.f false gives
        // 18, so skipping is possible; changed 0 with composer.f true gives 4, so the layout is
        // emitted.
        if ((((changed & 6) == 0 ? changed | (composer.f(boxScope) ? 4 : 2) : changed) & 0x13) == 18 && composer.B()) {
            composer.O();
        } else {
            // The width test and the pane width both use the maximum width from the constraints,
            // converted through density.n0, or positive infinity when the width is unbounded. An
            // unbounded box therefore always counts as wide, and its pane width is clamped to 280.
            long constraints = boxScope.b;
            boolean boundedWidth = T0.a_2.d(constraints);
            T0.b_2 density = boxScope.a;
            // The preview panel is only shown when the available width is at least 760
            int wide = Float.compare(boundedWidth ? density.n0(T0.a_2.h(constraints)) : Float.POSITIVE_INFINITY, 760) >= 0 ? 1 : 0;
            float maxWidth = T0.a_2.d(constraints) ? density.n0(T0.a_2.h(constraints)) : Float.POSITIVE_INFINITY;
            // Category pane takes 24% of the width, kept between 180 and 280
            T0.e_2 paneWidth = new T0.e_2(maxWidth * 0.24F);
            T0.e_2 minPaneWidth = new T0.e_2(180);
            T0.e_2 maxPaneWidth = new T0.e_2(280);
            // With the fixed bounds 180 and 280 this test is false, so the exception can only be
            // reached if minPaneWidth is set above maxPaneWidth.
            if (minPaneWidth.compareTo(maxPaneWidth) > 0) {
                throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maxPaneWidth
                        + " is less than minimum " + minPaneWidth + ".");
            }
            if (paneWidth.compareTo(minPaneWidth) < 0) {
                paneWidth = minPaneWidth;
            } else if (paneWidth.compareTo(maxPaneWidth) > 0) {
                paneWidth = maxPaneWidth;
            }
            Z.l_2 modifier = Z.l_2.a;
            FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
            // Emits the outer layout node. When composer.O_3 is set, a new node is created from
            // nodeFactory; otherwise the existing node is reused. Its measure policy, local map,
            // composite key and modifier are then applied in that order.
            v.w_2 measurePolicy = v.u_2.a(v.j_2.c, Z.b_2.o, composer, 0);
            int compositeKey = composer.P;
            N.m0_2 localMap = composer.m();
            Z.o_2 outerModifier = Z.a_2.d(composer, fillElement);
            y0.j_2.c.getClass();
            y0.n_2 nodeFactory = y0.i_2.b;
            composer.X();
            if (composer.O_3) {
                composer.l(nodeFactory);
            } else {
                composer.g0();
            }
            y0.h_2 setMeasurePolicy = y0.i_2.e;
            N.d_2.Z(composer, setMeasurePolicy, measurePolicy);
            y0.h_2 setLocalMap = y0.i_2.d;
            N.d_2.Z(composer, setLocalMap, localMap);
            y0.h_2 setCompositeKey = y0.i_2.f;
            // The composite key is written only while inserting, or when the value stored in the
            // slot differs from the current key.
            if (composer.O_3 || !Y4.k_2.a(composer.K(), compositeKey)) {
                Y0.a_2.w(compositeKey, composer, compositeKey, setCompositeKey);
            }
            y0.h_2 setModifier = y0.i_2.c;
            N.d_2.Z(composer, setModifier, outerModifier);
            // This group is closed by the composer.p(false) after the wide branch on both paths,
            // so the slots that follow sit in the same group whether or not the preview is
            // emitted.
            composer.T(1218115687);
            N.V_2 empty = N.l_2.a;
            N.b0_2 categoryLoading = this.categoryLoading;
            N.b0_2 searchQuery = this.searchQuery;
            N.b0_2 channels = this.channels;
            String playlistId = this.playlistId;
            N.b0_2 sortKey = this.sortKey;
            ChannelListViewModel viewModel = this.viewModel;
            N.b0_2 categories = this.categories;
            N.b0_2 categoryRows = this.categoryRows;
            PlayerManager scope = this.scope;
            N.b0_2 selectedGroup = this.selectedGroup;
            N.b0_2 favorites = this.favorites;
            X4.f_2 onSelect = this.onSelect;
            X4.e_2 onAction = this.onAction;
            Long selectedCategoryId = this.selectedCategoryId;
            j5.z_2 repository = this.repository;
            e0.p_2 listState = this.listState;
            N.b0_2 isVisible = this.isVisible;
            N.b0_2 selectedChannel = this.selectedChannel;
            N.U0_2 groupMap = this.groupMap;
            N.b0_2 pageState = this.pageState;
            e0.p_2 detailsState = this.detailsState;
            e0.p_2 gridState = this.gridState;
            // Only in the wide case are the four preview callbacks remembered and the preview plus
            // its divider emitted. When narrow, the group opened above is closed with nothing
            // inside it.
            if (wide != 0) {
                ChannelBrowserItem channelBrowserItem = (ChannelBrowserItem) selectedGroup.getValue();
                String query = (String) searchQuery.getValue();
                boolean visible = (Boolean) isVisible.getValue();
                composer.T(1218126743);
                // These flags decide whether ExpandPreviewAction is rebuilt. categories and
                // selectedChannel are passed to it but not compared, so a change to either of them
                // alone keeps the cached instance.
                boolean expandChanged = composer.f(categoryLoading) | composer.f(searchQuery) | composer.f(selectedGroup) | composer.f(channels) | composer.f(playlistId) | composer.f(sortKey) | composer.f(favorites) | composer.h(viewModel)
                        | composer.f(onSelect) | composer.f(onAction);
                Object expandAction = composer.K();
                if (expandChanged || expandAction == empty) {
                    expandAction = new ExpandPreviewAction(playlistId, viewModel, onSelect, onAction, categoryLoading, categories, searchQuery, selectedGroup, channels, sortKey, favorites, selectedChannel);
                    composer.d0(expandAction);
                }
                composer.p(false);
                X4.a_2 onExpand = (X4.a_2) expandAction;
                composer.T(1218129118);
                boolean playlistChanged = composer.f(playlistId);
                X4.f_2 onRefresh = this.onRefresh;
                boolean idsChanged = playlistChanged | composer.f(onRefresh) | composer.f(selectedCategoryId) | composer.f(channels) | composer.f(selectedGroup);
                Object idsAction = composer.K();
                if (idsChanged || idsAction == empty) {
                    // Rebuilt when the playlist id, the refresh callback, the selected category
                    // id, the channels or the selected group reports a change. The trailing 1 is
                    // passed through to CategoryIdsAction.
                    idsAction = new CategoryIdsAction(playlistId, onRefresh, selectedCategoryId, channels, selectedGroup, 1);
                    composer.d0(idsAction);
                }
                X4.a_2 onCategoryIds = (X4.a_2) idsAction;
                composer.p(false);
                ChannelBrowserItem selectedItem = (ChannelBrowserItem) selectedGroup.getValue();
                // Program info is looked up by the selected item's group id, boxed as a Long. The
                // result is null when nothing is selected or when the map has no entry for that
                // id.
                BrowserProgramInfo programInfo = selectedItem != null ? (BrowserProgramInfo) ((Map) groupMap.getValue()).get(Long.valueOf(selectedItem.group.getGroupId())) : null;
                composer.T(1218149528);
                boolean navigationChanged = composer.f(channels) | composer.h(repository) | composer.f(selectedGroup) | composer.h(viewModel);
                Object navigationAction = composer.K();
                if (navigationChanged || navigationAction == empty) {
                    // Variant 0 of NavigationAction. The pane further down builds variant 1 with
                    // the same arguments and the same change keys.
                    navigationAction = new NavigationAction(repository, channels, pageState, viewModel, selectedGroup, detailsState, gridState, categoryRows, 0);
                    composer.d0(navigationAction);
                }
                composer.p(false);
                X4.a_2 onNavigate = (X4.a_2) navigationAction;
                composer.T(1218151647);
                Object resetAction = composer.K();
                // Created only on the first composition, because no input is compared. Later
                // recompositions reuse the same TwoStateAction over pageState and categoryRows.
                if (resetAction == empty) {
                    resetAction = new TwoStateAction(pageState, categoryRows, 5);
                    composer.d0(resetAction);
                }
                X4.a_2 onReset = (X4.a_2) resetAction;
                composer.p(false);
                Z.o_2 previewModifier = androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.e(modifier, 1.0F),
                        230);
                boolean enabled = this.enabled;
                BrowserScreenKt.channelPreview(channelBrowserItem, scope, enabled, query, visible, onExpand, onCategoryIds, programInfo, onNavigate, onReset, listState, previewModifier, composer, 805306368, 54);
                // Draws a thin full-width strip in AppColors.divider, which separates the preview
                // from the row emitted below.
                v.o_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.e(modifier,
                        1.0F), 1), AppColors.divider, app.graphics2.L_2.a_3), composer, 6);
            }
            // Closes the group opened before the wide check, on both the wide and the narrow path.
            composer.p(false);
            // Emits the row node with the same create-or-reuse steps as the outer node. It reuses
            // nodeFactory and the four setters obtained above, but takes its own policy, local
            // map, key and modifier.
            Z.o_2 rowModifier = v.x_2.b(androidx.compose.foundation.layout.c_2.e(modifier, 1.0F), 1.0F);
            v.Q_2 rowPolicy = v.P_2.a(v.j_2.a, Z.b_2.m, composer, 0);
            int rowKey = composer.P;
            N.m0_2 rowLocalMap = composer.m();
            Z.o_2 rowMaterialized = Z.a_2.d(composer, rowModifier);
            composer.X();
            if (composer.O_3) {
                composer.l(nodeFactory);
            } else {
                composer.g0();
            }
            N.d_2.Z(composer, setMeasurePolicy, rowPolicy);
            N.d_2.Z(composer, setLocalMap, rowLocalMap);
            if (composer.O_3 || !Y4.k_2.a(composer.K(), rowKey)) {
                Y0.a_2.w(rowKey, composer, rowKey, setCompositeKey);
            }
            N.d_2.Z(composer, setModifier, rowMaterialized);
            List playlists = (List) loadingState.getValue();
            composer.T(1504886816);
            boolean viewModelChanged = composer.h(viewModel);
            Object selectPlaylist = composer.K();
            if (viewModelChanged || selectPlaylist == empty) {
                // Per its name and descriptor strings, this adapts viewModel's
                // selectPlaylist(String) as a callback. It is rebuilt only when viewModel changes.
                selectPlaylist = new ReferenceAdapter(1, viewModel, ChannelListViewModel.class, "selectPlaylist", "selectPlaylist(Ljava/lang/String;)V", 0, 29);
                composer.d0(selectPlaylist);
            }
            composer.p(false);
            X4.c_2 onSelectPlaylist = (X4.c_2) selectPlaylist;
            N.b0_2 playlistSelection = this.playlistSelection;
            // showPlaylists, collectionCategoryIds and categorySelected are all read from the
            // ChannelListUiState held in playlistSelection at this composition.
            boolean showPlaylists = ((ChannelListUiState) playlistSelection.getValue()).showPlaylists;
            composer.T(1504891661);
            boolean toggleChanged = composer.h(viewModel) | composer.f(playlistSelection);
            Object toggleAction = composer.K();
            if (toggleChanged || toggleAction == empty) {
                // Rebuilt when either viewModel or playlistSelection reports a change, since both
                // are captured by the toggle.
                toggleAction = new SafeInvokeAction(viewModel, 16, playlistSelection);
                composer.d0(toggleAction);
            }
            X4.a_2 onTogglePlaylists = (X4.a_2) toggleAction;
            composer.p(false);
            N.b0_2 favoriteIds = this.favoriteIds;
            Set favoriteIdSet = (Set) favoriteIds.getValue();
            N.b0_2 hiddenIds = this.hiddenIds;
            Set hiddenIdSet = (Set) hiddenIds.getValue();
            composer.T(1504903203);
            boolean favoritesChanged = composer.f(favoriteIds);
            Object favoritesSetter = composer.K();
            if (favoritesChanged || favoritesSetter == empty) {
                // The favourite and hidden setters share the StateSetter class and differ by the
                // codes 26 and 27. Each is keyed only on its own state holder.
                favoritesSetter = new StateSetter(favoriteIds, 26);
                composer.d0(favoritesSetter);
            }
            X4.c_2 onFavoriteIds = (X4.c_2) favoritesSetter;
            composer.p(false);
            composer.T(1504905700);
            boolean hiddenChanged = composer.f(hiddenIds);
            Object hiddenSetter = composer.K();
            if (hiddenChanged || hiddenSetter == empty) {
                hiddenSetter = new StateSetter(hiddenIds, 27);
                composer.d0(hiddenSetter);
            }
            X4.c_2 onHiddenIds = (X4.c_2) hiddenSetter;
            composer.p(false);
            Set collectionIds = ((ChannelListUiState) playlistSelection.getValue()).collectionCategoryIds;
            boolean categorySelected = ((ChannelListUiState) playlistSelection.getValue()).categorySelected;
            composer.T(1504915232);
            boolean selectCategoryChanged = composer.h(viewModel);
            Object selectCategory = composer.K();
            if (selectCategoryChanged || selectCategory == empty) {
                // Adapts viewModel's selectCategory(Long), as named in the descriptor strings,
                // into the category pane's selection callback. It is rebuilt only when viewModel
                // changes.
                selectCategory = new ParentalControlHandler(1, viewModel, ChannelListViewModel.class, "selectCategory", "selectCategory(Ljava/lang/Long;)V", 0, 0);
                composer.d0(selectCategory);
            }
            composer.p(false);
            X4.c_2 onSelectCategory = (X4.c_2) selectCategory;
            composer.T(1504917602);
            boolean leafChanged = composer.h(viewModel);
            Object leafSelector = composer.K();
            if (leafChanged || leafSelector == empty) {
                // Keyed only on viewModel. A different categoryMap holder alone keeps the cached
                // selector.
                leafSelector = new LeafCategorySelector(viewModel, categoryMap);
                composer.d0(leafSelector);
            }
            composer.p(false);
            X4.c_2 onLeafCategory = (X4.c_2) leafSelector;
            composer.T(1504920096);
            Object editSetter = composer.K();
            N.b0_2 onEditState = this.onEditState;
            // Both edit callbacks write onEditState, with codes 28 and 29. Each is created once
            // and never compared against inputs.
            if (editSetter == empty) {
                editSetter = new StateSetter(onEditState, 28);
                composer.d0(editSetter);
            }
            X4.c_2 onEditStart = (X4.c_2) editSetter;
            Object editClearer = C.o_2.f(composer, false, 1504925434);
            if (editClearer == empty) {
                editClearer = new StateSetter(onEditState, 29);
                composer.d0(editClearer);
            }
            X4.c_2 onEditEnd = (X4.c_2) editClearer;
            composer.p(false);
            N.b0_2 titleState = this.titleState;
            String title = (String) titleState.getValue();
            composer.T(1504935581);
            boolean actionsViewModelChanged = composer.h(viewModel);
            List playlistIds = this.playlistIds;
            boolean actionsChanged = actionsViewModelChanged | composer.h(playlistIds);
            Object channelActions = composer.K();
            if (actionsChanged || channelActions == empty) {
                // Rebuilt when viewModel or playlistIds changes. Both are checked with composer.h
                // rather than composer.f, as with the other object-typed keys here.
                channelActions = new ChannelActions(viewModel, 2, playlistIds);
                composer.d0(channelActions);
            }
            X4.e_2 onChannelAction = (X4.e_2) channelActions;
            composer.p(false);
            composer.T(1504941957);
            boolean titleChanged = composer.f(titleState);
            Object titleReset = composer.K();
            if (titleChanged || titleReset == empty) {
                // Keyed on titleState, so the reset callback always targets the holder whose value
                // supplied the title above.
                titleReset = new ResetStateAction(titleState, 8);
                composer.d0(titleReset);
            }
            X4.a_2 onResetTitle = (X4.a_2) titleReset;
            composer.p(false);
            // The category pane is told that channels exist whenever the current channel list has
            // at least one element, whatever is selected.
            boolean hasChannels = !((List) channels.getValue()).isEmpty();
            composer.T(1504955703);
            boolean paneNavigationChanged = composer.f(channels) | composer.h(repository) | composer.f(selectedGroup) | composer.h(viewModel);
            Object paneNavigation = composer.K();
            if (paneNavigationChanged || paneNavigation == empty) {
                paneNavigation = new NavigationAction(repository, channels, pageState, viewModel, selectedGroup, detailsState, gridState, categoryRows, 1);
                composer.d0(paneNavigation);
            }
            composer.p(false);
            X4.a_2 onPaneNavigate = (X4.a_2) paneNavigation;
            composer.T(1504957523);
            boolean channelSetChanged = composer.h(repository);
            Object channelSet = composer.K();
            if (channelSetChanged || channelSet == empty) {
                // Keyed only on repository. pageState, detailState and categoryRows are captured
                // but not compared.
                channelSet = new ChannelSetAction(repository, pageState, detailState, categoryRows);
                composer.d0(channelSet);
            }
            composer.p(false);
            X4.a_2 onChannelSet = (X4.a_2) channelSet;
            composer.T(1504959442);
            boolean playbackChanged = composer.h(repository) | composer.h(viewModel);
            Object playback = composer.K();
            e0.p_2 scrollB = this.scrollB;
            if (playbackChanged || playback == empty) {
                // Variant 0 of PlaybackItem uses scrollB; the channel pane later gets variant 1
                // built over detailsState. Both are keyed on repository and viewModel.
                playback = new PlaybackItem(repository, viewModel, scrollB, 0);
                composer.d0(playback);
            }
            X4.a_2 onPlayback = (X4.a_2) playback;
            Object categoryNavigation = C.o_2.f(composer, false, 1504970866);
            N.b0_2 selectionA = this.selectionA;
            if (categoryNavigation == empty) {
                // Variant 4 of CategoryNavigationAction, created once. The channel pane gets
                // variant 5 over the same three holders, also created once.
                categoryNavigation = new CategoryNavigationAction(selectionA, pageState, categoryRows, 4);
                composer.d0(categoryNavigation);
            }
            X4.a_2 onCategoryNavigate = (X4.a_2) categoryNavigation;
            composer.p(false);
            // The category pane's width is the clamped paneWidth value computed at the top, so it
            // stays between 180 and 280.
            Z.o_2 paneModifier = androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.p(modifier, paneWidth.d),
                    1.0F);
            List rows = this.rows;
            e0.p_2 scrollA = this.scrollA;
            w.x_2 categoryListState = viewModel.categoryListState;
            e0.p_2 scrollC = this.scrollC;
            X4.a_2 onClose = this.onClose;
            // The category pane receives playlistId twice, once next to the playlist picker and
            // once next to the navigation callbacks. It also receives the view model's own
            // categoryListState.
            BrowserScreenKt.categoryPane(playlists, playlistId, onSelectPlaylist, showPlaylists, onTogglePlaylists, rows, playlistIds, favoriteIdSet, hiddenIdSet, onFavoriteIds, onHiddenIds, selectedCategoryId, collectionIds, categorySelected, onSelectCategory, onLeafCategory, onEditStart, onEditEnd, title,
                    scrollA, onChannelAction, onResetTitle, categoryListState, scrollB, scrollC, hasChannels, playlistId, onPaneNavigate, onChannelSet, onPlayback, onClose, onCategoryNavigate, paneModifier, composer, 0, 819462144, 27648, 48);
            // Separates the category pane from the channel pane inside the row.
            BrowserScreenKt.paneDivider(0, composer);
            List channelList = (List) channels.getValue();
            ChannelBrowserItem selectedChannelItem = (ChannelBrowserItem) selectedGroup.getValue();
            boolean selectionActive = ((ChannelListUiState) playlistSelection.getValue()).categorySelected;
            N.U0_2 errorState = this.errorState;
            N.U0_2 isLoadingChannels = this.isLoadingChannels;
            // The loading indicator needs a selected category. Once one is selected, any of these
            // is enough: syncing, loading channels, or the category load flag. For example, a sync
            // running with no category selected gives false.
            boolean showLoading = selectionActive && (((SyncState) errorState.getValue()).isSyncing() || (Boolean) isLoadingChannels.getValue() || ((BrowserLoadState) categoryLoading.getValue()).loading);
            String loadingText;
            // The text is picked in priority order: category loading, then channel loading, then
            // the sync status message when g5.n_2.D0 returns false for it, and otherwise "Loading
            // channels...".
            if (((BrowserLoadState) categoryLoading.getValue()).loading) {
                loadingText = "Loading selected category...";
            } else {
                boolean loadingChannels = (Boolean) isLoadingChannels.getValue();
                loadingText = "Loading channels...";
                if (!loadingChannels) {
                    String statusMessage = ((SyncState) errorState.getValue()).getStatusMessage();
                    if (!g5.n_2.D0(statusMessage)) {
                        loadingText = statusMessage;
                    }
                }
            }
            boolean categoryLoadingNow = ((BrowserLoadState) categoryLoading.getValue()).loading;
            String emptyText;
            // Traced cases: with no category selected, the text is the selection prompt. For id -3
            // with an empty collection set, it is the long-press hint; for id -3 with a non-empty
            // set, it is the My Collection text. For id -4, it is the lineup text; any other id,
            // or null, gives the generic text.
            if (!((ChannelListUiState) playlistSelection.getValue()).categorySelected) {
                emptyText = "Select a category to display channels";
            } else {
                emptyText = selectedCategoryId == null || selectedCategoryId.longValue() != -3L || !((ChannelListUiState) playlistSelection.getValue()).collectionCategoryIds.isEmpty()
                        ? selectedCategoryId == null || selectedCategoryId.longValue() != -3L
                        ? selectedCategoryId == null || selectedCategoryId.longValue() != -4L ? "No channels in this category"
                        : "No saved regional channels. Set up your lineup in Settings > Live TV & Guide."
                        : "No channels in My Collection" : "Long-press a category to add it to My Collection";
            }
            Map groups = (Map) groupMap.getValue();
            // The channel pane takes the rest of the row's width and the full height, after the
            // fixed-width category pane and the divider.
            Z.o_2 channelPaneModifier = androidx.compose.foundation.layout.c_2.b(v.S_2.a(modifier, 1.0F), 1.0F);
            composer.T(1505051556);
            boolean detailPlaybackChanged = composer.h(repository) | composer.h(viewModel);
            Object detailPlayback = composer.K();
            if (detailPlaybackChanged || detailPlayback == empty) {
                detailPlayback = new PlaybackItem(repository, viewModel, detailsState, 1);
                composer.d0(detailPlayback);
            }
            X4.a_2 onDetailPlayback = (X4.a_2) detailPlayback;
            Object captionTrack = C.o_2.f(composer, false, 1505062049);
            if (captionTrack == empty) {
                // Created once over listState, with variant 0.
                captionTrack = new CaptionTrackItem(listState, 0);
                composer.d0(captionTrack);
            }
            X4.a_2 onCaptionTrack = (X4.a_2) captionTrack;
            composer.p(false);
            composer.T(1505067481);
            // The channel list callback is rebuilt on any of these changes. pageState, selectionA,
            // scrollB, scrollC and categoryRows are captured but not compared.
            boolean channelListChanged = composer.h(repository) | composer.h(rows) | composer.f(selectedCategoryId) | composer.f(hiddenIds) | composer.f(favoriteIds) | composer.h(playlistIds) | composer.h(viewModel) | composer.f(playlistSelection);
            Object channelListAction = composer.K();
            if (channelListChanged || channelListAction == empty) {
                channelListAction = new ChannelList(repository, pageState, selectionA, viewModel, rows, selectedCategoryId, hiddenIds, favoriteIds, playlistIds, scrollB, scrollC, playlistSelection, categoryRows, 1);
                composer.d0(channelListAction);
            }
            composer.p(false);
            X4.a_2 onChannelList = (X4.a_2) channelListAction;
            composer.T(1505069692);
            Object selectionNavigation = composer.K();
            if (selectionNavigation == empty) {
                selectionNavigation = new CategoryNavigationAction(selectionA, pageState, categoryRows, 5);
                composer.d0(selectionNavigation);
            }
            X4.a_2 onSelectionNavigate = (X4.a_2) selectionNavigation;
            composer.p(false);
            composer.T(1505076916);
            boolean viewModelActionChanged = composer.h(viewModel);
            Object viewModelAction = composer.K();
            if (viewModelActionChanged || viewModelAction == empty) {
                // Code 8 selects which ViewModelAction behaviour is bound to viewModel. It is
                // rebuilt only when viewModel changes.
                viewModelAction = new ViewModelAction(8, viewModel);
                composer.d0(viewModelAction);
            }
            X4.c_2 onViewModelAction = (X4.c_2) viewModelAction;
            composer.p(false);
            composer.T(1505082091);
            // The keys mirror those of the preview's ExpandPreviewAction, plus scope and
            // repository. categories, selectedChannel and isVisible are passed in but not
            // compared.
            boolean screenResetChanged = composer.f(searchQuery) | composer.f(categoryLoading) | composer.f(selectedGroup) | composer.f(channels) | composer.f(playlistId) | composer.f(sortKey) | composer.f(favorites) | composer.h(viewModel) | composer.f(onSelect)
                    | composer.f(onAction) | composer.h(scope) | composer.h(repository);
            Object screenReset = composer.K();
            if (screenResetChanged || screenReset == empty) {
                screenReset = new ScreenResetAction(viewModel, searchQuery, playlistId, onSelect, onAction, categoryLoading, categories, selectedGroup, channels, sortKey, favorites, selectedChannel, scope, repository, isVisible);
                composer.d0(screenReset);
            }
            X4.c_2 onScreenReset = (X4.c_2) screenReset;
            Object stateUpdater = C.o_2.f(composer, false, 1505099545);
            if (stateUpdater == empty) {
                // Created once over onEditState, with variant 0. It is the last callback cached
                // before the channel pane is emitted.
                stateUpdater = new StateUpdater(onEditState, 0);
                composer.d0(stateUpdater);
            }
            X4.c_2 onStateUpdate = (X4.c_2) stateUpdater;
            composer.p(false);
            BrowserScreenKt.channelPane(channelList, selectedChannelItem, groups, viewModel.channelListState, detailsState, gridState, showLoading, loadingText, categoryLoadingNow, emptyText, onDetailPlayback, onCaptionTrack, onChannelList, onSelectionNavigate, onViewModelAction, onScreenReset, onStateUpdate, channelPaneModifier, composer,
                    221184, 1575936);
            // The two composer.p(true) calls pair with the two composer.X() node starts, closing
            // the row node first and then the outer node.
            composer.p(true);
            composer.p(true);
        }
        // Both the skipped and the emitted path return this same value.
        return K4.A_2.a;
    }
}
