package app.player

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Lifecycle task that checks every 10 s and resets the per-session
 * `bufferEventsInInterval` counter once 10 s have passed since the last
 * reset. Runs in a loop while the parent scope is active.
 *
 * Holds no state of its own — every read/write targets the session of
 * its own player.
 */
internal class RetryCounterResetJob(
    private val scope: CoroutineScope,
    private val manager: PlayerManager,
    private val playerIndex: Int
) {

    suspend fun run() {
        if (!scope.isActive) return
        // The first check runs 10 s after start.
        delay(10_000)
        while (true) {
            val session = manager.getSession(playerIndex)
            val now = System.currentTimeMillis()
            // Uses wall-clock time, so if the clock moves back the gap is negative and no reset
            // happens until it catches up.
            if (now - session.lastBufferCheckTime >= 10_000L) {
                session.bufferEventsInInterval = 0
                session.lastBufferCheckTime = System.currentTimeMillis()
            }
            // The scope is checked after a reset and before the next wait.
            if (!scope.isActive) break
            delay(10_000)
        }
    }
}
