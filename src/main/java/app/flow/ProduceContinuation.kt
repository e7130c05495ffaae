/*
 * Collects the source's upstream and runs the transform for each value in a new job launched in
 * scope. Before each launch, the previous job is cancelled and joined, so at most one transform
 * job is active at a time.
 */
package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal suspend fun FlowCollector<Any?>.produceContinuation(
    scope: CoroutineScope,
    source: LatestTransformFlow,
) {
    val collector = this
    // Job running the transform for the previous upstream value
    var previousJob: Job? = null
    source.upstream.collect { value ->
        previousJob?.run {
            cancel()
            join()
        }
        previousJob = scope.launch {
            collector.dispatchContinuation(value, source)
        }
    }
}
