/*
 * After the next frame, focus moves to secondary when keepLast is set and the group isn't -4, and
 * to primary in every other case.
 */
package app.ui.channels

import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.deferredCleanup(
    tag: String,
    keepLast: Boolean,
    groupId: Long?,
    primary: FocusRequester,
    secondary: FocusRequester
) {
    // Wait for the next frame before requesting focus
    withFrameNanos { }
    if (keepLast && groupId != -4L) {
        // Anything requestFocus throws is swallowed, so focus stays where it was.
        try {
            secondary.requestFocus()
        } catch (e: Throwable) {
        }
    } else {
        try {
            primary.requestFocus()
        } catch (e: Throwable) {
        }
    }
}
