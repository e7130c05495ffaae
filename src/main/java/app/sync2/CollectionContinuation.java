/*
 * Suspension frame for the static ChannelHealthChecker.checkChannels, with slots for an Object, a
 * Collection and a String. Resuming stores the result and re-enters checkChannels with this frame.
 */
package app.sync2;

import continuations.Continuation;

import java.util.Collection;

public final class CollectionContinuation extends Continuation {
    public Object L$0;
    public Collection L$1;
    public String L$2;
    public Object result;
    public int label;
    public final ChannelHealthChecker this$0;

    public CollectionContinuation(ChannelHealthChecker channelHealthChecker, Continuation continuation2) {
        super(continuation2);
        this.this$0 = channelHealthChecker;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets only the sign bit, so the lower bits of label stay as they were.
        this.label |= Integer.MIN_VALUE;
        return ChannelHealthChecker.checkChannels(this.this$0, null, null, this);
    }
}
