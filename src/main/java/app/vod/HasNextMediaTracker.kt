/*
 * Every 250 ms while active, starting immediately, sets hasNext to whether the current entry is a
 * series and the player has a following media item.
 */
package app.vod

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class HasNextMediaTracker(
    val player: PlayerManager,
    val active: MutableState<Boolean>,
    val current: MutableState<VodQueueEntry>,
    val hasNext: MutableState<Boolean>,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (active.value) {
            hasNext.value = current.value.isSeries && player.player.hasNextMediaItem()
            kotlinx.coroutines.delay(250)
        }
    }
}
