/*
 * A flow of browser requests derived from a UI-state flow; each collection wraps the collector in
 * a UiStateRequestCollector.
 */
package com.syrora.ui.channels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UiStateRequestFlow(
    private val upstream: Flow<ChannelListUiState>,
) : Flow<BrowserRequest> {
    override suspend fun collect(collector: FlowCollector<BrowserRequest>) {
        upstream.collect(UiStateRequestCollector(collector))
    }
}
