/*
 * Tests a media-server connection from the add/edit playlist form and returns a status message.
 * When editing with a blank username and password, the same server URL as the stored playlist and
 * saved credentials present, it queries the server with the saved credentials; otherwise it
 * authenticates with the form's values.
 */
package com.syrora.ui.addplaylist

import com.syrora.data.db.SourceType

internal suspend fun AddPlaylistViewModel.testConnectionResult(state: AddPlaylistUiState): String {
    // Every source type other than EMBY is labelled Jellyfin.
    val providerLabel = if (state.sourceType == SourceType.EMBY) "Emby" else "Jellyfin"
    val editingPlaylist = originalPlaylist
    val currentCredentials = originalCredentials
    // When editing without new credentials on the same server, re-check the stored sign-in instead
    return if (
        state.editingPlaylistId != null &&
        state.password.isBlank() &&
        state.username.isBlank() &&
        state.serverUrl.trimEnd(*charArrayOf()) == editingPlaylist?.serverUrl?.trimEnd(*charArrayOf()) &&
        currentCredentials != null
    ) {
        // The result is discarded; the success message is returned once this call completes
        // without throwing.
        jellyfinApi.movies(
            state.serverUrl,
            currentCredentials.username,
            currentCredentials.password,
        )
        "Current $providerLabel sign-in is valid"
    } else {
        val result = jellyfinApi.authenticate(
            state.serverUrl,
            state.username,
            state.password,
            providerLabel,
        )
        "Connected to $providerLabel as ${result.userName}"
    }
}
