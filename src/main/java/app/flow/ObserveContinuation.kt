/*
 * Collects this operator's upstream into the given collector.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowOperator.observeContinuation(collector: FlowCollector<Any?>) {
    collectUpstream(collector)
}
