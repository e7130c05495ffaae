/*
 * Keeps uiState.favoriteIds in step with the playlist and the stored favorites by sending each
 * (playlistId, favorites) pair to Collector case 3.
 */
package app.ui.channels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class CombinedFlowWatcher(
    private val viewModel: ChannelListViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Unrelated uiState updates don't re-emit, and combine waits until both flows have
        // produced a value.
        val playlistIds = viewModel.uiState.map { it.playlistId }.distinctUntilChanged()
        combine(playlistIds, viewModel.preferences.favoritesFlow) { first, second -> Pair(first, second) }
            .collect(Collector(viewModel, 3))
    }
}
