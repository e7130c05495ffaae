/*
 * Waits five seconds and, if the controls are still visible, hides them, marks playback as not
 * playing and calls incrementAndSetFlag; cancellation during the delay stops it before any state
 * is written.
 */
package app.ui.library

import android.support.v4.media.session.PlaybackHelpers
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class ResetStateDelay(
    private val onControlsVisible: MutableState<Boolean>,
    private val isPlaying: MutableState<Boolean>,
    private val lastInteractionTime: CounterState,
    private val resetTimerKey: MutableState<Boolean>
) {
    suspend fun run() {
        delay(5000)
        if (!PlaybackHelpers.isControlsVisible(onControlsVisible)) return

        onControlsVisible.value = false
        isPlaying.value = false
        PlaybackHelpers.incrementAndSetFlag(lastInteractionTime, resetTimerKey)
    }
}
