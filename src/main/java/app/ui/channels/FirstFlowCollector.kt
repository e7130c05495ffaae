/*
 * Stores the pair computed by StartCollectAction case 0 as catScrollIndex and catScrollOffset
 * through Collector case 4; snapshotFlow skips equal consecutive results.
 */
package app.ui.channels

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

class FirstFlowCollector(
    private val viewModel: ChannelListViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        snapshotFlow(StartCollectAction(viewModel, 0))
            .collect(Collector(viewModel, 4))
    }
}
