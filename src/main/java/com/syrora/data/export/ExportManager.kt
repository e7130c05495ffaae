/*
 * Backs up and restores the app's playlists, channel overrides, watch progress and preferences as
 * one JSON document read from or written to a content URI. Export reads the playlist, override,
 * watch progress and recently watched DAOs plus the preferences into snapshot classes, builds a
 * JSONObject tree by hand and writes it out. Import parses the settings, playlist, override and
 * watch progress sections back. It applies settings straight to preferences, inserts playlists
 * while mapping backup IDs onto existing rows, and rewrites override channel IDs through that
 * mapping. The playlist step must run before the overrides step, because the overrides read the ID
 * map it fills.
 */
package com.syrora.data.export

import android.content.Context
import android.net.Uri
import com.syrora.data.db.AppDatabase
import app.database.PlaylistSourceType as SourceType
import com.syrora.data.db.entity.PendingOverrideEntity
import com.syrora.data.db.entity.PlaylistEntity
import com.syrora.data.db.entity.Quality
import com.syrora.data.db.entity.WatchProgressEntity
import com.syrora.data.migration.nullableString
import com.syrora.data.prefs.AppPreferences
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

/**
 * The context is used only for its content resolver; the database and preferences are read on
 * export and written on import.
 */
class ExportManager(
    private val context: Context,
    private val db: AppDatabase,
    private val preferences: AppPreferences
) {

    /**
     * The version defaults to 2, and the timestamp is taken when the instance is built, during
     * gatherExportData.
     */
    data class ExportData(
        val version: Int = 2,
        val exportTimestamp: Long = System.currentTimeMillis(),
        val playlists: List<PlaylistExport> = emptyList(),
        val overrides: List<OverrideExport> = emptyList(),
        val watchProgress: List<WatchProgressExport> = emptyList(),
        val recentlyWatched: List<RecentlyWatchedExport> = emptyList(),
        val settings: SettingsExport = SettingsExport()
    )

    /**
     * sourceType holds the enum constant's name so import can turn it back with valueOf; the three
     * URLs stay nullable.
     */
    data class PlaylistExport(
        val playlistId: String,
        val displayName: String,
        val sourceType: String,
        val m3uUrl: String?,
        val serverUrl: String?,
        val epgUrl: String?
    )

    /**
     * On import the channelId is split to find the playlist ID it starts with, so its prefix must
     * stay in step with the playlist IDs exported alongside it.
     */
    data class OverrideExport(
        val channelId: String,
        val customName: String?,
        val isHidden: Boolean,
        val isFavorite: Boolean,
        val customEpgId: String?,
        val timezoneOffsetMinutes: Int
    )

    data class WatchProgressExport(
        val itemId: String,
        val positionMs: Long,
        val durationMs: Long,
        val isSeries: Boolean,
        val seriesName: String?,
        val episodeTitle: String?
    )

    data class RecentlyWatchedExport(
        val channelName: String,
        val watchedTimestamp: Long,
        val watchCount: Int
    )

    /**
     * These defaults match the fallbacks importFromJson uses for absent keys, so a missing field
     * restores the same value a fresh SettingsExport carries.
     */
    data class SettingsExport(
        val epgZoom: Float = 3.0f,
        val syncIntervalHours: Int = 6,
        val timezoneOffsetMinutes: Int = 0,
        val lowRamBufferMode: Boolean = false,
        val preferredQuality: String = "UNKNOWN",
        val showDeadChannels: Boolean = false,
        val showNsfwChannels: Boolean = false
    )

    /**
     * If the resolver returns no stream, nothing is written and the call still returns normally;
     * the text is encoded as UTF-8, Kotlin's default for toByteArray.
     */
    suspend fun exportToJson(uri: Uri) {
        val data = gatherExportData()
        val jsonString = serializeToJson(data)
        context.contentResolver.openOutputStream(uri)?.use { outputStream ->
            outputStream.write(jsonString.toByteArray())
        }
    }

    /**
     * Each DAO row is copied field by field into the export classes, in the order each DAO returns
     * them.
     */
    private suspend fun gatherExportData(): ExportData {
        val playlists = db.playlistDao().getAllPlaylists().map { p ->
            PlaylistExport(p.playlistId, p.displayName, p.sourceType.name, p.m3uUrl, p.serverUrl, p.epgUrl)
        }

        val overrides = db.overrideDao().getAll().map { o ->
            OverrideExport(o.channelId, o.customName, o.isHidden, o.isFavorite, o.customEpgId, o.timezoneOffsetMinutes)
        }

        val watchProgress = db.watchProgressDao().getAll().map { wp ->
            WatchProgressExport(wp.itemId, wp.positionMs, wp.durationMs, wp.isSeries, wp.seriesName, wp.episodeTitle)
        }

        val recentlyWatched = db.recentlyWatchedDao().getAll().map { rw ->
            RecentlyWatchedExport(rw.channelName, rw.watchedTimestamp, rw.watchCount)
        }

        val settings = SettingsExport(
            epgZoom = preferences.epgZoomDpPerMinute,
            syncIntervalHours = preferences.syncIntervalHours,
            timezoneOffsetMinutes = preferences.timezoneOffsetMinutes,
            lowRamBufferMode = preferences.lowRamBufferMode,
            preferredQuality = preferences.preferredQuality.name,
            showDeadChannels = preferences.showDeadChannels,
            showNsfwChannels = preferences.showNsfwChannels
        )

        return ExportData(
            playlists = playlists,
            overrides = overrides,
            watchProgress = watchProgress,
            recentlyWatched = recentlyWatched,
            settings = settings
        )
    }

    /**
     * Nullable fields are written as JSONObject.NULL rather than left out, so every key is present
     * in each entry; toString(2) pretty-prints with two-space indentation.
     */
    private fun serializeToJson(data: ExportData): String {
        val root = JSONObject().apply {
            put("version", data.version)
            put("exportTimestamp", data.exportTimestamp)
            // importFromJson never reads this key.
            put("app", "Surge Player")
        }

        val playlistsArr = JSONArray()
        for (p in data.playlists) {
            playlistsArr.put(JSONObject().apply {
                put("playlistId", p.playlistId)
                put("displayName", p.displayName)
                put("sourceType", p.sourceType)
                put("m3uUrl", p.m3uUrl ?: JSONObject.NULL)
                put("serverUrl", p.serverUrl ?: JSONObject.NULL)
                put("epgUrl", p.epgUrl ?: JSONObject.NULL)
            })
        }
        root.put("playlists", playlistsArr)

        val overridesArr = JSONArray()
        for (o in data.overrides) {
            overridesArr.put(JSONObject().apply {
                put("channelId", o.channelId)
                put("customName", o.customName ?: JSONObject.NULL)
                put("isHidden", o.isHidden)
                put("isFavorite", o.isFavorite)
                put("customEpgId", o.customEpgId ?: JSONObject.NULL)
                put("timezoneOffsetMinutes", o.timezoneOffsetMinutes)
            })
        }
        root.put("overrides", overridesArr)

        val watchArr = JSONArray()
        for (w in data.watchProgress) {
            watchArr.put(JSONObject().apply {
                put("itemId", w.itemId)
                put("positionMs", w.positionMs)
                put("durationMs", w.durationMs)
                put("isSeries", w.isSeries)
                put("seriesName", w.seriesName ?: JSONObject.NULL)
                put("episodeTitle", w.episodeTitle ?: JSONObject.NULL)
            })
        }
        root.put("watchProgress", watchArr)

        val recentArr = JSONArray()
        for (r in data.recentlyWatched) {
            recentArr.put(JSONObject().apply {
                put("channelName", r.channelName)
                put("watchedTimestamp", r.watchedTimestamp)
                put("watchCount", r.watchCount)
            })
        }
        root.put("recentlyWatched", recentArr)

        val settingsObj = JSONObject().apply {
            put("epgZoom", data.settings.epgZoom)
            put("syncIntervalHours", data.settings.syncIntervalHours)
            put("timezoneOffsetMinutes", data.settings.timezoneOffsetMinutes)
            put("lowRamBufferMode", data.settings.lowRamBufferMode)
            put("preferredQuality", data.settings.preferredQuality)
            put("showDeadChannels", data.settings.showDeadChannels)
            put("showNsfwChannels", data.settings.showNsfwChannels)
        }
        root.put("settings", settingsObj)

        return root.toString(2)
    }

    fun generateFilename(): String {
        // A US locale keeps the digits ASCII; the time is local and has second resolution, so two
        // calls in the same second give the same name.
        val sdf = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)
        return "ultra_iptv_backup_${sdf.format(Date())}.json"
    }

    sealed class ImportResult {
        /**
         * playlistsImported counts reused playlists as well as new ones, so playlistsReused is a
         * subset of it.
         */
        data class Success(
            val settingsImported: Boolean,
            val playlistsImported: Int,
            val playlistsReused: Int,
            val playlistsCredentialRequired: Int,
            val overridesImported: Int,
            val watchProgressImported: Int
        ) : ImportResult()

        data class Error(val message: String) : ImportResult()
    }

    /**
     * Every step runs inside one try, so any parse or database exception becomes an Error. Nothing
     * is rolled back, so settings and rows written before a failure stay written.
     */
    suspend fun importFromJson(uri: Uri): ImportResult {
        return try {
            val jsonString = context.contentResolver.openInputStream(uri)?.use { stream ->
                stream.bufferedReader().readText()
            } ?: return ImportResult.Error("Could not read file")

            val root = JSONObject(jsonString)
            // A missing version reads as 0 and is rejected; any version of 1 or more is accepted,
            // including ones above the 2 that export writes.
            val version = root.optInt("version", 0)

            if (version < 1) {
                return ImportResult.Error("Unsupported backup version")
            }

            var settingsImported = false

            // Settings go straight into preferences before any playlist is touched.
            val settingsObj = root.optJSONObject("settings")
            if (settingsObj != null) {
                preferences.epgZoomDpPerMinute = settingsObj.optDouble("epgZoom", 3.0).toFloat()
                preferences.syncIntervalHours = settingsObj.optInt("syncIntervalHours", 6)
                preferences.timezoneOffsetMinutes = settingsObj.optInt("timezoneOffsetMinutes", 0)
                preferences.lowRamBufferMode = settingsObj.optBoolean("lowRamBufferMode", false)
                val qualityStr = settingsObj.optString("preferredQuality", "UNKNOWN")
                // An unknown quality name throws inside valueOf and is swallowed, leaving the
                // current preference as it was.
                try { preferences.preferredQuality = Quality.valueOf(qualityStr) } catch (_: Exception) {}
                preferences.showDeadChannels = settingsObj.optBoolean("showDeadChannels", false)
                preferences.showNsfwChannels = settingsObj.optBoolean("showNsfwChannels", false)
                settingsImported = true
            }

            val playlistDao = db.playlistDao()
            val playlistsArr = root.optJSONArray("playlists")
            // Holds only backup IDs that resolved to a different ID; the overrides step uses it to
            // rewrite channel IDs.
            val importedPlaylistIdMap = mutableMapOf<String, String>()
            var playlistsImported = 0
            var playlistsReused = 0
            var playlistsCredentialRequired = 0
            if (playlistsArr != null) {
                for (i in 0 until playlistsArr.length()) {
                    val obj = playlistsArr.getJSONObject(i)
                    // A blank ID becomes null, which sends the playlist down the fresh-UUID branch
                    // and keeps it out of the ID map.
                    val backupPlaylistId = obj.optString("playlistId").takeIf { it.isNotBlank() }
                    val displayName = obj.optString("displayName")
                    val sourceType = try {
                        // An unknown or absent type name falls back to M3U.
                        SourceType.valueOf(obj.optString("sourceType", "M3U"))
                    } catch (e: Exception) {
                        SourceType.M3U
                    }
                    val m3uUrl = obj.nullableString("m3uUrl")
                    val serverUrl = obj.nullableString("serverUrl")
                    val epgUrl = obj.nullableString("epgUrl")

                    // The entry is skipped, but its ID still ends up in knownLegacyPlaylistIds,
                    // because that set is built from the raw array.
                    if (displayName.isBlank()) continue

                    // Reuse the backup's playlist ID when it still exists;
                    // otherwise reconnect to an existing source by URL, falling
                    // back to the backup ID. A fresh ID is generated only when
                    // the backup entry has none.
                    val resolvedId = when {
                        backupPlaylistId == null -> UUID.randomUUID().toString()
                        playlistDao.getById(backupPlaylistId) != null -> {
                            playlistsReused++
                            backupPlaylistId
                        }
                        else -> {
                            val existing = when (sourceType) {
                                // M3U playlists are matched on their exact playlist URL; every
                                // other type is matched on server URL. Either way, a null URL
                                // means no match.
                                SourceType.M3U -> m3uUrl?.let { url -> playlistDao.getAllPlaylists().firstOrNull { it.m3uUrl == url } }
                                else -> serverUrl?.let { playlistDao.getByServerUrl(it) }
                            }
                            if (existing != null) {
                                playlistsReused++
                                existing.playlistId
                            } else {
                                backupPlaylistId
                            }
                        }
                    }
                    // Example: backup ID "a" is not in the database, but its M3U URL matches
                    // existing playlist "b"; resolvedId is "b", the map records a → b, and the
                    // insert below is skipped.
                    if (backupPlaylistId != null && resolvedId != backupPlaylistId) {
                        importedPlaylistIdMap[backupPlaylistId] = resolvedId
                    }
                    // A reused playlist already has its row and credentials, which are kept as they are.
                    val isNew = playlistDao.getById(resolvedId) == null
                    // The export holds no credential fields, so every XTREAM playlist it adds comes
                    // back flagged as needing them.
                    val requiresCredentials = isNew && sourceType == SourceType.XTREAM
                    if (requiresCredentials) playlistsCredentialRequired++
                    if (isNew) playlistDao.insert(
                        PlaylistEntity(
                            playlistId = resolvedId,
                            displayName = displayName,
                            sourceType = sourceType,
                            m3uUrl = m3uUrl,
                            epgUrl = epgUrl,
                            serverUrl = serverUrl,
                            credentialRequired = requiresCredentials
                        )
                    )
                    // Counts every entry that reaches this point, whether inserted or reused.
                    playlistsImported++
                }
            }

            var overridesImported = 0
            val overridesArr = root.optJSONArray("overrides")
            if (overridesArr != null) {
                // These are the backup's own playlist IDs, before remapping, used to find which
                // playlist an override's channel ID begins with.
                val knownLegacyPlaylistIds = if (playlistsArr == null) emptySet() else (0 until playlistsArr.length())
                    .mapNotNull { index -> playlistsArr.getJSONObject(index).optString("playlistId").takeIf { it.isNotBlank() } }
                    .toSet()
                val pending = ArrayList<PendingOverrideEntity>()
                for (i in 0 until overridesArr.length()) {
                    val obj = overridesArr.getJSONObject(i)
                    val originalChannelId = obj.optString("channelId")
                    if (originalChannelId.isBlank()) continue
                    // A known-ID prefix wins over the last-underscore split: "p1_news_hd" with
                    // known ID "p1" gives "p1", where substringBeforeLast alone would give
                    // "p1_news". With no underscore the split gives "".
                    val backupPlaylistId = knownLegacyPlaylistIds.firstOrNull { originalChannelId.startsWith("${it}_") }
                        ?: originalChannelId.substringBeforeLast("_", "")
                    val resolvedId = importedPlaylistIdMap[backupPlaylistId] ?: backupPlaylistId
                    // Only the first occurrence is replaced: with the map p1 → p9, "p1_news_hd"
                    // becomes "p9_news_hd". Channel IDs whose prefix was not remapped are kept as
                    // they are.
                    val channelId = if (importedPlaylistIdMap.containsKey(backupPlaylistId)) {
                        originalChannelId.replaceFirst(backupPlaylistId, importedPlaylistIdMap[backupPlaylistId]!!)
                    } else originalChannelId
                    // Absent booleans read as false and an absent offset as 0.
                    pending += PendingOverrideEntity(
                        channelId = channelId,
                        playlistId = resolvedId,
                        customName = obj.nullableString("customName"),
                        isHidden = obj.optBoolean("isHidden"),
                        isFavorite = obj.optBoolean("isFavorite"),
                        customEpgId = obj.nullableString("customEpgId"),
                        timezoneOffsetMinutes = obj.optInt("timezoneOffsetMinutes")
                    )
                    overridesImported++
                }
                // All overrides are written in one batch after the loop, so nothing is stored for
                // them if any entry fails to parse first.
                if (pending.isNotEmpty()) {
                    // Overrides are stored as pending entries keyed by the
                    // resolved playlist ID.
                    db.pendingOverrideDao().upsertAll(pending)
                }
            }

            var watchProgressImported = 0
            val watchArr = root.optJSONArray("watchProgress")
            if (watchArr != null) {
                val progressDao = db.watchProgressDao()
                for (i in 0 until watchArr.length()) {
                    val obj = watchArr.getJSONObject(i)
                    val itemId = obj.optString("itemId")
                    if (itemId.isBlank()) continue
                    // Each item is upserted, so importing the same backup twice replaces rather
                    // than duplicates. The export carries no watch time, so lastWatchedTimestamp
                    // is set to the moment of import.
                    progressDao.upsert(
                        WatchProgressEntity(
                            itemId = itemId,
                            positionMs = obj.optLong("positionMs"),
                            durationMs = obj.optLong("durationMs"),
                            lastWatchedTimestamp = System.currentTimeMillis(),
                            isSeries = obj.optBoolean("isSeries"),
                            seriesName = obj.nullableString("seriesName"),
                            episodeTitle = obj.nullableString("episodeTitle")
                        )
                    )
                    watchProgressImported++
                }
            }

            ImportResult.Success(settingsImported, playlistsImported, playlistsReused, playlistsCredentialRequired, overridesImported, watchProgressImported)
        } catch (e: Exception) {
            // Exceptions without a message still produce a readable Error.
            ImportResult.Error(e.message ?: "Unknown error")
        }
    }
}
