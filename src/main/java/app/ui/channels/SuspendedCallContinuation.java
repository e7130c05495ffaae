/*
 * Continuation used to resume MappingFlowCollector.emit: p records the result, sets the top bit of
 * label and calls emit again with this object, so emit can read both.
 */
package app.ui.channels;

import app.vod.MappingFlowCollector;

public final class SuspendedCallContinuation extends Q4.c_2 {
    public Object result;
    public int label;
    public final MappingFlowCollector collector;

    public SuspendedCallContinuation(MappingFlowCollector mappingFlowCollector, O4.d_2 continuation) {
        super(continuation);
        this.collector = mappingFlowCollector;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the lower bits of label.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
