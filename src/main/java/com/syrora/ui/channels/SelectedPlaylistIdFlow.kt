/*
 * A flow of selected playlist ids derived from a UI-state flow; each collection collects upstream
 * through a new mapping collector.
 */
package com.syrora.ui.channels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectedPlaylistIdFlow(
    private val upstream: Flow<ChannelListUiState>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(SelectedPlaylistIdCollector(collector))
    }
}
