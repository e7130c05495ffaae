/*
 * Holds the suspended state of MappingFlowCollector.emit, saving the label and the resumed result,
 * and re-enters emit with itself when resumed.
 */
package sync;

import continuation.ContinuationImpl;
import coroutines.Continuation;
import app.vod.MappingFlowCollector;

public final class FlowCollectContinuation extends ContinuationImpl {
    public int label;
    public final MappingFlowCollector owner;
    public Object result;

    public FlowCollectContinuation(MappingFlowCollector mappingFlowCollector, Continuation continuation) {
        super(continuation);
        this.owner = mappingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The value argument is null because a resumed emit takes its state from this frame; the
        // sign bit set above marks the call as a resume.
        return this.owner.emit(null, this);
    }
}
