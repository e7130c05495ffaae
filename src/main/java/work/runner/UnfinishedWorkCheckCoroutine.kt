package work.runner

import app.work.Logger2
import kotlin.math.min
import kotlinx.coroutines.delay

/**
 * Logs the failed check for unfinished work, waits before the next attempt and asks for a retry.
 *
 * @param exception The [Throwable] that was thrown.
 * @param run The current run attempt.
 * @return always `true`, so the check is retried.
 */
@Suppress("WeakerAccess")
internal suspend fun UnfinishedWorkCheckCoroutine(
    exception: Throwable,
    run: Long
): Boolean {
    Logger2
        .get()
        .error(WorkerConstants.TAG, "Cannot check for unfinished work", exception)
    // Back-off grows with the attempt number, capped at MAX_BACKOFF
    val delay = min(run * 30000L, WorkerConstants.MAX_BACKOFF)
    // Example: run 2 waits 60,000 ms unless MAX_BACKOFF is lower; run 0 retries at once.
    delay(delay)
    // The caller keeps retrying, so only the delay limits how often this repeats.
    return true
}
