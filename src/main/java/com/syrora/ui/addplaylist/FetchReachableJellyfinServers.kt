/*
 * Discovers Jellyfin servers for a name and keeps only the reachable ones.
 */
package com.syrora.ui.addplaylist

import com.syrora.data.jellyfin.JellyfinDiscoveryClient

suspend fun fetchReachableJellyfinServers(
    serverName: String,
    model: AddPlaylistViewModel
): List<JellyfinDiscoveryClient.Server> = JellyfinDiscoveryClient().discover(serverName).filter {
    // Servers are probed one after another, in discovery order.
    model.jellyfinApi.isReachable(it.address, serverName)
}
