/*
 * Focus-change handler that records the pane's focus in isFocused on every change, and calls
 * onPaneFocused only when focus is gained.
 */
package com.syrora.ui.channels

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class PaneFocusListener(
    val onPaneFocused: () -> Unit,
    val isFocused: MutableState<Boolean>,
) : (FocusState) -> Unit {
    override fun invoke(it: FocusState) {
        setPaneFocusState(isFocused, it.isFocused)
        if (it.isFocused) onPaneFocused()
    }
}
