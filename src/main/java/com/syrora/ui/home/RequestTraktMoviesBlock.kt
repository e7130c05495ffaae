/*
 * Fetches up to 12 Trakt movie recommendations and turns any failure into an empty list.
 */
package com.syrora.ui.home

import com.syrora.integration.trakt.api.TraktApiClient
import com.syrora.integration.trakt.api.TraktRecommendedMovie

internal class RequestTraktMoviesBlock(private val currentTraktApi: TraktApiClient) {
    suspend fun execute(): List<TraktRecommendedMovie> {
        // Fall back to trending movies when there are no recommendations
        return runCatching { currentTraktApi.getMovieRecommendations(12) }.getOrDefault(emptyList()).ifEmpty {
            // Trending entries are wrapped via their movie field to match the return type, and a
            // failure here also yields an empty list.
            runCatching { currentTraktApi.getTrendingMovies(12) }.getOrDefault(emptyList()).map {
                TraktRecommendedMovie(it.movie)
            }
        }
    }
}
