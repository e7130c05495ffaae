/*
 * Keeps a Trakt show recommendation only when a series VOD match exists within the allowed groups,
 * and otherwise returns null.
 */
package app.home

import trakt.api.TraktRecommendedShow

internal suspend fun HomeViewModel.resolveVodSource(
    ref: TraktRecommendedShow,
    allowedGroups: List<String>,
): TraktRecommendedShow? =
    findBestMatchingVod(
        title = ref.show.title,
        year = ref.show.year,
        isSeries = true,
        allowedGroupTypes = allowedGroups,
    )?.let { ref }
