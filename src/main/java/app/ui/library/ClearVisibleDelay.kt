/*
 * After five seconds, hides the controls if they are still visible and calls
 * PlaybackHelpers.incrementAndSetFlag on the counter and reset key; hidden controls or a cancelled
 * delay change nothing.
 */
package app.ui.library

import android.support.v4.media.session.PlaybackHelpers
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class ClearVisibleDelay(
    private val onControlsVisible: MutableState<Boolean>,
    private val lastInteractionTime: CounterState,
    private val resetTimerKey: MutableState<Boolean>
) {
    suspend fun run() {
        delay(5000)
        if (!PlaybackHelpers.isControlsVisible(onControlsVisible)) return

        onControlsVisible.value = false
        PlaybackHelpers.incrementAndSetFlag(lastInteractionTime, resetTimerKey)
    }
}
