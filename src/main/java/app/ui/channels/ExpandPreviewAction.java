/*
 * Wraps a call to BrowserScreenKt.handleSurfaceChannel, together with the twelve values it needs,
 * as an X4.a_2 that can be handed around and run later. The constructor only stores the category
 * id, the view model, two function values and eight state holders. a() reads them back, forwards
 * them unchanged and returns K4.A_2.a. Nothing changes until a() runs, and each run repeats the
 * same call with the same captured objects.
 */
package app.ui.channels;

public final class ExpandPreviewAction extends Y4.i_2
implements X4.a_2 {
    public final String categoryId;
    public final ChannelListViewModel viewModel;
    public final X4.f_2 categoryState;
    public final X4.e_2 channelState;
    public final N.b0_2 selectedCategory;
    public final N.b0_2 focusedCategory;
    public final N.b0_2 focusedChannel;
    public final N.b0_2 loadingState;
    public final N.b0_2 errorState;
    public final N.b0_2 expandedState;
    public final N.b0_2 railState;
    public final N.b0_2 scrollState;

    public ExpandPreviewAction(String string, ChannelListViewModel channelListViewModel, X4.f_2 function3, X4.e_2 function2, N.b0_2 mutableState, N.b0_2 mutableState2, N.b0_2 mutableState3, N.b0_2 mutableState4, N.b0_2 mutableState5, N.b0_2 mutableState6, N.b0_2 mutableState7, N.b0_2 mutableState8) {
        // The superclass receives 0, Y4.j_2 and the name and signature strings, while a() does not
        // use any of them.
        super(0, Y4.j_2.class, "expandPreview", "CategoryBrowserScreen$expandPreview(Ljava/lang/String;Lcom/syrora/ui/channels/ChannelListViewModel;Lkotlin/jvm/functions/Function3;Lkotlin/jvm/functions/Function2;Landroidx/compose/runtime/State;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/State;Landroidx/compose/runtime/State;Landroidx/compose/runtime/State;Landroidx/compose/runtime/State;Landroidx/compose/runtime/MutableState;)V", 0);
        this.categoryId = string;
        this.viewModel = channelListViewModel;
        this.categoryState = function3;
        this.channelState = function2;
        this.selectedCategory = mutableState;
        this.focusedCategory = mutableState2;
        this.focusedChannel = mutableState3;
        // The holder fields are assigned so that a() passes them to handleSurfaceChannel in
        // exactly the order the constructor received them, mutableState first and mutableState8
        // last. Any reordering of these fields must be matched in the call in a().
        this.expandedState = mutableState4;
        this.railState = mutableState5;
        this.scrollState = mutableState6;
        this.loadingState = mutableState7;
        this.errorState = mutableState8;
    }

    @Override
    public final Object a() {
        N.b0_2 mutableState = this.railState;
        N.b0_2 mutableState2 = this.scrollState;
        String string = this.categoryId;
        ChannelListViewModel channelListViewModel = this.viewModel;
        N.b0_2 mutableState3 = this.selectedCategory;
        N.b0_2 mutableState4 = this.focusedCategory;
        N.b0_2 mutableState5 = this.focusedChannel;
        N.b0_2 mutableState6 = this.loadingState;
        N.b0_2 mutableState7 = this.errorState;
        // The arguments are positional: the id, the view model, the two functions, then the eight
        // holders as received.
        BrowserScreenKt.handleSurfaceChannel(string, channelListViewModel, this.categoryState, this.channelState, mutableState3, mutableState4, mutableState5, this.expandedState, mutableState, mutableState2, mutableState6, mutableState7);
        return K4.A_2.a;
    }
}
