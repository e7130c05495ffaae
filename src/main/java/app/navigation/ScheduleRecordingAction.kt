/*
 * Schedules a recording for an EPG search result, with no padding before or after, and reports the
 * outcome in a toast. The playable channel is looked up first to get its playback URL. The
 * recording manager returns a Result, and on failure its exception message is shown, or a generic
 * text when there is none.
 */
package app.navigation

import android.widget.Toast
import com.syrora.data.db.model.ProgramSearchResult
import com.syrora.MainActivity
import com.syrora.SyroRaApp

suspend fun scheduleRecordingAction(app: SyroRaApp, program: ProgramSearchResult, activity: MainActivity) {
        val playableChannel =
            app.repository.getChannel(program.playableChannelId)
        val sourceUrl =
            playableChannel?.let { app.repository.getPlaybackUrl(it) }
                ?: ""
        val result =
            app.recordingManager.scheduleRecording(
                playlistId = program.playlistId,
                channelId = program.playableChannelId,
                channelName = program.channelName,
                title = program.title,
                description = program.description,
                posterUrl = program.logoUrl,
                programStartMs = program.startTime,
                programEndMs = program.endTime,
                programId = program.programId,
                paddingBeforeMs = 0,
                paddingAfterMs = 0,
                streamUrl = sourceUrl,
            )

        Toast.makeText(
                activity,
                if (result.isSuccess) "Recording scheduled"
                else result.exceptionOrNull()?.message ?: "Could not schedule recording",
                Toast.LENGTH_SHORT,
            )
            .show()
    }
