/*
 * Splits the wait into two j5.B_2.j calls, first with i - 1 and then with 1. h records the step in
 * progress so that a resumption continues with the next call. After both calls, j.f is read at
 * that moment, so only the continuation stored most recently by A_2.a is failed, with a j_2
 * carrying i.
 */
package s0

// Waits the given time, then fails the pending wait of j with j_2.
class y_2(
    @JvmField val i: Long,
    @JvmField val j: A_2,
    completion: O4.d_2?
) : Q4.i_2(2, completion), X4.e_2 {

    @JvmField var h: Int = 0

    override fun f(value: Any?, completion: Any?): Any? {
        val scope = value as j5.z_2
        return (n(completion as O4.d_2, scope) as y_2).p(K4.A_2.a)
    }

    override fun n(completion: O4.d_2, value: Any?): O4.d_2 {
        return y_2(i, j, completion)
    }

    override fun p(result: Any?): Any? {
        val suspended = P4.a_2.COROUTINE_SUSPENDED
        val timeMillis = i
        when (h) {
            0 -> {
                K4.a_2.e(result)
                h = 1
                if (j5.B_2.j(timeMillis - 1L, this) === suspended) return suspended
                h = 2
                if (j5.B_2.j(1L, this) === suspended) return suspended
            }
            1 -> {
                K4.a_2.e(result)
                h = 2
                if (j5.B_2.j(1L, this) === suspended) return suspended
            }
            2 -> K4.a_2.e(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val pending = j.f
        // When no continuation is pending, nothing is resumed.
        pending?.h(K4.a_2.b(j_2(timeMillis)))
        return K4.A_2.a
    }
}
