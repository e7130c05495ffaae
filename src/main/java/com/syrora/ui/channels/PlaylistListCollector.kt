/*
 * Reselects a playlist when the list changes and the current selection is no longer in it.
 */
package com.syrora.ui.channels

import com.syrora.data.db.entity.PlaylistEntity

import kotlinx.coroutines.flow.FlowCollector

internal class PlaylistListCollector(
    private val viewModel: ChannelListViewModel,
) : FlowCollector<List<PlaylistEntity>> {
    override suspend fun emit(list: List<PlaylistEntity>) {
        val currentSelectedBefore = viewModel._uiState.value.selectedPlaylistId
        // For example, with b selected, list [a, c] and last live playlist c, c is selected; with
        // last live z, a is selected. An empty list changes nothing.
        if (list.isNotEmpty() && list.none { it.playlistId == currentSelectedBefore }) {
            val lastLive = viewModel.preferences.lastLivePlaylistId
            val autoSelect = list.firstOrNull { it.playlistId == lastLive }
                ?.playlistId ?: list.first().playlistId
            viewModel.selectPlaylist(autoSelect)
        }
    }
}
