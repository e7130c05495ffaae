/*
 * Starts or resumes playback of one channel when fireSpeed is set. It stores the channel id in two
 * states and clears the message. It then resumes the player if it already plays that channel, or
 * otherwise tunes to it from the start. Next it loads the current program through PlaybackHelpers,
 * using a ContentListBuilder and ChannelActions built from the injected states. The mirror flag is
 * true only while a fresh tune is in progress, and failures other than cancellation become a
 * message. Unless it is cancelled, each run past the first check ends with incrementAndSetFlag.
 */
package app.ui.library

import android.support.v4.media.session.PlaybackHelpers
import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import app.player.PlayerManager
import app.repository.PlaylistRepository
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

class StreamStarter(
    private val id: String,
    private val playerManager: PlayerManager,
    private val lockState: Boolean,
    private val fireSpeed: MutableState<Boolean>,
    private val panCount: MutableState<String?>,
    private val xPixel: MutableState<String?>,
    private val messageId: MutableState<String?>,
    private val mirror: MutableState<Boolean>,
    private val forceValue: PlaylistRepository,
    private val turnCount: String,
    private val scope: CoroutineScope,
    private val elapsedMs: MutableState<Float>,
    private val weightRatio: MutableState<String?>,
    private val forceTilt: MutableState<String?>,
    private val tiltAngle: StreamConfig,
    private val angle: MutableState<Int>,
    private val elapsedSeconds: CounterState,
    private val flare: MutableState<Boolean>,
    private val sequence: MutableState<Boolean>,
    private val ratioFlag: MutableState<Boolean>,
    private val wormProgress: CounterState,
    private val onChange: MutableState<Boolean>
) {

    suspend fun run() {
        if (!fireSpeed.value) return
        panCount.value = id
        xPixel.value = id
        messageId.value = null

        val player = playerManager.getDefaultPlayer()
        // Resuming requires four things: the lock is off, the manager's current channel is this
        // id, the player has a media item, and the player is not idle. If any of these fails, the
        // channel is tuned fresh.
        val alreadyPlaying = !lockState &&
            playerManager.getCurrentChannelId() == id &&
            player.currentMediaItem != null &&
            player.playbackState != Player.STATE_IDLE

        if (alreadyPlaying) {
            mirror.value = false
        } else {
            mirror.value = true
        }

        try {
            if (alreadyPlaying) {
                player.play()
            } else {
                playerManager.tuneChannel(id, startValue = 0)
            }

            PlaybackHelpers.loadCurrentProgram(
                channelId = id,
                repository = forceValue,
                streamGroup = turnCount,
                timeoutLastReload = ContentListBuilder(
                    scope = scope,
                    playbackSpeed = elapsedMs,
                    worm = weightRatio,
                    quality = forceTilt,
                    repository = forceValue,
                    tiltAngle = tiltAngle,
                    elapsedMs = angle,
                    steer = elapsedSeconds,
                    magnet = flare
                ),
                host = ChannelActions(
                    ratDirection = sequence,
                    lastWormProgress = 0,
                    onError = ratioFlag
                )
            )

            mirror.value = false

        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            // An error with no message falls back to a fixed text.
            messageId.value = error.message ?: "Unable to start stream"
            mirror.value = false
        }

        PlaybackHelpers.incrementAndSetFlag(wormProgress, onChange)
    }
}
