package com.syrora.integration.trakt.api

import kotlinx.serialization.Serializable

/**
 * Trending movie item.
 */
@Serializable
data class TraktTrendingMovie(
    val watchers: Int? = null,
    val movie: TraktMovie
)
