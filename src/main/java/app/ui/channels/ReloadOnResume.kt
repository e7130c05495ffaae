/*
 * Reloads the channel scroll position at index 0, like refreshOnResume.
 */
package app.ui.channels

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.reloadOnResume(viewModel: ChannelListViewModel) {
    viewModel.channelScrollPosition.reload(0)
}
