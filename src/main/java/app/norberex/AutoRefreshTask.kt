/*
 * When the enabled flag is off, tunes the player to the schedule request's channel unless that
 * channel is already playing.
 */
package app.norberex

import androidx.compose.runtime.MutableState
import app.talbemex.ScheduleRequest
import app.player.PlayerManager

class AutoRefreshTask(
    private val request: ScheduleRequest?,
    private val playerManager: PlayerManager,
    private val enabledState: MutableState<Boolean>,
) {
    suspend fun run() {
        if (!enabledState.value) {
            // A null request or null channel ends the run without tuning.
            val channel = request?.channel ?: return
            if (PlayerManager.getCurrentChannelId(playerManager) != channel) {
                playerManager.tuneChannel(channel, 0)
            }
        }
    }
}
