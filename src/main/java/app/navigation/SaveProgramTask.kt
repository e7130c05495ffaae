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
    val channel = app.getRepository().getChannelById(channelId)
    // A missing channel gives an empty group and skips the group lookup.
    val group = if (channel == null) "" else app.getRepository().getGroupName(channel)

    // Program times are passed along with the separate scheduled start and stop.
    app.getRecordingManager().scheduleRecording(
        playlistId = playlistId,
        channelId = channelId,
        channelName = channelName,
        title = program.title,
        summary = program.description,
        iconUrl = null,
        programStartMs = program.startTime,
        programEndMs = program.endTime,
        programId = program.internalId,
        scheduledStartMs = startMs,
        scheduledEndMs = stopMs,
        group = group,
    )
}
