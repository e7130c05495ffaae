/*
 * Runs only while both the playing and syncing flags are true. After waiting five seconds it
 * clears the syncing flag. If the pending flag was set, it clears that too and stores the player's
 * current duration in the long state. Finally it sets the flag state to true.
 */
package app.vod

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import app.player.PlayerManager
import kotlinx.coroutines.delay

class ProgressFlagResetJob(
    private val clock: PlayerManager,
    private val playingFlow: MutableState<Boolean>,
    private val syncingFlow: MutableState<Boolean>,
    private val pendingFlow: MutableState<Boolean>,
    private val resetter: MutableLongState,
    private val flagState: MutableState<Boolean>
) {
    suspend fun run() {
        // Returns at once and leaves every state untouched if either flag is false.
        if (!playingFlow.value || !syncingFlow.value) return

        delay(5000L)
        syncingFlow.value = false

        if (pendingFlow.value) {
            pendingFlow.value = false
            val duration = clock.getDuration()
            resetter.longValue = duration
        }
        flagState.value = true
    }
}
