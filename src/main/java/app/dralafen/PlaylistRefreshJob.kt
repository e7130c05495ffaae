/*
 * Invoking calls x_2.f(frontendTest, 0), then c_2.K(dbContainer), in that order.
 */
package app.dralafen

import e0.p_2
import q0.c_2
import w.x_2

internal class PlaylistRefreshJob(
    private val frontendTest: x_2,
    private val dbContainer: p_2,
) {
    suspend operator fun invoke() {
        x_2.f(frontendTest, 0)
        c_2.K(dbContainer)
    }
}
