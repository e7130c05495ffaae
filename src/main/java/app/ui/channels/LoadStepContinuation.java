/*
 * Resumption state for loadFavorites. p saves the resumed result in value, sets the top bit of
 * label and re-enters loadFavorites on owner with null and this continuation.
 */
package app.ui.channels;

public final class LoadStepContinuation extends Q4.c_2 {
    public ChannelListViewModel browser;
    public String key;
    public Object value;
    public int label;
    public final ChannelListViewModel owner;

    public LoadStepContinuation(ChannelListViewModel channelListViewModel, Q4.c_2 continuation) {
        this.owner = channelListViewModel;
        super(continuation);
    }

    @Override
    public final Object p(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return ChannelListViewModel.loadFavorites(this.owner, null, this);
    }
}
