package com.syrora.ui.player

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Hides the controls after five seconds if still shown, then shows the now-playing bar.
private suspend fun autoHideOverlays(
    isControlsVisible: MutableState<Boolean>,
    scrubbingTimeline: MutableState<Boolean>,
    nowPlayingOverlayVersion: MutableIntState,
    isNowPlayingVisible: MutableState<Boolean>
) {
    // If the coroutine is cancelled during this 5000 ms wait, no state changes.
    delay(5000)
    if (controlsVisibleOf(isControlsVisible)) {
        setControlsVisible(isControlsVisible, false)
        // Scrubbing ends together with the controls, so it cannot stay on while they are hidden.
        setScrubbingTimeline(scrubbingTimeline, false)
        showNowPlayingBar(nowPlayingOverlayVersion, isNowPlayingVisible)
    }
}
