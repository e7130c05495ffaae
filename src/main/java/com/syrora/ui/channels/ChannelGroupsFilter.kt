package com.syrora.ui.channels

import com.syrora.data.db.model.ChannelGroupWithSources

// A non-blank search query narrows the groups by name, except in the "all" category.
internal suspend fun channelGroupsFilter(
    groups: List<ChannelGroupWithSources>,
    state: ChannelListUiState
): List<ChannelGroupWithSources> {
    // A blank or whitespace-only query counts as no query, so every group passes.
    val query = state.searchQuery.takeIf { it.isNotBlank() }
    return if (query != null && state.selectedCategoryId != CATEGORY_ALL) {
        groups.filter { it.displayName.contains(query, ignoreCase = true) }
    } else groups
}
