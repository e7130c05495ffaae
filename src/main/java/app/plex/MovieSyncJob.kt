/*
 * Downloads every server movie for one playlist, stores each movie's favourite and watch state,
 * then hands the movies to a sink as catalogue DTOs. Pages from PlaylistFetchJob are merged into a
 * map keyed by movie id before anything is written, so the watch-state writes and the sink only
 * begin after pagination finishes.
 */
package app.plex

import app.chain.VodItemDto
import app.pairing.ServerMovie

/**
 * Download job for movie headers.
 * Loops through paginated responses and processes cache entries.
 */
class MovieSyncJob(
    private val repository: SurgeCatalogSource,
    private val playlistId: String,
    private val batchSize: Int,
    private val initialGeneration: Long
) {
    suspend fun sync(sink: ResponseSink) {
        val request = repository.resolveProfile(playlistId, null)
        val catalogServerId = request.server.localId
        val api = repository.createApiClient(request.serverUrl)

        // Keyed by movie id, so a movie repeated across pages keeps only its last copy.
        val allRemoteIds = mutableMapOf<String, ServerMovie>()

        val fetcher = PlaylistFetchJob(api, request)
        CatalogCacheUtils.paginate(
            fetch = fetcher::fetch,
            onBatch = { batch ->
                for (movie in batch) {
                    allRemoteIds[movie.id] = movie
                }
            }
        )

        // Runs before any entries reach the sink, so each movie's favourite and watch state is
        // saved before its DTO is emitted.
        for (movie in allRemoteIds.values) {
            repository.connectionProvider.get()
                .saveWatchState(playlistId, catalogServerId, movie.id, movie.favorite, movie.watch)
        }

        val items = allRemoteIds.values.toList()
        // Clamps the chunk size to at least 1; for example, batchSize 0 becomes 1, and 250 movies
        // with batchSize 100 go out as chunks of 100, 100 and 50.
        val chunkSize = if (batchSize < 1) 1 else batchSize

        // Each chunk is one onEntries call; a blank year becomes null, and every entry carries
        // initialGeneration.
        items.chunked(chunkSize).forEach { chunk ->
            sink.onEntries(chunk.map { m ->
                VodItemDto(
                    vodId = DatabaseFtsBuilder.buildVodId(playlistId, catalogServerId, m.id),
                    playlistId = playlistId,
                    name = m.title,
                    categoryName = "Surge Server Movies",
                    posterUrl = m.posterUrl,
                    backdropUrl = m.backdropUrl,
                    rating = null,
                    year = m.year.takeIf { it.isNotBlank() },
                    plot = m.plot,
                    genre = null,
                    director = null,
                    cast = null,
                    isSeries = false,
                    sourceStreamId = m.id,
                    null,
                    lastSeenGeneration = initialGeneration
                )
            })
        }
    }
}
