package app.settings2;

/**
 * Ignores the boolean it receives and always passes the fixed argument to the wrapped action.
 */
public final class BooleanActionLambda implements X4.c_2 {
    public final int kind;
    public final X4.c_2 action;
    public final String argument;

    public BooleanActionLambda(X4.c_2 action, String argument, int kind) {
        this.kind = kind;
        this.action = action;
        this.argument = argument;
    }

    @Override // X4.c_2
    public final Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        // Both branches do the same thing, so kind has no effect.
        switch (this.kind) {
            case 0:
                this.action.invoke(this.argument);
                break;
            default:
                this.action.invoke(this.argument);
                break;
        }
        return K4.A_2.a;
    }
}
