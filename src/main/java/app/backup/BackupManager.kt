/*
 * Serializes app state into one JSON document and restores it. exportBackup calls collectSnapshot
 * to read playlists, channel overrides, watch progress, recently watched rows, preference values
 * and profiles into private export records. It then builds the JSON by hand and writes it as UTF-8
 * to a content URI. importBackup parses such a document and applies its sections in a fixed order:
 * settings, playlists, overrides, watch progress, profiles. Playlists must run before overrides,
 * because playlist matching fills the old-to-new id map that override channel ids are rewritten
 * through.
 */
package app.backup

import android.app.Application
import android.net.Uri
import app.database.PlaylistSourceType
import app.download.VideoQuality
import com.syrora.data.prefs.AppPreferences
import com.syrora.data.db.AppDatabase
import com.syrora.data.db.entity.PendingOverrideEntity
import com.syrora.data.db.entity.PlaylistEntity
import com.syrora.data.db.entity.ProfileEntity
import com.syrora.data.migration.nullableString
import com.syrora.data.migration.toJson
import com.syrora.data.migration.toProfile
import com.syrora.data.db.entity.WatchProgressEntity
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

/**
 * Writes a JSON backup of playlists, overrides, watch progress, recently watched, settings and
 * profiles to a content URI, and restores from one.
 */
class BackupManager(
    private val app: Application,
    private val database: AppDatabase,
    private val settings: AppPreferences
) {
    /**
     * Preference values as exported. importBackup reads the same keys back with matching defaults
     * (3.0 zoom, 6 hours, offset 0, flags false), so changing a default on only one side makes a
     * missing key restore differently than it was read.
     */
    private data class SettingsExport(
        val textScale: Float,
        val epgZoom: Float,
        val syncIntervalHours: Int,
        val timezoneOffsetMinutes: Int,
        val lowRamBufferMode: Boolean,
        val preferredQuality: String,
        val showDeadChannels: Boolean,
        val showNsfwChannels: Boolean
    )

    /**
     * Carries the playlist's identity and URLs but no credential fields, which is why importBackup
     * flags newly added XTREAM playlists as needing credentials.
     */
    private data class PlaylistExport(
        val playlistId: String,
        val displayName: String,
        val sourceType: String,
        val m3uUrl: String?,
        val serverUrl: String?,
        val epgUrl: String?
    )

    /**
     * Read from overrideDao on export, but importBackup writes these back as PendingOverrideEntity
     * rows, adding a playlistId derived from the channel id prefix.
     */
    private data class OverrideExport(
        val channelId: String,
        val customName: String?,
        val isHidden: Boolean,
        val isFavorite: Boolean,
        val customEpgId: String?,
        val timezoneOffsetMinutes: Int
    )

    /**
     * Holds no last-watched timestamp, so import stamps each restored row with the time of import.
     */
    private data class WatchProgressExport(
        val itemId: String,
        val positionMs: Long,
        val durationMs: Long,
        val isSeries: Boolean,
        val seriesName: String?,
        val episodeTitle: String?
    )

    private data class RecentlyWatchedExport(
        val channelName: String,
        val watchedTimestamp: Long,
        val watchCount: Int
    )

    /**
     * version and exportTimestamp default at construction, so collectSnapshot never sets them.
     * importBackup rejects documents whose version is missing or below 1 and accepts any higher
     * value.
     */
    private data class ExportData(
        val version: Int = 1,
        val exportTimestamp: Long = System.currentTimeMillis(),
        val playlists: List<PlaylistExport>,
        val overrides: List<OverrideExport>,
        val watchProgress: List<WatchProgressExport>,
        val recentlyWatched: List<RecentlyWatchedExport>,
        val settings: SettingsExport,
        val profiles: List<ProfileEntity>
    )

    sealed class ImportResult {
        // playlistsImported counts every named playlist entry processed, reused ones included, so
        // playlistsReused is a subset of it rather than an addition to it.
        data class Success(
            val settingsImported: Boolean,
            val playlistsImported: Int,
            val playlistsReused: Int,
            val playlistsCredentialRequired: Int,
            val overridesImported: Int,
            val watchProgressImported: Int
        ) : ImportResult()
        // message is the caught exception's message, or one of the fixed texts for an unreadable
        // file or an unsupported version.
        data class Error(val message: String) : ImportResult()
    }

    /**
     * Not wrapped in try/catch, so database, JSON or stream failures reach the caller. Nullable
     * fields are written as JSONObject.NULL, so each key is present even when its value is null.
     */
    suspend fun exportBackup(destination: Uri) {
        val data = collectSnapshot()
        val json = JSONObject().apply {
            put("version", data.version)
            put("exportTimestamp", data.exportTimestamp)
            // importBackup never reads this key.
            put("app", "Surge Player")
            put("playlists", JSONArray().apply {
                data.playlists.forEach { p ->
                    put(JSONObject().apply {
                        put("playlistId", p.playlistId)
                        put("displayName", p.displayName)
                        put("sourceType", p.sourceType)
                        put("m3uUrl", p.m3uUrl ?: JSONObject.NULL)
                        put("serverUrl", p.serverUrl ?: JSONObject.NULL)
                        put("epgUrl", p.epgUrl ?: JSONObject.NULL)
                    })
                }
            })
            put("overrides", JSONArray().apply {
                data.overrides.forEach { x ->
                    put(JSONObject().apply {
                        put("channelId", x.channelId)
                        put("customName", x.customName ?: JSONObject.NULL)
                        put("isHidden", x.isHidden)
                        put("isFavorite", x.isFavorite)
                        put("customEpgId", x.customEpgId ?: JSONObject.NULL)
                        put("timezoneOffsetMinutes", x.timezoneOffsetMinutes)
                    })
                }
            })
            put("watchProgress", JSONArray().apply {
                data.watchProgress.forEach { w ->
                    put(JSONObject().apply {
                        put("itemId", w.itemId)
                        put("positionMs", w.positionMs)
                        put("durationMs", w.durationMs)
                        put("isSeries", w.isSeries)
                        put("seriesName", w.seriesName ?: JSONObject.NULL)
                        put("episodeTitle", w.episodeTitle ?: JSONObject.NULL)
                    })
                }
            })
            put("recentlyWatched", JSONArray().apply {
                data.recentlyWatched.forEach { r ->
                    put(JSONObject().apply {
                        put("channelName", r.channelName)
                        put("watchedTimestamp", r.watchedTimestamp)
                        put("watchCount", r.watchCount)
                    })
                }
            })
            put("settings", JSONObject().apply {
                put("textScale", data.settings.textScale)
                put("epgZoom", data.settings.epgZoom)
                put("syncIntervalHours", data.settings.syncIntervalHours)
                put("timezoneOffsetMinutes", data.settings.timezoneOffsetMinutes)
                put("lowRamBufferMode", data.settings.lowRamBufferMode)
                put("preferredQuality", data.settings.preferredQuality)
                put("showDeadChannels", data.settings.showDeadChannels)
                put("showNsfwChannels", data.settings.showNsfwChannels)
            })
            // The same fields as the device migration snapshot's profiles.
            put("profiles", JSONArray(data.profiles.map { it.toJson() }))
        }
        // Indented two spaces per level; import parses with JSONObject, so the formatting does not
        // matter on the way back in.
        val text = json.toString(2)
        val bytes = text.toByteArray(Charsets.UTF_8)

        // If the resolver returns null for the URI, nothing is written and the call returns
        // normally. use closes the stream even when write throws.
        app.contentResolver.openOutputStream(destination)?.use { out ->
            out.write(bytes)
        }
    }

    /**
     * Sections are applied one after another without a transaction. If a later section throws, the
     * settings, playlists and rows already written stay in place, and only an Error is returned.
     */
    suspend fun importBackup(source: Uri): ImportResult {
        return try {
            // use is inline, so the return inside it exits importBackup directly. A null stream
            // gives a null reader, which use accepts, and that case yields the read error.
            val text = app.contentResolver.openInputStream(source)?.bufferedReader().use { reader ->
                reader?.readText() ?: return ImportResult.Error("Could not read file")
            }
            // Malformed text throws JSONException here, and the outer catch turns it into an
            // Error.
            val root = JSONObject(text)
            // optInt defaults to 0, so a document without a version key fails the check below.
            val version = root.optInt("version", 0)
            if (version < 1) return ImportResult.Error("Unsupported backup version")

            var settingsImported = false
            var playlistsImported = 0
            var overridesImported = 0
            var watchProgressImported = 0
            var playlistsReused = 0
            var playlistsCredentialRequired = 0

            // settingsImported becomes true as soon as a settings object exists, even if every key
            // inside falls back to its default. Each write is a separate asynchronous apply.
            root.optJSONObject("settings")?.let { s ->
                settingsImported = true
                settings.setTextScale(s.optDouble("textScale", 1.0).toFloat())
                settings.prefs.edit().putFloat("epg_zoom", s.optDouble("epgZoom", 3.0).toFloat()).apply()
                settings.prefs.edit().putInt("sync_interval", s.optInt("syncIntervalHours", 6)).apply()
                settings.prefs.edit().putInt("tz_offset", s.optInt("timezoneOffsetMinutes", 0)).apply()
                settings.prefs.edit().putBoolean("low_ram", s.optBoolean("lowRamBufferMode", false)).apply()
                // An unknown name makes valueOf throw inside runCatching. The stored
                // preferred_quality is then left as it was, and the import is not aborted.
                val pq = s.optString("preferredQuality", "UNKNOWN")
                runCatching {
                    val quality = VideoQuality.valueOf(pq)
                    settings.prefs.edit().putString("preferred_quality", quality.name).apply()
                }
                settings.prefs.edit().putBoolean("show_dead_channels", s.optBoolean("showDeadChannels", false)).apply()
                settings.prefs.edit().putBoolean("show_nsfw_channels", s.optBoolean("showNsfwChannels", false)).apply()
            }

            val dao = database.playlistDao()
            // Filled only when a backup playlist is reused under a different id; override channel
            // ids are rewritten through it later. Example: backup id a1 matched by URL to existing
            // row b7 stores a1 to b7.
            val oldToNewPlaylistIds = mutableMapOf<String, String>()
            root.optJSONArray("playlists")?.let { arr ->
                for (i in 0 until arr.length()) {
                    val p = arr.getJSONObject(i)
                    // A blank id becomes null. The lookup below starts from the old id, so such an
                    // entry skips both id and URL matching and is always inserted under a fresh
                    // UUID.
                    val oldPlaylistId = p.optString("playlistId").ifBlank { null }
                    val name = p.optString("displayName")
                    // A missing or unrecognised sourceType name falls back to M3U rather than
                    // failing the entry.
                    val type = runCatching { PlaylistSourceType.valueOf(p.optString("sourceType", PlaylistSourceType.M3U.name)) }.getOrDefault(PlaylistSourceType.M3U)
                    val m3uUrl = p.nullableString("m3uUrl")
                    val serverUrl = p.nullableString("serverUrl")
                    val epgUrl = p.nullableString("epgUrl")
                    if (name.isNotBlank()) {
                        // The first source type matches on its M3U URL, the seventh on nothing, all others on the server URL.
                        val urlForMatch = when (type.ordinal) {
                            // Matching keys off the enum's declaration order, so reordering
                            // PlaylistSourceType changes which URL each type is matched on.
                            0 -> m3uUrl
                            6 -> null
                            else -> serverUrl
                        }
                        // Tries the backup's id first, then the URL. M3U rows are found by
                        // scanning all playlists for an equal m3uUrl, and other types go through
                        // getByServerUrl. A null urlForMatch stops at the id lookup.
                        val existing = oldPlaylistId?.let {
                            dao.getById(it) ?: urlForMatch?.let { url ->
                                if (type == PlaylistSourceType.M3U) dao.getAllPlaylists().firstOrNull { row -> row.m3uUrl == url } else dao.getByServerUrl(url)
                            }
                        }

                        val finalPlaylistId = if (existing != null) {
                            playlistsReused += 1
                            existing.playlistId
                        } else {
                            // An unmatched entry keeps its backup id, so override channel ids
                            // prefixed with it need no rewriting. A UUID is drawn only when the
                            // backup had no id.
                            oldPlaylistId ?: UUID.randomUUID().toString()
                        }

                        // Nothing is recorded when the reused row has the same id, so the later
                        // map lookup leaves those channel ids untouched.
                        if (oldPlaylistId != null && oldPlaylistId != finalPlaylistId) {
                            oldToNewPlaylistIds[oldPlaylistId] = finalPlaylistId
                        }

                        // The backup holds no credentials, so every XTREAM playlist it adds is flagged
                        // and counted as needing them re-entered. A reused playlist keeps its row and
                        // credentials as they are.
                        val needsCredentials = existing == null && type == PlaylistSourceType.XTREAM
                        if (needsCredentials) playlistsCredentialRequired += 1

                        // Reused playlists are not updated; the backup's name, URLs and epgUrl are
                        // ignored for them.
                        if (existing == null) dao.insert(
                            PlaylistEntity(
                                playlistId = finalPlaylistId,
                                displayName = name,
                                sourceType = type,
                                m3uUrl = m3uUrl,
                                serverUrl = serverUrl,
                                epgUrl = epgUrl,
                                credentialRequired = needsCredentials
                            )
                        )
                        playlistsImported += 1
                    }
                }
            }

            val pendingOverrideDao = database.pendingOverrideDao()
            root.optJSONArray("overrides")?.let { arr ->
                val knownOldPlaylistIds = root.optJSONArray("playlists")?.let { playlistsArr ->
                    (0 until playlistsArr.length())
                        .mapNotNull { idx -> playlistsArr.getJSONObject(idx).optString("playlistId").ifBlank { null } }
                        .toSet()
                } ?: emptySet()

                // Matches against the backup's own playlist ids first, so ids containing
                // underscores resolve correctly. With id pl_x, channel pl_x_99 gives pl_x, whereas
                // substringBefore would give pl. A channel id with no underscore and no known
                // prefix yields an empty string.
                fun extractOldPlaylistId(oldChannelId: String): String {
                    return knownOldPlaylistIds.firstOrNull { oldChannelId.startsWith("${it}_") }
                        ?: oldChannelId.substringBefore("_", "")
                }

                val rows = buildList {
                    for (i in 0 until arr.length()) {
                        val o = arr.getJSONObject(i)
                        val oldChannelId = o.optString("channelId")
                        if (oldChannelId.isBlank()) continue
                        val oldPlaylistId = extractOldPlaylistId(oldChannelId)
                        // Unmapped ids pass through unchanged, so a channel whose playlist kept
                        // its id is stored as it was.
                        val newPlaylistId = oldToNewPlaylistIds[oldPlaylistId] ?: oldPlaylistId
                        val newChannelId = if (oldToNewPlaylistIds.containsKey(oldPlaylistId)) {
                            // replaceFirst with a String argument is a literal replacement. The
                            // old id is the channel id's prefix, so only the leading part changes:
                            // a1_42 becomes b7_42.
                            oldChannelId.replaceFirst(oldPlaylistId, newPlaylistId)
                        } else {
                            oldChannelId
                        }
                        add(
                            PendingOverrideEntity(
                                channelId = newChannelId,
                                playlistId = newPlaylistId,
                                customName = o.nullableString("customName"),
                                isHidden = o.optBoolean("isHidden"),
                                isFavorite = o.optBoolean("isFavorite"),
                                customEpgId = o.nullableString("customEpgId"),
                                timezoneOffsetMinutes = o.optInt("timezoneOffsetMinutes")
                            )
                        )
                        overridesImported += 1
                    }
                }
                // Rows are written in one upsertAll call after the loop. A malformed entry that
                // throws in getJSONObject therefore aborts the whole section before any override
                // is stored.
                if (rows.isNotEmpty()) pendingOverrideDao.upsertAll(rows)
            }

            val watchDao = database.watchProgressDao()
            root.optJSONArray("watchProgress")?.let { arr ->
                for (i in 0 until arr.length()) {
                    val o = arr.getJSONObject(i)
                    // optString returns an empty string for a missing key, so entries without an
                    // itemId are skipped and not counted.
                    val item = o.optString("itemId")
                    if (item.isNotBlank()) {
                        // lastWatchedTimestamp is set to the current time for every restored row,
                        // so all imported progress looks equally recent.
                        watchDao.upsert(
                            WatchProgressEntity(
                                itemId = item,
                                positionMs = o.optLong("positionMs"),
                                durationMs = o.optLong("durationMs"),
                                lastWatchedTimestamp = System.currentTimeMillis(),
                                isSeries = o.optBoolean("isSeries"),
                                seriesName = o.nullableString("seriesName"),
                                episodeTitle = o.nullableString("episodeTitle"),
                                null
                            )
                        )
                        watchProgressImported += 1
                    }
                }
            }

            // Older backups have no profiles array; entries with a blank id are skipped.
            root.optJSONArray("profiles")?.let { arr ->
                for (i in 0 until arr.length()) {
                    val o = arr.getJSONObject(i)
                    val id = o.optString("profileId")
                    if (id.isNotBlank()) database.profileDao().insert(o.toProfile(id))
                }
            }

            ImportResult.Success(
                settingsImported = settingsImported,
                playlistsImported = playlistsImported,
                playlistsReused = playlistsReused,
                playlistsCredentialRequired = playlistsCredentialRequired,
                overridesImported = overridesImported,
                watchProgressImported = watchProgressImported
            )
        } catch (e: Exception) {
            // Only Exception is caught; a null message falls back to a fixed text.
            ImportResult.Error(e.message ?: "Unknown error")
        }
    }

    /**
     * Reads each table and the preferences in sequence without a transaction, so a write made
     * between reads can appear in one section but not another.
     */
    private suspend fun collectSnapshot(): ExportData {
        val playlists = database.playlistDao().getAllPlaylists().map {
            PlaylistExport(
                playlistId = it.playlistId,
                displayName = it.displayName,
                sourceType = it.sourceType.name,
                m3uUrl = it.m3uUrl,
                serverUrl = it.serverUrl,
                epgUrl = it.epgUrl
            )
        }
        val overrides = database.overrideDao().getAll().map {
            OverrideExport(
                channelId = it.channelId,
                customName = it.customName,
                isHidden = it.isHidden,
                isFavorite = it.isFavorite,
                customEpgId = it.customEpgId,
                timezoneOffsetMinutes = it.timezoneOffsetMinutes
            )
        }
        val watchProgress = database.watchProgressDao().getAll().map {
            WatchProgressExport(
                itemId = it.itemId,
                positionMs = it.positionMs,
                durationMs = it.durationMs,
                isSeries = it.isSeries,
                seriesName = it.seriesName,
                episodeTitle = it.episodeTitle
            )
        }
        val recentlyWatched = database.recentlyWatchedDao().getAll().map {
            RecentlyWatchedExport(
                channelName = it.channelName,
                watchedTimestamp = it.watchedTimestamp,
                watchCount = it.watchCount
            )
        }
        // Reads raw keys with the same defaults that import writes back. textScale and
        // preferredQuality are the exceptions; they go through AppPreferences accessors.
        val prefs = settings.prefs
        val settingsData = SettingsExport(
            textScale = settings.getTextScale(),
            epgZoom = prefs.getFloat("epg_zoom", 3f),
            syncIntervalHours = prefs.getInt("sync_interval", 6),
            timezoneOffsetMinutes = prefs.getInt("tz_offset", 0),
            lowRamBufferMode = prefs.getBoolean("low_ram", false),
            preferredQuality = settings.preferredQuality.name,
            showDeadChannels = prefs.getBoolean("show_dead_channels", false),
            showNsfwChannels = prefs.getBoolean("show_nsfw_channels", false)
        )
        // Profiles are passed on as entities and serialized later with toJson, unlike the other
        // sections, which are copied into export records here.
        return ExportData(
            playlists = playlists,
            overrides = overrides,
            watchProgress = watchProgress,
            recentlyWatched = recentlyWatched,
            settings = settingsData,
            profiles = database.profileDao().getAll()
        )
    }
}
