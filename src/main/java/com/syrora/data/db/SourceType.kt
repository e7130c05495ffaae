/*
 * Enumerates source kinds; only M3U and XTREAM report live-channel support.
 */
package com.syrora.data.db

enum class SourceType {
    M3U,
    XTREAM,
    JELLYFIN,
    EMBY,
    PLEX;

    val supportsLiveChannels: Boolean
        get() = this == M3U || this == XTREAM
}
