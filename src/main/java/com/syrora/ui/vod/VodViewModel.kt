/*
 * Backs the VOD browser and detail screens. One `_uiState` holds playlist, tab, category, page
 * limit and sort, and an init collector turns each change of those fields into a one-shot title
 * load that runs on the IO dispatcher; a request counter makes sure only the newest load is
 * published. Selection (item, progress, season, episode) lives in separate flows, and derived
 * flows built with flatMapLatest follow the selected series to expose its episodes, progress and
 * continuation. In-memory maps remember the category, playlist, selection and scroll position for
 * each tab or list while the view model lives. Favorites, list order and last playlists go to
 * AppPreferences, and watch progress and user lists go to the repository.
 */
package com.syrora.ui.vod

import app.trailer2.EpisodeState
import app.trailer2.Failed
import app.trailer2.Found
import app.trailer2.ResolveTrailerAction
import app.trailer2.TrailerApi
import app.vod.TrailerLoading
import app.vod.TrailerState
import app.vod.VodTab

import android.os.SystemClock
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrora.data.db.entity.PlaylistEntity
import com.syrora.data.db.entity.UserListEntity
import com.syrora.data.db.entity.VodEpisodeEntity
import com.syrora.data.db.entity.VodItemEntity
import com.syrora.data.db.entity.WatchProgressEntity
import com.syrora.data.prefs.AppPreferences
import com.syrora.data.repository.IptvRepository
import com.syrora.ui.diagnostics.PerformanceTrace
import com.syrora.ui.diagnostics.RuntimeActivityMonitor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicLong

class VodViewModel @JvmOverloads constructor(
    internal val repository: IptvRepository,
    internal val preferences: AppPreferences,
    private val trailerResolver: TrailerApi? = null
) : ViewModel() {

    /**
     * Seeded with the no-argument favorite ids; the init collector on activeProfileId replaces
     * them with the active profile's set. Any write that changes one of the six query fields
     * triggers a title load.
     */
    internal val _uiState = MutableStateFlow(
        VodUiState(vodFavoriteIds = preferences.getVodFavoriteIds())
    )
    val uiState: StateFlow<VodUiState> = _uiState.asStateFlow()

    /**
     * WhileSubscribed(5000) keeps the repository observation alive for five seconds after the last
     * collector leaves, and the value is an empty list until the first emission.
     */
    val playlists: StateFlow<List<PlaylistEntity>> = repository.observePlaylists()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * flatMapLatest cancels the previous profile's list observation as soon as the active profile
     * changes.
     */
    val userLists: StateFlow<List<UserListEntity>> = preferences.activeProfileId.flatMapLatest { profileId ->
        repository.observeUserLists(profileId)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /**
     * Exposed straight from preferences; moveVodBucket writes the reordered keys back to them.
     */
    val movieBucketOrder: StateFlow<List<String>> = preferences.movieBucketOrder
    val seriesBucketOrder: StateFlow<List<String>> = preferences.seriesBucketOrder

    val movieCategoryOrder: StateFlow<List<String>> = preferences.movieCategoryOrder
    val seriesCategoryOrder: StateFlow<List<String>> = preferences.seriesCategoryOrder

    /**
     * Moves one bucket by `direction` places within the visible keys and saves the whole visible
     * list as the new order. Only MOVIES and SERIES are handled. An unknown key gives index -1 and
     * returns, and so does a move past either end.
     */
    fun moveVodBucket(tab: VodTab, visibleBucketKeys: List<String>, bucketKey: String, direction: Int) {
        if (tab != VodTab.MOVIES && tab != VodTab.SERIES) return
        val from = visibleBucketKeys.indexOf(bucketKey)
        val to = from + direction
        if (from !in visibleBucketKeys.indices || to !in visibleBucketKeys.indices) return
        // The argument runs first, so `to` indexes the list after the removal: for [a,b,c] with
        // from 2 and direction -1, removeAt(2) gives [a,b], and add(1, c) gives [a,c,b].
        val reordered = visibleBucketKeys.toMutableList().apply { add(to, removeAt(from)) }
        when (tab) {
            VodTab.MOVIES -> preferences.setMovieBucketOrder(reordered)
            VodTab.SERIES -> preferences.setSeriesBucketOrder(reordered)
            else -> Unit
        }
    }

    /**
     * Uses the same index rules as moveVodBucket on category names: [x,y] with y and direction -1
     * is saved as [y,x], and a move off either end is ignored.
     */
    fun moveVodCategory(tab: VodTab, visibleCategories: List<String>, category: String, direction: Int) {
        if (tab != VodTab.MOVIES && tab != VodTab.SERIES) return
        val from = visibleCategories.indexOf(category)
        val to = from + direction
        if (from !in visibleCategories.indices || to !in visibleCategories.indices) return
        val reordered = visibleCategories.toMutableList().apply { add(to, removeAt(from)) }
        when (tab) {
            VodTab.MOVIES -> preferences.setMovieCategoryOrder(reordered)
            VodTab.SERIES -> preferences.setSeriesCategoryOrder(reordered)
            else -> Unit
        }
    }

    /**
     * True while a load that replaces the visible rows is running; loadMoreTitles refuses to page
     * while it is set.
     */
    private val _titlesLoading = MutableStateFlow(false)
    val titlesLoading: StateFlow<Boolean> = _titlesLoading.asStateFlow()

    /**
     * Remembers the last category of each tab so that switching back restores it; a null value
     * means all categories.
     */
    private val selectedCategoriesByTab = mutableMapOf<VodTab, String?>()
    /**
     * Remembers the playlist last used by each content tab (MOVIES or SERIES) in this session;
     * when nothing is stored, selectTab falls back to the saved preference.
     */
    private val selectedPlaylistByContentTab = mutableMapOf<VodTab, String?>()
    /**
     * Maps a titleListKey to the item last selected in that list, so returning to the list
     * restores it.
     */
    private val selectedItemsByList = mutableMapOf<String, VodItemEntity>()
    private val titleListPositions = mutableMapOf<String, VodListPosition>()
    private val categoryListPositions = mutableMapOf<VodTab, VodListPosition>()
    /**
     * Each loadVodTitles call takes the next id. Only a coroutine whose id still equals the
     * current value may publish items or clear the loading flag, so an older, slower load cannot
     * overwrite a newer one.
     */
    private val vodRequestSequence = AtomicLong()
    /**
     * Query of the last published result, compared with the next query to decide whether paging
     * can keep the current rows on screen.
     */
    private var lastPublishedQuery: VodQuery? = null

    private val _vodItems = MutableStateFlow<List<VodItemEntity>>(emptyList())
    val vodItems: StateFlow<List<VodItemEntity>> = _vodItems.asStateFlow()

    private val _recentProgress = MutableStateFlow<List<WatchProgressEntity>>(emptyList())
    val recentProgress: StateFlow<List<WatchProgressEntity>> = _recentProgress.asStateFlow()

    internal val _selectedItem = MutableStateFlow<VodItemEntity?>(null)
    val selectedItem: StateFlow<VodItemEntity?> = _selectedItem.asStateFlow()

    private val _selectedItemProgress = MutableStateFlow<WatchProgressEntity?>(null)
    val selectedItemProgress: StateFlow<WatchProgressEntity?> = _selectedItemProgress.asStateFlow()

    /**
     * Null until loadSeasons picks a season for a series, and reset to null whenever the selection
     * is cleared or restored.
     */
    private val _selectedSeason = MutableStateFlow<Int?>(null)
    val selectedSeason: StateFlow<Int?> = _selectedSeason.asStateFlow()

    private val _seriesSeasons = MutableStateFlow<List<Int>>(emptyList())
    val seriesSeasons: StateFlow<List<Int>> = _seriesSeasons.asStateFlow()

    private val _selectedEpisode = MutableStateFlow<VodEpisodeEntity?>(null)
    val selectedEpisode: StateFlow<VodEpisodeEntity?> = _selectedEpisode.asStateFlow()

    // Merged from app.vod.VodViewModel's trailer state; the series detail shows it on its trailer button.
    private val _trailerState = MutableStateFlow<TrailerState>(TrailerState.Idle)
    /**
     * Moves Idle, then Loading, then Success or Error, as driven by requestTrailer;
     * clearTrailerState puts it back to Idle.
     */
    val trailerState: StateFlow<TrailerState> = _trailerState.asStateFlow()

    /**
     * Emits an empty list unless a series and a season are both selected; flatMapLatest drops the
     * old season's observation whenever either one changes.
     */
    val episodes: StateFlow<List<VodEpisodeEntity>> = combine(_selectedItem, _selectedSeason) { item, season ->
        item to season
    }.flatMapLatest { (item, season) ->
        if (item == null || !item.isSeries || season == null) {
            flowOf(emptyList())
        } else {
            repository.observeSeasonEpisodes(item.vodId, season)
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /** Episode progress of the selected series for the active profile, keyed by episode progress id. */
    val seriesEpisodeProgress: StateFlow<Map<String, WatchProgressEntity>> = _selectedItem
        .map { it?.takeIf { item -> item.isSeries }?.vodId }
        .distinctUntilChanged()
        .combine(preferences.activeProfileId) { seriesVodId, profileId -> seriesVodId to profileId }
        .flatMapLatest { (seriesVodId, profileId) ->
            if (seriesVodId == null) flowOf(emptyList())
            else repository.observeSeriesEpisodeProgress(profileId, seriesVodId)
        }
        .map { progress -> progress.associateBy { it.itemId } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyMap())

    /** Every episode of the selected series across all seasons; used to find the episode after the last-watched one. */
    val allSeriesEpisodes: StateFlow<List<VodEpisodeEntity>> = _selectedItem
        .map { it?.takeIf { item -> item.isSeries }?.vodId }
        .distinctUntilChanged()
        .flatMapLatest { seriesVodId ->
            if (seriesVodId == null) flowOf(emptyList())
            else repository.observeEpisodes(seriesVodId)
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /** The last episode of the selected series that has watch progress, plus the episode after it (if any).
     *  Null when nothing is watched yet; `nextEpisode` is null when the last-watched episode is the final one. */
    val seriesContinuation: StateFlow<SeriesContinuation?> =
        combine(allSeriesEpisodes, seriesEpisodeProgress) { allEpisodes, progress ->
            resolveSeriesContinuation(allEpisodes, progress)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Starts three collectors that live as long as viewModelScope: favorites per profile, title
     * loading, and recently watched progress.
     */
    init {
        // vodFavoriteIds is not part of VodQuery, so a profile switch would not reload the
        // Favorites list by itself; it is reloaded here with the current query.
        preferences.activeProfileId.onEach { profileId ->
            _uiState.update { it.copy(vodFavoriteIds = preferences.getVodFavoriteIds(profileId)) }
            if (_uiState.value.selectedTab == VodTab.FAVORITES) loadVodTitles(currentQuery())
        }.launchIn(viewModelScope)
        // Consecutive equal queries are skipped, so changes to fields outside the query, such as
        // searchQuery or categories, do not reload titles. onEach does not cancel earlier loads;
        // the request sequence in loadVodTitles discards stale ones.
        _uiState
            .map { state ->
                VodQuery(
                    playlistId = state.selectedPlaylistId,
                    tab = state.selectedTab,
                    contentTab = state.contentTab,
                    category = state.selectedCategory,
                    limit = state.titleLimit,
                    sort = state.sort
                )
            }
            .distinctUntilChanged()
            .onEach { query -> loadVodTitles(query) }
            .launchIn(viewModelScope)
        // _uiState is combined only to get the profile id; distinctUntilChanged on that id stops
        // UI changes from restarting the observation, and flatMapLatest switches to the new
        // profile's feed.
        _uiState
            .combine(preferences.activeProfileId) { _, profileId -> profileId }
            .distinctUntilChanged()
            .flatMapLatest { profileId -> repository.observeRecentlyWatchedVod(profileId) }
            .onEach { recent ->
                _recentProgress.value = recent
                // The Recently watched list is built from _recentProgress, which has just been set
                // above, so each new progress emission rebuilds the list shown on that tab.
                if (_uiState.value.selectedTab == VodTab.RECENTLY_WATCHED) {
                    loadVodTitles(currentQuery())
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Selects the series, then fetches its episodes from the provider and refreshes the selection
     * and seasons. The loading flag is shown only when no seasons are cached.
     */
    fun loadSeries(seriesId: String) {
        viewModelScope.launch {
            // An unknown id ends here without touching the loading or error state.
            val series = repository.getVodItem(seriesId) ?: return@launch
            selectItem(series)
            // Cached seasons count as episodes to show, so a later fetch failure shows no error
            // message.
            val hadEpisodes = repository.getSeasons(seriesId).isNotEmpty()
            if (!hadEpisodes) {
                _uiState.update { it.copy(isLoadingEpisodes = true, episodeLoadError = null) }
            }
            // A thrown exception counts the same as a false result.
            val loaded = runCatching { repository.fetchSeriesEpisodes(seriesId) }.getOrDefault(false)
            if (loaded) {
                // Re-reads the row after the fetch so the refreshed item replaces the selection,
                // then reloads the seasons from the new episode data.
                repository.getVodItem(seriesId)?.let(::selectItem)
                loadSeasons(seriesId)
            }
            // Only surface "nothing found" if there were truly none to show (cached or fresh).
            val message = if (!loaded && !hadEpisodes) "Episodes are not available from this provider." else null
            // For example, a failed fetch with no cached seasons sets the message, while a failed
            // fetch with cached seasons leaves the error null and keeps the cached episodes.
            _uiState.update { it.copy(isLoadingEpisodes = false, episodeLoadError = message) }
        }
    }

    /**
     * An id with no stored item leaves the current selection unchanged.
     */
    fun loadVodItem(vodId: String) {
        viewModelScope.launch {
            repository.getVodItem(vodId)?.let { selectItem(it) }
        }
    }

    /**
     * Switches to a playlist on the given tab and resets the limit and sort. The remembered
     * category for that tab is restored, and loadCategories clears it if the new playlist lacks
     * it.
     */
    fun selectPlaylist(playlistId: String, initialTab: VodTab = VodTab.MOVIES) {
        // Selecting the same playlist on the same tab keeps the current list, selection and
        // categories.
        if (_uiState.value.selectedPlaylistId == playlistId && _uiState.value.selectedTab == initialTab) return
        selectedPlaylistByContentTab[initialTab] = playlistId
        preferences.lastVodPlaylistId = playlistId
        // Any tab other than SERIES is stored as the last movie playlist.
        if (initialTab == VodTab.SERIES) preferences.lastSeriesPlaylistId = playlistId else preferences.lastMoviePlaylistId = playlistId
        _uiState.update {
            it.copy(
                selectedPlaylistId = playlistId,
                selectedTab = initialTab,
                contentTab = initialTab,
                selectedCategory = selectedCategoriesByTab[initialTab],
                titleLimit = VOD_PAGE_SIZE,
                sort = VodSort.DEFAULT,
                vodFavoriteIds = preferences.getVodFavoriteIds()
            )
        }
        // Drops the selection outright instead of restoring the per-list one; the state update
        // above has already queued the title load through init.
        clearSelection()
        loadCategories()
    }

    /**
     * Saves the current tab's category and the current content tab's playlist before switching.
     * MOVIES and SERIES then take their remembered or preferred playlist, and special tabs keep
     * the current one.
     */
    fun selectTab(tab: VodTab) {
        if (_uiState.value.selectedTab == tab) return
        val state = _uiState.value
        selectedCategoriesByTab[state.selectedTab] = state.selectedCategory
        if (state.contentTab == VodTab.MOVIES || state.contentTab == VodTab.SERIES) {
            selectedPlaylistByContentTab[state.contentTab] = state.selectedPlaylistId
        }
        val targetPlaylist = when (tab) {
            VodTab.MOVIES -> selectedPlaylistByContentTab[VodTab.MOVIES] ?: preferences.lastMoviePlaylistId
            VodTab.SERIES -> selectedPlaylistByContentTab[VodTab.SERIES] ?: preferences.lastSeriesPlaylistId
            else -> _uiState.value.selectedPlaylistId
        }
        if (tab == VodTab.MOVIES || tab == VodTab.SERIES) selectedPlaylistByContentTab[tab] = targetPlaylist
        _uiState.update {
            it.copy(
                selectedPlaylistId = targetPlaylist ?: it.selectedPlaylistId,
                selectedTab = tab,
                contentTab = if (tab == VodTab.MOVIES || tab == VodTab.SERIES) tab else it.contentTab,
                selectedCategory = if (tab.isSpecial()) null else selectedCategoriesByTab[tab],
                titleLimit = VOD_PAGE_SIZE,
                sort = VodSort.DEFAULT
            )
        }
        // Must run after the update because titleListKey reads the new tab and category.
        restoreSelectionForCurrentList()
        loadCategories()
    }

    /**
     * On a special tab, picking a category switches to the content tab: on FAVORITES with
     * contentTab SERIES, choosing "Drama" moves to SERIES with "Drama" selected.
     */
    fun selectCategory(category: String?) {
        val state = _uiState.value
        val targetTab = if (state.selectedTab.isSpecial()) state.contentTab else state.selectedTab
        // Picking the already active category on the same tab changes nothing.
        if (state.selectedTab == targetTab && state.selectedCategory == category) return
        PerformanceTrace.record("VOD category input received (tab=${targetTab.displayName()}, category=${category ?: "All"})")
        selectedCategoriesByTab[targetTab] = category
        _uiState.update { it.copy(selectedTab = targetTab, contentTab = targetTab, selectedCategory = category, titleLimit = VOD_PAGE_SIZE, sort = VodSort.DEFAULT) }
        restoreSelectionForCurrentList()
        // Keep the currently visible title list on screen until the new one-shot list is ready.
    }

    /**
     * Grows the limit by one page only after the last load filled the current limit. For example,
     * 250 items at limit 250 raise it to 500, while 180 items at limit 250 mean the list is
     * complete and nothing happens.
     */
    fun loadMoreTitles() {
        val state = _uiState.value
        if (_titlesLoading.value || _vodItems.value.size < state.titleLimit) return
        _uiState.update {
            it.copy(
                titleLimit = it.titleLimit + VOD_PAGE_SIZE
            )
        }
    }

    fun setSearchQuery(query: String) {
        _uiState.update { it.copy(searchQuery = query) }
    }

    /**
     * Changing the sort starts over at the first page; selecting the same sort again keeps the
     * current limit.
     */
    fun setSort(sort: VodSort) {
        if (_uiState.value.sort == sort) return
        _uiState.update { it.copy(sort = sort, titleLimit = VOD_PAGE_SIZE) }
    }

    /**
     * Sets the selection at once and remembers it for the current list. Metadata enrichment
     * (movies only) and progress loading run in a coroutine, and seasons load separately for
     * series.
     */
    fun selectItem(item: VodItemEntity) {
        _selectedItem.value = item
        _selectedItemProgress.value = null
        selectedItemsByList[titleListKey()] = item
        viewModelScope.launch {
            // The profile is read once, so a profile switch during the lookups still uses the
            // profile that was active at selection time.
            val selectedProfile = preferences.activeProfileId.value
            if (!item.isSeries) {
                // Movie details come from the provider or TVMaze; a failed enrichment is ignored
                // so stored progress still loads. The enriched row replaces the selection only if
                // the user has not picked another item meanwhile.
                try {
                    val enriched = repository.enrichMovieMetadata(item.vodId)
                    // The vodId check stops a late enrichment from replacing an item the user has
                    // already moved away from.
                    if (enriched != null && _selectedItem.value?.vodId == item.vodId) _selectedItem.value = enriched
                } catch (_: Throwable) {
                }
            }
            val progress = repository.getWatchProgress(selectedProfile, item.vodId)
            // Same guard for progress: it is published only while this item is still selected.
            if (_selectedItem.value?.vodId == item.vodId) _selectedItemProgress.value = progress
        }
        if (item.isSeries) loadSeasons(item.vodId)
    }

    /**
     * Only the visible selection is reset; selectedItemsByList keeps its entries, so the item can
     * come back through restoreSelectionForCurrentList.
     */
    fun clearSelection() {
        _selectedItem.value = null
        _selectedItemProgress.value = null
        _selectedSeason.value = null
        _seriesSeasons.value = emptyList()
        _selectedEpisode.value = null
    }

    /**
     * Progress id format for an episode, for example "abc::2::5" for series abc, season 2, episode
     * 5. recordWatchProgress splits this format, and progressFor and recentItemsForPlaylist keep
     * the part before the first "::".
     */
    internal fun episodeProgressId(episode: VodEpisodeEntity): String {
        return "${episode.seriesVodId}::${episode.seasonNum}::${episode.episodeNum}"
    }

    /**
     * Clears the episode because it belongs to the previous season; the episodes flow switches to
     * the new season.
     */
    fun selectSeason(seasonNum: Int) {
        _selectedSeason.value = seasonNum
        _selectedEpisode.value = null
    }

    fun selectEpisode(episode: VodEpisodeEntity) {
        _selectedEpisode.value = episode
    }

    /**
     * From app.vod.VodViewModel.playTrailer: the selected title's trailer is looked up by name, kind
     * and year; without a trailer resolver a request ends in the not-configured error, which the
     * route shows and then clears.
     */
    fun requestTrailer() {
        // Without a selected item there is no title to look up, and the state stays unchanged.
        val item = _selectedItem.value ?: return
        // A request while one is already loading is ignored.
        if (_trailerState.value == TrailerLoading) return
        val resolver = trailerResolver
        if (resolver == null) {
            _trailerState.value = TrailerState.Error("Trailer playback is not configured on this build.")
            return
        }
        // Loading is set before the coroutine starts, so repeated taps are dropped by the check
        // above.
        _trailerState.value = TrailerLoading
        viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            val lookup = ResolveTrailerAction(resolver, item.name, item.isSeries, item.year, null) as suspend CoroutineScope.() -> EpisodeState
            // Runs the lookup on the IO dispatcher. Found becomes Success, Failed becomes Error
            // with its message, and any other EpisodeState becomes the generic no-trailer error.
            _trailerState.value = when (val result = withContext(Dispatchers.IO, lookup)) {
                is Found -> TrailerState.Success(result.match)
                is Failed -> TrailerState.Error(result.message)
                else -> TrailerState.Error("No trailer is available for this title.")
            }
        }
    }

    /**
     * requestTrailer only refuses while Loading, so this reset is what dismisses a shown Success
     * or Error.
     */
    fun clearTrailerState() {
        _trailerState.value = TrailerState.Idle
    }

    /**
     * Key of the visible title list: MOVIES with "Action" gives "MOVIES|Action", and all
     * categories give "MOVIES|". The playlist is not part of the key.
     */
    fun titleListKey(): String {
        val state = _uiState.value
        return "${state.selectedTab.name}|${state.selectedCategory.orEmpty()}"
    }

    /**
     * A list with no saved position starts at VodListPosition's default.
     */
    fun getTitleListPosition(key: String): VodListPosition {
        return titleListPositions[key] ?: VodListPosition()
    }

    /**
     * Negative index or offset values are stored as 0; positions are kept in memory only.
     */
    fun saveTitleListPosition(key: String, index: Int, offset: Int) {
        titleListPositions[key] = VodListPosition(index.coerceAtLeast(0), offset.coerceAtLeast(0))
    }

    fun getCategoryListPosition(tab: VodTab): VodListPosition {
        return categoryListPositions[tab] ?: VodListPosition()
    }

    fun saveCategoryListPosition(tab: VodTab, index: Int, offset: Int) {
        categoryListPositions[tab] = VodListPosition(index.coerceAtLeast(0), offset.coerceAtLeast(0))
    }

    /**
     * Writes a progress row for the active profile, filling any null argument from the stored row
     * for the same item.
     */
    fun recordWatchProgress(itemId: String, positionMs: Long, durationMs: Long, isSeries: Boolean, seriesName: String?, episodeTitle: String?, posterUrl: String?) {
        viewModelScope.launch {
            val profileId = preferences.activeProfileId.value
            // Anything not passed in falls back to the metadata already stored for this item.
            val existing = repository.getWatchProgress(profileId, itemId)
            val progress = if (isSeries) {
                // A series itemId is parsed as an episode progress id: "abc::2::5" gives series
                // abc, season 2, episode 5. Missing or non-numeric parts become 0, and an id
                // without "::" is used whole as the series id.
                val parts = itemId.split("::")
                WatchProgressEntity.createForEpisode(
                    profileId = profileId,
                    seriesVodId = parts.firstOrNull() ?: itemId,
                    seasonNum = parts.getOrNull(1)?.toIntOrNull() ?: 0,
                    episodeNum = parts.getOrNull(2)?.toIntOrNull() ?: 0,
                    positionMs = positionMs,
                    durationMs = durationMs,
                    seriesName = seriesName ?: existing?.seriesName,
                    vodTitle = episodeTitle ?: existing?.episodeTitle,
                    posterUrl = posterUrl ?: existing?.posterUrl
                )
            } else {
                WatchProgressEntity.createForMovie(
                    profileId = profileId,
                    vodId = itemId,
                    positionMs = positionMs,
                    durationMs = durationMs,
                    vodTitle = seriesName ?: existing?.seriesName,
                    posterUrl = posterUrl ?: existing?.posterUrl
                )
            }
            repository.updateWatchProgress(progress)
        }
    }

    /**
     * Favorites are keyed by playlist and vodId, so the same vodId in another playlist is tracked
     * separately.
     */
    fun isVodFavorite(item: VodItemEntity): Boolean {
        return preferences.isVodFavorite(item.playlistId, item.vodId)
    }

    fun toggleVodFavorite(item: VodItemEntity) {
        val wasFavorite = isVodFavorite(item)
        preferences.setVodFavorite(item.playlistId, item.vodId, !wasFavorite)
        // Refreshes the no-argument favorite set so the UI reflects the toggle at once.
        _uiState.update { it.copy(vodFavoriteIds = preferences.getVodFavoriteIds()) }
        // vodFavoriteIds is not part of VodQuery, so no reload follows; on the Favorites tab an
        // unfavorited row is removed locally, and so is its selection. Adding a favorite never
        // changes the visible list.
        if (wasFavorite && _uiState.value.selectedTab == VodTab.FAVORITES) {
            _vodItems.update { items -> items.filterNot { it.vodId == item.vodId } }
            if (_selectedItem.value?.vodId == item.vodId) clearSelection()
        }
    }

    /**
     * Returns the launched Job; onCreated receives the new list id on viewModelScope once the
     * repository has created the list for the active profile.
     */
    fun createMyList(name: String, onCreated: (String) -> Unit = {}) = viewModelScope.launch {
        onCreated(repository.createUserList(preferences.activeProfileId.value, name).listId)
    }
    fun addVodToMyList(item: VodItemEntity, listId: String) = viewModelScope.launch {
        // The type string stored with the entry is "series" or "movie", taken from the item's
        // isSeries flag.
        val type = if (item.isSeries) "series" else "movie"
        repository.addToUserList(listId, item.playlistId, type, item.vodId)
    }

    fun progressFor(item: VodItemEntity): WatchProgressEntity? {
        // Matches on the part before the first "::", so a movie row ("id") and an episode row
        // ("id::s::e") both map to the title; the first match in _recentProgress order wins.
        return _recentProgress.value.firstOrNull { it.itemId.substringBefore("::") == item.vodId }
    }

    /**
     * Deletes only the one matched row; other episode rows of the same series stay and can still
     * place the title in Recently watched.
     */
    fun removeFromRecentlyWatched(item: VodItemEntity) {
        val progress = progressFor(item) ?: return
        viewModelScope.launch {
            repository.deleteWatchProgress(preferences.activeProfileId.value, progress.itemId)
        }
    }

    fun removeSelectedItemProgress() {
        val progress = _selectedItemProgress.value ?: return
        viewModelScope.launch {
            repository.deleteWatchProgress(preferences.activeProfileId.value, progress.itemId)
            // Clears the local progress only if the user has not selected another item's progress
            // meanwhile.
            if (_selectedItemProgress.value?.itemId == progress.itemId) _selectedItemProgress.value = null
        }
    }

    /**
     * Stores an episode as fully watched, keeping any series name, episode title and poster
     * already in its progress row; blank strings from the arguments are treated as missing.
     */
    fun markEpisodeWatched(episode: VodEpisodeEntity, series: VodItemEntity) {
        viewModelScope.launch {
            val profileId = preferences.activeProfileId.value
            val itemId = episodeProgressId(episode)
            // The existing row wins over freshly-passed strings, so data set at play time is never clobbered.
            val resolvedSeriesName = repository.getWatchProgress(profileId, itemId)?.seriesName
                ?: series.name.takeIf { it.isNotBlank() }
            val resolvedEpisodeTitle = repository.getWatchProgress(profileId, itemId)?.episodeTitle
                ?: episode.title?.takeIf { it.isNotBlank() }
            val resolvedPosterUrl = repository.getWatchProgress(profileId, itemId)?.posterUrl
                ?: series.posterUrl?.takeIf { it.isNotBlank() }
            // Position equals duration (minutes, or 1 ms without one), so the row counts as watched.
            val dur = episode.duration?.let { it * 60_000L } ?: 1L
            // For a 45-minute episode, position and duration are both 2,700,000 ms.
            repository.updateWatchProgress(WatchProgressEntity.createForEpisode(
                profileId = profileId,
                seriesVodId = episode.seriesVodId,
                seasonNum = episode.seasonNum,
                episodeNum = episode.episodeNum,
                positionMs = dur,
                durationMs = dur,
                seriesName = resolvedSeriesName,
                vodTitle = resolvedEpisodeTitle,
                posterUrl = resolvedPosterUrl
            ))
        }
    }

    /**
     * Uses the same id format as episodeProgressId, so this removes the row that
     * markEpisodeWatched or playback wrote.
     */
    fun removeEpisodeProgress(episode: VodEpisodeEntity) {
        viewModelScope.launch {
            repository.deleteWatchProgress(preferences.activeProfileId.value, episodeProgressId(episode))
        }
    }

    /**
     * Loads the category names of the selected playlist for MOVIES or SERIES. Without a playlist,
     * or on a special tab, it returns early and leaves the categories as they are.
     */
    private fun loadCategories() {
        viewModelScope.launch {
            val playlistId = _uiState.value.selectedPlaylistId ?: return@launch
            val tab = _uiState.value.selectedTab
            if (tab.isSpecial()) return@launch
            val filterSeries = tab == VodTab.SERIES
            val tabName = tab.displayName()
            val started = SystemClock.elapsedRealtime()
            PerformanceTrace.record("VOD category names requested (tab=$tabName)")
            // Null and blank names are dropped, and the rest are sorted in String natural order,
            // which is case-sensitive: "Zebra" sorts before "action".
            val categories = repository.getVodCategories(playlistId, filterSeries)
                .filterNotNull()
                .filter { it.isNotBlank() }
                .sorted()
            PerformanceTrace.record("VOD category names returned ${categories.size} in ${SystemClock.elapsedRealtime() - started}ms (tab=$tabName)")
            // The result is dropped if the playlist or tab changed during the query. A selected
            // category missing from the new names becomes null, which changes the query and
            // reloads all titles.
            _uiState.update { state ->
                if (state.selectedPlaylistId != playlistId || state.selectedTab != tab) state
                else state.copy(
                    categories = categories,
                    selectedCategory = state.selectedCategory?.takeIf { it in categories }
                )
            }
        }
    }

    /**
     * Publishes the series' seasons and keeps the selected season if it is among them. For
     * example, a selected 3 with loaded [1, 2] becomes 1, and an empty list gives null.
     */
    private fun loadSeasons(seriesVodId: String) {
        viewModelScope.launch {
            val loadedSeasons = repository.getSeasons(seriesVodId)
            _seriesSeasons.value = loadedSeasons
            // Keep the selected season if this series has it, otherwise fall back to the first one.
            val current = _selectedSeason.value
            _selectedSeason.value = current?.takeIf { it in loadedSeasons } ?: loadedSeasons.firstOrNull()
        }
    }

    /**
     * Shows the item remembered for the new list key, or nothing, and loads its progress with the
     * same stale-selection guard as selectItem.
     */
    private fun restoreSelectionForCurrentList() {
        val restored = selectedItemsByList[titleListKey()]
        _selectedItem.value = restored
        _selectedItemProgress.value = null
        if (restored != null) {
            viewModelScope.launch {
                val progress = repository.getWatchProgress(preferences.activeProfileId.value, restored.vodId)
                if (_selectedItem.value?.vodId == restored.vodId) _selectedItemProgress.value = progress
            }
        }
        // Seasons are cleared and not reloaded here, so a restored series shows none until
        // selectItem or loadSeries runs for it.
        _selectedSeason.value = null
        _seriesSeasons.value = emptyList()
    }

    /**
     * Runs one query on the IO dispatcher for the given tab, then publishes the items only if this
     * is still the newest request.
     */
    private fun loadVodTitles(query: VodQuery) {
        val requestId = vodRequestSequence.incrementAndGet()
        val started = SystemClock.elapsedRealtime()
        val modeName = query.tab.displayName()
        val selectedCategory = query.category

        // Loading more of the same list keeps the visible rows instead of showing the loading state.
        val canPreserveVisibleRows = lastPublishedQuery?.let { lastQuery ->
            lastQuery.playlistId == query.playlistId &&
                lastQuery.tab == query.tab &&
                lastQuery.category == query.category &&
                lastQuery.sort == query.sort &&
                query.limit > lastQuery.limit &&
                _vodItems.value.isNotEmpty()
        } == true

        if (!canPreserveVisibleRows) _titlesLoading.value = true
        RuntimeActivityMonitor.updateVodBrowser(modeName, selectedCategory, isLoading = true)
        PerformanceTrace.record("VOD titles one-shot started (tab=$modeName, category=${selectedCategory ?: "All"}, request=$requestId)")
        viewModelScope.launch {
            try {
                val isSeries = query.contentTab == VodTab.SERIES
                val items = withContext(Dispatchers.IO) {
                    val playlistId = query.playlistId
                    when {
                        playlistId == null -> emptyList()
                        // Favorites: the stored ids for this playlist, filtered to movies or
                        // series by contentTab and cut to the limit.
                        query.tab == VodTab.FAVORITES -> repository.getVodItemsByIds(playlistId, favoriteIdsForPlaylist(playlistId))
                            .filter { it.isSeries == isSeries }
                            .take(query.limit)
                        query.tab == VodTab.RECENTLY_WATCHED -> recentItemsForPlaylist(playlistId, query.limit, isSeries = isSeries)
                        else -> repository.vodDao.getByCategory(playlistId, isSeries, query.category, if (query.sort == VodSort.POPULARITY) Int.MAX_VALUE else query.limit).let { items ->
                            // Popularity sorts the whole category before the limit: unrated titles last, then by name; the stable sort keeps ties in loaded order.
                            if (query.sort == VodSort.POPULARITY) items.sortedWith(compareByDescending<VodItemEntity> { it.rating ?: Double.NEGATIVE_INFINITY }.thenBy { it.name.lowercase() }).take(query.limit) else items
                        }
                    }
                }
                // A newer request was started meanwhile, so this result is stale and dropped; the
                // finally block leaves the loading flag to that newer request.
                if (requestId != vodRequestSequence.get()) return@launch
                _vodItems.value = items
                // Each publish replaces the selection with the one remembered for the current list
                // key, which may be null.
                _selectedItem.value = selectedItemsByList[titleListKey()]
                lastPublishedQuery = query
                PerformanceTrace.record("VOD titles one-shot returned ${items.size} in ${SystemClock.elapsedRealtime() - started}ms (tab=$modeName, category=${selectedCategory ?: "All"})")
            } finally {
                // Only the newest request clears the loading flag and the monitor state, so a
                // stale load that finishes late does not hide the newer load's spinner.
                if (requestId == vodRequestSequence.get()) {
                    _titlesLoading.value = false
                    RuntimeActivityMonitor.updateVodBrowser(modeName, selectedCategory, isLoading = false)
                }
            }
        }
    }

    /**
     * Builds the same query that the init mapping builds, for callers that need a reload even
     * though the query has not changed.
     */
    private fun currentQuery(): VodQuery {
        val state = _uiState.value
        return VodQuery(
            playlistId = state.selectedPlaylistId,
            tab = state.selectedTab,
            contentTab = state.contentTab,
            category = state.selectedCategory,
            limit = state.titleLimit,
            sort = state.sort
        )
    }

    /**
     * Stored favorite ids have the form "playlistId::vodId". For playlist p1, "p1::123" gives
     * "123", and ids of other playlists are skipped.
     */
    private fun favoriteIdsForPlaylist(playlistId: String): List<String> {
        val prefix = "$playlistId::"
        return preferences.getVodFavoriteIds()
            .asSequence()
            .filter { it.startsWith(prefix) }
            .map { it.removePrefix(prefix) }
            .toList()
    }

    /**
     * Keeps the recency order of _recentProgress. Episode rows collapse to their series id, so
     * several episodes count once. The limit is applied before the movie/series filter, which can
     * leave fewer than `limit` results, and ids not found in this playlist are dropped.
     */
    private suspend fun recentItemsForPlaylist(playlistId: String, limit: Int, isSeries: Boolean): List<VodItemEntity> {
        val recentIds = _recentProgress.value
            .map { it.itemId.substringBefore("::") }
            .distinct()
            .take(limit)
        val itemsById = repository.getVodItemsByIds(playlistId, recentIds).associateBy { it.vodId }
        return recentIds
            .mapNotNull(itemsById::get)
            .filter { it.isSeries == isSeries }
            .take(limit)
    }

}

/**
 * Readable tab name used only in trace and activity-monitor messages.
 */
private fun VodTab.displayName(): String = when (this) {
    VodTab.MOVIES -> "Movies"
    VodTab.SERIES -> "Series"
    VodTab.FAVORITES -> "Favorites"
    VodTab.RECENTLY_WATCHED -> "Recently watched"
}

/**
 * Favorites and Recently watched have no categories of their own and borrow the playlist and kind
 * of the content tab.
 */
private fun VodTab.isSpecial(): Boolean =
    this == VodTab.FAVORITES || this == VodTab.RECENTLY_WATCHED

/**
 * Initial title limit and the step that loadMoreTitles adds on each page.
 */
private const val VOD_PAGE_SIZE = 250
