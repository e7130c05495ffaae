/*
 * Loads the saved live-collection category ids for the selected playlist and category pair, and
 * stores them in the UI state.
 */
package com.syrora.ui.channels

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class CategoryIdsCollector(
    private val viewModel: ChannelListViewModel,
) : FlowCollector<Pair<String?, String?>> {
    override suspend fun emit(pair: Pair<String?, String?>) {
        val playlistId = pair.first
        val categoryId = pair.second
        val ids = if (playlistId != null) {
            viewModel.preferences.getLiveCollectionCategoryIds(playlistId, categoryId)
        } else {
            null
        }
        // With no playlist the lookup is skipped, and orEmpty turns the null into an empty list.
        viewModel._uiState.update { it.copy(liveCollectionCategoryIds = ids.orEmpty()) }
    }
}
