/*
 * Packages a call to BrowserScreenKt.refreshIfNotEmpty with a scope, the view model, four state
 * holders and two focus requesters, so the UI can run it later through a(). The constructor only
 * stores the values, and caseIndex is kept but never read by a(). Each a() call repeats the same
 * call with the same captured objects and returns K4.A_2.a.
 */
package app.ui.channels;

public final class MoveToChannelsAction extends Y4.i_2
implements X4.a_2 {
    public final int caseIndex;
    public final j5.z_2 scope;
    public final N.b0_2 categoryState;
    public final N.b0_2 channelState;
    public final N.b0_2 focusState;
    public final ChannelListViewModel viewModel;
    public final e0.p_2 firstRequester;
    public final e0.p_2 secondRequester;
    public final N.b0_2 selectedState;

    public MoveToChannelsAction(j5.z_2 coroutineScope, N.b0_2 mutableState, N.b0_2 mutableState2, ChannelListViewModel channelListViewModel, N.b0_2 mutableState3, e0.p_2 focusRequester, e0.p_2 focusRequester2, N.b0_2 mutableState4, int n) {
        // The name and signature strings go only to the superclass; a() does not read them, and
        // the call it makes is fixed in code.
        super(0, Y4.j_2.class, "moveToChannels", "CategoryBrowserScreen$moveToChannels(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/State;Landroidx/compose/runtime/MutableState;Lcom/syrora/ui/channels/ChannelListViewModel;Landroidx/compose/runtime/State;Landroidx/compose/ui/focus/FocusRequester;Landroidx/compose/ui/focus/FocusRequester;Landroidx/compose/runtime/MutableState;)V", 0);
        this.caseIndex = n;
        this.scope = coroutineScope;
        this.categoryState = mutableState;
        this.channelState = mutableState2;
        this.viewModel = channelListViewModel;
        this.focusState = mutableState3;
        this.firstRequester = focusRequester;
        this.secondRequester = focusRequester2;
        this.selectedState = mutableState4;
    }

    @Override
    public final Object a() {
        N.b0_2 mutableState = this.selectedState;
        j5.z_2 coroutineScope = this.scope;
        N.b0_2 mutableState2 = this.categoryState;
        N.b0_2 mutableState3 = this.channelState;
        ChannelListViewModel channelListViewModel = this.viewModel;
        N.b0_2 mutableState4 = this.focusState;
        e0.p_2 focusRequester = this.firstRequester;
        e0.p_2 focusRequester2 = this.secondRequester;
        // The arguments keep the constructor's order (scope, categoryState, channelState, view
        // model, focusState, first and second requester, selectedState), and the trailing int is
        // left out, so both signatures must change together.
        BrowserScreenKt.refreshIfNotEmpty(coroutineScope, mutableState2, mutableState3, channelListViewModel, mutableState4, focusRequester, focusRequester2, mutableState);
        return K4.A_2.a;
    }
}
