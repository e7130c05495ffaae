package app.search;

import app.charset.StringUtils;
import app.checks.Checks;
import app.collections.PairingStatus;
import app.coroutine.CoroutineBuilders;
import app.coroutine.Job;
import app.coroutine.Job2;
import app.flow.FlowsKt;
import app.flow.MutableStateFlow;
import app.flow.StateFlow;
import com.syrora.data.prefs.AppPreferences;
import app.repository.PlaylistRepository;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Holds the search screen state. Each query change cancels the previous search job and moves
 * searchGeneration on.
 */
public final class SearchViewModel extends androidx.lifecycle.X_2 {
    public final AppPreferences prefs;
    public final PlaylistRepository repository;
    public final AtomicLong searchGeneration;
    public Job2 searchJob;
    public final StateFlow uiState;
    public final MutableStateFlow mutableUiState;

    public SearchViewModel(PlaylistRepository repository, String str, AppPreferences appPreferences) {
        this.repository = repository;
        this.prefs = appPreferences;
        // Starts with an empty query, not loading, no key and no error. The favourite ids are read
        // once here for the active profile.
        MutableStateFlow mutableStateFlow = FlowsKt.create(new SearchUiState("", false, false, PairingStatus.INSTANCE, PairingStatus.INSTANCE, PairingStatus.INSTANCE, PairingStatus.INSTANCE, AppPreferences.getFavoriteGroupKeysForActiveProfile(appPreferences), null, null));
        this.mutableUiState = mutableStateFlow;
        this.uiState = new StateFlow(mutableStateFlow);
        this.searchGeneration = new AtomicLong(0L);
    }

    public final void setFocusedResultKey(String key) {
        Checks.checkParameter("key", key);
        MutableStateFlow mutableStateFlow = this.mutableUiState;
        Object value;
        // The compare-and-set loop retries if another writer changed the state between read and
        // write, so neither update is lost. Mask 767 replaces only focusedResultKey.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, SearchUiState.copy((SearchUiState) value, null, false, false, null, null, null, null, null, key, null, 767)));
    }

    public final void updateQuery(final String str) {
        Checks.checkParameter("value", str);
        MutableStateFlow mutableStateFlow = this.mutableUiState;
        Object value;
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, SearchUiState.copy((SearchUiState) value, str, false, false, null, null, null, null, null, null, null, 254)));
        Job job = this.searchJob;
        if (job != null) {
            // The old job is cancelled before any new one starts, so at most one search job is
            // launched per call.
            job.cancel(null);
        }
        String string = StringUtils.trim(str).toString();
        // Length is measured after trimming, so " a " counts as 1 and starts no search.
        if (string.length() < 2) {
            // invalidates any search still running and clears the results
            this.searchGeneration.incrementAndGet();
            Object value2;
            PairingStatus pairingStatus;
            do {
                value2 = mutableStateFlow.getValue();
                pairingStatus = PairingStatus.INSTANCE;
            } while (!mutableStateFlow.compareAndSet(value2, SearchUiState.copy((SearchUiState) value2, null, false, false, pairingStatus, pairingStatus, pairingStatus, pairingStatus, null, null, null, 899)));
            return;
        }
        // Each search gets its own generation number, which RunSearch receives along with the
        // trimmed query.
        final long generation = this.searchGeneration.incrementAndGet();
        this.searchJob = CoroutineBuilders.launch(androidx.lifecycle.Q_2.i(this), null, null, new RunSearch(this, string, generation, null), 3);
    }
}
