/*
 * Calls the supplied save function with the timestamp as both time arguments and the flag true,
 * then writes a success message or the error text into status.
 */
package app.vod

import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException

private suspend fun saveStateToServer(
    surgeClient: suspend (Long, Long, Boolean) -> Unit,
    timestamp: Long,
    status: MutableState<String?>,
) {
    try {
        surgeClient(timestamp, timestamp, true)
        status.value = "Completed state saved to Surge Server."
    } catch (cancelled: CancellationException) {
        // Cancellation propagates instead of being turned into an error message.
        throw cancelled
    } catch (error: Exception) {
        status.value = android.support.v4.media.session.b_2.T(error)
    }
}
