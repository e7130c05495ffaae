/*
 * Turns catalogue grid scrolling into paging by streaming the last visible item index into case 0
 * of CatalogueSyncCollector.
 */
package app.vod

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

class CatalogueLoader(
    val source: LazyGridState,
    val viewModel: VodViewModel,
    val loading: MutableState<Boolean>,
    val entries: MutableState<List<VodQueueEntry>>,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An empty grid reports 0; collection runs until the calling scope is cancelled.
        snapshotFlow { source.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0 }
            .collect(CatalogueSyncCollector(viewModel, loading, entries, 0))
    }
}
