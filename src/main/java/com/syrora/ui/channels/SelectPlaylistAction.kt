package com.syrora.ui.channels

import com.syrora.data.db.entity.PlaylistEntity

/**
 * Callback that hands the chosen playlist id to the view model unchanged. Built with a fixed
 * playlist, it is a click action that passes the playlist's id, not the entity, to
 * onSelectPlaylist.
 */
internal class SelectPlaylistAction(
    private val onSelectPlaylist: (String) -> Unit,
    private val playlist: PlaylistEntity? = null,
) : (String) -> Unit, () -> Unit {

    constructor(viewModel: ChannelListViewModel) : this(viewModel::selectPlaylist)

    override fun invoke(playlistId: String) {
        onSelectPlaylist(playlistId)
    }

    override fun invoke() {
        onSelectPlaylist(playlist!!.playlistId)
    }
}
