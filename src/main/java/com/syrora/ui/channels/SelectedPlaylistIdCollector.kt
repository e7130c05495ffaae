/*
 * Maps each UI state to its selected playlist id and emits that id to the wrapped downstream
 * collector.
 */
package com.syrora.ui.channels

import kotlinx.coroutines.flow.FlowCollector

class SelectedPlaylistIdCollector(
    private val downstream: FlowCollector<String?>,
) : FlowCollector<ChannelListUiState> {
    override suspend fun emit(value: ChannelListUiState) {
        downstream.emit(value.selectedPlaylistId)
    }
}
