/*
 * Holds the state behind the live channel browser and home screen. A single MutableStateFlow of
 * ChannelListUiState drives every derived list. Each change to its browser fields becomes a
 * BrowserRequest that loads paged browser items on the IO dispatcher. A sequence counter tags each
 * request, and the code here checks it before publishing guide programmes or a failure, so only
 * the newest request counts. Playlist, category, playing channel, surf list and scroll positions
 * are mirrored into SavedStateHandle so they return after process death. Init collectors pick a
 * starting playlist, run one-time row setup and favorites migration, page in rows while scrolling,
 * restore the last played channel and reload after syncs.
 */
package com.syrora.ui.channels

import android.os.SystemClock
import android.util.Log
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrora.data.db.entity.LogicalCategoryEntity
import com.syrora.data.db.entity.PlaylistEntity
import com.syrora.data.db.entity.RecentlyWatchedEntity
import com.syrora.data.db.entity.WatchProgressEntity
import com.syrora.data.db.model.ChannelBrowserItem
import com.syrora.data.db.model.ChannelGroupWithSources
import com.syrora.data.db.model.ChannelWithOverrides
import com.syrora.data.prefs.AppPreferences
import com.syrora.data.repository.IptvRepository
import com.syrora.data.sync.SyncState
import com.syrora.data.sync.SyncStateManager
import com.syrora.ui.diagnostics.PerformanceTrace
import java.util.Collections
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/** Negative sentinel values for special category pseudo-IDs. */
const val CATEGORY_FAVORITES: Long = -1L
/**
 * Pseudo-ID for the favorites list. categoryFilteredGroups checks it before
 * browserCategorySelected, so favorites load even when no category was explicitly chosen.
 */
const val CATEGORY_RECENTLY_WATCHED: Long = -2L
/**
 * Pseudo-ID for the user's collection: the playlist's groups whose categoryId is in
 * collectionCategoryIds.
 */
const val CATEGORY_MY_COLLECTION: Long = -3L

/**
 * Null means "All Channels" (no category filter).
 */
val CATEGORY_ALL: Long? = null

/**
 * Copies only the fields that affect browser loading, so fields left out here, such as
 * searchQuery, cannot influence a browser request.
 */
internal fun ChannelListUiState.toBrowserRequest(): BrowserRequest =
    BrowserRequest(
        playlistId = selectedPlaylistId,
        categoryId = selectedCategoryId,
        categorySelected = browserCategorySelected,
        collectionCategoryIds = collectionCategoryIds,
        showDeadChannels = showDeadChannels,
        showNsfwChannels = showNsfwChannels,
        showGuideOnlyChannels = showGuideOnlyChannels,
        pageSize = browserPageSize,
    )

/**
 * ViewModel for channel list and home screen.
 */
class ChannelListViewModel(
    internal val repository: IptvRepository,
    internal val preferences: AppPreferences,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    // Playlists whose browser rows were already ensured by this ViewModel. When add() returns
    // false, ensureBrowserRowsOnce does nothing. The set is synchronized, so add() stays atomic
    // across threads.
    private val ensuredBrowserRowPlaylists = Collections.synchronizedSet(mutableSetOf<String>())
    // Profile IDs whose legacy favorites migration was already attempted. It is keyed by profile
    // only, so the first playlist seen for a profile is the one migrated.
    private val migratedLiveFavoriteProfiles = Collections.synchronizedSet(mutableSetOf<String>())
    internal var liveColdEntryPending = true

    // Playlist and category come back from SavedStateHandle and display filters from preferences.
    // Other fields keep the ChannelListUiState defaults.
    private val _uiState = MutableStateFlow(
        ChannelListUiState(
            selectedPlaylistId = savedStateHandle["selectedPlaylistId"],
            showDeadChannels = preferences.showDeadChannels,
            showNsfwChannels = preferences.showNsfwChannels,
            showGuideOnlyChannels = preferences.showGuideOnlyChannels,
            selectedCategoryId = savedStateHandle["selectedCategoryId"]
        )
    )
    val uiState: StateFlow<ChannelListUiState> = _uiState.asStateFlow()

    val syncState: StateFlow<SyncState> = SyncStateManager.state
    val categoryBucketOrder: StateFlow<List<String>> = preferences.categoryBucketOrder

    // Counter bumped after handlePlaybackReturn restores the selection. Only the change matters:
    // each new value signals a new return.
    private val _playbackReturnFocusVersion = MutableStateFlow(0)
    val playbackReturnFocusVersion: StateFlow<Int> = _playbackReturnFocusVersion.asStateFlow()

    // Loading flag and start time. beginBrowserLoad sets it before a load, and it is reset when a
    // current request fails or no category is selected.
    internal val _browserLoadState = MutableStateFlow(BrowserLoadState())
    val browserLoadState: StateFlow<BrowserLoadState> = _browserLoadState.asStateFlow()

    // Playlists deduplicated by playlistId, keeping the first occurrence. The init block collects
    // this for the ViewModel's life, so the upstream stays active.
    val playlists: StateFlow<List<PlaylistEntity>> = repository.observePlaylists()
        .map { it.distinctBy { playlist -> playlist.playlistId } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())

    // Categories for the selected playlist, queried again only when the playlist or collection IDs
    // change. flatMapLatest cancels the previous query, and with no playlist the list is empty.
    val categories: StateFlow<List<LogicalCategoryEntity>> = _uiState
        .map { it.selectedPlaylistId to it.collectionCategoryIds }
        .distinctUntilChanged()
        .flatMapLatest { (playlistId, collectionIds) ->
            if (playlistId == null) flowOf(emptyList())
            else repository.observeCategories(playlistId)
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())

    // Groups for the current category choice. Favorites come first regardless of
    // browserCategorySelected; otherwise nothing is shown until a category is picked. Null or
    // CATEGORY_ALL means all groups, CATEGORY_MY_COLLECTION keeps groups in collectionCategoryIds,
    // and any other ID queries that category. Every emission of the state or the profile restarts
    // the query through flatMapLatest.
    private val categoryFilteredGroups: StateFlow<List<ChannelGroupWithSources>> = combine(
        _uiState,
        preferences.activeProfileId
    ) { state, profileId -> state to profileId }
        .flatMapLatest { (state, profileId) ->
            val playlistId = state.selectedPlaylistId
                ?: return@flatMapLatest flowOf<List<ChannelGroupWithSources>>(emptyList())
            val browserCategorySelected = state.browserCategorySelected
            val selectedCategoryId = state.selectedCategoryId
            when {
                selectedCategoryId == CATEGORY_FAVORITES -> repository.observeFavoriteChannelGroups(playlistId)
                !browserCategorySelected -> flowOf<List<ChannelGroupWithSources>>(emptyList())
                selectedCategoryId == null || selectedCategoryId == CATEGORY_ALL -> repository.observeChannelGroups(playlistId)
                selectedCategoryId == CATEGORY_MY_COLLECTION -> repository.observeChannelGroups(playlistId).map { gs -> gs.filter { it.group.categoryId in state.collectionCategoryIds } }
                else -> repository.observeChannelGroupsByCategory(playlistId, selectedCategoryId)
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())

    // Applies the search query on top of the category groups. A blank query passes the groups
    // through unchanged.
    val channelGroups: StateFlow<List<ChannelGroupWithSources>> = combine(
        categoryFilteredGroups,
        _uiState
    ) { groups, state ->
        if (state.searchQuery.isBlank()) groups else filterChannelGroups(groups, state.searchQuery)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())

    // Case-insensitive substring match on displayName; for example, query "news" keeps "World News
    // HD".
    private fun filterChannelGroups(groups: List<ChannelGroupWithSources>, query: String) =
        groups.filter { it.group.displayName.contains(query, ignoreCase = true) }

    // Bumped on every browser request so results of older requests are dropped.
    internal val browserRequestSequence = AtomicLong(0L)

    // Current page of browser rows. It is cleared when no category is selected and patched in
    // place by the favorite and hide actions.
    internal val _browserItems = MutableStateFlow<List<ChannelBrowserItem>>(emptyList())
    val browserItems: StateFlow<List<ChannelBrowserItem>> = _browserItems.asStateFlow()

    // Now/next guide info keyed by group ID, filled by loadBrowserPrograms for the latest request.
    private val _browserPrograms = MutableStateFlow<Map<Long, BrowserProgramInfo>>(emptyMap())
    val browserPrograms: StateFlow<Map<Long, BrowserProgramInfo>> = _browserPrograms.asStateFlow()

    private val _selectedBrowserItem = MutableStateFlow<ChannelBrowserItem?>(null)
    val selectedBrowserItem: StateFlow<ChannelBrowserItem?> = _selectedBrowserItem.asStateFlow()

    // Flat channel list of the selected playlist, filtered by displayName when the search is not
    // blank. Any UI state emission restarts the query.
    val channels: StateFlow<List<ChannelWithOverrides>> = _uiState
        .flatMapLatest { state ->
            val playlistId = state.selectedPlaylistId
            if (playlistId == null) flowOf(emptyList())
            else if (state.searchQuery.isBlank()) repository.observeChannels(playlistId)
            else repository.observeChannels(playlistId).map { cs -> cs.filter { it.displayName.contains(state.searchQuery, ignoreCase = true) } }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())

    // Recently watched entries for the active profile in the selected playlist; empty while no
    // playlist is selected.
    val recentlyWatched: StateFlow<List<RecentlyWatchedEntity>> = combine(
        _uiState,
        preferences.activeProfileId
    ) { state, profileId -> state to profileId }
        .flatMapLatest { (state, profileId) ->
            val playlistId = state.selectedPlaylistId
                ?: return@flatMapLatest flowOf<List<RecentlyWatchedEntity>>(emptyList())
            repository.observeRecentlyWatched(profileId, playlistId)
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())

    // Continue-watching progress for the active profile, not tied to the selected playlist. The
    // isSeries flag separates it from continueWatchingSeries.
    val continueWatching: StateFlow<List<WatchProgressEntity>> = preferences.activeProfileId
        .flatMapLatest { profileId ->
            repository.observeContinueWatching(profileId, isSeries = false)
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())
    val continueWatchingSeries: StateFlow<List<WatchProgressEntity>> = preferences.activeProfileId
        .flatMapLatest { profileId ->
            repository.observeContinueWatching(profileId, isSeries = true)
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())

    // Group whose source picker dialog is open; null means it is closed.
    private val _selectedGroup = MutableStateFlow<ChannelGroupWithSources?>(null)
    val selectedGroup: StateFlow<ChannelGroupWithSources?> = _selectedGroup.asStateFlow()

    // Group being previewed. It is cleared on a playlist switch, and on a category change unless a
    // channel is playing.
    private val _selectedChannel = MutableStateFlow<ChannelGroupWithSources?>(null)
    val selectedChannel: StateFlow<ChannelGroupWithSources?> = _selectedChannel.asStateFlow()

    // Currently playing channel ID.
    private val _activePlaybackChannelId = MutableStateFlow<String?>(savedStateHandle["activePlaybackChannelId"])
    val activePlaybackChannelId: StateFlow<String?> = _activePlaybackChannelId.asStateFlow()

    // Channel IDs to surf through during playback. They are restored from SavedStateHandle as an
    // ArrayList and deduplicated when set.
    private val _activePlaybackSurfChannelIds = MutableStateFlow<List<String>>(
        savedStateHandle.get<ArrayList<String>>("activePlaybackSurfChannelIds")?.toList() ?: emptyList()
    )
    val activePlaybackSurfChannelIds: StateFlow<List<String>> = _activePlaybackSurfChannelIds.asStateFlow()

    // Starts from the saved index and offset, which the init collectors keep writing back;
    // defaults to the top.
    val categoryListState: LazyListState = LazyListState(
        savedStateHandle["catScrollIndex"] ?: 0,
        savedStateHandle["catScrollOffset"] ?: 0
    )
    val channelListState: LazyListState = LazyListState(
        savedStateHandle["chScrollIndex"] ?: 0,
        savedStateHandle["chScrollOffset"] ?: 0
    )

    // Set by a correct PIN and cleared by clearPinVerification. It lives only in this instance,
    // not in SavedStateHandle.
    private var _pinVerified = false

    init {
        // 1. Reload the browser whenever the request derived from the UI state changes.
        viewModelScope.launch {
            // distinctUntilChanged drops a request equal to the previous one. Each request that
            // passes claims a new sequence number in requestBrowserItems.
            _uiState.map { it.toBrowserRequest() }
                .distinctUntilChanged()
                .collect { request -> requestBrowserItems(request) }
        }

        // 2. Pick a playlist as soon as playlists are available.
        viewModelScope.launch {
            // Acts only while no playlist is selected, so a restored or user-chosen playlist is
            // left alone. After deletePlaylist clears the selection, the next emission picks a new
            // one.
            playlists.collect { list ->
                if (list.isNotEmpty() && _uiState.value.selectedPlaylistId == null) {
                    // Falls back to the first playlist when no last live playlist is stored or it is no longer listed.
                    selectPlaylist(preferences.lastLivePlaylistId?.takeIf { id -> list.any { it.playlistId == id } } ?: list.first().playlistId)
                }
            }
        }

        // 3. Prepare browser rows and migrate legacy favorites per playlist and profile.
        viewModelScope.launch {
            // Keyed on playlist and active profile, so switching profiles runs the migration check
            // again. Both helpers return early on repeats.
            combine(
                _uiState.map { it.selectedPlaylistId }.distinctUntilChanged(),
                preferences.activeProfileId
            ) { playlistId, profileId -> playlistId to profileId }
                .collect { (playlistId, _) ->
                    if (playlistId == null) return@collect
                    // Awaited before the migration step, so the two never overlap within this
                    // collector.
                    ensureBrowserRowsOnce(playlistId)
                    maybeMigrateLegacyLiveFavorites(playlistId)
                }
        }

        // Persist scroll positions so they survive process death.
        viewModelScope.launch {
            // snapshotFlow emits whenever either Compose state read here changes. SavedStateHandle
            // keeps the latest pair.
            snapshotFlow { categoryListState.firstVisibleItemIndex to categoryListState.firstVisibleItemScrollOffset }
                .collect { (idx: Int, offset: Int) ->
                    savedStateHandle["catScrollIndex"] = idx
                    savedStateHandle["catScrollOffset"] = offset
                }
        }

        viewModelScope.launch {
            snapshotFlow { channelListState.firstVisibleItemIndex to channelListState.firstVisibleItemScrollOffset }
                .collect { (idx: Int, offset: Int) ->
                    savedStateHandle["chScrollIndex"] = idx
                    savedStateHandle["chScrollOffset"] = offset
                }
        }

        // 4. Page in more browser rows as the list nears its end.
        viewModelScope.launch {
            // Layout info is read as Compose state, so this emits as the last visible index
            // changes during scrolling. Null means nothing is laid out yet.
            snapshotFlow { channelListState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
                .collect { lastVisibleIndex: Int? ->
                    if (lastVisibleIndex != null) loadMoreBrowserItemsIfNeeded(lastVisibleIndex)
                }
        }

        // 5. Restore the selection for the channel that was last played.
        viewModelScope.launch {
            // getStateFlow emits the current value first, so an ID already saved is restored at
            // startup, as is any later write under that key.
            savedStateHandle.getStateFlow<String?>("lastPlayedChannelId", null)
                .collect { channelId: String? ->
                    if (channelId != null) {
                        // The state flow is set before the suspending restore runs.
                        // selectLastPlayedChannel sets it again afterwards and also saves it.
                        _activePlaybackChannelId.value = channelId
                        selectLastPlayedChannel(channelId)
                    }
                }
        }

        // 6. Reload the browser after each completed sync.
        viewModelScope.launch {
            // -1 marks that no sync state has been seen yet.
            var lastHandledSyncAt = -1L
            SyncStateManager.state.collect { state ->
                val completedAt = state.lastSyncTime
                // Skips repeats and older times. For example, once 1000 is handled, 1000 or 900 is
                // skipped and 2000 passes.
                if (completedAt <= lastHandledSyncAt) return@collect
                val firstEmission = lastHandledSyncAt == -1L
                lastHandledSyncAt = completedAt
                // The first accepted value only sets the baseline, so the sync time already
                // present when collection starts causes no reload.
                if (!firstEmission) requestBrowserItems(_uiState.value.toBrowserRequest())
            }
        }
    }

    // Claims a new request ID first, so an older load still running sees a mismatch. With no
    // playlist or no category chosen, it clears items, programmes and load state at once instead
    // of loading.
    private fun requestBrowserItems(request: BrowserRequest) {
        val requestId = browserRequestSequence.incrementAndGet()
        val playlistId = request.playlistId
        if (playlistId != null && request.categorySelected) {
            // The launched job is not cancelled by newer requests; they rely on the sequence check
            // instead.
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    // The extension in RequestBrowserItems.kt loads, filters and publishes the page.
                    requestBrowserItems(request, requestId, playlistId)
                    // Only stored after the load returns without throwing.
                    preferences.lastLivePlaylistId = playlistId
                } catch (e: Exception) {
                    // A failure from a superseded request stays silent, so it cannot clear the
                    // loading state of a newer request.
                    if (requestId == browserRequestSequence.get()) {
                        PerformanceTrace.record("Browser load FAILED: ${e.javaClass.simpleName}: ${e.message}")
                        _browserLoadState.value = BrowserLoadState(isLoading = false, startedAtMs = 0L)
                    }
                }
            }
            return
        }
        _browserItems.value = emptyList()
        _browserPrograms.value = emptyMap()
        _browserLoadState.value = BrowserLoadState()
    }

    // Loads now/next guide entries for the items' EPG IDs and publishes them keyed by group ID,
    // unless a newer request started while the query ran.
    internal suspend fun loadBrowserPrograms(playlistId: String, items: List<ChannelBrowserItem>, requestId: Long) {
        val started = SystemClock.elapsedRealtime()
        val now = System.currentTimeMillis()
        // Blank and duplicate EPG IDs are dropped, so the query gets each ID once.
        val epgIds = items.mapNotNull { it.group.epgId?.takeIf(String::isNotBlank) }.distinct()
        // With no IDs, the previous guide map is cleared, but only by the latest request.
        if (epgIds.isEmpty()) {
            if (requestId == browserRequestSequence.get()) {
                _browserPrograms.value = emptyMap()
                PerformanceTrace.record("Browser guide skipped: no EPG IDs")
            }
            return
        }
        // Only fetch programmes from one hour back to twelve hours ahead.
        val windowStart = now - 60 * 60_000L
        // Example: now = 36,000,000 ms gives a window from 32,400,000 to 79,200,000 ms.
        val windowEnd = now + 12 * 60 * 60_000L
        val programs = repository.getProgramsInWindow(playlistId, epgIds, windowStart, windowEnd)
        // The query suspends, so the request may be stale by now; its results are then dropped.
        if (requestId != browserRequestSequence.get()) return
        val byEpg = programs.groupBy { it.epgId }
        // Items without an EPG ID get no entry. Items sharing an EPG ID each get the same
        // programmes under their own group ID, and a repeated group ID keeps the last entry.
        val programInfo = items.mapNotNull { item ->
            val epgId = item.group.epgId ?: return@mapNotNull null
            val rows = byEpg[epgId].orEmpty()
            // Current means started at or before now and ending after now; the first match in
            // query order wins.
            val current = rows.firstOrNull { it.startTime <= now && it.endTime > now }
            item.group.groupId to BrowserProgramInfo(
                current = current,
                next = rows.firstOrNull { it !== current && it.startTime > now }
            )
        }.toMap()
        _browserPrograms.value = programInfo
        val matched = programInfo.values.count { it.current != null }
        val nextMatched = programInfo.values.count { it.next != null }
        PerformanceTrace.record("Browser guide returned ${programs.size} programmes for ${epgIds.size} IDs in ${SystemClock.elapsedRealtime() - started}ms (now=$matched, next=$nextMatched)")
    }

    // Resets category, search, preview and page size for the new playlist. browserCategorySelected
    // becomes false, so the resulting request clears the browser until a category is picked.
    fun selectPlaylist(playlistId: String) {
        // Avoid triggering if already on this playlist
        if (_uiState.value.selectedPlaylistId == playlistId) return

        // Loading shows at once, before the launched update runs.
        beginBrowserLoad()

        viewModelScope.launch {
            PerformanceTrace.begin("Live TV entry")

            // 1. Update SavedStateHandle
            savedStateHandle["selectedPlaylistId"] = playlistId
            preferences.lastLivePlaylistId = playlistId
            // Reset category to default
            savedStateHandle["selectedCategoryId"] = CATEGORY_ALL
            _selectedChannel.value = null

            // 2. Switch the UI state to the new playlist
            _uiState.update {
                // One copy holds every change, so collectors see a single new state and build one
                // browser request.
                it.copy(
                    selectedPlaylistId = playlistId,
                    searchQuery = "",
                    selectedCategoryId = CATEGORY_ALL,
                    browserCategorySelected = false,
                    browserPageSize = INITIAL_BROWSER_PAGE_SIZE
                )
            }
        }
    }

    // The ID is recorded before the call, so later calls return at once, even if this call threw.
    internal suspend fun ensureBrowserRowsOnce(playlistId: String) {
        if (!ensuredBrowserRowPlaylists.add(playlistId)) return
        withContext(Dispatchers.IO) { repository.ensureBrowserRows(playlistId) }
    }

    // Copies the playlist's favorite groups into preference favorites once per profile. The
    // in-memory set stops repeats in this ViewModel, and the preference check skips profiles
    // already migrated.
    internal suspend fun maybeMigrateLegacyLiveFavorites(playlistId: String) {
        val profileId = preferences.activeProfileId.value
        if (!migratedLiveFavoriteProfiles.add(profileId)) return
        if (preferences.hasMigratedLegacyLiveFavorites(profileId)) return
        // Reads up to 50,000 favorite groups and passes on only their group IDs.
        val legacyIds = repository.getFavoriteBrowserItems(playlistId, limit = 50_000).map { it.group.groupId }
        preferences.migrateLegacyLiveFavorites(profileId, legacyIds)
    }

    fun selectCategory(categoryId: Long?) {
        Log.d(TAG, "Browser category requested: $categoryId")
        PerformanceTrace.record("Browser category requested: $categoryId")
        // Picking the category already shown only scrolls to the top, without reloading.
        if (_uiState.value.browserCategorySelected && _uiState.value.selectedCategoryId == categoryId) {
            viewModelScope.launch { channelListState.scrollToItem(0) }
            return
        }
        beginBrowserLoad()
        savedStateHandle["selectedCategoryId"] = categoryId
        // Keep the preview while a channel is playing.
        if (_activePlaybackChannelId.value == null) {
            _selectedChannel.value = null
        }
        // browserCategorySelected turns true here, which lets the browser load after a playlist
        // switch. Page size goes back to 250.
        _uiState.update { it.copy(selectedCategoryId = categoryId, browserCategorySelected = true, browserPageSize = INITIAL_BROWSER_PAGE_SIZE) }
        // Force Compose/LazyList to snap to top immediately
        viewModelScope.launch { channelListState.scrollToItem(0) }
    }

    // Stores the change in preferences first, then updates the state. Does nothing when no
    // playlist is selected.
    fun toggleCategoryInCollection(categoryId: Long) {
        val playlistId = _uiState.value.selectedPlaylistId ?: return
        val currentIds = _uiState.value.collectionCategoryIds
        // True when the category is not yet in the set, so a second call toggles it back.
        val newState = !currentIds.contains(categoryId)
        preferences.setLiveCollectionCategory(playlistId, categoryId, newState)
        // The collection view's contents change, so show it as loading.
        if (_uiState.value.selectedCategoryId == CATEGORY_MY_COLLECTION) beginBrowserLoad()
        // Uses the IDs read before the update; for example, {3, 5} toggled with 5 gives {3}.
        _uiState.update { state ->
            state.copy(collectionCategoryIds = if (newState) currentIds + categoryId else currentIds - categoryId)
        }
    }

    // Grows the page by BROWSER_PAGE_SIZE when the loaded page is full and the last visible row is
    // within BROWSER_PREFETCH_DISTANCE of its end. Skipping while loading keeps it to one step at
    // a time. Example: with 250 loaded and page size 250, index 210 grows the page to 500, while
    // 209 does nothing.
    fun loadMoreBrowserItemsIfNeeded(lastVisibleIndex: Int) {
        if (_browserLoadState.value.isLoading) return
        val loadedCount = browserItems.value.size
        // Fewer rows than the page size means the list is exhausted, so the page does not grow.
        val isPageFull = loadedCount >= _uiState.value.browserPageSize
        val nearPageEnd = loadedCount > 0 && lastVisibleIndex >= loadedCount - BROWSER_PREFETCH_DISTANCE
        if (isPageFull && nearPageEnd) {
            _uiState.update { it.copy(browserPageSize = it.browserPageSize + BROWSER_PAGE_SIZE) }
        }
    }

    private fun beginBrowserLoad() {
        PerformanceTrace.record("Browser load timer started")
        // elapsedRealtime is monotonic, so the timer is unaffected by wall-clock changes.
        _browserLoadState.value = BrowserLoadState(isLoading = true, startedAtMs = SystemClock.elapsedRealtime())
    }

    fun selectChannelForPreview(group: ChannelGroupWithSources?) { _selectedChannel.value = group }

    fun selectBrowserItemForPreview(item: ChannelBrowserItem?) { _selectedBrowserItem.value = item }

    // Saves and publishes the playing channel. Null clears it, which lets selectCategory clear the
    // preview again.
    fun setActivePlaybackChannel(channelId: String?) {
        savedStateHandle["activePlaybackChannelId"] = channelId
        _activePlaybackChannelId.value = channelId
    }

    fun setActivePlaybackContext(channelId: String, surfChannelIds: List<String>) {
        setActivePlaybackChannel(channelId)
        // distinct keeps first occurrences in order; for example, [a, b, a] becomes [a, b].
        val normalized = surfChannelIds.distinct()
        savedStateHandle["activePlaybackSurfChannelIds"] = ArrayList(normalized)
        _activePlaybackSurfChannelIds.value = normalized
    }

    // The focus version is bumped only after the category and browser selection are restored for
    // the channel.
    fun handlePlaybackReturn(channelId: String) {
        setActivePlaybackChannel(channelId)
        viewModelScope.launch {
            restoreBrowserPlaybackSelection(channelId)
            _playbackReturnFocusVersion.value += 1
        }
    }

    // Switches to the channel's category when it differs, clearing search and paging, then selects
    // its browser item. A group without a category maps to CATEGORY_ALL, and an unknown channel
    // changes nothing.
    private suspend fun restoreBrowserPlaybackSelection(channelId: String) {
        val channel = repository.getChannelGroupForChannel(channelId) ?: return
        val targetCategoryId = channel.categoryId ?: CATEGORY_ALL
        if (_uiState.value.selectedCategoryId != targetCategoryId) {
            savedStateHandle["selectedCategoryId"] = targetCategoryId
            // This state change yields a new browser request through the init collector.
            _uiState.update { it.copy(searchQuery = "", selectedCategoryId = targetCategoryId, browserCategorySelected = true, browserPageSize = INITIAL_BROWSER_PAGE_SIZE) }
        }
        _selectedBrowserItem.value = repository.getBrowserItem(channel.groupId)
    }

    private suspend fun selectLastPlayedChannel(channelId: String) {
        restoreBrowserPlaybackSelection(channelId)
        // The active channel is saved only after the restore finishes.
        setActivePlaybackChannel(channelId)
    }

    private fun ChannelGroupWithSources.containsChannelId(channelId: String): Boolean =
        preferredChannel?.id == channelId || sources.any { it.channelId == channelId }

    fun setSearchQuery(query: String) { _uiState.update { it.copy(searchQuery = query) } }
    // Each setter writes the preference and mirrors it into the state, which changes the browser
    // request.
    fun setShowDeadChannels(show: Boolean) { preferences.showDeadChannels = show; _uiState.update { it.copy(showDeadChannels = show) } }
    fun setShowNsfwChannels(show: Boolean) { preferences.showNsfwChannels = show; _uiState.update { it.copy(showNsfwChannels = show) } }
    fun setShowGuideOnlyChannels(show: Boolean) { preferences.showGuideOnlyChannels = show; _uiState.update { it.copy(showGuideOnlyChannels = show) } }
    // Copies the current preference values into the state without writing anything back.
    fun refreshDisplayPreferences() {
        _uiState.update {
            it.copy(
                showDeadChannels = preferences.showDeadChannels,
                showNsfwChannels = preferences.showNsfwChannels,
                showGuideOnlyChannels = preferences.showGuideOnlyChannels
            )
        }
    }

    // A PIN is required only when the lock is enabled, a hash is stored, and no correct PIN was
    // entered in this instance.
    fun isPinRequired(): Boolean = preferences.parentalPinEnabled && preferences.parentalPinHash != null && !_pinVerified

    // Fails without checking while locked out or when no hash is stored. Success resets attempts,
    // re-hashes when the stored hash lacks the pbkdf2 prefix, and marks the PIN verified. Failure
    // records an attempt.
    fun verifyPin(pin: String): Boolean {
        if (preferences.pinLockoutRemainingMs > 0L) return false
        val hash = preferences.parentalPinHash ?: return false
        val success = AppPreferences.verifyPinAgainstHash(pin, hash)
        if (success) {
            preferences.resetPinAttempts()
            if (!hash.startsWith("pbkdf2:")) preferences.parentalPinHash = AppPreferences.createPinHash(pin)
            _pinVerified = true
        } else { preferences.recordFailedPinAttempt() }
        return success
    }

    // Turns NSFW display off in the state only; the stored preference is left unchanged.
    fun clearPinVerification() { _pinVerified = false; _uiState.update { it.copy(showNsfwChannels = false) } }

    // --- Channel group actions (dedup) ---
    /** Select a channel group to show the source picker dialog. */
    fun selectGroupForSourcePicker(group: ChannelGroupWithSources) { _selectedGroup.value = group }

    /** Dismiss the source picker dialog without changing selection. */
    fun dismissSourcePicker() { _selectedGroup.value = null }

    /** Toggle favorite on the channel group (group-level, across all sources). */
    fun setGroupFavorite(groupId: Long, favorite: Boolean) {
        viewModelScope.launch {
            preferences.setLiveFavorite(groupId, favorite)
            // Patches loaded rows and the selected item in place, so no reload is needed unless
            // the favorites list is shown.
            _browserItems.update { items -> items.map { if (it.group.groupId == groupId) it.copy(group = it.group.copy(isFavorite = favorite)) else it } }
            if (_selectedBrowserItem.value?.group?.groupId == groupId) _selectedBrowserItem.value = _selectedBrowserItem.value?.let { it.copy(group = it.group.copy(isFavorite = favorite)) }
            // The favorites list has to be reloaded to add or drop the group.
            if (_uiState.value.selectedCategoryId == CATEGORY_FAVORITES) requestBrowserItems(_uiState.value.toBrowserRequest())
        }
    }

    /** Hide/unhide a channel group (group-level, across all sources). */
    fun setGroupHidden(groupId: Long, hidden: Boolean) {
        viewModelScope.launch {
            repository.setGroupHidden(groupId, hidden)
            // Hiding removes the row locally and selects the next row, or the previous one for the
            // last row; for example, hiding C in [A, B, C] selects B. Unhiding reloads, because
            // the row has to be fetched again.
            if (hidden) {
                val currentItems = _browserItems.value
                val hiddenIndex = currentItems.indexOfFirst { it.group.groupId == groupId }
                val nextSelection = if (hiddenIndex >= 0) currentItems.getOrNull(hiddenIndex + 1) ?: currentItems.getOrNull(hiddenIndex - 1) else null
                _browserItems.update { items -> items.filterNot { it.group.groupId == groupId } }
                if (_selectedBrowserItem.value?.group?.groupId == groupId) _selectedBrowserItem.value = nextSelection
            } else {
                requestBrowserItems(_uiState.value.toBrowserRequest())
            }
        }
    }

    fun setCategoriesHidden(categoryIds: Collection<Long>, hidden: Boolean) {
        if (categoryIds.isEmpty()) return
        // Leaves a category that is about to be hidden before hiding it.
        if (_uiState.value.selectedCategoryId in categoryIds) selectCategory(CATEGORY_ALL)
        viewModelScope.launch {
            repository.setLogicalCategoriesHidden(categoryIds, hidden)
        }
    }

    // Swaps the bucket with the key direction places away, then saves the whole visible order.
    // Unknown keys and moves past either end are ignored. Example: [a, b, c] with b and +1 gives
    // [a, c, b].
    fun moveCategoryBucket(visibleBucketKeys: List<String>, bucketKey: String, direction: Int) {
        val index = visibleBucketKeys.indexOf(bucketKey)
        val target = index + direction
        if (index < 0 || target !in visibleBucketKeys.indices) return
        visibleBucketKeys.toMutableList().apply { Collections.swap(this, index, target) }.let(preferences::setCategoryBucketOrder)
    }

    /** Mark/unmark a channel group as NSFW (group-level, across all sources). */
    fun setGroupNsfw(groupId: Long, nsfw: Boolean) {
        viewModelScope.launch {
            repository.setGroupNsfw(groupId, nsfw)
        }
    }

    /** Set the preferred source for a channel group and close the picker. */
    fun setPreferredSource(groupId: Long, channelId: String) {
        viewModelScope.launch {
            repository.setChannelGroupPreferredSource(groupId, channelId)
            _selectedGroup.value = null
        }
    }

    /** Toggle favorite on a single channel. */
    fun toggleFavorite(channelId: String, favorite: Boolean) {
        viewModelScope.launch { repository.setFavorite(channelId, favorite) }
    }

    /** Delete a playlist and all its data. */
    fun deletePlaylist(playlistId: String) {
        viewModelScope.launch {
            repository.deletePlaylist(playlistId)
            // Clearing the selection lets the init playlists collector pick another playlist on
            // its next emission.
            _uiState.update { it.copy(selectedPlaylistId = null) }
        }
    }

    /** Resolve the stream details for saved progress. */
    suspend fun resolveProgressUrl(progress: WatchProgressEntity): Triple<String, String, String>? =
        repository.getStreamUrlForProgress(progress)

    private companion object {
        // Each page step and the first page are 250 rows; prefetch starts 40 rows before the
        // loaded end.
        const val BROWSER_PAGE_SIZE = 250
        const val BROWSER_PREFETCH_DISTANCE = 40
        const val INITIAL_BROWSER_PAGE_SIZE = 250
        const val TAG = "ChannelListViewModel"
    }
}
