package com.syrora.ui.channels

import com.syrora.data.db.entity.PlaylistEntity

/**
 * The playlist is fixed at construction; only its playlistId is passed on.
 */
class SelectPlaylistAction(
    val onSelectPlaylist: (String) -> Unit,
    val playlist: PlaylistEntity,
) : () -> Unit {
    override fun invoke() {
        onSelectPlaylist(playlist.playlistId)
    }
}
