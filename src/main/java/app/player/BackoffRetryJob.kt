package app.player

import kotlinx.coroutines.delay

/**
 * Waits with a delay that doubles on every attempt, capped at 15 s, and
 * then runs [onFinished]. Once three attempts have been made, hands the
 * channel to [PlayerManager.retryChannel] instead.
 */
internal class BackoffRetryJob(
    private val manager: PlayerManager,
    private val index: Int,
    private val onFinished: () -> Unit
) {

    suspend fun run() {
        val session = manager.getSession(index)
        val retryAttempt = session.retryAttempt
        if (retryAttempt >= 3) {
            // Retry limit reached; retune the channel instead of waiting again.
            manager.retryChannel(index)
            return
        }

        // Attempts 0, 1 and 2 wait 500, 1,000 and 2,000 ms.
        val baseDelayMs = 500L shl retryAttempt
        val delayMs = baseDelayMs.coerceAtMost(15_000L)
        // The counter goes up before the wait, so a cancelled delay still uses up an attempt.
        session.retryAttempt++

        delay(delayMs)
        onFinished()
    }
}
