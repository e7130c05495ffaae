/*
 * Holds the form state for entering a username and password for each playlist that needs
 * credentials, and writes those credentials to the credential store. On creation, it loads the
 * repository's playlists that need credentials into one entry each. setUsername and setPassword
 * edit the entry matching a playlist id, and saveCredentials persists complete entries and posts a
 * message that clearMessage removes. All changes go through _state, which is exposed read-only as
 * state.
 */
package com.syrora.ui.credentials

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrora.data.credentials.CredentialStore
import com.syrora.data.repository.IptvRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class CredentialViewModel(
    private val repository: IptvRepository,
    private val credentialStore: CredentialStore,
) : ViewModel() {

    private val _state = MutableStateFlow(CredentialUiState())
    val state: StateFlow<CredentialUiState> = _state.asStateFlow()

    init {
        loadCredentialRequiredPlaylists()
    }

    private fun loadCredentialRequiredPlaylists() {
        viewModelScope.launch {
            // Until this coroutine finishes, the playlists list is empty, so setUsername or
            // setPassword calls made earlier change nothing.
            val playlists = repository.getAllPlaylists()
                .filter { it.credentialRequired }
                .map { CredentialPlaylistState(playlist = it) }
            _state.update { it.copy(playlists = playlists) }
        }
    }

    fun setUsername(playlistId: String, username: String) {
        _state.update { state ->
            state.copy(
                playlists = state.playlists.map {
                    // Only the entry whose id matches is replaced, and an unknown id leaves the
                    // list as it was.
                    if (it.playlist.playlistId == playlistId)
                        it.copy(username = username)
                    else it
                }
            )
        }
    }

    fun setPassword(playlistId: String, password: String) {
        _state.update { state ->
            state.copy(
                playlists = state.playlists.map {
                    if (it.playlist.playlistId == playlistId)
                        it.copy(password = password)
                    else it
                }
            )
        }
    }

    fun saveCredentials() {
        viewModelScope.launch {
            _state.update { state ->
                state.copy(playlists = state.playlists.map { it.copy(isSaving = true) })
            }
            try {
                // Entries with a blank username or password are skipped without notice, yet isDone
                // is still set afterwards.
                _state.value.playlists.forEach { credState ->
                    if (credState.username.isNotBlank() && credState.password.isNotBlank()) {
                        credentialStore.save(
                            playlistId = credState.playlist.playlistId,
                            username = credState.username,
                            password = credState.password,
                        )
                    }
                }
                _state.update { it.copy(isDone = true, message = "Credentials saved. Sync will start automatically.") }
            } catch (e: Exception) {
                // A failing save ends the loop, so earlier entries stay stored, later ones are not
                // attempted, and isDone is not set.
                _state.update { it.copy(message = "Error: ${e.message}") }
            } finally {
                // The finally block runs after both success and failure, so no entry is left
                // marked as saving.
                _state.update { state ->
                    state.copy(playlists = state.playlists.map { it.copy(isSaving = false) })
                }
            }
        }
    }

    fun clearMessage() {
        _state.update { it.copy(message = null) }
    }
}
