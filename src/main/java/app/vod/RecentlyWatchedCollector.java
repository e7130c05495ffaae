/*
 * A suspend block run with each new list of recently watched items. It hands the list to the view
 * model's sync provider. If the recently watched tab is selected, it then reloads titles using the
 * current filters. invoke2 makes a copy of the block with the list bound and runs it straight
 * away.
 */
package app.vod;

import app.coroutine.base.ContinuationRef;
import app.functions.TwoArgFunction;
import core.NoResult;
import core.Results;
import java.util.List;
import streams.ValueStream;
import suspending.SuspendBlock;

public final class RecentlyWatchedCollector extends SuspendBlock implements TwoArgFunction {
    public Object items;
    public final VodTitlesViewModel viewModel;

    public RecentlyWatchedCollector(VodTitlesViewModel vodTitlesViewModel, ContinuationRef continuation) {
        super(2, continuation);
        this.viewModel = vodTitlesViewModel;
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke2(Object obj, Object obj2) {
        List list = (List) obj;
        // Each call gets a new instance from create that carries its own list, so calls do not
        // share the items field of this instance.
        RecentlyWatchedCollector collector = (RecentlyWatchedCollector) create((ContinuationRef) obj2, list);
        NoResult result = NoResult.INSTANCE;
        // invokeSuspend is run inline, so the sync update and any reload have happened before
        // NoResult is returned.
        collector.invokeSuspend(result);
        return result;
    }

    @Override
    public final ContinuationRef create(ContinuationRef continuation, Object obj) {
        RecentlyWatchedCollector collector = new RecentlyWatchedCollector(this.viewModel, continuation);
        collector.items = obj;
        return collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the incoming result carries a failure, before any state is touched.
        Results.throwIfFailure(obj);
        List items = (List) this.items;
        VodTitlesViewModel vodTitlesViewModel = this.viewModel;
        vodTitlesViewModel.syncProvider.setItems(items);
        ValueStream stateStream = vodTitlesViewModel.filterState;
        // Other tabs are not reloaded here. The query copies playlist, tabs, category, limit and
        // sort from the current state.
        if (((VodUiState) stateStream.getValue()).selectedTab == VodTab.RECENTLY_WATCHED) {
            VodUiState state = (VodUiState) stateStream.getValue();
            VodTitlesViewModel.loadVodTitles(vodTitlesViewModel, new VodQuery(state.selectedPlaylistId, state.selectedTab, state.contentTab, state.selectedCategory, state.titleLimit, state.sort));
        }
        return NoResult.INSTANCE;
    }
}
