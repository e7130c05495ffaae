/*
 * Runs a PIN check as a resumable coroutine body and then applies the result to UI state. label is
 * 0 on the first pass and 1 when resumed after the dispatched check, and both paths yield the same
 * outcome value. Once the outcome is known, isVerifying is cleared. A true result then drives the
 * keyboard controller, posts work to view and calls onVerified. A false result sets an error text
 * and empties the PIN input.
 */
package app.pin

import N.b0_2

import android.view.View
import android.view.inputmethod.InputMethodManager

import j5.K_2

import z0.J0_2
import app.textinput2.h0_2

// Checks the PIN off the main thread; a failed check counts as a wrong PIN.
class PinVerifyLambda(
    @JvmField val keyboardController: J0_2?,
    @JvmField val view: View,
    @JvmField val onVerified: X4.a_2,
    @JvmField val verifyPin: X4.c_2,
    @JvmField val pin: String,
    @JvmField val isVerifying: b0_2,
    @JvmField val inputMethodManager: InputMethodManager,
    @JvmField val onPinAccepted: X4.c_2,
    @JvmField val errorMessage: b0_2,
    @JvmField val pinInput: b0_2,
    completion: O4.d_2?
) : Q4.i_2(2, completion), X4.e_2 {

    @JvmField var label: Int = 0
    @JvmField var scope: Any? = null

    override fun f(value: Any?, completion: Any?): Any? {
        val scope = value as j5.z_2
        return (n(completion as O4.d_2, scope) as PinVerifyLambda).p(K4.A_2.a)
    }

    /**
     * Builds a fresh instance that carries every captured value, so each start has its own label
     * and scope.
     */
    override fun n(completion: O4.d_2, value: Any?): O4.d_2 {
        val lambda = PinVerifyLambda(
            keyboardController, view, onVerified, verifyPin, pin, isVerifying,
            inputMethodManager, onPinAccepted, errorMessage, pinInput, completion
        )
        lambda.scope = value
        return lambda
    }

    override fun p(result: Any?): Any? {
        val suspended = P4.a_2.COROUTINE_SUSPENDED
        var value = result
        val outcome: Any? = when (label) {
            0 -> {
                K4.a_2.e(value)
                try {
                    val dispatcher = K_2.a
                    val check = PinCheckLambda(verifyPin, pin, null)
                    // label is set before the call, so a resumption after suspension enters branch
                    // 1 and does not start the check again.
                    label = 1
                    value = j5.B_2.F(dispatcher, check, this)
                    if (value === suspended) {
                        return suspended
                    }
                    value as Boolean
                } catch (e: Throwable) {
                    // A thrown failure is turned into a value here rather than rethrown, so the
                    // steps after the when still run.
                    K4.a_2.b(e)
                }
            }
            1 -> try {
                K4.a_2.e(value)
                value as Boolean
            } catch (e: Throwable) {
                K4.a_2.b(e)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // An outcome of type K4.l_2 counts as false; any other outcome must be a Boolean or the
        // cast throws.
        val verified = (if (outcome is K4.l_2) false else outcome) as Boolean
        // Cleared before branching, so the busy flag resets on both success and failure.
        isVerifying.setValue(false)
        if (verified) {
            val controller = keyboardController
            if (controller != null) {
                (controller as h0_2).a()
            }
            // Kind 15 receives the input method manager; kind 16 below receives the accepted pin.
            // Both are queued on the view, so they run after onVerified has returned.
            view.post(N1.e_2(view, 15, inputMethodManager))
            onVerified.a()
            view.post(N1.e_2(onPinAccepted, 16, pin))
        } else {
            errorMessage.setValue("Incorrect PIN")
            pinInput.setValue("")
        }
        return K4.A_2.a
    }
}
