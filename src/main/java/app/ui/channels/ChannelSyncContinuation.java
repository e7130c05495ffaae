/*
 * Continuation used by MappingFlowCollector.emit. p stores the resumed result, ORs the sign bit
 * into label while keeping the other bits, and re-enters emit with a null value and this same
 * object.
 */
package app.ui.channels;

import app.vod.MappingFlowCollector;

public final class ChannelSyncContinuation extends Q4.c_2 {
    public Object result;
    public int label;
    public final MappingFlowCollector this$0;

    public ChannelSyncContinuation(MappingFlowCollector mappingFlowCollector, O4.d_2 continuation) {
        super(continuation);
        this.this$0 = mappingFlowCollector;
    }

    @Override
    public final Object p(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
