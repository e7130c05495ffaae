/*
 * Saves a group's favorite flag for the active profile, then mirrors the flag on the matching rows
 * in channelsState and on the selected row if it belongs to that group. This keeps the shown state
 * in step with the saved ids without a reload.
 */
package app.ui.channels

import app.cursor.CursorUtil
import com.syrora.data.prefs.AppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

private suspend fun CoroutineScope.updateGroupFlag(viewModel: ChannelListViewModel, groupId: Long, enabled: Boolean) {
    AppPreferences.setFavoriteIdForActiveProfile(viewModel.session, groupId, enabled)
    viewModel.channelsState.update { items ->
        items.map { row ->
            if (row.group.groupId == groupId) row.copy(
                group = row.group.copy(
                    isFavorite = enabled
                )
            ) else row
        }
    }
    val selected = viewModel.selectedChannelState.value
    if (selected != null && selected.group.groupId == groupId) {
        viewModel.selectedChannelState.value = viewModel.selectedChannelState.value?.let { row ->
            row.copy(group = row.group.copy(isFavorite = enabled))
        }
    }
    // Category -1 lists only favorites, so while it is shown the list is requested again and a row
    // just unfavorited drops out.
    if (viewModel.filterState.value.selectedCategoryId == -1L) {
        viewModel.handleChannelAction(CursorUtil.toChannelAction(viewModel.filterState.value))
    }
}
