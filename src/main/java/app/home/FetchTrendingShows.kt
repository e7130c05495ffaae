/*
 * Same flow for shows: personal recommendations when an access token exists, else public trending,
 * limited to twelve.
 */
package app.home

import trakt.api.TraktApi
import trakt.api.TraktRecommendedShow
import trakt.api.TraktTrendingResponse

suspend fun TraktApi.fetchTrendingShows(): List<TraktRecommendedShow> {
    if (accessToken != null) {
        val items = runCatching { getShowRecommendations(12, extended = true) }.getOrDefault(emptyList())
        if (items.isNotEmpty()) return items
    }

    // Trending entries are unwrapped and rewrapped, so both paths return TraktRecommendedShow.
    return runCatching {
        get<List<TraktTrendingResponse.Show>>(
            url = "$baseUrl/shows/trending?limit=12&extended=full", 
            decode = { it.decodeList<TraktTrendingResponse.Show>() }
        )
    }.getOrDefault(emptyList()).map { TraktRecommendedShow(it.show) }
}
