/*
 * Resumption state for AuthState.readAccessToken: on resume it stores the incoming result, sets
 * the sign bit of label to mark a resumed call, and re-enters readAccessToken with itself.
 */
package app.settings2;

import continuations.ContinuationImpl;

public final class BrowserFilterState extends ContinuationImpl {
    public AuthState target;
    public final AuthState owner;
    public int label;
    public Object result;

    public BrowserFilterState(AuthState authState, ContinuationImpl continuation) {
        super(continuation);
        this.owner = authState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.readAccessToken(this);
    }
}
