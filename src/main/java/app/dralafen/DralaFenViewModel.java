/*
 * Holds the category-selection state and the actions that change it. It owns a MutableStateFlow of
 * DralaFenUiState, exposes it through a read-only wrapper, and starts a LogicalCategoryMutator
 * coroutine in its own constructor. Toggling runs compare-and-set loops on that flow, and
 * syncLibraries validates the selection before launching SelectionSaver.
 */
package app.dralafen;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import X4.Function0;

import app.repository.PlaylistRepository;
import com.syrora.data.credentials.CredentialStore;
import app.xtream.SurgeApi;
import app.xtream.XtreamVodApi;

import j5.BuildersKt__Builders_commonKt;

import L4.CollectionsKt___CollectionsKt;

import java.util.Set;

import Y4.Intrinsics;

import m5.MutableStateFlow;
import m5.ReadonlyStateFlow;
import m5.StateFlowKt;

public final class DralaFenViewModel extends ViewModel {
    public final String serverUrl;
    public final SurgeApi cacheStore;
    public final PlaylistRepository repository;
    public final XtreamVodApi sourceCache;
    public final CredentialStore preferences;
    public final MutableStateFlow uiState;
    public final ReadonlyStateFlow uiStateFlow;

    public DralaFenViewModel(String serverUrl, PlaylistRepository playlistRepository, CredentialStore credentialStore, SurgeApi surgeApi) {
        XtreamVodApi xtreamVodApi = new XtreamVodApi();
        this.serverUrl = serverUrl;
        this.repository = playlistRepository;
        this.preferences = credentialStore;
        this.cacheStore = surgeApi;
        this.sourceCache = xtreamVodApi;
        // Mask 4095 sets every default bit: isLoading is true, buckets and selections are empty,
        // and there is no error.
        this.uiState = StateFlowKt.MutableStateFlow(new DralaFenUiState(null, null, null, null, null, null, false, null, 4095));
        // Observers read this wrapper, while updates go through uiState.
        this.uiStateFlow = new ReadonlyStateFlow(this.uiState);
        BuildersKt__Builders_commonKt.launch$default(ViewModelKt.getViewModelScope(this), null, null, new LogicalCategoryMutator(this, null), 3);
    }

    /**
     * Checks the sections in live, movie, series order. The first section that has buckets but no
     * selection gets an error through mask 3071, which replaces only error, and nothing is saved.
     * A section with no buckets never blocks. When all checks pass, SelectionSaver runs with the
     * state read at the start and with onSync.
     */
    public final void syncLibraries(Function0 onSync) {
        Intrinsics.f("onSync", onSync);
        MutableStateFlow stateFlow = this.uiState;
        DralaFenUiState dralaFenUiState = (DralaFenUiState) stateFlow.getValue();
        if (!dralaFenUiState.liveBuckets.isEmpty() && dralaFenUiState.selectedLiveCategories.isEmpty()) {
            Object value;
            // retry until the error update is applied
            while (!stateFlow.compareAndSet(value = stateFlow.getValue(), DralaFenUiState.copy$default((DralaFenUiState) value, false, null, null, null, null, "Choose at least one Live TV category to continue", false, 3071))) {
            }
            return;
        }
        if (!dralaFenUiState.movieBuckets.isEmpty() && dralaFenUiState.selectedMovieCategories.isEmpty()) {
            Object value;
            while (!stateFlow.compareAndSet(value = stateFlow.getValue(), DralaFenUiState.copy$default((DralaFenUiState) value, false, null, null, null, null, "Choose at least one movie category, or leave Movies selected", false, 3071))) {
            }
            return;
        }
        if (!dralaFenUiState.seriesBuckets.isEmpty() && dralaFenUiState.selectedSeriesCategories.isEmpty()) {
            Object value;
            while (!stateFlow.compareAndSet(value = stateFlow.getValue(), DralaFenUiState.copy$default((DralaFenUiState) value, false, null, null, null, null, "Choose at least one series category, or leave Series selected", false, 3071))) {
            }
            return;
        }
        BuildersKt__Builders_commonKt.launch$default(ViewModelKt.getViewModelScope(this), null, null, new SelectionSaver(this, dralaFenUiState, onSync, null), 3);
    }

    /**
     * Toggles one name in the active section. Set.add returns false when the name is already
     * present, and then it is removed. So {News} toggling News gives {}, and toggling Sports gives
     * {News, Sports}. Each retry starts from a fresh copy of the latest set, so a concurrent
     * change is not lost.
     */
    public final void toggleCategory(String category) {
        Intrinsics.f("category", category);
        MutableStateFlow stateFlow;
        Object value;
        DralaFenUiState dralaFenUiState;
        LibrarySection activeSection;
        Set mutableSet;
        do {
            stateFlow = this.uiState;
            value = stateFlow.getValue();
            dralaFenUiState = (DralaFenUiState) value;
            activeSection = dralaFenUiState.activeSection;
            Set selectedCategories = dralaFenUiState.selectedCategoriesFor(activeSection);
            mutableSet = CollectionsKt___CollectionsKt.toMutableSet((Iterable) selectedCategories);
            if (!mutableSet.add(category)) {
                mutableSet.remove(category);
            }
        } while (!stateFlow.compareAndSet(value, CategoryUtils.withSelectedCategories(dralaFenUiState, activeSection, mutableSet)));
    }
}
