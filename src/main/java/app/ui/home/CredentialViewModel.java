/*
 * Owns the credential screen's state flow and starts the playlist observer as soon as it is built.
 * Other classes read and update uiState directly.
 */
package app.ui.home;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.collections.PairingStatus;
import app.coroutines.CoroutineBuilders;
import com.syrora.data.credentials.CredentialStore;
import app.flow.FlowsKt;
import app.flow.MutableStateFlow;
import app.flow.StateFlow;
import app.repository.PlaylistRepository;

/**
 * ViewModel for the credential entry screen.
 */
public final class CredentialViewModel extends ViewModel {
    public final PlaylistRepository repository;
    public final CredentialStore syncScheduler;
    public final MutableStateFlow uiState;
    /**
     * Wraps the same mutable flow for the screen to collect.
     */
    public final StateFlow uiStateFlow;


    public CredentialViewModel(PlaylistRepository playlistRepository, CredentialStore credentialStore) {
        this.repository = playlistRepository;
        this.syncScheduler = credentialStore;
        // Starts with no message, the PairingStatus.EMPTY list and the done flag false.
        this.uiState = FlowsKt.MutableStateFlow(new CredentialUiState(null, PairingStatus.EMPTY, false));
        this.uiStateFlow = new StateFlow(this.uiState);
        // Launched in the view model scope, so the observer stops when the view model is cleared.
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, null, new ObservePlaylistsCoroutine(this, null), 3);
    }
}
