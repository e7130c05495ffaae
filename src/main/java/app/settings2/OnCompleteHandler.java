/*
 * Fires an optional completion callback when b() on the incoming e0.s_2 returns true. Both mode
 * branches are identical, so mode changes nothing. A null $onComplete turns the call into a no-op.
 * The stored J0_2 is cast to z0.h0_2 before a() runs, so any other implementation fails with
 * ClassCastException.
 */
package app.settings2;

import kotlin.Unit;
import app.textinput2.J0_2;

public final class OnCompleteHandler implements X4.c_2 {
    public final int mode;
    public final J0_2 $onComplete;

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        e0.s_2 focusState = (e0.s_2) obj;
        switch (i) {
            case 0: {
                Y4.k_2.f("it", focusState);
                if (focusState.b()) {
                    J0_2 onComplete = this.$onComplete;
                    if (onComplete != null) {
                        ((z0.h0_2) onComplete).a();
                    }
                }
                // Unit is returned whether or not the callback ran.
                return Unit.INSTANCE;
            }
            default: {
                Y4.k_2.f("it", focusState);
                if (focusState.b()) {
                    J0_2 onComplete = this.$onComplete;
                    if (onComplete != null) {
                        ((z0.h0_2) onComplete).a();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    public OnCompleteHandler(J0_2 onComplete, int i) {
        this.mode = i;
        this.$onComplete = onComplete;
    }
}
