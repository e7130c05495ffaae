/*
 * A two-argument suspend body that sets a boolean state to false when the captured enabled flag is
 * true, and otherwise does nothing. f makes a fresh copy through n with the given continuation and
 * runs its p at once.
 */
package app.ui.channels;

public final class ResetEnabledSuspend extends Q4.i_2 implements X4.e_2 {
    public final boolean $enabled;
    public final N.b0_2 $enabled$delegate;

    public ResetEnabledSuspend(boolean enabled, N.b0_2 enabledState, O4.d_2 continuation) {
        super(2, continuation);
        this.$enabled = enabled;
        this.$enabled$delegate = enabledState;
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        j5.z_2 coroutineScope = (j5.z_2) scope;
        ResetEnabledSuspend resetEnabledSuspend = (ResetEnabledSuspend) n((O4.d_2) continuation, coroutineScope);
        K4.A_2 unit = K4.A_2.a;
        resetEnabledSuspend.p(unit);
        return unit;
    }

    @Override
    public final O4.d_2 n(O4.d_2 continuation, Object value) {
        return new ResetEnabledSuspend(this.$enabled, this.$enabled$delegate, continuation);
    }

    @Override
    public final Object p(Object result) {
        K4.a_2.e(result);
        // This tests the value captured at construction, not the state's current value. A state
        // that becomes true later is not reset by this instance.
        if (this.$enabled) {
            N.b0_2 mutableState = this.$enabled$delegate;
            int none = BrowserScreenKt.NONE;
            mutableState.setValue(Boolean.FALSE);
        }
        return K4.A_2.a;
    }
}
