package app.norberex

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester

/**
 * Jumps back to the top of the list and focuses the first target after the next frame.
 */
internal suspend fun scrollToTopAndFocus(listState: LazyListState, focusRequester: FocusRequester) {
    listState.scrollToItem(0)
    // Lets the first item compose at the top before focusing.
    withFrameNanos { }
    focusRequester.requestFocus()
}
