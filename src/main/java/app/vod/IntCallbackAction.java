/*
 * Binds an int to a one-argument callback so it can be passed where a no-argument action is
 * expected; invoking it passes the boxed value to the callback and returns unit.
 */
package app.vod;

import kotlin.jvm.functions.Function0;
import app.functions.OneArgFunction;

public final class IntCallbackAction implements Function0 {
    public final int variant;
    public final OneArgFunction callback;
    public final int value;

    /**
     * value comes first and variant second; both variants behave the same.
     */
    public IntCallbackAction(int i, int i2, OneArgFunction callback) {
        this.variant = i2;
        this.callback = callback;
        this.value = i;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke(Integer.valueOf(this.value));
                return kotlin.Unit.INSTANCE;
            default:
                this.callback.invoke(Integer.valueOf(this.value));
                return kotlin.Unit.INSTANCE;
        }
    }
}
