/*
 * Waits five seconds, then hides the controls, clears the loading flag and calls
 * incrementAndSetFlag on the counter and reset key, but only if the controls are still shown.
 */
package app.ui.library

import android.support.v4.media.session.PlaybackHelpers
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class HideOverlayDelay(
    private val onControlsVisible: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val lastInteractionTime: CounterState,
    private val resetTimerKey: MutableState<Boolean>
) {
    suspend fun run() {
        delay(5000)
        if (!PlaybackHelpers.isControlsVisible(onControlsVisible)) return

        onControlsVisible.value = false
        isLoading.value = false
        PlaybackHelpers.incrementAndSetFlag(lastInteractionTime, resetTimerKey)
    }
}
