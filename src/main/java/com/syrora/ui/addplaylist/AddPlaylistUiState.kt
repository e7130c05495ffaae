/*
 * Holds the add or edit playlist screen's state as one immutable value: the chosen source type,
 * M3U and server connection fields, Jellyfin and Plex discovery and linking progress, and the
 * status of testing, saving and errors.
 */
package com.syrora.ui.addplaylist

import com.syrora.data.db.SourceType
import com.syrora.data.jellyfin.JellyfinDiscoveryClient
import com.syrora.data.plex.PlexApiClient

/**
 * Defaults describe a blank form with M3U selected, nothing loading and no result; as a data
 * class, updates are made with copy, which keeps every field that isn't named.
 */
data class AddPlaylistUiState(
    val editingPlaylistId: String? = null,
    val isLoadingSource: Boolean = false,
    val sourceType: SourceType = SourceType.M3U,
    val displayName: String = "",
    val m3uUrl: String = "",
    val epgUrl: String = "",
    val serverUrl: String = "",
    val username: String = "",
    val password: String = "",
    val quickConnectCode: String? = null,
    val isQuickConnecting: Boolean = false,
    val discoveredJellyfinServers: List<JellyfinDiscoveryClient.Server> = emptyList(),
    val isDiscoveringJellyfin: Boolean = false,
    val discoveredPlexServers: List<PlexApiClient.Server> = emptyList(),
    val isDiscoveringPlex: Boolean = false,
    val plexLinkCode: String? = null,
    val isPlexLinking: Boolean = false,
    val plexToken: String? = null,
    val plexConnectionUrls: List<String> = emptyList(),
    val testResult: String? = null,
    val isTesting: Boolean = false,
    val isSaving: Boolean = false,
    val saved: Boolean = false,
    val savedPlaylistId: String? = null,
    val error: String? = null
)
