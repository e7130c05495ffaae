/*
 * Applies the source's transform to one value, emitting into this collector.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.dispatchContinuation(
    value: Any?,
    source: LatestTransformFlow,
) {
    source.transform.invoke(this, value)
}
