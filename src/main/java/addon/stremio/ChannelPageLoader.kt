/*
 * Streams the addon's channel catalogs as pages of ChannelDto. After the manifest loads, the items
 * fetched for each allowed catalog are split into pages, mapped and emitted in turn.
 */
package addon.stremio

import com.syrora.core.ChannelDto
import app.lookup.CatalogLookup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ChannelPageLoader(
    private val repository: StremioAddon,
    private val pageSize: Int,
    private val allowedIds: Set<String>?,
    private val type: String,
    private val cacheTime: Long
) {
    operator fun invoke(): Flow<List<ChannelDto>> = flow {
        repository.loadManifest()
        // Without a manifest the flow completes with nothing emitted.
        val manifest = repository.addonManifest ?: return@flow
        // A null allowedIds keeps every channel catalog, while an empty set keeps none.
        val catalogs = CatalogLookup.catalogsOf(manifest, "channel")
            .filter { allowedIds == null || it.id in allowedIds }
        // Counts every mapped channel
        var count = 0
        for (catalog in catalogs) {
            val catalogId = catalog.id
            val items = repository.api.fetchPages(repository.cache.maxPages, "channel", catalogId, null)
            // The last short chunk is kept, so 45 items at pageSize 20 emit pages of 20, 20 and 5;
            // pageSize must be above zero.
            items.windowed(pageSize, pageSize, true).forEach { pageItems ->
                val channels = pageItems.map {
                    count++
                    val streamId = it.id
                    // The logo is used when the item has no poster.
                    val poster = it.poster ?: it.logo
                    ChannelDto(
                        streamId,
                        type,
                        it.name,
                        null,
                        streamId,
                        null,
                        catalogId,
                        streamId,
                        poster,
                        streamId,
                        null,
                        false,
                        null,
                        null,
                        null,
                        cacheTime
                    )
                }
                emit(channels)
            }
        }
    }
}
