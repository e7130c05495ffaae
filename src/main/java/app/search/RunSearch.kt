/*
 * Runs one search request: after waiting 250 ms it switches the UI state to loading, queries every
 * source, and publishes results only if requestId still equals searchGeneration. Live channels are
 * marked favorite when their groupId appears in the active profile's stored favorites. Other
 * failures are traced, and only the current request shows an error message.
 */
package app.search

import app.diagnostics.PerfTracer
import com.syrora.data.prefs.AppPreferences
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun SearchViewModel.runSearch(query: String, requestId: Long) {
    delay(250L)
    mutableUiState.update { SearchUiState.copy(it, null, false, true, null, null, null, null, null, null, null, 1023 - 4) }
    try {
        val results = searchAllSources(query)
        PerfTracer.INSTANCE.record(
            "Search completed (queryLength=${query.length}, live=${results.liveChannels.size}, " +
                "movies=${results.movies.size}, series=${results.series.size}, programs=${results.programs.size})"
        )
        // A newer search has started; drop these results.
        if (searchGeneration.get() != requestId) return

        val profileFavorites = AppPreferences.getFavoriteIdsForActiveProfile(prefs)
        // Favorite flags are recomputed on each search from stored preferences, so search results
        // match favorites changed elsewhere.
        val annotatedLiveChannels = results.liveChannels.map { item ->
            val isFavorite = item.group.groupId in profileFavorites
            item.copy(group = item.group.copy(isFavorite = isFavorite))
        }
        mutableUiState.update {
            SearchUiState.copy(it, null, false, false, annotatedLiveChannels, results.movies, results.series, results.programs, null, null, null, 1023 - 4 - 8 - 16 - 32 - 64 - 512)
        }
    } catch (error: CancellationException) {
        // Cancellation is rethrown first so a cancelled search ends instead of being handled below
        // as a failure.
        throw error
    } catch (error: Exception) {
        PerfTracer.INSTANCE.record("Search failed (queryLength=${query.length}, error=${error::class.java.simpleName})")
        if (searchGeneration.get() == requestId) {
            mutableUiState.update {
                SearchUiState.copy(it, null, false, false, null, null, null, null, null, null, "Search could not be completed", 1023 - 4 - 512)
            }
        }
    }
}
