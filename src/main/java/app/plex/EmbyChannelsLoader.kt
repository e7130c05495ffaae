/*
 * Loads the provider's movies, drops repeated ids, and emits them to the collector as mapped
 * chunks of chunkSize.
 */
package app.plex

import app.chain.VodItemDto
import kotlinx.coroutines.flow.FlowCollector

internal class EmbyChannelsLoader(
    private val source: JellyfinProvider,
    private val playlistId: String,
    private val chunkSize: Int,
    private val timestamp: Long
) {
    suspend operator fun invoke(collector: FlowCollector<List<VodItemDto>>) {
        val (baseUrl, userId, token) = source.resolveServer(playlistId)
        // The emby flag is set only when the provider id is exactly "emby".
        val items = source.client.fetchMovies(baseUrl, userId, token, emby = source.id == "emby").distinctBy { it.id }
        items.chunked(chunkSize).forEach { chunk ->
            collector.emit(chunk.map { source.buildStream(it, playlistId, isSeries = false, timestamp) })
        }
    }
}
