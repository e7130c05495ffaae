/*
 * Holds collections, error and loading state as three MutableStateFlows, each exposed through a
 * StateFlow wrapper. Collections starts at PairingStatus.Idle, and error and loading start null.
 * Constructing the view model at once launches LoadCollections in its viewModelScope, so loading
 * begins as soon as the view model is created.
 */
package app.collections2;

import pairing.PairingStatus;

import app.plex.PlexSource;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import coroutines.CoroutineBuilders;

import flows.StateFlow;
import flows.FlowsKt;
import flows.MutableStateFlow;

public final class CollectionsViewModel extends ViewModel {
    public final StateFlow collections;
    public final MutableStateFlow collectionsFlow;
    public final StateFlow error;
    public final MutableStateFlow errorFlow;
    public final StateFlow loading;
    public final MutableStateFlow loadingFlow;
    public final PlexSource repository;
    public final String serverUrl;

    public CollectionsViewModel(String serverUrl, PlexSource repository) {
        this.serverUrl = serverUrl;
        this.repository = repository;
        MutableStateFlow collectionsState = FlowsKt.mutableStateFlow(PairingStatus.Idle);
        this.collectionsFlow = collectionsState;
        this.collections = new StateFlow(collectionsState);
        MutableStateFlow errorState = FlowsKt.mutableStateFlow(null);
        this.errorFlow = errorState;
        this.error = new StateFlow(errorState);
        MutableStateFlow loadingState = FlowsKt.mutableStateFlow(null);
        this.loadingFlow = loadingState;
        this.loading = new StateFlow(loadingState);
        // Launched last, after all flows are assigned, so LoadCollections sees initialised fields.
        // The launch is tied to viewModelScope.
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, null, new LoadCollections(this, null), 3);
    }
}
