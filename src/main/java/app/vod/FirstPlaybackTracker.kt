/*
 * Polls the player once a second until tryAcquire reports true, then records a first_playback
 * analytics event once; if active turns false first, nothing is recorded.
 */
package app.vod

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class FirstPlaybackTracker(
    val player: PlayerManager,
    val repository: PlaylistRepository,
    val active: MutableState<Boolean>,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val every = RateLimiter()
        var alreadyRecorded = false

        while (active.value && !alreadyRecorded) {
            kotlinx.coroutines.delay(1_000)

            alreadyRecorded = every.tryAcquire(1_000, player.player.isPlaying)
        }
        if (alreadyRecorded) {
            // Skipped silently when analytics is null.
            repository.analytics?.record("first_playback", "first_playback")
        }
    }
}
