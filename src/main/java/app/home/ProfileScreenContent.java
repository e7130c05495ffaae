/*
 * Draws the Profiles screen from the HomeUiState held in uiState. It shows a progress indicator
 * until loaded is true, then either a no-profiles view whose create callback shows the create
 * dialog, or a layout with the tab bar, an optional profile switcher and the lazy item list. Each
 * callback handed down is stored through the composer and rebuilt only when one of the inputs it
 * is compared on changes. The state holders passed to the constructor are shared by those
 * callbacks, so the tabs, switcher and list all read and write the same menu, selection, dialog
 * and scroll state.
 */
package app.home;

import androidx.compose.foundation.layout.FillElement;

import app.account.ipc.CredentialHelper;
import app.content.LambdaDispatch;
import app.settings2.LazyValueProvider;
import app.theme.BrowserTheme;
import app.ui.channels.ParentalControlHandler;
import app.ui.channels.SafeInvokeAction;
import app.ui.channels.StateUpdater;
import app.ui.home.HomeScreenKt;
import app.ui.library.PlayerSwitchLambda;
import app.ui.library.TabSelectLambda;

import com.syrora.data.db.entity.ProfileEntity;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Root content composable for the Profiles tab.
 * Shows a loader, the empty state or the profile tabs with the optional profile switcher and the item list.
 */
public final class ProfileScreenContent implements X4.e_2 {
    /**
     * Its HomeUiState value supplies loaded, profiles, activeProfileId, lockEnabled and
     * switcherHidden, and all of these are read again on each call to f.
     */
    public final N.b0_2 uiState;
    public final N.b0_2 showCreateDialog;
    public final e0.p_2 focusRequester;
    public final HomeViewModel viewModel;
    public final X4.a_2 firstTabAction;
    public final X4.a_2 secondTabAction;
    public final X4.a_2 thirdTabAction;
    public final X4.a_2 fourthTabAction;
    public final X4.a_2 fifthTabAction;
    public final X4.a_2 sixthTabAction;
    /**
     * This flag decides whether the profile switcher is shown, together with switcherHidden being
     * false and switcherEntries holding more than one entry.
     */
    public final boolean showProfileSwitcher;
    /**
     * Stored as Object but cast to List in f, so it must be a List; the constructor only accepts
     * one.
     */
    public final Object switcherEntries;
    public final w.x_2 listState;
    public final j5.z_2 scope;
    /**
     * Passed to both TabSelectLambda and ProfileListContent, so switcher selection and the list
     * work from the same map.
     */
    public final Map indexMap;
    public final X4.a_2 onListAction;
    public final X4.c_2 onItemAction;
    public final X4.c_2 onItemSecondaryAction;
    public final X4.e_2 onItemPairAction;
    public final X4.c_2 onItemExtraAction;
    /**
     * Its Boolean value picks the tab bar width (menuExpandedSize or menuCollapsedSize), and its
     * negation is passed as collapsed. It is also captured by LambdaDispatch, TabSelectLambda and
     * the StateUpdater built with variant 20.
     */
    public final N.b0_2 menuExpanded;
    /**
     * Shared by all six ScreenLambda tab callbacks, the profile-select callback and
     * ProfileListContent.
     */
    public final N.b0_2 selectionState;
    public final N.b0_2 panelVisible;
    /**
     * Handed to the lock-request StateUpdater and to ProfileListContent, so both reach the same
     * lock dialog state.
     */
    public final N.b0_2 lockDialogState;
    /**
     * Shared by the switcher's scroll callback and its entry-select callback.
     */
    public final N.b0_2 scrollTarget;
    public final N.b0_2 menuState;
    public final N.b0_2 dialogState;
    public final N.b0_2 editState;
    public final N.b0_2 confirmState;

    public ProfileScreenContent(N.b0_2 uiState, N.b0_2 showCreateDialog, e0.p_2 focusRequester, HomeViewModel viewModel,
            X4.a_2 firstTabAction, X4.a_2 secondTabAction, X4.a_2 thirdTabAction, X4.a_2 fourthTabAction,
            X4.a_2 fifthTabAction, X4.a_2 sixthTabAction, boolean showProfileSwitcher, List switcherEntries,
            w.x_2 listState, j5.z_2 scope, Map indexMap, X4.a_2 onListAction, X4.c_2 onItemAction,
            X4.c_2 onItemSecondaryAction, X4.e_2 onItemPairAction, X4.c_2 onItemExtraAction, N.b0_2 menuExpanded,
            N.b0_2 selectionState, N.b0_2 panelVisible, N.b0_2 lockDialogState, N.b0_2 scrollTarget,
            N.b0_2 menuState, N.b0_2 dialogState, N.b0_2 editState, N.b0_2 confirmState) {
        this.uiState = uiState;
        this.showCreateDialog = showCreateDialog;
        this.focusRequester = focusRequester;
        this.viewModel = viewModel;
        this.firstTabAction = firstTabAction;
        this.secondTabAction = secondTabAction;
        this.thirdTabAction = thirdTabAction;
        this.fourthTabAction = fourthTabAction;
        this.fifthTabAction = fifthTabAction;
        this.sixthTabAction = sixthTabAction;
        this.showProfileSwitcher = showProfileSwitcher;
        this.switcherEntries = switcherEntries;
        this.listState = listState;
        this.scope = scope;
        this.indexMap = indexMap;
        this.onListAction = onListAction;
        this.onItemAction = onItemAction;
        this.onItemSecondaryAction = onItemSecondaryAction;
        this.onItemPairAction = onItemPairAction;
        this.onItemExtraAction = onItemExtraAction;
        this.menuExpanded = menuExpanded;
        this.selectionState = selectionState;
        this.panelVisible = panelVisible;
        this.lockDialogState = lockDialogState;
        this.scrollTarget = scrollTarget;
        this.menuState = menuState;
        this.dialogState = dialogState;
        this.editState = editState;
        this.confirmState = confirmState;
    }

    /**
     * Renders one pass of the screen. o is the composer and o2 carries the change flags, and the
     * result is always K4.A_2.a.
     */
    @Override
    public final Object f(Object o, Object o2) {
        N.p_2 composer = (N.p_2) o;
        int intValue = ((Number) o2).intValue();
        // The body is skipped, and composer.O() is called instead, only when the low two bits of
        // the flags equal 2 and composer.B() returns true. For example, flags 6 (binary 110) have
        // low bits 2, while flags 7 have low bits 3 and always render.
        if ((intValue & 3) != 2 || !composer.B()) {
            N.b0_2 mutableState = this.uiState;
            // uiState is read again for each field, so loaded, profiles and the rest come from
            // whatever value it holds at each read.
            if (!((HomeUiState) mutableState.getValue()).loaded) {
                // Loading indicator until the profile state is ready
                composer.T(-1444666017);
                v.o_2.a(androidx.compose.foundation.layout.c_2.c, composer, 6);
                composer.p(false);
            } else {
                // Only evaluated once loaded is true, so an empty list here means loading finished
                // with no profiles.
                boolean empty = ((HomeUiState) mutableState.getValue()).profiles.isEmpty();
                N.V_2 composerEmpty = N.l_2.a;
                if (empty) {
                    // No profiles yet: offer to create one
                    composer.T(-1444414266);
                    composer.T(646144129);
                    Object createRemembered = composer.K();
                    // The create callback has no compared inputs. It is built only when the value
                    // read back is the composerEmpty sentinel and is kept after that, staying
                    // bound to the showCreateDialog given on first composition.
                    if (createRemembered == composerEmpty) {
                        createRemembered = new ToggleAction(this.showCreateDialog, 10);
                        composer.d0(createRemembered);
                    }
                    X4.a_2 onCreateProfile = (X4.a_2) createRemembered;
                    composer.p(false);
                    HomeScreenKt.NoProfilesContent(onCreateProfile, composer, 6);
                    composer.p(false);
                } else {
                    composer.T(-1443629315);
                    Z.l_2 companion = Z.l_2.a;
                    FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
                    // The background gradient has three stops, with the first and last colours
                    // equal, so it starts and ends on the same shade. It is built by
                    // CredentialHelper.buildRange over the list and combined with the fill
                    // modifier.
                    g0.v_2[] gradientColors = new g0.v_2[3];
                    gradientColors[0] = new g0.v_2(app.graphics2.L_2.d(4278322963L));
                    gradientColors[1] = new g0.v_2(app.graphics2.L_2.d(4278390812L));
                    gradientColors[2] = new g0.v_2(app.graphics2.L_2.d(4278322963L));
                    Z.o_2 background = androidx.compose.foundation.a_2.a(fillElement,
                            CredentialHelper.buildRange(L4.o_2.u0(gradientColors)), null, 6);
                    v.Q_2 policy = v.P_2.a(v.j_2.a, Z.b_2.m, composer, 0);
                    int hash = composer.P;
                    N.m0_2 localMap = composer.m();
                    Z.o_2 materialized = Z.a_2.d(composer, background);
                    y0.j_2.c.getClass();
                    y0.n_2 nodeFactory = y0.i_2.b;
                    // From composer.X() onward, the layout node for the tabs, switcher and list is
                    // set up. composer.l is called with the node factory when composer.O_3 is
                    // true, and composer.g0() is called otherwise.
                    composer.X();
                    if (composer.O_3) {
                        composer.l(nodeFactory);
                    } else {
                        composer.g0();
                    }
                    N.d_2.Z(composer, y0.i_2.e, policy);
                    N.d_2.Z(composer, y0.i_2.d, localMap);
                    y0.h_2 setHash = y0.i_2.f;
                    // The hash is written again when O_3 is true or when the value read back
                    // differs from composer.P.
                    if (composer.O_3 || !Y4.k_2.a(composer.K(), hash)) {
                        Y0.a_2.w(hash, composer, hash, setHash);
                    }
                    N.d_2.Z(composer, y0.i_2.c, materialized);
                    N.b0_2 mutableState2 = this.menuExpanded;
                    // collapsed is the inverse of menuExpanded, so an expanded menu passes false.
                    boolean collapsed = !(Boolean) mutableState2.getValue();
                    composer.T(-1596042459);
                    HomeViewModel homeViewModel = this.viewModel;
                    boolean menuToggleChanged = composer.h(homeViewModel);
                    Object menuToggleRemembered = composer.K();
                    // The menu toggle callback is compared only on the view model. A new
                    // LambdaDispatch (variant 21, also capturing menuExpanded) is built when the
                    // view model changes or when nothing is stored yet.
                    if (menuToggleChanged || menuToggleRemembered == composerEmpty) {
                        menuToggleRemembered = new LambdaDispatch(homeViewModel, 21, mutableState2);
                        composer.d0(menuToggleRemembered);
                    }
                    X4.c_2 onMenuToggle = (X4.c_2) menuToggleRemembered;
                    Object noOpRemembered = C.o_2.f(composer, false, -1596035610);
                    if (noOpRemembered == composerEmpty) {
                        // LazyValueProvider with variant 6 is passed as the second menu callback;
                        // it has no inputs and is built once.
                        noOpRemembered = new LazyValueProvider(6);
                        composer.d0(noOpRemembered);
                    }
                    X4.a_2 noOpAction = (X4.a_2) noOpRemembered;
                    composer.p(false);
                    composer.T(-1596034588);
                    // Each of the six tab callbacks follows this pattern: a ScreenLambda capturing
                    // one tab action, the view model and the shared selection state, rebuilt when
                    // either the view model or that tab action changes. The variant numbers run 5,
                    // 0, 1, 2, 3, 4 from the first tab to the sixth, so the first tab does not get
                    // variant 0.
                    boolean firstViewModelChanged = composer.h(homeViewModel);
                    X4.a_2 firstTab = this.firstTabAction;
                    boolean firstChanged = firstViewModelChanged | composer.f(firstTab);
                    Object firstRemembered = composer.K();
                    N.b0_2 selection = this.selectionState;
                    if (firstChanged || firstRemembered == composerEmpty) {
                        firstRemembered = new ScreenLambda(firstTab, homeViewModel, selection, 5);
                        composer.d0(firstRemembered);
                    }
                    X4.a_2 onFirstTab = (X4.a_2) firstRemembered;
                    composer.p(false);
                    composer.T(-1596032636);
                    boolean secondViewModelChanged = composer.h(homeViewModel);
                    X4.a_2 secondTab = this.secondTabAction;
                    boolean secondChanged = secondViewModelChanged | composer.f(secondTab);
                    Object secondRemembered = composer.K();
                    if (secondChanged || secondRemembered == composerEmpty) {
                        secondRemembered = new ScreenLambda(secondTab, homeViewModel, selection, 0);
                        composer.d0(secondRemembered);
                    }
                    X4.a_2 onSecondTab = (X4.a_2) secondRemembered;
                    composer.p(false);
                    composer.T(-1596030684);
                    boolean thirdViewModelChanged = composer.h(homeViewModel);
                    X4.a_2 thirdTab = this.thirdTabAction;
                    boolean thirdChanged = thirdViewModelChanged | composer.f(thirdTab);
                    Object thirdRemembered = composer.K();
                    if (thirdChanged || thirdRemembered == composerEmpty) {
                        thirdRemembered = new ScreenLambda(thirdTab, homeViewModel, selection, 1);
                        composer.d0(thirdRemembered);
                    }
                    X4.a_2 onThirdTab = (X4.a_2) thirdRemembered;
                    composer.p(false);
                    composer.T(-1596028732);
                    boolean fourthViewModelChanged = composer.h(homeViewModel);
                    X4.a_2 fourthTab = this.fourthTabAction;
                    boolean fourthChanged = fourthViewModelChanged | composer.f(fourthTab);
                    Object fourthRemembered = composer.K();
                    if (fourthChanged || fourthRemembered == composerEmpty) {
                        fourthRemembered = new ScreenLambda(fourthTab, homeViewModel, selection, 2);
                        composer.d0(fourthRemembered);
                    }
                    X4.a_2 onFourthTab = (X4.a_2) fourthRemembered;
                    composer.p(false);
                    composer.T(-1596026648);
                    boolean fifthViewModelChanged = composer.h(homeViewModel);
                    X4.a_2 fifthTab = this.fifthTabAction;
                    boolean fifthChanged = fifthViewModelChanged | composer.f(fifthTab);
                    Object fifthRemembered = composer.K();
                    if (fifthChanged || fifthRemembered == composerEmpty) {
                        fifthRemembered = new ScreenLambda(fifthTab, homeViewModel, selection, 3);
                        composer.d0(fifthRemembered);
                    }
                    X4.a_2 onFifthTab = (X4.a_2) fifthRemembered;
                    composer.p(false);
                    composer.T(-1596024506);
                    boolean sixthViewModelChanged = composer.h(homeViewModel);
                    X4.a_2 sixthTab = this.sixthTabAction;
                    boolean sixthChanged = sixthViewModelChanged | composer.f(sixthTab);
                    Object sixthRemembered = composer.K();
                    if (sixthChanged || sixthRemembered == composerEmpty) {
                        sixthRemembered = new ScreenLambda(sixthTab, homeViewModel, selection, 4);
                        composer.d0(sixthRemembered);
                    }
                    X4.a_2 onSixthTab = (X4.a_2) sixthRemembered;
                    composer.p(false);
                    // The tab bar width follows menuExpanded on every pass, not only when the menu
                    // callbacks are rebuilt.
                    Z.o_2 tabsModifier = androidx.compose.foundation.layout.c_2.p(companion,
                            ((Boolean) mutableState2.getValue()).booleanValue() ? BrowserTheme.menuExpandedSize
                                    : BrowserTheme.menuCollapsedSize);
                    List list = ((HomeUiState) mutableState.getValue()).profiles;
                    String str = ((HomeUiState) mutableState.getValue()).activeProfileId;
                    composer.T(-1596015266);
                    // The profile-select callback (PlayerSwitchLambda variant 11) captures
                    // uiState, the view model and the selection state. It is rebuilt when uiState
                    // or the view model changes.
                    boolean profileSelectChanged = composer.f(mutableState) | composer.h(homeViewModel);
                    Object profileSelectRemembered = composer.K();
                    if (profileSelectChanged || profileSelectRemembered == composerEmpty) {
                        profileSelectRemembered = new PlayerSwitchLambda(mutableState, homeViewModel, selection, 11);
                        composer.d0(profileSelectRemembered);
                    }
                    X4.c_2 onProfileSelected = (X4.c_2) profileSelectRemembered;
                    Object panelRemembered = C.o_2.f(composer, false, -1596008322);
                    if (panelRemembered == composerEmpty) {
                        panelRemembered = new ToggleAction(this.panelVisible, 11);
                        composer.d0(panelRemembered);
                    }
                    X4.a_2 onOpenPanel = (X4.a_2) panelRemembered;
                    composer.p(false);
                    composer.T(-1596006366);
                    boolean lockCheckChanged = composer.h(homeViewModel);
                    Object lockCheckRemembered = composer.K();
                    if (lockCheckChanged || lockCheckRemembered == composerEmpty) {
                        // ParentalControlHandler is built as a callable bound to
                        // HomeViewModel.isKidsProfileLocked, which takes a String id and returns a
                        // boolean. Below, it is used as a one-argument callback.
                        lockCheckRemembered = new ParentalControlHandler(1, homeViewModel, HomeViewModel.class,
                                "isKidsProfileLocked", "isKidsProfileLocked(Ljava/lang/String;)Z", 0, 9);
                        composer.d0(lockCheckRemembered);
                    }
                    Y4.i_2 kFunction = (Y4.i_2) lockCheckRemembered;
                    composer.p(false);
                    X4.c_2 isKidsProfileLocked = (X4.c_2) kFunction;
                    composer.T(-1596004092);
                    Object lockRequestRemembered = composer.K();
                    N.b0_2 lockDialog = this.lockDialogState;
                    if (lockRequestRemembered == composerEmpty) {
                        // The lock request callback (StateUpdater variant 19) has no compared
                        // inputs, so it keeps the lockDialogState from first composition.
                        lockRequestRemembered = new StateUpdater(lockDialog, 19);
                        composer.d0(lockRequestRemembered);
                    }
                    X4.c_2 onLockRequest = (X4.c_2) lockRequestRemembered;
                    composer.p(false);
                    boolean lockEnabled = ((HomeUiState) mutableState.getValue()).lockEnabled;
                    e0.p_2 focus = this.focusRequester;
                    // The tab bar gets the profile list, the active id and lockEnabled from the
                    // same uiState value read during this pass.
                    HomeScreenKt.HomeTabsContent(collapsed, focus, onMenuToggle, noOpAction, onFirstTab, onSecondTab,
                            onThirdTab, onFourthTab, onFifthTab, onSixthTab, tabsModifier, list, str, onProfileSelected,
                            onOpenPanel, isKidsProfileLocked, onLockRequest, lockEnabled, composer, 3120, 1597440);
                    composer.T(-1595996149);
                    boolean switcherHidden = ((HomeUiState) mutableState.getValue()).switcherHidden;
                    boolean showSwitcher = this.showProfileSwitcher;
                    w.x_2 lazyListState = this.listState;
                    j5.z_2 coroutineScope = this.scope;
                    Map positions = this.indexMap;
                    // The switcher appears only when the state does not hide it,
                    // showProfileSwitcher is true and there are at least two entries. With one
                    // entry or none it is left out, and only the tab bar and list are drawn.
                    if (!switcherHidden && showSwitcher) {
                        Object entries = this.switcherEntries;
                        if (((List) entries).size() > 1) {
                            // Resolve the active profile to show its name in the switcher
                            Iterator it = ((HomeUiState) mutableState.getValue()).profiles.iterator();
                            Object activeCandidate;
                            // Linear search for the active profile by id; the loop leaves
                            // activeCandidate null when no profile matches.
                            do {
                                if (!it.hasNext()) {
                                    activeCandidate = null;
                                    break;
                                }
                                activeCandidate = it.next();
                            } while (!Y4.k_2.a(((ProfileEntity) activeCandidate).getProfileId(),
                                    ((HomeUiState) mutableState.getValue()).activeProfileId));
                            ProfileEntity entity = (ProfileEntity) activeCandidate;
                            String displayName;
                            // Falls back to the text "Profile" when no active profile is found or
                            // its display name is null.
                            if (entity == null || (displayName = entity.getDisplayName()) == null) {
                                displayName = "Profile";
                            }
                            // The index given to the switcher is read from listState during this
                            // pass, so it follows the list's scroll state at that moment.
                            int firstVisibleIndex = lazyListState.d.b.f();
                            composer.T(-1595984327);
                            boolean scrollChanged = composer.h(coroutineScope) | composer.f(lazyListState);
                            Object scrollRemembered = composer.K();
                            N.b0_2 scroll = this.scrollTarget;
                            // The scroll callback (PlayerSwitchLambda variant 12) captures
                            // scrollTarget, the coroutine scope and listState. It is rebuilt when
                            // the scope or the list state changes.
                            if (scrollChanged || scrollRemembered == composerEmpty) {
                                scrollRemembered = new PlayerSwitchLambda(12, scroll, coroutineScope, lazyListState);
                                composer.d0(scrollRemembered);
                            }
                            X4.c_2 onSwitcherScroll = (X4.c_2) scrollRemembered;
                            composer.p(false);
                            composer.T(-1595963146);
                            // TabSelectLambda captures the scope, menuExpanded, scrollTarget,
                            // listState, uiState and indexMap. It is rebuilt when the scope, list
                            // state, uiState or map changes, but not for menuExpanded or
                            // scrollTarget, which stay as captured.
                            boolean entrySelectChanged = composer.h(coroutineScope) | composer.f(lazyListState)
                                    | composer.f(mutableState) | composer.h(positions);
                            Object entrySelectRemembered = composer.K();
                            if (entrySelectChanged || entrySelectRemembered == composerEmpty) {
                                TabSelectLambda tabSelectLambda;
                                tabSelectLambda = new TabSelectLambda(coroutineScope, mutableState2, scroll,
                                        lazyListState, mutableState, positions);
                                composer.d0(tabSelectLambda);
                                entrySelectRemembered = tabSelectLambda;
                            }
                            X4.c_2 onEntrySelected = (X4.c_2) entrySelectRemembered;
                            Object focusRemembered = C.o_2.f(composer, false, -1595945182);
                            if (focusRemembered == composerEmpty) {
                                // The focus callback (SafeInvokeAction variant 7) captures
                                // focusRequester and is built once.
                                focusRemembered = new SafeInvokeAction(focus, 7);
                                composer.d0(focusRemembered);
                            }
                            X4.a_2 onFocusAction = (X4.a_2) focusRemembered;
                            Object menuRemembered = C.o_2.f(composer, false, -1595931019);
                            if (menuRemembered == composerEmpty) {
                                // StateUpdater variant 20 is built once around menuExpanded and
                                // passed to the switcher as its menu callback.
                                menuRemembered = new StateUpdater(mutableState2, 20);
                                composer.d0(menuRemembered);
                            }
                            X4.c_2 onMenuChange = (X4.c_2) menuRemembered;
                            composer.p(false);
                            HomeScreenKt.ProfileSwitcher(displayName, (List) entries, firstVisibleIndex,
                                    onSwitcherScroll, onEntrySelected, onFocusAction, onMenuChange, composer, 1572864);
                        }
                    }
                    // This p(false) follows the T call made before the switcher check, and it runs
                    // even when the switcher was skipped.
                    composer.p(false);
                    Z.o_2 listModifier = androidx.compose.foundation.layout.a_2.l(
                            androidx.compose.foundation.layout.c_2.b(v.S_2.a(companion, 1.0F), 1.0F), 28, 22);
                    v.b_2 topArrangement = v.j_2.a;
                    v.g_2 spacedArrangement = Y0.a_2.u(24, composer, -1595901260);
                    X4.a_2 listAction = this.onListAction;
                    X4.c_2 itemAction = this.onItemAction;
                    X4.c_2 itemSecondaryAction = this.onItemSecondaryAction;
                    X4.e_2 itemPairAction = this.onItemPairAction;
                    X4.c_2 itemExtraAction = this.onItemExtraAction;
                    // The list content is rebuilt when any of eleven compared inputs changes.
                    // secondTabAction is among them because ProfileListContent also receives it,
                    // while the selection, lock dialog, menu, dialog, edit and confirm states are
                    // captured without comparison.
                    boolean contentChanged = composer.f(mutableState) | composer.g(showSwitcher)
                            | composer.h(homeViewModel) | composer.f(listAction) | composer.f(secondTab)
                            | composer.f(itemAction) | composer.h(positions) | composer.f(itemSecondaryAction)
                            | composer.f(itemPairAction) | composer.h(coroutineScope) | composer.f(itemExtraAction);
                    Object contentRemembered = composer.K();
                    if (contentChanged || contentRemembered == composerEmpty) {
                        contentRemembered = new ProfileListContent(showSwitcher, mutableState, homeViewModel,
                                listAction, secondTab, selection, lockDialog, itemAction, positions, this.menuState,
                                itemSecondaryAction, this.dialogState, this.editState, itemPairAction, coroutineScope,
                                this.confirmState, itemExtraAction);
                        composer.d0(contentRemembered);
                    }
                    X4.c_2 listContent = (X4.c_2) contentRemembered;
                    composer.p(false);
                    // The lazy list uses listState, the same state the switcher's scroll and
                    // select callbacks work on, and draws its items through the stored
                    // ProfileListContent.
                    u4.d_2.b(listModifier, lazyListState, null, false, spacedArrangement, null, null, false,
                            listContent, composer, 24576, 236);
                    // These two calls must stay after the list call, so that the tab bar, switcher
                    // and list all fall between composer.X() and them.
                    composer.p(true);
                    composer.p(false);
                }
            }
        } else {
            composer.O();
        }
        return K4.A_2.a;
    }
}
