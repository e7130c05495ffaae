/*
 * Stores app settings in one private SharedPreferences file and exposes most of them as properties
 * that read or write the store on every access. Section orders, the home-library dirty flag, the
 * active profile and the text scale are also held in StateFlows. Those flows are seeded from prefs
 * at construction, and their setters write prefs first and then publish the new value. Favorites,
 * kids approvals, kids locks and discover toggles are stored per profile by appending a profile id
 * to a key prefix, and most calls default to the id held in the active-profile flow. Parental PINs
 * are hashed and checked by companion helpers that keep a one-entry cache of the last successful
 * check.
 */
package com.syrora.data.prefs

import android.content.Context
import android.content.SharedPreferences
import com.syrora.data.db.entity.Quality
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Locale
import java.util.UUID
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Each instance has its own flows, seeded when it is built, so a flow only reflects writes made
 * through that same instance's setters.
 */
class AppPreferences(context: Context) {
    /**
     * Public so callers can use raw keys directly; writes made that way skip every
     * MutableStateFlow below, which changes only through this class's setters.
     */
    @JvmField val prefs: SharedPreferences = context.getSharedPreferences("ultra_iptv_prefs", Context.MODE_PRIVATE)
    /**
     * Builds the composite form used by both VOD favorites and kids VOD approvals. For example,
     * playlist "p1" and vod "42" give "p1::42", so both sets must be checked with this same form.
     */
    private fun vodFavoriteKey(playlistId: String, vodId: String): String = "$playlistId::$vodId"
    /**
     * Property initializers run top to bottom, so these flows must stay below prefs, which they
     * read. Each holds the stored order as it was at construction.
     */
    private val _categoryBucketOrder = MutableStateFlow(readCategoryBucketOrder())
    val categoryBucketOrder = _categoryBucketOrder.asStateFlow()
    private val _movieBucketOrder = MutableStateFlow(readBucketOrder(KEY_MOVIE_BUCKET_ORDER))
    val movieBucketOrder = _movieBucketOrder.asStateFlow()
    private val _seriesBucketOrder = MutableStateFlow(readBucketOrder(KEY_SERIES_BUCKET_ORDER))
    val seriesBucketOrder = _seriesBucketOrder.asStateFlow()
    private val _movieCategoryOrder = MutableStateFlow(readBucketOrder(KEY_MOVIE_CATEGORY_ORDER))
    val movieCategoryOrder = _movieCategoryOrder.asStateFlow()
    private val _seriesCategoryOrder = MutableStateFlow(readBucketOrder(KEY_SERIES_CATEGORY_ORDER))
    val seriesCategoryOrder = _seriesCategoryOrder.asStateFlow()
    private val _homeSectionOrder = MutableStateFlow(readHomeSectionOrder())
    val homeSectionOrder = _homeSectionOrder.asStateFlow()
    /**
     * Seeded once from prefs; isHomeLibraryDirty's setter keeps the flow and the stored flag in
     * step after that.
     */
    private val _homeLibraryDirty = MutableStateFlow(prefs.getBoolean(KEY_HOME_LIBRARY_DIRTY, false))
    val homeLibraryDirty = _homeLibraryDirty.asStateFlow()
    /**
     * A missing key yields the household id, and the elvis also covers a null from getString.
     * Every method whose profileId parameter has a default reads this flow's current value.
     */
    private val _activeProfileId = MutableStateFlow(prefs.getString(KEY_ACTIVE_PROFILE_ID, HOUSEHOLD_PROFILE_ID) ?: HOUSEHOLD_PROFILE_ID)
    val activeProfileId = _activeProfileId.asStateFlow()
    /**
     * A snapshot of one profile's favorites, kids lock and discover toggles, filled by
     * profileTransferState and written back by restoreProfileTransferState. Group ids are Long
     * here but are stored as strings.
     */
    data class ProfileTransferState(val vodFavoriteIds: Set<String>, val liveFavoriteGroupIds: Set<Long>, val liveFavoriteChannelIds: Set<String>, val homeLocked: Boolean, val showDiscoverMovies: Boolean, val showDiscoverSeries: Boolean, val discoverAvailabilityOnly: Boolean)
    /**
     * Runs when construction reaches this point, after the flows above are seeded. The migration
     * only touches prefs, so none of those flows changes.
     */
    init { migrateLegacyVodFavorites() }
    /**
     * Writes prefs before the flow, so a collector that reacts by reading prefs already sees the
     * new id. Later defaulted calls use the new profile at once.
     */
    fun setActiveProfileId(profileId: String) {
        prefs.edit().putString(KEY_ACTIVE_PROFILE_ID, profileId).apply()
        _activeProfileId.value = profileId
    }
    /**
     * A blank stored value reads as null. The setter trims, so "  p1 " is stored as "p1".
     */
    var lastSelectedPlaylistId: String?
        get() = prefs.getString(KEY_LAST_SELECTED_PLAYLIST_ID, null)?.takeIf { it.isNotBlank() }
        set(value) { prefs.edit().putString(KEY_LAST_SELECTED_PLAYLIST_ID, value?.trim()).apply() }
    /** Records when a source was last opened from the source picker. */
    fun markPlaylistOpened(playlistId: String) { prefs.edit().putLong("playlist_opened_at_$playlistId", System.currentTimeMillis()).apply() }
    /**
     * The fallback applies only when this key is absent; for example, with only
     * last_selected_playlist_id = "p1" stored, this returns "p1". A stored blank reads as null and
     * does not fall back.
     */
    var lastLivePlaylistId: String?
        get() = prefs.getString(KEY_LAST_LIVE_PLAYLIST_ID, lastSelectedPlaylistId)?.takeIf { it.isNotBlank() }
        set(value) { prefs.edit().putString(KEY_LAST_LIVE_PLAYLIST_ID, value?.trim()).apply() }
    /**
     * Same fallback rule as the live id: an absent key falls back to lastSelectedPlaylistId.
     */
    var lastVodPlaylistId: String?
        get() = prefs.getString(KEY_LAST_VOD_PLAYLIST_ID, lastSelectedPlaylistId)?.takeIf { it.isNotBlank() }
        set(value) { prefs.edit().putString(KEY_LAST_VOD_PLAYLIST_ID, value?.trim()).apply() }
    /**
     * Chains through lastVodPlaylistId, which itself falls back to lastSelectedPlaylistId. With
     * only the selected id "p1" stored, both the movie and series ids read "p1".
     */
    var lastMoviePlaylistId: String?
        get() = prefs.getString(KEY_LAST_MOVIE_PLAYLIST_ID, lastVodPlaylistId)?.takeIf { it.isNotBlank() }
        set(value) { prefs.edit().putString(KEY_LAST_MOVIE_PLAYLIST_ID, value?.trim()).apply() }
    var lastSeriesPlaylistId: String?
        get() = prefs.getString(KEY_LAST_SERIES_PLAYLIST_ID, lastVodPlaylistId)?.takeIf { it.isNotBlank() }
        set(value) { prefs.edit().putString(KEY_LAST_SERIES_PLAYLIST_ID, value?.trim()).apply() }
    /**
     * Created on the first read, or whenever the stored value is blank, as a fixed prefix plus a
     * random UUID. It is saved with commit, which writes before returning, so later reads,
     * including after a restart, return the same string.
     */
    val plexClientIdentifier: String
        get() = prefs.getString(KEY_PLEX_CLIENT_IDENTIFIER, null)?.takeIf { it.isNotBlank() }
            ?: ("surgeplayer-${UUID.randomUUID()}").also { prefs.edit().putString(KEY_PLEX_CLIENT_IDENTIFIER, it).commit() }
    var controlsGuideSeen: Boolean
        get() = prefs.getBoolean(KEY_CONTROLS_GUIDE_SEEN, false)
        set(value) { prefs.edit().putBoolean(KEY_CONTROLS_GUIDE_SEEN, value).apply() }
    /**
     * The five order setters share setBucketOrder; each passes its own key and flow, so an order
     * saved under one key never reaches another flow.
     */
    fun setCategoryBucketOrder(order: List<String>) = setBucketOrder(KEY_CATEGORY_BUCKET_ORDER, order, _categoryBucketOrder)
    private fun readCategoryBucketOrder() = readBucketOrder(KEY_CATEGORY_BUCKET_ORDER)
    fun setMovieBucketOrder(order: List<String>) = setBucketOrder(KEY_MOVIE_BUCKET_ORDER, order, _movieBucketOrder)
    fun setSeriesBucketOrder(order: List<String>) = setBucketOrder(KEY_SERIES_BUCKET_ORDER, order, _seriesBucketOrder)
    fun setMovieCategoryOrder(order: List<String>) = setBucketOrder(KEY_MOVIE_CATEGORY_ORDER, order, _movieCategoryOrder)
    fun setSeriesCategoryOrder(order: List<String>) = setBucketOrder(KEY_SERIES_CATEGORY_ORDER, order, _seriesCategoryOrder)
    /**
     * Keeps only ids found in HOME_SECTION_DEFAULT_ORDER, drops duplicates, then appends any
     * missing defaults in default order. For example, ["my_lists","bogus","my_lists"] becomes
     * my_lists followed by the other seven defaults, so the result is always a reordering of all
     * eight.
     */
    fun setHomeSectionOrder(order: List<String>) {
        val cleaned = (order.filter { it in HOME_SECTION_DEFAULT_ORDER }.distinct() + HOME_SECTION_DEFAULT_ORDER.filterNot(order::contains)).distinct()
        prefs.edit().putString(KEY_HOME_SECTION_ORDER, cleaned.joinToString("|")).apply()
        _homeSectionOrder.value = cleaned
    }
    /**
     * Removes duplicates but does no other filtering. Entries must not contain '|', because
     * readBucketOrder splits on it; blank entries disappear when read back.
     */
    private fun setBucketOrder(key: String, order: List<String>, state: MutableStateFlow<List<String>>) { val cleaned = order.distinct(); prefs.edit().putString(key, cleaned.joinToString("|")).apply(); state.value = cleaned }
    /**
     * A missing key reads as "", which splits to [""]; the blank filter turns that into an empty
     * list.
     */
    private fun readBucketOrder(key: String) = prefs.getString(key, "").orEmpty().split('|').filter { it.isNotBlank() }
    /**
     * With nothing stored, returns the defaults. Otherwise it applies the same rule as
     * setHomeSectionOrder: for example, "recently_watched|continue_watching" gives those two
     * followed by the remaining six defaults, and stored unknown ids are dropped.
     */
    private fun readHomeSectionOrder(): List<String> { val saved = readBucketOrder(KEY_HOME_SECTION_ORDER); return if (saved.isEmpty()) HOME_SECTION_DEFAULT_ORDER else (saved.filter { it in HOME_SECTION_DEFAULT_ORDER } + HOME_SECTION_DEFAULT_ORDER.filterNot(saved::contains)).distinct() }
    var epgZoomDpPerMinute: Float get() = prefs.getFloat(KEY_EPG_ZOOM, 3f); set(value) = prefs.edit().putFloat(KEY_EPG_ZOOM, value).apply()
    /**
     * Defaults to 6 when unset; the setter stores any Int without checking its range.
     */
    var syncIntervalHours: Int get() = prefs.getInt(KEY_SYNC_INTERVAL, 6); set(value) = prefs.edit().putInt(KEY_SYNC_INTERVAL, value).apply()
    var timezoneOffsetMinutes: Int get() = prefs.getInt(KEY_TZ_OFFSET, 0); set(value) = prefs.edit().putInt(KEY_TZ_OFFSET, value).apply()
    var lowRamBufferMode: Boolean get() = prefs.getBoolean(KEY_LOW_RAM, false); set(value) = prefs.edit().putBoolean(KEY_LOW_RAM, value).apply()
    /**
     * Stored by enum name. A name that no longer matches any constant makes valueOf throw, and
     * runCatching turns that into UNKNOWN, as it does for a missing key.
     */
    var preferredQuality: Quality get() = prefs.getString(KEY_PREFERRED_QUALITY, null)?.let { runCatching { Quality.valueOf(it) }.getOrDefault(Quality.UNKNOWN) } ?: Quality.UNKNOWN; set(value) = prefs.edit().putString(KEY_PREFERRED_QUALITY, value.name).apply()
    /**
     * These channel and guide filters default to false, while the home-section toggles below
     * default to true.
     */
    var showDeadChannels: Boolean get() = prefs.getBoolean(KEY_SHOW_DEAD_CHANNELS, false); set(value) = prefs.edit().putBoolean(KEY_SHOW_DEAD_CHANNELS, value).apply()
    var showNsfwChannels: Boolean get() = prefs.getBoolean(KEY_SHOW_NSFW_CHANNELS, false); set(value) = prefs.edit().putBoolean(KEY_SHOW_NSFW_CHANNELS, value).apply()
    var showGuideOnlyChannels: Boolean get() = prefs.getBoolean(KEY_SHOW_GUIDE_ONLY_CHANNELS, false); set(value) = prefs.edit().putBoolean(KEY_SHOW_GUIDE_ONLY_CHANNELS, value).apply()
    var showGuideOnlyEpgRows: Boolean get() = prefs.getBoolean(KEY_SHOW_GUIDE_ONLY_EPG_ROWS, false); set(value) = prefs.edit().putBoolean(KEY_SHOW_GUIDE_ONLY_EPG_ROWS, value).apply()
    var showNeedsGuideAttentionEpgRows: Boolean get() = prefs.getBoolean(KEY_SHOW_NEEDS_GUIDE_ATTENTION_EPG_ROWS, false); set(value) = prefs.edit().putBoolean(KEY_SHOW_NEEDS_GUIDE_ATTENTION_EPG_ROWS, value).apply()
    /**
     * Each home-section toggle reads true until the user switches it off.
     */
    var showHomeContinueWatching: Boolean get() = prefs.getBoolean(KEY_HOME_CONTINUE_WATCHING, true); set(value) = prefs.edit().putBoolean(KEY_HOME_CONTINUE_WATCHING, value).apply()
    var showHomeFavoriteMovies: Boolean get() = prefs.getBoolean(KEY_HOME_FAVORITE_MOVIES, true); set(value) = prefs.edit().putBoolean(KEY_HOME_FAVORITE_MOVIES, value).apply()
    var showHomeFavoriteSeries: Boolean get() = prefs.getBoolean(KEY_HOME_FAVORITE_SERIES, true); set(value) = prefs.edit().putBoolean(KEY_HOME_FAVORITE_SERIES, value).apply()
    var showHomeFavoriteChannels: Boolean get() = prefs.getBoolean(KEY_HOME_FAVORITE_CHANNELS, true); set(value) = prefs.edit().putBoolean(KEY_HOME_FAVORITE_CHANNELS, value).apply()
    var showHomeMyLists: Boolean get() = prefs.getBoolean(KEY_HOME_MY_LISTS, true); set(value) = prefs.edit().putBoolean(KEY_HOME_MY_LISTS, value).apply()
    var showHomeRecentlyWatched: Boolean get() = prefs.getBoolean(KEY_HOME_RECENTLY_WATCHED, true); set(value) = prefs.edit().putBoolean(KEY_HOME_RECENTLY_WATCHED, value).apply()
    var showHomeTraktTrending: Boolean get() = prefs.getBoolean(KEY_HOME_TRAKT_TRENDING, true); set(value) = prefs.edit().putBoolean(KEY_HOME_TRAKT_TRENDING, value).apply()
    /**
     * Per-profile key whose default is the global showHomeTraktTrending value. For example, with
     * the global toggle false and nothing stored for the profile, this returns false. Once
     * written, the profile's own value is used.
     */
    fun showHomeDiscoverMovies(profileId: String): Boolean = prefs.getBoolean("$KEY_HOME_DISCOVER_MOVIES_PREFIX$profileId", showHomeTraktTrending)
    fun setShowHomeDiscoverMovies(profileId: String, show: Boolean) = prefs.edit().putBoolean("$KEY_HOME_DISCOVER_MOVIES_PREFIX$profileId", show).apply()
    fun showHomeDiscoverSeries(profileId: String): Boolean = prefs.getBoolean("$KEY_HOME_DISCOVER_SERIES_PREFIX$profileId", showHomeTraktTrending)
    fun setShowHomeDiscoverSeries(profileId: String, show: Boolean) = prefs.edit().putBoolean("$KEY_HOME_DISCOVER_SERIES_PREFIX$profileId", show).apply()
    /**
     * Defaults to true per profile, and unlike the two discover toggles above it does not follow
     * any global setting.
     */
    fun discoverAvailabilityOnly(profileId: String): Boolean = prefs.getBoolean("$KEY_HOME_DISCOVER_AVAILABLE_PREFIX$profileId", true)
    fun setDiscoverAvailabilityOnly(profileId: String, enabled: Boolean) = prefs.edit().putBoolean("$KEY_HOME_DISCOVER_AVAILABLE_PREFIX$profileId", enabled).apply()
    var traktEnabled: Boolean
        get() = prefs.getBoolean(KEY_TRAKT_ENABLED, true)
        set(value) = prefs.edit().putBoolean(KEY_TRAKT_ENABLED, value).apply()
    var traktScrobblingEnabled: Boolean
        get() = prefs.getBoolean(KEY_TRAKT_SCROBBLING_ENABLED, true)
        set(value) = prefs.edit().putBoolean(KEY_TRAKT_SCROBBLING_ENABLED, value).apply()
    /**
     * Reads "" when unset; the setter trims before storing.
     */
    var traktClientId: String
        get() = prefs.getString(KEY_TRAKT_CLIENT_ID, "").orEmpty()
        set(value) = prefs.edit().putString(KEY_TRAKT_CLIENT_ID, value.trim()).apply()
    var traktClientSecret: String
        get() = prefs.getString(KEY_TRAKT_CLIENT_SECRET, "").orEmpty()
        set(value) = prefs.edit().putString(KEY_TRAKT_CLIENT_SECRET, value.trim()).apply()
    /**
     * Both values go in one editor with commit, so they are written together and on disk before
     * returning. The two property setters above each apply on their own.
     */
    fun saveTraktCredentials(clientId: String, clientSecret: String) {
        prefs.edit()
            .putString(KEY_TRAKT_CLIENT_ID, clientId.trim())
            .putString(KEY_TRAKT_CLIENT_SECRET, clientSecret.trim())
            .commit()
    }
    /**
     * Lowercased with Locale.ROOT on both write and read, so {"EN","en"} is stored as {"en"}. The
     * default {"en"} applies only when the key is absent; a stored empty set stays empty.
     */
    var preferredSubtitleLanguages: Set<String> get() = (prefs.getStringSet(KEY_PREFERRED_SUBTITLE_LANGUAGES, DEFAULT_SUBTITLE_LANGUAGES).orEmpty()).map { it.lowercase(Locale.ROOT) }.toSet(); set(value) = prefs.edit().putStringSet(KEY_PREFERRED_SUBTITLE_LANGUAGES, value.map { it.lowercase(Locale.ROOT) }.toSet()).apply()
    var categoryRepairNeeded: Boolean get() = prefs.getBoolean(KEY_CATEGORY_REPAIR_NEEDED, false); set(value) = prefs.edit().putBoolean(KEY_CATEGORY_REPAIR_NEEDED, value).apply()
    /**
     * Holds either a createPinHash string or a bare hex digest. Replacing or clearing it also
     * empties the verification cache.
     */
    var parentalPinHash: String?
        get() = prefs.getString(KEY_PARENTAL_PIN_HASH, null)
        set(value) { prefs.edit().putString(KEY_PARENTAL_PIN_HASH, value).apply(); clearPinCache() }
    var parentalPinEnabled: Boolean
        get() = prefs.getBoolean(KEY_PARENTAL_PIN_ENABLED, false)
        set(value) = prefs.edit().putBoolean(KEY_PARENTAL_PIN_ENABLED, value).apply()
    /**
     * Counts consecutive wrong PINs; only recordFailedPinAttempt and resetPinAttempts change it in
     * this class.
     */
    var pinFailedAttempts: Int
        get() = prefs.getInt(KEY_PIN_FAILED_ATTEMPTS, 0)
        set(value) = prefs.edit().putInt(KEY_PIN_FAILED_ATTEMPTS, value).apply()
    /**
     * Epoch milliseconds at which the lockout ends; 0 means no lockout has been set.
     */
    var pinLockoutUntil: Long
        get() = prefs.getLong(KEY_PIN_LOCKOUT_UNTIL, 0L)
        set(value) = prefs.edit().putLong(KEY_PIN_LOCKOUT_UNTIL, value).apply()
    /**
     * Entries have the playlistId::vodId form; a missing key gives an empty set.
     */
    fun getVodFavoriteIds(profileId: String = _activeProfileId.value): Set<String> = prefs.getStringSet(vodFavoritesKey(profileId), emptySet()).orEmpty().toSet()
    fun isVodFavorite(playlistId: String, vodId: String, profileId: String = _activeProfileId.value) = vodFavoriteKey(playlistId, vodId) in getVodFavoriteIds(profileId)
    /**
     * Reads the whole set, edits a mutable copy and writes it back, then marks the home library
     * dirty. Adding a key already present, or removing one that is missing, still writes and still
     * sets the flag.
     */
    fun setVodFavorite(playlistId: String, vodId: String, favorite: Boolean, profileId: String = _activeProfileId.value) { val ids = getVodFavoriteIds(profileId).toMutableSet(); val key = vodFavoriteKey(playlistId, vodId); if (favorite) ids += key else ids -= key; prefs.edit().putStringSet(vodFavoritesKey(profileId), ids).apply(); markHomeLibraryDirty() }
    /**
     * Removes the key, so later reads give an empty set. Unlike the setters, this leaves the dirty
     * flag as it is.
     */
    fun clearVodFavorites(profileId: String) { prefs.edit().remove(vodFavoritesKey(profileId)).apply() }
    fun getLiveFavoriteChannelIds(profileId: String = _activeProfileId.value): Set<String> = prefs.getStringSet(liveFavoriteChannelIdsKey(profileId), emptySet()).orEmpty().toSet()
    /**
     * Group ids are stored as strings; entries that don't parse as Long are dropped by
     * toLongOrNull.
     */
    fun getLiveFavoriteGroupIds(profileId: String = _activeProfileId.value): Set<Long> = prefs.getStringSet(liveFavoritesKey(profileId), emptySet()).orEmpty().mapNotNull(String::toLongOrNull).toSet()
    /**
     * The two isLiveFavorite overloads are chosen by argument type: a Long checks group ids, a
     * String checks channel ids.
     */
    fun isLiveFavorite(groupId: Long, profileId: String = _activeProfileId.value) = groupId in getLiveFavoriteGroupIds(profileId)
    fun isLiveFavorite(channelId: String, profileId: String = _activeProfileId.value) = channelId in getLiveFavoriteChannelIds(profileId)
    /**
     * Converts the Long set to strings before editing, because string sets are the only set type
     * SharedPreferences stores.
     */
    fun setLiveFavorite(groupId: Long, favorite: Boolean, profileId: String = _activeProfileId.value) { val ids = getLiveFavoriteGroupIds(profileId).map { it.toString() }.toMutableSet(); if (favorite) ids += groupId.toString() else ids -= groupId.toString(); prefs.edit().putStringSet(liveFavoritesKey(profileId), ids).apply(); markHomeLibraryDirty() }
    fun setLiveFavoriteChannelId(channelId: String, favorite: Boolean, profileId: String = _activeProfileId.value) { val ids = getLiveFavoriteChannelIds(profileId).toMutableSet(); if (favorite) ids += channelId else ids -= channelId; prefs.edit().putStringSet(liveFavoriteChannelIdsKey(profileId), ids).apply(); markHomeLibraryDirty() }
    /**
     * markHomeLibraryDirty and clearHomeLibraryDirty both route through this setter, so prefs and
     * the flow never disagree after a call.
     */
    var isHomeLibraryDirty: Boolean get() = prefs.getBoolean(KEY_HOME_LIBRARY_DIRTY, false); set(value) { prefs.edit().putBoolean(KEY_HOME_LIBRARY_DIRTY, value).apply(); _homeLibraryDirty.value = value }
    fun markHomeLibraryDirty() { isHomeLibraryDirty = true }
    fun clearHomeLibraryDirty() { isHomeLibraryDirty = false }
    fun clearLiveFavorites(profileId: String) { prefs.edit().remove(liveFavoritesKey(profileId)).remove(liveFavoriteChannelIdsKey(profileId)).apply() }
    /**
     * Keyed by both profile and playlist; for example, profile "household" and playlist "p1" use
     * "live_collection_category_ids.household.p1". Changes here do not mark the home library
     * dirty.
     */
    fun getLiveCollectionCategoryIds(playlistId: String, profileId: String = _activeProfileId.value): Set<Long> = prefs.getStringSet(liveCollectionCategoriesKey(profileId, playlistId), emptySet()).orEmpty().mapNotNull(String::toLongOrNull).toSet()
    fun setLiveCollectionCategory(playlistId: String, categoryId: Long, included: Boolean, profileId: String = _activeProfileId.value) { val ids = getLiveCollectionCategoryIds(playlistId, profileId).map { it.toString() }.toMutableSet(); if (included) ids += categoryId.toString() else ids -= categoryId.toString(); prefs.edit().putStringSet(liveCollectionCategoriesKey(profileId, playlistId), ids).apply() }
    /**
     * Uses each getter, so unset values arrive already resolved: discover flags follow the global
     * toggle, and availability-only is true.
     */
    fun profileTransferState(profileId: String) = ProfileTransferState(getVodFavoriteIds(profileId), getLiveFavoriteGroupIds(profileId), getLiveFavoriteChannelIds(profileId), isKidsProfileLocked(profileId), showHomeDiscoverMovies(profileId), showHomeDiscoverSeries(profileId), discoverAvailabilityOnly(profileId))
    /**
     * Writes all seven values in one editor, overwriting the target profile rather than merging,
     * then marks the home library dirty. Kids approvals are not part of this state.
     */
    fun restoreProfileTransferState(profileId: String, state: ProfileTransferState) { prefs.edit().putStringSet(vodFavoritesKey(profileId), state.vodFavoriteIds).putStringSet(liveFavoritesKey(profileId), state.liveFavoriteGroupIds.map { it.toString() }.toSet()).putStringSet(liveFavoriteChannelIdsKey(profileId), state.liveFavoriteChannelIds).putBoolean(KEY_KIDS_LOCKED_PREFIX + profileId, state.homeLocked).putBoolean(KEY_HOME_DISCOVER_MOVIES_PREFIX + profileId, state.showDiscoverMovies).putBoolean(KEY_HOME_DISCOVER_SERIES_PREFIX + profileId, state.showDiscoverSeries).putBoolean(KEY_HOME_DISCOVER_AVAILABLE_PREFIX + profileId, state.discoverAvailabilityOnly).apply(); markHomeLibraryDirty() }
    fun getKidsApprovedVodIds(profileId: String): Set<String> = prefs.getStringSet(kidsApprovedVodKey(profileId), emptySet()).orEmpty().toSet()
    /**
     * Approval keys use the same playlistId::vodId form as favorites.
     */
    fun isKidsApprovedVod(profileId: String, playlistId: String, vodId: String) = vodFavoriteKey(playlistId, vodId) in getKidsApprovedVodIds(profileId)
    fun setKidsApprovedVod(profileId: String, playlistId: String, vodId: String, approved: Boolean) { val ids = getKidsApprovedVodIds(profileId).toMutableSet(); val key = vodFavoriteKey(playlistId, vodId); if (approved) ids += key else ids -= key; prefs.edit().putStringSet(kidsApprovedVodKey(profileId), ids).apply() }
    fun getKidsApprovedLiveChannelIds(profileId: String): Set<String> = prefs.getStringSet(kidsApprovedLiveChannelKey(profileId), emptySet()).orEmpty().toSet()
    fun getKidsApprovedLiveGroupIds(profileId: String): Set<Long> = prefs.getStringSet(kidsApprovedLiveKey(profileId), emptySet()).orEmpty().mapNotNull(String::toLongOrNull).toSet()
    fun isKidsApprovedLiveGroup(profileId: String, groupId: Long) = groupId in getKidsApprovedLiveGroupIds(profileId)
    fun isKidsApprovedLiveChannel(profileId: String, channelId: String) = channelId in getKidsApprovedLiveChannelIds(profileId)
    fun setKidsApprovedLiveGroup(profileId: String, groupId: Long, approved: Boolean) { val ids = getKidsApprovedLiveGroupIds(profileId).map { it.toString() }.toMutableSet(); if (approved) ids += groupId.toString() else ids -= groupId.toString(); prefs.edit().putStringSet(kidsApprovedLiveKey(profileId), ids).apply() }
    fun setKidsApprovedLiveChannelId(profileId: String, channelId: String, approved: Boolean) { val ids = getKidsApprovedLiveChannelIds(profileId).toMutableSet(); if (approved) ids += channelId else ids -= channelId; prefs.edit().putStringSet(kidsApprovedLiveChannelKey(profileId), ids).apply() }
    fun clearKidsApprovedContent(profileId: String) { prefs.edit().remove(kidsApprovedVodKey(profileId)).remove(kidsApprovedLiveKey(profileId)).remove(kidsApprovedLiveChannelKey(profileId)).apply() }
    /**
     * Overwrites the target profile's three approval sets with the source's; an empty source
     * stores empty sets. The seeded flag is not copied.
     */
    fun copyKidsApprovedContent(fromProfileId: String, toProfileId: String) { prefs.edit().putStringSet(kidsApprovedVodKey(toProfileId), getKidsApprovedVodIds(fromProfileId)).putStringSet(kidsApprovedLiveKey(toProfileId), getKidsApprovedLiveGroupIds(fromProfileId).map { it.toString() }.toSet()).putStringSet(kidsApprovedLiveChannelKey(toProfileId), getKidsApprovedLiveChannelIds(fromProfileId)).apply() }
    fun hasSeededKidsApprovedContent(profileId: String) = prefs.getBoolean(kidsApprovedSeededKey(profileId), false)
    fun markKidsApprovedContentSeeded(profileId: String) { prefs.edit().putBoolean(kidsApprovedSeededKey(profileId), true).apply() }
    fun hasMigratedLegacyLiveFavorites(profileId: String) = prefs.getBoolean(liveFavoritesMigratedKey(profileId), false)
    /**
     * Runs at most once per profile. It unions the stored groups with the given ids and writes the
     * result together with the done flag. For example, stored {1,2} and [2,3] give {"1","2","3"}.
     * Later calls return early, even with new ids, and an empty collection still sets the flag.
     */
    fun migrateLegacyLiveFavorites(profileId: String, groupIds: Collection<Long>) { if (hasMigratedLegacyLiveFavorites(profileId)) return; val merged = getLiveFavoriteGroupIds(profileId).map { it.toString() }.toSet() + groupIds.map { it.toString() }; prefs.edit().putStringSet(liveFavoritesKey(profileId), merged).putBoolean(liveFavoritesMigratedKey(profileId), true).apply() }
    /**
     * Does nothing if the unscoped key is absent. The legacy set is copied into the household key
     * only when that key has no set yet, so an existing scoped set wins. The legacy key is removed
     * in both cases, so later constructions return at once.
     */
    private fun migrateLegacyVodFavorites() { val legacy = prefs.getStringSet(KEY_VOD_FAVORITES, null) ?: return; val scopedKey = vodFavoritesKey(HOUSEHOLD_PROFILE_ID); val editor = prefs.edit(); if (prefs.getStringSet(scopedKey, null) == null) editor.putStringSet(scopedKey, legacy); editor.remove(KEY_VOD_FAVORITES).apply() }
    /**
     * If an earlier lockout has ended, the counter is reset first so a new round begins. The fifth
     * failure sets the lockout to now plus 60000 ms and returns true. Failures made while locked
     * push attempts past five, so each one restarts the 60-second lockout from that moment. Every
     * property access here is its own prefs read or write.
     */
    fun recordFailedPinAttempt(): Boolean { if (pinLockoutUntil != 0L && pinLockoutRemainingMs == 0L) { pinFailedAttempts = 0; pinLockoutUntil = 0L }; pinFailedAttempts += 1; if (pinFailedAttempts >= MAX_FAILED_ATTEMPTS) { pinLockoutUntil = System.currentTimeMillis() + LOCKOUT_DURATION_MS; return true }; return false }
    fun resetPinAttempts() { pinFailedAttempts = 0; pinLockoutUntil = 0L }
    /**
     * Returns 0 when no lockout is stored; otherwise returns the time left, clamped so it never
     * goes below zero. For example, a lockout ending 15000 ms from now gives 15000.
     */
    val pinLockoutRemainingMs: Long get() = pinLockoutUntil.takeIf { it != 0L }?.let { (it - System.currentTimeMillis()).coerceAtLeast(0) } ?: 0L
    fun isKidsProfileLocked(profileId: String): Boolean = prefs.getBoolean(KEY_KIDS_LOCKED_PREFIX + profileId, false)
    fun setKidsProfileLocked(profileId: String, locked: Boolean) { prefs.edit().putBoolean(KEY_KIDS_LOCKED_PREFIX + profileId, locked).apply() }
    /**
     * Scans every stored key and removes those with the kids-lock prefix in one editor. The
     * trailing dot in the prefix keeps keys such as kids_approved_* out of the match.
     */
    fun clearAllKidsLocks() { val editor = prefs.edit(); prefs.all.keys.filter { it.startsWith(KEY_KIDS_LOCKED_PREFIX) }.forEach { editor.remove(it) }; editor.apply() }
    var isVolumeLevelingEnabled: Boolean get() = prefs.getBoolean(KEY_VOLUME_LEVELING, false); set(value) = prefs.edit().putBoolean(KEY_VOLUME_LEVELING, value).apply()
    /**
     * Both a missing and a blank value read as "fit"; the setter stores any string without
     * checking it.
     */
    var playbackAspectRatioMode: String
        get() = prefs.getString(KEY_PLAYBACK_ASPECT_RATIO_MODE, "fit").orEmpty().ifBlank { "fit" }
        set(value) = prefs.edit().putString(KEY_PLAYBACK_ASPECT_RATIO_MODE, value).apply()
    /**
     * Negative delays are stored as 0 by the setter; the getter returns whatever is stored.
     */
    var playbackAudioDelayMs: Int
        get() = prefs.getInt(KEY_PLAYBACK_AUDIO_DELAY_MS, 0)
        set(value) = prefs.edit().putInt(KEY_PLAYBACK_AUDIO_DELAY_MS, value.coerceAtLeast(0)).apply()
    var matchDisplayRefreshRate: Boolean
        get() = prefs.getBoolean(KEY_MATCH_DISPLAY_REFRESH_RATE, false)
        set(value) = prefs.edit().putBoolean(KEY_MATCH_DISPLAY_REFRESH_RATE, value).apply()
    var audioPassthroughEnabled: Boolean
        get() = prefs.getBoolean(KEY_AUDIO_PASSTHROUGH_ENABLED, false)
        set(value) = prefs.edit().putBoolean(KEY_AUDIO_PASSTHROUGH_ENABLED, value).apply()
    var audioPassthroughFormats: Set<String>
        get() = prefs.getStringSet(KEY_AUDIO_PASSTHROUGH_FORMATS, emptySet()).orEmpty().toSet()
        set(value) = prefs.edit().putStringSet(KEY_AUDIO_PASSTHROUGH_FORMATS, value).apply()
    /**
     * Both a missing and a blank value read as "auto".
     */
    var audioChannelMode: String
        get() = prefs.getString(KEY_AUDIO_CHANNEL_MODE, "auto").orEmpty().ifBlank { "auto" }
        set(value) = prefs.edit().putString(KEY_AUDIO_CHANNEL_MODE, value).apply()
    /**
     * Clamped to 0..12 on write, so 15 is stored as 12 and -3 as 0.
     */
    var audioGainDb: Int
        get() = prefs.getInt(KEY_AUDIO_GAIN_DB, 0)
        set(value) = prefs.edit().putInt(KEY_AUDIO_GAIN_DB, value.coerceIn(0, 12)).apply()
    var audioNightMode: Boolean
        get() = prefs.getBoolean(KEY_AUDIO_NIGHT_MODE, false)
        set(value) = prefs.edit().putBoolean(KEY_AUDIO_NIGHT_MODE, value).apply()
    var showHomePlexCollections: Boolean
        get() = prefs.getBoolean(KEY_HOME_PLEX_COLLECTIONS, true)
        set(value) = prefs.edit().putBoolean(KEY_HOME_PLEX_COLLECTIONS, value).apply()
    /**
     * Stored under the game_night_enabled key and defaults to true.
     */
    var talbeMexEnabled: Boolean
        get() = prefs.getBoolean(KEY_GAME_NIGHT_ENABLED, true)
        set(value) = prefs.edit().putBoolean(KEY_GAME_NIGHT_ENABLED, value).apply()
    /**
     * Trimmed on write; reads "" when unset.
     */
    var sportsCountry: String
        get() = prefs.getString(KEY_SPORTS_COUNTRY, "").orEmpty()
        set(value) = prefs.edit().putString(KEY_SPORTS_COUNTRY, value.trim()).apply()
    /**
     * Trimmed on write and kept as plain text in prefs.
     */
    var sportsDbApiKey: String
        get() = prefs.getString(KEY_SPORTSDB_API_KEY, "").orEmpty()
        set(value) = prefs.edit().putString(KEY_SPORTSDB_API_KEY, value.trim()).apply()
    // Game Night (app.norberex.TalbeMexViewModel): the live playlist and sports country it follows
    // (each flow emits now and on every change of its key) and the active profile.
    private fun keyFlow(key: String): Flow<String?> = callbackFlow {
        // Emits the key name, not the stored value, so collectors must read the matching property
        // themselves. Writes to other keys are ignored.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changed -> if (changed == key) trySend(changed) }
        // The first emission is sent before registering, so each collector starts with one signal
        // right away.
        trySend(key)
        prefs.registerOnSharedPreferenceChangeListener(listener)
        // awaitClose keeps the listener reachable while the flow is collected and unregisters it
        // when the collector cancels.
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }
    /**
     * The getter builds a new cold flow on each access, and each collection registers its own
     * listener.
     */
    val playlistFlow: Flow<String?> get() = keyFlow(KEY_LAST_LIVE_PLAYLIST_ID)
    val countryFlow: Flow<String?> get() = keyFlow(KEY_SPORTS_COUNTRY)
    /**
     * Maps every signal to the current lastLivePlaylistId, with null turned into "". The result
     * follows that getter's fallback to lastSelectedPlaylistId.
     */
    val playlistId: Flow<String> get() = playlistFlow.map { lastLivePlaylistId.orEmpty() }
    val profileId: StateFlow<String> get() = activeProfileId
    // What com.syrora.data.prefs.AppPreferences (merged into this class) adds: text scale, Stremio addons,
    // regional lineup and guide scope, and the names its callers use.
    private val _textScale = MutableStateFlow(snapTextScale(prefs.getFloat(KEY_TEXT_SCALE, 1.0f)))
    val textScaleState = _textScale.asStateFlow()
    val activeProfileIdState get() = activeProfileId
    /**
     * Returns the snapped in-memory value, which matches what setTextScale last stored.
     */
    fun getTextScale(): Float = _textScale.value
    /** Stored values snap to the nearest of [textScaleOptions]. */
    fun setTextScale(scale: Float) { val snapped = snapTextScale(scale); prefs.edit().putFloat(KEY_TEXT_SCALE, snapped).apply(); _textScale.value = snapped }
    /**
     * Addon URLs are stored as one '|'-joined string, so a URL containing '|' would split when
     * read back; blank pieces are dropped.
     */
    fun getStremioAddonUrls(): List<String> = prefs.getString(KEY_STREMIO_ADDON_URLS, "").orEmpty().split('|').filter { it.isNotBlank() }
    /**
     * Duplicates are removed before joining, and an empty list is stored as "".
     */
    fun setStremioAddonUrls(urls: List<String>) { prefs.edit().putString(KEY_STREMIO_ADDON_URLS, urls.distinct().joinToString("|")).apply() }
    fun getDisabledAddonUrls(): Set<String> = prefs.getStringSet(KEY_STREMIO_DISABLED_ADDON_URLS, emptySet()).orEmpty().toSet()
    /**
     * Returns null until a lineup is stored for the profile.
     */
    fun getRegionalLineup(profileId: String): String? = prefs.getString("regional_lineup_$profileId", null)
    /**
     * Uses the active profile at call time; for example, "household" and playlist "p1" give the
     * key "guide_scope_household_p1".
     */
    fun setGuideScope(playlistId: String, scope: String) { prefs.edit().putString("guide_scope_${_activeProfileId.value}_$playlistId", scope).apply() }
    /**
     * getFavoriteIds returns live group ids, while getFavoriteGroupKeys returns VOD favorite keys
     * in the playlistId::vodId form; the other aliases below pass straight through.
     */
    fun getFavoriteIds(profileId: String): Set<Long> = getLiveFavoriteGroupIds(profileId)
    fun getFavoriteGroupKeys(profileId: String): Set<String> = getVodFavoriteIds(profileId)
    fun isLiveFavoriteGroupsMigrated(profileId: String) = hasMigratedLegacyLiveFavorites(profileId)
    fun isKidsLocked(profileId: String) = isKidsProfileLocked(profileId)
    fun isMovieDiscoverEnabled(profileId: String) = showHomeDiscoverMovies(profileId)
    fun isSeriesDiscoverEnabled(profileId: String) = showHomeDiscoverSeries(profileId)
    fun isAvailableOnlyDiscoverEnabled(profileId: String) = discoverAvailabilityOnly(profileId)
    /**
     * Discards the lockout result that recordFailedPinAttempt returns.
     */
    fun recordPinFailure() { recordFailedPinAttempt() }
    val pinLockoutRemainingMillis: Long get() = pinLockoutRemainingMs

    companion object {
        val textScaleOptions = listOf(0.9f, 1.0f, 1.15f, 1.3f)
        private const val KEY_TEXT_SCALE = "text_scale"
        private const val KEY_STREMIO_ADDON_URLS = "stremio_addon_urls"
        private const val KEY_STREMIO_DISABLED_ADDON_URLS = "stremio_disabled_addon_urls"
        /**
         * Picks the option nearest by absolute difference; for example, 2.0 snaps to 1.3. When two
         * options tie, minByOrNull keeps the earlier one. The 1.0f fallback is reached only if the
         * list is empty.
         */
        private fun snapTextScale(scale: Float) = textScaleOptions.minByOrNull { kotlin.math.abs(it - scale) } ?: 1.0f
        /**
         * Static entry points for Java callers; each reads the active profile from the given
         * instance's flow.
         */
        @JvmStatic fun getFavoriteIdsForActiveProfile(p: AppPreferences) = p.getFavoriteIds(p._activeProfileId.value)
        @JvmStatic fun getFavoriteGroupKeysForActiveProfile(p: AppPreferences) = p.getFavoriteGroupKeys(p._activeProfileId.value)
        /**
         * The groupId passed here is used as the vodId in a VOD favorite key.
         */
        @JvmStatic fun isFavoriteGroupForActiveProfile(p: AppPreferences, playlistId: String, groupId: String) = p.isVodFavorite(playlistId, groupId)
        @JvmStatic fun setFavoriteGroupForActiveProfile(p: AppPreferences, playlistId: String, groupId: String, favorite: Boolean) = p.setVodFavorite(playlistId, groupId, favorite)
        @JvmStatic fun setLiveFavoriteGroupForActiveProfile(p: AppPreferences, groupId: Long, favorite: Boolean) = p.setLiveFavorite(groupId, favorite)
        /**
         * The legacy key and the prefix differ only by the trailing dot, so the household scoped
         * key "vod_favorite_ids.household" never collides with the legacy "vod_favorite_ids".
         */
        private const val KEY_VOD_FAVORITES = "vod_favorite_ids"; private const val KEY_VOD_FAVORITES_PREFIX = "vod_favorite_ids."; private const val KEY_ACTIVE_PROFILE_ID = "active_profile_id"
        /**
         * Used as the active profile when none is stored, and as the target of the legacy VOD
         * migration.
         */
        private const val HOUSEHOLD_PROFILE_ID = "household"
        private const val KEY_LAST_SELECTED_PLAYLIST_ID = "last_selected_playlist_id"
        private const val KEY_LAST_LIVE_PLAYLIST_ID = "last_live_playlist_id"
        private const val KEY_LAST_VOD_PLAYLIST_ID = "last_vod_playlist_id"
        private const val KEY_LAST_MOVIE_PLAYLIST_ID = "last_movie_playlist_id"
        private const val KEY_LAST_SERIES_PLAYLIST_ID = "last_series_playlist_id"
        private const val KEY_PLEX_CLIENT_IDENTIFIER = "plex_client_identifier"
        /**
         * Each prefix ends in '.', and the profile id is appended directly after it.
         */
        private const val KEY_KIDS_LOCKED_PREFIX = "kids_locked."
        private const val KEY_KIDS_APPROVED_VOD_PREFIX = "kids_approved_vod_ids."
        private const val KEY_KIDS_APPROVED_LIVE_PREFIX = "kids_approved_live_group_ids."
        private const val KEY_KIDS_APPROVED_LIVE_CHANNEL_PREFIX = "kids_approved_live_channel_ids."
        private const val KEY_KIDS_APPROVED_SEEDED_PREFIX = "kids_approved_seeded."
        private const val KEY_CATEGORY_BUCKET_ORDER = "category_bucket_order"; private const val KEY_MOVIE_BUCKET_ORDER = "movie_bucket_order"; private const val KEY_SERIES_BUCKET_ORDER = "series_bucket_order"; private const val KEY_MOVIE_CATEGORY_ORDER = "movie_category_order"; private const val KEY_SERIES_CATEGORY_ORDER = "series_category_order"
        private const val KEY_HOME_SECTION_ORDER = "home_section_order"
        private const val KEY_HOME_LIBRARY_DIRTY = "home_library_dirty"
        private const val KEY_LIVE_FAVORITES_PREFIX = "live_favorite_group_ids."; private const val KEY_LIVE_FAVORITE_CHANNEL_IDS_PREFIX = "live_favorite_channel_ids."; private const val KEY_LIVE_FAVORITES_MIGRATED_PREFIX = "live_favorite_group_ids_migrated."; private const val KEY_LIVE_COLLECTION_CATEGORIES_PREFIX = "live_collection_category_ids."
        private const val KEY_CONTROLS_GUIDE_SEEN = "controls_guide_seen"
        /**
         * HOME_SECTION_DEFAULT_ORDER is both the whitelist of section ids and the fallback order,
         * so adding a section here also adds it to saved orders the next time they are read.
         */
        private const val KEY_EPG_ZOOM = "epg_zoom"; private const val KEY_SYNC_INTERVAL = "sync_interval"; private const val KEY_TZ_OFFSET = "tz_offset"; private const val KEY_LOW_RAM = "low_ram"; private const val KEY_PREFERRED_QUALITY = "preferred_quality"; private const val KEY_SHOW_DEAD_CHANNELS = "show_dead_channels"; private const val KEY_SHOW_NSFW_CHANNELS = "show_nsfw_channels"; private const val KEY_SHOW_GUIDE_ONLY_CHANNELS = "show_guide_only_channels"; private const val KEY_SHOW_GUIDE_ONLY_EPG_ROWS = "show_guide_only_epg_rows"; private const val KEY_SHOW_NEEDS_GUIDE_ATTENTION_EPG_ROWS = "show_needs_guide_attention_epg_rows"; private const val KEY_HOME_CONTINUE_WATCHING = "home_continue_watching"; private const val KEY_HOME_FAVORITE_MOVIES = "home_favorite_movies"; private const val KEY_HOME_FAVORITE_SERIES = "home_favorite_series"; private const val KEY_HOME_FAVORITE_CHANNELS = "home_favorite_channels"; private const val KEY_HOME_MY_LISTS = "home_my_lists"; private const val KEY_HOME_RECENTLY_WATCHED = "home_recently_watched"; private const val KEY_HOME_TRAKT_TRENDING = "home_trakt_trending"; private const val KEY_HOME_DISCOVER_MOVIES_PREFIX = "home_discover_movies."; private const val KEY_HOME_DISCOVER_SERIES_PREFIX = "home_discover_series."; private const val KEY_HOME_DISCOVER_AVAILABLE_PREFIX = "home_discover_available_only."; private const val KEY_TRAKT_ENABLED = "trakt_enabled"; private const val KEY_TRAKT_SCROBBLING_ENABLED = "trakt_scrobbling_enabled"; val HOME_SECTION_DEFAULT_ORDER = listOf("continue_watching", "favorite_movies", "favorite_series", "my_lists", "favorite_channels", "recently_watched", "trakt_trending", "plex_collections"); private const val KEY_TRAKT_CLIENT_ID = "trakt_client_id"; private const val KEY_TRAKT_CLIENT_SECRET = "trakt_client_secret"; private const val KEY_HOME_PLEX_COLLECTIONS = "home_plex_collections"
        private const val KEY_PREFERRED_SUBTITLE_LANGUAGES = "preferred_subtitle_languages"
        /**
         * Applies only when the key is absent, not when an empty set is stored.
         */
        private val DEFAULT_SUBTITLE_LANGUAGES = setOf("en")
        private const val KEY_CATEGORY_REPAIR_NEEDED = "category_repair_needed"
        private const val KEY_PARENTAL_PIN_HASH = "parental_pin_hash"
        private const val KEY_PARENTAL_PIN_ENABLED = "parental_pin_enabled"
        private const val KEY_PIN_FAILED_ATTEMPTS = "pin_failed_attempts"
        private const val KEY_PIN_LOCKOUT_UNTIL = "pin_lockout_until"
        /**
         * Five failures start a lockout of 60 * 1000 = 60000 ms.
         */
        private const val MAX_FAILED_ATTEMPTS = 5
        private const val LOCKOUT_DURATION_MS = 60 * 1000L
        private const val KEY_VOLUME_LEVELING = "volume_leveling"

        private const val KEY_PLAYBACK_ASPECT_RATIO_MODE = "playback_aspect_ratio_mode"
        private const val KEY_PLAYBACK_AUDIO_DELAY_MS = "playback_audio_delay_ms"
        private const val KEY_MATCH_DISPLAY_REFRESH_RATE = "match_display_refresh_rate"
        private const val KEY_AUDIO_PASSTHROUGH_ENABLED = "audio_passthrough_enabled"
        private const val KEY_AUDIO_PASSTHROUGH_FORMATS = "audio_passthrough_formats"
        private const val KEY_AUDIO_CHANNEL_MODE = "audio_channel_mode"
        private const val KEY_AUDIO_GAIN_DB = "audio_gain_db"
        private const val KEY_AUDIO_NIGHT_MODE = "audio_night_mode"
        private const val KEY_GAME_NIGHT_ENABLED = "game_night_enabled"
        private const val KEY_SPORTS_COUNTRY = "sports_country"
        private const val KEY_SPORTSDB_API_KEY = "sportsdb_api_key"
        private fun vodFavoritesKey(profileId: String) = "$KEY_VOD_FAVORITES_PREFIX$profileId"
        private fun liveFavoritesKey(profileId: String) = "$KEY_LIVE_FAVORITES_PREFIX$profileId"
        private fun liveFavoriteChannelIdsKey(profileId: String) = "$KEY_LIVE_FAVORITE_CHANNEL_IDS_PREFIX$profileId"
        private fun liveFavoritesMigratedKey(profileId: String) = "$KEY_LIVE_FAVORITES_MIGRATED_PREFIX$profileId"
        /**
         * Joins profile and playlist with '.', placing the profile first.
         */
        private fun liveCollectionCategoriesKey(profileId: String, playlistId: String) = "$KEY_LIVE_COLLECTION_CATEGORIES_PREFIX$profileId.$playlistId"
        private fun kidsApprovedVodKey(profileId: String) = KEY_KIDS_APPROVED_VOD_PREFIX + profileId
        private fun kidsApprovedLiveKey(profileId: String) = KEY_KIDS_APPROVED_LIVE_PREFIX + profileId
        private fun kidsApprovedLiveChannelKey(profileId: String) = KEY_KIDS_APPROVED_LIVE_CHANNEL_PREFIX + profileId
        private fun kidsApprovedSeededKey(profileId: String) = KEY_KIDS_APPROVED_SEEDED_PREFIX + profileId
        /**
         * A stored hash has the form "pbkdf2:<iterations>:<saltHex>:<hashHex>". The 16-byte salt
         * gives 32 hex characters and the 32-byte hash gives 64.
         */
        private const val PBKDF2_ALGORITHM = "PBKDF2WithHmacSHA256"
        private const val PBKDF2_ITERATIONS = 100_000
        private const val SALT_LENGTH = 16
        private const val HASH_LENGTH = 32
        private const val PIN_PREFIX = "pbkdf2:"

        // Last successfully verified (storedHash, pin) pair, so a repeated check skips the
        // PBKDF2 derivation. Cleared when the PIN hash changes.
        private var cachedValidHash: Pair<String, String>? = null  // (storedHash, pin)

        /** Hash a PIN as hex for SharedPreferences storage using a random salt. */
        fun createPinHash(pin: String): String {
            // A fresh salt is drawn on each call, so hashing the same PIN twice gives different
            // strings; verification must therefore read the salt back from the stored string.
            val salt = ByteArray(SALT_LENGTH)
            SecureRandom().nextBytes(salt)
            val hash = pbkdf2(pin, salt, PBKDF2_ITERATIONS)
            // The iteration count is written into the string, so verification uses the stored
            // count rather than PBKDF2_ITERATIONS.
            return "$PIN_PREFIX$PBKDF2_ITERATIONS:${salt.toHex()}:${hash.toHex()}"
        }

        /** Verify a PIN against a stored PBKDF2 hash. Detects legacy SHA-256 format for backwards compat.
         *  Caches the most recent successful verification so an identical repeat check returns at once. */
        fun verifyPinAgainstHash(pin: String, storedHash: String): Boolean {
            // The cache lives in the companion, so it is shared by every instance in the process.
            // It hits only when both the stored hash and the PIN match the last successful pair
            // exactly.
            val cached = cachedValidHash
            if (cached != null && cached.first == storedHash && cached.second == pin) return true
            // A string without the prefix is compared as a plain unsalted SHA-256 hex digest.
            if (!storedHash.startsWith(PIN_PREFIX)) {
                // Legacy SHA-256 hex hash (no salt).
                val match = hashPin(pin) == storedHash
                if (match) cachedValidHash = storedHash to pin
                return match
            }
            // For example, "pbkdf2:100000:<salt>:<hash>" splits into three parts; any other count
            // returns false.
            val parts = storedHash.removePrefix(PIN_PREFIX).split(":")
            if (parts.size != 3) return false
            // A non-numeric iteration count, bad hex or a key-factory error all land in the catch
            // and give false instead of throwing.
            return try {
                val iterations = parts[0].toInt()
                val salt = parts[1].hexToBytes()
                val derived = pbkdf2(pin, salt, iterations)
                // toHex produces lowercase hex, so a stored hash only matches if its hex is
                // lowercase too. Strings of different lengths never match.
                val match = constantTimeEquals(parts[2], derived.toHex())
                if (match) cachedValidHash = storedHash to pin
                match
            } catch (_: Exception) {
                false
            }
        }

        /** Drop the verification cache (called when PIN is set/changed). */
        fun clearPinCache() { cachedValidHash = null }

        /**
         * Same as clearPinCache, under a second name.
         */
        fun invalidatePinCache() { clearPinCache() }

        /**
         * PBEKeySpec takes its key length in bits, so 32 bytes become 256. The encoded key is the
         * raw derived bytes.
         */
        private fun pbkdf2(pin: String, salt: ByteArray, iterations: Int): ByteArray {
            val spec = PBEKeySpec(pin.toCharArray(), salt, iterations, HASH_LENGTH * 8)
            val factory = SecretKeyFactory.getInstance(PBKDF2_ALGORITHM)
            return factory.generateSecret(spec).encoded
        }

        /**
         * MessageDigest.isEqual does not stop at the first differing byte; it compares the UTF-8
         * bytes of the two hex strings.
         */
        private fun constantTimeEquals(a: String, b: String): Boolean {
            return MessageDigest.isEqual(a.toByteArray(), b.toByteArray())
        }
        /** Legacy SHA-256 hash helper — kept for backwards-compatible verification of existing PINs. */
        fun hashPin(pin: String): String =
            MessageDigest.getInstance("SHA-256").digest(pin.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}

/**
 * Writes each byte as two lowercase hex digits; the formatter treats bytes as unsigned, so -1
 * becomes "ff".
 */
private fun ByteArray.toHex(): String = joinToString("") { "%02x".format(it) }
/**
 * Reads the string two characters at a time and makes length / 2 bytes; for example, "0aff" gives
 * [10, -1], since 255.toByte() is -1.
 */
private fun String.hexToBytes(): ByteArray =
    ByteArray(length / 2) { substring(it * 2, it * 2 + 2).toInt(16).toByte() }
