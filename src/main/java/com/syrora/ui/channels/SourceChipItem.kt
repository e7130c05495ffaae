/*
 * Builds one source switcher chip for items[index] and wires up its selection and focus-navigation
 * actions. The chip's position is looked up in livePlaylists by playlistId, so it can differ from
 * index. That position feeds the backward and forward focus actions. Each action object is
 * remembered and keyed on its inputs, so it is rebuilt only when those inputs change.
 */
package com.syrora.ui.channels

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester

import com.syrora.data.db.entity.PlaylistEntity

/**
 * Individual source chip item for the source switcher lazy list.
 */
private class SourceChipItem(
    private val items: List<PlaylistEntity>,
    private val livePlaylists: List<PlaylistEntity>,
    private val selectedPlaylistId: String,
    private val onSelectPlaylist: (String) -> Unit,
    private val sourceFocusRequesters: Map<String, FocusRequester>,
    private val onMoveToRail: () -> Unit,
    private val onPaneFocused: () -> Unit,
    private val epgFocusRequester: FocusRequester,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val playlist = items[index]
        // Gives -1 when the playlist is absent from livePlaylists. Backward focus then goes to the
        // rail, and forward focus goes to the first live playlist, or to EPG when the list is
        // empty.
        val playlistIndex = livePlaylists.indexOfFirst { it.playlistId == playlist.playlistId }
        SourceSwitcherChip(
            playlist.displayName,
            playlist.playlistId == selectedPlaylistId,
            remember(onSelectPlaylist, playlist) {
                SelectPlaylistAction(onSelectPlaylist, playlist)
            },
            sourceFocusRequesters[playlist.playlistId],
            remember(playlistIndex, onMoveToRail, sourceFocusRequesters, livePlaylists) {
                RequestSourceFocus(
                    playlistIndex,
                    onMoveToRail,
                    sourceFocusRequesters,
                    livePlaylists,
                )
            },
            remember(playlistIndex, livePlaylists, sourceFocusRequesters) {
                RequestNextSourceFocus(
                    playlistIndex,
                    livePlaylists,
                    sourceFocusRequesters,
                    epgFocusRequester,
                )
            },
            remember(scope) {
                RequestEpgFocus(scope, epgFocusRequester)
            },
            remember { NoOpAction },
            onPaneFocused,
        )
    }
}
