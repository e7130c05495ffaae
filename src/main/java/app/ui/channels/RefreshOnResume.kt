/*
 * Resets the channel scroll position by reloading it at index 0.
 */
package app.ui.channels

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.refreshOnResume(viewModel: ChannelListViewModel) {
    viewModel.channelScrollPosition.reload(0)
}
