/*
 * Reports the picked playlist's id to onSelectPlaylist, then hides the picker by setting
 * showPlaylistPicker to false, in that order.
 */
package com.syrora.ui.channels

import androidx.compose.runtime.MutableState
import com.syrora.data.db.entity.PlaylistEntity

private class PlaylistPickAction(
    private val onSelectPlaylist: (String) -> Unit,
    private val playlist: PlaylistEntity,
    private val showPlaylistPicker: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        onSelectPlaylist(this.playlist.playlistId)
        this.showPlaylistPicker.value = false
    }
}
