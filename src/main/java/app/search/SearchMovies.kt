/*
 * Searches non-series VOD items across sources, at most 30, with errors kept in the Result.
 */
package app.search

import com.syrora.data.db.entity.VodItemEntity

internal suspend fun SearchViewModel.searchMovies(query: String): Result<List<VodItemEntity>> = runCatching {
    repository.searchVodAcrossSources(
        limit = 30,
        query = query,
        isSeries = false
    )
}
