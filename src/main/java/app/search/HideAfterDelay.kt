/*
 * When the controls are showing, waits one frame, moves focus to the given requester, then hides
 * the controls.
 */
package app.search

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import app.ui.requestFocusSafely

internal suspend fun HideAfterDelay(focusRequester: FocusRequester, controlsVisible: MutableState<Boolean>) {
    if (controlsVisible.value) {
        withFrameNanos { }
        requestFocusSafely(focusRequester)
        controlsVisible.value = false
    }
}
