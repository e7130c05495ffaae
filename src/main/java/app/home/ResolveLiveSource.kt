/*
 * Keeps a Trakt movie recommendation only when a movie VOD match exists within the allowed group
 * types, and otherwise returns null.
 */
package app.home

import trakt.api.TraktRecommendedMovie

internal suspend fun HomeViewModel.resolveLiveSource(
    ref: TraktRecommendedMovie,
    allowedGroups: ArrayList<String>,
): TraktRecommendedMovie? =
    findBestMatchingVod(
        title = ref.movie.title,
        year = ref.movie.year,
        isSeries = false,
        allowedGroupTypes = allowedGroups,
    )?.let { ref }
