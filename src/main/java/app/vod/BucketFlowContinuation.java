/*
 * Carries the suspended state of one MappingFlowCollector emit call. On resume it records the
 * result, flags the label, and re-enters the same collector's emit with a null value and itself as
 * continuation.
 */
package app.vod;

import continuation.Continuation;
import coroutines.ContinuationImpl;

public final class BucketFlowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingFlowCollector collector;

    public BucketFlowContinuation(MappingFlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the continuation as resumed for the collector's state machine
        this.label |= 0x80000000;
        return this.collector.emit(null, this);
    }
}
