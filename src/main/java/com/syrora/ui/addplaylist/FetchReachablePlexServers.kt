/*
 * Resolves each advertised Plex server to a reachable connection URL, drops the ones that fail and
 * records each failure in the caller's list.
 */
package com.syrora.ui.addplaylist

import com.syrora.data.plex.PlexApiClient

suspend fun fetchReachablePlexServers(
    advertisedServers: List<PlexApiClient.Server>,
    accountToken: String,
    model: AddPlaylistViewModel,
    failures: MutableList<String>
): List<PlexApiClient.Server> {
    return advertisedServers.mapNotNull { server ->
        val token = server.accessToken ?: accountToken
        runCatching {
            server.copy(serverUrl = model.plexApi.findReachableConnection(server.connectionUrls, token).serverUrl)
        }.getOrElse { error ->
            failures += "${server.name}: ${error.message ?: "unreachable"}"
            null
        }
    }
}
