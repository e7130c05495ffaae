package app.navigation;

import android.os.BaseBundle;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import app.auth2.DeviceAuthFlow;
import app.content.LambdaDispatch;
import com.syrora.data.credentials.CredentialStore;
import app.dralafen.DralaFenFunction;
import app.lineup.ActionHandler;
import app.player.PlayerManager;
import app.reminders.ReminderSink;
import app.search.SearchViewModel;
import app.settings2.AccountViewModel;
import app.settings2.AccountViewModel2;
import app.settings2.AuthState;
import app.settings2.SettingsScreenKt;
import app.trakt.TraktScrobbler;
import app.xtream.SurgeApi;
import app.ui.library.PlayerSwitchLambda;
import app.update.UpdateController;
import app.update.UpdateState;
import com.google.android.gms.internal.play_billing.J0_2;
import com.syrora.MainActivity;
import com.syrora.SyroRaApp;
import device.pairing.PairingClient;
import belrenix.api.BelreNixClient;

// Composable navigation destination; variant 0 renders the settings screen, variant 1 the search screen.
public final class NavContentLambda implements X4.g_2 {
    /**
     * This value picks the branch in m, so it must match the type stored in argument.
     */
    public final int variant;
    public final MainActivity activity;
    public final SyroRaApp app;
    /**
     * This holds a PairingClient for variant 0 and a ReminderSink for variant 1. m casts it by
     * variant, so a mismatch fails with ClassCastException.
     */
    public final Object argument;
    /**
     * Despite its name, both constructors store the PlayerManager here.
     */
    public final PlayerManager viewModelFactory;
    public final x1.D_2 navController;
    public final o5.c_2 scope;
    /**
     * This and activity are separate parameters and may be different instances. The settings
     * branch passes this one to LambdaDispatch and the update BoundAction, and activity everywhere
     * else.
     */
    public final MainActivity mainActivity;

    public NavContentLambda(MainActivity mainActivity, SyroRaApp syroRaApp, PairingClient pairingClient, PlayerManager playerManager, x1.D_2 navController, o5.c_2 appScope, MainActivity mainActivity2) {
        this.variant = 0;
        this.app = syroRaApp;
        this.viewModelFactory = playerManager;
        this.navController = navController;
        this.scope = appScope;
        this.activity = mainActivity;
        this.mainActivity = mainActivity2;
        this.argument = pairingClient;
    }

    /**
     * The parameter order differs from the settings constructor: the app comes first and the
     * ReminderSink last.
     */
    public NavContentLambda(SyroRaApp syroRaApp, PlayerManager playerManager, x1.D_2 navController, o5.c_2 appScope, MainActivity mainActivity, MainActivity mainActivity2, ReminderSink reminderSink) {
        this.variant = 1;
        this.activity = mainActivity;
        this.app = syroRaApp;
        this.argument = reminderSink;
        this.viewModelFactory = playerManager;
        this.navController = navController;
        this.scope = appScope;
        this.mainActivity = mainActivity2;
    }

    @Override
    public final Object m(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                o.h_2 contentScope = (o.h_2) scopeArg;
                x1.l_2 entry = (x1.l_2) entryArg;
                N.p_2 composer = (N.p_2) composerArg;
                ((Number) changedArg).intValue();
                Y4.k_2.f("$this$composable", contentScope);
                Y4.k_2.f("it", entry);
                MainActivity mainActivity = this.activity;
                UpdateController updateController = mainActivity.updateController;
                Y4.k_2.c(updateController);
                // The update state comes from the controller's stateReader delegate. It is
                // unwrapped just before SettingsScreen is called.
                N.U0_2 animatedValue = N.d_2.y(updateController.stateReader$delegate, composer);
                composer.T(-263844590);
                SyroRaApp syroRaApp = this.app;
                // The plain | (not ||) runs every composer.h call on each pass. The calls happen
                // in the same order whether or not an earlier input changed.
                boolean appOrActivityChanged = composer.h(syroRaApp) | composer.h(mainActivity);
                PairingClient pairingClient = (PairingClient) this.argument;
                boolean pairingChanged = appOrActivityChanged | composer.h(pairingClient);
                PlayerManager playerManager = this.viewModelFactory;
                boolean handlerInputsChanged = pairingChanged | composer.h(playerManager);
                Object cachedHandler = composer.K();
                N.V_2 composerEmpty = N.l_2.a;
                // A new ActionHandler is built only when an input changed or composer.K() returned
                // the N.l_2.a marker. Otherwise the earlier instance is reused.
                if (handlerInputsChanged || cachedHandler == composerEmpty) {
                    ActionHandler actionHandler = new ActionHandler(syroRaApp, mainActivity, pairingClient, playerManager, 16);
                    composer.d0(actionHandler);
                    cachedHandler = actionHandler;
                }
                X4.a_2 handlerFactory = (X4.a_2) cachedHandler;
                composer.p(false);
                // A fresh ViewModelFactory is made on every pass. It wraps the same handler object
                // unless one of the four inputs changed.
                ViewModelFactory viewModelFactory = new ViewModelFactory(syroRaApp, handlerFactory);
                composer.U(1729797275);
                ViewModelStoreOwner owner = v1.b_2.a(composer);
                // There is no fallback. Without a store owner the screen fails here rather than
                // building an AccountViewModel.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                // Owners that do not implement HasDefaultViewModelProviderFactory get u1.a_2.b as
                // extras.
                u1.b_2 extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : u1.a_2.b;
                AccountViewModel accountViewModel = (AccountViewModel) t.a_2.f(Y4.w_2.a(AccountViewModel.class), owner, null, viewModelFactory, extras, composer);
                composer.p(false);
                composer.T(-263820139);
                Object cachedCounter = composer.K();
                // No inputs are checked here, so both counters are created once with 0 and keep
                // their object identity afterwards. AppStartAction relies on receiving that same
                // object.
                if (cachedCounter == composerEmpty) {
                    cachedCounter = N.d_2.O(0);
                    composer.d0(cachedCounter);
                }
                N.f0_2 counterState = (N.f0_2) cachedCounter;
                Object cachedCounter2 = C.o_2.f(composer, false, -263817483);
                if (cachedCounter2 == composerEmpty) {
                    cachedCounter2 = N.d_2.O(0);
                    composer.d0(cachedCounter2);
                }
                N.f0_2 counterState2 = (N.f0_2) cachedCounter2;
                composer.p(false);
                UpdateState updateState = (UpdateState) animatedValue.getValue();
                // The Trakt counter's value is one of the inputs deciding whether AuthState is
                // rebuilt. Any change to the counter therefore yields a new AuthState.
                int traktKey = counterState.f();
                TraktScrobbler traktScrobbler = syroRaApp.traktAuthManager;
                // A missing traktScrobbler or traktDeviceAuth stops the branch. The throw null
                // guarantees it never continues past this point with a null.
                if (traktScrobbler == null) {
                    Y4.k_2.k("traktScrobbler");
                    throw null;
                }
                SurgeApi traktDeviceAuth = syroRaApp.traktCache;
                if (traktDeviceAuth == null) {
                    Y4.k_2.k("traktDeviceAuth");
                    throw null;
                }
                composer.T(-263632512);
                boolean traktChanged = composer.d(traktKey) | composer.f(traktScrobbler) | composer.f(traktDeviceAuth);
                Object cachedAuthState = composer.K();
                o5.c_2 appScope = this.scope;
                if (traktChanged || cachedAuthState == composerEmpty) {
                    CredentialStore credentialStore = syroRaApp.encryptedTokenStore;
                    if (credentialStore == null) {
                        Y4.k_2.k("encryptedTokenStore");
                        throw null;
                    }
                    // These fields are read again inside the rebuild. AuthState gets the instances
                    // current at rebuild time, not the ones compared above.
                    TraktScrobbler traktScrobbler2 = syroRaApp.traktAuthManager;
                    if (traktScrobbler2 == null) {
                        Y4.k_2.k("traktScrobbler");
                        throw null;
                    }
                    SurgeApi traktDeviceAuth2 = syroRaApp.traktCache;
                    if (traktDeviceAuth2 == null) {
                        Y4.k_2.k("traktDeviceAuth");
                        throw null;
                    }
                    // traktConfigError is passed as a reference to SyroRaApp.traktConfigError()
                    // instead of being read now.
                    DralaFenFunction dralaFenFunction = new DralaFenFunction(0, syroRaApp, SyroRaApp.class, "traktConfigError", "traktConfigError()Ljava/lang/String;", 0, 5);
                    cachedAuthState = new AuthState(credentialStore, traktScrobbler2, traktDeviceAuth2, appScope, dralaFenFunction);
                    composer.d0(cachedAuthState);
                }
                AuthState authState = (AuthState) cachedAuthState;
                composer.p(false);
                composer.T(-263606336);
                // Real-Bellebex follows the same rule: the counterState2 value and rdDeviceAuth
                // decide when AccountViewModel2 is rebuilt.
                int rdKey = counterState2.f();
                DeviceAuthFlow deviceAuthFlow = syroRaApp.rdLinkResolver;
                if (deviceAuthFlow == null) {
                    Y4.k_2.k("rdDeviceAuth");
                    throw null;
                }
                // This call and the one above are both matched by the two composer.p(false) calls
                // after AccountViewModel2 is taken. Adding or removing one without its partner
                // breaks the pairing.
                composer.T(-263603869);
                boolean rdChanged = composer.d(rdKey) | composer.f(deviceAuthFlow);
                Object cachedRdState = composer.K();
                if (rdChanged || cachedRdState == composerEmpty) {
                    CredentialStore credentialStore2 = syroRaApp.workerBridge;
                    if (credentialStore2 == null) {
                        Y4.k_2.k("rdCredentialStore");
                        throw null;
                    }
                    // getRdApiClient is called only when AccountViewModel2 is rebuilt, not on
                    // every pass.
                    BelreNixClient rdApiClient = syroRaApp.getRdApiClient();
                    DeviceAuthFlow deviceAuthFlow2 = syroRaApp.rdLinkResolver;
                    if (deviceAuthFlow2 == null) {
                        Y4.k_2.k("rdDeviceAuth");
                        throw null;
                    }
                    ServiceFactory serviceFactory = new ServiceFactory(syroRaApp, 1);
                    cachedRdState = new AccountViewModel2(credentialStore2, rdApiClient, deviceAuthFlow2, appScope, serviceFactory);
                    composer.d0(cachedRdState);
                }
                AccountViewModel2 accountViewModel2 = (AccountViewModel2) cachedRdState;
                composer.p(false);
                composer.p(false);
                // NavigationAction and ActivityAction depend only on their single target. The
                // integer selects the behaviour, so each SettingsScreen slot needs its own number.
                composer.T(-263808684);
                x1.D_2 navController = this.navController;
                boolean navAction1Stale = composer.h(navController);
                Object navAction1Slot = composer.K();
                if (navAction1Stale || navAction1Slot == composerEmpty) {
                    navAction1Slot = new NavigationAction(navController, 1);
                    composer.d0(navAction1Slot);
                }
                X4.a_2 navAction1 = (X4.a_2) navAction1Slot;
                composer.p(false);
                composer.T(-263806176);
                boolean activityAction1Stale = composer.h(mainActivity);
                Object activityAction1Slot = composer.K();
                if (activityAction1Stale || activityAction1Slot == composerEmpty) {
                    activityAction1Slot = new ActivityAction(mainActivity, 1);
                    composer.d0(activityAction1Slot);
                }
                X4.a_2 activityAction1 = (X4.a_2) activityAction1Slot;
                composer.p(false);
                composer.T(-263803191);
                boolean activityAction2Stale = composer.h(mainActivity);
                Object activityAction2Slot = composer.K();
                if (activityAction2Stale || activityAction2Slot == composerEmpty) {
                    activityAction2Slot = new ActivityAction(mainActivity, 2);
                    composer.d0(activityAction2Slot);
                }
                X4.a_2 activityAction2 = (X4.a_2) activityAction2Slot;
                composer.p(false);
                composer.T(-263800062);
                boolean activityAction3Stale = composer.h(mainActivity);
                Object activityAction3Slot = composer.K();
                if (activityAction3Stale || activityAction3Slot == composerEmpty) {
                    activityAction3Slot = new ActivityAction(mainActivity, 3);
                    composer.d0(activityAction3Slot);
                }
                X4.a_2 activityAction3 = (X4.a_2) activityAction3Slot;
                composer.p(false);
                composer.T(-263698008);
                // The task launcher captures both the scope and the app, so a change to either
                // replaces it.
                boolean taskLauncherStale = composer.h(appScope) | composer.h(syroRaApp);
                Object taskLauncherSlot = composer.K();
                if (taskLauncherStale || taskLauncherSlot == composerEmpty) {
                    taskLauncherSlot = new ScopedTaskLauncher(appScope, syroRaApp, 0);
                    composer.d0(taskLauncherSlot);
                }
                X4.c_2 taskLauncher = (X4.c_2) taskLauncherSlot;
                composer.p(false);
                composer.T(-263673942);
                boolean accountActionStale = composer.h(accountViewModel) | composer.h(mainActivity);
                Object accountActionSlot = composer.K();
                if (accountActionStale || accountActionSlot == composerEmpty) {
                    accountActionSlot = new BoundAction(accountViewModel, 2, mainActivity);
                    composer.d0(accountActionSlot);
                }
                X4.a_2 accountAction = (X4.a_2) accountActionSlot;
                composer.p(false);
                composer.T(-263666738);
                boolean activityAction4Stale = composer.h(mainActivity);
                Object activityAction4Slot = composer.K();
                if (activityAction4Stale || activityAction4Slot == composerEmpty) {
                    activityAction4Slot = new ActivityAction(mainActivity, 4);
                    composer.d0(activityAction4Slot);
                }
                X4.a_2 activityAction4 = (X4.a_2) activityAction4Slot;
                boolean navAction2Stale = o.I.q(composer, false, -263661076, navController);
                Object navAction2Slot = composer.K();
                if (navAction2Stale || navAction2Slot == composerEmpty) {
                    navAction2Slot = new NavigationAction(navController, 2);
                    composer.d0(navAction2Slot);
                }
                X4.a_2 navAction2 = (X4.a_2) navAction2Slot;
                boolean navAction3Stale = o.I.q(composer, false, -263811797, navController);
                Object navAction3Slot = composer.K();
                if (navAction3Stale || navAction3Slot == composerEmpty) {
                    navAction3Slot = new NavigationAction(navController, 3);
                    composer.d0(navAction3Slot);
                }
                X4.a_2 navAction3 = (X4.a_2) navAction3Slot;
                composer.p(false);
                composer.T(-263655464);
                boolean launcherActionStale = composer.h(appScope) | composer.h(syroRaApp) | composer.h(navController);
                Object launcherActionSlot = composer.K();
                if (launcherActionStale || launcherActionSlot == composerEmpty) {
                    launcherActionSlot = new NavigationActionLauncher(0, syroRaApp, appScope, navController);
                    composer.d0(launcherActionSlot);
                }
                X4.a_2 launcherAction = (X4.a_2) launcherActionSlot;
                boolean navAction4Stale = o.I.q(composer, false, -263643762, navController);
                Object navAction4Slot = composer.K();
                if (navAction4Stale || navAction4Slot == composerEmpty) {
                    navAction4Slot = new NavigationAction(navController, 4);
                    composer.d0(navAction4Slot);
                }
                X4.a_2 navAction4 = (X4.a_2) navAction4Slot;
                boolean navAction5Stale = o.I.q(composer, false, -263638260, navController);
                Object navAction5Slot = composer.K();
                if (navAction5Stale || navAction5Slot == composerEmpty) {
                    navAction5Slot = new NavigationAction(navController, 5);
                    composer.d0(navAction5Slot);
                }
                X4.a_2 navAction5 = (X4.a_2) navAction5Slot;
                boolean routeAction0Stale = o.I.q(composer, false, -263796568, navController);
                Object routeAction0Slot = composer.K();
                if (routeAction0Stale || routeAction0Slot == composerEmpty) {
                    routeAction0Slot = new NavigateToRouteAction(navController, 0);
                    composer.d0(routeAction0Slot);
                }
                X4.c_2 routeAction0 = (X4.c_2) routeAction0Slot;
                boolean routeAction1Stale = o.I.q(composer, false, -263790136, navController);
                Object routeAction1Slot = composer.K();
                if (routeAction1Stale || routeAction1Slot == composerEmpty) {
                    routeAction1Slot = new NavigateToRouteAction(navController, 1);
                    composer.d0(routeAction1Slot);
                }
                X4.c_2 routeAction1 = (X4.c_2) routeAction1Slot;
                boolean navAction6Stale = o.I.q(composer, false, -263783828, navController);
                Object navAction6Slot = composer.K();
                if (navAction6Stale || navAction6Slot == composerEmpty) {
                    navAction6Slot = new NavigationAction(navController, 6);
                    composer.d0(navAction6Slot);
                }
                X4.a_2 navAction6 = (X4.a_2) navAction6Slot;
                composer.p(false);
                composer.T(-263613232);
                boolean traktStartStale = composer.h(syroRaApp);
                Object traktStartSlot = composer.K();
                if (traktStartStale || traktStartSlot == composerEmpty) {
                    // The start actions list only the app as an input. The counter objects they
                    // receive never change identity, so they need no check.
                    traktStartSlot = new AppStartAction(syroRaApp, counterState, 1);
                    composer.d0(traktStartSlot);
                }
                X4.a_2 traktStartAction = (X4.a_2) traktStartSlot;
                composer.p(false);
                composer.T(-263582934);
                boolean rdStartStale = composer.h(syroRaApp);
                Object rdStartSlot = composer.K();
                if (rdStartStale || rdStartSlot == composerEmpty) {
                    rdStartSlot = new AppStartAction(syroRaApp, counterState2, 0);
                    composer.d0(rdStartSlot);
                }
                X4.a_2 rdStartAction = (X4.a_2) rdStartSlot;
                composer.p(false);
                composer.T(-263576234);
                boolean serviceActionStale = composer.h(syroRaApp);
                Object serviceActionSlot = composer.K();
                if (serviceActionStale || serviceActionSlot == composerEmpty) {
                    serviceActionSlot = new ServiceFactory(syroRaApp, 0);
                    composer.d0(serviceActionSlot);
                }
                X4.a_2 serviceAction = (X4.a_2) serviceActionSlot;
                composer.p(false);
                composer.T(-263777128);
                boolean activityStale = composer.h(mainActivity);
                MainActivity mainActivity2 = this.mainActivity;
                // The dispatcher is the one action that needs both activity fields plus the scope.
                // A change to any of the three replaces it.
                boolean dispatchStale = activityStale | composer.h(mainActivity2) | composer.h(appScope);
                Object dispatchSlot = composer.K();
                if (dispatchStale || dispatchSlot == composerEmpty) {
                    dispatchSlot = new LambdaDispatch(mainActivity, mainActivity2, appScope);
                    composer.d0(dispatchSlot);
                }
                X4.c_2 dispatchAction = (X4.c_2) dispatchSlot;
                composer.p(false);
                composer.T(-263732948);
                boolean activityAction0Stale = composer.h(mainActivity);
                Object activityAction0Slot = composer.K();
                if (activityAction0Stale || activityAction0Slot == composerEmpty) {
                    activityAction0Slot = new ActivityAction(mainActivity, 0);
                    composer.d0(activityAction0Slot);
                }
                X4.a_2 activityAction0 = (X4.a_2) activityAction0Slot;
                composer.p(false);
                composer.T(-263714174);
                // Both LaunchAction variants depend on the scope and the update controller. Only
                // the last argument tells them apart.
                boolean launchAction0Stale = composer.h(appScope) | composer.h(updateController);
                Object launchAction0Slot = composer.K();
                if (launchAction0Stale || launchAction0Slot == composerEmpty) {
                    launchAction0Slot = new LaunchAction(appScope, updateController, 0);
                    composer.d0(launchAction0Slot);
                }
                X4.a_2 launchAction0 = (X4.a_2) launchAction0Slot;
                composer.p(false);
                composer.T(-263708955);
                boolean launchAction1Stale = composer.h(appScope) | composer.h(updateController);
                Object launchAction1Slot = composer.K();
                if (launchAction1Stale || launchAction1Slot == composerEmpty) {
                    launchAction1Slot = new LaunchAction(appScope, updateController, 1);
                    composer.d0(launchAction1Slot);
                }
                X4.a_2 launchAction1 = (X4.a_2) launchAction1Slot;
                composer.p(false);
                composer.T(-263703685);
                boolean updateActionStale = composer.h(updateController) | composer.h(mainActivity2);
                Object updateActionSlot = composer.K();
                if (updateActionStale || updateActionSlot == composerEmpty) {
                    updateActionSlot = new BoundAction(updateController, 1, mainActivity2);
                    composer.d0(updateActionSlot);
                }
                X4.a_2 updateAction = (X4.a_2) updateActionSlot;
                composer.p(false);
                // All 28 screen arguments are positional, and many share the types X4.a_2 or
                // X4.c_2. Swapping two of them still compiles but wires the wrong action. The
                // channel is passed as the fixed string "stable".
                SettingsScreenKt.SettingsScreen(accountViewModel, navAction1, activityAction1, activityAction2, activityAction3, taskLauncher, accountAction, activityAction4, navAction2, navAction3, launcherAction, navAction4, navAction5, routeAction0, routeAction1, navAction6, authState, traktStartAction, accountViewModel2, rdStartAction, serviceAction, dispatchAction, activityAction0, updateState, "stable", launchAction0, launchAction1, updateAction, composer, 0, 0, 24576);
                return K4.A_2.a;
            default:
                o.h_2 contentScope2 = (o.h_2) scopeArg;
                x1.l_2 entry2 = (x1.l_2) entryArg;
                N.p_2 composer2 = (N.p_2) composerArg;
                ((Number) changedArg).intValue();
                Y4.k_2.f("$this$composable", contentScope2);
                Y4.k_2.f("backStackEntry", entry2);
                // With no bundle or no playlistId, nothing is drawn and the method returns unit.
                BaseBundle arguments = entry2.a();
                if (arguments != null) {
                    String string = arguments.getString("playlistId");
                    if (string != null) {
                        composer2.T(-263171103);
                        SyroRaApp syroRaApp2 = this.app;
                        // The factory depends on the playlistId as well as the app. Opening
                        // another playlist builds a new DependencyFactory.
                        boolean dependencyStale = composer2.h(syroRaApp2) | composer2.f(string);
                        Object dependencySlot = composer2.K();
                        N.V_2 composerEmpty2 = N.l_2.a;
                        if (dependencyStale || dependencySlot == composerEmpty2) {
                            dependencySlot = new DependencyFactory(syroRaApp2, string, 0);
                            composer2.d0(dependencySlot);
                        }
                        X4.a_2 dependencyFactory = (X4.a_2) dependencySlot;
                        composer2.p(false);
                        ViewModelFactory viewModelFactory2 = new ViewModelFactory(syroRaApp2, dependencyFactory);
                        composer2.U(1729797275);
                        ViewModelStoreOwner owner2 = v1.b_2.a(composer2);
                        if (owner2 == null) {
                            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                        }
                        u1.b_2 extras2 = owner2 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner2).getDefaultViewModelCreationExtras() : u1.a_2.b;
                        SearchViewModel searchViewModel = (SearchViewModel) t.a_2.f(Y4.w_2.a(SearchViewModel.class), owner2, null, viewModelFactory2, extras2, composer2);
                        composer2.p(false);
                        composer2.T(-263160783);
                        PlayerManager playerManager2 = this.viewModelFactory;
                        boolean playerStale = composer2.h(playerManager2);
                        x1.D_2 navController2 = this.navController;
                        // Both PlayerNavigator variants capture the player manager and nav
                        // controller. A change to either replaces them.
                        boolean playerNavigator1Stale = playerStale | composer2.h(navController2);
                        Object playerNavigator1Slot = composer2.K();
                        if (playerNavigator1Stale || playerNavigator1Slot == composerEmpty2) {
                            playerNavigator1Slot = new PlayerNavigator(playerManager2, navController2, 1);
                            composer2.d0(playerNavigator1Slot);
                        }
                        X4.c_2 playerNavigator1 = (X4.c_2) playerNavigator1Slot;
                        boolean routeAction5Stale = o.I.q(composer2, false, -263147998, navController2);
                        Object routeAction5Slot = composer2.K();
                        if (routeAction5Stale || routeAction5Slot == composerEmpty2) {
                            routeAction5Slot = new NavigateToRouteAction(navController2, 5);
                            composer2.d0(routeAction5Slot);
                        }
                        X4.c_2 routeAction5 = (X4.c_2) routeAction5Slot;
                        boolean routeAction6Stale = o.I.q(composer2, false, -263132958, navController2);
                        Object routeAction6Slot = composer2.K();
                        if (routeAction6Stale || routeAction6Slot == composerEmpty2) {
                            routeAction6Slot = new NavigateToRouteAction(navController2, 6);
                            composer2.d0(routeAction6Slot);
                        }
                        X4.c_2 routeAction6 = (X4.c_2) routeAction6Slot;
                        composer2.p(false);
                        composer2.T(-263126417);
                        boolean playerNavigator2Stale = composer2.h(playerManager2) | composer2.h(navController2);
                        Object playerNavigator2Slot = composer2.K();
                        if (playerNavigator2Stale || playerNavigator2Slot == composerEmpty2) {
                            playerNavigator2Slot = new PlayerNavigator(playerManager2, navController2, 2);
                            composer2.d0(playerNavigator2Slot);
                        }
                        X4.c_2 playerNavigator2 = (X4.c_2) playerNavigator2Slot;
                        composer2.p(false);
                        composer2.T(-263113034);
                        o5.c_2 appScope2 = this.scope;
                        boolean scopeOrAppStale = composer2.h(appScope2) | composer2.h(syroRaApp2);
                        MainActivity mainActivity3 = this.activity;
                        boolean playerSwitchStale = scopeOrAppStale | composer2.h(mainActivity3);
                        Object playerSwitchSlot = composer2.K();
                        if (playerSwitchStale || playerSwitchSlot == composerEmpty2) {
                            playerSwitchSlot = new PlayerSwitchLambda(appScope2, syroRaApp2, mainActivity3, 13);
                            composer2.d0(playerSwitchSlot);
                        }
                        X4.c_2 playerSwitch = (X4.c_2) playerSwitchSlot;
                        composer2.p(false);
                        composer2.T(-263051408);
                        MainActivity mainActivity4 = this.mainActivity;
                        boolean mainActivityStale = composer2.h(mainActivity4);
                        ReminderSink reminderSink = (ReminderSink) this.argument;
                        // Both reminder handlers capture both activity fields and the sink, and
                        // differ only in the last argument.
                        boolean reminderHandler0Stale = mainActivityStale | composer2.h(reminderSink) | composer2.h(mainActivity3);
                        Object reminderHandler0Slot = composer2.K();
                        if (reminderHandler0Stale || reminderHandler0Slot == composerEmpty2) {
                            reminderHandler0Slot = new ReminderResultHandler(mainActivity4, reminderSink, mainActivity3, 0);
                            composer2.d0(reminderHandler0Slot);
                        }
                        X4.c_2 reminderHandler0 = (X4.c_2) reminderHandler0Slot;
                        composer2.p(false);
                        composer2.T(-263010797);
                        boolean reminderHandler1Stale = composer2.h(mainActivity4) | composer2.h(reminderSink) | composer2.h(mainActivity3);
                        Object reminderHandler1Slot = composer2.K();
                        if (reminderHandler1Stale || reminderHandler1Slot == composerEmpty2) {
                            reminderHandler1Slot = new ReminderResultHandler(mainActivity4, reminderSink, mainActivity3, 1);
                            composer2.d0(reminderHandler1Slot);
                        }
                        X4.c_2 reminderHandler1 = (X4.c_2) reminderHandler1Slot;
                        boolean navAction12Stale = o.I.q(composer2, false, -262971724, navController2);
                        Object navAction12Slot = composer2.K();
                        if (navAction12Stale || navAction12Slot == composerEmpty2) {
                            navAction12Slot = new NavigationAction(navController2, 12);
                            composer2.d0(navAction12Slot);
                        }
                        X4.a_2 navAction12 = (X4.a_2) navAction12Slot;
                        composer2.p(false);
                        // The nine callbacks are passed positionally. Seven of them share the type
                        // X4.c_2, so their order must be kept.
                        J0_2.w(searchViewModel, playerNavigator1, routeAction5, routeAction6, playerNavigator2, playerSwitch, reminderHandler0, reminderHandler1, navAction12, composer2, 0);
                    }
                }
                return K4.A_2.a;
        }
    }
}
