/*
 * Moves focus back from the source chip at sourceIndex, either to the previous live playlist's
 * requester or to the rail. It always returns true.
 */
package com.syrora.ui.channels

import androidx.compose.ui.focus.FocusRequester

import com.syrora.data.db.entity.PlaylistEntity
import com.syrora.ui.components.requestFocusSafely

internal class RequestSourceFocus(
    private val sourceIndex: Int,
    private val onMoveToRail: () -> Unit,
    private val sourceFocusRequesters: Map<String, FocusRequester>,
    private val livePlaylists: List<PlaylistEntity>,
) : () -> Boolean {
    override fun invoke(): Boolean {
        // Index 0, or -1 when the playlist was not found, calls onMoveToRail. Otherwise a missing
        // requester just leaves focus where it is.
        if (sourceIndex <= 0) {
            onMoveToRail()
        } else {
            sourceFocusRequesters[livePlaylists[sourceIndex - 1].playlistId]?.requestFocusSafely()
        }
        return true
    }
}
