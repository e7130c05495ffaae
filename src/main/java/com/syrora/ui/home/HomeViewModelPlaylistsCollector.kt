/*
 * Keeps the selected playlist valid whenever the playlist list changes: the current choice if
 * still present, else the saved last choice, else the first playlist, else null.
 */
package com.syrora.ui.home

import com.syrora.data.db.entity.PlaylistEntity
import kotlinx.coroutines.flow.FlowCollector

private class HomeViewModelPlaylistsCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<List<PlaylistEntity>> {
    override suspend fun emit(playlists: List<PlaylistEntity>) {
        val playlistIds = playlists.map { it.playlistId }
        val selectedFromState = viewModel.selectedPlaylist.value
        val selectedFromPrefs = viewModel.preferences.lastSelectedPlaylistId
        // E.g. state "b" absent from [a, c] with prefs "a" gives "a"; an empty list gives null,
        // clearing the selection.
        val nextSelected = when {
            selectedFromState != null && selectedFromState in playlistIds -> selectedFromState
            selectedFromPrefs != null && selectedFromPrefs in playlistIds -> selectedFromPrefs
            else -> playlists.firstOrNull()?.playlistId
        }

        if (nextSelected != selectedFromState) {
            viewModel.selectedPlaylist.value = nextSelected
        }
    }
}
