/*
 * Streams series catalogs from the addon manifest, mapping each page of fetched items through
 * toMetaItem and emitting the pages in catalog order.
 */
package addon.stremio

import app.lookup.CatalogLookup
import com.syrora.core.VodItemDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SeriesPageLoader(
    private val repository: StremioAddon,
    private val pageSize: Int,
    private val allowedIds: Set<String>?,
    private val type: String,
    private val cacheTime: Long
) {
    operator fun invoke(): Flow<List<VodItemDto>> = flow {
        repository.loadManifest()
        // If no manifest is available, nothing is emitted.
        val manifest = repository.addonManifest ?: return@flow
        val catalogs = CatalogLookup.catalogsOf(manifest, type = "series")
            .filter { allowedIds == null || it.id in allowedIds }
        for (catalog in catalogs) {
            // windowed with partial windows acts as chunking, so 7 items at size 3 give pages of
            // 3, 3 and 1.
            repository.api.fetchPages(repository.cache.maxPages, "series", catalog.id, null).windowed(pageSize, pageSize, true).forEach { pageItems ->
                emit(pageItems.map { repository.toMetaItem(it, type, catalog.id, cacheTime) })
            }
        }
    }
}
