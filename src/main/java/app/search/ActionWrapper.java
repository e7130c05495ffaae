/*
 * Runs a wrapped no-argument action, then returns a value chosen by kind: Boolean.TRUE or Unit.
 */
package app.search;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ActionWrapper implements Function0 {
    public final int kind;
    public final Function0 action;

    public ActionWrapper(int i, Function0 function0) {
        this.kind = i;
        this.action = function0;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        // Kinds 0 and 1 return TRUE. Kind 2 and every other value return Unit, so an unknown kind
        // still runs the action and never fails the switch.
        switch (kind) {
            case 0:
                this.action.invoke();
                return Boolean.TRUE;
            case 1:
                this.action.invoke();
                return Boolean.TRUE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
