/*
 * Holds the state for a channel browser screen. One filter state flow (selected playlist, category
 * and visibility toggles) drives the database queries, the loaded channel rows and a now/next
 * programme guide keyed by group id. Each change to the filter or to the session's profile id
 * reaches handleScrollView, which numbers the request with an atomic counter so that only the
 * newest request may publish rows and a guide. The selected playlist, category, playing channel
 * and surf list are written back to the SavedStateHandle as they change, and the list scroll
 * positions are read from it on creation. The observers started in the last init block run in
 * viewModelScope, and several of them finish after their first matching value.
 */
package app.ui.channels

import android.os.SystemClock
import android.util.Log
import androidx.compose.foundation.lazy.LazyListState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrora.data.db.model.ChannelBrowserItem
import app.diagnostics.PerfTracer
import com.syrora.data.prefs.AppPreferences
import app.regional.RegionalUtils
import app.repository.PlaylistRepository
import app.sync.SyncProgress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Collections
import java.util.concurrent.atomic.AtomicLong

@OptIn(ExperimentalCoroutinesApi::class)
class ChannelListViewModel(
    private val repository: PlaylistRepository,
    private val session: AppPreferences,
    private val savedState: SavedStateHandle,
) : ViewModel() {
    /**
     * The playlist ids whose EPG has already been refreshed. The sets are synchronized because
     * different coroutines and dispatchers touch them.
     */
    private val fetchedPlaylistEpg = Collections.synchronizedSet(LinkedHashSet<String>())
    /**
     * Holds profile ids, not playlist ids: cacheFavoritePlaylistId adds the session's profile id
     * here, so favourites are cached at most once per profile.
     */
    private val fetchedFavoritePlaylists = Collections.synchronizedSet(LinkedHashSet<String>())
    /**
     * Cleared by observeProgrammes once browserRows first becomes non-empty.
     */
    private var isInitialLoad: Boolean = true

    /**
     * Playlist and category come from saved state so they survive process recreation, and the
     * three visibility toggles come from stored preferences.
     */
    private val _filterFlow = MutableStateFlow(
        ChannelListUiState(
            selectedPlaylistId = savedState["selectedPlaylistId"],
            selectedGroupKey = "",
            showDeadChannels = session.prefs.getBoolean("show_dead_channels", false),
            showNsfwChannels = session.prefs.getBoolean("show_nsfw_channels", false),
            showGuideOnlyChannels = session.prefs.getBoolean("show_guide_only_channels", false),
            selectedCategoryId = savedState["selectedCategoryId"],
            emptySet(),
            false,
            250,
        ),
    )
    val filterFlow: StateFlow<ChannelListUiState> = _filterFlow.asStateFlow()
    val syncProgress = SyncProgress.state
    val favoriteGroupIds = session.favoriteGroupIds
    /**
     * Bumped when the user reselects the category that is already open; observeScroll jumps the
     * channel list to the top on every value after the initial 0.
     */
    private val _scrollRequests = MutableStateFlow(0)
    val scrollRequests: StateFlow<Int> = _scrollRequests.asStateFlow()
    private val _loadState = MutableStateFlow(BrowserLoadState())
    val loadState: StateFlow<BrowserLoadState> = _loadState.asStateFlow()
    /**
     * Kept hot for five seconds after the last subscriber leaves; loadInitialState waits here for
     * the first non-empty list.
     */
    val playlists = repository.database.playlistDao().observeAll()
        .map { it.toList() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())
    /**
     * distinctUntilChanged stops edits to other filter fields from re-querying. flatMapLatest
     * drops the previous playlist's query when the playlist changes, and a null playlist gives an
     * empty list.
     */
    val categories = _filterFlow.map { it.selectedPlaylistId }
        .distinctUntilChanged()
        .flatMapLatest { playlistId ->
            if (playlistId == null) flowOf(emptyList()) else repository.observeCategories(playlistId)
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())

    init {
        // Re-queries observeBrowserRows whenever either the filter state or the profile id
        // changes, and yields an empty list while no playlist is selected.
        val categoryChannels = combine(_filterFlow, session.profileId) { state, profileId -> state to profileId }
            .flatMapLatest { (state, profileId) ->
                val playlistId = state.selectedPlaylistId
                if (playlistId == null) {
                    flowOf(emptyList<ChannelBrowserItem>())
                } else {
                    repository.observeBrowserRows(playlistId, state.selectedCategoryId, profileId)
                }
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())
        combine(categoryChannels, _filterFlow) { rows, _ -> rows }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())
    }

    /**
     * Incremented by every handleScrollView call. A load publishes rows or a guide only while its
     * id still equals the counter, so a slower earlier load cannot overwrite a newer one.
     */
    private val requestCounter = AtomicLong(0L)
    private val _browserRows = MutableStateFlow<List<ChannelBrowserItem>>(emptyList())
    val browserRows: StateFlow<List<ChannelBrowserItem>> = _browserRows.asStateFlow()
    /**
     * Keyed by row.group.groupId, as built in loadProgrammesForChannels.
     */
    private val _guide = MutableStateFlow<Map<Long, GuideNowNext>>(emptyMap())
    val guide: StateFlow<Map<Long, GuideNowNext>> = _guide.asStateFlow()
    private val _selectedChannel = MutableStateFlow<ChannelBrowserItem?>(null)
    val selectedChannel: StateFlow<ChannelBrowserItem?> = _selectedChannel.asStateFlow()

    init {
        // forceResync adds the id before refreshing. If mapLatest cancels an in-flight refresh
        // because the filter changed again, that playlist is therefore not refreshed again by this
        // view model.
        _filterFlow.mapLatest { state ->
            val playlistId = state.selectedPlaylistId
            if (playlistId != null) forceResync(playlistId)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList<Any>())
        // Any filter change, even a toggle alone, builds a new request and starts a new load.
        // Eager start means loads run with no UI collector.
        combine(_filterFlow, session.profileId) { state, _ ->
            BrowserRequest(state.selectedPlaylistId, state.selectedCategoryId, state.categorySelected)
        }.mapLatest { request ->
            handleScrollView(request)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList<Any>())
        // Runs for the current profile id at once and again on each change. It does nothing while
        // no playlist is selected.
        session.profileId.mapLatest {
            val playlistId = _filterFlow.value.selectedPlaylistId
            if (playlistId != null) cacheFavoritePlaylistId(playlistId)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList<Any>())
        session.profileId.mapLatest {
            _pendingSelection.value = null
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList<Any>())
        MutableStateFlow<Any?>(null)
    }

    private val _pendingSelection = MutableStateFlow<String?>(null)
    /**
     * Restored from saved state; updateActivePlaybackChannelId and observeSurf write these back.
     */
    private val _activePlaybackChannelId = MutableStateFlow<String?>(savedState["activePlaybackChannelId"])
    val activePlaybackChannelId: StateFlow<String?> = _activePlaybackChannelId.asStateFlow()
    private val _activePlaybackSurfChannelIds = MutableStateFlow<List<String>>(
        savedState.get<ArrayList<String>>("activePlaybackSurfChannelIds")?.toList() ?: emptyList(),
    )
    val activePlaybackSurfChannelIds: StateFlow<List<String>> = _activePlaybackSurfChannelIds.asStateFlow()
    /**
     * Both list positions start at the index and offset stored in saved state, or 0.
     */
    val categoryScrollState = LazyListState(
        savedState.get<Int>("catScrollIndex") ?: 0,
        savedState.get<Int>("catScrollOffset") ?: 0,
    )
    val channelScrollState = LazyListState(
        savedState.get<Int>("chScrollIndex") ?: 0,
        savedState.get<Int>("chScrollOffset") ?: 0,
    )

    init {
        // Each observer gets its own coroutine so that one suspended collect cannot block the
        // others.
        viewModelScope.launch { loadInitialState() }
        viewModelScope.launch { observeFilters() }
        viewModelScope.launch { observeProgrammes() }
        viewModelScope.launch { observeChannels() }
        viewModelScope.launch { observeSelection() }
        viewModelScope.launch { observePlayback() }
        viewModelScope.launch { observeSurf() }
        viewModelScope.launch { observeLoadTimer() }
        viewModelScope.launch { observeScroll() }
    }

    /**
     * Runs only when no playlist was restored. It suspends until some playlist exists, then
     * selects the first one listed.
     */
    private suspend fun loadInitialState() {
        if (_filterFlow.value.selectedPlaylistId != null) return
        val firstPlaylist = playlists.first { it.isNotEmpty() }.first()
        selectPlaylist(firstPlaylist.id)
    }

    private suspend fun observeFilters() {
        _filterFlow.map { it.selectedPlaylistId }.distinctUntilChanged().collect { playlistId ->
            savedState["selectedPlaylistId"] = playlistId
        }
    }

    private suspend fun observeProgrammes() {
        _browserRows.first { it.isNotEmpty() }
        isInitialLoad = false
    }

    private suspend fun observeChannels() {
        // drop(1) skips the initial category, so the guide is cleared only on later category
        // changes.
        _filterFlow.map { it.selectedCategoryId }.distinctUntilChanged().drop(1).collect {
            _guide.value = emptyMap()
        }
    }

    private suspend fun observeSelection() {
        _selectedChannel.filterNotNull().collect {
            _pendingSelection.value = null
        }
    }

    private suspend fun observePlayback() {
        // Each new non-null id is selected and marked as playing. A StateFlow does not emit the
        // same id twice in a row, and observeSelection clears it back to null after selection.
        _pendingSelection.filterNotNull().collect { channelId ->
            playChannel(channelId)
        }
    }

    private suspend fun observeSurf() {
        // drop(1) skips the restored list, so saved state is written only after a real change.
        _activePlaybackSurfChannelIds.drop(1).collect { channelIds ->
            savedState["activePlaybackSurfChannelIds"] = ArrayList(channelIds)
        }
    }

    private suspend fun observeLoadTimer() {
        // Starts the load timer once, when the first non-empty category list arrives.
        categories.first { it.isNotEmpty() }
        reportLoading()
    }

    private suspend fun observeScroll() {
        _scrollRequests.drop(1).collect {
            channelScrollState.scrollToItem(0)
        }
    }

    private suspend fun forceResync(playlistId: String) {
        // add returns false for an id already present, so the refresh runs at most once per
        // playlist, on the IO dispatcher.
        if (fetchedPlaylistEpg.add(playlistId)) {
            withContext(Dispatchers.IO) { repository.refreshEpg(playlistId) }
        }
    }

    /**
     * Rows whose group has no EPG id get no guide entry. All results are discarded if a newer
     * request started while the programmes were being read.
     */
    private suspend fun loadProgrammesForChannels(rows: ArrayList<ChannelBrowserItem>, requestId: Long) {
        val startedAt = SystemClock.elapsedRealtime()
        val now = System.currentTimeMillis()
        val epgIds = rows.mapNotNull { row -> row.group.epgId.takeUnless { it.isNullOrBlank() } }.distinct()
        // When no row has a non-blank EPG id, the repository is not queried; the guide is cleared
        // only if this is still the newest request.
        if (epgIds.isEmpty()) {
            if (requestId == requestCounter.get()) {
                _guide.value = emptyMap()
                PerfTracer.log("Browser guide skipped: no EPG IDs")
            }
            return
        }
        // Programmes are looked up per (playlistId, epgId) pair, because the same EPG id can
        // appear under different playlists.
        val keys = rows.mapNotNull { row -> row.group.epgId?.let { epgId -> row.group.playlistId to epgId } }
        // Programmes from one hour back to twelve hours ahead
        val programmes = repository.getProgrammes(keys, now - 3600000L, now + 43200000L)
        val allProgrammes = programmes.values.flatten()

        if (requestId == requestCounter.get()) {
            val guide = rows.mapNotNull { row ->
                val epgId = row.group.epgId ?: return@mapNotNull null
                val channelProgrammes = programmes[row.group.playlistId to epgId] ?: emptyList()
                // Current is the first listed programme whose start is at or before now and whose
                // end is after now. Next is the first one starting after now. For example, at
                // 10:30, with 10:00–11:00 and 11:00–12:00 listed, current is 10:00 and next is
                // 11:00.
                val current = channelProgrammes.firstOrNull { it.startTime <= now && it.endTime > now }
                val next = channelProgrammes.firstOrNull { it !== current && it.startTime > now }
                // If two rows share a group id, toMap keeps the last one.
                row.group.groupId to GuideNowNext(current, next)
            }.toMap()
            _guide.value = guide
            val nowCount = guide.values.count { it.now != null }
            val nextCount = guide.values.count { it.next != null }
            PerfTracer.log("Browser guide returned ${allProgrammes.size} programmes for ${epgIds.size} IDs in ${SystemClock.elapsedRealtime() - startedAt}ms (now=$nowCount, next=$nextCount)")
        }
    }

    private suspend fun cacheFavoritePlaylistId(playlistId: String) {
        val profileId = session.profileId.value
        // The profile id is recorded before the migration check, so a migrated profile is not
        // checked again either. Otherwise up to 50000 favourite rows are read and their group ids
        // are stored for the profile.
        if (!fetchedFavoritePlaylists.add(profileId) || session.isLiveFavoriteGroupsMigrated(profileId)) {
            return
        }
        val favorites = repository.database.browserRowDao().getFavorites(playlistId, false, 50000)
        session.setFavoriteGroupIds(profileId, favorites.map { it.group.groupId })
    }

    /**
     * Loads are launched in viewModelScope rather than inside the caller's mapLatest, so earlier
     * loads are not cancelled. The requestId checks decide which result is kept instead. With no
     * playlist, or an inactive request, rows, guide and load state are reset at once.
     */
    private fun handleScrollView(request: BrowserRequest) {
        val requestId = requestCounter.incrementAndGet()
        val profileId = session.profileId.value
        val playlistId = request.playlistId
        if (playlistId != null && request.isActive) {
            viewModelScope.launch(Dispatchers.IO) {
                val rows = repository.getBrowserRows(playlistId, request.categoryId, profileId)
                // This is checked again after the query, because a newer request may have started
                // while it ran.
                if (requestId != requestCounter.get()) return@launch
                _browserRows.value = rows
                loadProgrammesForChannels(ArrayList(rows), requestId)
            }
        } else {
            _browserRows.value = emptyList()
            _guide.value = emptyMap()
            _loadState.value = BrowserLoadState()
        }
    }

    private suspend fun playChannel(channelId: String) {
        selectChannel(channelId)
        updateActivePlaybackChannelId(channelId)
    }

    /**
     * Hides the given categories. If the open category is among them, the selection is cleared
     * first. An empty collection does nothing.
     */
    fun setPosition(categoryIds: Collection<Long>) {
        if (categoryIds.isEmpty()) return
        if (categoryIds.contains(_filterFlow.value.selectedCategoryId)) {
            selectCategory(null)
        }
        viewModelScope.launch { repository.hideCategories(categoryIds) }
    }

    /**
     * Records the start time with elapsedRealtime, which is not affected by changes to the wall
     * clock.
     */
    fun reportLoading() {
        PerfTracer.log("Browser load timer started")
        _loadState.value = BrowserLoadState(true, SystemClock.elapsedRealtime())
    }

    /**
     * Returns quietly for an unknown channel id. In the regional category, a channel that is part
     * of the profile's regional selection is shown from its regional row without leaving the
     * category. Otherwise the filter switches to the channel's own category, which starts a new
     * load, and the row for the channel's group is selected.
     */
    suspend fun selectChannel(channelId: String) {
        val channel = repository.getChannelById(channelId) ?: return
        var regionalRow: ChannelBrowserItem? = null
        val currentCategoryId = _filterFlow.value.selectedCategoryId
        // -4 is the regional category
        if (currentCategoryId != null && currentCategoryId == -4L) {
            val regionalChannelIds = RegionalUtils.parse(session.regionalSelection(session.profileId.value))
                .map { it.channelId }
            if (regionalChannelIds.contains(channelId)) {
                regionalRow = repository.getRowsByChannelIds(channel.playlistId, listOf(channelId)).firstOrNull()
            }
        }
        if (regionalRow != null) {
            _selectedChannel.value = regionalRow
            return
        }
        val channelCategoryId = channel.categoryId
        if (_filterFlow.value.selectedCategoryId != channelCategoryId) {
            savedState["selectedCategoryId"] = channelCategoryId
            _filterFlow.update {
                it.copy(selectedGroupKey = "", selectedCategoryId = channelCategoryId, categorySelected = true, pageSize = 250)
            }
        }
        _selectedChannel.value = repository.database.browserRowDao().getByGroupId(channel.groupId)
    }

    /**
     * Reselecting the open category only requests a scroll to the top, with no reload. Otherwise
     * the load timer starts, and a pending selection is dropped only when nothing is playing. The
     * filter update then triggers handleScrollView, and the list returns to the top.
     */
    fun selectCategory(categoryId: Long?) {
        // -4 is the regional category
        if (categoryId != null && categoryId == -4L) {
            val playlistId = _filterFlow.value.selectedPlaylistId
            if (playlistId != null) {
                session.setLastCategoryKind(playlistId, "REGIONAL")
            }
        }
        Log.d("ChannelListViewModel", "Browser category requested: $categoryId")
        PerfTracer.log("Browser category requested: $categoryId")
        if (_filterFlow.value.categorySelected && _filterFlow.value.selectedCategoryId == categoryId) {
            viewModelScope.launch { _scrollRequests.update { it + 1 } }
            return
        }
        reportLoading()
        savedState["selectedCategoryId"] = categoryId
        if (_activePlaybackChannelId.value == null) {
            _pendingSelection.value = null
        }
        _filterFlow.update { it.copy(selectedCategoryId = categoryId, categorySelected = true, pageSize = 250) }
        viewModelScope.launch { channelScrollState.scrollToItem(0) }
    }

    /**
     * Selecting the current playlist does nothing. A new playlist also clears the category.
     */
    fun selectPlaylist(playlistId: String) {
        if (_filterFlow.value.selectedPlaylistId == playlistId) return
        viewModelScope.launch {
            savedState["selectedPlaylistId"] = playlistId
            _filterFlow.update { it.copy(selectedPlaylistId = playlistId, selectedCategoryId = null) }
        }
    }

    /**
     * Saved state is written together with the flow, so the playing channel is restored on
     * recreation.
     */
    fun updateActivePlaybackChannelId(channelId: String?) {
        savedState["activePlaybackChannelId"] = channelId
        _activePlaybackChannelId.value = channelId
    }
}
