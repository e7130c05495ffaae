package com.syrora.ui.player

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Hides the controls after five seconds if still shown, then shows the now-playing bar.
private suspend fun autoHideOverlays(
    isControlsVisible: MutableState<Boolean>,
    nowPlayingOverlayVersion: MutableIntState,
    isNowPlayingVisible: MutableState<Boolean>
) {
    // If the coroutine is cancelled during this 5000 ms wait, no state changes.
    delay(5000)
    // Checked after the wait. If the controls were already hidden, the bar is not shown.
    if (controlsVisibleOf(isControlsVisible)) {
        setControlsVisible(isControlsVisible, false)
        showNowPlayingBar(nowPlayingOverlayVersion, isNowPlayingVisible)
    }
}
