/*
 * Holds five untyped captured values and composes one of three screen sections chosen by kind.
 * Kind 0 gives the pairing button column, 1 a credential card with username and password fields,
 * and any other kind a "Continue Watching" profile card. Each branch casts the fields to the types
 * it needs, so the values passed to the constructor must suit the chosen kind. Handlers are cached
 * in the $composer and rebuilt when their inputs change or the slot is empty.
 */
package app.pairing;

import C.h0_2;

import K.h1_2;
import K.m1_2;
import K.n1_2;

import N.m0_2;

import app.home.HomeViewModel;
import app.lineup.ActionHandler;
import app.ui.home.CredentialPlaylistState;
import app.ui.home.CredentialViewModel;
import app.ui.home.PlaylistCredentialsUpdater;
import app.ui.home.KeyboardDoneHandler;
import app.ui.home.HomeScreenKt;
import app.search.DetailComposable;
import app.widgets.DensityUtils;

import java.util.Map;

public final class ScreenContentLambda implements X4.f_2 {
    public final int kind;

    public final Object profileMap;

    public final Object pinState;

    public final Object stateOne;

    public final Object stateTwo;

    public final Object stateThree;

    /**
     * Sets kind 2, which takes the default branch. There stateTwo and stateThree are read as
     * N.b0_2, stateOne as X4.c_2, profileMap as the Map and pinState as the HomeViewModel.
     */
    public ScreenContentLambda(N.b0_2 stateTwoValue, N.b0_2 stateThreeValue, X4.c_2 stateOneValue, Map profileMapValue, HomeViewModel pinStateValue) {
        this.kind = 2;
        this.stateTwo = stateTwoValue;
        this.stateOne = stateOneValue;
        this.profileMap = profileMapValue;
        this.pinState = pinStateValue;
        this.stateThree = stateThreeValue;
    }

    /**
     * Arguments map to fields by position, not by parameter name: the 1st goes to stateOne, 2nd to
     * stateTwo, 3rd to stateThree, 4th to profileMap and 5th to pinState.
     */
    public ScreenContentLambda(Object profileMapValue, Object pinStateValue, Object stateOneValue, Object stateTwoValue, Object stateThreeValue, int kindValue) {
        this.kind = kindValue;
        this.stateOne = profileMapValue;
        this.stateTwo = pinStateValue;
        this.stateThree = stateOneValue;
        this.profileMap = stateTwoValue;
        this.pinState = stateThreeValue;
    }

    @Override
    public final Object e(Object opt1, Object opt2, Object opt3) {
        N.V_2 empty = N.l_2.a;
        Z.l_2 modifier = Z.l_2.a;
        K4.A_2 unit = K4.A_2.a;
        // The local names do not match each field's role in every branch. composeState0 is
        // stateThree, composeState1 is pinState, composeState2 is stateTwo, onPinChanged is
        // stateOne and onUsernameCha is profileMap.
        Object composeState0 = this.stateThree;
        Object composeState1 = this.pinState;
        Object composeState2 = this.stateTwo;
        Object onPinChanged = this.stateOne;
        Object onUsernameCha = this.profileMap;

        switch (this.kind) {
            case 0 -> {
                w.c_2 LazyColumn = (w.c_2)opt1;
                N.p_2 $composer = (N.p_2)opt2;
                int $changed = ((Number)opt3).intValue();
                // Same skip rule as the other branches: bit 16 set, bit 1 clear and B() true.
                if (($changed & 17) == 16 && $composer.B()) {
                    $composer.O();
                } else {
                    v.b_2 arrangements = v.j_2.a;
                    v.g_2 arrangement = new v.g_2(12);
                    var align = Z.b_2.m;
                    v.Q_2 measurePolicy = v.P_2.a(arrangement, align, $composer, 6);
                    int hash = $composer.P;
                    m0_2 compositionContext = $composer.m();
                    Z.o_2 modifier2 = Z.a_2.d($composer, modifier);
                    y0.j_2.c.getClass();
                    y0.n_2 factory = y0.i_2.b;
                    $composer.X();
                    if ($composer.O_3) {
                        $composer.l(factory);
                    } else {
                        $composer.g0();
                    }
                    N.d_2.Z($composer, y0.i_2.e, measurePolicy);
                    N.d_2.Z($composer, y0.i_2.d, compositionContext);
                    y0.h_2 setter = y0.i_2.f;
                    if ($composer.O_3 || !Y4.k_2.a($composer.K(), hash)) {
                        Y0.a_2.w(hash, $composer, hash, setter);
                    }
                    N.d_2.Z($composer, y0.i_2.c, modifier2);
                    // In this branch stateOne must be the LibraryViewModel, stateThree the code
                    // state and stateTwo the confirmation flag. profileMap and pinState are the
                    // profile and pin states handed to the pairing handler.
                    LibraryViewModel viewModel = (LibraryViewModel)onPinChanged;
                    boolean authenticated = (Boolean)viewModel.isAuthenticated.getValue();
                    N.b0_2 code = (N.b0_2)composeState0;
                    // Pairing needs a signed-in, idle view model, the confirmation flag and a six-character code.
                    boolean enabled = authenticated && !viewModel.isBusy() && (Boolean)((N.b0_2)composeState2).getValue()
                            && ((String)code.getValue()).length() == 6;
                    $composer.T(1817055886);
                    // The pairing handler is cached on the view model alone, so it keeps the
                    // profile, pin and code state objects captured when it was built. It passes
                    // action code 8 to ActionHandler.
                    boolean invalid = $composer.h(viewModel);
                    Object handler = $composer.K();
                    if (invalid || handler == empty) {
                        N.b0_2 profile = (N.b0_2)onUsernameCha;
                        N.b0_2 pin = (N.b0_2)composeState1;
                        handler = new ActionHandler((Object)viewModel, profile, pin, code, 8);
                        $composer.d0(handler);
                    }
                    X4.a_2 onPair = (X4.a_2)handler;

                    $composer.p(false);
                    DensityUtils.actionButton(6, 4, $composer, onPair, null, "Pair device", enabled);
                    // While busy, a cancel button appears, enabled from canCancelPairing.
                    // Otherwise the keep-existing button appears only when hasExistingPairing is
                    // true, and it is always passed false for enabled.
                    if (viewModel.isBusy()) {
                        $composer.T(1817059157);
                        boolean cancelEnabled = (Boolean)viewModel.canCancelPairing.getValue();
                        $composer.T(1817060862);
                        boolean cancelInvalid = $composer.h(viewModel);
                        Object cancelHandler = $composer.K();
                        if (cancelInvalid || cancelHandler == empty) {
                            // Cancel uses PairingActionHandler code 3, and keep-existing uses code
                            // 4.
                            cancelHandler = new PairingActionHandler(viewModel, 3);
                            $composer.d0(cancelHandler);
                        }
                        X4.a_2 onCancel = (X4.a_2)cancelHandler;

                        $composer.p(false);
                        DensityUtils.actionButton(6, 4, $composer, onCancel, null, "Cancel pairing", cancelEnabled);
                        $composer.p(false);
                    } else {
                        if ((Boolean)viewModel.hasExistingPairing.getValue()) {
                            $composer.T(1817063074);
                            $composer.T(1817064252);
                            boolean keepInvalid = $composer.h(viewModel);
                            Object keepHandler = $composer.K();
                            if (keepInvalid || keepHandler == empty) {
                                keepHandler = new PairingActionHandler(viewModel, 4);
                                $composer.d0(keepHandler);
                            }
                            X4.a_2 onKeep = (X4.a_2)keepHandler;

                            $composer.p(false);
                            DensityUtils.actionButton(6, 6, $composer, onKeep, null, "Keep existing pairing", false);
                        } else {
                            $composer.T(494439069);
                        }

                        $composer.p(false);
                    }

                    $composer.p(true);
                }

                return unit;
            }
            case 1 -> {
                v.x_2 Card = (v.x_2)opt1;
                N.p_2 $composer = (N.p_2)opt2;
                int $changed = ((Number)opt3).intValue();
                if (($changed & 17) == 16 && $composer.B()) {
                    $composer.O();
                } else {
                    Z.o_2 modifier2 = androidx.compose.foundation.layout.a_2.k(modifier, 16);
                    v.b_2 arrangements = v.j_2.a;
                    v.g_2 arrangement = new v.g_2(8);
                    var align = Z.b_2.o;
                    v.w_2 measurePolicy = v.u_2.a(arrangement, align, $composer, 6);
                    int hash = $composer.P;
                    m0_2 compositionContext = $composer.m();
                    Z.o_2 modifier3 = Z.a_2.d($composer, modifier2);
                    y0.j_2.c.getClass();
                    y0.n_2 factory = y0.i_2.b;
                    $composer.X();
                    if ($composer.O_3) {
                        $composer.l(factory);
                    } else {
                        $composer.g0();
                    }
                    N.d_2.Z($composer, y0.i_2.e, measurePolicy);
                    N.d_2.Z($composer, y0.i_2.d, compositionContext);
                    y0.h_2 setter = y0.i_2.f;
                    if ($composer.O_3 || !Y4.k_2.a($composer.K(), hash)) {
                        Y0.a_2.w(hash, $composer, hash, setter);
                    }
                    N.d_2.Z($composer, y0.i_2.c, modifier3);
                    // In this branch stateOne is the CredentialPlaylistState and stateTwo the
                    // CredentialViewModel. profileMap is an e0.g_2 shared by both
                    // KeyboardDoneHandler instances, and stateThree and pinState are the e0.p_2
                    // values for the username and password fields.
                    CredentialPlaylistState state = (CredentialPlaylistState)onPinChanged;
                    String displayName = state.account.getDisplayName();
                    m1_2 theme = (m1_2)$composer.k(n1_2.a);
                    h1_2.b(displayName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.h, $composer, 0, 0, 65534);
                    String serverUrl = state.account.getServerUrl();
                    $composer.T(894285333);
                    // The server URL line is composed only when getServerUrl() returns non-null.
                    // The display name line is always shown.
                    if (serverUrl != null) {
                        m1_2 theme1 = (m1_2)$composer.k(n1_2.a);
                        h1_2.b(serverUrl, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme1.l, $composer, 0, 0, 65534);
                    }

                    $composer.p(false);
                    CredentialViewModel credentialViewModel = (CredentialViewModel)composeState2;
                    $composer.T(894293117);
                    // Both updater handlers depend on the view model and the state, joined with |
                    // so both checks run. PlaylistCredentialsUpdater gets mode 0 for the username
                    // field and 1 for the password field.
                    boolean invalid = $composer.h(credentialViewModel) | $composer.f(state);
                    Object out = $composer.K();
                    if (invalid || out == empty) {
                        out = new PlaylistCredentialsUpdater(credentialViewModel, state, 0);
                        $composer.d0(out);
                    }

                    X4.c_2 function = (X4.c_2)out;
                    $composer.p(false);
                    $composer.T(894301972);
                    invalid = $composer.h((e0.g_2)onUsernameCha);
                    out = $composer.K();
                    if (invalid || out == empty) {
                        out = new KeyboardDoneHandler((e0.g_2)onUsernameCha, 0);
                        $composer.d0(out);
                    }

                    X4.c_2 function2 = (X4.c_2)out;
                    $composer.p(false);
                    // The username field's KeyboardDoneHandler (mode 0) goes into the third slot
                    // of h0_2 with 59. The password field's handler (mode 1) goes into the first
                    // slot with 62. The two fields pass 6 and 7 to credentialField.
                    h0_2 option = new h0_2(null, null, function2, 59);
                    HomeScreenKt.credentialField(state.username, function, "Username", (e0.p_2)composeState0, 6, option, null, $composer, 28032);
                    $composer.T(894308477);
                    invalid = $composer.h(credentialViewModel) | $composer.f(state);
                    out = $composer.K();
                    if (invalid || out == empty) {
                        out = new PlaylistCredentialsUpdater(credentialViewModel, state, 1);
                        $composer.d0(out);
                    }

                    function = (X4.c_2)out;
                    $composer.p(false);
                    $composer.T(894317384);
                    invalid = $composer.h((e0.g_2)onUsernameCha);
                    out = $composer.K();
                    if (invalid || out == empty) {
                        out = new KeyboardDoneHandler((e0.g_2)onUsernameCha, 1);
                        $composer.d0(out);
                    }

                    function2 = (X4.c_2)out;
                    $composer.p(false);
                    h0_2 option1 = new h0_2(function2, null, null, 62);
                    HomeScreenKt.credentialField(state.password, function, "Password", (e0.p_2)composeState1, 7, option1, null, $composer, 28032);
                    $composer.p(true);
                }

                return unit;
            }
            default -> {
                w.c_2 LazyColumn = (w.c_2)opt1;
                N.p_2 $composer = (N.p_2)opt2;
                int $changed = ((Number)opt3).intValue();
                if (($changed & 17) == 16 && $composer.B()) {
                    $composer.O();
                } else {
                    N.b0_2 restoreClient = (N.b0_2)composeState2;
                    HomeViewModel remote = (HomeViewModel)composeState1;
                    N.b0_2 downloadSpeed = (N.b0_2)composeState0;
                    X4.c_2 profile = (X4.c_2)onPinChanged;
                    Map code = (Map)onUsernameCha;
                    // The card's content is a DetailComposable built from all five captured values
                    // with code 9, passed through V.c_2.b with a fixed number. The card title is
                    // fixed text.
                    var content = V.c_2.b(1749215089, new DetailComposable(restoreClient, profile, code, remote, downloadSpeed, 9), $composer);
                    HomeScreenKt.profileCard("Continue Watching", null, content, $composer, 390, 2);
                }

                return unit;
            }
        }
    }
}
