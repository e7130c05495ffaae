/*
 * Once restoreResume is set, waits 650 ms, seeks the first player to the saved resume position and
 * mirrors it into position.
 */
package app.vod

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class PlaybackPositionRestorer(
    val player: PlayerManager,
    val restoreResume: MutableState<Boolean>,
    val resumePosition: LongSink,
    val playWhenReady: MutableState<Boolean>,
    val position: LongSink,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (restoreResume.value) {
            kotlinx.coroutines.delay(650)
            player.playerAt(0).seekTo(resumePosition.get())
            // Only ever turns playWhenReady on; clearing the flag afterwards keeps the restore
            // from repeating.
            if (playWhenReady.value) player.playerAt(0).playWhenReady = true
            restoreResume.value = false
            position.set(resumePosition.get())
        }
    }
}
