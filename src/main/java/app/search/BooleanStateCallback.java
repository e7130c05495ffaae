/*
 * Reacts to a focus change by writing the focus state's b() into the boolean state, and when b()
 * is true it calls the callback with the stored string. Both kinds run exactly the same steps, so
 * kind does not change behaviour.
 */
package app.search;

import N.b0_2;
import kotlin.Unit;

public final class BooleanStateCallback implements X4.c_2 {
    public final X4.c_2 callback;
    public final int kind;
    public final b0_2 state;
    public final String value;

    public BooleanStateCallback(X4.c_2 callback, String str, b0_2 state, int i) {
        this.kind = i;
        this.callback = callback;
        this.value = str;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                e0.s_2 focusState = (e0.s_2) obj;
                Y4.k_2.f("it", focusState);
                // The state follows every change, true or false, and is written before the
                // callback runs; the callback fires only on true.
                this.state.setValue(Boolean.valueOf(focusState.b()));
                if (focusState.b()) {
                    this.callback.invoke(this.value);
                }
                return Unit.INSTANCE;
            default:
                e0.s_2 focusState2 = (e0.s_2) obj;
                Y4.k_2.f("it", focusState2);
                this.state.setValue(Boolean.valueOf(focusState2.b()));
                if (focusState2.b()) {
                    this.callback.invoke(this.value);
                }
                return Unit.INSTANCE;
        }
    }
}
