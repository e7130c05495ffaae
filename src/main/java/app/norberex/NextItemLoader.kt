/*
 * Moves focus once the list is ready. With no holders or a disabled state, it focuses collector.
 * Otherwise it scrolls pagingCollector to index x + 1, waits one frame and focuses
 * channelCollector.
 */
package app.norberex

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import app.channel.ChannelHolder

class NextItemLoader(
    private val holders: List<ChannelHolder>,
    private val pagingCollector: LazyListState,
    private val x: Int,
    private val channelCollector: FocusRequester,
    private val collector: FocusRequester,
    private val filterState: MutableState<TalbeMexUiState>,
) {
    suspend fun run() {
        if (holders.isEmpty()) {
            collector.requestFocus()
            return
        }
        if (!filterState.value.enabled) {
            collector.requestFocus()
        } else {
            // For example, x = 3 scrolls to index 4.
            pagingCollector.scrollToItem(x + 1)
            // Wait one frame so the scrolled item is laid out before it takes focus.
            withFrameNanos { }
            channelCollector.requestFocus()
        }
    }
}
