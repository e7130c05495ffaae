/*
 * Collecting this flow collects the source state flow through ChannelListViewModelMappedCollector,
 * giving one playlist, NSFW and dead-channel triple per state.
 */
package com.syrora.ui.channels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChannelListViewModelMappedFlow(
    private val source: Flow<ChannelListUiState>,
) : Flow<Triple<String?, Boolean, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Triple<String?, Boolean, Boolean>>) {
        source.collect(ChannelListViewModelMappedCollector(collector))
    }
}
