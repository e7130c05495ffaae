package app.diagnostics

import z.c_2

/**
 * Calls a on the given collector, passing null as its only argument.
 */
internal suspend fun emitHolderState(collector: c_2) {
    collector.a(null)
}
