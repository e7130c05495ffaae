/*
 * Requests focus on the given requester after a 16 ms delay, swallowing any throwable.
 */
package app.settings2

import androidx.compose.ui.focus.FocusRequester as CacheRef
import kotlinx.coroutines.delay

class DelayedInvoke(
    private val callback: CacheRef,
) {
    suspend fun run() {
        delay(16)
        try { callback.requestFocus() } catch (e: Throwable) {}
    }
}
