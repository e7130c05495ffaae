/*
 * Passes the scope and j to m0_2 and runs the result through j5.B_2.i.
 */
package G

import C.m0_2
import C.t0_2

class T_2(val j: t0_2) : suspend (app.pointer.C_2) -> Unit {

    override suspend fun invoke(scope: app.pointer.C_2) {
        j5.B_2.i(m0_2(scope, j, null))
    }
}
