package app.connection2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.delay

// Hides the keyboard once the form has settled and focuses the first field of a new library.
internal suspend fun runConnectionCleanup(
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    uiState: MutableState<AddPlaylistUiState>,
    focusRequester: FocusRequester,
) {
    // Skipped while stored values are still loading.
    if (uiState.value.isLoadingSource) return
    // The short wait lets the form settle before focus changes.
    delay(150)
    keyboardController?.hide()
    focusManager.clearFocus(true)
    if (uiState.value.editingPlaylistId == null) {
        // requestFocus throws if the requester is not attached yet.
        runCatching { focusRequester.requestFocus() }
    }
}
