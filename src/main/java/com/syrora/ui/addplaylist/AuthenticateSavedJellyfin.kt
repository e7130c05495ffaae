/*
 * Signs in to Jellyfin using the UI state's server URL, username and password, plus the given
 * server name.
 */
package com.syrora.ui.addplaylist

import com.syrora.data.jellyfin.JellyfinApiClient

suspend fun authenticateSavedJellyfin(model: AddPlaylistViewModel, state: AddPlaylistUiState, serverName: String): JellyfinApiClient.AuthenticatedUser =
    model.jellyfinApi.authenticate(
        state.serverUrl,
        state.username,
        state.password,
        serverName
    )
