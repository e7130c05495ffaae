/*
 * Draws one row of the playlist picker as a full-width button. Tapping the button tells the view
 * model which playlist was chosen and then closes the picker through shared state.
 */
package com.syrora.ui.channels

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import com.syrora.data.db.entity.PlaylistEntity

class PlaylistItemContent(private val items: List<PlaylistEntity>, private val viewModel: ChannelListViewModel, private val showPlaylistPicker: MutableState<Boolean>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be within items' bounds.
        val playlist = items[index]
        TextButton(
                onClick = {
                    viewModel.selectPlaylist(playlist.playlistId)
                    showPlaylistPicker.value = false
                },
                modifier = Modifier.fillMaxWidth(),
                content = { Text(text = playlist.displayName, modifier = Modifier.fillMaxWidth()) }
        )
    }
}
