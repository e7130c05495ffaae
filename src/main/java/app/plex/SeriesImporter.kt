/*
 * Loads a playlist's series catalog and emits it in chunks as VOD rows flagged as series.
 * Categories are fetched first, both to apply the optional filter and to map category ids to
 * names. The series list is then fetched once unfiltered, or once per matched category and joined
 * in category order.
 */
package app.plex

import app.mapping.toVodEntry
import app.xtream.SeriesStream
import com.syrora.data.db.entity.VodItemEntity
import kotlinx.coroutines.flow.FlowCollector

class SeriesImporter(
    private val provider: XtreamProvider,
    private val playlistId: String,
    private val categoryIds: Set<String>?,
    private val chunkSize: Int,
    private val now: Long,
) {

    suspend fun run(out: FlowCollector<List<VodItemEntity>>) {
        val (base, username, password) = provider.resolveServer(playlistId)
        val catalog = provider.streamMapper.getSeriesCategories(base, username, password)
        // categoryIds is compared with category names, not ids, and null keeps every category.
        val categories = catalog.filter { cat ->
            categoryIds == null || cat.name in categoryIds
        }
        // A filter that matches nothing, including an empty set, ends the import before any series
        // request or emission.
        if (categoryIds != null && categories.isEmpty()) {
            return
        }
        val allRaw: List<SeriesStream> = if (categoryIds == null) {
            provider.streamMapper.getSeries(base, username, password, null)
        } else {
            buildList {
                for (cat in categories) {
                    addAll(provider.streamMapper.getSeries(base, username, password, cat.id))
                }
            }
        }
        // This map is built from the whole catalog rather than the filtered list. A duplicated id
        // keeps the last name, and an unknown id gives a null categoryName.
        val catIdToName = catalog.associate { it.id to it.name }
        // Example: chunkSize 250 becomes 100, so 230 series emit as 100, 100 and 30. A value of
        // zero or less makes chunked throw.
        val chunk = chunkSize.coerceAtMost(100)
        for (sublist in allRaw.chunked(chunk)) {
            // A missing name becomes Unknown, a non-numeric rating becomes null, only the first
            // genre is kept, and every row shares the run's timestamp.
            val entities = sublist.map { s ->
                toVodEntry(
                    VodItemEntity(
                        id = "${playlistId}_series_${s.id}",
                        playlistId = playlistId,
                        title = s.name ?: "Unknown",
                        streamId = s.id.toString(),
                        streamType = null,
                        containerExtension = null,
                        categoryName = s.categoryId?.let { catIdToName[it] },
                        posterUrl = s.poster,
                        plot = s.plot,
                        year = s.releaseDate,
                        director = s.director,
                        cast = s.cast,
                        rating = s.rating?.toDoubleOrNull(),
                        durationSecs = null,
                        genres = s.genres.firstOrNull(),
                        addedAt = now,
                        isSeries = true,
                        seriesId = null,
                        lastModified = null,
                        categoryId = s.categoryId
                    )
                )
            }
            out.emit(entities)
        }
    }
}
