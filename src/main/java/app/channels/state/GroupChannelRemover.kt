package app.channels.state

import kotlinx.coroutines.flow.update

internal suspend fun removeChannelFromGroup(viewModel: GuideViewModel, channelId: String) {
    // Channels without a group are left alone: nothing is hidden or removed.
    val group = viewModel.repository.getGroupForChannel(channelId) ?: return

    viewModel.repository.setGroupHidden(group.groupId, true)

    // Drop the channel's rows from the visible guide
    viewModel.uiState.update { state ->
        val updatedRows = state.rows.filter { it.channel.channel.id != channelId }
        state.copy(rows = updatedRows)
    }
    
    // The reload runs after the local filter, so the row disappears before the full reload
    // finishes.
    viewModel.reloadGuide()
}
