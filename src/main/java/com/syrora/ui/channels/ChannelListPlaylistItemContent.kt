/*
 * Renders one playlist filter chip for a lazy list index and lets clicks change the selected
 * playlist through the view model.
 */
package com.syrora.ui.channels

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import com.syrora.data.db.entity.PlaylistEntity

private class ChannelListPlaylistItemContent(
    private val items: List<PlaylistEntity>,
    private val viewModel: ChannelListViewModel,
    private val uiStateDelegate: State<ChannelListUiState>,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        val uiState by uiStateDelegate
        // The chip is selected only when this playlist's id equals the one in the current UI
        // state. Reading that state here makes the chip recompose when the selection changes.
        val isSelected = uiState.selectedPlaylistId == item.playlistId

        ModernFilterChip(
            selected = isSelected,
            onClick = { viewModel.selectPlaylist(item.playlistId) },
            label = item.displayName
        )
    }
}
