/*
 * Reads one event from the scope and routes it to J0_2.z or J0_2.A, or to neither, depending on
 * J0_2.X, a mask on event.c and whether any change reports b().
 */
package G

import C.t0_2
import com.google.android.gms.internal.play_billing.J0_2

class u_2(val h: A5.j_2, val i: E1.c_2, val j: t0_2) : suspend (app.pointer.A_2) -> Unit {

    override suspend fun invoke(scope: app.pointer.A_2) {
        val event = J0_2.y(scope)
        // Changes are scanned only when J0_2.X holds and event.c shares a bit with 0x21.
        if (J0_2.X(event) && (event.c and 0x21) != 0) {
            val changes = event.a as List<*>
            val size = changes.size
            var index = 0
            while (true) {
                // no change consumed: hand the event on
                if (index >= size) {
                    J0_2.z(scope, h, i, event)
                    return
                }
                if ((changes[index] as s0.r_2).b()) {
                    // Once a change reports b(), J0_2.z is skipped. Because J0_2.X already held,
                    // the check below also fails and the event goes nowhere.
                    break
                }
                index++
            }
        }
        if (!J0_2.X(event)) {
            J0_2.A(scope, j, event)
        }
    }
}
