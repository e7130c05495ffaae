/*
 * Builds and restores a JSON device-migration snapshot of sources, profiles with their favorites
 * and lists, watch progress, channel overrides and app settings. create reads each area from the
 * database and the preferences, and from the credential store when asked. It writes one object
 * tagged with a version and kind. import checks that tag, then restores sources first, building a
 * map from each snapshot source id to the id it ends up with locally. Every later section uses
 * that map to rewrite playlist ids and id prefixes, so the order of sections in import must stay
 * as it is.
 */
package com.syrora.data.migration

import com.syrora.data.credentials.CredentialStore
import com.syrora.data.db.AppDatabase
import app.database.PlaylistSourceType as SourceType
import com.syrora.data.db.entity.PendingOverrideEntity
import com.syrora.data.db.entity.PlaylistEntity
import com.syrora.data.db.entity.ProfileEntity
import com.syrora.data.db.entity.UserListEntity
import com.syrora.data.db.entity.UserListItemEntity
import com.syrora.data.db.entity.WatchProgressEntity
import com.syrora.data.prefs.AppPreferences
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

/**
 * Keeps no state of its own between calls; each call reads from or writes to the injected
 * database, preferences and credential store directly.
 */
class MigrationSnapshotManager(
    private val db: AppDatabase,
    private val preferences: AppPreferences,
    private val credentialStore: CredentialStore
) {
    /**
     * Returns the snapshot as a JSON string. includeCredentials controls both the credential
     * object and pluginConfig for each source; when it is false, neither is written. The version
     * and kind values here must match the check in import, or the snapshot is rejected.
     */
    suspend fun create(includeCredentials: Boolean): String {
        val profiles = db.profileDao().getAll()
        return JSONObject().apply {
            put("version", 3)
            put("kind", "surge-device-migration")
            put("createdAt", System.currentTimeMillis())
            put("credentialsIncluded", includeCredentials)
            put("sources", sourceArray(includeCredentials))
            put("profiles", profileArray(profiles))
            put("watchProgress", watchProgressArray())
            put("overrides", overrideArray())
            put("settings", settingsObject())
        }.toString()
    }

    /**
     * Restores a snapshot produced by create and returns counts of what was written. Parsing
     * throws a JSONException on malformed text or a missing required string key such as
     * playlistId, profileId or listId. This method does not undo writes already made before that
     * point.
     */
    suspend fun import(snapshot: String): ImportSummary {
        val root = JSONObject(snapshot)
        // optInt and optString give 0 and an empty string for missing keys, so text lacking either
        // tag fails the require with an IllegalArgumentException.
        require(root.optInt("version") == 3 && root.optString("kind") == "surge-device-migration") {
            "Unsupported migration data"
        }
        // Maps snapshot source ids to local ids. It gets an entry only when the local id differs,
        // and every later section looks ids up here.
        val idRemap = mutableMapOf<String, String>()
        var sources = 0
        var credentials = 0
        val sourceIds = mutableListOf<String>()

        // A missing section is read as an empty array, so a snapshot may omit any of them.
        val sourceItems = root.optJSONArray("sources") ?: JSONArray()
        for (index in 0 until sourceItems.length()) {
            val source = sourceItems.getJSONObject(index)
            val originalId = source.getString("playlistId")
            // An unknown or missing type name makes valueOf throw, and the source is then treated
            // as M3U.
            val type = runCatching { SourceType.valueOf(source.optString("sourceType")) }
                .getOrDefault(SourceType.M3U)
            val m3uUrl = source.nullableString("m3uUrl")
            val serverUrl = source.nullableString("serverUrl")
            // An existing source is matched by id first, then by its server or playlist URL.
            val exactId = db.playlistDao().getById(originalId)
            // When an existing source has the same id, it is used as is. Otherwise the lookup uses
            // serverUrl, or m3uUrl against each source's m3uUrl when there is no serverUrl.
            val urlMatch = exactId ?: serverUrl?.let { db.playlistDao().getByServerUrl(it) }
                ?: m3uUrl?.takeIf { serverUrl == null }?.let { url -> db.playlistDao().getAllPlaylists().firstOrNull { it.m3uUrl == url } }
            // A matched source keeps its local id; otherwise the snapshot id is reused, or a
            // random UUID when it is blank. Example: snapshot id "a1" matched by serverUrl to
            // local "b7" gives targetId "b7".
            val targetId = urlMatch?.playlistId ?: originalId.ifBlank { UUID.randomUUID().toString() }
            // Identical ids add no entry, so later lookups fall back to the original value.
            if (targetId != originalId) idRemap[originalId] = targetId
            val credential = source.optJSONObject("credential")
            // Both username and secret must be non-blank; a credential object with either one
            // blank is not saved and is not counted.
            val hasCredential = credential != null &&
                credential.optString("username").isNotBlank() &&
                credential.optString("secret").isNotBlank()
            // A non-M3U source that arrives without a usable credential is stored with
            // credentialRequired set. A matched source is used as is.
            if (urlMatch == null) db.playlistDao().insert(
                PlaylistEntity(
                    playlistId = targetId,
                    displayName = source.optString("displayName").ifBlank { "Imported source" },
                    sourceType = type,
                    m3uUrl = m3uUrl,
                    epgUrl = source.nullableString("epgUrl"),
                    serverUrl = serverUrl,
                    credentialRequired = !hasCredential && type != SourceType.M3U,
                    selectedLiveGroups = source.nullableString("selectedLiveGroups"),
                    selectedMovieCategories = source.nullableString("selectedMovieCategories"),
                    selectedSeriesCategories = source.nullableString("selectedSeriesCategories"),
                    pluginId = source.nullableString("pluginId"),
                    pluginConfig = source.nullableString("pluginConfig"),
                    maxConnections = source.optInt("maxConnections")
                )
            )
            // Credentials are saved under targetId even when the source was matched, so a matched
            // local source receives the snapshot's credential. The null check lets the compiler
            // treat credential as non-null.
            if (credential != null && hasCredential) {
                credentialStore.save(targetId, credential.getString("username"), credential.getString("secret"))
                credentials++
            }
            // Counts every entry, whether it was inserted or matched to an existing source.
            sources++
            sourceIds += targetId
        }

        var profileCount = 0
        var listCount = 0
        val profileItems = root.optJSONArray("profiles") ?: JSONArray()
        for (index in 0 until profileItems.length()) {
            val profile = profileItems.getJSONObject(index)
            // Profile ids are restored unchanged and are never passed through idRemap.
            val profileId = profile.getString("profileId")
            db.profileDao().insert(profile.toProfile(profileId))
            val state = profile.optJSONObject("state") ?: JSONObject()
            // VOD favorite keys are remapped on their part before "::", and live channel ids on
            // any matching id prefix. Live group ids are kept as they are. The three discover
            // flags default to true when absent, and homeLocked defaults to false.
            preferences.restoreProfileTransferState(
                profileId,
                AppPreferences.ProfileTransferState(
                    vodFavoriteIds = state.stringSet("vodFavoriteIds").remapFavoriteKeys(idRemap),
                    liveFavoriteGroupIds = state.longSet("liveFavoriteGroupIds"),
                    liveFavoriteChannelIds = state.stringSet("liveFavoriteChannelIds").remapIds(idRemap),
                    homeLocked = state.optBoolean("homeLocked"),
                    showDiscoverMovies = state.optBoolean("showDiscoverMovies", true),
                    showDiscoverSeries = state.optBoolean("showDiscoverSeries", true),
                    discoverAvailabilityOnly = state.optBoolean("discoverAvailabilityOnly", true)
                )
            )
            val lists = profile.optJSONArray("lists") ?: JSONArray()
            for (listIndex in 0 until lists.length()) {
                val list = lists.getJSONObject(listIndex)
                // List ids are kept from the snapshot, so the items below attach to the same id.
                val listId = list.getString("listId")
                db.userListDao().insertList(
                    UserListEntity(
                        listId = listId,
                        name = list.optString("name").ifBlank { "My List" },
                        profileId = profileId,
                        displayOrder = list.optInt("displayOrder"),
                        createdAt = list.optLong("createdAt", System.currentTimeMillis()),
                        updatedAt = list.optLong("updatedAt", System.currentTimeMillis())
                    )
                )
                val items = list.optJSONArray("items") ?: JSONArray()
                for (itemIndex in 0 until items.length()) {
                    val item = items.getJSONObject(itemIndex)
                    // contentId has its source-id prefix rewritten, while playlistId is remapped
                    // only on an exact match.
                    db.userListDao().insertItem(
                        UserListItemEntity(
                            listId = listId,
                            contentType = item.getString("contentType"),
                            contentId = item.getString("contentId").remapPrefix(idRemap),
                            playlistId = item.getString("playlistId").let { idRemap[it] ?: it },
                            displayOrder = item.optInt("displayOrder"),
                            addedAt = item.optLong("addedAt", System.currentTimeMillis())
                        )
                    )
                }
                // listCount totals lists across all profiles.
                listCount++
            }
            profileCount++
        }

        var progressCount = 0
        val progressItems = root.optJSONArray("watchProgress") ?: JSONArray()
        for (index in 0 until progressItems.length()) {
            val progress = progressItems.getJSONObject(index)
            // A missing lastWatchedTimestamp becomes the import time, and a missing profileId
            // becomes "household". itemId gets the same prefix remap as list items.
            db.watchProgressDao().upsert(
                WatchProgressEntity(
                    itemId = progress.getString("itemId").remapPrefix(idRemap),
                    positionMs = progress.optLong("positionMs"),
                    durationMs = progress.optLong("durationMs"),
                    lastWatchedTimestamp = progress.optLong("lastWatchedTimestamp", System.currentTimeMillis()),
                    isSeries = progress.optBoolean("isSeries"),
                    seriesName = progress.nullableString("seriesName"),
                    episodeTitle = progress.nullableString("episodeTitle"),
                    posterUrl = progress.nullableString("posterUrl"),
                    profileId = progress.optString("profileId", "household")
                )
            )
            progressCount++
        }

        // Overrides and settings come last because both read idRemap, which is complete only after
        // the source loop.
        importOverrides(root.optJSONArray("overrides") ?: JSONArray(), idRemap)
        importSettings(root.optJSONObject("settings") ?: JSONObject(), idRemap)
        // The summary holds no counts for overrides or settings.
        return ImportSummary(sources, credentials, profileCount, listCount, progressCount, sourceIds)
    }

    /**
     * Writes one object per stored source. Optional strings go through putNullable so each key is
     * present, as JSON null when unset, and import reads them back with nullableString.
     */
    private suspend fun sourceArray(includeCredentials: Boolean): JSONArray {
        val sources = db.playlistDao().getAllPlaylists()
        return JSONArray().apply {
            for (source in sources) {
                put(JSONObject().apply {
                    put("playlistId", source.playlistId)
                    put("displayName", source.displayName)
                    put("sourceType", source.sourceType.name)
                    putNullable("m3uUrl", source.m3uUrl)
                    putNullable("serverUrl", source.serverUrl)
                    putNullable("epgUrl", source.epgUrl)
                    putNullable("selectedLiveGroups", source.selectedLiveGroups)
                    putNullable("selectedMovieCategories", source.selectedMovieCategories)
                    putNullable("selectedSeriesCategories", source.selectedSeriesCategories)
                    putNullable("pluginId", source.pluginId)
                    // pluginConfig travels only with credentials. Otherwise it is written as null,
                    // and import then stores a null config.
                    putNullable("pluginConfig", if (includeCredentials) source.pluginConfig else null)
                    put("maxConnections", source.maxConnections)
                    if (includeCredentials) {
                        // A source with no stored credential gets no credential key, which import
                        // treats the same as an unusable credential.
                        credentialStore.get(source.playlistId)?.let { credential ->
                            put("credential", JSONObject().apply {
                                put("username", credential.username)
                                // The password is written under "secret", the key that import
                                // reads back.
                                put("secret", credential.password)
                            })
                        }
                    }
                })
            }
        }
    }

    /**
     * Each profile entry is toJson plus a state object from preferences and the profile's lists.
     * Sets are written as JSON arrays, so their order follows the set's iteration order.
     */
    private suspend fun profileArray(profiles: List<ProfileEntity>): JSONArray = JSONArray().apply {
        for (profile in profiles) {
            val state = preferences.profileTransferState(profile.profileId)
            put(profile.toJson().apply {
                put("state", JSONObject().apply {
                    put("vodFavoriteIds", JSONArray(state.vodFavoriteIds.toList()))
                    put("liveFavoriteGroupIds", JSONArray(state.liveFavoriteGroupIds.toList()))
                    put("liveFavoriteChannelIds", JSONArray(state.liveFavoriteChannelIds.toList()))
                    put("homeLocked", state.homeLocked)
                    put("showDiscoverMovies", state.showDiscoverMovies)
                    put("showDiscoverSeries", state.showDiscoverSeries)
                    put("discoverAvailabilityOnly", state.discoverAvailabilityOnly)
                })
                // Lists are nested per profile, so import takes the owning profileId from the
                // enclosing entry rather than from the list.
                put("lists", listArray(profile.profileId))
            })
        }
    }

    /**
     * Issues one item query per list, in the order getLists returns the lists.
     */
    private suspend fun listArray(profileId: String): JSONArray = JSONArray().apply {
        for (list in db.userListDao().getLists(profileId)) {
            put(JSONObject().apply {
                put("listId", list.listId)
                put("name", list.name)
                put("displayOrder", list.displayOrder)
                put("createdAt", list.createdAt)
                put("updatedAt", list.updatedAt)
                put("items", JSONArray().apply {
                    for (item in db.userListDao().getItems(list.listId)) {
                        put(JSONObject().apply {
                            put("contentType", item.contentType)
                            put("contentId", item.contentId)
                            put("playlistId", item.playlistId)
                            put("displayOrder", item.displayOrder)
                            put("addedAt", item.addedAt)
                        })
                    }
                })
            })
        }
    }

    /**
     * Exports progress rows for all profiles, each carrying its own profileId.
     */
    private suspend fun watchProgressArray(): JSONArray = JSONArray().apply {
        for (progress in db.watchProgressDao().getAll()) put(JSONObject().apply {
            put("profileId", progress.profileId)
            put("itemId", progress.itemId)
            put("positionMs", progress.positionMs)
            put("durationMs", progress.durationMs)
            put("lastWatchedTimestamp", progress.lastWatchedTimestamp)
            put("isSeries", progress.isSeries)
            putNullable("seriesName", progress.seriesName)
            putNullable("episodeTitle", progress.episodeTitle)
            putNullable("posterUrl", progress.posterUrl)
        })
    }

    /**
     * Exports every override row keyed by channelId. No playlist id is written, because import
     * derives it from channelId.
     */
    private suspend fun overrideArray(): JSONArray = JSONArray().apply {
        for (override in db.overrideDao().getAll()) put(JSONObject().apply {
            put("channelId", override.channelId)
            putNullable("customName", override.customName)
            put("isHidden", override.isHidden)
            put("isFavorite", override.isFavorite)
            putNullable("customEpgId", override.customEpgId)
            put("timezoneOffsetMinutes", override.timezoneOffsetMinutes)
        })
    }

    /**
     * Key names here must match those read in importSettings; parentalPinHash is exported exactly
     * as stored.
     */
    private fun settingsObject(): JSONObject = JSONObject().apply {
        put("activeProfileId", preferences.activeProfileId.value)
        putNullable("lastLivePlaylistId", preferences.lastLivePlaylistId)
        putNullable("lastMoviePlaylistId", preferences.lastMoviePlaylistId)
        putNullable("lastSeriesPlaylistId", preferences.lastSeriesPlaylistId)
        put("homeSectionOrder", JSONArray(preferences.homeSectionOrder.value))
        put("categoryBucketOrder", JSONArray(preferences.categoryBucketOrder.value))
        put("movieBucketOrder", JSONArray(preferences.movieBucketOrder.value))
        put("seriesBucketOrder", JSONArray(preferences.seriesBucketOrder.value))
        put("parentalPinEnabled", preferences.parentalPinEnabled)
        putNullable("parentalPinHash", preferences.parentalPinHash)
        put("showHomeContinueWatching", preferences.showHomeContinueWatching)
        put("showHomeFavoriteMovies", preferences.showHomeFavoriteMovies)
        put("showHomeFavoriteSeries", preferences.showHomeFavoriteSeries)
        put("showHomeFavoriteChannels", preferences.showHomeFavoriteChannels)
        put("showHomeMyLists", preferences.showHomeMyLists)
        put("showHomeRecentlyWatched", preferences.showHomeRecentlyWatched)
        put("volumeLeveling", preferences.isVolumeLevelingEnabled)
        put("aspectRatio", preferences.playbackAspectRatioMode)
        put("audioDelayMs", preferences.playbackAudioDelayMs)
    }

    /**
     * Builds pending override rows rather than writing overrides directly. playlistId is the
     * remapped channelId up to its first underscore. Example: with a1 mapped to b7, channelId
     * "a1_55" becomes "b7_55" with playlistId "b7". A channelId without an underscore yields the
     * whole string.
     */
    private suspend fun importOverrides(items: JSONArray, idRemap: Map<String, String>) {
        val pending = buildList {
            for (index in 0 until items.length()) {
                val item = items.getJSONObject(index)
                add(
                    PendingOverrideEntity(
                        channelId = item.getString("channelId").remapPrefix(idRemap),
                        playlistId = item.getString("channelId").remapPrefix(idRemap).substringBefore('_'),
                        customName = item.nullableString("customName"),
                        isHidden = item.optBoolean("isHidden"),
                        isFavorite = item.optBoolean("isFavorite"),
                        customEpgId = item.nullableString("customEpgId"),
                        timezoneOffsetMinutes = item.optInt("timezoneOffsetMinutes")
                    )
                )
            }
        }
        // An empty list skips the DAO call.
        if (pending.isNotEmpty()) db.pendingOverrideDao().upsertAll(pending)
    }

    /**
     * Missing home-section flags default to true, volume leveling to false, aspect ratio to "fit"
     * and audio delay to 0. Bucket orders are replaced with the snapshot's lists with blank
     * entries dropped, and an absent array gives an empty list.
     */
    private fun importSettings(settings: JSONObject, idRemap: Map<String, String>) {
        // The active profile changes only when the snapshot names one, but the last-playlist ids
        // below are overwritten even with null.
        settings.nullableString("activeProfileId")?.let(preferences::setActiveProfileId)
        preferences.lastLivePlaylistId = settings.nullableString("lastLivePlaylistId")?.let { idRemap[it] ?: it }
        preferences.lastMoviePlaylistId = settings.nullableString("lastMoviePlaylistId")?.let { idRemap[it] ?: it }
        preferences.lastSeriesPlaylistId = settings.nullableString("lastSeriesPlaylistId")?.let { idRemap[it] ?: it }
        preferences.setHomeSectionOrder(settings.stringList("homeSectionOrder"))
        preferences.setCategoryBucketOrder(settings.stringList("categoryBucketOrder"))
        preferences.setMovieBucketOrder(settings.stringList("movieBucketOrder"))
        preferences.setSeriesBucketOrder(settings.stringList("seriesBucketOrder"))
        // The hash is assigned first so the next line can require it. A snapshot with the PIN
        // enabled but no hash leaves the PIN disabled.
        preferences.parentalPinHash = settings.nullableString("parentalPinHash")
        preferences.parentalPinEnabled = settings.optBoolean("parentalPinEnabled") &&
            preferences.parentalPinHash != null
        preferences.showHomeContinueWatching = settings.optBoolean("showHomeContinueWatching", true)
        preferences.showHomeFavoriteMovies = settings.optBoolean("showHomeFavoriteMovies", true)
        preferences.showHomeFavoriteSeries = settings.optBoolean("showHomeFavoriteSeries", true)
        preferences.showHomeFavoriteChannels = settings.optBoolean("showHomeFavoriteChannels", true)
        preferences.showHomeMyLists = settings.optBoolean("showHomeMyLists", true)
        preferences.showHomeRecentlyWatched = settings.optBoolean("showHomeRecentlyWatched", true)
        preferences.isVolumeLevelingEnabled = settings.optBoolean("volumeLeveling")
        preferences.playbackAspectRatioMode = settings.optString("aspectRatio", "fit")
        preferences.playbackAudioDelayMs = settings.optInt("audioDelayMs")
    }

    /**
     * sources counts every processed entry, and credentials counts only saved ones. sourceIds
     * lists local ids in snapshot order and repeats an id when two entries resolve to the same
     * source.
     */
    data class ImportSummary(
        val sources: Int,
        val credentials: Int,
        val profiles: Int,
        val lists: Int,
        val watchProgress: Int,
        val sourceIds: List<String>
    )
}

/** A profile's row as the snapshot (and the backup) writes it. */
internal fun ProfileEntity.toJson(): JSONObject = JSONObject().apply {
    // The keys written here match the ones toProfile reads; profileArray then adds state and lists
    // to this object.
    put("profileId", profileId)
    put("displayName", displayName)
    put("isKids", isKids)
    put("displayOrder", displayOrder)
    put("createdAt", createdAt)
    put("updatedAt", updatedAt)
}

/** The profile row that a snapshot's (or a backup's) profile entry [profileId] describes. */
internal fun JSONObject.toProfile(profileId: String) = ProfileEntity(
    profileId = profileId,
    displayName = optString("displayName").ifBlank { "Profile" },
    isKids = optBoolean("isKids"),
    displayOrder = optInt("displayOrder"),
    createdAt = optLong("createdAt", System.currentTimeMillis()),
    updatedAt = optLong("updatedAt", System.currentTimeMillis())
)

/**
 * Returns null for an explicit JSON null, a missing key (optString yields an empty string) or a
 * blank value.
 */
internal fun JSONObject.nullableString(key: String): String? =
    if (isNull(key)) null else optString(key).takeIf(String::isNotBlank)

/**
 * Duplicates collapse into one entry; stringList has already dropped blank entries.
 */
private fun JSONObject.stringSet(key: String): Set<String> = stringList(key).toSet()

/**
 * Keeps only non-blank entries, in array order; a missing or non-array key gives an empty list.
 */
private fun JSONObject.stringList(key: String): List<String> {
    val array = optJSONArray(key) ?: JSONArray()
    return buildList {
        for (index in 0 until array.length()) {
            array.optString(index).takeIf(String::isNotBlank)?.let(::add)
        }
    }
}

/**
 * optLong gives 0 for entries that are not numbers, so those are dropped along with real zeros.
 * For example, [5, "x", 0, 5] yields {5}.
 */
private fun JSONObject.longSet(key: String): Set<Long> {
    val array = optJSONArray(key) ?: JSONArray()
    return buildList {
        for (index in 0 until array.length()) {
            array.optLong(index).takeIf { it != 0L }?.let(::add)
        }
    }.toSet()
}

// Stores JSONObject.NULL instead of dropping the key when the value is null.
private fun JSONObject.putNullable(key: String, value: String?) {
    put(key, value ?: JSONObject.NULL)
}

/**
 * Replaces the first idRemap key the string starts with, in map iteration order. Example: with a1
 * mapped to b7, "a1_55" becomes "b7_55". A string that starts with no key is returned unchanged.
 */
private fun String.remapPrefix(idRemap: Map<String, String>): String =
    idRemap.entries.firstOrNull { startsWith(it.key) }?.let { it.value + removePrefix(it.key) } ?: this

/**
 * Applies remapPrefix to each id; two ids that map to the same result collapse into one entry.
 */
private fun Set<String>.remapIds(idRemap: Map<String, String>): Set<String> =
    mapTo(mutableSetOf()) { it.remapPrefix(idRemap) }

// Favorite keys start with "<playlistId>::"; only that part is remapped.
private fun Set<String>.remapFavoriteKeys(idRemap: Map<String, String>): Set<String> = mapTo(mutableSetOf()) { key ->
    val prefix = key.substringBefore("::", missingDelimiterValue = "")
    // Example: with a1 mapped to b7, "a1::42" becomes "b7::42". A key whose prefix is not in
    // idRemap is kept as it is.
    if (prefix in idRemap) idRemap.getValue(prefix) + key.removePrefix(prefix) else key
}
