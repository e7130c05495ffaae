/*
 * Lays out the playlists as a horizontal lazy row inside an item of an outer lazy list. Each
 * playlist gets one PlaylistItemContent, which receives the selected id, the focus key, the shared
 * FocusRequester and the callbacks unchanged.
 */
package com.syrora.ui.vod

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import com.syrora.data.db.entity.PlaylistEntity

private class PlaylistRowContent(
    private val playlists: List<PlaylistEntity>,
    private val selectedPlaylistId: String?,
    private val onSelectPlaylist: (String) -> Unit,
    private val focusedSidebarKey: String,
    private val focusRequester: FocusRequester,
    private val onFocus: (String) -> Unit
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Fills the full width, leaves a 10dp gap below the row and puts 6dp between playlists.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            for (playlist in playlists) {
                // Keying by playlistId lets each item keep its state when the list is reordered.
                // Compose requires these keys to be unique within the row, so duplicate ids fail.
                item(key = playlist.playlistId) {
                    PlaylistItemContent(
                        playlist = playlist,
                        selectedPlaylistId = selectedPlaylistId,
                        onSelectPlaylist = onSelectPlaylist,
                        focusedSidebarKey = focusedSidebarKey,
                        focusRequester = focusRequester,
                        onFocus = onFocus
                    )
                }
            }
        }
    }
}
