/*
 * Samples the player once a second while active, starting immediately, publishing position,
 * duration, playing state and the audio and caption track lists.
 */
package app.vod

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class PlaybackProgressPoller(
    val player: PlayerManager,
    val active: MutableState<Boolean>,
    val loading: MutableState<Boolean>,
    val position: LongSink,
    val duration: LongSink,
    val playing: MutableState<Boolean>,
    val audioTracks: MutableState<List<AudioTrackOption>>,
    val captionTracks: MutableState<List<CaptionTrackOption>>,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (active.value) {
            // Position is frozen while loading, keeping the last value instead of the player's
            // reading during a load.
            if (!loading.value) position.set(player.currentPosition())
            duration.set(player.duration())
            playing.value = player.player.isPlaying
            audioTracks.value = player.audioTracks()
            captionTracks.value = player.captionTracks()
            kotlinx.coroutines.delay(1_000)
        }
    }
}
