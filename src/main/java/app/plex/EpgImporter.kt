/*
 * Streams a playlist's XMLTV guide from its server into batches of programme rows for a flow
 * collector, storing parsed channels through the repository as it goes. If the import fails for
 * any reason other than cancellation, it requests each channel's guide separately instead, using
 * the channels listed in categoryEntries.
 */
package app.plex

import app.mapping.toProgramEntry
import app.playlist.EpgFetcher
import app.playlist.XmltvParser
import com.syrora.data.db.entity.ProgramEntity
import java.net.URLEncoder
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Imports guide data as batches of [ProgramEntity].
 * Primary path: streams `xmltv.php` through [EpgFetcher] and [XmltvParser].
 * Fallback: requests each channel's guide separately when the XMLTV import fails.
 */
class EpgImporter(
    private val provider: XtreamProvider,
    private val playlistId: String,
    private val categoryEntries: Map<String, String>,
    private val chunkSize: Int,
) {

    suspend fun run(out: FlowCollector<List<ProgramEntity>>) {
        val (base, username, password) = provider.resolveServer(playlistId)
        val baseUrl = base.trimEnd('/')
        // Only the query string gets URL-encoded credentials; the fallback below passes the raw
        // username, password and untrimmed base.
        val user = URLEncoder.encode(username, "UTF-8")
        val pass = URLEncoder.encode(password, "UTF-8")
        val xmltvUrl = "$baseUrl/xmltv.php?username=$user&password=$pass"

        try {
            val progStream = EpgFetcher.openEpgStream(xmltvUrl)
            // use closes the stream whether parsing finishes or throws, and it does so before the
            // catch block runs.
            progStream.use { stream ->
                XmltvParser.parse(stream, playlistId) { channels ->
                    provider.repository.insertEpgChannels(playlistId, channels)
                }.collect { programs -> out.emit(programs) }
            }
        } catch (e: Exception) {
            // Without this rethrow, a cancelled import would start the fallback instead of
            // stopping the coroutine.
            if (e is CancellationException) throw e
            // Fall back to loading each channel's guide by its numeric stream id
            val ids = categoryEntries.entries
            // Example: 120 entries with chunkSize 50 give chunks of 50, 50 and 20, and each chunk
            // emits at most one batch. A chunkSize of zero or less makes chunked throw.
            for (chunk in ids.chunked(chunkSize)) {
                val batch = ArrayList<ProgramEntity>()
                for ((_, catIdStr) in chunk) {
                    // An entry whose value isn't an integer is skipped, and the value string
                    // itself becomes the channel id.
                    val streamId = catIdStr.toIntOrNull() ?: continue
                    try {
                        val progs = provider.epgApi.shortEpg(base, username, password, streamId)
                        val mapped = ArrayList<ProgramEntity>()
                        for (p in progs) {
                            mapped.add(
                                toProgramEntry(
                                    ProgramEntity(
                                        playlistId = playlistId,
                                        channelId = catIdStr,
                                        title = p.title,
                                        description = p.description,
                                        startTime = p.start,
                                        stopTime = p.stop
                                    )
                                )
                            )
                        }
                        batch.addAll(mapped)
                    } catch (_: Exception) {
                        // A channel whose guide can't be loaded contributes no programmes
                    }
                }
                // A chunk whose channels were all skipped or failed emits nothing.
                if (batch.isNotEmpty()) {
                    out.emit(batch)
                }
            }
        }
    }
}
