package com.syrora.integration.trakt.api

import kotlinx.serialization.Serializable

/**
 * Trending show item.
 */
@Serializable
data class TraktTrendingShow(
    val watchers: Int? = null,
    val show: TraktShow
)
