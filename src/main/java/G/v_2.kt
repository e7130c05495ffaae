package G

import C.t0_2

class v_2(val j: A5.j_2, val k: t0_2) : suspend (app.pointer.C_2) -> Unit {

    /**
     * Wraps the scope's view configuration in E1.c_2 and installs a u_2 handler with j and k
     * through a.a_2.v.
     */
    override suspend fun invoke(scope: app.pointer.C_2) {
        val viewConfiguration = y0.f_2.t(scope).w
        val config = E1.c_2(viewConfiguration)
        a.a_2.v(scope, u_2(j, config, k))
    }
}
