/*
 * Scrolls the worker by minus its current position, so position 120 gives scrollBy(-120).
 */
package app.settings2

import app.flow2.BackoffPolicy
import density.scrollBy

class ScheduledRetry(
    private val worker: BackoffPolicy,
) {
    suspend fun run() {
        worker.scrollBy(-worker.position.get())
    }
}
