package com.syrora.ui.vod

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a stream of VodUiState to the VodQuery (playlistId, selectedTab, contentTab,
 * category, titleLimit, sort) each state describes.
 */
internal class VodQueryFlow(
    private val source: Flow<VodUiState>,
) : Flow<VodQuery> {
    /**
     * Each collect starts a fresh collection of source; nothing is shared between collectors.
     */
    override suspend fun collect(collector: FlowCollector<VodQuery>) {
        source.collect(VodQueryFlowCollector(collector))
    }
}
