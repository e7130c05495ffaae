/*
 * Holds nine UI-building routines in one X4.e_2 implementation: kinds 0 to 7 each have a branch,
 * and any other kind uses the default branch that renders the main screen. The routine runs when f
 * is called with a composer object and a changed flag word. Each branch first tests the low two
 * bits of changed together with composer.B(). When it skips, only composer.O() runs. Otherwise the
 * branch builds buttons, texts or a sheet host, and reuses each click action stored in the
 * composer until its inputs change. The three untyped fields carry different objects for each
 * kind, so the caller must supply exactly the types the chosen branch casts to, or f throws
 * ClassCastException.
 */
package app.settings2;

import K.L0_2;
import K.h1_2;
import K.m1_2;
import K.n1_2;

import actions.ClickAction;
import actions.SelectAction;

import android.content.Intent;

import com.syrora.data.db.model.ChannelBrowserItem;

import com.syrora.MainActivity;
import com.syrora.SyroRaApp;
import com.syrora.data.db.entity.PlaylistEntity;
import com.syrora.data.db.entity.ProfileEntity;
import com.syrora.data.db.entity.VodItemEntity;

import common.SemanticsLambda;

import app.norberex.ButtonLabelContent;

import app.diagnostics.CrashReportKt;

import dialogs.DialogAction;

import app.home.ChannelItem;
import app.home.ComposableSingletons;
import app.home.HomeItem;
import app.home.HomeUiState;
import app.home.HomeViewModel;
import app.home.NavigateAction;
import home.OpenProfileDialog;
import app.home.ProfileAction;
import home.ProfileDialog;
import app.home.ProgressItem;
import app.home.ToggleAction;
import app.home.VodItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import app.navigation.MainScreenContent;

import device.pairing.PairingClient;

import com.syrora.data.prefs.AppPreferences;

import sheet.SheetViewModel;

import theme.BrowserTheme;

import trailer.TrailerLabels;

import util.CollectionKeys;

import app.channels.state.ActionLabels;

public final class ScreenLambda implements X4.e_2 {
    /**
     * Selects the branch of f: 0 to 7 each pick their own case, and any other value falls to the
     * default branch.
     */
    public final int kind;
    /**
     * Per kind: an N.b0_2 for 0, 1, 2, 4 and 6, the button's X4.a_2 click handler for 3, an N.f0_2
     * for 5, an N.b0_2 holding HomeUiState for 7, and a PairingClient for the default branch.
     */
    public final Object callback;
    /**
     * Per kind: AccountViewModel for 0 and 1, N.b0_2 for 2, the second text's string for 3,
     * SheetViewModel for 4, an X4.e_2 for 5, ProfileDialog for 6, HomeItem for 7, and MainActivity
     * for the default branch.
     */
    public final Object target;
    /**
     * Per kind: AccountUiState for 0, PlaylistEntity for 1, N.b0_2 for 2 and 4, the third text's
     * string for 3, N.f0_2 for 5, an N.b0_2 holding HomeUiState for 6, HomeViewModel for 7, and
     * SyroRaApp for the default branch.
     */
    public final Object state;

    /**
     * Takes kind first and a callback typed as N.b0_2, which fits the kinds whose branch casts
     * callback to that type.
     */
    public ScreenLambda(int kind, N.b0_2 callback, Object target, Object state) {
        this.kind = kind;
        this.callback = callback;
        this.target = target;
        this.state = state;
    }

    /**
     * Accepts a callback of any type, so it can carry the X4.a_2, N.f0_2 or PairingClient values
     * that the first constructor's N.b0_2 parameter cannot take.
     */
    public ScreenLambda(Object target, Object state, Object callback, int kind) {
        this.kind = kind;
        this.target = target;
        this.state = state;
        this.callback = callback;
    }

    /**
     * Fixes kind to 6, so the dialog must be an OpenProfileDialog when f runs, or the cast in that
     * branch fails.
     */
    public ScreenLambda(ProfileDialog dialog, N.b0_2 callback, N.b0_2 state) {
        this.kind = 6;
        this.target = dialog;
        this.callback = callback;
        this.state = state;
    }

    @Override // X4.e_2
    public final Object f(Object composerObj, Object changedObj) {
        // changedObj must be a Number, and only its low two bits are tested. For example, 6 gives
        // 6 & 3 = 2, which allows skipping, while 3 gives 3 & 3 = 3, which always builds.
        int changed = ((Number) changedObj).intValue();
        Z.l_2 modifier = Z.l_2.a;
        // A shared marker compared with the results of composer.K(). A slot equal to it gets a
        // newly built action, which is stored through composer.d0.
        N.V_2 empty = N.l_2.a;
        K4.A_2 unit = K4.A_2.a;
        Object callbackRef = this.callback;
        Object stateRef = this.state;
        Object targetRef = this.target;
        switch (this.kind) {
            case 0:
                N.p_2 composer = (N.p_2) composerObj;
                // The branch skips only when the low bits equal 2 and composer.B() returns true.
                // Then composer.O() runs instead of any of the building below, and the branch
                // still returns Unit.
                if ((changed & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    composer.T(-474248230);
                    AccountViewModel accountViewModel = (AccountViewModel) targetRef;
                    boolean viewModelChanged = composer.h(accountViewModel);
                    Object remembered = composer.K();
                    // The AccountAction is rebuilt only when composer.h reports a different view
                    // model or the slot holds the empty marker. The callback is not checked, so
                    // the callback captured when the action was built stays in place.
                    if (viewModelChanged || remembered == empty) {
                        remembered = new AccountAction((N.b0_2) callbackRef, accountViewModel, 3);
                        composer.d0(remembered);
                    }
                    // Each composer.T(key) call made before the slot is read is matched by
                    // composer.p(false) before the button call. Keep them paired when adding or
                    // moving remembered values.
                    composer.p(false);
                    // The third argument is the negation of status.loading: loading true passes
                    // false, and loading false passes true.
                    L0_2.b((X4.a_2) remembered, null, !((AccountUiState) stateRef).status.loading, null, null, null, null, null, null, ComposeConstants.submitButtonContent, composer, 805306368, 506);
                }
                return unit;
            case 1:
                N.p_2 composer2 = (N.p_2) composerObj;
                if ((changed & 3) == 2 && composer2.B()) {
                    composer2.O();
                } else {
                    composer2.T(-535367916);
                    AccountViewModel accountViewModel2 = (AccountViewModel) targetRef;
                    PlaylistEntity playlistEntity = (PlaylistEntity) stateRef;
                    // Both the view model and the playlist entity are checked. Using | rather than
                    // || makes both composer calls run even when the first already reports a
                    // change.
                    boolean inputsChanged = composer2.h(accountViewModel2) | composer2.f(playlistEntity);
                    Object remembered2 = composer2.K();
                    if (inputsChanged || remembered2 == empty) {
                        remembered2 = new ClickAction(6, (N.b0_2) callbackRef, accountViewModel2, playlistEntity);
                        composer2.d0(remembered2);
                    }
                    composer2.p(false);
                    L0_2.b((X4.a_2) remembered2, null, false, null, Defaults.buttonColors(composer2), null, null, null, null, ComposeConstants.playlistButtonContent, composer2, 805306368, 494);
                }
                return unit;
            case 2:
                N.p_2 composer3 = (N.p_2) composerObj;
                if ((changed & 3) == 2 && composer3.B()) {
                    composer3.O();
                } else {
                    composer3.T(108102624);
                    Object remembered3 = composer3.K();
                    // Only the empty marker is tested here, so the DialogAction created first is
                    // kept on every later pass, even if different state objects are passed in.
                    if (remembered3 == empty) {
                        remembered3 = new DialogAction((N.b0_2) callbackRef, (N.b0_2) targetRef, (N.b0_2) stateRef, 2);
                        composer3.d0(remembered3);
                    }
                    composer3.p(false);
                    L0_2.g((X4.a_2) remembered3, Defaults.buttonModifier(modifier), false, null, null, null, null, null, null, ComposeConstants.dialogButtonContent, composer3, 805306374, 508);
                }
                return unit;
            case 3:
                N.p_2 composer4 = (N.p_2) composerObj;
                if ((changed & 3) == 2 && composer4.B()) {
                    composer4.O();
                } else {
                    // paddedModifier is derived from modifier and the value 20, then materialized
                    // with the composer for the column built below.
                    Z.o_2 paddedModifier = androidx.compose.foundation.layout.a_2.k(modifier, 20);
                    v.b_2 arrangement = v.j_2.a;
                    // columnPolicy is built from v.g_2(12) and Z.b_2.o, whereas kind 7 builds its
                    // policy from v.j_2.c.
                    v.w_2 columnPolicy = v.u_2.a(new v.g_2(12), Z.b_2.o, composer4, 6);
                    int compoundKey = composer4.P;
                    N.m0_2 localMap = composer4.m();
                    Z.o_2 materializedModifier = Z.a_2.d(composer4, paddedModifier);
                    y0.j_2.c.getClass();
                    y0.n_2 nodeFactory = y0.i_2.b;
                    composer4.X();
                    // composer4.O_3 chooses between composer4.l(nodeFactory) and composer4.g0().
                    // The same flag also forces the compound key write below.
                    if (composer4.O_3) {
                        composer4.l(nodeFactory);
                    } else {
                        composer4.g0();
                    }
                    N.d_2.Z(composer4, y0.i_2.e, columnPolicy);
                    N.d_2.Z(composer4, y0.i_2.d, localMap);
                    y0.h_2 setCompoundKey = y0.i_2.f;
                    // The compound key goes through Y0.a_2.w when O_3 is set or when the value
                    // read by composer4.K() differs from compoundKey.
                    if (composer4.O_3 || !Y4.k_2.a(composer4.K(), compoundKey)) {
                        Y0.a_2.w(compoundKey, composer4, compoundKey, setCompoundKey);
                    }
                    N.d_2.Z(composer4, y0.i_2.c, materializedModifier);
                    // Three texts are emitted in order: the fixed message, the target string and
                    // the state string, each with its own style argument.
                    h1_2.b("Trailer unavailable", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((m1_2) composer4.k(n1_2.a)).g, composer4, 6, 0, 65534);
                    h1_2.b((String) targetRef, null, ((K.O_2) composer4.k(K.Q_2.a)).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131066);
                    h1_2.b((String) stateRef, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((m1_2) composer4.k(n1_2.a)).l, composer4, 0, 0, 65534);
                    // The button's handler is the callback field itself, passed without any
                    // remembering. It is given the modifier from c_2.e with 1.0f.
                    L0_2.b((X4.a_2) callbackRef, androidx.compose.foundation.layout.c_2.e(modifier, 1.0f), false, null, null, null, null, null, null, TrailerLabels.buttonLabel, composer4, 805306416, 508);
                    // This call pairs with composer4.X() above. Content meant for this block must
                    // be emitted before it.
                    composer4.p(true);
                }
                return unit;
            case 4:
                N.p_2 composer5 = (N.p_2) composerObj;
                if ((changed & 3) == 2 && composer5.B()) {
                    composer5.O();
                } else {
                    composer5.T(1537805380);
                    N.b0_2 callbackState = (N.b0_2) callbackRef;
                    // The callback state and the sheet view model are checked, but the state field
                    // is not. A different stateRef alone therefore does not rebuild the
                    // SelectAction.
                    boolean callbackChanged = composer5.f(callbackState);
                    SheetViewModel sheetViewModel = (SheetViewModel) targetRef;
                    boolean inputsChanged2 = callbackChanged | composer5.h(sheetViewModel);
                    Object remembered4 = composer5.K();
                    if (inputsChanged2 || remembered4 == empty) {
                        remembered4 = new SelectAction(callbackState, sheetViewModel, (N.b0_2) stateRef, 6);
                        composer5.d0(remembered4);
                    }
                    composer5.p(false);
                    // Only the remembered SelectAction and the composer are passed in. Every other
                    // argument is null, false or a constant.
                    CrashReportKt.ModalBottomSheetHost(null, null, null, false, null, null, null, false, (X4.c_2) remembered4, composer5, 0, 255);
                }
                return unit;
            case 5:
                N.p_2 composer6 = (N.p_2) composerObj;
                if ((changed & 3) == 2 && composer6.B()) {
                    composer6.O();
                } else {
                    composer6.T(-229020925);
                    X4.e_2 onClick = (X4.e_2) targetRef;
                    // Only onClick is checked, so the two N.f0_2 values are captured when the
                    // action is first built or when onClick changes.
                    boolean onClickChanged = composer6.f(onClick);
                    Object remembered5 = composer6.K();
                    if (onClickChanged || remembered5 == empty) {
                        remembered5 = new ClickAction(onClick, (N.f0_2) stateRef, (N.f0_2) callbackRef, 17);
                        composer6.d0(remembered5);
                    }
                    composer6.p(false);
                    composer6.T(-229016133);
                    Object remembered6 = composer6.K();
                    // SemanticsLambda(12) has no inputs, so it is created once and reused. It is
                    // passed with modifier and false to F0.j_2.a.
                    if (remembered6 == empty) {
                        remembered6 = new SemanticsLambda(12);
                        composer6.d0(remembered6);
                    }
                    composer6.p(false);
                    L0_2.h((X4.a_2) remembered5, F0.j_2.a(modifier, false, (X4.c_2) remembered6), false, null, null, null, null, null, null, ActionLabels.buttonLabel, composer6, 805306368, 508);
                }
                return unit;
            case 6:
                N.p_2 composer7 = (N.p_2) composerObj;
                if ((changed & 3) == 2 && composer7.B()) {
                    composer7.O();
                } else {
                    // Unlike kind 3, no T call precedes the layout setup. The block is opened by
                    // composer7.X() and closed by composer7.p(true) at the end of the branch.
                    v.Q_2 rowPolicy = v.P_2.a(v.j_2.a, Z.b_2.m, composer7, 0);
                    int compoundKey2 = composer7.P;
                    N.m0_2 localMap2 = composer7.m();
                    Z.o_2 materializedModifier2 = Z.a_2.d(composer7, modifier);
                    y0.j_2.c.getClass();
                    y0.n_2 nodeFactory2 = y0.i_2.b;
                    composer7.X();
                    if (composer7.O_3) {
                        composer7.l(nodeFactory2);
                    } else {
                        composer7.g0();
                    }
                    N.d_2.Z(composer7, y0.i_2.e, rowPolicy);
                    N.d_2.Z(composer7, y0.i_2.d, localMap2);
                    y0.h_2 setCompoundKey2 = y0.i_2.f;
                    if (composer7.O_3 || !Y4.k_2.a(composer7.K(), compoundKey2)) {
                        Y0.a_2.w(compoundKey2, composer7, compoundKey2, setCompoundKey2);
                    }
                    N.d_2.Z(composer7, y0.i_2.c, materializedModifier2);
                    composer7.T(-774886706);
                    ProfileDialog profileDialog = (ProfileDialog) targetRef;
                    // The dialog is cast to OpenProfileDialog, so any other ProfileDialog subtype
                    // throws ClassCastException here.
                    boolean isKids = ((OpenProfileDialog) profileDialog).profile.isKids();
                    N.b0_2 callbackState2 = (N.b0_2) callbackRef;
                    // The first button appears only for a kids profile. In either case the
                    // composer7.p(false) after the if matches the T(-774886706) call before it.
                    if (isKids) {
                        composer7.T(-774884350);
                        boolean dialogChanged = composer7.f(profileDialog);
                        Object remembered7 = composer7.K();
                        if (dialogChanged || remembered7 == empty) {
                            remembered7 = new NavigateAction(profileDialog, callbackState2, 1);
                            composer7.d0(remembered7);
                        }
                        composer7.p(false);
                        L0_2.h((X4.a_2) remembered7, null, false, null, null, null, null, null, null, ComposableSingletons.lambda18, composer7, 805306368, 510);
                    }
                    composer7.p(false);
                    composer7.T(-774879431);
                    // The second button requires more than one profile: a list of size 1 omits it,
                    // while size 2 shows it.
                    if (((HomeUiState) ((N.b0_2) stateRef).getValue()).profiles.size() > 1) {
                        composer7.T(-774876997);
                        boolean dialogChanged2 = composer7.f(profileDialog);
                        Object remembered8 = composer7.K();
                        if (dialogChanged2 || remembered8 == empty) {
                            remembered8 = new NavigateAction(profileDialog, callbackState2, 2);
                            composer7.d0(remembered8);
                        }
                        composer7.p(false);
                        L0_2.h((X4.a_2) remembered8, null, false, null, null, null, null, null, null, ComposableSingletons.lambda19, composer7, 805306368, 510);
                    }
                    // The third button, built on ToggleAction(callbackState2, 4), is always shown.
                    // It is created once, because only the empty marker is tested.
                    Object remembered9 = C.o_2.f(composer7, false, -774872293);
                    if (remembered9 == empty) {
                        remembered9 = new ToggleAction(callbackState2, 4);
                        composer7.d0(remembered9);
                    }
                    composer7.p(false);
                    L0_2.h((X4.a_2) remembered9, null, false, null, null, null, null, null, null, ComposableSingletons.lambda20, composer7, 805306374, 510);
                    composer7.p(true);
                }
                return unit;
            case 7:
                N.p_2 composer8 = (N.p_2) composerObj;
                if ((changed & 3) == 2 && composer8.B()) {
                    composer8.O();
                } else {
                    v.w_2 columnPolicy2 = v.u_2.a(v.j_2.c, Z.b_2.o, composer8, 0);
                    int compoundKey3 = composer8.P;
                    N.m0_2 localMap3 = composer8.m();
                    Z.o_2 materializedModifier3 = Z.a_2.d(composer8, modifier);
                    y0.j_2.c.getClass();
                    y0.n_2 nodeFactory3 = y0.i_2.b;
                    composer8.X();
                    if (composer8.O_3) {
                        composer8.l(nodeFactory3);
                    } else {
                        composer8.g0();
                    }
                    N.d_2.Z(composer8, y0.i_2.e, columnPolicy2);
                    N.d_2.Z(composer8, y0.i_2.d, localMap3);
                    y0.h_2 setCompoundKey3 = y0.i_2.f;
                    if (composer8.O_3 || !Y4.k_2.a(composer8.K(), compoundKey3)) {
                        Y0.a_2.w(compoundKey3, composer8, compoundKey3, setCompoundKey3);
                    }
                    N.d_2.Z(composer8, y0.i_2.c, materializedModifier3);
                    composer8.T(-774633356);
                    // Profiles come from the HomeUiState held by the callback field. Only those
                    // whose isKids() is true get a button, in list order, so an empty list or one
                    // with no kids profiles emits no buttons.
                    Iterable<ProfileEntity> profiles = ((HomeUiState) ((N.b0_2) callbackRef).getValue()).profiles;
                    ArrayList kidsProfiles = new ArrayList();
                    for (Object profile : profiles) {
                        if (((ProfileEntity) profile).isKids()) {
                            kidsProfiles.add(profile);
                        }
                    }
                    Iterator it = kidsProfiles.iterator();
                    while (it.hasNext()) {
                        ProfileEntity profileEntity = (ProfileEntity) it.next();
                        // inCollection starts false and is set according to the item type,
                        // separately for each profile in the loop.
                        HomeItem homeItem = (HomeItem) targetRef;
                        boolean inCollection = false;
                        boolean isChannel = homeItem instanceof ChannelItem;
                        HomeViewModel homeViewModel = (HomeViewModel) stateRef;
                        AppPreferences appPreferences = homeViewModel.settings;
                        // A channel counts as saved when the profile's VOD collection id set
                        // contains the channel's group id.
                        if (isChannel) {
                            ChannelBrowserItem channelBrowserItem = ((ChannelItem) homeItem).item;
                            String profileId = profileEntity.getProfileId();
                            Y4.k_2.f("profileId", profileId);
                            inCollection = appPreferences.getVodCollectionIds(profileId).contains(channelBrowserItem.group.getGroupId());
                        } else if (homeItem instanceof VodItem) {
                            VodItemEntity vodItemEntity = ((VodItem) homeItem).item;
                            String profileId2 = profileEntity.getProfileId();
                            Y4.k_2.f("profileId", profileId2);
                            String playlistId = vodItemEntity.getPlaylistId();
                            String vodId = vodItemEntity.getVodId();
                            Y4.k_2.f("playlistId", playlistId);
                            Y4.k_2.f("vodId", vodId);
                            Set seriesKeys = appPreferences.getSeriesCollectionKeys(profileId2);
                            inCollection = seriesKeys.contains(CollectionKeys.key(playlistId, vodId));
                        } else if (!(homeItem instanceof ProgressItem)) {
                            throw new D0.e_2(0, 0);
                        }
                        composer8.T(-2018565167);
                        // All four inputs are checked with |, so every call runs on each pass. A
                        // change in inCollection alone is enough to rebuild the ProfileAction with
                        // the new value.
                        boolean inputsChanged3 = composer8.f(homeItem) | composer8.h(homeViewModel) | composer8.f(profileEntity) | composer8.g(inCollection);
                        Object remembered10 = composer8.K();
                        if (inputsChanged3 || remembered10 == empty) {
                            remembered10 = new ProfileAction(homeItem, homeViewModel, profileEntity, inCollection);
                            composer8.d0(remembered10);
                        }
                        composer8.p(false);
                        // The label content receives the same profileEntity and inCollection that
                        // the action was built with.
                        L0_2.h((X4.a_2) remembered10, null, false, null, null, null, null, null, null, V.c_2.b(720223190, new ButtonLabelContent(2, profileEntity, inCollection), composer8), composer8, 805306368, 510);
                    }
                    // The p(false) matches T(-774633356) before the loop, and the p(true) matches
                    // composer8.X() above.
                    composer8.p(false);
                    composer8.p(true);
                }
                return unit;
            default:
                N.p_2 composer9 = (N.p_2) composerObj;
                if ((changed & 3) == 2 && composer9.B()) {
                    composer9.O();
                } else {
                    // Target is cast to MainActivity and state to SyroRaApp. The activity is
                    // passed twice to MainScreenContent, which is built with kind 1.
                    MainActivity mainActivity = (MainActivity) targetRef;
                    Intent intent = mainActivity.getIntent();
                    // A null intent is skipped. Otherwise getExtras() is called and its result is
                    // discarded.
                    if (intent != null) {
                        intent.getExtras();
                    }
                    SyroRaApp syroRaApp = (SyroRaApp) stateRef;
                    // The font scale is read from the preferences' fontScale through
                    // N.d_2.y(...).getValue(), cast to Number and passed as a float along with the
                    // screen content.
                    BrowserTheme.render(((Number) N.d_2.y(syroRaApp.getPreferences().fontScale, composer9).getValue()).floatValue(), V.c_2.b(-1047663026, new MainScreenContent(syroRaApp, mainActivity, mainActivity, (PairingClient) callbackRef, 1), composer9), composer9, 48, 0);
                }
                return unit;
        }
    }
}
