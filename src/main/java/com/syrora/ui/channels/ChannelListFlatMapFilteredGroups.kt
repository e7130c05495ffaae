/*
 * Picks the channel-group flow for a state and recent-category pair from the selected category id:
 * CATEGORY_ALL, -1, -2, -3 or another id. It then maps that flow with the state. No selected
 * playlist emits one unmapped empty list.
 */
package com.syrora.ui.channels

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class ChannelListFlatMapFilteredGroups(private val viewModel: ChannelListViewModel) {
    suspend operator fun invoke(collector: FlowCollector<List<Any?>>, value: Any?) {
        // The unchecked cast assumes a Pair of state and nullable recent-category id.
        val (state, recentCategoryId) = value as Pair<ChannelListUiState, String?>
        val playlistId = state.selectedPlaylistId ?: run {
            collector.emitAll(flowOf(emptyList()))
            return@invoke
        }

        // Only the CATEGORY_ALL branch uses this search text; the other branches ignore it.
        val searchStr = if (state.searchQuery.isBlank()) null else state.searchQuery

        val flow = when (state.selectedCategoryId) {
            CATEGORY_ALL -> {
                viewModel.repository.observeFilteredChannelGroups(playlistId, searchStr, state.showNsfwChannels)
            }
            -1L -> {
                viewModel.repository.observeFavoriteChannelGroups(
                    playlistId = playlistId,
                    showNsfw = state.showNsfwChannels
                )
            }
            -2L -> {
                // The recent-category id is used only in this branch.
                viewModel.repository.observeRecentlyWatchedChannelGroups(
                    mainCategoryId = recentCategoryId,
                    playlistId = playlistId,
                    showNsfw = state.showNsfwChannels
                )
            }
            -3L -> {
                flowOf(emptyList())
            }
            else -> {
                // A missing category yields an empty list without the state mapping
                val catId = state.selectedCategoryId ?: run {
                    collector.emitAll(flowOf(emptyList()))
                    return@invoke
                }
                viewModel.repository.observeChannelGroupsByCategory(playlistId, catId, state.showNsfwChannels)
            }
        }
        // The empty list from -3 still goes through the state mapping, unlike the early returns.
        collector.emitAll(ChannelListMapCategoryGroups(flow, state))
    }
}
