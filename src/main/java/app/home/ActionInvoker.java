/*
 * Adapts a stored one-argument callback and a HomeSectionJump into a zero-argument Kotlin
 * function. Invoking it hands the jump to the callback and returns Unit.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.functions.OneArgFunction;

public final class ActionInvoker implements Function0 {
    public final int kind;
    public final OneArgFunction callback;
    public final HomeSectionJump jump;

    public ActionInvoker(OneArgFunction callback, HomeSectionJump jump, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.jump = jump;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so any kind value runs the callback with jump and
        // yields Unit.
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.jump);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.jump);
                return Unit.INSTANCE;
        }
    }
}
