package app.player

import kotlinx.coroutines.delay

internal class DelayedRetryJob(
    private val manager: PlayerManager,
    private val key: String,
    private val index: Int,
) {
    suspend fun run() {
        // Waits 750 ms; a failing tune goes to errorListener instead of throwing.
        delay(750L)
        runCatching { manager.tuneChannel(key, index) }
            .onFailure { manager.errorListener?.invoke() }
    }
}
