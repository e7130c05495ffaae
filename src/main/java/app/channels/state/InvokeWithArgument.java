/*
 * Wraps a one-argument callback and a guide row into a no-argument call that passes the row to the
 * callback.
 */
package app.channels.state;

public final class InvokeWithArgument implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final kotlin.jvm.functions.Function1 callback;
    public final EpgRow row;

    public InvokeWithArgument(kotlin.jvm.functions.Function1 oneArgFunction, EpgRow epgRow, int i) {
        this.variant = i;
        this.callback = oneArgFunction;
        this.row = epgRow;
    }

    @Override
    public final Object invoke() {
        // All three branches make the same call, so the stored variant does not change the
        // outcome.
        switch (this.variant) {
            case 0:
                this.callback.invoke(this.row);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.callback.invoke(this.row);
                return kotlin.Unit.INSTANCE;
            default:
                this.callback.invoke(this.row);
                return kotlin.Unit.INSTANCE;
        }
    }
}
