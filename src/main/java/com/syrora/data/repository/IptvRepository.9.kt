package com.syrora.data.repository

import com.syrora.data.catchup.CatchupUrlBuilder
import com.syrora.data.credentials.CredentialStore
import com.syrora.data.db.SourceType
import com.syrora.data.db.entity.ChannelEntity
import com.syrora.data.db.entity.ProgramEntity
import com.syrora.data.plex.PlexApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Handles applying pending overrides, program queries, and building playback,
// catch-up, movie and episode stream URLs.
// Members used here and declared elsewhere in the class:
//   fun getPlaylistDao(): PlaylistDao
//   fun getChannelDao(): ChannelDao
//   private fun getOverrideDao(): OverrideDao
//   private fun getProgramDao(): ProgramDao
//   private fun getPendingOverrideDao(): PendingOverrideDao
//   suspend fun <T> withPlexEndpoint(playlistId: String, operation: (String, String) -> T): T
class IptvRepository(
    private val credentialStore: CredentialStore,
    private val plexApi: PlexApiClient,
    private val entryPoint: RepositoryEntryPoint,
    private val scope: CoroutineScope
) {

    /** Moves pending overrides whose channels now exist into the active overrides. */
    suspend fun applyPendingOverrides(playlistId: String) {
        val pending = getPendingOverrideDao().getForPlaylist(playlistId)
        val applicable = pending.filter { getChannelDao().getById(it.channelId) != null }
        if (applicable.isEmpty()) return
        val channelIds = applicable.map { it.channelId }
        getOverrideDao().upsertAll(applicable.map { it.toActiveOverride() })
        getPendingOverrideDao().deleteAll(channelIds)
    }

    suspend fun insertPrograms(programs: List<ProgramEntity>) {
        getProgramDao().insertAll(programs)
    }

    suspend fun purgeOldPrograms(cutoff: Long) {
        getProgramDao().purgeOld(cutoff)
    }

    suspend fun getProgramsInWindow(playlistId: String, epgIds: List<String>, windowStart: Long, windowEnd: Long): List<ProgramEntity> =
        getProgramDao().getProgramsInWindow(playlistId, epgIds, windowStart, windowEnd)

    suspend fun getCurrentProgram(playlistId: String, epgId: String, now: Long): ProgramEntity? =
        getProgramDao().getCurrentProgram(playlistId, epgId, now)

    /**
     * Returns the channel's own stream URL if it has one; otherwise builds an Xtream
     * live URL from the playlist's server URL and stored credentials.
     */
    suspend fun getPlaybackUrl(channel: ChannelEntity): String {
        channel.streamUrl?.let { return it }
        val streamId = channel.sourceStreamId ?: error("Channel has no playable source")
        val containerExtension = channel.streamExtension ?: ""
        val playlist = getPlaylistDao().getById(channel.playlistId)
            ?: error("Playlist not found")
        val creds = credentialStore.get(channel.playlistId)
            ?: error("Credentials not found")
        val server = playlist.serverUrl?.trimEnd(*charArrayOf())
            ?: error("Server URL not configured")
        return "$server/live/${creds.username}/${creds.password}/$streamId.$containerExtension"
    }

    /**
     * Builds the catch-up/timeshift URL for a past program on [channel].
     */
    suspend fun getCatchupUrl(channel: ChannelEntity, startTimeMs: Long, endTimeMs: Long): String {
        val playlist = getPlaylistDao().getById(channel.playlistId)
            ?: error("Playlist not found")

        val creds = if (playlist.sourceType == SourceType.XTREAM) {
            val xtreamCredentials = credentialStore.get(channel.playlistId)
                ?: error("Credentials not found for playlist ${channel.playlistId}")
            CatchupUrlBuilder.Credentials(xtreamCredentials.username, xtreamCredentials.password)
        } else null

        return CatchupUrlBuilder.build(
            channel = channel,
            playlist = playlist,
            credentials = creds,
            startTimeMs = startTimeMs,
            endTimeMs = endTimeMs,
        )
    }

    /**
     * Builds the stream URL for a movie, depending on the playlist's source type
     * (Jellyfin/Emby, Plex or Xtream Codes).
     */
    suspend fun getMovieUrl(
        playlistId: String,
        streamId: String,
        containerExtension: String?
    ): String = withContext(Dispatchers.IO) {
        val playlist = getPlaylistDao().getById(playlistId) ?: error("Playlist not found")
        val creds = credentialStore.get(playlistId) ?: error("Credentials not found")
        val server = playlist.serverUrl?.trimEnd(*charArrayOf()) ?: error("Server URL not configured")
        if (playlist.sourceType == SourceType.JELLYFIN || playlist.sourceType == SourceType.EMBY) {
            val base = if (playlist.sourceType == SourceType.EMBY && !server.endsWith("/emby", ignoreCase = true)) {
                "$server/emby"
            } else {
                server
            }
            return@withContext "$base/Videos/$streamId/stream?static=true&api_key=${creds.password}"
        }
        if (playlist.sourceType == SourceType.PLEX) {
            return@withContext withPlexEndpoint(playlistId) { baseUrl, token ->
                plexApi.streamUrl(baseUrl, token, streamId)
            }
        }
        val ext = containerExtension ?: ""
        "$server/movie/${creds.username}/${creds.password}/$streamId.$ext"
    }

    suspend fun getPersonalServerTranscodeUrl(mediaId: String): String =
        withContext(Dispatchers.IO) { entryPoint.personalServerTranscodeUrl(mediaId) }

    suspend fun getEpisodeUrl(
        playlistId: String,
        streamId: String,
        containerExtension: String?
    ): String = withContext(Dispatchers.IO) {
        val playlist = getPlaylistDao().getById(playlistId) ?: error("Playlist not found")
        val creds = credentialStore.get(playlistId) ?: error("Credentials not found")
        val server = playlist.serverUrl?.trimEnd(*charArrayOf()) ?: error("Server URL not configured")
        if (playlist.sourceType == SourceType.JELLYFIN || playlist.sourceType == SourceType.EMBY) {
            val base = if (playlist.sourceType == SourceType.EMBY && !server.endsWith("/emby", ignoreCase = true)) {
                "$server/emby"
            } else {
                server
            }
            return@withContext "$base/Videos/$streamId/stream?static=true&api_key=${creds.password}"
        }
        if (playlist.sourceType == SourceType.PLEX) {
            return@withContext withPlexEndpoint(playlistId) { baseUrl, token ->
                plexApi.streamUrl(baseUrl, token, streamId)
            }
        }
        val ext = containerExtension ?: ""
        "$server/series/${creds.username}/${creds.password}/$streamId.$ext"
    }

}
