/*
 * Wraps an upstream flow of channel groups so that each collect sends its lists through
 * CategoryFilteredGroupsCollector, which hides dead groups based on the given state.
 */
package com.syrora.ui.channels

import com.syrora.data.db.model.ChannelGroupWithSources
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CategoryFilteredGroupsFlow(
    private val upstream: Flow<List<ChannelGroupWithSources>>,
    private val state: ChannelListUiState
) : Flow<List<ChannelGroupWithSources>> {
    override suspend fun collect(collector: FlowCollector<List<ChannelGroupWithSources>>) {
        upstream.collect(CategoryFilteredGroupsCollector(collector, state))
    }
}
