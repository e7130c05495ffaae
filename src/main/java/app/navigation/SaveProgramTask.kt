package app.navigation

import com.syrora.SyroRaApp
import com.syrora.data.db.entity.ProgramEntity

public suspend fun SaveProgramTask(
    app: SyroRaApp,
    channelId: String,
    playlistId: String,
    channelName: String,
    program: ProgramEntity,
    startMs: Long,
    stopMs: Long,
) {
    // Program times are passed along with the scheduled start and stop, as padding around them.
    app.getRecordingManager().scheduleRecording(
        playlistId = playlistId,
        channelId = channelId,
        channelName = channelName,
        title = program.title,
        description = program.description,
        posterUrl = null,
        programStartMs = program.startTime,
        programEndMs = program.endTime,
        programId = program.internalId,
        paddingBeforeMs = program.startTime - startMs,
        paddingAfterMs = stopMs - program.endTime,
        // The stream that the alarm records; the schedule fails at its start without one.
        streamUrl = app.getRepository().getChannel(channelId)?.let { app.getRepository().getPlaybackUrl(it) } ?: "",
    )
}
