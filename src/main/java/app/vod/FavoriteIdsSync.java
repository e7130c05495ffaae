/*
 * Suspend block that takes a playlist id. f hands the id to n, which stores it in L$0 on a new
 * instance, and then runs p. p writes that playlist's ids from playlistRepo.getFavoriteIds into
 * the view model's _filterState. If the selected tab is FAVORITES, p rebuilds a VodQuery from the
 * updated state and passes it to VodTitlesViewModel.loadVodTitles.
 */
package app.vod;

import java.util.Set;

/** Refreshes the favorite ids for a playlist and reloads titles when the favorites tab is shown. */
public final class FavoriteIdsSync extends Q4.i_2 implements X4.e_2 {
    public Object L$0;
    public final VodTitlesViewModel viewModel;

    public FavoriteIdsSync(VodTitlesViewModel vodTitlesViewModel, O4.d_2 $completion) {
        super(2, $completion);
        this.viewModel = vodTitlesViewModel;
    }

    @Override
    public final Object f(Object obj, Object continuation) {
        String playlistId = (String) obj;
        FavoriteIdsSync sync = (FavoriteIdsSync) n((O4.d_2) continuation, playlistId);
        K4.A_2 unit = K4.A_2.a;
        sync.p(unit);
        return unit;
    }

    @Override
    public final O4.d_2 n(O4.d_2 continuation, Object obj) {
        FavoriteIdsSync $this$invokeSuspend = new FavoriteIdsSync(this.viewModel, continuation);
        $this$invokeSuspend.L$0 = obj;
        return $this$invokeSuspend;
    }

    @Override
    public final Object p(Object obj) {
        K4.a_2.e(obj);
        String pId = (String) this.L$0;
        m5.W_2 __this__update = this.viewModel._filterState;
        // Repeats until h returns true. Each pass reads the current value again and fetches the
        // ids again before it builds the replacement state.
        while (true) {
            Object prevValue = __this__update.getValue();
            VodUiState prev = (VodUiState) prevValue;
            Set ids = this.viewModel.playlistRepo.getFavoriteIds(pId);
            // Mask 1023 sets bits 1 through 512, so every field is kept from prev and only
            // vodFavoriteIds is taken from ids. The null and zero arguments are therefore ignored.
            if (__this__update.h(prevValue, VodUiState.copy$default(prev, null, null, null, null, null, false, null, 0, null, ids, 1023))) {
                break;
            }
        }
        // Reads _filterState again after the update, so the tab check and the query use the state
        // that now holds the new ids.
        if (((VodUiState) this.viewModel._filterState.getValue()).selectedTab == VodTab.FAVORITES) {
            VodTitlesViewModel vodTitlesViewModel = this.viewModel;
            VodUiState uiState = (VodUiState) vodTitlesViewModel._filterState.getValue();
            String playlistId = uiState.selectedPlaylistId;
            int limit = uiState.titleLimit;
            VodSort sort = uiState.sort;
            VodTab activeTab = uiState.selectedTab;
            VodTab contentTab = uiState.contentTab;
            String category = uiState.selectedCategory;
            // VodQuery takes its arguments in the order playlistId, tab, contentTab, category,
            // limit, sort. titleLimit becomes limit, and selectedTab becomes tab.
            VodTitlesViewModel.loadVodTitles(vodTitlesViewModel, new VodQuery(playlistId, activeTab, contentTab, category, limit, sort));
        }
        return K4.A_2.a;
    }
}
