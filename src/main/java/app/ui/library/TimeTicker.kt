/*
 * Waits 30 seconds, then writes the wall-clock time into timeState every 30 seconds until the
 * coroutine is cancelled.
 */
package app.ui.library

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun TimeTicker(timeState: MutableState<Long?>) {
    delay(30_000L)
    while (true) { timeState.value = System.currentTimeMillis(); delay(30_000L) }
}
