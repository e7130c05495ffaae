/*
 * Holds one fixed set of arguments for the EPG grid content and replays them on demand. The
 * constructor captures twenty-six values. Each invoke hands all of them, followed by the Composer
 * and Int it receives, to restartEpgGridContentEarly. Implementing Function2<Composer, Int, Unit>
 * gives the class the (Composer, Int) -> Unit shape that Compose runtime recompose scopes accept.
 * Every field is a val, so repeated calls pass the same references.
 */
package com.syrora.ui.epg

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import com.syrora.data.db.entity.ProgramEntity

// Recomposes the EPG grid content with the captured arguments.
class EpgGridContentEarlyRestart(private val uiState: EpgGridUiState, private val scrollState: ScrollState, private val now: Long, private val isLocked: Boolean, private val onChannelClick: (channelId: String, playlistId: String) -> Unit, private val onProgramClick: (channelId: String, playlistId: String, startTime: Long) -> Unit, private val onRequestPin: (channelId: String, playlistId: String, startTime: Long?, endTime: Long?) -> Unit, private val onRequestPinSchedule: (channelId: String, playlistId: String, channelName: String, program: ProgramEntity) -> Unit, private val onScheduleProgram: (channelId: String, playlistId: String, channelName: String, program: ProgramEntity) -> Unit, private val onCancelSchedule: (internalId: Long) -> Unit, private val onRefresh: () -> Unit, private val onPreviewChannel: (EpgRow) -> Unit, private val onChannelFocused: (EpgRow) -> Unit, private val onFocusChange: (isContentFocused: Boolean) -> Unit, private val onLoadMore: (days: Int) -> Unit, private val onScrolled: (isScrolled: Boolean) -> Unit, private val onGroupSelected: (String) -> Unit, private val onBack: () -> Unit, private val selectedGroup: String, private val focusRequester: FocusRequester, private val listState: LazyListState, private val modifier: Modifier, private val columnWidth: Int, private val rowHeight: Int, private val visibleCount: Int, private val index: Int) : Function2<Composer, Int, Unit> {
    /**
     * Arguments are matched by position, so any change to the parameter list of
     * restartEpgGridContentEarly must be mirrored here in the same order. Several neighbours would
     * still compile if swapped: onRequestPinSchedule and onScheduleProgram share one signature,
     * and columnWidth, rowHeight, visibleCount and index are all Int. The composer and force
     * values go through untouched as the last two arguments.
     */
    override fun invoke(composer: Composer, force: Int): Unit = com.syrora.ui.epg.restartEpgGridContentEarly(uiState, scrollState, now, isLocked, onChannelClick, onProgramClick, onRequestPin, onRequestPinSchedule, onScheduleProgram, onCancelSchedule, onRefresh, onPreviewChannel, onChannelFocused, onFocusChange, onLoadMore, onScrolled, onGroupSelected, onBack, selectedGroup, focusRequester, listState, modifier, columnWidth, rowHeight, visibleCount, index, composer, force)
}
