/*
 * Fetches up to 12 Trakt show recommendations and turns any failure into an empty list.
 */
package com.syrora.ui.home

import com.syrora.integration.trakt.api.TraktApiClient
import com.syrora.integration.trakt.api.TraktRecommendedShow

internal class RequestTraktShowsBlock(private val currentTraktApi: TraktApiClient) {
    suspend fun execute(): List<TraktRecommendedShow> {
        // Fall back to trending shows when there are no recommendations
        return runCatching { currentTraktApi.getShowRecommendations(12) }.getOrDefault(emptyList()).ifEmpty {
            // Trending entries are wrapped via their show field to match the return type, and a
            // failure here also yields an empty list.
            runCatching { currentTraktApi.getTrendingShows(12) }.getOrDefault(emptyList()).map {
                TraktRecommendedShow(it.show)
            }
        }
    }
}
