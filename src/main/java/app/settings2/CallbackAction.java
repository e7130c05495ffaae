/*
 * Wraps a one-argument callback and a string into a no-argument action that passes the string on
 * when run. Kinds 1 to 3 skip the callback when the string is null, while kind 0 and any other
 * kind call it even with null.
 */
package app.settings2;

import kotlin.jvm.functions.Function0;
import app.functions.OneArgFunction;

import kotlin.Unit;

public final class CallbackAction implements Function0 {
    public final int kind;
    public final OneArgFunction callback;
    public final String value;

    public CallbackAction(OneArgFunction oneArgFunction, String str, int i) {
        this.kind = i;
        this.callback = oneArgFunction;
        this.value = str;
    }

    /**
     * Sets the same fields as the first constructor with its first two arguments swapped, so
     * either call order builds an identical action.
     */
    public CallbackAction(String str, OneArgFunction oneArgFunction, int i) {
        this.kind = i;
        this.value = str;
        this.callback = oneArgFunction;
    }

    @Override
    public final Object invoke() {
        // The kind is fixed at construction, so one instance always behaves the same way.
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
            case 1:
                String str = this.value;
                if (str != null) {
                    this.callback.invoke(str);
                }
                return Unit.INSTANCE;
            case 2:
                String str2 = this.value;
                if (str2 != null) {
                    this.callback.invoke(str2);
                }
                return Unit.INSTANCE;
            case 3:
                String str3 = this.value;
                if (str3 != null) {
                    this.callback.invoke(str3);
                }
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
        }
    }
}
