package com.syrora.ui.channels

/**
 * Callback that hands the chosen playlist id to the view model unchanged.
 */
internal class SelectPlaylistAction(
    private val viewModel: ChannelListViewModel
) : (String) -> Unit {

    override fun invoke(playlistId: String) {
        viewModel.selectPlaylist(playlistId)
    }
}
