/*
 * Scrolls the channel list to a computed index and then moves focus there after layout. A run
 * counter makes older runs stop once a newer one has started.
 */
package app.ui.channels

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.pageRetryLoop(
    viewModel: ChannelListViewModel,
    totalCount: State<Number>,
    groups: State<List<BrowserItem>>,
    loadedChannelCount: State<Int>,
    autoLoadCount: MutableState<Int>,
    focusChannelList: FocusRequester,
    closePlayer: FocusRequester,
    focusMiniSection: MutableState<Section>
) {
    // With nothing expected or nothing loaded, neither scrolling nor focus changes happen.
    if (totalCount.value.toInt() == 0) return
    if (groups.value.isEmpty()) return

    val totalChannels = channelFocusIndex(loadedChannelCount, groups)
    // Each run bumps the counter and remembers its own value to compare against after the frame
    // waits.
    autoLoadCount.value = autoLoadCount.value + 1
    val generation = autoLoadCount.value
    scrollListTo(viewModel.channelListState, totalChannels)
    // Let two frames pass so the list is laid out before focusing
    withFrameNanos { }
    withFrameNanos { }
    // A newer run has started in the meantime
    if (generation != autoLoadCount.value) return
    // Index 0 focuses the list requester. Any other index focuses the other requester.
    if (totalChannels == 0) {
        runCatching { focusChannelList.requestFocus() }
    } else {
        runCatching { closePlayer.requestFocus() }
    }
    focusMiniSection.value = Section.CHANNELS
}
