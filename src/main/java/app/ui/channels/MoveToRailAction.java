/*
 * Defers a call to BrowserScreenKt.bumpAndLoad with a stored scope, two state holders and a focus
 * requester; a() passes them in constructor order and returns K4.A_2.a.
 */
package app.ui.channels;

public final class MoveToRailAction extends Y4.i_2
implements X4.a_2 {
    public final j5.z_2 scope;
    public final N.b0_2 categoryState;
    public final e0.p_2 focusRequester;
    public final N.b0_2 railState;

    public MoveToRailAction(j5.z_2 coroutineScope, N.b0_2 mutableState, e0.p_2 focusRequester, N.b0_2 mutableState2) {
        super(0, Y4.j_2.class, "moveToRail", "CategoryBrowserScreen$moveToRail(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/ui/focus/FocusRequester;Landroidx/compose/runtime/MutableState;)V", 0);
        this.scope = coroutineScope;
        this.categoryState = mutableState;
        this.focusRequester = focusRequester;
        this.railState = mutableState2;
    }

    @Override
    public final Object a() {
        j5.z_2 coroutineScope = this.scope;
        N.b0_2 mutableState = this.categoryState;
        e0.p_2 focusRequester = this.focusRequester;
        N.b0_2 mutableState2 = this.railState;
        // Every call of a() runs bumpAndLoad again with the same four captured objects, so two
        // calls give two runs.
        BrowserScreenKt.bumpAndLoad(coroutineScope, mutableState, focusRequester, mutableState2);
        return K4.A_2.a;
    }
}
