/*
 * Backs a search screen that looks up live channels, movies, series and upcoming programs for one
 * query and exposes everything as a single state flow. setQuery drives the search: it clears focus
 * and errors, cancels the previous search, and then either empties the results for a too-short
 * query or launches a debounced search. That search's results are applied only if no newer request
 * has started since. requestSequence and searchJob are shared by setQuery and
 * setIncludeHiddenChannels. The other actions write preferences or the repository first and then
 * patch the current lists in place, so the screen changes without a new search.
 */
package com.syrora.ui.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrora.data.db.entity.VodItemEntity
import com.syrora.data.db.model.ChannelBrowserItem
import com.syrora.data.db.model.ProgramSearchResult
import com.syrora.data.prefs.AppPreferences
import com.syrora.data.repository.IptvRepository
import com.syrora.ui.diagnostics.PerformanceTrace
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * One instance serves one playlistId, which is used only for the legacy favorites scan; the four
 * searches themselves run across sources.
 */
class UniversalSearchViewModel(
    private val repository: IptvRepository,
    private val playlistId: String,
    private val preferences: AppPreferences,
) : ViewModel() {
    /**
     * Starts with the VOD favorite ids read from preferences at construction; only
     * toggleVodFavorite refreshes them later.
     */
    private val _uiState = MutableStateFlow(
        UniversalSearchUiState(vodFavoriteIds = preferences.getVodFavoriteIds()),
    )
    val uiState: StateFlow<UniversalSearchUiState> = _uiState.asStateFlow()

    /**
     * Counts search requests. Every setQuery call bumps it, short queries included, so a search
     * that finishes after a newer call sees a different value and leaves the state alone.
     */
    private val requestSequence = AtomicLong(0)
    /**
     * The pending or running search, cancelled whenever a new query arrives.
     */
    private var searchJob: Job? = null

    fun setQuery(value: String) {
        _uiState.update {
            it.copy(
                query = value,
                focusedResultKey = null,
                errorMessage = null,
            )
        }
        // Cancellation only takes effect at suspension points, so a search may still finish late;
        // the sequence check further down discards those results.
        searchJob?.cancel()

        val trimmed = value.trim()
        // Example: " a " trims to "a", whose length 1 is below MIN_QUERY_LENGTH of 2, so the
        // results are emptied without a search; "ab" starts a search.
        if (trimmed.length < MIN_QUERY_LENGTH) {
            // Bumped here too, so a search started for an earlier, longer query cannot refill the
            // lists that were just cleared.
            requestSequence.incrementAndGet()
            _uiState.update {
                it.copy(
                    isLoading = false,
                    liveChannels = emptyList(),
                    movies = emptyList(),
                    series = emptyList(),
                    programs = emptyList(),
                )
            }
            return
        }

        val requestId = requestSequence.incrementAndGet()
        searchJob = viewModelScope.launch {
            // This is the debounce: a new keystroke within 250 ms cancels the job during this
            // delay, before any repository work starts.
            delay(SEARCH_DEBOUNCE_MS)
            _uiState.update { it.copy(isLoading = true) }
            try {
                // Migrates legacy live favorites into the active profile before searching;
                // runCatching swallows any failure here so it does not stop the search.
                runCatching {
                    val profileId = preferences.activeProfileId.value
                    val legacyLiveFavoriteIds = repository.getFavoriteBrowserItems(
                        playlistId = playlistId,
                        limit = 50000,
                    ).map { it.group.groupId }
                    preferences.migrateLegacyLiveFavorites(
                        profileId = profileId,
                        groupIds = legacyLiveFavoriteIds,
                    )
                }

                val results = coroutineScope {
                    // Run the four searches concurrently; a failed search
                    // contributes an empty list instead of failing the others.
                    val includeHidden = _uiState.value.includeHiddenChannels
                    val liveChannels = async {
                        runCatching {
                            repository.searchLiveChannelsAcrossSources(
                                query = trimmed,
                                includeHidden = includeHidden,
                            )
                        }
                    }
                    val movies = async {
                        runCatching {
                            repository.searchVodAcrossSources(
                                query = trimmed,
                                isSeries = false,
                            )
                        }
                    }
                    val series = async {
                        runCatching {
                            repository.searchVodAcrossSources(
                                query = trimmed,
                                isSeries = true,
                            )
                        }
                    }
                    val programs = async {
                        runCatching {
                            repository.searchUpcomingProgramsAcrossSources(trimmed)
                        }
                    }
                    SearchResults(
                        liveChannels = liveChannels.await().getOrDefault(emptyList()),
                        movies = movies.await().getOrDefault(emptyList()),
                        series = series.await().getOrDefault(emptyList()),
                        programs = programs.await().getOrDefault(emptyList()),
                    )
                }
                // Used only in the trace message, where a null result is shown as -1.
                val catalogCounts = runCatching {
                    repository.getVodCatalogCounts()
                }.getOrNull()
                PerformanceTrace.record(
                    "Search completed (queryLength=${trimmed.length}, " +
                        "live=${results.liveChannels.size}, movies=${results.movies.size}, " +
                        "series=${results.series.size}, programs=${results.programs.size}, " +
                        "catalogMovies=${catalogCounts?.first ?: -1}, " +
                        "catalogSeries=${catalogCounts?.second ?: -1})",
                )
                // Example: typing "ab" (request 1) then "abc" (request 2). If request 1 finishes
                // late, the counter reads 2, so its results are dropped.
                if (requestSequence.get() != requestId) return@launch

                // Favorite flags on live results come from preferences rather than from the
                // search, so the migration above shows up here.
                val liveFavoriteIds = preferences.getLiveFavoriteGroupIds()
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        liveChannels = results.liveChannels.map { item ->
                            item.copy(
                                group = item.group.copy(
                                    isFavorite = item.group.groupId in liveFavoriteIds,
                                ),
                            )
                        },
                        movies = results.movies,
                        series = results.series,
                        programs = results.programs,
                        errorMessage = null,
                    )
                }
            } catch (exception: CancellationException) {
                // Rethrown so that cancellation by a newer query or by the ViewModel scope ends
                // the coroutine instead of being reported as a search error.
                throw exception
            } catch (exception: Exception) {
                PerformanceTrace.record(
                    "Search failed (queryLength=${trimmed.length}, " +
                        "error=${exception::class.java.simpleName})",
                )
                // A stale failure never overwrites the state of a newer request.
                if (requestSequence.get() == requestId) {
                    _uiState.update {
                        it.copy(isLoading = false, errorMessage = "Search could not be completed")
                    }
                }
            }
        }
    }

    fun setIncludeHiddenChannels(include: Boolean) {
        // An unchanged flag starts no new search.
        if (_uiState.value.includeHiddenChannels == include) return
        // setQuery reruns the search for the current text with the new flag. It also clears the
        // focused result and any error message.
        val activeQuery = _uiState.value.query
        _uiState.update { it.copy(includeHiddenChannels = include) }
        setQuery(activeQuery)
    }

    fun toggleLiveFavorite(item: ChannelBrowserItem) {
        // The new value comes from the item passed in, not from preferences, so it flips whatever
        // flag the caller's copy carries.
        val next = !item.group.isFavorite
        viewModelScope.launch {
            preferences.setLiveFavorite(
                groupId = item.group.groupId,
                favorite = next,
            )
            // Runs only after the preference write and patches just the matching group, so no new
            // search is needed.
            _uiState.update { state ->
                state.copy(
                    liveChannels = state.liveChannels.map {
                        if (it.group.groupId == item.group.groupId) {
                            it.copy(group = it.group.copy(isFavorite = next))
                        } else {
                            it
                        }
                    },
                )
            }
        }
    }

    fun setLiveChannelHidden(item: ChannelBrowserItem, hidden: Boolean) {
        viewModelScope.launch {
            // The list is updated only after this repository call returns; if the call throws, the
            // list stays as it was.
            repository.setGroupHidden(item.group.groupId, hidden)
            _uiState.update { state ->
                val channels = if (hidden && !state.includeHiddenChannels) {
                    // Hidden results are not shown, so drop the newly hidden
                    // channel from the list; otherwise just update its flag.
                    state.liveChannels.filterNot {
                        it.group.groupId == item.group.groupId
                    }
                } else {
                    state.liveChannels.map {
                        if (it.group.groupId == item.group.groupId) {
                            it.copy(group = it.group.copy(isHidden = hidden))
                        } else {
                            it
                        }
                    }
                }
                state.copy(liveChannels = channels)
            }
        }
    }

    fun requirePinForLiveChannel(item: ChannelBrowserItem) {
        viewModelScope.launch {
            // Marks the group through setGroupNsfw, then drops every result of that group from the
            // live list, whatever includeHiddenChannels is set to.
            repository.setGroupNsfw(item.group.groupId, true)
            _uiState.update { state ->
                state.copy(
                    liveChannels = state.liveChannels.filterNot {
                        it.group.groupId == item.group.groupId
                    },
                )
            }
        }
    }

    fun toggleVodFavorite(item: VodItemEntity) {
        // Runs synchronously on the caller's thread. After the write, the state takes the whole
        // favorite set from preferences, so it matches what preferences hold.
        val next = !preferences.isVodFavorite(item.playlistId, item.vodId)
        preferences.setVodFavorite(item.playlistId, item.vodId, next)
        _uiState.update { it.copy(vodFavoriteIds = preferences.getVodFavoriteIds()) }
    }

    /**
     * Reads preferences directly rather than uiState.vodFavoriteIds.
     */
    fun isVodFavorite(item: VodItemEntity): Boolean {
        return preferences.isVodFavorite(item.playlistId, item.vodId)
    }

    fun setFocusedResult(key: String) {
        _uiState.update { it.copy(focusedResultKey = key) }
    }

    /**
     * Holds one run's four result lists until the stale-request check passes.
     */
    private data class SearchResults(
        val liveChannels: List<com.syrora.data.db.model.ChannelBrowserItem>,
        val movies: List<VodItemEntity>,
        val series: List<VodItemEntity>,
        val programs: List<ProgramSearchResult>,
    )

    private companion object {
        /**
         * Compared with the trimmed query, so leading and trailing spaces do not count toward the
         * length.
         */
        const val MIN_QUERY_LENGTH = 2

        // Debounce so typing does not start one 50k-row favorites scan
        // per keystroke.
        const val SEARCH_DEBOUNCE_MS = 250L
    }
}
