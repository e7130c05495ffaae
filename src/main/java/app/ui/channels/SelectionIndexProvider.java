/*
 * Answers one of three position queries on a ChannelListViewModel, picked by caseIndex. Case 0
 * pairs two values read from categoryScrollPosition.d, and case 1 pairs the same two from
 * channelScrollPosition.d. Any other index returns the int a of the item that L4.n_2.U0 picks from
 * channelScrollPosition.h().j, or null.
 */
package app.ui.channels;

import java.util.List;

public final class SelectionIndexProvider implements X4.a_2 {
    public final int caseIndex;
    public final ChannelListViewModel viewModel;

    public SelectionIndexProvider(ChannelListViewModel channelListViewModel, int n) {
        this.caseIndex = n;
        this.viewModel = channelListViewModel;
    }

    @Override
    public final Object a() {
        Object object;
        int n = this.caseIndex;
        ChannelListViewModel viewModel = this.viewModel;
        switch (n) {
            default: {
                w.p_2 item = (w.p_2)L4.n_2.U0((List)viewModel.channelScrollPosition.h().j);
                // A null item gives null rather than a default index, so callers must handle a
                // missing value.
                if (item != null) {
                    object = Integer.valueOf(item.a);
                } else {
                    object = null;
                }
                return object;
            }
            case 1: {
                object = viewModel.channelScrollPosition.d.b.f();
                return new K4.j_2(object, viewModel.channelScrollPosition.d.c.f());
            }
            // Case 0 falls through to the category pair below.
            case 0: 
        }
        object = viewModel.categoryScrollPosition.d.b.f();
        return new K4.j_2(object, viewModel.categoryScrollPosition.d.c.f());
    }
}
