package app.repository

import androidx.room.withTransaction
import app.auth.CatchupUrlBuilder
import app.auth.Credentials as AuthCredentials
import com.syrora.data.db.model.ChannelGuideRow
import com.syrora.data.credentials.CredentialStore
import app.database.PlaylistSourceType
import com.syrora.data.db.AppDatabase
import com.syrora.data.db.entity.ChannelEntity
import com.syrora.data.db.entity.ChannelGroupEntity
import java.time.Instant
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray

class PlaylistRepository(
    private val database: AppDatabase,
    private val credentialStore: CredentialStore,
    private val xtreamApiClient: XtreamApiClient,
    private val jellyfinApiClient: JellyfinApiClient,
    private val embyApiClient: EmbyApiClient,
    private val plexApiClient: PlexApiClient,
    private val m3uImportOptions: M3uImportOptions,
    private val appScope: CoroutineScope,
    private val changeNotifier: PlaybackSources,
    private val channelSource: ChannelSource
) {
    private companion object {
        const val SQLITE_VARIABLE_LIMIT_SAFE = 800
        const val CATCHUP_PLACEHOLDER_OFFSET = "{offset}"
    }

    // Builds browser rows only when the playlist has none yet but already has channel groups.
    suspend fun seedBrowserRowsIfNeeded(playlistId: String) {
        val hasBrowserRows = database.browserRowDao().countByPlaylist(playlistId) > 0
        // The group count is skipped when browser rows already exist.
        val hasGroups = !hasBrowserRows && database.channelGroupDao().getCount(playlistId) > 0
        if (!hasBrowserRows && hasGroups) {
            // The rebuild runs in one transaction, so a failure leaves no partial set of rows.
            database.withTransaction {
                rebuildBrowserRows(playlistId)
            }
        }
    }

    suspend fun updateSelectedLiveGroups(playlistId: String, selectedGroupTitles: Set<String>) {
        // An empty selection is rejected rather than stored.
        if (selectedGroupTitles.isEmpty()) {
            throw IllegalArgumentException("Choose at least one live-TV group")
        }
        // Titles are sorted, so the same set always yields the same JSON string.
        database.playlistDao().updateSelectedLiveGroups(
            playlistId,
            JSONArray(selectedGroupTitles.sorted()).toString()
        )
    }

    suspend fun getAllPlaylists() = database.playlistDao().getAllPlaylists()

    suspend fun updateSelectedMovieCategories(playlistId: String, selectedGroupTitles: Set<String>) {
        if (selectedGroupTitles.isEmpty()) {
            throw IllegalArgumentException("Choose at least one movie category")
        }
        database.playlistDao().updateSelectedMovieCategories(
            playlistId,
            JSONArray(selectedGroupTitles.sorted()).toString()
        )
    }

    suspend fun buildCatchupUrl(
        channel: ChannelEntity,
        startMs: Long,
        endMs: Long
    ): String {
        val playlist = database.playlistDao().getById(channel.playlistId)
            ?: throw IllegalStateException("Playlist not found")
        // Only Xtream needs stored credentials, and missing ones throw here before any URL is
        // built. M3U never reads the credential store.
        val credentials = if (playlist.sourceType == PlaylistSourceType.XTREAM) {
            val stored = credentialStore.getCredentials(channel.playlistId)
                ?: throw IllegalStateException("Credentials not found for playlist ${channel.playlistId}")
            AuthCredentials(stored.username, stored.password)
        } else {
            null
        }
        val formatter = CatchupUrlBuilder.dateTimeFormatter
        return when (playlist.sourceType) {
            PlaylistSourceType.M3U -> {
                val template = channel.catchupSource
                    ?: throw IllegalStateException("Channel ${channel.id} has no catchup-source template")
                val startDate = Instant.ofEpochMilli(startMs).atZone(ZoneOffset.UTC)
                val endDate = Instant.ofEpochMilli(endMs).atZone(ZoneOffset.UTC)
                // Integer division drops the milliseconds, so 1700000000999 ms gives 1700000000 s.
                val startSeconds = startMs / 1000
                val endSeconds = endMs / 1000
                // Whole minutes are rounded down, so 5399 s gives 89. If end comes before start,
                // the result is negative and rounds away from zero, so -30 s gives -1.
                val durationMinutes = ChronoUnit.SECONDS.between(
                    startDate.toLocalDateTime(),
                    endDate.toLocalDateTime()
                ).floorDiv(60)
                // Every placeholder is formatted from UTC. A missing streamUrl becomes an empty
                // string. {duration} and {offset} both receive whole minutes, while the other
                // stamps receive epoch seconds.
                template
                    .replace("{url}", channel.streamUrl ?: "")
                    .replace("{playback-url}", channel.streamUrl ?: "")
                    .replace("{utc}", startSeconds.toString())
                    .replace("{UTC}", startSeconds.toString())
                    .replace("{start}", startSeconds.toString())
                    .replace("{end}", endSeconds.toString())
                    .replace("{timestamp}", startSeconds.toString())
                    .replace("{startstamp}", startSeconds.toString())
                    .replace("{endstamp}", endSeconds.toString())
                    .replace("\$start", startSeconds.toString())
                    .replace("\$end", endSeconds.toString())
                    .replace("{startiso}", formatter.format(startDate))
                    .replace("{endiso}", formatter.format(endDate))
                    .replace("{YYYY}", startDate.year.toString())
                    .replace("{MM}", String.format("%02d", startDate.monthValue))
                    .replace("{DD}", String.format("%02d", startDate.dayOfMonth))
                    .replace("{hh}", String.format("%02d", startDate.hour))
                    .replace("{mm}", String.format("%02d", startDate.minute))
                    .replace("{ss}", String.format("%02d", startDate.second))
                    .replace("{duration}", durationMinutes.toString())
                    .replace(CATCHUP_PLACEHOLDER_OFFSET, durationMinutes.toString())
            }
            PlaylistSourceType.XTREAM -> {
                val serverUrl = playlist.serverUrl
                    ?: throw IllegalStateException("Server URL not configured")
                val xtreamCredentials = credentials
                    ?: throw IllegalStateException("Credentials not found")
                val streamId = channel.sourceStreamId
                    ?: throw IllegalStateException("Xtream channel missing sourceStreamId")
                val startTime = Instant.ofEpochMilli(startMs).atZone(ZoneOffset.UTC).toLocalDateTime()
                val endTime = Instant.ofEpochMilli(endMs).atZone(ZoneOffset.UTC).toLocalDateTime()
                // The duration is computed the same way as in the M3U branch, as floored minutes
                // between the UTC times.
                val durationMinutes = ChronoUnit.SECONDS.between(startTime, endTime).floorDiv(60)
                // Trimming the trailing slash avoids a double slash before /streaming.
                val baseUrl = serverUrl.trimEnd('/')
                // Start is the UTC local time in the shared catch-up format, not epoch seconds.
                val startParam = formatter.format(startTime)
                buildString {
                    append(baseUrl)
                    append("/streaming/timeshift.php?")
                    append("username=").append(xtreamCredentials.username)
                    append("&password=").append(xtreamCredentials.password)
                    append("&stream=").append(streamId)
                    append("&start=").append(startParam)
                    append("&duration=").append(durationMinutes)
                }
            }
            else -> {
                // Source types other than M3U and Xtream have no catch-up URL.
                throw IllegalStateException("Server catch-up is not supported")
            }
        }
    }

    suspend fun updateM3uConnection(
        playlistId: String,
        m3uUrl: String,
        userName: String,
        password: String,
        epgUrl: String
    ) {
        // The playlist must exist and be M3U before any field is written. Otherwise this throws
        // IllegalArgumentException.
        database.playlistDao().getById(playlistId)
            ?.takeIf { it.sourceType == PlaylistSourceType.M3U }
            ?: throw IllegalArgumentException("M3U source not found")
        database.playlistDao().updateConnectionDetails(
            playlistId,
            m3uUrl,
            userName,
            password,
            epgUrl,
            null,
            null
        )
    }

    suspend fun updateSelectedSeriesCategories(playlistId: String, selectedGroupTitles: Set<String>) {
        if (selectedGroupTitles.isEmpty()) {
            throw IllegalArgumentException("Choose at least one series category")
        }
        database.playlistDao().updateSelectedSeriesCategories(
            playlistId,
            JSONArray(selectedGroupTitles.sorted()).toString()
        )
    }

    suspend fun getChannelById(channelId: String) = database.channelDao().getById(channelId)

    suspend fun getGroupForChannel(channelId: String): ChannelGroupEntity? {
        // A channel with no group link yields null.
        val link = database.channelGroupSourceDao().getByChannelId(channelId) ?: return null
        return database.channelGroupDao().getById(link.groupId)
    }

    suspend fun updatePersonalServerConnection(
        playlistId: String,
        serverId: String,
        serverUrl: String,
        accessToken: String,
        refreshToken: String?
    ) {
        database.playlistDao().getById(playlistId)
            ?.takeIf {
                it.sourceType == PlaylistSourceType.JELLYFIN ||
                    it.sourceType == PlaylistSourceType.EMBY
            }
            ?: throw IllegalArgumentException("Personal server source not found")
        // The token is stored before the row is updated. If the update fails, the new token stays
        // saved.
        credentialStore.saveAccessToken(playlistId, accessToken, refreshToken)
        database.playlistDao().updateServerConnection(
            playlistId = playlistId,
            serverId = serverId,
            serverUrl = serverUrl.trimEnd('/'),
            deviceId = null
        )
    }

    suspend fun updatePlexServerUrl(playlistId: String, serverUrl: String) {
        database.playlistDao().getById(playlistId)
            ?.takeIf { it.sourceType == PlaylistSourceType.PLEX }
            ?: throw IllegalArgumentException("Plex source not found")
        database.playlistDao().updateServerUrl(playlistId, serverUrl.trimEnd('/'))
    }

    // Queries in chunks, then returns the rows in the order of the requested ids.
    suspend fun getGuideRowsForChannels(channelIds: List<String>): List<ChannelGuideRow> {
        if (channelIds.isEmpty()) return emptyList()
        // Each chunk of at most 800 ids keeps one query under SQLite's bound-variable limit; 2000
        // ids run as 800, 800 and 400. If two rows share a playableChannelId, associateBy keeps
        // the last. Ids with no row are dropped, and an id requested twice returns its row twice.
        return channelIds
            .windowed(SQLITE_VARIABLE_LIMIT_SAFE, SQLITE_VARIABLE_LIMIT_SAFE, partialWindows = true)
            .flatMap { chunk -> database.channelGroupDao().getGuideRowsForChannelIds(chunk) }
            .associateBy { it.playableChannelId }
            .let { map -> channelIds.mapNotNull { map[it] } }
    }

}
