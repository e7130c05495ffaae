/*
 * Hands a flow built from the holder's channel to the supplied action when settings are enabled,
 * and throws if that flow's completion callback never ran.
 */
package app.progress

import app.channels.CategoryDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class ProgressCollector(
    private val settings: ApiConfig,
    private val action: suspend (Flow<Any?>) -> Unit,
    private val holder: CategoryDao
) {
    suspend fun CoroutineScope.collect() {
        if (!settings.enabled) return
        var completed = false
        val channel = this@ProgressCollector.holder.channel as l5.f_2<*>
        val channelFlow = m5.d_2(channel, true)
        val flow = m5.m_2(channelFlow) { completed = true }
        action(flow)
        // The flag changes only through the callback given when the flow was built.
        if (!completed) throw IllegalStateException("You must collect the progress flow")
    }
}
