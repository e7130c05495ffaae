/*
 * Holds the EPG matching screen state in a MutableStateFlow and exposes it read-only as uiState.
 * State changes go through compareAndSet retry loops around EpgMatchUiState.copy$default, and
 * longer work runs as coroutines on the view-model scope. Queue loads (loadJob) and guide searches
 * (searchJob) each cancel their predecessor before launching, while manual-match saves run
 * untracked. Construction publishes an empty initial state and starts the first queue load right
 * away.
 */
package app.channels.state;

import com.syrora.data.epg.EpgMatcherService;

import com.syrora.data.repository.IptvRepository;

import com.syrora.data.db.entity.ChannelEntity;
import com.syrora.ui.epg.MatchQueueFilter;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class EpgMatchViewModel extends ViewModel {

    public final Function0 channelSource;
    public final EpgMatcherService matcher;
    public final MutableStateFlow<EpgMatchUiState> mutableState;
    public final String playlistId;
    public final IptvRepository repository;
    /**
     * Last launched search, cancelled by the next searchGuides call.
     */
    public Job searchJob;
    public final StateFlow<EpgMatchUiState> uiState;

    /**
     * Last launched queue load, cancelled by the next loadQueue call.
     */
    public Job loadJob;
    public String initialQuery;

    public EpgMatchViewModel(IptvRepository repository, String str, Function0 dralaFenFunction, String str2, String str3) {
        this.repository = repository;
        this.playlistId = str;
        this.channelSource = dralaFenFunction;
        this.initialQuery = str2;
        this.matcher = new EpgMatcherService(repository);
        EmptyList emptyList = EmptyList.INSTANCE;
        // Initial state: empty lists, blank query, page 0 for both searches and queue, the given
        // region hint, every flag false, no message and filter ALL.
        MutableStateFlow mutableStateFlow = StateFlowKt.MutableStateFlow(new EpgMatchUiState(emptyList, null, null, "", emptyList, emptyList, 0, str3, false, 0, false, false, null, MatchQueueFilter.ALL));
        this.mutableState = mutableStateFlow;
        this.uiState = FlowKt.asStateFlow(mutableStateFlow);
        // Runs last because loadQueue reads uiState, which must already be assigned.
        loadQueue();
    }

    public final void stepPage(int i) {
        EpgMatchUiState current = this.uiState.getValue();
        // Forward steps are dropped when there is no next page; backward steps always go through,
        // even from page 0.
        if (i > 0 && !current.hasNextQueuePage) {
            return;
        }
        MutableStateFlow mutableStateFlow;
        Object value;
        EpgMatchUiState epgMatchUiState;
        int i2;
        // Retries until compareAndSet swaps in the new state, so a concurrent update between read and write is
        // not lost.
        do {
            mutableStateFlow = this.mutableState;
            value = mutableStateFlow.getValue();
            epgMatchUiState = (EpgMatchUiState) value;
            // Mask 15869 keeps every field except selectedChannel, which is cleared to null, and
            // queuePage, which takes the new page.
            i2 = epgMatchUiState.queuePage + i;
            // Example: queuePage 0 with i = -1 gives -1, which is clamped to 0, and loadQueue
            // still runs for page 0.
            if (i2 < 0) {
                i2 = 0;
            }
        } while (!mutableStateFlow.compareAndSet(value, EpgMatchUiState.copy$default(epgMatchUiState, null, null, null, null, null, null, 0, false, i2, false, false, null, null, 15869)));
        // Must follow the swap, because loadQueue snapshots uiState and would otherwise load the
        // old page.
        loadQueue();
    }

    public final void loadQueue() {
        Job job = this.loadJob;
        if (job != null) {
            // cancel is called on the previous job before the new one is stored in loadJob.
            job.cancel(null);
        }
        // Taken once, so the loader works from this state even if the flow changes while it runs.
        EpgMatchUiState epgMatchUiState = this.uiState.getValue();
        this.loadJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> new MatchQueueLoader(this, epgMatchUiState).load(completion));
    }

    public final void setManualMatch(String channelId, String epgId) {
        // The job is not kept, so a later call never cancels an earlier save.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> ManualMatchSaverKt.saveManualMatch(this, channelId, epgId, completion));
    }

    public final void searchGuides(int i, String str) {
        Job job = this.searchJob;
        // The previous search is cancelled even when this call ends without launching a new one.
        if (job != null) {
            job.cancel(null);
        }
        MutableStateFlow mutableStateFlow;
        Object value;
        EmptyList emptyList;
        // Mask 16279 replaces searchQuery with str, guideCandidates with an empty list and
        // searchPage with i; every other field is kept.
        do {
            mutableStateFlow = this.mutableState;
            value = mutableStateFlow.getValue();
            emptyList = EmptyList.INSTANCE;
        } while (!mutableStateFlow.compareAndSet(value, EpgMatchUiState.copy$default((EpgMatchUiState) value, null, null, null, str, null, emptyList, i, false, 0, false, false, null, null, 16279)));
        // Queries under two characters stop here after emptying searchResults with mask 16367; for
        // example "a" clears results and returns, while "ab" goes on to search.
        if (str.length() < 2) {
            Object value2;
            while (!mutableStateFlow.compareAndSet(value2 = mutableStateFlow.getValue(),
                    EpgMatchUiState.copy$default((EpgMatchUiState) value2, null, null, null, null, emptyList, null, 0, false, 0, false, false, null, null, 16367))) {}
            return;
        }
        StateFlow<EpgMatchUiState> stateFlow = this.uiState;
        ChannelEntity channelEntity = stateFlow.getValue().selectedChannel;
        // Null when no channel is selected.
        String channelId = channelEntity != null ? channelEntity.getId() : null;
        String countryHint = stateFlow.getValue().countryHint;
        // GuideSearcher gets the countryHint as region unless allRegions is set, in which case it
        // gets null.
        String region = !stateFlow.getValue().allRegions ? countryHint : null;
        this.searchJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> new GuideSearcher(this, str, i, region, channelId).search(completion));
    }
}
