/*
 * Tunes the player to a stream, builds program and channel actions bound to it, and hands them to
 * b_2.x with the playlist. Both after success and on failure, it checks that streamState still
 * equals streamId, so the state of a newer stream is not touched.
 */
package app.ui.library

import N.f0_2
import android.support.v4.media.session.b_2
import androidx.compose.runtime.MutableState
import app.player.PlayerManager
import com.syrora.data.prefs.AppPreferences
import app.repository.PlaylistRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

internal suspend fun StartStream(
    playbackController: PlayerManager, streamId: String, repository: PlaylistRepository, playlistId: String,
    streamState: MutableState<String?>, scope: CoroutineScope, lastStreamState: MutableState<String?>,
    bufferState: MutableState<Boolean>, lockState: MutableState<Boolean>,
    profileSource: AppPreferences, errorMessageState: MutableState<String?>,
    trackList: f0_2, selectedTrackState: MutableState<String?>,
    audioState: MutableState<String?>, subtitleState: MutableState<String?>,
    playingState: MutableState<Boolean>, infoState: MutableState<String?>
) {
    try {
        // tuneChannel runs before the actions are built; if it throws, control goes straight to
        // the catch.
        playbackController.tuneChannel(streamId, 0)
        val setupProgram = StreamProgramAction(streamId, streamState, scope, lastStreamState, bufferState, lockState, repository, profileSource, errorMessageState, trackList, selectedTrackState)
        val setupChannel = StreamChannelAction(streamId, streamState, audioState, subtitleState)
        b_2.x(streamId, repository, playlistId, setupProgram, setupChannel)
        // b_2.g receives playingState only if this stream is still the selected one once b_2.x
        // returns.
        if (streamState.value == streamId) b_2.g(playingState, false)
    } catch (t: Throwable) {
        // Cancellation ends the attempt silently
        if (t is CancellationException) return
        // A failure from a stream that has since been replaced is ignored, so the newer stream's
        // info message stays intact.
        if (streamState.value != streamId) return
        // An exception without a message falls back to a fixed text.
        infoState.value = t.message ?: "Unable to start stream"
        b_2.g(playingState, false)
    }
}
