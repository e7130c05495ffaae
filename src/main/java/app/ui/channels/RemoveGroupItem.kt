/*
 * Marks a group hidden in the repository and removes its rows from the shown list, moving the
 * selection to a neighbor if that group was selected.
 */
package app.ui.channels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

private suspend fun CoroutineScope.removeGroupItem(viewModel: ChannelListViewModel, groupId: Long) {
    viewModel.repository.setGroupHidden(groupId, true)
    val current = viewModel.channelsState.value
    val index = current.indexOfFirst { row -> row.group.groupId == groupId }
    // The neighbor is found before removal: the next row, else the previous one, else null.
    // Removing index 2 of 3 rows picks index 1.
    val replacement = if (index >= 0) {
        current.getOrNull(index + 1) ?: current.getOrNull(index - 1)
    } else {
        null
    }
    viewModel.channelsState.update { items ->
        items.filterNot { row -> row.group.groupId == groupId }
    }
    val selected = viewModel.selectedChannelState.value
    if (selected != null && selected.group.groupId == groupId) {
        viewModel.selectedChannelState.value = replacement
    }
}
