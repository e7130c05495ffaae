/*
 * Suspend block of arity 2 that keeps the e0.p_2 given to its constructor and, when its body runs,
 * passes it to q0.c_2.K.
 */
package app.channels.state;

public final class RefreshGuideSuspend extends Q4.i_2 implements X4.e_2 {
    public final e0.p_2 state;

    public RefreshGuideSuspend(e0.p_2 focusRequester, O4.d_2 continuation) {
        super(2, continuation);
        state = focusRequester;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        j5.z_2 coroutineScope = (j5.z_2) obj;
        // Builds a fresh instance bound to the given continuation through n, then runs its body p
        // directly with Unit; the cast scope reaches n but is never used there.
        RefreshGuideSuspend refreshguidesuspend = (RefreshGuideSuspend) n((O4.d_2) obj2, coroutineScope);
        K4.A_2 unit = K4.A_2.a;
        refreshguidesuspend.p(unit);
        return unit;
    }

    @Override
    public final O4.d_2 n(O4.d_2 continuation, Object obj) {
        // The copy carries the same state, so every run uses the value from the first
        // construction.
        return new RefreshGuideSuspend(state, continuation);
    }

    @Override
    public final Object p(Object obj) {
        K4.a_2.e(obj);
        q0.c_2.K(state);
        return K4.A_2.a;
    }
}
