/*
 * Jumps the list to a section and focuses its first card. It scrolls instantly, waits a frame, and
 * then asks firstCardFocusRequester for a requester using the current UI state.
 */
package com.syrora.ui.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.scrollAndFocusFirstCard(
    listState: LazyListState,
    target: HomeSectionJump,
    state: State<HomeUiState>,
    focusRequesters: Map<String, FocusRequester>,
) {
    listState.scrollToItem(target.itemIndex)
    // Wait one frame so the scrolled-to items are laid out before requesting focus.
    withFrameNanos { }
    val requester = firstCardFocusRequester(state.value, target) { key ->
        focusRequesters[key] ?: FocusRequester()
    }
    if (requester != null) {
        // runCatching stops a failed focus request, such as one on an unattached requester, from
        // escaping.
        runCatching { requester.requestFocus() }
    }
}
