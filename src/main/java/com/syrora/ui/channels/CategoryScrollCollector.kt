/*
 * Stores the category list's scroll index and offset in the view model's saved state so the
 * position can be restored.
 */
package com.syrora.ui.channels

import kotlinx.coroutines.flow.FlowCollector

internal class CategoryScrollCollector(
    private val viewModel: ChannelListViewModel,
) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(pair: Pair<Int, Int>) {
        val index = pair.first
        val offset = pair.second
        viewModel.savedStateHandle["catScrollIndex"] = index
        viewModel.savedStateHandle["catScrollOffset"] = offset
    }
}
