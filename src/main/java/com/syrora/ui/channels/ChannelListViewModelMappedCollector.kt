/*
 * Maps each ChannelListUiState to a triple of playlist ID, NSFW flag and dead-channel flag, in
 * that order, and passes it straight to the wrapped collector without filtering or deduplication.
 */
package com.syrora.ui.channels

import kotlinx.coroutines.flow.FlowCollector

internal class ChannelListViewModelMappedCollector(
    private val downstream: FlowCollector<Triple<String?, Boolean, Boolean>>,
) : FlowCollector<ChannelListUiState> {
    override suspend fun emit(value: ChannelListUiState) {
        downstream.emit(
            Triple(
                value.selectedPlaylistId,
                value.showNsfwChannels,
                value.showDeadChannels,
            ),
        )
    }
}
