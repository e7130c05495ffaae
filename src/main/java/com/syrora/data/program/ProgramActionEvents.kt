/*
 * Holds one process-wide buffered channel of program action requests, exposed as a flow in which
 * each request reaches only one collector.
 */
package com.syrora.data.program

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

object ProgramActionEvents {
    private val channel = Channel<ProgramActionRequest>(Channel.BUFFERED)
    val events: Flow<ProgramActionRequest> = channel.receiveAsFlow()

    @Volatile
    var appIsVisible: Boolean = false

    fun send(request: ProgramActionRequest) {
        // This never suspends; if the buffer is full, trySend fails, the result is ignored, and
        // the request is not queued.
        channel.trySend(request)
    }
}
