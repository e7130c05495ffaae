/*
 * Follows up to 10 recently watched entries for the selected playlist, passing the paired
 * recent-category id as the main category, or emits one empty list when no playlist is selected.
 */
package com.syrora.ui.channels

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class ChannelListFlatMapRecentlyWatched(private val viewModel: ChannelListViewModel) {
    suspend operator fun invoke(collector: FlowCollector<List<Any?>>, value: Any?) {
        // The cast assumes a Pair of state and nullable id.
        val (state, recentCategoryId) = value as Pair<ChannelListUiState, String?>
        collector.emitAll(if (state.selectedPlaylistId == null) {
            flowOf(emptyList())
        } else {
            viewModel.repository.observeRecentlyWatched(
                mainCategoryId = recentCategoryId,
                playlistId = state.selectedPlaylistId,
                limit = 10
            )
        })
    }
}
