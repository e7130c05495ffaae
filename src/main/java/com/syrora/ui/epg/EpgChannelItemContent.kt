/*
 * Builds one guide row from the entry at the given index by combining channel facts from the
 * EpgRow with layout and recording state from the shared EpgGridUiState, then hands them to
 * EpgChannelRow. The preview, focus, catch-up and scheduling handlers come from pinPreviewAction,
 * channelFocusAction, catchupAction and scheduleAction. Each handler is memoized with remember, so
 * it is rebuilt only when a value it captures changes. The lock decision is computed once and
 * passed both to the row and to every handler that takes it.
 */
package com.syrora.ui.epg

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import com.syrora.data.db.entity.ProgramEntity

/** Content of one channel row in the guide list; the callbacks are remembered per row. */
@Composable
private fun LazyItemScope.EpgChannelItemContent(
    items: List<EpgRow>,
    isPinRequired: Boolean,
    scrollState: ScrollState,
    uiState: EpgGridUiState,
    now: Long,
    returningChannelId: String?,
    returnChannelFocusRequester: FocusRequester,
    onRequestPin: (id: String, name: String?, url: String?, isHls: Boolean) -> Unit,
    onPreviewChannel: (channelId: String) -> Unit,
    onChannelFocused: (channelId: String) -> Unit,
    onMoveToPreview: () -> Unit,
    onPlayCatchup: (channelId: String, startMs: Long, endMs: Long) -> Unit,
    onCancelSchedule: (programId: Long) -> Unit,
    onRequestPinSchedule: (channelId: String, channelName: String, programId: Long, programTitle: String) -> Unit,
    onScheduleProgram: (channelId: String, channelName: String, programId: Long, programTitle: String) -> Unit,
    index: Int
) {
    // index must be a valid position in items, because the lookup is not bounds-checked here.
    val row: EpgRow = items[index]
    // A row is locked only when it is flagged NSFW and a PIN is required, so if either is false
    // the row stays open.
    val isLocked: Boolean = row.isNsfw && isPinRequired
    val displayName: String = row.channel.displayName
    val logoUrl: String? = row.channel.channel.logoUrl
    val id: String = row.channel.channel.id
    val playlistId: String = row.channel.channel.playlistId
    val canBuildCatchup: Boolean = row.canBuildCatchup
    val catchupDays: Int = row.catchupDays
    val programs: List<ProgramEntity> = row.programs
    val dpPerMinute: Float = uiState.dpPerMinute
    val windowStart: Long = uiState.windowStart
    val scheduledProgramIds: Set<Long> = uiState.scheduledProgramIds
    val recordingChannelIds: Set<String> = uiState.recordingChannelIds
    // Only the row whose channel id equals returningChannelId gets returnChannelFocusRequester; a
    // null returningChannelId never matches, since the id is a non-null String.
    val focusRequester: FocusRequester? =
        if (row.channel.channel.id == returningChannelId) returnChannelFocusRequester else null
    // The remember keys list every value the closure captures; leaving one out would keep a stale
    // handler after that value changes.
    val onPreviewPlay: () -> Unit = remember(isLocked, onRequestPin, row, onPreviewChannel) {
        pinPreviewAction(isLocked, onRequestPin, row, onPreviewChannel)
    }
    val onFocusBecameActive: () -> Unit = remember(onChannelFocused, row) {
        channelFocusAction(onChannelFocused, row)
    }
    val onMoveRightToPreview: () -> Unit = onMoveToPreview
    // Because now is a key, this handler is rebuilt every time the caller passes a new now value.
    val onPlayCatchupFor = remember(row, now, isLocked, onRequestPin, onPlayCatchup) {
        catchupAction(row, now, isLocked, onRequestPin, onPlayCatchup)
    }
    // Keying on the whole uiState means that any change to the grid state rebuilds the scheduling
    // handler, not only changes to the fields it reads.
    val onScheduleProgramFor = remember(
        uiState,
        now,
        onCancelSchedule,
        isLocked,
        onRequestPinSchedule,
        row,
        onScheduleProgram
    ) {
        scheduleAction(
            uiState,
            now,
            onCancelSchedule,
            isLocked,
            onRequestPinSchedule,
            row,
            onScheduleProgram
        )
    }
    EpgChannelRow(
        displayName = displayName,
        logoUrl = logoUrl,
        channelId = id,
        playlistId = playlistId,
        canBuildCatchup = canBuildCatchup,
        catchupDays = catchupDays,
        programs = programs,
        scrollState = scrollState,
        dpPerMinute = dpPerMinute,
        windowStart = windowStart,
        now = now,
        isChannelLocked = isLocked,
        scheduledProgramIds = scheduledProgramIds,
        recordingChannelIds = recordingChannelIds,
        focusRequester = focusRequester,
        onPreviewPlay = onPreviewPlay,
        onFocusBecameActive = onFocusBecameActive,
        onMoveRightToPreview = onMoveRightToPreview,
        onPlayCatchup = onPlayCatchupFor,
        onScheduleProgram = onScheduleProgramFor
    )
}
