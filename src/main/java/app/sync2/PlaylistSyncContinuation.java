/*
 * Suspension frame for ChannelGrouper.groupChannels. It has slots for the grouper, a String, two
 * maps and a long. Resuming stores the result and re-enters groupChannels, passing null and 0L
 * alongside this frame.
 */
package app.sync2;

import continuations.Continuation;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PlaylistSyncContinuation extends Continuation {
    public ChannelGrouper L$0;
    public String L$1;
    public LinkedHashMap L$2;
    public Map L$3;
    public long J$0;
    public Object result;
    public int label;
    public final ChannelGrouper this$0;

    public PlaylistSyncContinuation(ChannelGrouper channelGrouper, Continuation continuation2) {
        super(continuation2);
        this.this$0 = channelGrouper;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Only the sign bit changes; the lower bits of label stay intact.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.groupChannels(null, 0L, this);
    }
}
