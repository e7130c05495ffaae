/*
 * Sends home data for one profile into a caller's collector, chosen by mode. Mode 0 observes the
 * profile's user lists through a ChannelFlowHandler. Mode 1 forwards continue-watching movies, and
 * any other mode forwards continue-watching series, both limited to 12 items.
 */
package app.home

import app.channels.ChannelFlowHandler
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class ProfileListsObserver(
    private val mode: Int,
    private val repository: HomeViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, activeProfileId: String) {
        when (mode) {
            0 -> {
                val flow = repository.repository.database.userListDao().observeLists(activeProfileId)
                // Mode 0 does not emit directly: each user-list emission goes to
                // ChannelFlowHandler, which gets the collector and the profile id.
                flow.collect(ChannelFlowHandler(collector, 14, activeProfileId))
            }
            1 -> {
                val flow = repository.repository.observeContinueWatching2(
                    movieProfileId = activeProfileId,
                    isSeries = false,
                    limit = 12
                )
                // emitAll suspends until the source flow completes or the calling coroutine is
                // cancelled.
                collector.emitAll(flow)
            }
            else -> {
                val flow = repository.repository.observeContinueWatching2(
                    movieProfileId = activeProfileId,
                    isSeries = true,
                    limit = 12
                )
                collector.emitAll(flow)
            }
        }
    }
}
