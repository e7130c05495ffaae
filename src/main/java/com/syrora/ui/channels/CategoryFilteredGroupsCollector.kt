/*
 * Wraps a downstream collector so that each emitted list of channel groups, unless dead channels
 * are shown, loses every group whose sources are all marked not working.
 */
package com.syrora.ui.channels

import com.syrora.data.db.model.ChannelGroupWithSources
import kotlinx.coroutines.flow.FlowCollector

internal class CategoryFilteredGroupsCollector(
    private val downstream: FlowCollector<List<ChannelGroupWithSources>>,
    private val state: ChannelListUiState
) : FlowCollector<List<ChannelGroupWithSources>> {
    override suspend fun emit(value: List<ChannelGroupWithSources>) {
        val filtered = if (!state.showDeadChannels) {
            // A group with no sources is also dropped, since any on an empty list is false.
            value.filter { group ->
                group.sources.any { it.isWorking != false } // Keep if working or isWorking not yet checked (null)
            }
        } else value
        downstream.emit(filtered)
    }
}
