/*
 * Builds a flow from j through N.d_2.a0 and collects it with a kind-0 E_2 bound to k and the
 * scope.
 */
package G

import N.U0_2

class F_2(val j: U0_2, val k: p.b_2<f0.c_2, *>) : suspend (j5.z_2) -> Unit {

    override suspend fun invoke(scope: j5.z_2) {
        val targets = N.d_2.a0(A.d_2(9, j))
        targets.b(E_2(k, 0, scope))
    }
}
