/*
 * Calls reveal on the scroll state holder with null, without any delay.
 */
package app.settings2

import scroll.ScrollStateHolder

class InvokeTask(
    private val runner: ScrollStateHolder,
) {
    suspend fun run() {
        runner.reveal(null)
    }
}
