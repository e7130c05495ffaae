/*
 * Toggles a recording schedule for a program that has not started yet. A scheduled program is
 * cancelled by its internalId. An unscheduled one is scheduled directly, or, when the grid is
 * locked, through a PIN request that carries the same channel and program data.
 */
package com.syrora.ui.epg

import com.syrora.data.db.entity.ProgramEntity

internal class EpgProgramScheduleAction(private val state: EpgGridUiState, private val now: Long, private val onCancelSchedule: (internalId: Long) -> Unit, private val isLocked: Boolean, private val onRequestPinSchedule: (channelId: String, playlistId: String, channelName: String, program: ProgramEntity) -> Unit, private val row: EpgRow, private val onScheduleProgram: (channelId: String, playlistId: String, channelName: String, program: ProgramEntity) -> Unit) : (ProgramEntity) -> Unit {
    override fun invoke(program: ProgramEntity) {
        val isScheduled = state.scheduledProgramIds.contains(program.internalId)
        // Programs starting at or before now are ignored even if scheduled, so they cannot be
        // cancelled through this action.
        if (program.startTime > now) {
            if (isScheduled) {
                // Cancelling asks for no PIN, even when locked.
                onCancelSchedule(program.internalId)
            } else if (isLocked) {
                onRequestPinSchedule(row.channel.channel.id, row.channel.channel.playlistId, row.channel.displayName, program)
            } else {
                onScheduleProgram(row.channel.channel.id, row.channel.channel.playlistId, row.channel.displayName, program)
            }
        }
    }
}
