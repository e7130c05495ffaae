package app.channels.state;

import J3.EpgMatcher;

import V3.PlaylistRepository;

import com.syrora.data.db.entity.ChannelEntity;

import j5.l0_2;
import j5.s0_2;

import app.dralafen.DralaFenFunction;

public final class EpgMatchViewModel extends androidx.lifecycle.X_2 {

    public final DralaFenFunction channelSource;
    public final EpgMatcher matcher;
    public final m5.W_2 mutableState;
    public final String playlistId;
    public final PlaylistRepository repository;
    public s0_2 searchJob;
    public final m5.G_2 uiState;

    public s0_2 loadJob;
    public String initialQuery;

    /**
     * str becomes playlistId, str2 initialQuery and str3 countryHint. The first queue load starts
     * before the constructor returns.
     */
    public EpgMatchViewModel(PlaylistRepository repository, String str, DralaFenFunction dralaFenFunction, String str2, String str3) {
        this.repository = repository;
        this.playlistId = str;
        this.channelSource = dralaFenFunction;
        this.initialQuery = str2;
        this.matcher = new EpgMatcher(repository);
        L4.v_2 emptyList = L4.v_2.d;
        // Initial state: empty lists, empty query, queue page 0, no selection and filter ALL.
        m5.W_2 mutableStateFlow = m5.L_2.b(new EpgMatchUiState(emptyList, null, null, "", emptyList, emptyList, 0, str3, false, 0, false, false, null, EpgFilter.ALL));
        this.mutableState = mutableStateFlow;
        this.uiState = new m5.G_2(mutableStateFlow);
        loadQueue();
    }

    public final void stepPage(int i) {
        EpgMatchUiState current = (EpgMatchUiState) ((m5.W_2) this.uiState.d).getValue();
        // Only forward steps are blocked when there is no next page. Backward steps are clamped to
        // page 0 and still reload.
        if (i > 0 && !current.hasNextQueuePage) {
            return;
        }
        m5.W_2 mutableStateFlow;
        Object value;
        EpgMatchUiState epgMatchUiState;
        int i2;
        // Retries until h swaps in the new state, so a concurrent update between read and write is
        // not lost.
        do {
            mutableStateFlow = this.mutableState;
            value = mutableStateFlow.getValue();
            epgMatchUiState = (EpgMatchUiState) value;
            i2 = epgMatchUiState.queuePage + i;
            if (i2 < 0) {
                i2 = 0;
            }
        } while (!mutableStateFlow.h(value, EpgMatchUiState.copy$default(epgMatchUiState, null, null, null, null, null, null, 0, false, i2, false, false, null, null, 15869)));
        loadQueue();
    }

    public final void loadQueue() {
        l0_2 job = this.loadJob;
        if (job != null) {
            // b(null) is called on the previous job before the new one is stored in loadJob.
            job.b(null);
        }
        EpgMatchUiState epgMatchUiState = (EpgMatchUiState) this.uiState.getValue();
        // The loader receives the state read just above, after any page change made by stepPage.
        this.loadJob = j5.B_2.w(androidx.lifecycle.Q_2.i(this), null, null, new MatchQueueLoader(this, epgMatchUiState, null), 3);
    }

    public final void searchGuides(int i, String str) {
        l0_2 job = this.searchJob;
        if (job != null) {
            job.b(null);
        }
        m5.W_2 mutableStateFlow;
        Object value;
        L4.v_2 emptyList;
        do {
            mutableStateFlow = this.mutableState;
            value = mutableStateFlow.getValue();
            emptyList = L4.v_2.d;
        } while (!mutableStateFlow.h(value, EpgMatchUiState.copy$default((EpgMatchUiState) value, null, null, null, str, null, emptyList, i, false, 0, false, false, null, null, 16279)));
        // Queries under two characters also empty searchResults (mask 16367 clears bit 16) and
        // start no search job.
        if (str.length() < 2) {
            Object value2;
            while (!mutableStateFlow.h(value2 = mutableStateFlow.getValue(),
                    EpgMatchUiState.copy$default((EpgMatchUiState) value2, null, null, null, null, emptyList, null, 0, false, 0, false, false, null, null, 16367))) {}
            return;
        }
        m5.G_2 stateFlow = this.uiState;
        ChannelEntity channelEntity = ((EpgMatchUiState) ((m5.W_2) stateFlow.d).getValue()).selectedChannel;
        String channelId = channelEntity != null ? channelEntity.getId() : null;
        String countryHint = ((EpgMatchUiState) ((m5.W_2) stateFlow.d).getValue()).countryHint;
        // The search uses countryHint unless allRegions is set, and then no region. channelId is
        // null when no channel is selected.
        String region = !((EpgMatchUiState) ((m5.W_2) stateFlow.d).getValue()).allRegions ? countryHint : null;
        this.searchJob = j5.B_2.w(androidx.lifecycle.Q_2.i(this), null, null, new GuideSearcher(this, str, i, region, channelId, null), 3);
    }
}
