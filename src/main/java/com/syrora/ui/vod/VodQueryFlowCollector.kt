/*
 * Adapts a VodUiState collector onto a VodQuery collector by passing six state fields positionally
 * to VodQuery; every state is forwarded, including ones that yield an equal query.
 */
package com.syrora.ui.vod

import kotlinx.coroutines.flow.FlowCollector

/** Emits the VodQuery built from each VodUiState it receives. */
internal class VodQueryFlowCollector(
    private val collector: FlowCollector<VodQuery>,
) : FlowCollector<VodUiState> {
    override suspend fun emit(value: VodUiState) {
        val query = VodQuery(
            value.selectedPlaylistId,
            value.selectedTab,
            value.contentTab,
            value.selectedCategory,
            value.titleLimit,
            value.sort
        )
        collector.emit(query)
    }
}
