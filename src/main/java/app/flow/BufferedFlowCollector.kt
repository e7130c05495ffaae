/*
 * Wraps each emitted value with this collector's index, sends it into the shared channel, then
 * yields.
 */
package app.flow

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

class BufferedFlowCollector(
    val flow: Channel<IndexedValue<Any?>>,
    val index: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        flow.send(IndexedValue(index, value))
        yield()
    }
}
