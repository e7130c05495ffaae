/*
 * Loads a playlist's movie catalog and emits it in chunks as VOD rows that are not series. One
 * category request serves both the optional name filter and the mapping from category ids to
 * names. Streams are fetched unfiltered, or once per matched category and joined in category
 * order, before being converted chunk by chunk.
 */
package app.plex

import app.mapping.toVodEntry
import app.xtream.VodStream
import com.syrora.data.db.entity.VodItemEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the VOD catalog in chunks of [chunkSize] entries, capped at 100.
 */
class VodImporter(
    private val provider: XtreamProvider,
    private val playlistId: String,
    private val categoryIds: Set<String>?,
    private val chunkSize: Int,
    private val now: Long,
) {

    suspend fun run(out: FlowCollector<List<VodItemEntity>>) {
        val (base, username, password) = provider.resolveServer(playlistId)
        val catalog = provider.streamMapper.getVodCategories(base, username, password)
        // Matching is by category name, and a null filter keeps every category and uses a single
        // unfiltered stream request.
        val categories = catalog.filter { cat ->
            categoryIds == null || cat.name in categoryIds
        }
        // A non-null filter with no matching name returns before any stream request or emission.
        if (categoryIds != null && categories.isEmpty()) {
            return
        }
        val allRaw: List<VodStream> = if (categoryIds == null) {
            provider.streamMapper.getVodStreams(base, username, password, null)
        } else {
            buildList {
                for (cat in categories) {
                    addAll(provider.streamMapper.getVodStreams(base, username, password, cat.id))
                }
            }
        }
        // This map uses the unfiltered catalog. For duplicate ids the last entry's name wins, and
        // an unknown id gives a null categoryName.
        val catIdToName = catalog.associate { it.id to it.name }
        val chunk = chunkSize.coerceAtMost(100)
        // Example: chunkSize 40 with 90 streams emits 40, 40 and 10 rows, and an empty list emits
        // nothing.
        for (sublist in allRaw.chunked(chunk)) {
            // When the server gives no container extension, streamType falls back to mp4 while
            // containerExtension stays null. A non-numeric rating becomes null, and all rows share
            // the same addedAt.
            val entities = sublist.map { v ->
                toVodEntry(
                    VodItemEntity(
                        id = "${playlistId}_vod_${v.id}",
                        playlistId = playlistId,
                        title = v.name ?: "Unknown",
                        seriesId = null,
                        streamId = v.id.toString(),
                        streamType = v.containerExtension ?: "mp4",
                        containerExtension = v.containerExtension,
                        categoryName = v.categoryId?.let { catIdToName[it] },
                        posterUrl = v.icon,
                        genres = null,
                        year = v.releaseDate,
                        director = v.director,
                        cast = v.cast,
                        rating = v.rating?.toDoubleOrNull(),
                        durationSecs = v.duration,
                        lastModified = null,
                        plot = v.plot,
                        isSeries = false,
                        addedAt = now,
                        categoryId = v.categoryId
                    )
                )
            }
            out.emit(entities)
        }
    }
}
