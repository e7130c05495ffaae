/*
 * Decides what selecting a program does for catch-up. Only a program that has already ended, on a
 * row that can build catch-up, and that starts inside the row's catch-up window, leads to
 * playback. When the grid is locked, it goes through a PIN request first; anything else is
 * ignored.
 */
package com.syrora.ui.epg

import com.syrora.data.db.entity.ProgramEntity

internal class EpgProgramCatchupAction(private val row: EpgRow, private val now: Long, private val isLocked: Boolean, private val onRequestPin: (channelId: String, playlistId: String, startTime: Long?, endTime: Long?) -> Unit, private val onPlayCatchup: (channelId: String, startTime: Long, endTime: Long) -> Unit) : (ProgramEntity) -> Unit {
    override fun invoke(program: ProgramEntity) {
        // A program ending exactly at now already counts as finished.
        if (row.canBuildCatchup && program.endTime <= now) {
            // Catch-up reaches back catchupDays from now; without a day count any start is allowed.
            val earliestStart = if (row.catchupDays > 0) now - row.catchupDays * 86400 * 1000L else 0L
            // Example: catchupDays 3 and now 1,000,000,000,000 give earliestStart 999,740,800,000,
            // so a program starting one millisecond earlier does nothing.
            if (program.startTime >= earliestStart) {
                if (isLocked) {
                    // Passes the program's start and end times, whereas the channel preview's PIN
                    // request sends nulls.
                    onRequestPin(row.channel.channel.id, row.channel.channel.playlistId, program.startTime, program.endTime)
                } else {
                    onPlayCatchup(row.channel.channel.id, program.startTime, program.endTime)
                }
            }
        }
    }
}
