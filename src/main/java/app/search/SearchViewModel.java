/*
 * Holds the search screen state in a MutableStateFlow, exposed read-only as uiState, and starts a
 * background search when the query changes. Each state change is a compare-and-set loop over
 * SearchUiState.copy, so a concurrent update causes a retry rather than an overwrite. updateQuery
 * stores the new text, cancels the previous job and bumps searchGeneration. It then either clears
 * results for short queries or launches RunSearchKt.runSearch in the view model scope with the new
 * generation.
 */
package app.search;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import com.syrora.data.prefs.AppPreferences;
import com.syrora.data.repository.IptvRepository;

import java.util.concurrent.atomic.AtomicLong;

public final class SearchViewModel extends ViewModel {
    public final AppPreferences prefs;
    public final IptvRepository repository;
    /**
     * Incremented on every updateQuery call, on both the clearing path and the search path, so
     * each call gets a distinct number.
     */
    public final AtomicLong searchGeneration;
    /**
     * The most recently launched search, or null before the first one. Only one is kept, and the
     * next updateQuery cancels it.
     */
    public Job searchJob;
    public final StateFlow<SearchUiState> uiState;
    public final MutableStateFlow<SearchUiState> mutableUiState;

    public SearchViewModel(IptvRepository repository, String str, AppPreferences appPreferences) {
        this.repository = repository;
        this.prefs = appPreferences;
        // The initial state has an empty query, both flags false, all lists empty and the active
        // profile's favourite group keys.
        MutableStateFlow mutableStateFlow = StateFlowKt.MutableStateFlow(new SearchUiState("", false, false, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, AppPreferences.getFavoriteGroupKeysForActiveProfile(appPreferences), null, null));
        this.mutableUiState = mutableStateFlow;
        this.uiState = FlowKt.asStateFlow(mutableStateFlow);
        this.searchGeneration = new AtomicLong(0L);
    }

    public final void setFocusedResultKey(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        MutableStateFlow mutableStateFlow = this.mutableUiState;
        Object value;
        // Mask 767 keeps every field except focusedResultKey. If another update lands between
        // getValue and compareAndSet, the loop rereads and retries.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, SearchUiState.copy((SearchUiState) value, null, false, false, null, null, null, null, null, key, null, 767)));
    }

    public final void updateQuery(final String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        MutableStateFlow mutableStateFlow = this.mutableUiState;
        Object value;
        do {
            // Mask 254 stores the raw, untrimmed text as the query and clears focusedResultKey and
            // errorMessage; the other fields are kept.
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, SearchUiState.copy((SearchUiState) value, str, false, false, null, null, null, null, null, null, null, 254)));
        Job job = this.searchJob;
        if (job != null) {
            job.cancel(null);
        }
        String string = StringsKt.trim((CharSequence) str).toString();
        // Queries shorter than two characters after trimming, such as "  a ", skip the search.
        // Mask 899 keeps query, includeHiddenChannels, favourites, focus key and error, while
        // setting isLoading false and all four lists empty.
        if (string.length() < 2) {
            // invalidates any search still running and clears the results
            this.searchGeneration.incrementAndGet();
            Object value2;
            EmptyList pairingStatus;
            do {
                value2 = mutableStateFlow.getValue();
                pairingStatus = EmptyList.INSTANCE;
            } while (!mutableStateFlow.compareAndSet(value2, SearchUiState.copy((SearchUiState) value2, null, false, false, pairingStatus, pairingStatus, pairingStatus, pairingStatus, null, null, null, 899)));
            return;
        }
        // The trimmed query and this generation are passed to runSearch; the lambda ignores its
        // scope argument.
        final long generation = this.searchGeneration.incrementAndGet();
        this.searchJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> RunSearchKt.runSearch(this, string, generation, completion));
    }
}
