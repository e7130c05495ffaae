/*
 * Holds the state of a program-guide grid for one playlist: channel rows with their programs in a
 * time window, a channel scope, a zoom level, row filters and recording markers. Every reload goes
 * through loadWindow. It reads favorites, the scope's channels, hidden groups and programs from
 * the repository, builds filtered rows, writes them to a cache shared by all instances, then
 * publishes them to the state flow. At construction, a cached result younger than two minutes for
 * the same key is reused instead of loading. A parental PIN flag per instance gates access until
 * clearPinVerification resets it.
 */
package com.syrora.ui.epg

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrora.data.catchup.CatchupUrlBuilder
import com.syrora.data.db.entity.RecordingEntity
import com.syrora.data.db.entity.RecordingStatus
import com.syrora.data.prefs.AppPreferences
import com.syrora.data.repository.IptvRepository
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EpgGridViewModel(
    private val repository: IptvRepository,
    private val preferences: AppPreferences,
    private val playlistId: String,
    /** Channels shown in the CURRENT_VIEW scope; when non-empty, the guide opens in that scope. */
    private val initialChannelIds: List<String> = emptyList(),
    private val initialChannelId: String? = null,
) : ViewModel() {
    /**
     * Zoom and both row filters start from preferences. A non-empty initialChannelIds opens the
     * CURRENT_VIEW scope, otherwise ALL.
     */
    private val _state = MutableStateFlow(
        EpgGridUiState(
            dpPerMinute = preferences.epgZoomDpPerMinute,
            scope = if (initialChannelIds.isNotEmpty()) EpgScope.CURRENT_VIEW else EpgScope.ALL,
            preferredChannelId = initialChannelId,
            showGuideOnlyRows = preferences.showGuideOnlyEpgRows,
            showNeedsGuideAttentionRows = preferences.showNeedsGuideAttentionEpgRows,
        ),
    )
    val state: StateFlow<EpgGridUiState> = _state.asStateFlow()
    /**
     * Starts as an empty list. observeRecordings collects it for the view model's whole life, so
     * it stays subscribed rather than stopping after the 5 s grace period.
     */
    val recordings: StateFlow<List<RecordingEntity>> = repository.observeRecordings(playlistId)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /**
     * Kept per instance, so a new view model asks for the PIN again.
     */
    private var _pinVerified = false
    /**
     * Lets a new shiftWindow cancel a still-running load, so an older window's rows cannot land
     * after a newer one's.
     */
    private var shiftJob: Job? = null

    init {
        restoreRecentGuideOrRefresh()
        observeRecordings()
    }

    private fun restoreRecentGuideOrRefresh() {
        // Example: an entry cached 90 000 ms ago is under the 120 000 ms limit, so rows and window
        // are restored with no repository call. At 120 000 ms or older, refresh reloads the window
        // already in state.
        val cached = guideCache[cacheKey(_state.value.scope)]
        val now = System.currentTimeMillis()
        if (cached != null && now - cached.cachedAtMs < GUIDE_CACHE_TTL_MS) {
            _state.update {
                it.copy(
                    rows = cached.rows,
                    windowStart = cached.windowStart,
                    windowEnd = cached.windowEnd,
                    isLoading = false,
                    errorMessage = null,
                )
            }
        } else {
            refresh()
        }
    }

    /**
     * Adding the hash of initialChannelIds keeps different CURRENT_VIEW channel lists of one
     * playlist apart. Lists with equal content share an entry.
     */
    private fun cacheKey(scope: EpgScope): String =
        "${playlistId}:${scope.name}:${initialChannelIds.hashCode()}"

    /**
     * On each emission both sets are rebuilt from the full list. Scheduled recordings without a
     * programId are dropped.
     */
    private fun observeRecordings() {
        viewModelScope.launch {
            recordings.collect { allRecs ->
                _state.update {
                    it.copy(
                        scheduledProgramIds = allRecs
                            .filter { rec -> rec.status == RecordingStatus.SCHEDULED }
                            .mapNotNull { rec -> rec.programId }
                            .toSet(),
                        recordingChannelIds = allRecs
                            .filter { rec -> rec.status == RecordingStatus.RECORDING }
                            .map { rec -> rec.channelId }
                            .toSet(),
                    )
                }
            }
        }
    }

    /**
     * Only true when the PIN is enabled, a hash is stored, and this instance has not verified it
     * yet.
     */
    fun isPinRequired(): Boolean =
        preferences.parentalPinEnabled && preferences.parentalPinHash != null && !_pinVerified

    fun verifyPin(pin: String): Boolean {
        // While a lockout is running, the PIN is not checked and no failed attempt is recorded.
        if (preferences.pinLockoutRemainingMs > 0) return false
        val storedHash = preferences.parentalPinHash ?: return false
        val ok = AppPreferences.verifyPinAgainstHash(pin, storedHash)
        if (ok) {
            preferences.resetPinAttempts()
            // A correct PIN stored under a hash without the "pbkdf2:" prefix is rehashed with
            // createPinHash, so later checks use the new form.
            if (!storedHash.startsWith("pbkdf2:")) {
                preferences.parentalPinHash = AppPreferences.createPinHash(pin)
            }
            _pinVerified = true
            _state.update { it.copy(pinSessionVerified = true) }
        } else {
            preferences.recordFailedPinAttempt()
        }
        return ok
    }

    fun clearPinVerification() {
        _pinVerified = false
        _state.update { it.copy(pinSessionVerified = false) }
    }

    /**
     * The loading flag is set before the load, and the window is read from state, so the user sees
     * progress for the current window.
     */
    fun refresh() {
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true, errorMessage = null) }
            val start = _state.value.windowStart
            val end = _state.value.windowEnd
            loadWindow(start, end)
        }
    }

    fun selectScope(scope: EpgScope) {
        // Choosing the current scope again does nothing; otherwise the same window is reloaded
        // under the new scope.
        if (_state.value.scope == scope) return
        viewModelScope.launch {
            _state.update { it.copy(scope = scope, isLoading = true, errorMessage = null) }
            loadWindow(_state.value.windowStart, _state.value.windowEnd)
        }
    }

    fun setFavorite(channelId: String, favorite: Boolean) {
        viewModelScope.launch {
            val source = repository.getChannelGroupForChannel(channelId)
            // Favorites are stored per channel group. A channel with no group only changes its
            // in-memory row, and the next load resets it, since loadWindow recomputes isFavorite
            // from groups.
            if (source != null) {
                preferences.setLiveFavorite(source.groupId, favorite)
            }
            _state.update { state ->
                state.copy(
                    rows = state.rows.map { row ->
                        if (row.channel.channel.id == channelId) row.copy(channel = row.channel.copy(isFavorite = favorite)) else row
                    },
                )
            }
            // In the FAVORITES scope the row must appear or disappear, so the grid is reloaded.
            if (_state.value.scope == EpgScope.FAVORITES) {
                loadWindow(_state.value.windowStart, _state.value.windowEnd)
            }
        }
    }

    fun setShowGuideOnlyRows(show: Boolean) {
        // The flag is saved and put in state before refresh, because loadWindow reads the filter
        // from state.
        preferences.showGuideOnlyEpgRows = show
        _state.update { it.copy(showGuideOnlyRows = show, isLoading = true, errorMessage = null) }
        refresh()
    }

    fun setShowNeedsGuideAttentionRows(show: Boolean) {
        preferences.showNeedsGuideAttentionEpgRows = show
        _state.update { it.copy(showNeedsGuideAttentionRows = show, isLoading = true, errorMessage = null) }
        refresh()
    }

    fun hideChannel(channelId: String) {
        viewModelScope.launch {
            // A channel with no group is left unchanged. Hiding marks the whole group, so on
            // reload every channel of that group drops out.
            val source = repository.getChannelGroupForChannel(channelId) ?: return@launch
            repository.setGroupHidden(source.groupId, true)
            // Optimistic: drop it from the current grid immediately
            _state.update { state -> state.copy(rows = state.rows.filter { it.channel.channel.id != channelId }) }
            loadWindow(_state.value.windowStart, _state.value.windowEnd)
        }
    }

    fun shiftWindow(minutes: Int) {
        // Example: minutes = -30 gives -1 800 000 ms applied to both ends. Each coroutine reads
        // the window as it is when it runs, so a cancelled shift that already updated state still
        // counts toward the next one.
        val shift = minutes * 60_000L
        shiftJob?.cancel()
        shiftJob = viewModelScope.launch {
            val newStart = _state.value.windowStart + shift
            val newEnd = _state.value.windowEnd + shift
            _state.update { it.copy(windowStart = newStart, windowEnd = newEnd) }
            loadWindow(newStart, newEnd)
        }
    }

    /**
     * Only the drawing scale changes, so nothing is reloaded.
     */
    fun setZoom(dpPerMinute: Float) {
        preferences.epgZoomDpPerMinute = dpPerMinute
        _state.update { it.copy(dpPerMinute = dpPerMinute) }
    }

    fun jumpToNow() {
        viewModelScope.launch {
            val now = System.currentTimeMillis()
            // The window runs from 30 minutes before now to 4 hours after, 16 200 000 ms in all.
            val newStart = now - 30 * 60_000L
            val newEnd = now + 4 * 60 * 60_000L
            _state.update { it.copy(windowStart = newStart, windowEnd = newEnd) }
            loadWindow(newStart, newEnd)
        }
    }

    private data class CachedGuide(
        val rows: List<EpgRow>,
        val windowStart: Long,
        val windowEnd: Long,
        val cachedAtMs: Long,
    )

    /**
     * Any failure other than cancellation clears the rows and shows the throwable's message or a
     * default text.
     */
    internal suspend fun loadWindow(windowStartMs: Long, windowEndMs: Long) {
        runCatching {
            val activeProfileId = preferences.activeProfileId.value
            // Favorites are per-profile. Migrate legacy shared favorites,
            // then read the active profile's set.
            val browserItems = repository.getFavoriteBrowserItems(playlistId, limit = 50_000)
            // The full favorite list is read first so that migrateLegacyLiveFavorites can move
            // older shared favorites to the active profile before the active set is read.
            preferences.migrateLegacyLiveFavorites(
                profileId = activeProfileId,
                groupIds = browserItems.map { it.group.groupId },
            )
            val favoriteGroupIds = preferences.getLiveFavoriteGroupIds()

            // Load channels filtered by scope
            val allChannels = when (_state.value.scope) {
                EpgScope.CURRENT_VIEW -> {
                    val ids = initialChannelIds.toSet()
                    // first() takes one snapshot of the channel flow instead of staying
                    // subscribed.
                    repository.observeFilteredChannels(playlistId, null, null).first()
                        .filter { it.channel.id in ids }
                }
                EpgScope.ALL -> {
                    repository.observeFilteredChannels(playlistId, null, null).first()
                }
                EpgScope.FAVORITES -> {
                    // Favorite groups are turned into their playable channel ids. Groups without a
                    // playable channel add nothing.
                    val favoriteChannelIds = repository.getAllBrowserItems(playlistId, limit = 50_000)
                        .filter { it.group.groupId in favoriteGroupIds }
                        .mapNotNull { it.playableChannelId }.toSet()
                    repository.observeFilteredChannels(playlistId, null, null).first()
                        .filter { it.channel.id in favoriteChannelIds }
                }
                EpgScope.RECENTLY_WATCHED -> {
                    val recentIds = repository.getRecentlyWatchedIds(preferences.activeProfileId.value, playlistId).toSet()
                    repository.observeFilteredChannels(playlistId, null, null).first()
                        .filter { it.channel.id in recentIds }
                }
            }
            val withFavorites = allChannels.mapNotNull { channel ->
                val source = repository.getChannelGroupForChannel(channel.channel.id)
                // A hidden group's channels stay out, so hideChannel's reload keeps its row dropped.
                if (source?.isHidden == true) return@mapNotNull null
                val fav = source != null && source.groupId in favoriteGroupIds
                channel.copy(isFavorite = fav)
            }
            // Example: channels with epg ids "a", "a" and null give ["a"]. An empty list ends the
            // load with no rows and no cache write.
            val effectiveEpgIds = withFavorites.mapNotNull { it.effectiveEpgId }.distinct()
            if (effectiveEpgIds.isEmpty()) {
                _state.update { it.copy(isLoading = false, rows = emptyList(), errorMessage = null) }
                return
            }
            val nsfwIds = repository.getNsfwChannelIds(playlistId)
            // Ids are queried in chunks of 800. For example, 2 000 ids give three queries (800,
            // 800, 400), and their results are merged and grouped by epgId.
            val programs = effectiveEpgIds.chunked(800).flatMap { chunk ->
                repository.getProgramsInWindow(playlistId, chunk, windowStartMs, windowEndMs)
            }.groupBy { it.epgId }

            val playlist = repository.getPlaylist(playlistId)
            val rows = withFavorites.map { channel ->
                val epgId = channel.effectiveEpgId
                // Channels with no epg id or no programs in the window get an empty program list
                // but still get a row.
                val channelPrograms = programs[epgId] ?: emptyList()
                EpgRow(
                    channel = channel,
                    programs = channelPrograms,
                    hasCatchup = channel.channel.hasCatchup,
                    catchupDays = channel.channel.catchupDays,
                    canBuildCatchup = playlist != null && CatchupUrlBuilder.canBuildCatchupUrl(channel.channel, playlist),
                    isNsfw = channel.channel.id in nsfwIds,
                    hasGuideData = channelPrograms.isNotEmpty(),
                    needsGuideAttention = epgId.isNullOrBlank() || channel.channel.epgConfidence < 0.7f || channelPrograms.isEmpty(),
                )
            }.filter { row ->
                if (_state.value.showGuideOnlyRows && !row.hasGuideData) return@filter false
                // With both filters on, a row needs guide data and also needs attention, which
                // then comes from a blank id or low confidence.
                if (_state.value.showNeedsGuideAttentionRows && !row.needsGuideAttention) return@filter false
                true
            }

            // Sort the preferred channel to the top.
            val sortedRows = _state.value.preferredChannelId?.let { preferredId ->
                rows.sortedBy { it.channel.channel.id != preferredId }
            } ?: rows
            // The key uses the scope read after the load, so if the scope changed mid-load the
            // rows are stored under the newer scope.
            guideCache[cacheKey(_state.value.scope)] = CachedGuide(sortedRows, windowStartMs, windowEndMs, System.currentTimeMillis())
            _state.update { it.copy(rows = sortedRows, isLoading = false, errorMessage = null) }
        }.onFailure { throwable ->
            if (throwable is CancellationException) throw throwable
            _state.update {
                it.copy(
                    isLoading = false,
                    errorMessage = throwable.message ?: "Unable to load EPG",
                    rows = emptyList(),
                )
            }
        }
    }

    private companion object {
        /**
         * Two minutes.
         */
        private const val GUIDE_CACHE_TTL_MS = 120_000L
        /**
         * Lives in the companion object, so entries outlast each view model. Entries are only
         * overwritten, never removed here.
         */
        private val guideCache = mutableMapOf<String, CachedGuide>()
    }
}
