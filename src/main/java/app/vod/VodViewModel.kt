/*
 * Holds the VOD browser's state. Any change to the filter state or the active profile builds a
 * VodQuery, and startTitlesLoad runs it in viewModelScope; a request counter makes sure only the
 * latest result is applied. The selected item and season feed the derived episode, progress and
 * resume flows. Per-tab and per-scope maps remember the last category, playlist and selected item,
 * so switching tabs or playlists can restore them. Preferences supply the favorites, the active
 * profile and the display settings, and the trailer resolver may be absent.
 */
package app.vod

import android.os.SystemClock
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.diagnostics.PerfTracer
import app.diagnostics.VodLoadStatus
import app.diagnostics.VodTabsHolder
import com.syrora.data.prefs.AppPreferences
import app.repository.PlaylistRepository
import app.trailer2.TrailerApi
import app.util.logLabel
import com.syrora.data.db.entity.VodEpisodeEntity
import com.syrora.data.db.entity.VodItemEntity
import com.syrora.data.db.entity.WatchProgressEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicLong

class VodViewModel(
    private val vodApi: PlaylistRepository,
    private val playlistRepo: AppPreferences,
    private val trailerResolver: TrailerApi?
) : ViewModel() {

    private var trailerPending = false
    /**
     * The query whose results were applied last. It is set only when a load that is not stale
     * completes, and startTitlesLoad compares against it to detect a raised limit.
     */
    private var lastRequest: VodQuery? = null

    /**
     * The single source of the filter and search state. The pipeline in init turns each emission
     * of it, paired with the profile, into a title load. Favorite keys are read once here and then
     * refreshed by selectPlaylist and toggleFavorite.
     */
    private val filterState = MutableStateFlow(
        VodUiState(
            selectedPlaylistId = null,
            selectedTab = VodTab.MOVIES,
            contentTab = VodTab.MOVIES,
            selectedCategory = null,
            searchQuery = "",
            categories = emptyList(),
            isSearching = false,
            searchResults = null,
            searchLimit = 250,
            sortOrder = VodSortOrder.DEFAULT,
            favoriteCategoryKeys = playlistRepo.getFavoriteGroupKeysForActiveProfile()
        )
    )
    val state: StateFlow<VodUiState> = filterState.asStateFlow()

    /**
     * These shared flows stay subscribed for five seconds after the last collector leaves, so
     * brief UI restarts do not restart the upstream queries.
     */
    val playlists = vodApi.db.playlistDao().observeAll()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Re-observes the ready MOVIES categories each time the active profile id emits, and
     * flatMapLatest cancels the previous observation.
     */
    val movies = playlistRepo.activeProfileIdState
        .flatMapLatest { vodApi.observeReadyCategories("MOVIES") }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    val viewMode = playlistRepo.viewMode
    val posterSize = playlistRepo.posterSize
    val showRatings = playlistRepo.showRatings
    val hideAdultContent = playlistRepo.hideAdultContent

    private val isLoading = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = isLoading.asStateFlow()

    /**
     * Last category per tab, written when leaving a tab. The next map holds the last playlist, but
     * only for MOVIES and SERIES.
     */
    private val lastSelectedByTab = mutableMapOf<VodTab, String?>()
    private val lastPlaylistByTab = mutableMapOf<VodTab, String?>()
    /**
     * Selected item per scope key from currentScopeKey, for example "MOVIES|Action", or
     * "FAVORITES|" when no category is set. resetSelections does not clear this map.
     */
    private val selectedItemByScope = mutableMapOf<String, VodItemEntity?>()

    /**
     * Scroll positions are only read here, through getters that default to 0, 0, and both maps are
     * cleared whenever the selected playlist changes.
     */
    private val scrollStateByKey = mutableMapOf<String, VodListPosition>()
    private val scrollStateByTab = mutableMapOf<VodTab, VodListPosition>()

    /**
     * Incremented for each load. A finished load applies its items only if its id is still the
     * latest one.
     */
    private val requestCounter = AtomicLong(0)

    /**
     * Holds the titles list of whichever tab loaded last, not only the favorites, and is exposed
     * as favorites.
     */
    private val favoriteItems = MutableStateFlow<List<VodItemEntity>>(emptyList())
    val favorites: StateFlow<List<VodItemEntity>> = favoriteItems.asStateFlow()
    /**
     * A one-shot snapshot of the active profile's progress, fetched on each profile change and not
     * observed afterwards.
     */
    private val watchProgress = MutableStateFlow<List<WatchProgressEntity>>(emptyList())

    private val selectedItem = MutableStateFlow<VodItemEntity?>(null)
    val selectedItemState: StateFlow<VodItemEntity?> = selectedItem.asStateFlow()

    private val selectedEpisode = MutableStateFlow<VodEpisodeEntity?>(null)
    val selectedEpisodeState: StateFlow<VodEpisodeEntity?> = selectedEpisode.asStateFlow()

    private val trailerState = MutableStateFlow<TrailerState>(TrailerState.Idle)
    val trailerStateState: StateFlow<TrailerState> = trailerState.asStateFlow()

    private val selectedSeason = MutableStateFlow<String?>(null)
    val selectedSeasonState: StateFlow<String?> = selectedSeason.asStateFlow()

    private val scope = MutableStateFlow<List<String>>(emptyList())
    val scopeState: StateFlow<List<String>> = scope.asStateFlow()
    /**
     * An episode the UI is asked to select. selectEpisode sets it, and it does not change
     * selectedEpisode.
     */
    private val forceEpisodeSelect = MutableStateFlow<VodEpisodeEntity?>(null)
    val pendingEpisodeSelection: StateFlow<VodEpisodeEntity?> = forceEpisodeSelect.asStateFlow()

    /**
     * Emits an empty list until both an item and a season are set. Each new pair runs one fetch
     * and cancels any fetch still running for the previous pair.
     */
    val episodes = combine(selectedItem, selectedSeason) { item, season -> item to season }
        .flatMapLatest { (item, season) ->
            if (item == null || season == null) flowOf(emptyList<VodEpisodeEntity>())
            else flow { emit(vodApi.getEpisodesForSeries(item.playlistId, item.vodId, season)) }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Maps itemId to progress. It restarts only when the selected vodId or the profile changes;
     * other changes to the selected item do not restart it.
     */
    val episodeProgress = combine(
        selectedItem.map { it?.vodId }.distinctUntilChanged(),
        playlistRepo.activeProfileIdState
    ) { vodId, profileId -> vodId to profileId }
        .flatMapLatest { (vodId, profileId) ->
            if (vodId == null) flowOf(emptyList<WatchProgressEntity>())
            else vodApi.observeSeriesProgress(profileId, vodId)
        }
        .map { progress -> progress.associateBy { it.itemId } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyMap())

    /**
     * Picks the last episode, in repository order, that has a progress entry under episodeKey. For
     * example, with episodes 1 to 5 and progress on 1 and 3, it gives episode 3. Items that are
     * not series give an empty list and so null.
     */
    val resumeEpisode: StateFlow<VodEpisodeEntity?> = combine(
        selectedItem.map { it?.takeIf { item -> item.isSeries } }
            .distinctUntilChanged()
            .flatMapLatest { item ->
                if (item == null) flowOf(emptyList<VodEpisodeEntity>())
                else vodApi.observeSeriesEpisodes(item.playlistId, item.vodId)
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList()),
        episodeProgress
    ) { seriesEpisodes, progress ->
        seriesEpisodes.lastOrNull { progress.containsKey(episodeKey(it)) }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    init {
        // Reloads the progress snapshot for each emitted profile id, which also feeds
        // loadRecentlyWatched and findWatchProgress.
        playlistRepo.activeProfileIdState
            .onEach { profileId -> watchProgress.value = vodApi.getWatchProgress(profileId) }
            .launchIn(viewModelScope)

        // Only a change of playlist id clears the saved scroll positions; tab or category changes
        // keep them.
        filterState.map { it.selectedPlaylistId }
            .distinctUntilChanged()
            .onEach {
                scrollStateByKey.clear()
                scrollStateByTab.clear()
            }
            .launchIn(viewModelScope)

        // Each distinct pair of state and profile that has a playlist selected yields exactly one
        // VodQuery; with no playlist nothing loads. The profile id is ignored inside and only
        // forces a reload.
        combine(filterState, playlistRepo.activeProfileIdState) { uiState, profileId -> uiState to profileId }
            .distinctUntilChanged()
            .flatMapLatest { (uiState, _) ->
                val playlistId = uiState.selectedPlaylistId
                if (playlistId == null) emptyFlow()
                else flowOf(
                    VodQuery(
                        playlistId,
                        uiState.selectedTab,
                        uiState.contentTab,
                        uiState.selectedCategory,
                        uiState.searchLimit,
                        uiState.sortOrder
                    )
                )
            }
            .onEach { query -> startTitlesLoad(query) }
            .launchIn(viewModelScope)
    }

    // Key format used for episode watch progress entries.
    private fun episodeKey(entity: VodEpisodeEntity): String {
        // For example, series "42", season 1 and episode 3 give "42::1::3".
        return "${entity.seriesVodId}::${entity.seasonNum}::${entity.episodeNum}"
    }

    // Favorite keys are prefixed with the playlist id; returns the remainder for this playlist.
    private fun favoriteIdsForPlaylist(playlistId: String): List<String> {
        // For example, with playlist "p1" the key "p1::123" yields "123", and "p2::9" is skipped.
        val prefix = "$playlistId::"
        return playlistRepo.getFavoriteGroupKeysForActiveProfile().asSequence()
            .filter { it.startsWith(prefix) }
            .map { it.removePrefix(prefix) }
            .toList()
    }

    /**
     * Starts a load and publishes its progress to VodTabsHolder. Loads can overlap, and only the
     * one with the newest request id writes results.
     */
    private fun startTitlesLoad(query: VodQuery) {
        val requestId = requestCounter.incrementAndGet()
        val startedAt = SystemClock.elapsedRealtime()
        val tabName = query.tab.logLabel()
        val previous = lastRequest
        // Raising the limit of the same query keeps the current list visible while loading.
        val isAppend = previous != null &&
            previous.playlistId == query.playlistId &&
            previous.tab == query.tab &&
            previous.category == query.category &&
            previous.sortOrder == query.sortOrder &&
            query.limit > previous.limit &&
            favoriteItems.value.isNotEmpty()
        // For example, the same playlist, tab, category and sort with the limit raised from 250 to
        // 500, and a non-empty list, leaves the loading flag untouched.
        if (!isAppend) {
            isLoading.value = true
        }
        val category = query.category
        VodTabsHolder.status.value = VodLoadStatus(tabName, category, true, null, null)
        PerfTracer.log("VOD titles one-shot started (tab=$tabName, category=${category ?: "All"}, request=$requestId)")
        viewModelScope.launch {
            // FAVORITES ignores the limit and category, RECENTLY_WATCHED uses the progress
            // snapshot, and every other tab loads by content tab, category and limit.
            val items = when (query.tab) {
                VodTab.FAVORITES -> vodApi.getVodItemsByIds(query.playlistId, favoriteIdsForPlaylist(query.playlistId))
                VodTab.RECENTLY_WATCHED -> loadRecentlyWatched(query.playlistId, query.limit, query.contentTab == VodTab.SERIES)
                else -> vodApi.getVodTitles(query.playlistId, query.contentTab == VodTab.SERIES, query.category, query.limit)
            }
            // A newer call has already incremented the counter, so this result is dropped, and the
            // loading flag and status are left to the newer request.
            if (requestId != requestCounter.get()) return@launch
            // Recorded only for applied results, so the next append check compares against what is
            // actually shown.
            lastRequest = query
            favoriteItems.value = items
            isLoading.value = false
            VodTabsHolder.status.value = VodLoadStatus(
                tabName, category, false, items.size, SystemClock.elapsedRealtime() - startedAt
            )
        }
    }

    private suspend fun loadRecentlyWatched(playlistId: String, limit: Int, series: Boolean): List<VodItemEntity> {
        // Ids follow the stored order of progress entries, with the text after the last "::"
        // removed (ids without "::" stay whole) and duplicates dropped. The limit is applied
        // before the series filter, so fewer than limit items can come back.
        val ids = watchProgress.value
            .map { it.itemId.substringBeforeLast("::", it.itemId) }
            .distinct()
            .take(limit)
        val byId = vodApi.getVodItemsByIds(playlistId, ids).associateBy { it.vodId }
        // Keeps the progress order and drops ids that the repository did not return.
        return ids.mapNotNull { byId[it] }
            .filter { it.isSeries == series }
            .take(limit)
    }

    /**
     * Clears the live selections and the trailer, but keeps selectedItemByScope, so
     * restoreSelectedItem can bring items back.
     */
    fun resetSelections() {
        selectedItem.value = null
        selectedEpisode.value = null
        selectedSeason.value = null
        scope.value = emptyList()
        forceEpisodeSelect.value = null
        trailerState.value = TrailerState.Idle
    }

    fun getTabScroll(tab: VodTab): VodListPosition {
        return scrollStateByTab[tab] ?: VodListPosition(0, 0)
    }

    fun getScrollStateForKey(key: String): VodListPosition {
        return scrollStateByKey[key] ?: VodListPosition(0, 0)
    }

    /**
     * Prefetches only on the MOVIES or SERIES tabs with a playlist selected, and passes whether
     * the tab is SERIES.
     */
    fun prefetchItems(items: Collection<VodItemEntity>) {
        val uiState = state.value
        val isSeries = uiState.selectedTab == VodTab.SERIES
        if (uiState.selectedTab != VodTab.MOVIES && !isSeries) {
            return
        }
        val id = uiState.selectedPlaylistId ?: return
        viewModelScope.launch {
            vodApi.prefetchVodBatch(id, items, isSeries)
        }
    }

    /**
     * Clears the episode and trailer, and remembers the item under the current scope key. Series
     * items also trigger a metadata fetch.
     */
    fun selectItem(item: VodItemEntity) {
        selectedItem.value = item
        selectedEpisode.value = null
        trailerState.value = TrailerState.Idle
        selectedItemByScope[currentScopeKey()] = item
        viewModelScope.launch {
            vodApi.onVodSelected(item)
        }
        if (item.isSeries) {
            val vodId = item.vodId
            viewModelScope.launch {
                vodApi.getSeriesMetadata(vodId)
            }
        }
    }

    fun selectEpisode(episode: VodEpisodeEntity) {
        forceEpisodeSelect.value = episode
    }

    /**
     * Saves the category of the tab being left, and the playlist for MOVIES or SERIES, before
     * computing the target playlist. A remembered playlist wins over the stored preference.
     */
    fun selectTab(tab: VodTab) {
        if (filterState.value.selectedTab == tab) return
        lastSelectedByTab[filterState.value.selectedTab] = filterState.value.selectedCategory
        if (filterState.value.contentTab == VodTab.MOVIES || filterState.value.contentTab == VodTab.SERIES) {
            lastPlaylistByTab[filterState.value.contentTab] = filterState.value.selectedPlaylistId
        }
        val targetPlaylist = when (tab) {
            VodTab.MOVIES -> lastPlaylistByTab[VodTab.MOVIES] ?: playlistRepo.getLastMoviePlaylistId()
            VodTab.SERIES -> lastPlaylistByTab[VodTab.SERIES] ?: playlistRepo.getLastSeriesPlaylistId()
            else -> filterState.value.selectedPlaylistId
        }
        if (tab == VodTab.MOVIES || tab == VodTab.SERIES) {
            lastPlaylistByTab[tab] = targetPlaylist
        }
        // A null target keeps the current playlist. FAVORITES and RECENTLY_WATCHED clear the
        // category and keep the previous contentTab, which still tells loads whether to use movies
        // or series. Limit and sort are always reset.
        filterState.update { uiState ->
            uiState.copy(
                selectedPlaylistId = targetPlaylist ?: uiState.selectedPlaylistId,
                selectedTab = tab,
                contentTab = if (tab == VodTab.MOVIES || tab == VodTab.SERIES) tab else uiState.contentTab,
                selectedCategory = if (tab == VodTab.FAVORITES || tab == VodTab.RECENTLY_WATCHED) null else lastSelectedByTab[tab],
                searchLimit = 250,
                sortOrder = VodSortOrder.DEFAULT
            )
        }
        // Restores at once for the new scope key, then again when the launched coroutine runs.
        restoreSelectedItem()
        viewModelScope.launch {
            restoreSelectedItem()
        }
    }

    fun selectPlaylist(playlistId: String, initialTab: VodTab) {
        // Does nothing for the same playlist and tab, so no reload or reset happens.
        if (filterState.value.selectedPlaylistId == playlistId && filterState.value.selectedTab == initialTab) {
            return
        }
        lastPlaylistByTab[initialTab] = playlistId
        // The playlist id is stored trimmed, and the per-type last playlist is also saved for
        // selectTab's fallback.
        playlistRepo.prefs.edit().putString("last_vod_playlist_id", playlistId.trim()).apply()

        if (initialTab == VodTab.SERIES) {
             playlistRepo.setLastSeriesPlaylistId(playlistId)
        } else {
             playlistRepo.setLastMoviePlaylistId(playlistId)
        }

        // Takes the remembered category of the tab and resets the limit and sort, which triggers a
        // fresh load through init.
        filterState.update { uiState ->
            uiState.copy(
                selectedPlaylistId = playlistId,
                selectedTab = initialTab,
                contentTab = initialTab,
                selectedCategory = lastSelectedByTab[initialTab],
                searchLimit = 250,
                sortOrder = VodSortOrder.DEFAULT,
                favoriteCategoryKeys = playlistRepo.getFavoriteGroupKeysForActiveProfile()
            )
        }

        // Reset selections for the new playlist
        resetSelections()
        // The scope key holds only the tab and category, so an item remembered for the same tab
        // and category can reappear after the switch.
        viewModelScope.launch {
            restoreSelectedItem()
        }
    }

    fun isFavorite(item: VodItemEntity): Boolean {
        return playlistRepo.isFavoriteGroupForActiveProfile(item.playlistId, item.vodId)
    }

    /**
     * Flips the stored flag and refreshes the favorite keys in filterState. When removing while on
     * FAVORITES, it also drops the item from the shown list and clears the selections if that item
     * was selected.
     */
    fun toggleFavorite(item: VodItemEntity) {
        val fav = isFavorite(item)
        playlistRepo.setFavoriteGroupForActiveProfile(item.playlistId, item.vodId, !fav)
        filterState.update { it.copy(favoriteCategoryKeys = playlistRepo.getFavoriteGroupKeysForActiveProfile()) }
        if (fav && filterState.value.selectedTab == VodTab.FAVORITES) {
            favoriteItems.update { list -> list.filterNot { it.vodId == item.vodId } }
            val selected = selectedItem.value
            if (selected?.vodId == item.vodId) {
                resetSelections()
            }
        }
    }

    /**
     * Returns the first snapshot entry whose itemId, with the text after the last "::" removed,
     * equals the item's vodId.
     */
    fun findWatchProgress(item: VodItemEntity): WatchProgressEntity? {
        val progressMap = watchProgress.value
        return progressMap.find { it.itemId.substringBeforeLast("::", it.itemId) == item.vodId }
    }

    fun currentScopeKey(): String {
        val uiState = state.value
        // Joins the tab name and category with "|", for example "SERIES|Drama" or
        // "RECENTLY_WATCHED|".
        return "${uiState.selectedTab.name}|${uiState.selectedCategory ?: ""}"
    }

    /**
     * Sets the item remembered for the current scope, or null if there is none, and always clears
     * the season and scope.
     */
    fun restoreSelectedItem() {
        val key = currentScopeKey()
        selectedItem.value = selectedItemByScope[key]
        selectedSeason.value = null
        scope.value = emptyList()
    }

    fun playTrailer() {
        val item = selectedItem.value ?: return
        // Ignores repeated calls while a trailer is loading. With no resolver it reports an error
        // without launching anything.
        if (trailerState.value == TrailerState.Loading) return
        val vodEntity = trailerResolver
        if (vodEntity == null) {
            trailerState.value = TrailerState.Error("Trailer playback is not configured on this build.")
            return
        }

        trailerState.value = TrailerState.Loading
        viewModelScope.launch {
            val id = item.vodId
            // A failure without a message is reported as "Unknown error".
            vodEntity.resolveTrailer(id).fold(
                onSuccess = { trailerState.value = TrailerState.Success(it) },
                onFailure = { trailerState.value = TrailerState.Error(it.message ?: "Unknown error") }
            )
        }
    }
}
