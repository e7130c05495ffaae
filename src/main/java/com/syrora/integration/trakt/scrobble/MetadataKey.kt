package com.syrora.integration.trakt.scrobble

/**
 * Metadata keys for Trakt integration.
 * Pass these in [com.syrora.core.PlaybackEvent.metadata].
 */
object MetadataKey {
    // Common keys (movie + episode)
    const val IMDB_ID = "imdb_id"
    /**
     * TMDB, TVDB and Trakt ids must be integer strings; other values are dropped.
     */
    const val TMDB_ID = "tmdb_id"
    const val TVDB_ID = "tvdb_id"
    const val TRAKT_ID = "trakt_id"

    // Episode keys
    const val SEASON = "season"
    const val EPISODE = "episode"

    // Release year of the movie or show
    const val YEAR = "year"
}
