/*
 * Lets the user choose which provider categories of one playlist to import, separately for Live
 * TV, movies and series. Construction starts loadCategories. It reads the playlist and its source
 * on the IO dispatcher, groups the discovered names into buckets, and publishes them with the
 * previously saved selections. The toggle, select-all and clear methods then edit only the
 * selection of the active section. saveSelection validates the selections, writes them to the
 * repository and calls the sync callback. Every change goes through the single MutableStateFlow,
 * so the UI always reads one whole DralaFenUiState.
 */
package com.syrora.ui.dralafen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrora.data.credentials.CredentialStore
import app.database.PlaylistSourceType as SourceType
import com.syrora.data.network.RemoteStreamOpener
import com.syrora.data.parser.M3uParser
import com.syrora.data.repository.IptvRepository
import com.syrora.data.xtream.XtreamApiClient
import com.syrora.data.xtream.XtreamVodFetcher
import com.syrora.ui.vod.VodCategoryBucketizer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class DralaFenViewModel(
    private val playlistId: String,
    private val repository: IptvRepository,
    private val credentialStore: CredentialStore,
    private val xtreamApi: XtreamApiClient,
    private val vodFetcher: XtreamVodFetcher = XtreamVodFetcher(),
) : ViewModel() {

    private val _state = MutableStateFlow(DralaFenUiState())
    val state: StateFlow<DralaFenUiState> = _state.asStateFlow()

    init {
        loadCategories()
    }

    /**
     * Returns the launched Job. Any failure, including the error() calls below, lands in the catch
     * and is shown as the state's error message instead of escaping the coroutine.
     */
    private fun loadCategories(): Job {
        return viewModelScope.launch {
            try {
                // Repository reads and provider network calls run off the main thread, and only
                // the finished LoadedDralaFen comes back to the launching context.
                val setup = withContext(Dispatchers.IO) {
                    val playlist = repository.getPlaylist(playlistId)
                        ?: error("Playlist no longer exists")
                    val discovered = when (playlist.sourceType) {
                        // Xtream sources fetch three category lists with the stored credentials. A
                        // missing credential entry or server URL aborts loading with that message.
                        SourceType.XTREAM -> {
                            val credentials = credentialStore.get(playlistId)
                                ?: error("Credentials are required")
                            val serverUrl = playlist.serverUrl
                                ?: error("Playlist has no server URL")
                            DiscoveredLibraries(
                                live = xtreamApi.getLiveCategories(serverUrl, credentials.username, credentials.password)
                                    .map { it.categoryName },
                                movies = vodFetcher.getVodCategories(serverUrl, credentials.username, credentials.password)
                                    .map { it.categoryName },
                                series = vodFetcher.getSeriesCategories(serverUrl, credentials.username, credentials.password)
                                    .map { it.categoryName },
                            )
                        }
                        // M3U playlists yield only live groups, read from the playlist's URL or
                        // local file.
                        SourceType.M3U -> DiscoveredLibraries(
                            live = openM3uGroups(playlist.m3uUrl, playlist.localFilePath),
                            movies = emptyList(),
                            series = emptyList(),
                        )
                        // Media server sources import all of their libraries, so there are no categories to pick.
                        SourceType.JELLYFIN,
                        SourceType.EMBY,
                        SourceType.PLEX, SourceType.STREMIO, SourceType.SURGE_SERVER -> DiscoveredLibraries(
                            live = emptyList(),
                            movies = emptyList(),
                            series = emptyList(),
                        )
                    }.normalized()
                    // Media server sources discover no categories, so this flag keeps them from
                    // failing the emptiness check below and is passed on to the UI.
                    val importsAllServerLibraries = playlist.sourceType in setOf(
                        SourceType.JELLYFIN,
                        SourceType.EMBY,
                        SourceType.PLEX,
                        SourceType.STREMIO,
                        SourceType.SURGE_SERVER,
                    )

                    LoadedDralaFen(
                        discovered = discovered,
                        importsAllServerLibraries = importsAllServerLibraries,
                        savedLiveCategories = repository.getSelectedLiveGroups(playlistId),
                        savedMovieCategories = repository.getSelectedMovieCategories(playlistId),
                        savedSeriesCategories = repository.getSelectedSeriesCategories(playlistId),
                    )
                }
                val liveBuckets = setup.discovered.live.toLibraryBuckets(LibrarySection.LIVE)
                // For example, an M3U file with no group names gives no live buckets and no movies
                // or series, so loading ends with "No libraries were found". A Plex source with
                // the same empty lists passes.
                if (!setup.importsAllServerLibraries && liveBuckets.isEmpty() &&
                    setup.discovered.movies.isEmpty() && setup.discovered.series.isEmpty()
                ) {
                    error("No libraries were found")
                }

                val movieBuckets = setup.discovered.movies.toLibraryBuckets(LibrarySection.MOVIES)
                val seriesBuckets = setup.discovered.series.toLibraryBuckets(LibrarySection.SERIES)
                // Saved selections are narrowed to what is still offered. For example, saved {A,
                // X} with offered {A, B} restores {A}. A null saved set restores {A, B}, but an
                // empty saved set stays empty.
                _state.value = DralaFenUiState(
                    isLoading = false,
                    liveBuckets = liveBuckets,
                    movieBuckets = movieBuckets,
                    seriesBuckets = seriesBuckets,
                    selectedLiveCategories = setup.savedLiveCategories.restoreFor(liveBuckets),
                    selectedMovieCategories = setup.savedMovieCategories.restoreFor(movieBuckets),
                    selectedSeriesCategories = setup.savedSeriesCategories.restoreFor(seriesBuckets),
                    importsAllServerLibraries = setup.importsAllServerLibraries,
                )
            } catch (error: Exception) {
                // Replaces the whole state rather than copying it, so no buckets survive and only
                // the error is shown.
                _state.value = DralaFenUiState(
                    isLoading = false,
                    error = error.message ?: "Could not read provider categories",
                )
            }
        }
    }

    fun selectSection(section: LibrarySection) {
        // Switching section also dismisses any current error message.
        _state.update { it.copy(activeSection = section, error = null) }
    }

    /**
     * Adds the category to the active section's selection if absent, or removes it if present.
     */
    fun toggleCategory(category: String) {
        _state.update { state ->
            state.withSelection(
                state.activeSection,
                toggle(state.selectedFor(state.activeSection), category),
            )
        }
    }

    /**
     * For example, bucket {A, B} with only A selected becomes {A, B} selected. Toggling it again
     * removes both, while categories from other buckets are kept.
     */
    fun toggleBucket(bucket: LibraryCategoryBucket) {
        _state.update { state ->
            val selected = state.selectedFor(state.activeSection).toMutableSet()
            // A fully selected bucket is cleared; otherwise all of its categories are selected.
            if (bucket.categories.all(selected::contains)) selected.removeAll(bucket.categories.toSet())
            else selected.addAll(bucket.categories)
            state.withSelection(state.activeSection, selected)
        }
    }

    /**
     * Selects every category offered in the active section, including ones listed in several
     * buckets, only once each.
     */
    fun selectAll() {
        _state.update { state ->
            state.withSelection(
                state.activeSection,
                state.bucketsFor(state.activeSection).flattenCategories(),
            )
        }
    }

    /**
     * Leaves the active section empty, which saveSelection then rejects if that section has
     * buckets.
     */
    fun clearAll() {
        _state.update { state -> state.withSelection(state.activeSection, emptySet()) }
    }

    /**
     * Each section that has buckets must keep at least one selected category. The checks run live,
     * then movies, then series, and stop at the first failure. The writes below use the state
     * snapshot taken here, not edits made while saving.
     */
    fun saveSelection(onSync: () -> Unit) {
        val state = _state.value
        if (state.liveBuckets.isNotEmpty() && state.selectedLiveCategories.isEmpty()) {
            _state.update { it.copy(error = "Choose at least one Live TV category to continue") }
            return
        }
        if (state.movieBuckets.isNotEmpty() && state.selectedMovieCategories.isEmpty()) {
            _state.update { it.copy(error = "Choose at least one movie category, or leave Movies selected") }
            return
        }
        if (state.seriesBuckets.isNotEmpty() && state.selectedSeriesCategories.isEmpty()) {
            _state.update { it.copy(error = "Choose at least one series category, or leave Series selected") }
            return
        }
        viewModelScope.launch {
            _state.update { it.copy(isSaving = true, error = null) }
            try {
                // Sections without buckets are not written, so the repository keeps whatever it
                // already held for them.
                if (state.liveBuckets.isNotEmpty()) repository.setSelectedLiveGroups(playlistId, state.selectedLiveCategories)
                if (state.movieBuckets.isNotEmpty()) repository.setSelectedMovieCategories(playlistId, state.selectedMovieCategories)
                if (state.seriesBuckets.isNotEmpty()) repository.setSelectedSeriesCategories(playlistId, state.selectedSeriesCategories)
                // onSync runs only after every write succeeds. If it or a write throws, the catch
                // reports the message and complete stays false.
                onSync()
                _state.update { it.copy(isSaving = false, complete = true) }
            } catch (error: Exception) {
                _state.update { it.copy(isSaving = false, error = error.message ?: "Could not save selection") }
            }
        }
    }

    /**
     * A non-blank URL takes priority over a local path. use closes the stream even when parsing
     * throws.
     */
    private fun openM3uGroups(url: String?, localPath: String?): List<String> {
        val input = when {
            !url.isNullOrBlank() -> RemoteStreamOpener.openUrl(url)
            !localPath.isNullOrBlank() -> RemoteStreamOpener.openLocal(localPath)
            else -> error("Playlist has no M3U source")
        }
        return input.use { M3uParser.discoverGroupNames(it) }
    }

}

/** Groups discovered names into the language, country and provider buckets the VOD browser uses. */
private fun List<String>.toLibraryBuckets(section: LibrarySection): List<LibraryCategoryBucket> =
    VodCategoryBucketizer.bucketize(this).map { LibraryCategoryBucket(it.key, it.label, it.categories, it.isUngrouped) }

/**
 * linkedSetOf drops a category listed in several buckets and keeps first-seen order, so selection
 * order matches bucket order.
 */
private fun List<LibraryCategoryBucket>.flattenCategories(): Set<String> = flatMapTo(linkedSetOf()) { it.categories }

/** A stored selection keeps the categories still offered; nothing stored selects them all. */
private fun Set<String>?.restoreFor(buckets: List<LibraryCategoryBucket>): Set<String> =
    buckets.flattenCategories().let { offered -> this?.filterTo(linkedSetOf()) { it in offered } ?: offered }

/**
 * Returns a new set instead of mutating the old one, so the updated state holds a distinct value.
 */
private fun toggle(selected: Set<String>, category: String): Set<String> =
    if (category in selected) selected - category else selected + category

/**
 * The when has no else branch, so each new LibrarySection value needs its own branch here before
 * this compiles.
 */
private fun DralaFenUiState.withSelection(section: LibrarySection, selected: Set<String>): DralaFenUiState = when (section) {
    LibrarySection.LIVE -> copy(selectedLiveCategories = selected)
    LibrarySection.MOVIES -> copy(selectedMovieCategories = selected)
    LibrarySection.SERIES -> copy(selectedSeriesCategories = selected)
}
