/*
 * Wraps a view model, an N.b0_2 value and another X4.a_2 action so that calling a() hands all
 * three to HomeScreenKt.applyWhenVisible and returns K4.A_2.a.
 */
package app.home;

import app.ui.home.HomeScreenKt;

public final class DispatchAction implements X4.a_2 {

    public final HomeViewModel viewModel;
    public final N.b0_2 state;
    public final X4.a_2 action;
    public final int id;

    public DispatchAction(X4.a_2 action, HomeViewModel viewModel, N.b0_2 state, int id) {
        this.id = id;
        this.action = action;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override // X4.a_2
    public final Object a() {
        // Cases 0 to 4 and the default make the identical call, so the id given to the constructor
        // never changes what a() does.
        switch (this.id) {
            case 0:
                HomeScreenKt.applyWhenVisible(this.viewModel, this.state, this.action);
                return K4.A_2.a;
            case 1:
                HomeScreenKt.applyWhenVisible(this.viewModel, this.state, this.action);
                return K4.A_2.a;
            case 2:
                HomeScreenKt.applyWhenVisible(this.viewModel, this.state, this.action);
                return K4.A_2.a;
            case 3:
                HomeScreenKt.applyWhenVisible(this.viewModel, this.state, this.action);
                return K4.A_2.a;
            case 4:
                HomeScreenKt.applyWhenVisible(this.viewModel, this.state, this.action);
                return K4.A_2.a;
            default:
                HomeScreenKt.applyWhenVisible(this.viewModel, this.state, this.action);
                return K4.A_2.a;
        }
    }
}
