/*
 * A continuation that stores the value it is resumed with and calls MappingFlowCollector.emit
 * again, passing itself and a null value.
 */
package app.vod;

import app.coroutine.base.Continuation;
import app.coroutine.jvm.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final MappingFlowCollector collector;

    public ResultContinuation(MappingFlowCollector mappingFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = mappingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label; for example, label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
