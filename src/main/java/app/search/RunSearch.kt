package app.search

import app.diagnostics.PerfTracer
import com.syrora.data.prefs.AppPreferences
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun SearchViewModel.runSearch(query: String, requestId: Long) {
    // Debounce: cancelling this job during the delay stops it before isLoading is set.
    delay(250L)
    _uiState.update { it.copy(isLoading = true) }
    try {
        val results = searchAllSources(query)
        PerfTracer.log(
            "Search completed (queryLength=${query.length}, live=${results.liveChannels.size}, " +
                "movies=${results.movies.size}, series=${results.series.size}, programs=${results.programs.size})"
        )
        // A newer search has started; drop these results.
        if (searchGeneration.get() != requestId) return

        // Read only after the staleness check, so favourites reflect the profile at display time.
        val profileFavorites = AppPreferences.getFavoriteIdsForActiveProfile(prefs)
        val annotatedLiveChannels = results.liveChannels.map { item ->
            val isFavorite = item.group.groupId in profileFavorites
            item.copy(group = item.group.copy(isFavorite = isFavorite))
        }
        _uiState.update {
            it.copy(
                isLoading = false,
                liveChannels = annotatedLiveChannels,
                movies = results.movies,
                series = results.series,
                programs = results.programs,
                errorMessage = null
            )
        }
    } catch (error: CancellationException) {
        // Rethrown so a cancelled search is never reported as an error.
        throw error
    } catch (error: Exception) {
        PerfTracer.log("Search failed (queryLength=${query.length}, error=${error::class.java.simpleName})")
        // A stale request's failure must not overwrite the state of a newer search.
        if (searchGeneration.get() == requestId) {
            _uiState.update {
                it.copy(
                    isLoading = false,
                    errorMessage = "Search could not be completed"
                )
            }
        }
    }
}
