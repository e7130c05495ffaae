/*
 * Builds a snapshot flow from a TaskDispatcher over the channel holder and collects it into a
 * ChannelFlowHandler tied to the view model and state.
 */
package app.vod

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.channels.ChannelFlowHandler
import app.channels.ChannelHolder
import app.settings2.TaskDispatcher

class PlaybackFlowCollector(
    private val flow: ChannelHolder,
    private val collector: VodTitlesViewModel,
    private val state: MutableState<Any>
) {
    suspend operator fun invoke() {
        snapshotFlow(TaskDispatcher(1, flow))
            .collect((ChannelFlowHandler<Any>(collector, 2, state)))
    }
}
