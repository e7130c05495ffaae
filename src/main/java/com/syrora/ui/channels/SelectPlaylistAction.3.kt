package com.syrora.ui.channels

import com.syrora.data.db.entity.PlaylistEntity

/**
 * Click action that passes the playlist's id, not the entity, to onSelectPlaylist.
 */
internal class SelectPlaylistAction(
    private val onSelectPlaylist: (String) -> Unit,
    private val playlist: PlaylistEntity,
) : () -> Unit {
    override fun invoke() {
        onSelectPlaylist(playlist.playlistId)
    }
}
