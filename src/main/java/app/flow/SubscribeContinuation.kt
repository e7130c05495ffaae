package app.flow

import kotlinx.coroutines.channels.ProducerScope

internal suspend fun SharedFlowProducer.subscribeContinuation(scope: ProducerScope<Any?>) {
    // Values are sent into the channel of the given producer scope.
    collectTo(scope)
}
