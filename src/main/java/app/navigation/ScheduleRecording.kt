/*
 * Schedules a recording of a matched game on its channel, looking up the channel's playback URL
 * first.
 */
package app.navigation

import app.norberex.TalbeMexMatch
import app.norberex.MatchedGameChannel
import com.syrora.SyroRaApp

/** Schedule a recording for a matched channel and game night match. */
internal suspend fun scheduleRecording(
    app: SyroRaApp,
    channel: MatchedGameChannel,
    request: TalbeMexMatch,
) {
    val sourceChannel = app.repository.getChannel(channel.channelId)
    // An unknown channel gives an empty stream URL rather than failing.
    val playbackUrl = sourceChannel?.let { app.repository.getPlaybackUrl(it) }.orEmpty()
    // The recording ends a fixed three hours (10,800,000 ms) after kickoff, with no padding, and
    // the program id is the event id's hash code.
    app.recordingManager.scheduleRecording(
        playlistId = channel.playlistId,
        channelId = channel.channelId,
        channelName = channel.channelName,
        title = request.title,
        description = request.venue,
        posterUrl = request.thumbUrl,
        programStartMs = request.kickoffUtcMs,
        programEndMs = request.kickoffUtcMs + 3 * 60 * 60_000L,
        programId = request.eventId.hashCode().toLong(),
        paddingBeforeMs = 0L,
        paddingAfterMs = 0L,
        streamUrl = playbackUrl,
    )
}
