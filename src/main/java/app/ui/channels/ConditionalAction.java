/*
 * Wraps a Function0 so that invoking it runs the wrapped action only when enabled was true at
 * construction. Each variant takes the same path and returns Unit whether or not the action ran;
 * the action's own result is discarded.
 */
package app.ui.channels;

public final class ConditionalAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 action;

    public ConditionalAction(boolean enabled, kotlin.jvm.functions.Function0 action, int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                if (this.enabled) {
                    this.action.invoke();
                }
                return kotlin.Unit.INSTANCE;
            default:
                if (this.enabled) {
                    this.action.invoke();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
