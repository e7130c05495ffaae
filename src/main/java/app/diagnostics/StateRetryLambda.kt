package app.diagnostics

import z.c_2

/**
 * Makes a single call to a on the given collector with null.
 */
internal suspend fun retryHolderState(collector: c_2) {
    collector.a(null)
}
