package app.ui.channels

import kotlinx.coroutines.CoroutineScope

/** Scrolls the channel list to the first item, then requests focus; focus failures are ignored. */
class VodWarmupLaunchAction(
    private val viewModel: ChannelListViewModel,
    private val focusRequester: e0.p_2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Focus is requested only after this scroll call returns.
        w.x_2.j(viewModel.channelListState, 0)
        runCatching { focusRequester.b() }
    }
}
