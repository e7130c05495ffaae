/*
 * A two-argument suspend body that copies the string held in one state object into another, and
 * skips the copy when the source holds null. f builds a fresh instance through n with the given
 * continuation and runs p on it straight away.
 */
package app.ui.channels;

public final class CopyStateSuspend extends Q4.i_2 implements X4.e_2 {
    public final N.b0_2 $sourceState;
    public final N.b0_2 $targetState;

    public CopyStateSuspend(N.b0_2 sourceState, N.b0_2 targetState, O4.d_2 continuation) {
        super(2, continuation);
        this.$sourceState = sourceState;
        this.$targetState = targetState;
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        j5.z_2 coroutineScope = (j5.z_2) scope;
        CopyStateSuspend copyStateSuspend = (CopyStateSuspend) n((O4.d_2) continuation, coroutineScope);
        K4.A_2 unit = K4.A_2.a;
        copyStateSuspend.p(unit);
        return unit;
    }

    @Override
    public final O4.d_2 n(O4.d_2 continuation, Object value) {
        return new CopyStateSuspend(this.$sourceState, this.$targetState, continuation);
    }

    @Override
    public final Object p(Object result) {
        K4.a_2.e(result);
        int none = BrowserScreenKt.NONE;
        N.U0_2 mutableState = this.$sourceState;
        // A null source leaves the target untouched, so a value already set in the target
        // survives.
        if (((String) mutableState.getValue()) != null) {
            this.$targetState.setValue((String) mutableState.getValue());
        }
        return K4.A_2.a;
    }
}
