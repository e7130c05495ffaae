package app.player

import kotlinx.coroutines.delay

internal class DelayedRetryJob(
    private val manager: PlayerManager,
    private val key: String,
    private val index: Int,
) {
    suspend fun run() {
        // Waits 750 ms; a failing tune goes to errorListener instead of throwing. The tune clears
        // the retune flag, so it is set again: a retune that fails too is reported, not retuned.
        delay(750L)
        runCatching { manager.tuneChannel(key, index) }
            .onSuccess { manager.getSession(index).sameChannelRetuneAttempted = true }
            .onFailure { manager.errorListener?.invoke() }
    }
}
