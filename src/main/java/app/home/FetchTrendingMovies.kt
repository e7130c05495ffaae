/*
 * Picks up to twelve movies for the home screen: signed-in users get personal recommendations, and
 * an empty or failed result falls back to public trending.
 */
package app.home

import trakt.api.TraktApi
import trakt.api.TraktRecommendedMovie
import trakt.api.TraktTrendingResponse

suspend fun TraktApi.fetchTrendingMovies(): List<TraktRecommendedMovie> {
    if (accessToken != null) {
        val saved = runCatching { getMovieRecommendations(12, extended = true) }.getOrDefault(emptyList())
        if (saved.isNotEmpty()) return saved
    }

    // A failure here yields an empty list instead of an exception.
    return runCatching {
        get<List<TraktTrendingResponse.Movie>>(
            url = "$baseUrl/movies/trending?limit=12&extended=full", 
            decode = { it.decodeList<TraktTrendingResponse.Movie>() }
        )
    }.getOrDefault(emptyList()).map { TraktRecommendedMovie(it.movie) }
}
