package app.plex

import app.chain.ConnectionException
import app.playlist.EpgFetcher
import app.playlist.M3uParser
import app.playlist.XmltvParser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.File
import java.util.zip.GZIPInputStream

/**
 * Loads (or refreshes) the EPG XML data for [playlistId].
 *
 * Steps:
 * 1. Resolves the EPG source — uses the playlist's `epgUrl` if set; otherwise, when no local
 *    EPG file is set, the first EPG URL found in the playlist's M3U source; otherwise the
 *    local EPG file.
 * 2. Streams the XMLTV document through [XmltvParser], saving parsed channels to the database
 *    and emitting the parser's output.
 */
fun M3u2CatalogLoader.loadEpg(playlistId: String): Flow<LoadProgress> = flow {
    val playlist = database.getPlaylistById(playlistId)
        ?: throw ConnectionException("Playlist not found: $playlistId")

    // Determine EPG source (remote URL vs locally downloaded file)
    val remoteUrl = playlist.epgUrl.takeIf { !it.isNullOrBlank() } ?: run {
        // The M3U source is consulted only when neither an EPG URL nor a local file is set.
        if (playlist.epgLocalFilePath.isNullOrBlank()) {
            val m3uSource = openStream(playlist)
            // This M3U stream is closed before any EPG stream opens; no EPG URL in it yields null.
            m3uSource?.use { M3uParser.parseChannels(it).firstOrNull() }
        } else null
    }

    // With neither source, the flow completes empty and the database is untouched.
    if (remoteUrl == null && playlist.epgLocalFilePath.isNullOrBlank()) return@flow

    val rawStream = if (remoteUrl != null) {
        EpgFetcher.openEpgStream(remoteUrl)
    } else {
        // Locally downloaded file (possibly .xml.gz)
        val isGz = playlist.epgLocalFilePath!!.endsWith(".gz", ignoreCase = true)
        // This path is non-blank here, because the return above covers the null-URL case.
        val file = File(playlist.epgLocalFilePath!!)
        val buffered = file.inputStream().buffered()
        // Compression is detected by extension only, case-insensitively, so "guide.XML.GZ" is
        // unzipped.
        if (isGz) GZIPInputStream(buffered) else buffered
    }

    rawStream.use { input ->
        XmltvParser.parse(input, playlistId) { channels ->
            database.insertEpgChannels(playlistId, channels)
        }.collect { emit(it) }
    }
}
