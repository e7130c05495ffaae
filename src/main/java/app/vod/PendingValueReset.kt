/*
 * Clears a pending value and its message two seconds after start, only if the value was non-null
 * at start; the message is cleared whatever it holds.
 */
package app.vod

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class PendingValueReset(
    val pending: MutableState<String?>,
    val pendingMessage: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (pending.value != null) {
            kotlinx.coroutines.delay(2_000)
            pending.value = null
            pendingMessage.value = null
        }
    }
}
