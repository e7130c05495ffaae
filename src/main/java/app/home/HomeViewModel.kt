/*
 * Builds and publishes the home screen state for the active profile and the selected playlist.
 * Database flows (playlists, profiles, watch progress) and preference flows feed the init
 * collectors, which call refresh or loadHome. loadHome skips repeated inputs by comparing a
 * HomeLoadKey, then launches buildHomeSections. That method gathers favorites, recents, regional
 * channels, EPG now/next and next-up episodes and copies them into the single MutableStateFlow
 * exposed as uiStateFlow. Discover rows come from a separate throttled job whose raw results are
 * cached, so updateUiState can re-apply the availability filter without refetching. findVodMatch
 * maps an external title and year onto a library item by token matching.
 */
package app.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation.ServiceFactory
import com.syrora.data.db.model.ChannelBrowserItem
import com.syrora.data.db.entity.ProgramEntity
import com.syrora.data.db.entity.VodItemEntity
import com.syrora.data.db.entity.WatchProgressEntity
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.plex.PlexSource
import com.syrora.data.prefs.AppPreferences
import app.regional.RegionalUtils
import app.repository.PlaylistRepository
import trakt.api.TraktApi
import java.util.Locale
import kotlin.math.abs

/**
 * The opt-in is needed for flatMapLatest. Every state change is a read-then-copy of uiState.value
 * made from viewModelScope coroutines, which resume on the main dispatcher, so these updates do
 * not interleave mid-copy.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class HomeViewModel(
    private val repository: PlaylistRepository,
    private val settings: AppPreferences,
    private val appSession: TraktApi,
    private val navigationHandler: PlexSource?,
    private val mediaSource: ServiceFactory
) : ViewModel() {

    /**
     * Holds the current home build. Each new loadHome cancels it, so only the newest inputs get
     * published.
     */
    private var loadHomeJob: Job? = null
    /**
     * Shared by refreshDiscover and the filter re-apply in updateUiState. refreshDiscover returns
     * early while this job is active.
     */
    private var discoverJob: Job? = null
    /**
     * Key of the last build that ran to completion. It is set only after buildHomeSections returns
     * without being cancelled.
     */
    private var lastLoadedKey: HomeLoadKey? = null
    /**
     * Key of the most recently started build. It is set before launch, so a repeat call with
     * identical inputs while that build runs is skipped.
     */
    private var previousKey: HomeLoadKey? = null
    private var lastUpdateTimestamp = 0L
    /**
     * Finish time of the last Discover fetch. Zero means the first unforced refreshDiscover always
     * fetches.
     */
    private var lastCategoryLoadMs = 0L

    /**
     * Null until the playlists collector picks the first playlist. Each new value triggers the
     * favorite sync and refresh in init.
     */
    val selectedPlaylistId = MutableStateFlow<String?>(null)

    /**
     * Starts in the loading state with empty sections and every visibility flag true. The
     * arguments are positional, so they must follow the order of HomeUiState's constructor.
     */
    private val uiState: MutableStateFlow<HomeUiState> = MutableStateFlow(
        HomeUiState(
            false, true, emptyList(), "household", false, null,
            emptyList(), emptyMap(), emptyList(), emptyMap(), emptyList(), emptyMap(),
            emptyList(), emptyList(), emptyList(), emptyList(), emptyList(),
            emptySet(), emptySet(), emptyList(), emptyList(), emptyMap(),
            emptyList(), emptyList(), emptyList(), emptyList(), emptyList(),
            true, true, true, true, true, true, true, true, true, true,
            AppPreferences.homeSectionKeys
        )
    )
    val uiStateFlow: StateFlow<HomeUiState> = uiState.asStateFlow()
    private val _keyFlow = MutableStateFlow<String?>(null)
    val keyFlow: StateFlow<String?> = _keyFlow.asStateFlow()

    private var _firstLoad = true

    // Last raw Discover results, kept so a filter change can be re-applied without refetching.
    private var queryHolder: List<Any> = emptyList()
    /**
     * Last raw trending shows, paired with queryHolder for movies. refreshDiscover writes both
     * together.
     */
    private var result: List<Any> = emptyList()

    /**
     * The init collector keeps this flow subscribed for the ViewModel's lifetime, so
     * playlists.value stays current for ensureValidPlaylist.
     */
    val playlists = repository.database.playlistDao().observeAll()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())
    private val profiles = repository.database.profileDao().observeAll()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())
    /**
     * flatMapLatest drops the previous profile's query when the active profile changes, so values
     * come from the latest profile's query.
     */
    val continueWatching = settings.activeProfileIdState
        .flatMapLatest { repository.observeContinueWatching(it) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())
    val watchProgress = settings.activeProfileIdState
        .flatMapLatest { repository.observeWatchProgress(it) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())

    /**
     * Keeps profiles and isKidsProfile in step with the profile table. updateUiState then
     * recomputes the Discover visibility flags, which depend on isKidsProfile.
     */
    init {
        viewModelScope.launch {
            repository.database.profileDao().observeAll().collect { profiles ->
                uiState.value = uiState.value.copy(
                    profiles = profiles,
                    isKidsProfile = profiles.any { it.profileId == uiState.value.activeProfileId && it.isKids }
                )
                updateUiState()
            }
        }
    }

    private val homeInputs = combine(selectedPlaylistId, continueWatching, watchProgress) { playlistId, progress, series ->
        Triple(playlistId, progress, series)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), Triple(null, emptyList(), emptyList()))

    init {
        // Select the first playlist once the database has emitted some.
        viewModelScope.launch {
            // Only fills an empty selection. A selection whose playlist disappears is handled by
            // ensureValidPlaylist.
            playlists.collect { playlists ->
                if (playlists.isNotEmpty() && selectedPlaylistId.value == null) {
                    selectedPlaylistId.value = playlists.first().playlistId
                }
            }
        }
        viewModelScope.launch {
            // The profile id and kids flag are updated before refresh, so that updateUiState and
            // loadHome's default profileId see the new profile.
            settings.activeProfileIdState.collect { profileId ->
                uiState.value = uiState.value.copy(
                    activeProfileId = profileId,
                    isKidsProfile = uiState.value.profiles.any { it.profileId == profileId && it.isKids }
                )
                refresh()
            }
        }
        viewModelScope.launch {
            // StateFlow emits only on change, so reselecting the same playlist does nothing.
            // Favorite group ids are seeded from the database before the rebuild starts.
            selectedPlaylistId.collect { playlistId ->
                if (playlistId != null) {
                    syncChannelFavorites(uiState.value.activeProfileId, playlistId)
                    refresh()
                }
            }
        }
        viewModelScope.launch {
            // Progress changes rebuild the home screen for the current playlist. loadHome's key
            // check skips the work when the formatted progress entries are unchanged.
            combine(continueWatching, watchProgress) { progress, series -> progress to series }
                .collect { (progress, series) ->
                    val playlistId = selectedPlaylistId.value
                    if (playlistId != null) {
                        loadHome(playlistId, continueWatching = progress, watchProgress = series)
                    }
                }
        }
        viewModelScope.launch {
            // A new data version changes HomeLoadKey.dataVersion, so refresh gets past the
            // duplicate check and rebuilds.
            settings.homeDataVersion.collect { refresh() }
        }
    }

    /**
     * Collects every home row for one playlist and profile and publishes them in a single copy. It
     * runs inside loadHomeJob, so a newer loadHome cancels it at a suspension point before it
     * publishes. It ends by refreshing hubs and making an unforced Discover fetch.
     */
    private suspend fun buildHomeSections(
        playlistId: String,
        profileId: String,
        continueWatching: List<WatchProgressEntity>,
        seriesProgress: List<WatchProgressEntity>
    ) {
        val profile = uiState.value.profiles.firstOrNull { it.profileId == profileId }
        val isKids = profile != null && profile.isKids

        // Live channels come from the last used live playlist if it is still among those where
        // sourceType.isPlex() holds, otherwise from the first such playlist. The id is null when
        // there are none.
        val livePlaylists = repository.getPlaylists().filter { it.sourceType.isPlex() }
        val livePlaylistId = livePlaylists.firstOrNull { it.playlistId == settings.getLastLivePlaylistId() }?.playlistId
            ?: livePlaylists.firstOrNull()?.playlistId

        // Favorite VOD keys are stored as "playlistId::vodId".
        val favoriteVodIds = settings.getFavoriteGroupKeys(profileId)
        // Keys with no separator, or with the separator at index 0, are dropped. For example
        // "p1::v9" adds v9 under p1, and "::v9" is skipped.
        val favoriteVodByPlaylist = favoriteVodIds.mapNotNull { key ->
            val separator = key.indexOf("::")
            if (separator <= 0) null else key.substring(0, separator) to key.substring(separator + 2)
        }.groupBy({ it.first }, { it.second })

        // Keeps only this playlist's channel keys, with the "playlistId::" prefix stripped.
        val favoriteChannelIds = settings.getFavoriteChannelKeys(profileId)
            .filter { it.startsWith("$playlistId::") }
            .map { it.removePrefix("$playlistId::") }

        settings.prepareFavorites(profileId)
        val kidsGroupIds = settings.getKidsAllowedGroupIds(profileId)
        // The seven names bind positionally to the component functions of loadHomeFavorites'
        // result, so their order must match it.
        val (favoriteVod, myLists, recentVod, favoriteChannels, pinnedChannels, recentChannels, watchedChannelIds) =
            coroutineScope {
                repository.loadHomeFavorites(
                    favoriteVodByPlaylist, profileId, playlistId, favoriteChannelIds, livePlaylistId, kidsGroupIds
                )
            }

        val now = System.currentTimeMillis()
        val regionalLineup = settings.getRegionalLineup(profileId)
        // For kids profiles, only channels whose group is in the allowed set remain. Other
        // profiles get the full regional lineup.
        val regionalChannels = repository.loadBrowserItems(
            RegionalUtils.parseChoices(regionalLineup),
            RegionalUtils.isAlphabetical(regionalLineup)
        ).filter { !isKids || it.group.groupId in kidsGroupIds }

        // Merged and de-duplicated by group id, so each channel's EPG id is resolved once. The
        // first occurrence wins: favorites, then recents, then pinned.
        val shelfChannels = (favoriteChannels + recentChannels + pinnedChannels).distinctBy { it.group.groupId }
        val shelfEpgIds = repository.resolveEpgChannelIds(shelfChannels)
        val regionalEpgIds = repository.resolveEpgChannelIds(regionalChannels)
        // Programs are keyed by (playlistId, epgId). Channels without a resolved EPG id are left
        // out here and later get an empty NowNext.
        val epgKeys = shelfChannels.mapNotNull { row ->
            shelfEpgIds[row.group.groupId]?.let { row.group.playlistId to it }
        } + regionalChannels.mapNotNull { row ->
            regionalEpgIds[row.group.groupId]?.let { row.group.playlistId to it }
        }
        // EPG window: one hour back, six hours ahead.
        val programs = repository.getProgramsForChannels(epgKeys, now - 3600000L, 21600000L + now)

        // Continue-watching is capped at 12, like the other shelves.
        val recentProgress = continueWatching.take(12)

        // Latest progress per series; a finished episode only counts if a next episode exists.
        val nextUpCandidates = ArrayList<WatchProgressEntity>()
        // Series ids come from the itemId prefix, and parts 1 and 2 hold season and episode. For
        // example "s7::2::5" groups under s7 as season 2, episode 5.
        for ((seriesId, entries) in seriesProgress.groupBy { it.itemId.substringBefore("::") }) {
            var latest = entries.maxByOrNull { it.lastWatchedTimestamp }
            // A completed latest episode stays only if getNextEpisode finds a follow-up, and an
            // unparseable season or episode drops it. Unfinished latest entries are kept as they
            // are.
            if (latest != null && latest.isCompleted) {
                val parts = latest.itemId.split("::")
                val season = parts.getOrNull(1)?.toIntOrNull()
                val episode = parts.getOrNull(2)?.toIntOrNull()
                latest = if (season != null && episode != null &&
                    repository.database.vodDao().getNextEpisode(seriesId, season, episode) != null
                ) latest else null
            }
            if (latest != null) {
                nextUpCandidates.add(latest)
            }
        }
        // Most recently watched series come first, up to 12.
        val nextUp = nextUpCandidates.sortedByDescending { it.lastWatchedTimestamp }.take(12)

        // Maps each progress itemId to its VOD item, looking up series entries by their series-id
        // prefix. Entries whose item is not found are dropped.
        val progressItems = (recentProgress + nextUp).mapNotNull { progress ->
            val vodId = if (progress.isSeries) progress.itemId.substringBefore("::") else progress.itemId
            repository.getVodItem(vodId)?.let { progress.itemId to it }
        }.toMap()

        // Favorites and pinned channels share one map, so a channel in both gets a single entry.
        val favoriteChannelPrograms = buildNowNext(
            programs, now, (favoriteChannels + pinnedChannels).distinctBy { it.group.groupId }, shelfEpgIds
        )

        // Only publish if the profile is still the active one.
        if (settings.activeProfileIdState.value == profileId) {
            // Re-reads uiState after the suspending work, so fields changed in the meantime, such
            // as profiles or the cached Discover lists, are carried over.
            val state = uiState.value
            val prefs = settings.prefs
            uiState.value = state.copy(
                isLoading = false,
                playlistId = playlistId,
                favoriteChannels = favoriteChannels,
                favoriteChannelPrograms = favoriteChannelPrograms,
                recentChannels = recentChannels,
                recentChannelPrograms = buildNowNext(programs, now, recentChannels, shelfEpgIds),
                regionalChannels = regionalChannels,
                regionalChannelPrograms = buildNowNext(programs, now, regionalChannels, regionalEpgIds),
                favoriteMovies = favoriteVod.filter { !it.isSeries }.take(12),
                favoriteSeries = favoriteVod.filter { it.isSeries }.take(12),
                recentMovies = recentVod.filter { !it.isSeries }.take(12),
                recentSeries = recentVod.filter { it.isSeries }.take(12),
                pinnedChannels = pinnedChannels,
                favoriteVodIds = favoriteVodIds,
                watchedChannelIds = watchedChannelIds.toSet(),
                continueWatching = recentProgress,
                nextUp = nextUp,
                progressItems = progressItems,
                myLists = myLists,
                discoverMovies = if (!isKids && settings.isTraktLinked() && settings.isDiscoverMoviesEnabled(profileId))
                    uiState.value.discoverMovies else emptyList(),
                discoverSeries = if (!isKids && settings.isTraktLinked() && settings.isDiscoverSeriesEnabled(profileId))
                    uiState.value.discoverSeries else emptyList(),
                showContinueWatching = prefs.getBoolean("home_continue_watching", true),
                showFavoriteMovies = prefs.getBoolean("home_favorite_movies", true),
                showFavoriteSeries = prefs.getBoolean("home_favorite_series", true),
                showFavoriteChannels = prefs.getBoolean("home_favorite_channels", true),
                showMyLists = prefs.getBoolean("home_my_lists", true),
                showRecentlyWatched = prefs.getBoolean("home_recently_watched", true),
                showDiscoverMovies = !isKids && settings.isTraktLinked() && settings.isDiscoverMoviesEnabled(profileId),
                showDiscoverSeries = !isKids && settings.isTraktLinked() && settings.isDiscoverSeriesEnabled(profileId),
                discoverAvailabilityOnly = settings.isAvailableOnlyDiscoverEnabled(profileId),
                showPlexCollections = prefs.getBoolean("home_plex_collections", true),
                homeSectionOrder = settings.homeSectionOrder.value
            )
            // Cleared only after a successful publish for the still-active profile.
            settings.setHomeLibraryDirty(false)
            lastUpdateTimestamp = System.currentTimeMillis()
            // Launched as a separate coroutine rather than a child of loadHomeJob, so a later
            // build's cancellation does not stop it.
            if (navigationHandler != null) viewModelScope.launch { navigationHandler.refreshHubs(false) }
            // Unforced, so it does nothing while a fetch is running or within 30 minutes of the
            // last one.
            refreshDiscover(false)
        }
    }

    /**
     * Seeds a profile's favorite group ids once, from the playlist's favorite rows. It is skipped
     * whenever hasFavoriteGroupIds reports ids already stored.
     */
    private suspend fun syncChannelFavorites(profileId: String, playlistId: String) {
        if (settings.hasFavoriteGroupIds(profileId)) return
        val favorites = repository.database.browserRowDao().getFavorites(playlistId, false, 50000)
        settings.setFavoriteGroupIds(profileId, favorites.map { it.group.groupId })
    }

    /**
     * Filters to library-available titles when that setting is on. It publishes only if the
     * profile is unchanged and not a kids profile; otherwise the results are discarded here while
     * the callers' cached copies remain.
     */
    private suspend fun applyDiscoverResults(movies: List<Any>, shows: List<Any>) {
        val profileId = uiState.value.activeProfileId
        val availableOnly = settings.isAvailableOnlyDiscoverEnabled(profileId)
        val shownMovies: List<Any>
        val shownShows: List<Any>
        if (availableOnly) {
            coroutineScope {
                shownMovies = repository.filterAvailableInLibrary(movies)
                shownShows = repository.filterAvailableInLibrary(shows)
            }
        } else {
            shownMovies = movies
            shownShows = shows
        }
        if (uiState.value.activeProfileId == profileId && !uiState.value.isKidsProfile) {
            uiState.value = uiState.value.copy(discoverMovies = shownMovies, discoverSeries = shownShows)
        }
    }

    // Tokens that don't tell one title from another (years, quality tags, services, filler words).
    private fun isIgnorableToken(token: String): Boolean {
        if (token.isBlank()) return true
        // Any token of two characters or fewer, and any four-digit number such as 2005, counts as
        // ignorable before the word list is consulted.
        if (token.length <= 2) return true
        if (token.length == 4 && token.all { it.isDigit() }) return true
        // The set is rebuilt on each call. Matching is exact against tokens already lowercased by
        // normalizeTitleTokens.
        return setOf(
            "4k", "hd", "uhd", "fhd", "hdr", "dv", "x264", "x265", "h264", "h265", "hevc",
            "nf", "max", "hbo", "dplus", "disney", "disneyplus", "prime", "amzn", "apple", "appletv", "tv", "mgm",
            "paramount", "peacock", "movie", "movies", "film", "films", "series", "show", "shows", "new", "release",
            "releases", "latest", "added", "english", "dubbed", "subbed"
        ).contains(token)
    }

    // Current and next program for each channel, keyed by group id.
    private fun buildNowNext(
        programs: Map<Pair<String, String>, List<ProgramEntity>>,
        now: Long,
        channels: List<ChannelBrowserItem>,
        epgIds: Map<Long, String>
    ): Map<Long, NowNext> = channels.associate { row ->
        val group = row.group
        // A channel with no EPG id looks up (playlistId, null), which matches no key, so it gets
        // an empty list and a NowNext of nulls.
        val channelPrograms = programs[group.playlistId to epgIds[group.groupId]] ?: emptyList()
        // "Now" is the first program whose span includes now, with start inclusive and end
        // exclusive. "Next" is the first program starting at or after now. Both picks take the
        // first match in list order.
        group.groupId to NowNext(
            channelPrograms.firstOrNull { it.startTime <= now && it.endTime > now },
            channelPrograms.firstOrNull { it.startTime >= now }
        )
    }

    /**
     * Lowercases, removes parenthesised text, turns any run of other characters into a space, and
     * splits. For example "Alien (1979) - Director's Cut" becomes [alien, director, s, cut].
     */
    private fun normalizeTitleTokens(title: String): List<String> =
        title.lowercase(Locale.ROOT)
            .replace(Regex("\\([^)]*\\)"), " ")
            .replace(Regex("[^a-z0-9]+"), " ")
            .trim()
            .split(Regex("\\s+"))
            .filter { it.isNotBlank() }

    /**
     * True when tokens occur contiguously in candidate, for example [dark, knight] within [the,
     * dark, knight, rises]. Empty lists never match.
     */
    private fun containsTokenSequence(tokens: List<String>, candidate: List<String>): Boolean {
        if (tokens.isEmpty() || candidate.isEmpty() || tokens.size > candidate.size) return false
        return candidate.windowed(tokens.size, 1, false).any { it == tokens }
    }

    /**
     * Flips the favorite through the active-profile setters, then publishes the keys for uiState's
     * activeProfileId. refresh rebuilds the favorite shelves.
     */
    fun toggleFavorite(item: VodItemEntity) {
        val pid = uiState.value.activeProfileId
        val next = !settings.isFavoriteGroupForActiveProfile(item.playlistId, item.vodId)
        settings.setFavoriteGroupForActiveProfile(item.playlistId, item.vodId, next)
        val ids = settings.getFavoriteGroupKeys(pid)
        uiState.value = uiState.value.copy(favoriteVodIds = ids)
        refresh()
    }

    /**
     * Returns false without checking while a lockout runs or when no hash is stored. Otherwise a
     * match resets the lockout and a mismatch records a failure.
     */
    fun checkParentalPin(pin: String): Boolean {
        if (settings.pinLockoutRemainingMillis > 0L) return false
        val storedHash = settings.parentalPinHash ?: return false
        val ok = AppPreferences.verifyPinAgainstHash(pin, storedHash)
        if (ok) settings.resetPinLockout() else settings.recordPinFailure()
        return ok
    }

    /**
     * Re-reads the visibility toggles, Discover switches and section order from settings without
     * reloading data. availabilityChanged compares the last published flag with the current
     * setting, so it must be computed before the copy overwrites that flag.
     */
    fun updateUiState() {
        val isKids = uiState.value.isKidsProfile
        val wasAvailableOnly = uiState.value.discoverAvailabilityOnly
        val pid = uiState.value.activeProfileId
        val availabilityChanged = wasAvailableOnly != settings.isAvailableOnlyDiscoverEnabled(pid)
        val s = uiState.value
        val prefs = settings.prefs
        uiState.value = s.copy(
            showContinueWatching = prefs.getBoolean("home_continue_watching", true),
            showFavoriteMovies = prefs.getBoolean("home_favorite_movies", true),
            showFavoriteSeries = prefs.getBoolean("home_favorite_series", true),
            showFavoriteChannels = prefs.getBoolean("home_favorite_channels", true),
            showMyLists = prefs.getBoolean("home_my_lists", true),
            showRecentlyWatched = prefs.getBoolean("home_recently_watched", true),
            showDiscoverMovies = !isKids && settings.isTraktLinked() &&
                settings.isDiscoverMoviesEnabled(uiState.value.activeProfileId),
            showDiscoverSeries = !isKids && settings.isTraktLinked() &&
                settings.isDiscoverSeriesEnabled(uiState.value.activeProfileId),
            discoverAvailabilityOnly = settings.isAvailableOnlyDiscoverEnabled(uiState.value.activeProfileId),
            homeSectionOrder = settings.homeSectionOrder.value
        )
        // Re-apply the availability filter to the cached Discover results when it was toggled.
        if (!isKids && availabilityChanged && (queryHolder.isNotEmpty() || result.isNotEmpty())) {
            // Replaces any running Discover job with one that only re-filters the cached lists,
            // with no network fetch.
            discoverJob?.cancel()
            discoverJob = viewModelScope.launch { applyDiscoverResults(queryHolder, result) }
        }
    }

    fun isPinSet(): Boolean = settings.parentalPinHash != null

    /**
     * The key format must match the "playlistId::vodId" keys that buildHomeSections groups by
     * playlist.
     */
    fun isFavorite(item: VodItemEntity): Boolean {
        return uiState.value.favoriteVodIds.contains("${item.playlistId}::${item.vodId}")
    }

    /**
     * Loads the active profile's favorite VOD items with one repository query per playlist. A
     * playlist whose query throws contributes nothing instead of aborting the rest.
     */
    private suspend fun loadFavoriteVodItems(): List<VodItemEntity> {
        val profileId = uiState.value.activeProfileId
        val byPlaylist = settings.getFavoriteGroupKeys(profileId).mapNotNull { key ->
            val separator = key.indexOf("::")
            // For example "p1::v9" gives p1 to v9. A key starting with "::", or one with no
            // separator, is dropped.
            if (separator > 0 && separator < key.lastIndex) {
                key.substring(0, separator) to key.substring(separator + 2)
            } else {
                null
            }
        }.groupBy({ it.first }, { it.second })
        val items = ArrayList<VodItemEntity>()
        for ((playlistId, vodIds) in byPlaylist) {
            items.addAll(runCatching { repository.getVodItemsByIds(playlistId, vodIds) }.getOrDefault(emptyList()))
        }
        return items
    }

    /**
     * Corrects a stale selection, republishes the settings-driven flags, then requests a rebuild.
     * The HomeLoadKey check in loadHome makes repeated calls with unchanged inputs cheap.
     */
    fun refresh() {
        ensureValidPlaylist()
        updateUiState()
        val playlistId = selectedPlaylistId.value
        if (playlistId != null) {
            loadHome(playlistId, continueWatching = continueWatching.value, watchProgress = watchProgress.value)
        }
    }

    fun setKey(key: String) {
        _keyFlow.value = key
    }

    /**
     * Starts a build unless its inputs match the last completed or last started build. Progress
     * entries are formatted like "m1:60000:42", so any change in position or timestamp forces a
     * rebuild.
     */
    fun loadHome(
        playlistId: String,
        profileId: String = uiState.value.activeProfileId,
        continueWatching: List<WatchProgressEntity> = this.continueWatching.value,
        watchProgress: List<WatchProgressEntity> = this.watchProgress.value
    ) {
        val dataVersion = settings.homeDataVersion.value
        val key = HomeLoadKey(
            playlistId,
            profileId,
            dataVersion,
            continueWatching.map { "${it.itemId}:${it.positionMs}:${it.lastWatchedTimestamp}" },
            watchProgress.map { "${it.itemId}:${it.positionMs}:${it.lastWatchedTimestamp}" }
        )
        // Skip loads whose inputs match the last finished or the pending load.
        if (key != lastLoadedKey && key != previousKey) {
            previousKey = key
            // While the first load is still running, the target playlist is published early so the
            // UI reflects the selection before data arrives.
            if (uiState.value.isLoading) {
                uiState.value = uiState.value.copy(playlistId = playlistId)
            }
            // Cancelling the older build stops a previous profile or playlist from publishing over
            // the new one.
            loadHomeJob?.cancel()
            loadHomeJob = viewModelScope.launch {
                buildHomeSections(playlistId, profileId, continueWatching, watchProgress)
                // Reached only if buildHomeSections finishes without cancellation.
                lastLoadedKey = key
            }
        }
    }

    /**
     * An active fetch blocks even a forced call. Unforced calls also wait 1800000 ms (30 minutes)
     * since the last finished fetch. Kids profiles clear and hide both Discover rows instead of
     * fetching.
     */
    fun refreshDiscover(force: Boolean) {
        val now = System.currentTimeMillis()
        val running = discoverJob
        if (running != null && running.isActive) return
        // At most one Discover fetch per 30 minutes unless forced.
        if (!force && now - lastCategoryLoadMs < 1800000L) return
        val profileId = uiState.value.activeProfileId
        val profile = uiState.value.profiles.firstOrNull { it.profileId == profileId }
        if (profile != null && profile.isKids) {
            discoverJob?.cancel()
            uiState.value = uiState.value.copy(
                discoverMovies = emptyList(),
                discoverSeries = emptyList(),
                showDiscoverMovies = false,
                showDiscoverSeries = false
            )
            return
        }
        discoverJob?.cancel()
        discoverJob = viewModelScope.launch {
            // Movies and shows are fetched one after the other. Both raw lists are cached before
            // filtering, so updateUiState can re-filter them without refetching.
            val movies = appSession.getTrendingMovies(profileId)
            val shows = appSession.getTrendingShows(profileId)
            queryHolder = movies
            result = shows
            // Set only after both fetches return, so a fetch that throws does not start the
            // 30-minute wait.
            lastCategoryLoadMs = System.currentTimeMillis()
            applyDiscoverResults(movies, shows)
        }
    }

    /**
     * True only for a locked kids profile when a PIN hash exists.
     */
    fun isPinRequired(): Boolean {
        val profileId = uiState.value.activeProfileId
        return uiState.value.isKidsProfile && settings.isKidsLocked(profileId) && settings.parentalPinHash != null
    }

    /**
     * Finds the library item that best fits an external title and year. The candidates, or the
     * favorites when candidates is null, form the local pool, and up to 80 search hits of each
     * kind are added. An item passes if the query tokens sit in its title with only ignorable
     * tokens around them, or, for queries of two or more tokens, appear anywhere while the item is
     * local or within a year of the given year. Exact titles, local presence, year and kind then
     * decide among the survivors.
     */
    suspend fun findVodMatch(
        title: String,
        year: Int?,
        isSeries: Boolean,
        candidates: List<VodItemEntity>?
    ): VodItemEntity? {
        val query = title.trim()
        if (query.isBlank()) return null
        val queryTokens = normalizeTitleTokens(query)
        // A title made only of punctuation or parenthesised text normalizes to nothing, so the
        // method returns null.
        if (queryTokens.isEmpty()) return null

        val localPool = candidates
            ?: (uiState.value.favoriteMovies + uiState.value.favoriteSeries + loadFavoriteVodItems())
        val localMatches = localPool.distinctBy { "${it.playlistId}::${it.vodId}" }
            .filter { containsTokenSequence(queryTokens, normalizeTitleTokens(it.name)) }

        val searched = ArrayList<VodItemEntity>()
        // Searches the requested kind first, then the other kind. A search that throws contributes
        // nothing.
        for (series in listOf(isSeries, !isSeries)) {
            searched.addAll(runCatching { repository.searchVod(query, series, 80) }.getOrDefault(emptyList()))
        }

        val matches = (localMatches + searched).distinctBy { "${it.playlistId}::${it.vodId}" }.filter { item ->
            val tokens = normalizeTitleTokens(item.name)
            // Accept when the title is the query plus only ignorable tokens around it.
            if (queryTokens.isNotEmpty() && tokens.isNotEmpty() && queryTokens.size <= tokens.size) {
                // For example, query [batman, begins] against [batman, begins, 2005, 4k] gives
                // start 0. The trailing 2005 and 4k are ignorable, so the item is accepted. Only
                // the first occurrence of the query is checked.
                val start = tokens.windowed(queryTokens.size, 1, false).indexOf(queryTokens)
                if (start != -1 &&
                    tokens.take(start).all { isIgnorableToken(it) } &&
                    tokens.drop(queryTokens.size + start).all { isIgnorableToken(it) }
                ) {
                    return@filter true
                }
            }
            // For a multi-token query surrounded by other words, the item must be local or close
            // in year. For example, year 2008 accepts items from 2007 to 2009.
            queryTokens.size >= 2 && containsTokenSequence(queryTokens, tokens) &&
                (item in localMatches || (year != null && item.year?.let { abs(it - year) <= 1 } == true))
        }
        if (matches.isEmpty()) return null

        // Exact means identical normalized tokens. The order of preference is: a single local
        // exact match, a single same-year one, the only exact match, a single one within a year,
        // and finally the first exact match.
        val exact = matches.filter { normalizeTitleTokens(it.name) == queryTokens }
        if (exact.isNotEmpty()) {
            val exactLocal = exact.filter { it in localMatches }
            if (exactLocal.size == 1) return exactLocal.first()
            val exactSameYear = year?.let { y -> exact.filter { it.year == y } } ?: emptyList()
            if (exactSameYear.size == 1) return exactSameYear.first()
            if (exact.size == 1) return exact.first()
            val exactNearYear = year?.let { y ->
                exact.filter { item -> item.year?.let { abs(it - y) <= 1 } == true }
            } ?: emptyList()
            if (exactNearYear.size == 1) return exactNearYear.first()
            return exact.firstOrNull()
        }

        // Without an exact title, the order is: a single same-year match, a single local match,
        // the first match of the requested kind, then the first match overall.
        val sameYear = year?.let { y -> matches.filter { it.year == y } } ?: emptyList()
        if (sameYear.size == 1) return sameYear.first()
        val localOnly = matches.filter { it in localMatches }
        if (localOnly.size == 1) return localOnly.first()
        return matches.firstOrNull { it.isSeries == isSeries } ?: matches.firstOrNull()
    }

    /**
     * Ignores ids that are not among the loaded profiles. The change reaches the UI through the
     * activeProfileIdState collector in init.
     */
    fun switchProfile(profileId: String) {
        val profiles = uiState.value.profiles
        if (profiles.any { it.profileId == profileId }) {
            settings.setActiveProfileId(profileId)
        }
    }

    /**
     * If the selected playlist no longer exists, falls back to the first playlist, or to null when
     * none remain. A null selection is left for the playlists collector to fill.
     */
    fun ensureValidPlaylist() {
        val ids = playlists.value.map { it.playlistId }
        if (selectedPlaylistId.value != null && !ids.contains(selectedPlaylistId.value)) {
            selectedPlaylistId.value = playlists.value.firstOrNull()?.playlistId
        }
    }
}
