/*
 * Reloads channels whenever the selection derived from uiState changes. distinctUntilChanged drops
 * repeated selections, and Collector case 1 passes each new one to loadChannels.
 */
package app.ui.channels

import app.ui.selection.selectionOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class FlowCollectLaunchAction(
    private val viewModel: ChannelListViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.uiState.map { selectionOf(it) }
            .distinctUntilChanged()
            .collect(Collector(viewModel, 1))
    }
}
