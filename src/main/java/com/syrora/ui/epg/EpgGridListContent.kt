/*
 * Captures the state and callbacks needed to fill a lazy list with EPG rows. As a LazyListScope
 * receiver function, it forwards them together with the scope to epgGridListContent. Unlike the
 * restart holders, it takes no Composer, because LazyListScope content is not composable itself
 * and only declares items that Compose later composes.
 */
package com.syrora.ui.epg

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.focus.FocusRequester
import com.syrora.data.db.entity.ProgramEntity

// Builds the rows of the EPG grid list.
class EpgGridListContent(private val uiState: EpgGridUiState, private val isLoading: Boolean, private val scrollState: ScrollState, private val now: Long, private val selectedGroup: String, private val focusRequester: FocusRequester, private val onRequestPin: (channelId: String, playlistId: String, startTime: Long?, endTime: Long?) -> Unit, private val onPreviewChannel: (EpgRow) -> Unit, private val onChannelFocused: (EpgRow) -> Unit, private val onRetry: () -> Unit, private val onPlayCatchup: (channelId: String, startTime: Long, endTime: Long) -> Unit, private val onCancelSchedule: (internalId: Long) -> Unit, private val onRequestPinSchedule: (channelId: String, playlistId: String, channelName: String, program: ProgramEntity) -> Unit, private val onScheduleProgram: (channelId: String, playlistId: String, channelName: String, program: ProgramEntity) -> Unit) : Function1<LazyListScope, Unit> {
    /**
     * The scope goes last, after the fourteen captured values in constructor order.
     * onRequestPinSchedule and onScheduleProgram share one signature, so swapping them would still
     * compile.
     */
    override fun invoke(scope: LazyListScope): Unit = com.syrora.ui.epg.epgGridListContent(uiState, isLoading, scrollState, now, selectedGroup, focusRequester, onRequestPin, onPreviewChannel, onChannelFocused, onRetry, onPlayCatchup, onCancelSchedule, onRequestPinSchedule, onScheduleProgram, scope)
}
