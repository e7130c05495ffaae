/*
 * Builds the category-selection state for one playlist. On Dispatchers.IO it looks up the
 * playlist, reads raw category names from its M3U source or Xtream server, normalizes them and
 * fetches saved selections. Back on the caller's dispatcher it groups names into live, movie and
 * series buckets and trims each saved selection to names still found. The result, or an error
 * message, replaces the view model's uiState as a fresh DralaFenUiState with isLoading false.
 */
package app.dralafen

import app.database.PlaylistSourceType
import app.network.RemoteStreams
import app.playlist.M3uParser
import app.xtream.XtreamCategory
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LibraryCategoryLoader(
    private val viewModel: DralaFenViewModel,
) {
    /**
     * Any Exception from loading or from the emptiness check lands in the catch below, so each run
     * ends with exactly one uiState write.
     */
    suspend fun run() {
        val uiState = viewModel.uiState
        try {
            // Playlist lookup, file or network reads and repository queries run on Dispatchers.IO,
            // while grouping and the state write stay on the caller's dispatcher.
            val loaded = withContext(Dispatchers.IO) {
                loadPlaylistContent()
            }
            val discovered = loaded.discovered
            var savedLive = loaded.savedLiveCategories
            var savedMovies = loaded.savedMovieCategories
            var savedSeries = loaded.savedSeriesCategories
            val importsAllServerLibraries = loaded.importsAllServerLibraries
            val liveBuckets = CategoryUtils.groupCategories(
                raw = discovered.live,
                bindingSectionOrNull = GuideLoadState.LIVE,
            )
            // Live names are checked after grouping, movies and series raw. An M3U playlist with
            // no group titles gives three empty lists and fails with "No libraries were found". A
            // JELLYFIN playlist with the same empty lists passes, because
            // importsAllServerLibraries is true.
            if (!importsAllServerLibraries && liveBuckets.isEmpty() && discovered.movies.isEmpty() && discovered.series.isEmpty()) {
                throw IllegalStateException("No libraries were found")
            }
            val movieBuckets = CategoryUtils.groupCategories(
                raw = discovered.movies,
                bindingSectionOrNull = GuideLoadState.MOVIES,
            )
            val seriesBuckets = CategoryUtils.groupCategories(
                raw = discovered.series,
                bindingSectionOrNull = GuideLoadState.SERIES,
            )

            // A saved selection keeps only categories that still exist; without one, all are selected.
            val liveKnown = liveBuckets.flatMap { it.categories }.toSet()
            // Example: saved live {News, Old} against known {News, Sports} keeps {News}, and a
            // null saved set selects {News, Sports}. A saved set matching nothing becomes empty,
            // not all.
            val selSet = savedLive?.toMutableSet()
            selSet?.retainAll(liveKnown)
            val live: Set<String> = selSet ?: liveKnown
            val movieKnown = movieBuckets.flatMap { it.categories }.toSet()
            val movSet = savedMovies?.toMutableSet()
            movSet?.retainAll(movieKnown)
            val movie: Set<String> = movSet ?: movieKnown
            val seriesKnown = seriesBuckets.flatMap { it.categories }.toSet()
            val serSet = savedSeries?.toMutableSet()
            serSet?.retainAll(seriesKnown)
            val series: Set<String> = serSet ?: seriesKnown
            uiState.value = DralaFenUiState(
                isLoading = false,
                liveBuckets = liveBuckets,
                movieBuckets = movieBuckets,
                seriesBuckets = seriesBuckets,
                selectedLiveCategories = live,
                selectedMovieCategories = movie,
                selectedSeriesCategories = series,
                importsAllServerLibraries = importsAllServerLibraries,
            )
        } catch (error: Exception) {
            // The replacement state has no buckets or selections, so earlier results are dropped
            // and only the message remains.
            uiState.value = DralaFenUiState(
                isLoading = false,
                error = error.message ?: "Could not read provider categories",
            )
        }
    }

    /**
     * Every lookup is keyed by viewModel.serverUrl: here it is the playlist id, and it is also the
     * key for credentials and saved selections.
     */
    private suspend fun loadPlaylistContent(): LoadedDralaFen {
        val repo = viewModel.repository
        val playlist = repo.getPlaylistById(viewModel.serverUrl)
            ?: throw IllegalStateException("Playlist no longer exists")
        // This empty template is copied with only live filled for M3U and returned unchanged for
        // server-backed types.
        val discoveredCats = AudioDelayState(
            live = emptyList(), movies = emptyList(), series = emptyList(),
        )
        val discovered = when (playlist.sourceType) {
            PlaylistSourceType.M3U -> {
                val m3uUrl = playlist.m3uUrl
                val localFilePath = playlist.localFilePath
                // A non-blank m3uUrl wins over localFilePath, and use closes the stream after
                // groupTitles reads it, even when parsing throws.
                val groups = when {
                    !m3uUrl.isNullOrBlank() -> RemoteStreams.open(m3uUrl)
                    !localFilePath.isNullOrBlank() -> File(localFilePath).inputStream()
                    else -> throw IllegalStateException("Playlist has no M3U source")
                }.use(M3uParser::groupTitles)
                discoveredCats.copy(live = groups)
            }
            PlaylistSourceType.XTREAM -> {
                val credentials = viewModel.preferences.credentialsFor(viewModel.serverUrl)
                    ?: throw IllegalStateException("Credentials are required")
                val serverUrl = playlist.serverUrl
                    ?: throw IllegalStateException("Playlist has no server URL")
                val username = credentials.username
                val password = credentials.password
                // Live categories come from cacheStore, while movies and series come from
                // sourceRepository. The calls run in sequence, and any exception aborts the load.
                val live = viewModel.cacheStore
                    .getLiveCategories(serverUrl, username, password)
                    .map(XtreamCategory::name)
                val sourceRepository = viewModel.sourceRepository
                val movies = sourceRepository
                    .getMovieCategories(serverUrl, username, password)
                    .map(XtreamCategory::name)
                val series = sourceRepository
                    .getSeriesCategories(serverUrl, username, password)
                    .map(XtreamCategory::name)
                AudioDelayState(live = live, movies = movies, series = series)
            }
            // These five types discover nothing here, and the set below lists the same five, so
            // both places must change together.
            PlaylistSourceType.JELLYFIN,
            PlaylistSourceType.EMBY,
            PlaylistSourceType.PLEX,
            PlaylistSourceType.STREMIO,
            PlaylistSourceType.SURGE_SERVER -> discoveredCats
        }.let { raw ->
            raw.copy(
                live = CategoryUtils.normalizeNames(raw.live),
                movies = CategoryUtils.normalizeNames(raw.movies),
                series = CategoryUtils.normalizeNames(raw.series),
            )
        }

        val importsAllServerLibraries = playlist.sourceType in setOf(
            PlaylistSourceType.JELLYFIN,
            PlaylistSourceType.EMBY,
            PlaylistSourceType.PLEX,
            PlaylistSourceType.STREMIO,
            PlaylistSourceType.SURGE_SERVER,
        )

        return LoadedDralaFen(
            discovered = discovered,
            importsAllServerLibraries = importsAllServerLibraries,
            savedLiveCategories = repo.getSelectedLiveGroups(viewModel.serverUrl),
            savedMovieCategories = repo.getSelectedMovieCategories(viewModel.serverUrl),
            savedSeriesCategories = repo.getSelectedSeriesCategories(viewModel.serverUrl),
        )
    }
}
