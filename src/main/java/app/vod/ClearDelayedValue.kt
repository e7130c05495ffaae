/*
 * Clears the state after 150 ms, unless another value replaced it meanwhile.
 */
package app.vod

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun clearDelayedValue(
    expected: Int,
    value: MutableState<Int?>,
) {
    delay(150)
    if (value.value == expected) {
        value.value = null
    }
}
