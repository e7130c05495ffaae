/*
 * Converts each UI state into a browser request and emits it to the wrapped downstream collector.
 */
package com.syrora.ui.channels

import kotlinx.coroutines.flow.FlowCollector

class UiStateRequestCollector(
    private val downstream: FlowCollector<BrowserRequest>,
) : FlowCollector<ChannelListUiState> {
    override suspend fun emit(value: ChannelListUiState) {
        downstream.emit(value.toBrowserRequest())
    }
}
