/*
 * Builds the profile list and its buttons from shared state holders. Variant 0 renders one button
 * whose click handler, a MultiActionRunner over the view model and the profile, selection, edit,
 * delete and kids states, is cached until profilesState or the view model changes. The other
 * variant lays out a column spaced by 4 that holds one clickable card per profile in HomeUiState,
 * then a divider and an add button. Each card keeps its own focus and key flags in holders created
 * once, and shares editState and deleteState through its click action.
 */
package app.home;

import com.syrora.data.db.entity.ProfileEntity;
import java.util.Iterator;

public final class ProfileGridContent implements X4.e_2 {
    public final int variant;
    public final N.b0_2 editState;
    public final N.b0_2 kidsState;
    public final N.b0_2 deleteState;
    /**
     * Holds a HomeUiState. Both the profile list and activeProfileId are read from its current
     * value each time they are needed.
     */
    public final N.b0_2 profilesState;
    public final app.home.HomeViewModel viewModel;
    public final N.b0_2 selectedState;

    public ProfileGridContent(N.b0_2 mutableState, app.home.HomeViewModel homeViewModel, N.b0_2 mutableState2, N.b0_2 mutableState3, N.b0_2 mutableState4, N.b0_2 mutableState5, int i) {
        this.variant = i;
        this.profilesState = mutableState;
        this.viewModel = homeViewModel;
        this.selectedState = mutableState2;
        this.editState = mutableState3;
        this.deleteState = mutableState4;
        this.kidsState = mutableState5;
    }

    @Override
    public final java.lang.Object f(java.lang.Object obj, java.lang.Object obj2) {
        K4.A_2 unit = K4.A_2.a;
        N.V_2 composerCompanion = N.l_2.a;
        switch (this.variant) {
            case 0: {
                N.p_2 composer = (N.p_2) obj;
                if ((((java.lang.Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    composer.T(647245198);
                    N.b0_2 profiles = this.profilesState;
                    boolean profilesChanged = composer.f(profiles);
                    app.home.HomeViewModel homeViewModel = this.viewModel;
                    boolean changed = profilesChanged | composer.h(homeViewModel);
                    Object remembered = composer.K();
                    if (changed || remembered == composerCompanion) {
                        // selectedState, editState, deleteState and kidsState are not compared, so
                        // a reused runner keeps the holders it was first built with.
                        java.lang.Object multiActionRunner = new app.settings2.MultiActionRunner(homeViewModel, profiles, this.selectedState, this.editState, this.deleteState, this.kidsState);
                        composer.d0(multiActionRunner);
                        remembered = multiActionRunner;
                    }
                    X4.a_2 onClick = (X4.a_2) remembered;
                    composer.p(false);
                    K.L0_2.h(onClick, null, false, null, null, null, null, null, null, app.home.ComposableSingletons.lambda12, composer, 805306368, 510);
                }
                return unit;
            }
            default: {
                N.p_2 composer = (N.p_2) obj;
                if ((((java.lang.Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    v.b_2 arrangement = v.j_2.a;
                    v.g_2 spacedArrangement = new v.g_2(4);
                    Z.l_2 modifierCompanion = Z.l_2.a;
                    // The measure policy combines the 4-unit spacing with Z.b_2.o. After X(),
                    // l(nodeFactory) is called when O_3 is true and g0() otherwise. The measure
                    // policy, the local map and the materialized modifier are then written through
                    // N.d_2.Z.
                    v.w_2 measurePolicy = v.u_2.a(spacedArrangement, Z.b_2.o, composer, 6);
                    int keyHash = composer.P;
                    N.m0_2 localMap = composer.m();
                    Z.o_2 materialized = Z.a_2.d(composer, modifierCompanion);
                    y0.j_2.c.getClass();
                    y0.n_2 nodeFactory = y0.i_2.b;
                    composer.X();
                    if (composer.O_3) {
                        composer.l(nodeFactory);
                    } else {
                        composer.g0();
                    }
                    N.d_2.Z(composer, y0.i_2.e, measurePolicy);
                    N.d_2.Z(composer, y0.i_2.d, localMap);
                    y0.h_2 keyHashSetter = y0.i_2.f;
                    // keyHash is written only when O_3 is true or the value from K() differs from
                    // it.
                    if (composer.O_3 || !Y4.k_2.a(composer.K(), keyHash)) {
                        Y0.a_2.w(keyHash, composer, keyHash, keyHashSetter);
                    }
                    N.d_2.Z(composer, y0.i_2.c, materialized);
                    composer.T(-1595277011);
                    N.b0_2 profiles = this.profilesState;
                    // The loop iterates over the profile list of the state value read at this
                    // moment. Each entry's isActive comes from Y4.k_2.a on its profile id and the
                    // state's activeProfileId.
                    Iterator it = ((app.home.HomeUiState) profiles.getValue()).profiles.iterator();
                    while (it.hasNext()) {
                        ProfileEntity profileEntity = (ProfileEntity) it.next();
                        boolean isActive = Y4.k_2.a(profileEntity.getProfileId(), ((app.home.HomeUiState) profiles.getValue()).activeProfileId);
                        composer.T(-775295195);
                        Object focusedValue = composer.K();
                        N.V_2 policy = N.V_2.i;
                        // focusedState and keyState both start as false and are created only when
                        // K() returns N.l_2.a, so later passes reuse the same holders.
                        if (focusedValue == composerCompanion) {
                            focusedValue = N.d_2.Q(Boolean.FALSE, policy);
                            composer.d0(focusedValue);
                        }
                        N.b0_2 focusedState = (N.b0_2) focusedValue;
                        Object keyValue = C.o_2.f(composer, false, -775291739);
                        if (keyValue == composerCompanion) {
                            keyValue = N.d_2.Q(Boolean.FALSE, policy);
                            composer.d0(keyValue);
                        }
                        N.b0_2 keyState = (N.b0_2) keyValue;
                        composer.p(false);
                        float f = 10;
                        B.d_2 shape = B.e_2.a(f);
                        // When isActive is true the card uses BrowserTheme.ACTIVE_BACKGROUND,
                        // otherwise g0.v_2.g. Both cases use the same rounded shape built from 10.
                        long color = isActive ? app.theme.BrowserTheme.ACTIVE_BACKGROUND : g0.v_2.g;
                        Z.o_2 widthModifier = androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f);
                        composer.T(-775246687);
                        Object focusHandler = composer.K();
                        if (focusHandler == composerCompanion) {
                            // StateUpdater variant 21 receives focusedState and is built only
                            // once, then handed to the focus modifier through o.I.e.
                            focusHandler = new app.ui.channels.StateUpdater(focusedState, 21);
                            composer.d0(focusHandler);
                        }
                        Z.o_2 focusModifier = o.I.e(composer, false, widthModifier, (X4.c_2) focusHandler, -775243471);
                        boolean entityChanged = composer.f(profileEntity);
                        Object keyHandler = composer.K();
                        if (entityChanged || keyHandler == composerCompanion) {
                            // KeyEventHandler is rebuilt only when the profile entity changes. It
                            // receives this card's keyState and the shared selectedState.
                            keyHandler = new app.home.KeyEventHandler(profileEntity, keyState, this.selectedState);
                            composer.d0(keyHandler);
                        }
                        X4.c_2 onKey = (X4.c_2) keyHandler;
                        composer.p(false);
                        // The key handler is attached first. While focusedState is true, a border
                        // with width 3, FOCUS_BORDER and a corner of 10 is appended; otherwise the
                        // plain modifier companion is appended.
                        Z.o_2 cardModifier = androidx.compose.ui.input.key.a_2.b(focusModifier, onKey)
                                .j(((java.lang.Boolean) focusedState.getValue()).booleanValue()
                                ? I5.d_2.j(modifierCompanion, 3, app.theme.BrowserTheme.FOCUS_BORDER, B.e_2.a(f)) : modifierCompanion);
                        composer.T(-775287387);
                        // The click action is checked against isActive, profilesState, the view
                        // model and the profile. Switching which profile is active therefore
                        // rebuilds it with the new flag.
                        boolean activeChanged = composer.g(isActive) | composer.f(profiles);
                        app.home.HomeViewModel homeViewModel2 = this.viewModel;
                        boolean clickChanged = activeChanged | composer.h(homeViewModel2) | composer.f(profileEntity);
                        Object clickValue = composer.K();
                        if (clickChanged || clickValue == composerCompanion) {
                            // ResetPinAction receives editState and deleteState but not
                            // selectedState or kidsState.
                            java.lang.Object clickAction = new app.home.ResetPinAction(isActive, homeViewModel2, profiles, profileEntity, this.editState, this.deleteState);
                            composer.d0(clickAction);
                            clickValue = clickAction;
                        }
                        X4.a_2 onClick = (X4.a_2) clickValue;
                        composer.p(false);
                        // The card content is a VodCardContent with variant 1, the profile and
                        // isActive, wrapped by V.c_2.b under a fixed key.
                        K.Z0_2.b(onClick, cardModifier, false, shape, color, 0L, 0.0f, null, null, V.c_2.b(795010614, new app.search.VodCardContent(1, profileEntity, isActive), composer), composer, 0, 996);
                    }
                    // This closes the T(-1595277011) group opened before the loop. Each card opens
                    // and closes its own groups inside the loop.
                    composer.p(false);
                    K.L0_2.e(androidx.compose.foundation.layout.a_2.m(modifierCompanion, 0.0f, 6, 1), 0.0f, g0.v_2.b(0.4f, app.theme.BrowserTheme.DIVIDER), composer, 390);
                    composer.T(-1595112152);
                    Object resetValue = composer.K();
                    if (resetValue == composerCompanion) {
                        // ScreenResetAction variant 9 over deleteState and kidsState is created
                        // only when K() returns N.l_2.a, because no inputs are compared for it.
                        resetValue = new app.ui.library.ScreenResetAction(this.deleteState, this.kidsState, 9);
                        composer.d0(resetValue);
                    }
                    X4.a_2 onAdd = (X4.a_2) resetValue;
                    composer.p(false);
                    // The add button fills the full width via c_2.e(…, 1.0f), unlike the confirm
                    // buttons in the other variant, which get no modifier.
                    K.L0_2.h(onAdd, androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f), false, null, null, null, null, null, null, app.home.ComposableSingletons.lambda5, composer, 805306422, 508);
                    composer.p(true);
                }
                return unit;
            }
        }
    }
}
