/*
 * Suspension frame for ChannelHealthChecker.validateChannel, with slots for the checker and a
 * ChannelEntity. Resuming stores the result and calls validateChannel again with this frame.
 */
package app.sync2;

import continuations.Continuation;

import com.syrora.data.db.entity.ChannelEntity;

public final class ChannelContinuation extends Continuation {
    public ChannelHealthChecker L$0;
    public ChannelEntity L$1;
    public Object result;
    public int label;
    public final ChannelHealthChecker this$0;

    public ChannelContinuation(ChannelHealthChecker channelHealthChecker, Continuation continuation2) {
        super(continuation2);
        this.this$0 = channelHealthChecker;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Only the sign bit is set, so the low bits of label keep their value.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.validateChannel(null, this);
    }
}
