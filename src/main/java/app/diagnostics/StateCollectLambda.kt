/*
 * Calls a on the given collector with a null argument and does nothing else.
 */
package app.diagnostics

import z.c_2

internal suspend fun collectHolderState(collector: c_2) {
    collector.a(null)
}
