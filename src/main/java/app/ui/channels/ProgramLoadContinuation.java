/*
 * Resumption state for playChannel. p records the resumed value, sets the top bit of label and
 * calls playChannel on owner again with null and this continuation.
 */
package app.ui.channels;

public final class ProgramLoadContinuation extends Q4.c_2 {
    public ChannelListViewModel browser;
    public String key;
    public Object value;
    public int label;
    public final ChannelListViewModel owner;

    public ProgramLoadContinuation(ChannelListViewModel channelListViewModel, Q4.c_2 continuation) {
        super(continuation);
        this.owner = channelListViewModel;
    }

    @Override
    public final Object p(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return ChannelListViewModel.playChannel(this.owner, null, this);
    }
}
