/*
 * Looks up a channel and its stream URL, then asks the recording manager to record it. The outcome
 * is reported through the message and status states or through a toast.
 */
package app.ui.library

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.recording2.PlaylistException
import app.recording2.RecordingManager
import app.repository.PlaylistRepository
import com.syrora.data.db.entity.ProgramEntity

internal suspend fun StartRecording(
    repository: PlaylistRepository,
    channelId: String,
    recordingService: RecordingManager,
    durationMinutes: Int?,
    context: Context,
    programState: MutableState<ProgramEntity?>,
    messageState: MutableState<String?>,
    statusState: MutableState<Int?>
) {
    // An unknown channel id returns silently, with no message or toast.
    val channel = repository.getChannelById(channelId) ?: return
    val streamUrl = repository.getStreamUrl(channel)
    try {
        // The selected program's title names the recording when there is one; otherwise the
        // channel name is used.
        recordingService.startRecording(channel.id, channel.name, channel.playlistId, streamUrl, programState.value?.title ?: channel.name, null, channel.logoUrl, null)
        // durationMinutes picks the reporting path: when given, it is stored in statusState beside
        // the message; when null, success shows nothing.
        if (durationMinutes != null) {
            messageState.value = "Recording started — uses a separate provider connection"
            statusState.value = durationMinutes
        }
    } catch (e: PlaylistException) {
        // Only PlaylistException is caught here, and its message falls back to a fixed text when
        // null.
        if (durationMinutes != null) {
            messageState.value = e.message ?: "Recording unavailable"
            statusState.value = durationMinutes
        } else {
            // With no duration, the error goes to a long toast instead of the states.
            Toast.makeText(context, e.message, Toast.LENGTH_LONG).show()
        }
    }
}
