/*
 * Fetches trending movies and shows concurrently, then publishes them only if the requested
 * profile is still the active, non-kids one; the results go to the view model's filters, config
 * state and search results, and the refresh time is stamped last.
 */
package app.home

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/** Refreshes both discover lists for the given profile and publishes them to the UI state. */
class ProfileSyncRunner(private val repository: HomeViewModel, private val profileId: String) {
    suspend fun run() {
        val source = repository.mediaSource
        // Prefers the media source's current API and falls back to the app session when there is
        // no source; a null API skips the sync.
        val api  = if (source != null) source.app.currentApi() else repository.appSession
        if (api == null) return

        val purgeHistory = repository.settings
        if (!purgeHistory.isTraktEnabled())   return
        // One enabled discover list is enough to fetch both lists.
        if (!purgeHistory.isMovieDiscoverEnabled(profileId)
            && !purgeHistory.isSeriesDiscoverEnabled(profileId)) return

        // Both requests run inside one scope, so a failure in either cancels the other and
        // propagates out of run.
        val (movies, shows) = coroutineScope {
            async { fetchTrendingMovies(api) } to async { fetchTrendingShows(api) }
        }.let { (m, s) -> m.await() to s.await() }

        // Abort if the active profile changed while we were fetching.
        val activeProfileId = repository.config.value.activeProfileId
        val activeProfile = repository.config.value.profiles.firstOrNull { it.profileId == activeProfileId }
        // Kids profiles get no update even while active.
        if (profileId != activeProfileId || activeProfile?.isKids == true) return

        repository.primaryFilters    = movies
        repository.secondaryFilters  = shows
        // Each config list is gated again by its discover flag, so a disabled list is cleared to
        // empty, while the filters and search results get both lists regardless.
        val cfg = repository.config.value.copy(
            trendingMovies         = if (purgeHistory.isMovieDiscoverEnabled(activeProfileId)) movies else emptyList(),
            traktRecommendedSeries = if (purgeHistory.isSeriesDiscoverEnabled(activeProfileId)) shows else emptyList(),
        )
        repository.config.value = cfg
        repository.updateSearchResults(movies, shows)
        // Only reached when publishing happened, so an aborted run leaves the timestamp unchanged.
        repository.lastRefreshMs = System.currentTimeMillis()
    }
}
