/*
 * Keeps the result and label for a suspended MappingFlowCollector.emit call; p stores the incoming
 * value, sets label's sign bit and calls emit again with null and itself.
 */
package app.ui.channels;

import app.vod.MappingFlowCollector;

public final class ExpandPreviewContinuation extends Q4.c_2 {
    public Object result;
    public final MappingFlowCollector source;
    public int label;

    public ExpandPreviewContinuation(MappingFlowCollector mappingFlowCollector, O4.d_2 continuation) {
        super(continuation);
        this.source = mappingFlowCollector;
    }

    @Override
    public final Object p(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
