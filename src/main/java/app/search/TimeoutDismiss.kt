/*
 * When the controls are visible, waits 60 ms, moves focus to the requester, then shows the
 * software keyboard if a controller was passed.
 */
package app.search

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.ui.requestFocusSafely
import kotlinx.coroutines.delay

internal suspend fun TimeoutDismiss(
    focusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
    controlsVisible: MutableState<Boolean>
) {
    if (!controlsVisible.value) {
        return
    }
    delay(60)
    requestFocusSafely(focusRequester)
    keyboardController?.show()
}
