/*
 * Turns a one-argument callback that takes a numeric category id into two effects: the id is
 * stored in selectedCategoryState, then the view model's selectCategory is called with it.
 */
package app.ui.channels;

public final class LeafCategorySelector extends Y4.i_2
implements X4.c_2 {
    public final ChannelListViewModel viewModel;
    public final N.b0_2 selectedCategoryState;

    public LeafCategorySelector(ChannelListViewModel channelListViewModel, N.b0_2 mutableState) {
        super(1, Y4.j_2.class, "selectLeafCategoryAndMove", "CategoryBrowserScreen$selectLeafCategoryAndMove(Lcom/syrora/ui/channels/ChannelListViewModel;Landroidx/compose/runtime/MutableState;J)V", 0);
        this.viewModel = channelListViewModel;
        this.selectedCategoryState = mutableState;
    }

    @Override
    public final Object invoke(Object object) {
        // Any Number is accepted and narrowed to long, so an Integer 5 is stored as Long 5; the
        // holder is always set before the view model is told.
        long l2 = ((Number)object).longValue();
        int n = BrowserScreenKt.NONE;
        Long l = l2;
        this.selectedCategoryState.setValue(l);
        Long l1 = l2;
        this.viewModel.selectCategory(l1);
        return K4.A_2.a;
    }
}
