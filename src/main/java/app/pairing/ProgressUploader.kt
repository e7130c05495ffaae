package app.pairing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Sends one playback's progress samples to the server in order, off the player thread: the newest
 * sample waits while one is sent, older ones are dropped.
 */
class ProgressUploader(scope: CoroutineScope, val send: suspend (ProgressSample) -> Unit, val onError: (Exception) -> Unit) {
    val started = Channel<ProgressSample>(Channel.CONFLATED)
    private val job = scope.launch { collectProgress() }

    /** Sends what is still queued, then ends. */
    suspend fun stop() {
        started.close()
        job.join()
    }
}
