/*
 * Moves focus forward from the source chip at sourceIndex, either to the next live playlist's
 * requester or to the EPG requester. It always returns true, so the caller sees the event as
 * handled.
 */
package com.syrora.ui.channels

import androidx.compose.ui.focus.FocusRequester

import com.syrora.data.db.entity.PlaylistEntity
import com.syrora.ui.components.requestFocusSafely

internal class RequestNextSourceFocus(
    private val sourceIndex: Int,
    private val livePlaylists: List<PlaylistEntity>,
    private val sourceFocusRequesters: Map<String, FocusRequester>,
    private val epgFocusRequester: FocusRequester,
) : () -> Boolean {
    override fun invoke(): Boolean {
        // With three playlists, indexes 0 and 1 move on to the next chip, while index 2 goes to
        // EPG. A missing requester does nothing.
        if (sourceIndex < livePlaylists.lastIndex) {
            sourceFocusRequesters[livePlaylists[sourceIndex + 1].playlistId]?.requestFocusSafely()
        } else {
            epgFocusRequester.requestFocusSafely()
        }
        return true
    }
}
