/*
 * Hides the player controls five seconds after this starts, but only if they were visible at that
 * moment; cancelling during the wait leaves them shown.
 */
package app.vod

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class ControlsAutoHider(
    val controlsVisible: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (controlsVisible.value) {
            kotlinx.coroutines.delay(5_000)
            controlsVisible.value = false
        }
    }
}
