/*
 * Maps a channel-list UI state to a flow of channels from the selected playlist, with no category
 * filter and an optional search; no selected playlist yields one empty list.
 */
package com.syrora.ui.channels

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class ChannelListFlatMapChannels(private val viewModel: ChannelListViewModel) {
    suspend operator fun invoke(collector: FlowCollector<List<Any?>>, value: Any?) {
        val state = value as ChannelListUiState
        val playlistId = state.selectedPlaylistId ?: run {
            collector.emitAll(flowOf(emptyList()))
            return@invoke
        }

        // Whitespace-only queries become null, so they do not filter.
        val channelsFlow = viewModel.repository.observeFilteredChannels(
            playlistId = playlistId,
            categoryId = null,
            searchQuery = state.searchQuery.takeIf { it.isNotBlank() }
        )
        collector.emitAll(channelsFlow)
    }
}
