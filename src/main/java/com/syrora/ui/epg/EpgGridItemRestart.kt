/*
 * Captures the twenty-three arguments of one EPG grid item. When invoked as a (Composer, Int) ->
 * Unit, it forwards them, followed by the Composer and Int, to restartEpgGridItem. All fields are
 * vals, so repeated calls reuse the same references.
 */
package com.syrora.ui.epg

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusRequester
import com.syrora.data.db.entity.ProgramEntity

// Recomposes an EPG grid item with the captured arguments.
class EpgGridItemRestart(private val title: String, private val subtitle: String, private val channelId: String, private val playlistId: String, private val isLocked: Boolean, private val index: Int, private val rows: List<*>, private val scrollState: ScrollState, private val offset: Float, private val now: Long, private val startTime: Long, private val isVisible: Boolean, private val scheduledIds: Set<*>, private val expandedIds: Set<*>, private val focusRequester: FocusRequester, private val onClick: () -> Unit, private val onLongClick: () -> Unit, private val onDismiss: () -> Unit, private val onSelect: (ProgramEntity) -> Unit, private val onFocus: (ProgramEntity) -> Unit, private val columnWidth: Int, private val rowHeight: Int, private val columnCount: Int) : Function2<Composer, Int, Unit> {
    /**
     * Forwarding is positional, and many neighbours share types. title, subtitle, channelId and
     * playlistId are Strings, now and startTime are Longs, onSelect and onFocus both take
     * ProgramEntity, and columnWidth, rowHeight and columnCount are Ints. Reordering either list
     * therefore compiles but mixes values.
     */
    override fun invoke(composer: Composer, force: Int): Unit = com.syrora.ui.epg.restartEpgGridItem(title, subtitle, channelId, playlistId, isLocked, index, rows, scrollState, offset, now, startTime, isVisible, scheduledIds, expandedIds, focusRequester, onClick, onLongClick, onDismiss, onSelect, onFocus, columnWidth, rowHeight, columnCount, composer, force)
}
