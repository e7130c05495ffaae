/*
 * Starts the live, movie, series and program searches concurrently in one scope and merges them
 * into SearchResults. Each search returns a Result, so a source that fails adds an empty list and
 * the others still count.
 */
package app.search

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun SearchViewModel.searchAllSources(query: String): SearchResults = coroutineScope {
    val includeHidden = mutableUiState.value.includeHiddenChannels
    val liveDeferred = async { searchLiveChannels(query, includeHidden) }
    val moviesDeferred = async { searchMovies(query) }
    val seriesDeferred = async { searchSeries(query) }
    val programsDeferred = async { searchPrograms(query) }

    SearchResults(
        liveDeferred.await().getOrDefault(emptyList()),
        moviesDeferred.await().getOrDefault(emptyList()),
        seriesDeferred.await().getOrDefault(emptyList()),
        programsDeferred.await().getOrDefault(emptyList())
    )
}
