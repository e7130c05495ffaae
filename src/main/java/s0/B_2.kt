/*
 * A resumable coroutine body that calls i.t.f with i and itself, then completes with K4.A_2.a. h
 * is set to 1 before that call, so a resumption after suspension only checks the result and does
 * not call again.
 */
package s0

class B_2(
    @JvmField val i: C_2,
    completion: O4.d_2?
) : Q4.i_2(2, completion), X4.e_2 {

    @JvmField var h: Int = 0

    override fun f(value: Any?, completion: Any?): Any? {
        val scope = value as j5.z_2
        return (n(completion as O4.d_2, scope) as B_2).p(K4.A_2.a)
    }

    override fun n(completion: O4.d_2, value: Any?): O4.d_2 {
        return B_2(i, completion)
    }

    override fun p(result: Any?): Any? {
        val suspended = P4.a_2.COROUTINE_SUSPENDED
        when (h) {
            0 -> {
                K4.a_2.e(result)
                val t = i.t
                h = 1
                if (t.f(i, this) === suspended) return suspended
            }
            1 -> {
                K4.a_2.e(result)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return K4.A_2.a
    }
}
