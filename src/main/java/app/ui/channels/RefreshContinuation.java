/*
 * Resumption state for resolveChannelGroup. third receives the resumed value and label gets its
 * top bit set. p then re-enters resolveChannelGroup on owner with null and this continuation,
 * leaving first and second untouched.
 */
package app.ui.channels;

public final class RefreshContinuation extends Q4.c_2 {
    public Object first;
    public Object second;
    public Object third;
    public int label;
    public final ChannelListViewModel owner;

    public RefreshContinuation(ChannelListViewModel channelListViewModel, Q4.c_2 continuation) {
        super(continuation);
        this.owner = channelListViewModel;
    }

    @Override
    public final Object p(Object obj) {
        this.third = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveChannelGroup(null, this);
    }
}
