/*
 * Adapts a one-argument action into a Boolean callback: invoke unboxes the incoming value, ignores
 * it, calls action with the stored argument and returns Unit.
 */
package app.settings2;

public final class BooleanActionLambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 action;
    public final String argument;

    public BooleanActionLambda(kotlin.jvm.functions.Function1 action, String argument, int kind) {
        this.kind = kind;
        this.action = action;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        switch (this.kind) {
            case 0:
                this.action.invoke(this.argument);
                break;
            default:
                this.action.invoke(this.argument);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
