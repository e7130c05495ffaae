/*
 * Maps a media id to a playlist and Plex rating key, then reports playback state and position to
 * that playlist's Plex timeline. A missing row, an unparsable id or a non-Plex playlist returns
 * without reporting.
 */
package com.syrora.data.repository

import app.database.PlaylistSourceType as SourceType

/** Best-effort playback progress reporting for Plex. No-ops for non-Plex content. */
suspend fun IptvRepository.reportPlexPlayback(
    mediaId: String,
    state: String,
    positionMs: Long,
    durationMs: Long,
) {
    // Ids without "::" are plain vod ids, and that row's own sourceStreamId is the rating key.
    val (playlistId, ratingKey) = if (!mediaId.contains("::")) {
        vodDao.getById(mediaId)?.let { entity ->
            val key = entity.sourceStreamId ?: return
            entity.playlistId to key
        } ?: return
    } else {
        val parts = mediaId.split("::")
        val seasonId = parts.getOrNull(0) ?: return
        // Composite ids read seasonId::season::episode, so "s1::2::5" looks up episode 5 of season
        // 2 under row s1.
        val seasonNumber = parts.getOrNull(1)?.toIntOrNull() ?: return
        val episodeNumber = parts.getOrNull(2)?.toIntOrNull() ?: return
        val season = vodDao.getById(seasonId) ?: return
        val episode = vodDao.getEpisode(seasonId, seasonNumber, episodeNumber) ?: return
        val key = episode.sourceStreamId ?: return
        season.playlistId to key
    }

    // Only proceed for Plex playlists; safe no-op for all other source types.
    val playlist = playlistDao.getById(playlistId) ?: return
    if (playlist.sourceType != SourceType.PLEX) return

    withPlexEndpoint(playlistId) { baseUrl, token ->
        plexApi.reportTimeline(baseUrl, token, ratingKey, state, positionMs, durationMs)
    }
}
