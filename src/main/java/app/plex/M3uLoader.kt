package app.plex

import app.chain.ConnectionException
import app.playlist.M3uParser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Loads the M3U playlist for [playlistId] and emits its parsed entries.
 *
 * When [knownUrlPrefixes] is non-empty, only entries whose stream URL starts with one of
 * those prefixes are emitted.
 */
fun M3u2CatalogLoader.loadM3u(
    playlistId: String,
    knownUrlPrefixes: Set<String>,
): Flow<M3uEntry> = flow {
    // A missing playlist fails the flow before any source is opened.
    val playlist = database.getPlaylistById(playlistId)
        ?: throw ConnectionException("Playlist not found: $playlistId")

    val stream = openStream(playlist)
        ?: throw ConnectionException("No M3U source configured for playlist $playlistId")

    // The source is closed when parsing finishes, fails, or the collector cancels.
    stream.use { input ->
        M3uParser.parse(input, playlistId).collect { entry ->
            if (knownUrlPrefixes.isEmpty() || knownUrlPrefixes.any { entry.url.startsWith(it) }) {
                // An empty prefix set disables filtering; prefix matching is case-sensitive.
                emit(entry)
            }
        }
    }
}
