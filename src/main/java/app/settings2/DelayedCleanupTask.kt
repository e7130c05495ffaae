package app.settings2

import cache.CacheRef
import kotlinx.coroutines.delay

class DelayedCleanupTask(
    private val callback: CacheRef,
) {
    /**
     * Waits 16 ms before requesting; any failure thrown by request is swallowed.
     */
    suspend fun run() {
        delay(16)
        try { callback.request() } catch (e: Throwable) {}
    }
}
