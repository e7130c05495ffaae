/*
 * Waits one second, then retunes player 0 to its session's current channel, if any.
 */
package app.player

import kotlinx.coroutines.delay

internal class DelayedProbeJob(private val manager: PlayerManager) {
    suspend fun run() {
        delay(1_000L)
        manager.getSession(0).currentChannelId?.let { manager.tuneChannel(it, 0) }
    }
}
