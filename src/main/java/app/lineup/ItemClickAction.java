/*
 * A deferred click that passes the stored channel to the stored action when invoked; both kind
 * values take the same path and return kotlin.Unit.INSTANCE.
 */
package app.lineup;

import app.regional.RegionalChannel;

public final class ItemClickAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 action;
    public final RegionalChannel item;

    public ItemClickAction(kotlin.jvm.functions.Function1 action, RegionalChannel item, int kind) {
        this.kind = kind;
        this.action = action;
        this.item = item;
    }

    @Override public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke(this.item);
                return kotlin.Unit.INSTANCE;
            default:
                this.action.invoke(this.item);
                return kotlin.Unit.INSTANCE;
        }
    }
}
