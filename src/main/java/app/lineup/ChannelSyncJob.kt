/*
 * When the state's options list is empty, this waits one frame and passes onEmpty to c_2.K, then
 * returns; otherwise it calls repository.j(0), waits one frame and passes onDone to c_2.K.
 */
package app.lineup

import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import q0.c_2
import w.x_2

class ChannelSyncJob(
    private val state: RegionalRow,
    private val repository: x_2,
    private val onDone: e0.p_2,
    private val onEmpty: e0.p_2,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        if (state.options.isEmpty()) {
            withFrameNanos { }
            c_2.K(onEmpty)
            return
        }

        repository.j(0)

        withFrameNanos { }
        c_2.K(onDone)
    }
}
