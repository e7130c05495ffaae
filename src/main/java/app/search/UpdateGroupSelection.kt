package app.search

import com.syrora.data.db.model.ChannelBrowserItem
import kotlinx.coroutines.flow.update

/**
 * Matches by groupId, so every result row sharing the group is updated or removed, not just the
 * row passed in.
 */
suspend fun SearchViewModel.updateGroupSelection(group: ChannelBrowserItem, hidden: Boolean) {
    val groupId = group.group.groupId
    // Saved before the local state change, even if the group is dropped from the results.
    repository.setGroupHidden(groupId, hidden)

    _uiState.update { state ->
        state.copy(
            liveChannels = when {
                hidden && !state.includeHidden -> {
                    // Without hidden groups in view the group leaves the results;
                    // otherwise only its flag is updated in place.
                    state.liveChannels.filterNot { it.group.groupId == groupId }
                }
                else -> state.liveChannels.map { item ->
                    if (item.group.groupId == groupId) {
                        item.copy(group = item.group.copy(isHidden = hidden))
                    } else {
                        item
                    }
                }
            }
        )
    }
}
