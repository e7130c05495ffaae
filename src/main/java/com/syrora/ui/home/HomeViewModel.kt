/*
 * Builds and keeps the Home screen state for the selected playlist and the active profile. Flows
 * of playlists, profiles, watch progress, the active profile id and a dirty flag all funnel into
 * requestLibraryLoad. It drops duplicate requests and cancels the previous job, so only the newest
 * request reaches loadLibraryNow. That load fetches favorites, user lists, library samples, live
 * channels and their guide data in parallel, writes one state copy, then starts the Plex
 * collection and Trakt recommendation loads. Trakt results are kept unfiltered so the "available
 * only" filter can be reapplied without refetching, and resolveTraktTitle matches recommendation
 * titles to library items.
 */
package com.syrora.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.PlaylistSourceType
import com.syrora.data.db.entity.PlaylistEntity
import com.syrora.data.db.entity.ProfileEntity
import com.syrora.data.db.entity.UserListEntity
import com.syrora.data.db.entity.VodItemEntity
import com.syrora.data.db.entity.WatchProgressEntity
import com.syrora.data.db.model.ChannelBrowserItem
import com.syrora.data.prefs.AppPreferences
import com.syrora.data.repository.IptvRepository
import com.syrora.data.source.PlexContentSource
import com.syrora.integration.trakt.api.TraktApiClient
import com.syrora.integration.trakt.api.TraktRecommendedMovie
import com.syrora.integration.trakt.api.TraktRecommendedShow
import com.syrora.ui.diagnostics.PerformanceTrace
import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * When traktApiClientProvider is given, it is asked for a client on every Trakt load, and
 * traktApiClient is only the fallback when it returns null. A null plexSource turns off the Plex
 * collection load completely.
 */
class HomeViewModel(
    private val repository: IptvRepository,
    internal val preferences: AppPreferences,
    private val traktApiClient: TraktApiClient? = null,
    private val plexSource: PlexContentSource? = null,
    private val traktApiClientProvider: (() -> TraktApiClient?)? = null
) : ViewModel() {

    /**
     * Holds at most one Trakt fetch or republish at a time; each new one cancels the one stored
     * here before replacing it.
     */
    private var traktLoadJob: Job? = null
    /**
     * Holds the single running library load; requestLibraryLoad cancels it before launching the
     * next one.
     */
    private var homeLoadJob: Job? = null
    /**
     * The request the running job is serving, and the next field is one that has been launched but
     * not yet started; together they let requestLibraryLoad drop a request equal to either.
     */
    private var activeLoadRequest: HomeLoadRequest? = null
    private var pendingLoadRequest: HomeLoadRequest? = null
    /**
     * Starts at 0, so the first Trakt request is never throttled; it is set only after a fetch has
     * been published.
     */
    private var lastTraktRefreshAt = 0L
    /**
     * Set at the end of every completed library load and read by refreshOnResume to throttle
     * reloads.
     */
    private var lastLibraryRefreshAt = 0L
    /**
     * Null until playlists emits a non-empty list; any change of it reaches the load collector in
     * init.
     */
    private val selectedPlaylist = MutableStateFlow<String?>(null)

    /**
     * Every writer replaces the whole value with a copy of the current one, so concurrent sections
     * never lose each other's fields as long as each reads _state.value right before copying.
     */
    internal val _state = MutableStateFlow(HomeUiState())
    val state: StateFlow<HomeUiState> = _state.asStateFlow()

    /**
     * Only rememberFocusedCard and clearFocusedCard write this; library loads never reset it.
     */
    private val _lastFocusedKey = MutableStateFlow<String?>(null)
    val lastFocusedKey: StateFlow<String?> = _lastFocusedKey.asStateFlow()

    /**
     * Picks the trace name; only a load that finishes without an error clears it, so a failed
     * first load is traced as a cold entry again.
     */
    private var homeColdEntryPending = true
    /**
     * The last unfiltered Trakt results, kept so a change of the availability-only preference can
     * republish them without a network call.
     */
    private var rawTraktMovies = emptyList<TraktRecommendedMovie>()
    private var rawTraktSeries = emptyList<TraktRecommendedShow>()

    /**
     * The init block collects this flow for the life of the view model, so the 5000 ms
     * WhileSubscribed grace period only matters for the UI's own subscriptions.
     */
    val playlists: StateFlow<List<PlaylistEntity>> = repository.observePlaylists()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())
    val profiles: StateFlow<List<ProfileEntity>> = repository.observeProfiles()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())
    /**
     * flatMapLatest drops the previous profile's progress query as soon as the active profile id
     * changes.
     */
    val movieProgress: StateFlow<List<WatchProgressEntity>> = preferences.activeProfileId
        .flatMapLatest { profileId -> repository.observeContinueWatching(profileId, isSeries = false) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())
    val seriesProgress: StateFlow<List<WatchProgressEntity>> = preferences.activeProfileId
        .flatMapLatest { profileId -> repository.observeContinueWatching(profileId, isSeries = true) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    init {
        combine(
            selectedPlaylist,
            movieProgress,
            seriesProgress
        ) { playlistId, movieRows, seriesRows -> Triple(playlistId, movieRows, seriesRows) }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000),
                Triple(null, emptyList(), emptyList())
            )

        // Any change of the selection or of either progress list reloads the library. The rows
        // become part of the request signature, so an emission with identical rows is dropped as a
        // duplicate.
        viewModelScope.launch {
            combine(selectedPlaylist, movieProgress, seriesProgress) { selectedPlaylistId, movieRows, seriesRows ->
                Triple(selectedPlaylistId, movieRows, seriesRows)
            }.collect { (selectedPlaylistId, movieRows, seriesRows) ->
                if (selectedPlaylistId != null) {
                    requestLibraryLoad(
                        playlistId = selectedPlaylistId,
                        movieProgressRows = movieRows,
                        seriesProgressRows = seriesRows
                    )
                }
            }
        }

        // A profile switch, or any new playlists emission, reloads the current selection or else
        // the first playlist.
        viewModelScope.launch {
            preferences.activeProfileId
                .flatMapLatest { profileId ->
                    playlists.map { list -> profileId to (selectedPlaylist.value ?: list.firstOrNull()?.playlistId) }
                }
                .collect { (profileId, playlistId) ->
                    if (playlistId == null) return@collect
                    // The profile id is passed explicitly because the default would read _state,
                    // whose activeProfileId is written by a separate collector and may still hold
                    // the old profile.
                    requestLibraryLoad(
                        playlistId = playlistId,
                        profileId = profileId,
                        movieProgressRows = movieProgress.value,
                        seriesProgressRows = seriesProgress.value
                    )
                }
        }

        // Reacts only to the flag turning true; loadLibraryNow clears it once a load has been
        // published.
        viewModelScope.launch {
            preferences.homeLibraryDirty
                .collect { dirty ->
                    if (!dirty) return@collect
                    // Falls back to the first playlist and does nothing when there are none.
                    val playlistId = selectedPlaylist.value ?: playlists.value.firstOrNull()?.playlistId ?: return@collect
                    requestLibraryLoad(
                        playlistId = playlistId,
                        movieProgressRows = movieProgress.value,
                        seriesProgressRows = seriesProgress.value
                    )
                }
        }

        // activeProfileIsKids is false when the active id matches no stored profile.
        viewModelScope.launch {
            combine(
                repository.observeProfiles(),
                preferences.activeProfileId
            ) { profiles, activeProfileId -> profiles to activeProfileId }
                .collect { (profiles, activeProfileId) ->
                    _state.value = _state.value.copy(
                        profiles = profiles,
                        activeProfileId = activeProfileId,
                        activeProfileIsKids = profiles.firstOrNull { it.profileId == activeProfileId }?.isKids == true
                    )
                }
        }

        // The first playlist is chosen only when nothing is selected yet, and that choice starts
        // the first load through the collector above.
        viewModelScope.launch {
            playlists.collect { list ->
                if (selectedPlaylist.value == null) {
                    selectedPlaylist.value = list.firstOrNull()?.playlistId
                }
                // With no source stored no load ever runs, so the first load ends here (Home offers to add one).
                val noSource = list.isEmpty() && repository.getAllPlaylists().isEmpty()
                // isInitialLoad can only change from true to false here, never back.
                _state.value = _state.value.copy(playlists = list, isInitialLoad = _state.value.isInitialLoad && !noSource)
            }
        }
    }

    /**
     * Checks that the selection is still valid, reapplies the visibility preferences, then asks
     * for a load. If an equal request is already running or pending, the load is skipped. With no
     * load in flight, activeLoadRequest is null and the reload always runs.
     */
    fun refresh() {
        syncSelectedPlaylistWithPreferences()
        applyPreferenceState()
        selectedPlaylist.value?.let { requestLibraryLoad(it) }
    }

    /**
     * Same as refresh, but the reload is skipped unless the dirty flag is set or at least a minute
     * has passed since the last completed load. Example: last load at 100000 ms and resume at
     * 130000 ms gives 30000 < 60000, so it returns.
     */
    fun refreshOnResume() {
        syncSelectedPlaylistWithPreferences()
        applyPreferenceState()
        val now = System.currentTimeMillis()
        if (!preferences.isHomeLibraryDirty && now - lastLibraryRefreshAt < RESUME_REFRESH_INTERVAL_MS) {
            return
        }
        selectedPlaylist.value?.let { requestLibraryLoad(it) }
    }

    /**
     * Updates section visibility from preferences without reloading data. The Trakt sections stay
     * hidden for kids profiles or when Trakt is off. Profile-specific settings are read for the
     * profile already held in state.
     */
    private fun applyPreferenceState() {
        val previousState = _state.value
        val activeProfileIsKids = previousState.activeProfileIsKids
        // Compared before the copy below overwrites the stored value.
        val discoverAvailabilityOnlyChanged =
            previousState.discoverAvailabilityOnly != preferences.discoverAvailabilityOnly(previousState.activeProfileId)
        _state.value = previousState.copy(
            showContinueWatching = preferences.showHomeContinueWatching,
            showFavoriteMovies = preferences.showHomeFavoriteMovies,
            showFavoriteSeries = preferences.showHomeFavoriteSeries,
            showFavoriteChannels = preferences.showHomeFavoriteChannels,
            showMyLists = preferences.showHomeMyLists,
            showRecentlyWatched = preferences.showHomeRecentlyWatched,
            showTraktTrending = !activeProfileIsKids && preferences.traktEnabled &&
                preferences.showHomeDiscoverMovies(previousState.activeProfileId),
            showDiscoverSeries = !activeProfileIsKids && preferences.traktEnabled &&
                preferences.showHomeDiscoverSeries(previousState.activeProfileId),
            discoverAvailabilityOnly = preferences.discoverAvailabilityOnly(previousState.activeProfileId),
            showPlexCollections = preferences.showHomePlexCollections,
            sectionOrder = preferences.homeSectionOrder.value
        )
        // Toggling the availability filter republishes the stored raw Trakt lists, but only when
        // something was fetched before.
        if (!activeProfileIsKids && discoverAvailabilityOnlyChanged && (rawTraktMovies.isNotEmpty() || rawTraktSeries.isNotEmpty())) {
            traktLoadJob?.cancel()
            traktLoadJob = viewModelScope.launch {
                publishTraktRecommendations(rawTraktMovies, rawTraktSeries)
            }
        }
    }

    /**
     * Resets the selection to the first playlist only when the selected id no longer exists; a
     * null selection is left alone.
     */
    private fun syncSelectedPlaylistWithPreferences() {
        val playlistIds = playlists.value.map { it.playlistId }
        val currentSelection = selectedPlaylist.value
        if (currentSelection != null && currentSelection !in playlistIds) {
            selectedPlaylist.value = playlists.value.firstOrNull()?.playlistId
        }
    }

    /**
     * Flips the stored flag, immediately publishes the active profile's favorite ids so the card
     * updates, then reloads to rebuild the favorite rows.
     */
    fun toggleVodFavorite(item: VodItemEntity) {
        val activeProfileId = _state.value.activeProfileId
        val newState = !preferences.isVodFavorite(item.playlistId, item.vodId)
        preferences.setVodFavorite(item.playlistId, item.vodId, newState)
        _state.value = _state.value.copy(vodFavoriteIds = preferences.getVodFavoriteIds(activeProfileId))
        refresh()
    }

    /**
     * Live favorites are stored per profile and keyed by channel group id.
     */
    fun toggleLiveFavorite(item: ChannelBrowserItem) {
        val activeProfileId = _state.value.activeProfileId
        val groupId = item.group.groupId
        val current = preferences.isLiveFavorite(groupId, activeProfileId)
        preferences.setLiveFavorite(groupId, !current, activeProfileId)
        _state.value = _state.value.copy(liveFavoriteGroupIds = preferences.getLiveFavoriteGroupIds(activeProfileId))
        refresh()
    }

    fun isLiveFavorite(item: ChannelBrowserItem): Boolean {
        return _state.value.liveFavoriteGroupIds.contains(item.group.groupId)
    }

    fun isVodFavorite(item: VodItemEntity): Boolean {
        // The "playlistId::vodId" form must match the ids getVodFavoriteIds returns;
        // loadFavoriteVodItems and loadLibraryNow split on the same separator.
        return _state.value.vodFavoriteIds.contains("${item.playlistId}::${item.vodId}")
    }

    /**
     * Deletes the row for the active profile by item id.
     */
    fun removeProgress(progress: WatchProgressEntity): Job = viewModelScope.launch {
        repository.deleteWatchProgress(_state.value.activeProfileId, progress.itemId)
    }

    /**
     * viewModelScope runs on the main dispatcher, so onCreated receives the new list's id on the
     * main thread.
     */
    fun createMyList(name: String, onCreated: (String) -> Unit = {}): Job = viewModelScope.launch {
        val list = repository.createUserList(_state.value.activeProfileId, name)
        onCreated(list.listId)
    }

    fun renameMyList(list: UserListEntity, name: String): Job = viewModelScope.launch {
        repository.renameUserList(list, name)
    }

    fun deleteMyList(listId: String): Job = viewModelScope.launch {
        repository.deleteUserList(listId)
    }

    /**
     * A failure from the repository is swallowed by runCatching: no profile is activated and
     * onCreated is not called. On success the new profile becomes active, which the
     * activeProfileId collectors turn into a reload.
     */
    fun createProfile(name: String, isKids: Boolean, onCreated: (com.syrora.data.db.entity.ProfileEntity) -> Unit = {}): Job =
        viewModelScope.launch {
            runCatching {
                repository.createProfile(name = name, isKids = isKids)
            }.onSuccess { profile ->
                preferences.setActiveProfileId(profile.profileId)
                onCreated(profile)
            }
        }

    fun updateProfile(profile: com.syrora.data.db.entity.ProfileEntity, name: String, isKids: Boolean): Job =
        viewModelScope.launch {
            repository.updateProfile(profile, name, isKids)
        }

    /**
     * The last remaining profile can never be deleted. The fallback is picked from the snapshot
     * before deletion: with profiles [A, B] and A active, deleting A makes B active. The profile's
     * favorites and kids approvals are cleared after the delete.
     */
    fun deleteProfile(profile: com.syrora.data.db.entity.ProfileEntity): Job = viewModelScope.launch {
        if (_state.value.profiles.size <= 1) return@launch
        val fallback = _state.value.profiles.firstOrNull { it.profileId != profile.profileId }
        repository.deleteProfile(profile.profileId)
        if (_state.value.activeProfileId == profile.profileId && fallback != null) {
            preferences.setActiveProfileId(fallback.profileId)
        }
        preferences.clearVodFavorites(profile.profileId)
        preferences.clearLiveFavorites(profile.profileId)
        preferences.clearKidsApprovedContent(profile.profileId)
    }

    /**
     * Ids that are not in the loaded profile list are ignored.
     */
    fun selectProfile(profileId: String) {
        if (_state.value.profiles.any { it.profileId == profileId }) {
            preferences.setActiveProfileId(profileId)
        }
    }

    /**
     * All three must hold; without a stored PIN hash the kids profile can be left freely.
     */
    fun requiresPinToLeaveKidsProfile(): Boolean {
        val activeProfileId = _state.value.activeProfileId
        return _state.value.activeProfileIsKids &&
            preferences.isKidsProfileLocked(activeProfileId) &&
            preferences.parentalPinHash != null
    }

    /**
     * Toggles the lock on whichever profile is active, then refreshes the section flags.
     */
    fun toggleKidsProfileLock() {
        val activeProfileId = _state.value.activeProfileId
        val current = preferences.isKidsProfileLocked(activeProfileId)
        preferences.setKidsProfileLocked(activeProfileId, !current)
        refresh()
    }

    /**
     * Same as above, but for any profile by id.
     */
    fun toggleKidsProfileLockFor(profileId: String) {
        val current = preferences.isKidsProfileLocked(profileId)
        preferences.setKidsProfileLocked(profileId, !current)
        refresh()
    }

    fun isKidsProfileLocked(profileId: String): Boolean = preferences.isKidsProfileLocked(profileId)

    fun hasParentalPin(): Boolean = preferences.parentalPinHash != null

    /**
     * Setting the PIN and the lock runs on the Default dispatcher. refresh then runs back on the
     * main dispatcher after that work returns.
     */
    fun createParentalPinAndLockProfile(profileId: String, pin: String) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                setParentalPinAndLockProfile(this@HomeViewModel, pin, profileId)
            }
            refresh()
        }
    }

    fun isKidsProfileCurrentlyLocked(): Boolean {
        val activeProfileId = _state.value.activeProfileId
        return preferences.isKidsProfileLocked(activeProfileId)
    }

    /**
     * While a lockout is running, it returns false without checking or counting the attempt. With
     * no stored hash it also returns false. Otherwise a match resets the attempt counter and a
     * miss records one failure.
     */
    fun verifyParentalPin(pin: String): Boolean {
        if (preferences.pinLockoutRemainingMs > 0) {
            return false
        }
        val storedHash = preferences.parentalPinHash ?: return false
        val valid = AppPreferences.verifyPinAgainstHash(pin, storedHash)
        if (valid) {
            preferences.resetPinAttempts()
        } else {
            preferences.recordFailedPinAttempt()
        }
        return valid
    }

    /**
     * Live entries are stored with content type "live" and the group id as a string;
     * removeLiveFromMyList must use the same pair to find them.
     */
    fun addLiveToMyList(item: ChannelBrowserItem, listId: String): Job = viewModelScope.launch {
        repository.addToUserList(listId, item.group.playlistId, "live", item.group.groupId.toString())
    }

    /**
     * Content type is "series" or "movie" from the item's flag, with vodId as the content id.
     */
    fun addVodToMyList(item: VodItemEntity, listId: String): Job = viewModelScope.launch {
        repository.addToUserList(
            listId = listId,
            playlistId = item.playlistId,
            contentType = if (item.isSeries) "series" else "movie",
            contentId = item.vodId
        )
    }

    fun removeLiveFromMyList(item: ChannelBrowserItem, listId: String): Job = viewModelScope.launch {
        repository.removeFromUserList(listId, "live", item.group.groupId.toString())
    }

    fun removeVodFromMyList(item: VodItemEntity, listId: String): Job = viewModelScope.launch {
        repository.removeFromUserList(
            listId = listId,
            contentType = if (item.isSeries) "series" else "movie",
            contentId = item.vodId
        )
    }

    /**
     * Stores the key of the last focused card so the screen can restore focus.
     */
    fun rememberFocusedCard(key: String) {
        _lastFocusedKey.value = key
    }

    fun clearFocusedCard() {
        _lastFocusedKey.value = null
    }

    /**
     * Matches on the movie's title and year and prefers movie items when the best candidates are
     * tied.
     */
    suspend fun resolveTraktRecommendation(rec: TraktRecommendedMovie): VodItemEntity? {
        return resolveTraktTitle(
            rawTitle = rec.movie.title,
            recYear = rec.movie.year,
            requireSeriesMatch = false
        )
    }

    /**
     * Same matching, but prefers series items.
     */
    suspend fun resolveTraktShowRecommendation(rec: TraktRecommendedShow): VodItemEntity? {
        return resolveTraktTitle(
            rawTitle = rec.show.title,
            recYear = rec.show.year,
            requireSeriesMatch = true
        )
    }

    /**
     * Gathers "strict" candidates from the profile's favorites whose names contain the title's
     * tokens. It adds search results from both the series and movie buckets, up to 80 each, and
     * keeps only titles that match well enough. It then returns the first unique winner from a
     * fixed chain of tie-breakers.
     */
    private suspend fun resolveTraktTitle(
        rawTitle: String,
        recYear: Int?,
        requireSeriesMatch: Boolean
    ): VodItemEntity? {
        // Blank titles, or titles with no letters or digits left after normalizing, never match.
        val query = rawTitle.trim()
        if (query.isBlank()) return null
        val normalizedQuery = normalizeMatchTokens(query)
        if (normalizedQuery.isEmpty()) return null

        // Favorites already in state are merged with every favorite id loaded from preferences,
        // then deduplicated by "playlistId::vodId".
        val strictMatches = (_state.value.movieFavorites + _state.value.seriesFavorites + loadFavoriteVodItems())
            .distinctBy { "${it.playlistId}::${it.vodId}" }
            .filter { titleTokensContained(normalizedQuery, normalizeMatchTokens(it.name)) }

        val searchMatches = mutableListOf<VodItemEntity>()
        // Search the requested bucket first, then the other one; a failed search counts as no results.
        listOf(requireSeriesMatch, !requireSeriesMatch).forEach { bucketPreference ->
            runCatching {
                // Each search is capped at 80 items per bucket.
                repository.searchVodAcrossSources(query, isSeries = bucketPreference, limit = 80)
            }.getOrDefault(emptyList())
                .let { searchMatches += it }
        }
        // A candidate is accepted when the query tokens appear with only ignorable tokens around
        // them. For queries of two or more tokens, it is also accepted when they appear anywhere
        // and the item is a strict match or its year is within one of the recommendation's year.
        // Example: "The Matrix" gives [the, matrix]. "The Matrix (1999) 4K" gives [the, matrix,
        // 4k] and passes, because 4k is ignorable. "The Matrix Reloaded" passes only through the
        // second rule, since "reloaded" is not ignorable.
        val candidates = (strictMatches + searchMatches).distinctBy { "${it.playlistId}::${it.vodId}" }.filter { item ->
            safeTraktTitleMatch(normalizedQuery, normalizeMatchTokens(item.name)) ||
                (
                    normalizedQuery.size >= 2 &&
                        titleTokensContained(normalizedQuery, normalizeMatchTokens(item.name)) &&
                        (
                        strictMatches.contains(item) ||
                            (recYear != null && item.year != null && abs(item.year - recYear) <= 1)
                    )
                )
        }
        if (candidates.isEmpty()) return null

        // Exact means the normalized token lists are equal, so a "(2021)" suffix or punctuation
        // differences still count as exact.
        val exactTitleMatches = candidates.filter { normalizeMatchTokens(it.name) == normalizedQuery }
        if (exactTitleMatches.isNotEmpty()) {
            val exactStrictMatches = exactTitleMatches.filter { strictMatches.contains(it) }
            // Tie-breaker order: a single exact strict match, then a single exact match with the
            // same year, then a lone exact match, then a single exact match within one year.
            if (exactStrictMatches.size == 1) {
                return exactStrictMatches.first()
            }

            val exactYearMatches = recYear?.let { year ->
                exactTitleMatches.filter { it.year == year }
            }.orEmpty()
            if (exactYearMatches.size == 1) {
                return exactYearMatches.first()
            }

            if (exactTitleMatches.size == 1) {
                return exactTitleMatches.first()
            }

            val exactTitleAndNearYearMatches = recYear?.let { year ->
                exactTitleMatches.filter { it.year != null && abs(it.year - year) <= 1 }
            }.orEmpty()
            if (exactTitleAndNearYearMatches.size == 1) {
                return exactTitleAndNearYearMatches.first()
            }

            // Several exact matches with no tie-breaker give the first one, in strict-first
            // candidate order.
            return exactTitleMatches.firstOrNull()
        }

        // Without an exact title, a single candidate with the same year wins, then a single strict
        // candidate.
        val yearAndTitleMatches = recYear?.let { year ->
            candidates.filter { it.year == year }
        }.orEmpty()
        if (yearAndTitleMatches.size == 1) {
            return yearAndTitleMatches.first()
        }

        val strictCandidates = candidates.filter { strictMatches.contains(it) }
        if (strictCandidates.size == 1) {
            return strictCandidates.first()
        }

        // Last resort: the first candidate of the requested kind, or failing that any first
        // candidate.
        return candidates.firstOrNull { it.isSeries == requireSeriesMatch }
            ?: candidates.firstOrNull()
    }

    /**
     * Ids without "::", or with nothing before or after it, are skipped. "p1::42" becomes playlist
     * p1 and item 42. A failed lookup for one playlist contributes nothing, and the other
     * playlists are still loaded.
     */
    private suspend fun loadFavoriteVodItems(): List<VodItemEntity> {
        val favoriteIds = preferences.getVodFavoriteIds(_state.value.activeProfileId)
        val playlistToIds = favoriteIds.mapNotNull { id ->
            val splitIndex = id.indexOf("::")
            if (splitIndex <= 0 || splitIndex >= id.lastIndex) return@mapNotNull null
            id.substring(0, splitIndex) to id.substring(splitIndex + 2)
        }.groupBy({ it.first }, { it.second })

        val favorites = mutableListOf<VodItemEntity>()
        playlistToIds.forEach { (playlistId, itemIds) ->
            val items = runCatching {
                repository.getVodItemsByIds(playlistId, itemIds)
            }.getOrDefault(emptyList())
            favorites.addAll(items)
        }
        return favorites
    }

    /**
     * Lowercases the text, removes parenthesised text, and turns every run of characters outside
     * a-z and 0-9 into a space. "Spider-Man: No Way Home (2021)" becomes [spider, man, no, way,
     * home]. Accented letters are dropped too, so "Amélie" becomes [am, lie].
     */
    private fun normalizeMatchTokens(value: String): List<String> {
        val cleaned = value
            .lowercase()
            .replace(Regex("\\([^)]*\\)"), " ")
            .replace(Regex("[^a-z0-9]+"), " ")
            .trim()
        return cleaned.split(Regex("\\s+")).filter { it.isNotBlank() }
    }

    /**
     * Only the first place the query occurs is checked; every token before and after it must be
     * ignorable. Example: query [dune] on [dune, 2021, hd] passes, but on [dune, part, two] fails
     * because "part" is not ignorable.
     */
    private fun safeTraktTitleMatch(query: List<String>, candidate: List<String>): Boolean {
        if (query.isEmpty() || candidate.isEmpty() || query.size > candidate.size) return false
        val start = candidate.windowed(query.size).indexOfFirst { it == query }
        if (start == -1) return false
        val prefix = candidate.take(start)
        val suffix = candidate.drop(start + query.size)
        return prefix.all { isIgnorableTitleToken(it) } && suffix.all { isIgnorableTitleToken(it) }
    }

    /**
     * True when the query tokens appear as a contiguous run anywhere in the candidate.
     */
    private fun titleTokensContained(query: List<String>, candidate: List<String>): Boolean {
        if (query.isEmpty() || candidate.isEmpty() || query.size > candidate.size) return false
        return candidate.windowed(query.size).any { it == query }
    }

    /**
     * Tokens of two characters or fewer, four-digit numbers such as years, and the listed quality,
     * service and labelling words are treated as noise around a title.
     */
    private fun isIgnorableTitleToken(token: String): Boolean {
        if (token.isBlank()) return true
        if (token.length <= 2) return true
        if (token.length == 4 && token.all(Char::isDigit)) return true
        return token in setOf(
            "4k",
            "hd",
            "uhd",
            "fhd",
            "hdr",
            "dv",
            "x264",
            "x265",
            "h264",
            "h265",
            "hevc",
            "nf",
            "max",
            "hbo",
            "dplus",
            "disney",
            "disneyplus",
            "prime",
            "amzn",
            "apple",
            "appletv",
            "tv",
            "mgm",
            "paramount",
            "peacock",
            "movie",
            "movies",
            "film",
            "films",
            "series",
            "show",
            "shows",
            "new",
            "release",
            "releases",
            "latest",
            "added",
            "english",
            "dubbed",
            "subbed"
        )
    }

    /**
     * Changes the per-profile approval for the channel's group, then refreshes so kids rows pick
     * it up.
     */
    fun approveLiveForKidsProfile(item: ChannelBrowserItem, profileId: String, approved: Boolean) {
        preferences.setKidsApprovedLiveGroup(profileId, item.group.groupId, approved)
        refresh()
    }

    /**
     * Approval is stored per profile, playlist and VOD id.
     */
    fun approveVodForKidsProfile(item: VodItemEntity, profileId: String, approved: Boolean) {
        preferences.setKidsApprovedVod(profileId, item.playlistId, item.vodId, approved)
        refresh()
    }

    fun isLiveApprovedForKidsProfile(item: ChannelBrowserItem, profileId: String): Boolean {
        return preferences.isKidsApprovedLiveGroup(profileId, item.group.groupId)
    }

    fun isVodApprovedForKidsProfile(item: VodItemEntity, profileId: String): Boolean {
        return preferences.isKidsApprovedVod(profileId, item.playlistId, item.vodId)
    }

    /**
     * Removes every approval for the profile.
     */
    fun clearKidsApprovedContent(profileId: String) {
        preferences.clearKidsApprovedContent(profileId)
        refresh()
    }

    /**
     * Copies approvals between profiles through preferences, then refreshes.
     */
    fun copyKidsApprovedContent(fromProfileId: String, toProfileId: String) {
        preferences.copyKidsApprovedContent(fromProfileId, toProfileId)
        refresh()
    }

    /**
     * Counts the stored approved group ids, whatever playlist they came from.
     */
    fun kidsApprovedLiveCount(profileId: String): Int =
        preferences.getKidsApprovedLiveGroupIds(profileId).size

    fun kidsApprovedVodCount(profileId: String): Int =
        preferences.getKidsApprovedVodIds(profileId).size

    /**
     * A request is identified by playlist, profile and one
     * "itemId:positionMs:lastWatchedTimestamp" string per progress row. Any progress move or new
     * row therefore counts as a new request, while repeated emissions do not.
     */
    private fun requestLibraryLoad(
        playlistId: String,
        profileId: String = _state.value.activeProfileId,
        movieProgressRows: List<WatchProgressEntity> = movieProgress.value,
        seriesProgressRows: List<WatchProgressEntity> = seriesProgress.value
    ) {
        val request = HomeLoadRequest(
            playlistId = playlistId,
            profileId = profileId,
            movieProgressSignature = movieProgressRows.map { "${it.itemId}:${it.positionMs}:${it.lastWatchedTimestamp}" },
            seriesProgressSignature = seriesProgressRows.map { "${it.itemId}:${it.positionMs}:${it.lastWatchedTimestamp}" }
        )
        // Example: two emissions with the same playlist, profile and rows while the first load is
        // running give an equal request, so the second is dropped.
        if (request == activeLoadRequest || request == pendingLoadRequest) return
        pendingLoadRequest = request
        // During the first load the chosen playlist id is published early, before any data
        // arrives.
        if (_state.value.isInitialLoad) {
            _state.value = _state.value.copy(
                playlistId = playlistId
            )
        }
        // Cancelling before launching keeps a single load running. Because viewModelScope starts
        // on the immediate main dispatcher, the new job claims activeLoadRequest before the
        // cancelled job's finally block runs.
        homeLoadJob?.cancel()
        homeLoadJob = viewModelScope.launch {
            try {
                pendingLoadRequest = null
                activeLoadRequest = request
                // The trace name depends on whether a load has completed before.
                val traceName = if (homeColdEntryPending) "Home cold entry" else "Home refresh entry"
                PerformanceTrace.begin(traceName)
                loadLibraryNow(
                    playlistId = playlistId,
                    profileId = profileId,
                    movieProgressRows = movieProgressRows,
                    seriesProgressRows = seriesProgressRows
                )
                PerformanceTrace.end(
                    traceName,
                    "playlist=$playlistId, live=${state.value.liveFavorites.size}, vod=${state.value.movieFavorites.size + state.value.seriesFavorites.size}"
                )
                homeColdEntryPending = false
            } catch (error: CancellationException) {
                throw error
            } catch (error: Throwable) {
                // Any other error ends the initial-load state but keeps the data already shown.
                _state.value = _state.value.copy(
                    isInitialLoad = false,
                    playlistId = playlistId
                )
            } finally {
                // Cleared only if no newer job has replaced the request in the meantime.
                if (activeLoadRequest == request) {
                    activeLoadRequest = null
                }
            }
        }
    }

    /**
     * Runs on the caller's dispatcher. It reads all per-profile preferences first, fetches the
     * sections in parallel, loads guide data for the channels, builds the continue-watching rows,
     * publishes one state copy, and only then starts the Plex and Trakt loads.
     */
    private suspend fun loadLibraryNow(
        playlistId: String,
        profileId: String = _state.value.activeProfileId,
        movieProgressRows: List<WatchProgressEntity> = movieProgress.value,
        seriesProgressRows: List<WatchProgressEntity> = seriesProgress.value
    ) {
        // liked holds the profile id used for every per-profile preference read below.
        val liked = profileId
        val activeProfile = _state.value.profiles.firstOrNull { it.profileId == profileId }
        val isKidsProfile = activeProfile?.isKids == true
        val allPlaylists = repository.getAllPlaylists()
        // The live rows come from the last used live playlist, when it still exists and is a
        // playlist source, and otherwise from the first playlist-source entry. When this is null,
        // no live rows or guide data are loaded.
        val liveFavoritePlaylistId = allPlaylists
            .filter { it.sourceType.isPlaylistSource() }
            .firstOrNull { it.playlistId == preferences.lastLivePlaylistId }
            ?.playlistId
            ?: allPlaylists
                .firstOrNull { it.sourceType.isPlaylistSource() }
                ?.playlistId
        val movieFavoriteIds = preferences.getVodFavoriteIds(liked)
        // Groups favorite ids by playlist; "p1::42" and "p1::43" become p1 mapped to [42, 43].
        val movieFavoriteByPlaylist = movieFavoriteIds
            .mapNotNull { rawId ->
                val separator = rawId.indexOf("::")
                if (separator <= 0) null else rawId.substring(0, separator) to rawId.substring(separator + 2)
            }
            .groupBy({ it.first }, { it.second })
        // Keeps only the current playlist's kids approvals, without the prefix: with playlist p1,
        // "p1::42" becomes "42" and "p2::7" is dropped.
        val receiverApprovedVodIds = preferences.getKidsApprovedVodIds(liked)
            .filter { it.startsWith("$playlistId::") }
            .map { it.removePrefix("$playlistId::") }
        val liveFavoriteGroupIds = preferences.getLiveFavoriteGroupIds(liked)
        val receiverApprovedLiveGroupIds = preferences.getKidsApprovedLiveGroupIds(liked)

        // Inside coroutineScope a failure in any fetch cancels the others and reaches the catch in
        // requestLibraryLoad.
        val (favoriteVodItems, myLists, libraryVodItems, liveFavorites, kidsApprovedLive, allLive, favoriteGroupIds) = coroutineScope {
            // The migration runs before the favorite group ids are read, so migrated channels
            // appear in this load.
            liveFavoritePlaylistId?.let { maybeMigrateLegacyLiveFavorites(liked, it) }
            val kidsOnly = _state.value.profiles.firstOrNull { it.profileId == liked }?.isKids == true
            val currentFavoriteGroupIds = preferences.getLiveFavoriteGroupIds(liked)
            // Kids profiles see only favorites from the current playlist that are also approved.
            val movieFavoritesDeferred = async {
                buildList<VodItemEntity> {
                    movieFavoriteByPlaylist.forEach { (favoritePlaylistId, favoriteVodIds) ->
                        addAll(repository.getVodItemsByIds(favoritePlaylistId, favoriteVodIds))
                    }
                }
                .filter { item ->
                    if (!kidsOnly) return@filter true
                    item.playlistId == playlistId && receiverApprovedVodIds.contains(item.vodId)
                }
            }
            val myListsDeferred = async {
                repository.getUserListPreviews(liked, playlistId)
            }
            // Reads up to 25000 movies and 25000 series, restricted to approved ids for kids; only
            // the first 12 of each reach the state.
            val libraryVodDeferred = async {
                (
                    repository.vodDao.getByCategory(playlistId, isSeries = false, categoryName = null, limit = 25_000) +
                        repository.vodDao.getByCategory(playlistId, isSeries = true, categoryName = null, limit = 25_000)
                    )
                    .filter { item ->
                        if (!kidsOnly) return@filter true
                        receiverApprovedVodIds.contains(item.vodId)
                    }
            }
            // The full list, up to 50000 channels, is used to find favorite and approved channels;
            // the next fetch takes the first 20 for the all-channels row.
            val fullLiveBrowserItemsDeferred = async {
                listOfNotNull(liveFavoritePlaylistId).flatMap { livePlaylistId ->
                    repository.getAllBrowserItems(livePlaylistId, limit = 50_000)
                }
            }
            val liveBrowserItemsDeferred = async {
                listOfNotNull(liveFavoritePlaylistId).flatMap { livePlaylistId ->
                    repository.getAllBrowserItems(livePlaylistId, limit = 20)
                }
            }
            val fullLiveBrowserItems = fullLiveBrowserItemsDeferred.await()
            // The order of these seven values must match the destructuring above.
            Septuple(
                movieFavoritesDeferred.await(),
                myListsDeferred.await(),
                libraryVodDeferred.await(),
                fullLiveBrowserItems.filter { item -> currentFavoriteGroupIds.contains(item.group.groupId) },
                if (kidsOnly) {
                    fullLiveBrowserItems.filter { item -> receiverApprovedLiveGroupIds.contains(item.group.groupId) }
                } else {
                    emptyList()
                },
                liveBrowserItemsDeferred.await(),
                currentFavoriteGroupIds
            )
        }
        val now = System.currentTimeMillis()

        // Collects the unique guide ids of the favorite and sample channels and queries them in
        // batches of 800. The window runs from one hour before now to six hours after: with now =
        // T, that is T - 3600000 to T + 21600000 ms. Results are grouped by guide id.
        val programsByEpg = (liveFavorites + allLive)
            .distinctBy { it.group.groupId }
            .mapNotNull { it.group.epgId }
            .distinct()
            .chunked(800)
            .flatMap { batch ->
                liveFavoritePlaylistId?.let { livePlaylistId ->
                    repository.getProgramsInWindow(
                        playlistId = livePlaylistId,
                        epgIds = batch,
                        windowStart = now - 60 * 60 * 1000,
                        windowEnd = now + 6 * 60 * 60 * 1000
                    )
                }.orEmpty()
            }
            .groupBy { it.epgId }

        // For each channel, current is the first programme airing at now and next is the first
        // starting at or after now; results are keyed by group id.
        fun programInfoFor(items: List<ChannelBrowserItem>): Map<Long, HomeProgramInfo> =
            items.associate { item ->
                val programs = programsByEpg[item.group.epgId].orEmpty()
                val current = programs.firstOrNull { it.startTime <= now && it.endTime > now }
                val next = programs.firstOrNull { it.startTime >= now }
                item.group.groupId to HomeProgramInfo(current, next)
            }

        // Movies keep the first 12 rows in the order the progress flow delivered them.
        val selectedMovieProgress = movieProgressRows.take(12)
        // Series item ids have the form "seriesId::season::episode", and rows are grouped by
        // series id. An unfinished latest row is kept. A finished one is kept only when a next
        // episode exists. Example: latest "s1::2::5" completed is kept only if episode 2/5 has a
        // successor. Newest rows come first, 12 at most.
        val selectedSeriesProgress = seriesProgressRows
            .groupBy { it.itemId.substringBefore("::") }
            .mapNotNull { (seriesId, progressRows) ->
                val latestProgress = progressRows.maxByOrNull { it.lastWatchedTimestamp } ?: return@mapNotNull null
                if (!latestProgress.isCompleted) return@mapNotNull latestProgress
                val parts = latestProgress.itemId.split("::")
                val season = parts.getOrNull(1)?.toIntOrNull()
                val episode = parts.getOrNull(2)?.toIntOrNull()
                if (season == null || episode == null) return@mapNotNull null
                repository.getNextEpisode(seriesId, season, episode)?.let { latestProgress }
            }
            .sortedByDescending { it.lastWatchedTimestamp }
            .take(12)

        // Existing Trakt lists are carried over unless the profile is kids, Trakt is off, or the
        // section is hidden.
        _state.value = _state.value.copy(
            isInitialLoad = false,
            playlistId = playlistId,
            liveFavorites = liveFavorites,
            livePrograms = programInfoFor((liveFavorites + kidsApprovedLive).distinctBy { it.group.groupId }),
            allLive = allLive,
            allLiveProgramInfo = programInfoFor(allLive),
            movieFavorites = favoriteVodItems.filterNot { it.isSeries }.take(12),
            seriesFavorites = favoriteVodItems.filter { it.isSeries }.take(12),
            allMovies = libraryVodItems.filterNot { it.isSeries }.take(12),
            allSeries = libraryVodItems.filter { it.isSeries }.take(12),
            approvedChannels = kidsApprovedLive,
            vodFavoriteIds = movieFavoriteIds,
            liveFavoriteGroupIds = favoriteGroupIds.toSet(),
            movieProgress = selectedMovieProgress,
            seriesProgress = selectedSeriesProgress,
            myLists = myLists,
            traktTrendingMovies = if (isKidsProfile || !preferences.traktEnabled || !preferences.showHomeDiscoverMovies(liked)) emptyList() else _state.value.traktTrendingMovies,
            traktRecommendedSeries = if (isKidsProfile || !preferences.traktEnabled || !preferences.showHomeDiscoverSeries(liked)) emptyList() else _state.value.traktRecommendedSeries,
            showContinueWatching = preferences.showHomeContinueWatching,
            showFavoriteMovies = preferences.showHomeFavoriteMovies,
            showFavoriteSeries = preferences.showHomeFavoriteSeries,
            showFavoriteChannels = preferences.showHomeFavoriteChannels,
            showMyLists = preferences.showHomeMyLists,
            showRecentlyWatched = preferences.showHomeRecentlyWatched,
            showTraktTrending = !isKidsProfile && preferences.traktEnabled && preferences.showHomeDiscoverMovies(liked),
            showDiscoverSeries = !isKidsProfile && preferences.traktEnabled && preferences.showHomeDiscoverSeries(liked),
            discoverAvailabilityOnly = preferences.discoverAvailabilityOnly(liked),
            showPlexCollections = preferences.showHomePlexCollections,
            sectionOrder = preferences.homeSectionOrder.value
        )
        // Cleared only after the state is published; the timestamp feeds the resume throttle.
        preferences.clearHomeLibraryDirty()
        lastLibraryRefreshAt = System.currentTimeMillis()
        loadPlexCollections(playlistId)
        // Both Trakt lists empty forces a fetch past the 30-minute throttle.
        requestTraktRecommendations(force = _state.value.traktTrendingMovies.isEmpty() && _state.value.traktRecommendedSeries.isEmpty())
    }

    /**
     * Runs once per profile: favorites stored on the live playlist's channels are copied into the
     * per-profile preference set.
     */
    private suspend fun maybeMigrateLegacyLiveFavorites(profileId: String, playlistId: String) {
        if (preferences.hasMigratedLegacyLiveFavorites(profileId)) return
        val legacyIds = repository.getFavoriteBrowserItems(
            playlistId = playlistId,
            limit = 50_000
        ).map { it.group.groupId }
        preferences.migrateLegacyLiveFavorites(profileId, legacyIds)
    }

    /**
     * Throttled to once per 30 minutes unless forced. Kids profiles get their Trakt lists and
     * flags cleared right away. Otherwise movies and shows are fetched in parallel. Results are
     * dropped if the active profile changed or became a kids profile while fetching. The timestamp
     * is set only after a publish, so a missing client or a disabled setting leaves the next call
     * free to retry.
     */
    private fun requestTraktRecommendations(force: Boolean = false) {
        val now = System.currentTimeMillis()
        if (!force && now - lastTraktRefreshAt < TRAKT_REFRESH_INTERVAL_MS) return
        val profileId = _state.value.activeProfileId
        val isKids = _state.value.profiles.firstOrNull { it.profileId == profileId }?.isKids == true
        if (isKids) {
            traktLoadJob?.cancel()
            _state.value = _state.value.copy(
                traktTrendingMovies = emptyList(),
                traktRecommendedSeries = emptyList(),
                showTraktTrending = false,
                showDiscoverSeries = false
            )
            return
        }
        traktLoadJob?.cancel()
        traktLoadJob = viewModelScope.launch {
            val client = traktApiClientProvider?.invoke() ?: traktApiClient
            if (client == null || !preferences.traktEnabled) return@launch
            if (!preferences.showHomeDiscoverMovies(profileId) && !preferences.showHomeDiscoverSeries(profileId)) return@launch
            val moviesDeferred = async { RequestTraktMoviesBlock(client).execute() }
            val seriesDeferred = async { RequestTraktShowsBlock(client).execute() }
            val movies = moviesDeferred.await()
            val series = seriesDeferred.await()
            val currentProfileId = _state.value.activeProfileId
            val currentIsKids = _state.value.profiles.firstOrNull { it.profileId == currentProfileId }?.isKids == true
            if (currentProfileId != profileId || currentIsKids) return@launch
            rawTraktMovies = movies
            rawTraktSeries = series
            publishTraktRecommendations(movies, series)
            lastTraktRefreshAt = System.currentTimeMillis()
        }
    }

    /**
     * With availability-only on, every recommendation is run through the title resolver, which may
     * run repository searches for each title. The result is published only if the active profile
     * is unchanged and not a kids profile after those suspensions.
     */
    private suspend fun publishTraktRecommendations(
        movies: List<TraktRecommendedMovie>,
        series: List<TraktRecommendedShow>
    ) {
        val sourceProfileId = _state.value.activeProfileId
        val publishedMovies: List<TraktRecommendedMovie>
        val publishedSeries: List<TraktRecommendedShow>
        if (preferences.discoverAvailabilityOnly(sourceProfileId)) {
            // Keep only recommendations that resolve to an item in the library.
            coroutineScope {
                val moviesDeferred = async { movies.filter { resolveTraktRecommendation(it) != null } }
                val seriesDeferred = async { series.filter { resolveTraktShowRecommendation(it) != null } }
                publishedMovies = moviesDeferred.await()
                publishedSeries = seriesDeferred.await()
            }
        } else {
            publishedMovies = movies
            publishedSeries = series
        }
        if (_state.value.activeProfileId != sourceProfileId || _state.value.activeProfileIsKids) return
        _state.value = _state.value.copy(traktTrendingMovies = publishedMovies, traktRecommendedSeries = publishedSeries)
    }

    /**
     * Does nothing without a Plex source. A playlist that is not a Plex source clears both Plex
     * rows, and a missing playlist leaves them unchanged.
     */
    private fun loadPlexCollections(playlistId: String) {
        val source = plexSource ?: return
        viewModelScope.launch {
            val playlist = repository.getPlaylist(playlistId) ?: return@launch
            if (playlist.sourceType != PlaylistSourceType.PLEX) {
                _state.value = _state.value.copy(plexCollections = emptyList(), plexHomeHubs = emptyList())
                return@launch
            }
            // The actual Plex loading runs inside its own scope.
            coroutineScope { loadPlexCollections(this@HomeViewModel, source, playlistId) }
        }
    }

    /**
     * The resume throttle is one minute and the Trakt throttle is thirty minutes, both in
     * milliseconds.
     */
    private companion object {
        const val RESUME_REFRESH_INTERVAL_MS = 60_000L
        const val TRAKT_REFRESH_INTERVAL_MS = 30 * 60_000L
    }
}
