package com.syrora.integration.trakt.scrobble

/**
 * Configuration for the Trakt scrobbler.
 */
data class TraktScrobblerConfig(
    /** Scrobble live channels (defaults to off) */
    val scrobbleChannels: Boolean = false,
    /** Scrobble movies */
    val scrobbleMovies: Boolean = true,
    /** Scrobble series episodes */
    val scrobbleEpisodes: Boolean = true,
    /** Minimum progress to consider an item "watched" (0.0–1.0) */
    val minProgressForComplete: Float = 0.80f,
    /** App version string sent with every scrobble */
    val appVersion: String? = null,
)
