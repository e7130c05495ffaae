/*
 * Marks a channel group hidden in the repository, then drops every group with that id from the UI
 * state so the list updates.
 */
package app.search

import com.syrora.data.db.model.ChannelBrowserItem
import kotlinx.coroutines.flow.update

internal suspend fun BrowserViewModel.removeGroupItems(item: ChannelBrowserItem.Group) {
    val groupId = item.group.groupId
    repository.setGroupHidden(groupId, true)
    uiState.update { state ->
        state.copy(groups = state.groups.filter { it.group.groupId != item.group.groupId })
    }
}
