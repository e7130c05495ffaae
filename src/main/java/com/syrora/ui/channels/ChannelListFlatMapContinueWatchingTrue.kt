/*
 * Switches a playlist id to its continue-watching flow, passing true and a limit of 10.
 */
package com.syrora.ui.channels

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ChannelListFlatMapContinueWatchingTrue(private val viewModel: ChannelListViewModel) {
    suspend operator fun invoke(collector: FlowCollector<List<Any?>>, value: Any?) {
        // Non-String values make the cast throw.
        val playlistId = value as String
        collector.emitAll(viewModel.repository.observeContinueWatching(playlistId, true, 10))
    }
}
