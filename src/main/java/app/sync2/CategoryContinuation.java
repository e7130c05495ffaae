/*
 * Suspension frame for ChannelImportCollector.processBatch. It holds the collector, an ArrayList
 * slot, the last result and a label. On resume it re-enters processBatch with itself as the frame.
 */
package app.sync2;

import continuations.Continuation;

import coroutines.Resumable;

import java.util.ArrayList;

public final class CategoryContinuation extends Continuation {
    public ChannelImportCollector L$0;
    public ArrayList L$1;
    public Object result;
    public int label;
    public final ChannelImportCollector this$0;

    public CategoryContinuation(ChannelImportCollector channelImportCollector, Resumable continuation2) {
        super(continuation2);
        this.this$0 = channelImportCollector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Only the sign bit changes, so the lower bits of label reach processBatch unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.processBatch(null, this);
    }
}
