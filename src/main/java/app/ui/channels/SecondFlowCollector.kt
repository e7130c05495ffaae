/*
 * Stores the pair computed by StartCollectAction case 1 as chScrollIndex and chScrollOffset
 * through Collector case 5; snapshotFlow skips equal consecutive results.
 */
package app.ui.channels

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

class SecondFlowCollector(
    private val viewModel: ChannelListViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        snapshotFlow(StartCollectAction(viewModel, 1))
            .collect(Collector(viewModel, 5))
    }
}
