/*
 * Stores the channel list's scroll index and offset in saved state, under keys separate from the
 * category list's keys.
 */
package com.syrora.ui.channels

import kotlinx.coroutines.flow.FlowCollector

internal class ChannelScrollCollector(
    private val viewModel: ChannelListViewModel,
) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(pair: Pair<Int, Int>) {
        val index = pair.first
        val offset = pair.second
        viewModel.savedStateHandle["chScrollIndex"] = index
        viewModel.savedStateHandle["chScrollOffset"] = offset
    }
}
