/*
 * After a thirty-second wait, stores the current epoch milliseconds in the state every thirty
 * seconds, forever.
 */
package app.home

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class ClockPoller(private val clockState: MutableState<Long>) { suspend fun run() { delay(30_000L); while (true) { clockState.value = System.currentTimeMillis(); delay(30_000L) } } }
