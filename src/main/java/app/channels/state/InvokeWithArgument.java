package app.channels.state;

/**
 * All variants do the same thing: they pass the captured row to callback. variant only tells
 * instances apart.
 */
public final class InvokeWithArgument implements X4.a_2 {
    public final int variant;
    public final X4.c_2 callback;
    public final EpgRow row;

    public InvokeWithArgument(X4.c_2 oneArgFunction, EpgRow epgRow, int i) {
        this.variant = i;
        this.callback = oneArgFunction;
        this.row = epgRow;
    }

    @Override
    public final Object a() {
        switch (this.variant) {
            case 0:
                this.callback.invoke(this.row);
                return K4.A_2.a;
            case 1:
                this.callback.invoke(this.row);
                return K4.A_2.a;
            default:
                this.callback.invoke(this.row);
                return K4.A_2.a;
        }
    }
}
