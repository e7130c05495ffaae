/*
 * Runs Jellyfin Quick Connect. It creates a session from the initial form state, shows its code,
 * then asks on the IO dispatcher whether the user has approved it. Once authentication succeeds,
 * the access token and the user and server ids are saved through playlistRepository. The state is
 * then marked saved under the returned server name. If no attempt succeeds, or any step throws,
 * the connecting flag is cleared and an error message is shown.
 */
package app.connection2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

private suspend fun LibraryConnectionViewModel.runQuickConnect(
    initialState: AddPlaylistUiState
) {
    stateFlow.update { it.copy(quickConnectCode = null, isQuickConnecting = true, errorMessage = null) }
    try {
        val session = withContext(Dispatchers.IO) { createQuickConnectSession(initialState) }
        stateFlow.update { it.copy(quickConnectCode = session.code) }

        var authenticated = null as app.model.AuthenticatedUser?
        // Poll every 5 seconds, at most 60 times
        for (attempt in 0 until 60) {
            kotlinx.coroutines.delay(5_000)
            authenticated = withContext(Dispatchers.IO) { authenticateWithQuickConnect(session) }
            if (authenticated != null) break
        }
        // Null here means every one of the 60 attempts came back empty.
        if (authenticated == null) {
            stateFlow.update {
                it.copy(
                    quickConnectCode = null,
                    isQuickConnecting = false,
                    errorMessage = "Quick Connect expired. Try again."
                )
            }
            return
        }
        val user = authenticated
        val serverName = playlistRepository.saveQuickConnectServer(
            initialState.serverUrl,
            user.accessToken,
            user.userId,
            user.serverId
        )
        // isSaving and isTestingConnection are cleared too, so no other spinner stays on after the
        // save.
        stateFlow.update {
            it.copy(
                isQuickConnecting = false,
                statusMessage = "Connected to Jellyfin as ${user.userName}",
                isSaving = false,
                isTestingConnection = false,
                isSaved = true,
                savedServerName = serverName
            )
        }
    } catch (error: Exception) {
        val message = error.message ?: "Could not start Quick Connect"
        stateFlow.update { it.copy(isQuickConnecting = false, errorMessage = message) }
    }
}
