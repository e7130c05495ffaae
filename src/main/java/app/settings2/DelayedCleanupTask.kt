/*
 * Waits 16 ms, then requests focus, ignoring any throwable the request raises.
 */
package app.settings2

import androidx.compose.ui.focus.FocusRequester as CacheRef
import kotlinx.coroutines.delay

class DelayedCleanupTask(
    private val callback: CacheRef,
) {
    suspend fun run() {
        delay(16)
        try { callback.requestFocus() } catch (e: Throwable) {}
    }
}
