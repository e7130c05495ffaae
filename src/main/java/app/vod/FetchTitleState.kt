/*
 * Resolves a title's stream launch state on the IO dispatcher and stores it in the slot, writing
 * null if resolution fails.
 */
package app.vod

import androidx.compose.runtime.MutableState
import com.syrora.SyroRaApp
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun fetchTitleState(
    slot: MutableState<VodTitleLaunchState?>,
    app: SyroRaApp,
    id: String,
    category: String,
) {
    try {
        slot.value = withContext(Dispatchers.IO) {
            PlaybackUtils.resolveStreamUrl(app, id, category)
        }
    } catch (cancelled: CancellationException) {
        throw cancelled
    } catch (error: Exception) {
        slot.value = null
    }
}
