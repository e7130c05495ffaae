/*
 * Turns the grid's state into a snapshot flow and passes each emitted value to a
 * ChannelFlowHandler built from the scroll sink and query.
 */
package app.vod

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.snapshotFlow
import app.channels.ChannelFlowHandler
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.collectFlowJob(
    gridState: LazyGridState,
    sink: ScrollHandler,
    query: String,
) {
    val flow = snapshotFlow(GridStateReader(gridState, 0))
    flow.collect(ChannelFlowHandler(sink, 1, query))
}
