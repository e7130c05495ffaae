/*
 * Applies a pending last-played channel selection, then clears the saved key; null ids are
 * skipped, so the cleared value triggers nothing.
 */
package com.syrora.ui.channels

import kotlinx.coroutines.flow.FlowCollector

internal class LastPlayedChannelCollector(
    private val viewModel: ChannelListViewModel,
) : FlowCollector<String?> {
    override suspend fun emit(channelId: String?) {
        if (channelId != null) {
            viewModel.selectLastPlayedChannel(channelId)
            viewModel.savedStateHandle["lastPlayedChannelId"] = null
        }
    }
}
