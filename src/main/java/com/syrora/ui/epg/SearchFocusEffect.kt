package com.syrora.ui.epg

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import com.syrora.ui.components.requestFocusSafely
import kotlinx.coroutines.delay

/** Requests focus on [searchFocusRequester] after a short delay, but only when the search is active. */
internal suspend fun requestSearchFocus(
    searchFocusRequester: FocusRequester,
    isSearchActive: MutableState<Boolean>,
) {
    // When the search is inactive, nothing happens; the flag is read only before the 50 ms delay.
    if (isSearchActive.value) {
        delay(50L)
        searchFocusRequester.requestFocusSafely()
    }
}
