/*
 * Returns true only when enabled and the event's converted key code matches KeyCodes.upKeys; the
 * action is not checked, so every event for an up key matches.
 */
package app.home;

import android.view.KeyEvent;

import app.functions.OneArgFunction;
import app.input.KeyCodes;
import app.input.KeyEventWrapper;
import Y4.Intrinsics;
import com.google.android.gms.internal.play_billing.J0_2;

public final class LeftKeyPredicate implements OneArgFunction {
    public final boolean enabled;

    public LeftKeyPredicate(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj) {
        KeyEvent keyEvent = ((KeyEventWrapper) obj).event;
        Intrinsics.checkNotNullParameter("event", keyEvent);
        return this.enabled && KeyCodes.matches(J0_2.g(keyEvent.getKeyCode()), KeyCodes.upKeys);
    }
}
