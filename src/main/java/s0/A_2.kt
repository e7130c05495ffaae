/*
 * A_2 is a continuation that forwards density and size conversions to the C_2 h. It also lets a
 * block suspend through a(), which parks a cancellable continuation in f and records the pass in
 * g. The timed runners f() and j() launch y_2 on h.u0(), and once the time elapses y_2 resumes f
 * with a j_2 failure. j() catches that failure and returns null. When A_2 itself is resumed, it
 * first removes itself from h.w under that object's lock and then passes the result on to d.
 */
package s0

import com.google.android.gms.internal.play_billing.J0_2
import j5.s0_2
import s.A0
import app.textinput2.P0_2

class A_2(
    @JvmField val h: C_2,
    @JvmField val d: j5.l_2
) : T0.b_2, O4.d_2 {

    /**
     * Holds the continuation from the latest a() call. Both the timeout in y_2 and a non-positive
     * time in f() resume it with a j_2 failure.
     */
    @JvmField var f: j5.l_2? = null
    @JvmField val e: C_2 = h
    @JvmField var g: i_2 = i_2.Main

    override fun g(): O4.i_2 = O4.j_2.d

    // Suspends until the stored continuation is resumed for the given pass.
    fun a(pass: i_2, continuation: Q4.a_2): Any? {
        val cancellable = j5.l_2(1, I5.l_2.p(continuation))
        cancellable.v()
        g = pass
        f = cancellable
        return cancellable.u()
    }

    override fun o(): Float = e.o()

    override fun b(): Float = e.b()

    override fun v(fontScale: Float): Long = e.v(fontScale)

    /**
     * y multiplies by e.b() and o0 divides by it, so they are inverses. With b() equal to 2, y(3f)
     * gives 6f and o0(6f) gives 3f.
     */
    override fun y(sp: Float): Float = e.b() * sp

    override fun F(sp: Long): Float = app.progress.F(sp)

    override fun J(sp: Float): Int = app.progress.J(sp)

    override fun V(pixels: Long): Long = app.progress.V(pixels)

    override fun Z(pixels: Long): Float = app.progress.Z(pixels)

    override fun g0(dp: Float): Long = e.g0(dp)

    override fun n0(dp: Int): Float = e.n0(dp)

    override fun o0(dp: Float): Float = dp / e.b()

    override fun w(dp: Long): Long = e.w(dp)

    override fun h(result: Any?) {
        // Removal happens under h.w's lock before d sees the result.
        synchronized(h.w) {
            h.w.o(this)
        }
        d.h(result)
    }

    // Half of the amount by which the minimum touch size exceeds the packed size of the owner.
    fun c(): Long {
        val owner = h
        val minimumSize = owner.V(y0.f_2.t(owner).w.g())
        val packedSize = owner.z
        // packedSize holds the width in its high 32 bits and the height in its low 32 bits. A
        // minimum width of 48 with a width of 40 gives 4. When the owner is already larger, the
        // value is clamped to 0.
        return J0_2.v(
            Math.max(0.0f, f0.f_2.d(minimumSize) - (packedSize shr 32).toInt()) / 2.0f,
            Math.max(0.0f, f0.f_2.b(minimumSize) - (packedSize and 0xffffffffL).toInt()) / 2.0f
        )
    }

    fun e(): P0_2 = y0.f_2.t(h).w

    // Runs block; a job started alongside fails the pending wait with j_2 once the time has passed.
    fun f(timeMillis: Long, block: X4.e_2, continuation: Q4.a_2): Any? {
        val frame: x_2
        // A set sign bit marks a frame that is being resumed. The bit is cleared and that frame is
        // reused; otherwise a new frame is created.
        if (continuation is x_2 && (continuation.j and Int.MIN_VALUE) != 0) {
            continuation.j -= Int.MIN_VALUE
            frame = continuation
        } else {
            frame = x_2(this, continuation)
        }
        var result = frame.h
        val suspended = P4.a_2.COROUTINE_SUSPENDED
        val job: s0_2
        when (frame.j) {
            0 -> {
                K4.a_2.e(result)
                // With a non-positive time, the pending continuation is failed at once, before the
                // block runs.
                if (timeMillis <= 0L) {
                    f?.h(K4.a_2.b(j_2(timeMillis)))
                }
                job = j5.B_2.w(h.u0(), null, null, y_2(timeMillis, this, null), 3)
                try {
                    frame.g = job
                    frame.j = 1
                    result = block.f(this, frame)
                    if (result === suspended) {
                        return suspended
                    }
                } catch (e: Throwable) {
                    // job.b(b_2.d) is applied to the timer job on every exit path, whether block
                    // returns or throws.
                    job.b(b_2.d)
                    throw e
                }
            }
            1 -> {
                job = frame.g
                try {
                    K4.a_2.e(result)
                } catch (e: Throwable) {
                    job.b(b_2.d)
                    throw e
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        job.b(b_2.d)
        return result
    }

    // Same as f, but yields null when the time runs out.
    fun j(timeMillis: Long, block: A0, continuation: Q4.a_2): Any? {
        val frame: z_2
        if (continuation is z_2 && (continuation.i and Int.MIN_VALUE) != 0) {
            continuation.i -= Int.MIN_VALUE
            frame = continuation
        } else {
            frame = z_2(this, continuation)
        }
        var result = frame.g
        val suspended = P4.a_2.COROUTINE_SUSPENDED
        // Only j_2 is caught, in either state, and that leads to null; any other exception
        // propagates.
        when (frame.i) {
            0 -> {
                K4.a_2.e(result)
                try {
                    frame.i = 1
                    result = f(timeMillis, block, frame)
                    if (result === suspended) {
                        return suspended
                    }
                    return result
                } catch (e: j_2) {
                    // Timed out.
                }
            }
            1 -> {
                try {
                    K4.a_2.e(result)
                    return result
                } catch (e: j_2) {
                    // Timed out.
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return null
    }
}
