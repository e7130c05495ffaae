/*
 * Resumption state for a suspended loadBrowserGuide call on owner. The fields carry values across
 * suspension. p stores the resumed value, sets the top bit of labelState and calls
 * loadBrowserGuide again with null, 0 and this object.
 */
package app.ui.channels;

import java.util.List;

public final class LoadContinuation extends Q4.c_2 {
    public ChannelListViewModel browser;
    public List categories;
    public List channels;
    public long timestamp;
    public long count;
    public long offset;
    public Object result;
    public int labelState;
    public final ChannelListViewModel owner;

    public LoadContinuation(ChannelListViewModel channelListViewModel, Q4.c_2 continuation) {
        this.owner = channelListViewModel;
        super(continuation);
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resume, so the callee can tell this object apart from a
        // fresh call's continuation.
        this.labelState |= Integer.MIN_VALUE;
        return ChannelListViewModel.loadBrowserGuide(this.owner, null, 0L, this);
    }
}
