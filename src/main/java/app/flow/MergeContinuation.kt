/*
 * Emits into this collector every value of the flow that bufferedFlow produces in scope.
 */
package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<Any?>.mergeContinuation(
    scope: CoroutineScope,
    bufferedFlow: SharedFlowProducer,
) {
    emitAll(bufferedFlow.produce(scope))
}
