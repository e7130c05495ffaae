package app.norberex

import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester

/**
 * Waits for the next frame so the target is laid out, then moves focus to it.
 */
internal suspend fun focusAfterFrame(focusRequester: FocusRequester) {
    // Requesting focus before the target is attached can throw.
    withFrameNanos { }
    focusRequester.requestFocus()
}
