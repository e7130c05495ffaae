/*
 * Restores focus to a game once per handled flag. It returns early while the game list is still
 * loading, then waits a frame. It then either scrolls the game at index into view and focuses it,
 * or focuses the fallback target. Both paths clear restoreFocus.
 */
package app.norberex

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester

/**
 * Puts focus back on the game at [index], scrolling it into view first, or on the fallback target.
 */
internal suspend fun restoreGameFocus(
    screenState: TalbeMexScreenState,
    events: List<TalbeMexMatch>,
    listState: LazyListState,
    index: Int,
    itemFocusRequester: FocusRequester,
    fallbackFocusRequester: FocusRequester,
    handled: MutableState<Boolean>,
    uiState: State<TalbeMexUiState>,
) {
    // At most one pass runs; every call after handled is set returns at once.
    if (handled.value) return
    // Wait until the games have loaded
    if (screenState.restoreFocus.value && events.isEmpty() && uiState.value.isLoading) return
    // Set before the first suspension, so a second call made during the frame wait returns early.
    handled.value = true
    withFrameNanos { }
    if (screenState.restoreFocus.value && events.isNotEmpty() && uiState.value.enabled) {
        val visible = listState.layoutInfo.visibleItemsInfo
        // Scrolls only when the game's key is not among the visible items; the list position is
        // index + 1, so game 3 goes to item 4.
        if (visible.none { it.key == events[index].eventId }) {
            listState.scrollToItem(index + 1)
        }
        withFrameNanos { }
        itemFocusRequester.requestFocus()
        screenState.restoreFocus.value = false
        return
    }
    fallbackFocusRequester.requestFocus()
    screenState.restoreFocus.value = false
}
