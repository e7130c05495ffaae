/*
 * Builds a playable movie URL for one stream in a playlist, choosing the URL form by the
 * playlist's source type. Sources other than Stremio need stored credentials and return a URL
 * built straight from the server address. Stremio titles are looked up locally and offered to the
 * session's addons in turn. A missing playlist, server URL, credentials or title, or no addon
 * result, ends in an IllegalStateException from error.
 */
package app.repository

import app.database.PlaylistSourceType
import app.work.toVodItemDto
import addon.stremio.StremioAddon

internal class MovieStreamUrlResolver(
    private val repository: PlaylistRepository,
    private val playlistId: String,
    private val streamId: String,
    private val extension: String?
) {
    suspend fun resolve(): String {
        val playlistDao = repository.database.playlistDao()
        val playlist = playlistDao.getById(playlistId)
            ?: error("Playlist not found")
        val baseUrl = playlist.serverUrl?.trimEnd('/')
            ?: error("Server URL not configured")

        if (playlist.sourceType != PlaylistSourceType.STREMIO) {
            val credentials = repository.credentialStore.getCredentials(playlistId)
                ?: error("Credentials not found")
            return when {
                playlist.sourceType == PlaylistSourceType.JELLYFIN ||
                    playlist.sourceType == PlaylistSourceType.EMBY -> {
                    val root = if (playlist.sourceType == PlaylistSourceType.EMBY &&
                        !baseUrl.endsWith("/emby", ignoreCase = true)
                    ) "$baseUrl/emby" else baseUrl
                    "$root/Videos/$streamId/stream?static=true&api_key=${credentials.password}"
                }
                playlist.sourceType == PlaylistSourceType.PLEX ->
                    repository.resolveServerUrl(playlistId) { plexUrl ->
                        repository.buildMovieStreamUrl(plexUrl, streamId)
                    }
                else -> {
                    // A null extension falls back to mp4, so stream 42 ends in "/42.mp4".
                    val ext = extension ?: "mp4"
                    "$baseUrl/movie/${credentials.username}/${credentials.password}/$streamId.$ext"
                }
            }
        }

        // The source stream id is tried first, then the same value as the local id.
        val entity = repository.database.vodDao().getBySourceStreamId(playlistId, streamId)
            ?: repository.database.vodDao().getById(streamId)
            ?: error("Stremio title not found")
        val item = entity.toVodItemDto()
        // With no active session or no Stremio addons in it, one addon built from the playlist's
        // server URL is used instead.
        val connectedAddons = repository.activeSession?.addons?.values
            ?.filterIsInstance<StremioAddon>()
            .orEmpty()
            .ifEmpty { listOf(StremioAddon(baseUrl)) }

        // A failing addon is skipped and the next one is asked
        for (addon in connectedAddons) {
            val url = runCatching { addon.getMovieStreamUrl(item) }.getOrNull()
            if (url != null) return url
        }
        // Reached when every addon, including the fallback one, threw or returned null.
        error("No configured Stremio addon returned a playable movie stream")
    }
}
