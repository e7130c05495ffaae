/*
 * Restores focus on the home screen once profiles have loaded and at least one exists, and does
 * nothing otherwise. It waits two frames and asks the requester stored under the last focused key;
 * if that fails, it scrolls the list to the top, waits one frame and focuses the home rail.
 */
package com.syrora.ui.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester

private object HomeScreenFocusEffect {

    suspend fun Apply(
        homeListState: LazyListState,
        state: State<HomeUiState>,
        lastFocusedKey: State<String?>,
        focusRequesters: Map<String, FocusRequester>,
        homeRailFocusRequester: FocusRequester,
    ) {
        val currentState = state.value
        val shouldRestore = currentState.profilesLoaded && currentState.profiles.isNotEmpty()
        if (!shouldRestore) {
            return
        }

        val restoredKey = lastFocusedKey.value
        if (restoredKey != null) {
            androidx.compose.runtime.withFrameNanos {}
            androidx.compose.runtime.withFrameNanos {}
            val requester = focusRequesters[restoredKey]
            // A missing requester fails through requireNotNull, so it takes the same fallback as a
            // requestFocus call that throws.
            val restored = runCatching { requireNotNull(requester).requestFocus() }.isSuccess
            if (restored) {
                return
            }
        }

        // Fall back to the top of the list and focus the home rail.
        homeListState.scrollToItem(0)
        androidx.compose.runtime.withFrameNanos {}
        runCatching { homeRailFocusRequester.requestFocus() }
    }
}
