/*
 * Confirm-button content for the profile dialogs. It caches a ProfileActionHandler for the current
 * view model and itemHolder, then passes that handler and a fixed label lambda to K.L0_2.h.
 * Variant 0 builds handler variant 0 (delete) with lambda25. Any other variant builds handler
 * variant 1 (clear approvals) with lambda28. Both variants share dismissState, so confirming also
 * clears the dialog state.
 */
package app.home;

public final class ProfileDialogContent implements X4.e_2 {
    public final int variant;
    public final N.b0_2 dismissState;
    public final app.home.ProfileAction2 itemHolder;
    public final app.home.HomeViewModel viewModel;

    public ProfileDialogContent(app.home.HomeViewModel homeViewModel, app.home.ProfileAction2 profileAction2, N.b0_2 mutableState, int i) {
        this.variant = i;
        this.viewModel = homeViewModel;
        this.itemHolder = profileAction2;
        this.dismissState = mutableState;
    }

    @Override
    public final java.lang.Object f(java.lang.Object obj, java.lang.Object obj2) {
        N.p_2 composer = (N.p_2) obj;
        int flags = ((java.lang.Number) obj2).intValue();
        N.V_2 composerCompanion = N.l_2.a;
        K4.A_2 unit = K4.A_2.a;
        switch (this.variant) {
            case 0:
                if ((flags & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    // Each T call with a fixed key here is matched by one p(false) after the
                    // cached-handler lookup.
                    composer.T(-1594799032);
                    boolean viewModelChanged = composer.h(this.viewModel);
                    app.home.ProfileAction2 profileAction2 = this.itemHolder;
                    // The handler is rebuilt only when composer.h reports a changed view model,
                    // composer.f reports a changed itemHolder, or K() returns N.l_2.a. Otherwise
                    // the stored handler is reused, so the callback object stays the same across
                    // passes.
                    boolean changed = viewModelChanged | composer.f(profileAction2);
                    Object remembered = composer.K();
                    if (changed || remembered == composerCompanion) {
                        // dismissState is not part of the change check, so a reused handler keeps
                        // the dismissState it was built with.
                        remembered = new app.home.ProfileActionHandler(this.viewModel, profileAction2, this.dismissState, 0);
                        composer.d0(remembered);
                    }
                    composer.p(false);
                    K.L0_2.h((X4.a_2) remembered, null, false, null, null, null, null, null, null, app.home.ComposableSingletons.lambda25, composer, 805306368, 510);
                }
                return unit;
            default:
                if ((flags & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    composer.T(-1594775971);
                    boolean viewModelChanged2 = composer.h(this.viewModel);
                    app.home.ProfileAction2 profileAction22 = this.itemHolder;
                    boolean changed2 = viewModelChanged2 | composer.f(profileAction22);
                    Object remembered2 = composer.K();
                    if (changed2 || remembered2 == composerCompanion) {
                        // This branch is the same as the first except for handler variant 1 and
                        // label lambda28.
                        remembered2 = new app.home.ProfileActionHandler(this.viewModel, profileAction22, this.dismissState, 1);
                        composer.d0(remembered2);
                    }
                    composer.p(false);
                    K.L0_2.h((X4.a_2) remembered2, null, false, null, null, null, null, null, null, app.home.ComposableSingletons.lambda28, composer, 805306368, 510);
                }
                return unit;
        }
    }
}
