package app.ui.channels;

/**
 * Runs action only when enabled is true. Both variant branches do the same thing, so a disabled
 * instance never calls action.
 */
public final class ConditionalAction implements X4.a_2 {
    public final int variant;
    public final boolean enabled;
    public final X4.a_2 action;

    public ConditionalAction(boolean enabled, X4.a_2 action, int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.action = action;
    }

    @Override
    public final Object a() {
        switch (this.variant) {
            case 0:
                if (this.enabled) {
                    this.action.a();
                }
                return K4.A_2.a;
            default:
                if (this.enabled) {
                    this.action.a();
                }
                return K4.A_2.a;
        }
    }
}
