/*
 * Searches programs across sources, passing the current clock reading as now and as the base of
 * windowEnd, at most 30 results, errors kept in the Result.
 */
package app.search

import com.syrora.data.db.model.ProgramSearchResult

internal suspend fun SearchViewModel.searchPrograms(query: String): Result<List<ProgramSearchResult>> = runCatching {
    val now = System.currentTimeMillis()
    repository.searchUpcomingProgramsAcrossSources(
        query = query,
        now = now,
        // one week ahead
        windowEnd = now + 604800000L,
        limit = 30
    )
}
