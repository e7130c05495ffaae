/*
 * Turns key events into the browser's callbacks and returns whether the event was consumed. Two
 * keys run onLeft and onRight, but only while enabled. A third key runs onSelect whether or not
 * enabled is set. Two more keys drive a hold flag kept in the shared expanded state: a repeated
 * event sets it, and a later event with action code 1 clears it and fires onBack. A FALSE result
 * leaves the event for other handlers.
 */
package app.ui.channels;

import android.view.KeyEvent;
import com.google.android.gms.internal.play_billing.J0_2;

public final class BrowserKeyHandler implements X4.c_2 {
    public final boolean enabled;
    public final X4.a_2 onLeft;
    public final X4.a_2 onRight;
    public final X4.a_2 onSelect;
    public final X4.a_2 onBack;
    /**
     * Shared across events, not per event. A hold sets it through setValue. The next event with
     * action code 1 reads it through getValue and clears it.
     */
    public final N.b0_2 expanded;

    public BrowserKeyHandler(boolean enabled, X4.a_2 onLeft, X4.a_2 onRight, X4.a_2 onSelect, X4.a_2 onBack, N.b0_2 expanded) {
        this.enabled = enabled;
        this.onLeft = onLeft;
        this.onRight = onRight;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean boolValueOf;
        KeyEvent keyEvent = ((q0.b_2) obj).a;
        Y4.k_2.f("event", keyEvent);
        // The enabled gate covers only these two keys. The select key and hold keys below are
        // handled even when enabled is false.
        if (this.enabled && android.support.v4.media.session.b_2.I(q0.c_2.v(keyEvent), 2)) {
            long key = J0_2.g(keyEvent.getKeyCode());
            if (q0.a_2.a(key, q0.a_2.c)) {
                this.onLeft.a();
                return Boolean.TRUE;
            }
            if (q0.a_2.a(key, q0.a_2.d)) {
                this.onRight.a();
                return Boolean.TRUE;
            }
        }
        if (android.support.v4.media.session.b_2.I(q0.c_2.v(keyEvent), 2)) {
            if (q0.a_2.a(J0_2.g(keyEvent.getKeyCode()), q0.a_2.e)) {
                this.onSelect.a();
                boolValueOf = Boolean.TRUE;
                return boolValueOf;
            }
        }
        // Any key other than these two is returned unconsumed here.
        if (!q0.a_2.a(J0_2.g(keyEvent.getKeyCode()), q0.a_2.g)) {
            if (!q0.a_2.a(J0_2.g(keyEvent.getKeyCode()), q0.a_2.t)) {
                return Boolean.FALSE;
            }
        }
        // A held key marks a long press; releasing it afterwards fires the long-press action.
        int action = q0.c_2.v(keyEvent);
        if (android.support.v4.media.session.b_2.I(action, 2)) {
            // A first event with zero repeats falls through to FALSE. Only a repeated event sets
            // the flag, and only once, because later repeats find it already true and also fall
            // through.
            if (keyEvent.getRepeatCount() > 0) {
                if (!((Boolean) this.expanded.getValue()).booleanValue()) {
                    this.expanded.setValue(Boolean.TRUE);
                    boolValueOf = Boolean.TRUE;
                    return boolValueOf;
                }
            }
        } else {
            if (android.support.v4.media.session.b_2.I(action, 1)) {
                // Without an earlier hold the flag is false, so this event passes through and
                // onBack is not called.
                if (((Boolean) this.expanded.getValue()).booleanValue()) {
                    this.expanded.setValue(Boolean.FALSE);
                    this.onBack.a();
                    boolValueOf = Boolean.TRUE;
                    return boolValueOf;
                }
            }
        }
        boolValueOf = Boolean.FALSE;
        return boolValueOf;
    }
}
