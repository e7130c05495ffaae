/*
 * Starts a Jellyfin Quick Connect session against the server URL in the UI state.
 */
package com.syrora.ui.addplaylist

import com.syrora.data.jellyfin.JellyfinApiClient

suspend fun initiateJellyfinQuickConnect(model: AddPlaylistViewModel, state: AddPlaylistUiState): JellyfinApiClient.QuickConnectSession =
    model.jellyfinApi.initiateQuickConnect(state.serverUrl)
