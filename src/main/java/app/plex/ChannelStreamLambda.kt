/*
 * Lists a playlist's live channels and emits them to a flow collector as pages of catalog items.
 * It reads the server and login for the playlist, then the cached live categories, which it
 * narrows to `groupFilter` when one is given. It then handles the categories one at a time. For
 * each category it fetches and parses that category's stream JSON and splits the entries into
 * pages. Each page is mapped to `ChannelEntity` rows stamped with `refreshTime`, converted and
 * emitted before the next page is built.
 */
package app.plex

import app.catalog.CatalogItem
import app.catalog.toCatalogItem
import app.chain.ConnectionException
import app.util2.HashUtil
import app.xtream.StreamEntry
import app.xtream.SurgeApi
import com.syrora.data.db.entity.ChannelEntity
import kotlinx.coroutines.flow.FlowCollector

/** Streams channel items from the Xtream server in batches. */
class ChannelStreamLambda(
    private val xtreamRepository: XtreamProvider,
    private val playlistId: String,
    private val groupFilter: Set<String>?,
    private val pageSize: Int,
    private val refreshTime: Long,
) : suspend (FlowCollector<List<CatalogItem>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<CatalogItem>>) {
        val (serverUrl, username, password) = xtreamRepository.resolveServer(playlistId)
        val categories = xtreamRepository.cache.liveCategories(
            serverUrl,
            username,
            password
        ).filter { groupFilter == null || it.xuiCatId in groupFilter }
        // A filter that matches no category fails here. A null filter with no categories completes
        // without emitting anything.
        if (groupFilter != null && categories.isEmpty()) {
            throw ConnectionException("No selected groups found for playlist $playlistId")
        }
        for (cat in categories) {
            val params = buildMap {
                put("action", "get_live_streams")
                put("category_id", cat.id.toString())
            }
            val json = xtreamRepository.cache.fetchLiveStreams(
                serverUrl,
                username,
                password,
                params
            )
            val arr = SurgeApi.parseArray(json, "live channels")
            val streams = mutableListOf<StreamEntry>()
            // `stream_id` is read with `getInt`, so an entry without a numeric id throws and
            // aborts the whole run. The other fields use `opt` reads: blank strings become null, a
            // missing `category_id` becomes null, and a missing container becomes "ts".
            for (i in 0 until arr.length()) {
                val obj = arr.getJSONObject(i)
                streams.add(
                    StreamEntry(
                        id = obj.getInt("stream_id"),
                        name = obj.optString("name").takeIf { it.isNotBlank() },
                        streamIcon = obj.optString("stream_icon").takeIf { it.isNotBlank() },
                        categoryId = if (obj.has("category_id")) obj.optInt("category_id") else null,
                        channelEpgId = obj.optString("epg_channel_id").takeIf { it.isNotBlank() },
                        container = obj.optString("container_extension", "ts"),
                        categoryName = null,
                        tvArchive = obj.optInt("tv_archive") == 1,
                        tvArchiveDur = obj.optInt("tv_archive_duration", 0),
                    )
                )
            }
            // Pages hold at most 1000 entries. For example, `pageSize` 250 over 600 streams gives
            // 250, 250 and 100. A `pageSize` of zero or less makes `chunked` throw.
            val chunkSize = minOf(pageSize, 1000)
            for (page in streams.chunked(chunkSize)) {
                // The row id joins `playlistId`, "_" and the stream id through the `HashUtil`
                // builder. The float is 1 when the stream has an EPG channel id and 0 otherwise.
                // `idx` is the position within this page and restarts at 0 on each page.
                val entities = page.mapIndexed { idx, stream ->
                    ChannelEntity(
                        HashUtil.newBuilder(playlistId, "_").append(stream.id).toString(),
                        playlistId,
                        stream.name ?: "Unknown Channel",
                        null,
                        stream.id.toString(),
                        stream.container ?: "ts",
                        stream.streamIcon,
                        cat.xuiCatId,
                        stream.channelEpgId,
                        if (stream.channelEpgId != null) 1f else 0f,
                        idx,
                        hasCatchup = stream.tvArchive,
                        catchupDays = stream.tvArchiveDur,
                    ).copy(timestamp = refreshTime).toCatalogItem()
                }
                // Emits once per page, so a failure in a later category leaves the earlier pages
                // already delivered.
                collector.emit(entities)
            }
        }
    }
}
