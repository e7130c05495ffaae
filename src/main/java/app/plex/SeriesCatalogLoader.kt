/*
 * Fetches the provider's "Series" items and emits them to the collector in chunks of chunkSize,
 * each item mapped as a series with the given timestamp.
 */
package app.plex

import app.chain.VodItemDto
import kotlinx.coroutines.flow.FlowCollector

internal class SeriesCatalogLoader(
    private val source: JellyfinProvider,
    private val playlistId: String,
    private val chunkSize: Int,
    private val timestamp: Long
) {
    suspend operator fun invoke(collector: FlowCollector<List<VodItemDto>>) {
        val (baseUrl, userId, token) = source.resolveServer(playlistId)
        // chunked rejects a chunkSize below 1.
        source.client.fetchItems(baseUrl, userId, token, "Series").chunked(chunkSize).forEach { chunk ->
            collector.emit(chunk.map { source.buildStream(it, playlistId, isSeries = true, timestamp) })
        }
    }
}
