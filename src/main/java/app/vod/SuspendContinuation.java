/*
 * Resumes a suspended MappingFlowCollector.emit call: it keeps the resumed value in result, sets
 * the top bit of state, and calls emit again with null and itself.
 */
package app.vod;

import app.coroutine.base.Continuation;
import app.coroutine.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    /**
     * The top bit marks a resume; OR-ing with MIN_VALUE leaves the lower bits unchanged.
     */
    public int state;
    public final MappingFlowCollector owner;

    public SuspendContinuation(MappingFlowCollector mappingFlowCollector, Continuation continuation) {
        super(continuation);
        this.owner = mappingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the state as resumed before re-entering the owner
        this.state |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
