package app.repository

import app.database.PlaylistSourceType

/**
 * Resolves a movie id, or a `seriesId::season::episode` episode id, to its playlist and source
 * stream and, for Plex playlists only, passes the playback position and duration on to Plex.
 * Unknown ids and missing stream ids return silently.
 */
suspend fun PlaylistRepository.resolveVodPlayback(
    itemId: String,
    sourceUrl: String,
    positionMs: Long,
    durationMs: Long,
) {
    val (playlistId, streamId) = if ("::" !in itemId) {
        val item = database.vodDao().getById(itemId) ?: return
        item.playlistId to (item.sourceStreamId ?: return)
    } else {
        // Parts past the third are ignored, and a non-numeric season or episode returns.
        val parts = itemId.split("::")
        val seriesId = parts.getOrNull(0) ?: return
        val seasonNumber = parts.getOrNull(1)?.toIntOrNull() ?: return
        val episodeNumber = parts.getOrNull(2)?.toIntOrNull() ?: return
        // The playlist comes from the series row, and the episode only supplies the stream id.
        val item = database.vodDao().getById(seriesId) ?: return
        val episode = database.vodDao().getEpisode(seriesId, seasonNumber, episodeNumber) ?: return
        item.playlistId to (episode.sourceStreamId ?: return)
    }

    val playlist = database.playlistDao().getById(playlistId) ?: return
    // Non-Plex playlists return before any server lookup.
    if (playlist.sourceType != PlaylistSourceType.PLEX) return

    resolveServerUrl(playlistId) { serverUrl ->
        reportPlexTimeline(serverUrl, playlistId, streamId, sourceUrl, positionMs, durationMs)
    }
}
