/*
 * Suspension frame for the static ChannelHealthChecker.checkChannel, with slots for the checker
 * and a ChannelEntity. Resuming records the result and re-enters checkChannel, passing the stored
 * checker explicitly.
 */
package app.sync2;

import continuations.Continuation;

import com.syrora.data.db.entity.ChannelEntity;

public final class ChannelEntityContinuation extends Continuation {
    public ChannelHealthChecker L$0;
    public ChannelEntity L$1;
    public Object result;
    public int label;
    public final ChannelHealthChecker this$0;

    public ChannelEntityContinuation(ChannelHealthChecker channelHealthChecker, Continuation continuation2) {
        super(continuation2);
        this.this$0 = channelHealthChecker;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Only the sign bit is set, so the lower bits of label are left as they were.
        this.label |= Integer.MIN_VALUE;
        return ChannelHealthChecker.checkChannel(this.this$0, null, this);
    }
}
