/*
 * Loads browser items for at most twelve approved live groups, in the set's iteration order.
 */
package com.syrora.ui.home

import com.syrora.data.db.model.ChannelBrowserItem

internal suspend fun HomeViewModel.approvedChannelsDeferred(
    approvedLiveGroupIds: Set<Long>,
): List<ChannelBrowserItem> {
    val ids = approvedLiveGroupIds.take(12)
    val byId = repository.getBrowserItems(ids).associateBy { it.group.groupId }
    // Ids with no matching browser item are dropped, not filled.
    return ids.mapNotNull { byId[it] }
}
