/*
 * Sends each playlists emission to Collector case 2, which chooses a playlist when the current one
 * is absent.
 */
package app.ui.channels

import kotlinx.coroutines.CoroutineScope

class Consumer(
    private val viewModel: ChannelListViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.playlists.collect(Collector(viewModel, 2))
    }
}
