/*
 * Action-row content for the manage-profile dialog. Variant 0, from the first constructor, shows
 * two extra buttons only for a kids profile, each with a cached ProfileSelectAction, followed by a
 * button whose cached NavigateAction stores an EditProfile. Variant 1, from the second
 * constructor, shows one button driven by a cached EffectAction over the view model, itemHolder
 * and all three states. The two constructors differ only in parameter order and the fixed variant.
 */
package app.home;

public final class ProfileRowContent implements X4.e_2 {
    public final int variant;
    public final N.b0_2 kidsState;
    public final N.b0_2 selectedState;
    public final N.b0_2 toggleState;
    public final app.home.HomeViewModel viewModel;
    public final app.home.ProfileAction2 itemHolder;

    /**
     * In the variant 0 constructor, kidsState and toggleState are the holders that the kids
     * buttons fill with the profile. selectedState is the holder they clear and the one
     * NavigateAction writes.
     */
    public ProfileRowContent(app.home.ProfileAction2 profileAction2, N.b0_2 mutableState, N.b0_2 mutableState2, app.home.HomeViewModel homeViewModel, N.b0_2 mutableState3) {
        this.variant = 0;
        this.itemHolder = profileAction2;
        this.kidsState = mutableState;
        this.selectedState = mutableState2;
        this.viewModel = homeViewModel;
        this.toggleState = mutableState3;
    }

    /**
     * Because the variant is fixed per constructor, callers choose the behaviour by the parameter
     * order they use.
     */
    public ProfileRowContent(app.home.HomeViewModel homeViewModel, app.home.ProfileAction2 profileAction2, N.b0_2 mutableState, N.b0_2 mutableState2, N.b0_2 mutableState3) {
        this.variant = 1;
        this.viewModel = homeViewModel;
        this.itemHolder = profileAction2;
        this.kidsState = mutableState;
        this.selectedState = mutableState2;
        this.toggleState = mutableState3;
    }

    @Override
    public final java.lang.Object f(java.lang.Object obj, java.lang.Object obj2) {
        N.p_2 composer = (N.p_2) obj;
        int flags = ((java.lang.Number) obj2).intValue();
        K4.A_2 unit = K4.A_2.a;
        N.V_2 composerCompanion = N.l_2.a;
        switch (this.variant) {
            case 0:
                if ((flags & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    composer.T(-1594893889);
                    N.b0_2 mutableState = this.selectedState;
                    // T(-1594893889) opens for kids and non-kids profiles alike and is closed by
                    // the p(false) after the if, so the group calls stay balanced either way.
                    if (((app.home.ManageProfileAction) this.itemHolder).profile.isKids()) {
                        composer.T(-1594891984);
                        boolean itemChanged = composer.f(this.itemHolder);
                        java.lang.Object remembered = composer.K();
                        if (itemChanged || remembered == composerCompanion) {
                            N.b0_2 mutableState2 = this.kidsState;
                            // The first kids button uses ProfileSelectAction variant 0, which sets
                            // kidsState to the profile and clears selectedState. Its label is a
                            // ScreenContent variant 7 over the view model and itemHolder.
                            java.lang.Object profileSelectAction = new app.home.ProfileSelectAction(this.itemHolder, mutableState2, mutableState, 0);
                            composer.d0(profileSelectAction);
                            remembered = profileSelectAction;
                        }
                        composer.p(false);
                        K.L0_2.h((X4.a_2) remembered, null, false, null, null, null, null, null, null, V.c_2.b(2105368546, new app.lineup.ScreenContent(this.viewModel, 7, this.itemHolder), composer), composer, 805306368, 510);
                        composer.T(-1594881391);
                        boolean itemChanged2 = composer.f(this.itemHolder);
                        Object remembered2 = composer.K();
                        if (itemChanged2 || remembered2 == composerCompanion) {
                            N.b0_2 mutableState3 = this.toggleState;
                            // The second kids button does the same with toggleState. Both actions
                            // are rebuilt only when itemHolder changes, so a new view model alone
                            // does not rebuild them.
                            java.lang.Object clickAction = new app.home.ProfileSelectAction(this.itemHolder, mutableState3, mutableState, 1);
                            composer.d0(clickAction);
                            remembered2 = clickAction;
                        }
                        composer.p(false);
                        K.L0_2.h((X4.a_2) remembered2, null, false, null, null, null, null, null, null, app.home.ComposableSingletons.lambda16, composer, 805306368, 510);
                    }
                    composer.p(false);
                    composer.T(-1594873798);
                    boolean itemChanged3 = composer.f(this.itemHolder);
                    app.home.ProfileAction2 profileAction2 = this.itemHolder;
                    Object object = composer.K();
                    if (itemChanged3 || object == composerCompanion) {
                        // NavigateAction variant 0 writes an EditProfile for the profile into
                        // selectedState, the same holder that the kids buttons clear.
                        object = new app.home.NavigateAction(profileAction2, mutableState, 0);
                        composer.d0(object);
                    }
                    composer.p(false);
                    K.L0_2.h((X4.a_2) object, null, false, null, null, null, null, null, null, app.home.ComposableSingletons.lambda17, composer, 805306368, 510);
                }
                return unit;
            default:
                if ((flags & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    composer.T(-1594821460);
                    boolean viewModelChanged = composer.h(this.viewModel);
                    app.home.ProfileAction2 profileAction22 = this.itemHolder;
                    boolean changed = viewModelChanged | composer.f(profileAction22);
                    Object remembered3 = composer.K();
                    if (changed || remembered3 == composerCompanion) {
                        // EffectAction variant 9 is checked only against the view model and
                        // itemHolder. The three states are not compared, so a reused action keeps
                        // its first holders.
                        remembered3 = new app.search.EffectAction(this.viewModel, profileAction22, this.kidsState, this.selectedState, this.toggleState, 9);
                        composer.d0(remembered3);
                    }
                    composer.p(false);
                    K.L0_2.h((X4.a_2) remembered3, null, false, null, null, null, null, null, null, app.home.ComposableSingletons.lambda21, composer, 805306368, 510);
                }
                return unit;
        }
    }
}
