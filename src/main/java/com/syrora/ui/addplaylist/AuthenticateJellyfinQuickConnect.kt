/*
 * Finishes Jellyfin Quick Connect sign-in by handing the session to the view model's Jellyfin
 * client.
 */
package com.syrora.ui.addplaylist

import com.syrora.data.jellyfin.JellyfinApiClient

suspend fun authenticateJellyfinQuickConnect(
    model: AddPlaylistViewModel,
    session: JellyfinApiClient.QuickConnectSession
): JellyfinApiClient.AuthenticatedUser = model.jellyfinApi.authenticateQuickConnect(session)
