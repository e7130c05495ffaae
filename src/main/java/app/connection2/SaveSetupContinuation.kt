/*
 * Checks or summarises the connection for the selected source type and shows the result as a
 * status message, with isSaving set for the duration.
 */
package app.connection2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

private suspend fun LibraryConnectionViewModel.saveSetup(state: AddPlaylistUiState) {
    stateFlow.update { it.copy(isSaving = true, errorMessage = null, statusMessage = null) }
    try {
        val message = when (state.sourceType) {
            // M3U and Xtream only clear isSaving and return, so no status message is written.
            SourceType.M3U -> { stateFlow.update { it.copy(isSaving = false) }; return }
            SourceType.JELLYFIN -> withContext(Dispatchers.IO) { serverInfoSummary(state) }
            SourceType.EMBY, SourceType.SUBSONIC -> withContext(Dispatchers.IO) { connectionStatus(state) }
            // Plex makes no network call; the message only reflects whether a non-blank token is
            // already held.
            SourceType.PLEX -> if (state.plexToken.isNullOrBlank()) {
                "Use Link Plex Account first"
            } else {
                "Plex account linked"
            }
            SourceType.XTREAM -> { stateFlow.update { it.copy(isSaving = false) }; return }
            SourceType.LOCAL -> "Pair the server and select its granted profile before saving."
        }
        stateFlow.update { it.copy(isSaving = false, statusMessage = message) }
    } catch (error: Exception) {
        stateFlow.update {
            // The error text leads with the exception class, e.g. "IOException: timeout", and uses
            // "Connection failed" when there is no message.
            it.copy(isSaving = false, errorMessage = "${error::class.simpleName}: ${error.message ?: "Connection failed"}")
        }
    }
}
