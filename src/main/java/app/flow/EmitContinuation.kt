/*
 * Passes one value straight to this collector's emit function.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.emitContinuation(value: Any?) {
    emit(value)
}
