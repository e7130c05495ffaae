/*
 * After a thirty-second wait, replaces the state with a fresh Date every thirty seconds.
 */
package app.home

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class DatePoller(private val dateState: MutableState<java.util.Date>) { suspend fun run() { delay(30_000L); while (true) { dateState.value = java.util.Date(); delay(30_000L) } } }
