/*
 * After 32 ms, calls reveal(null), then request; separate try blocks let request run even if
 * reveal throws.
 */
package app.settings2

import cache.CacheRef
import kotlinx.coroutines.delay
import scroll.ScrollStateHolder

class GuardedCleanupTask(
    private val runner: ScrollStateHolder,
    private val callback: CacheRef,
) {
    suspend fun run() {
        delay(32)
        try { runner.reveal(null) } catch (e: Throwable) {}
        try { callback.request() } catch (e: Throwable) {}
    }
}
