/*
 * Builds a transcode URL for a movie or episode from a Plex, Jellyfin or Emby playlist, and
 * returns null if any lookup fails. The media id resolves to a stream id and playlist id, and then
 * the playlist's source type picks the API call.
 */
package com.syrora.data.repository

import app.database.PlaylistSourceType as SourceType

internal suspend fun IptvRepository.personalServerTranscodeUrl(mediaId: String): String? {
        // Ids without "::" are plain VOD items; other ids read as seriesId::season::episode, so
        // "abc::2::5" looks up season 2, episode 5 of series abc.
        val lookup = if (!mediaId.contains("::")) {
            val item = vodDao.getById(mediaId) ?: return null
            val sourceId = item.sourceStreamId ?: return null
            sourceId to item.playlistId
        } else {
            val parts = mediaId.split("::")
            val seriesId = parts.getOrNull(0) ?: return null
            val season = parts.getOrNull(1)?.toIntOrNull() ?: return null
            val episode = parts.getOrNull(2)?.toIntOrNull() ?: return null
            val episodeEntity = vodDao.getEpisode(seriesId, season, episode) ?: return null
            val seriesEntity = vodDao.getById(seriesId) ?: return null
            val sourceId = episodeEntity.sourceStreamId ?: return null
            sourceId to seriesEntity.playlistId
        }

        val (streamId, playlistId) = lookup
        val playlist = playlistDao.getById(playlistId) ?: return null
        // Credentials and a server URL must exist even for Plex, although Plex takes its server
        // and token from withPlexEndpoint.
        val creds = credentialStore.get(playlistId) ?: return null
        val baseUrl = playlist.serverUrl?.trimEnd('/') ?: return null
        return when (playlist.sourceType) {
            SourceType.PLEX ->
                withPlexEndpoint(playlistId) { server, token ->
                    plexApi.transcodeUrl(server, token, streamId)
                }
            SourceType.JELLYFIN, SourceType.EMBY -> {
                // An Emby base gets "/emby" appended unless it already ends with it, ignoring
                // case; a Jellyfin base is used as trimmed.
                val resolvedBase = if (playlist.sourceType == SourceType.EMBY && !baseUrl.endsWith("/emby", ignoreCase = true)) {
                    "$baseUrl/emby"
                } else {
                    baseUrl
                }
                jellyfinApi.transcodeUrl(
                    resolvedBase,
                    creds.username,
                    creds.password,
                    streamId,
                )
            }
            else -> null
        }
    }
