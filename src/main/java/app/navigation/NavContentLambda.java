/*
 * Supplies the body of two navigation destinations as a four-argument composable callback, with
 * variant fixed by the constructor used. Variant 0 collects the update state and builds or reuses
 * an AccountViewModel, an AuthState and an AccountViewModel2. It then remembers 23 callbacks and
 * passes everything to SettingsScreen. The other variant reads playlistId from the back stack
 * entry, obtains a UniversalSearchViewModel for it and passes that view model and eight callbacks
 * to UniversalSearchScreen. Both branches follow one pattern: open a replace group, compare the
 * captured inputs with the composer, and create a new object only when an input changed or the
 * slot is still empty.
 */
package app.navigation;

import android.os.BaseBundle;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import app.auth2.DeviceAuthFlow;
import app.content.LambdaDispatch;
import com.syrora.data.credentials.CredentialStore;
import app.lineup.ActionHandler;
import app.player.PlayerManager;
import com.syrora.data.program.ProgramActionScheduler;
import app.settings2.AccountViewModel;
import app.settings2.AccountViewModel2;
import app.settings2.AuthState;
import app.settings2.SettingsScreenKt;
import com.syrora.integration.trakt.auth.TraktDeviceAuth;
import com.syrora.integration.trakt.scrobble.TraktScrobbler;
import app.ui.library.PlayerSwitchLambda;
import app.update.ChannelSession;
import app.update.UpdateController;
import com.syrora.MainActivity;
import com.syrora.SyroRaApp;
import com.syrora.ui.search.UniversalSearchScreenKt;
import com.syrora.ui.search.UniversalSearchViewModel;
import device.pairing.PairingClient;
import belrenix.api.BelreNixClient;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;

// Composable navigation destination; variant 0 renders the settings screen, variant 1 the search screen.
public final class NavContentLambda implements Function4 {
    /**
     * This value picks the branch in invoke, so it must match the type stored in argument.
     */
    public final int variant;
    /**
     * The settings branch reads updateController from it and passes it to ActionHandler, to every
     * ActivityAction, to the account MenuActionRunner and as the first LambdaDispatch argument.
     * The search branch passes it to PlayerSwitchLambda and as the last object argument of both
     * ReminderResultHandler instances.
     */
    public final MainActivity activity;
    /**
     * Supplies the services that the settings branch reads: token stores, trakt objects, the rd
     * client and the config-error supplier. Each field read throws an uninitialized-property
     * exception while that field is still null. Both branches also pass it to ViewModelFactory.
     */
    public final SyroRaApp app;
    /**
     * This holds a PairingClient for variant 0 and a ProgramActionScheduler for variant 1. invoke casts it by
     * variant, so a mismatch fails with ClassCastException.
     */
    public final Object argument;
    /**
     * Holds a PlayerManager, not a factory. The settings branch gives it to ActionHandler, and the
     * search branch gives it to both PlayerNavigator instances.
     */
    public final PlayerManager viewModelFactory;
    /**
     * Captured by the NavigationAction, NavigateToRouteAction and PlayerNavigator callbacks. The
     * settings branch also casts it to NavHostController for NavigationActionLauncher.
     */
    public final NavController navController;
    /**
     * One scope shared by everything built here that launches work: AuthState, AccountViewModel2,
     * ScopedTaskLauncher, NavigationActionLauncher, LambdaDispatch, both LaunchAction callbacks
     * and, in search, PlayerSwitchLambda.
     */
    public final CoroutineScope scope;
    /**
     * This and activity are separate parameters and may be different instances. The settings
     * branch passes this one to LambdaDispatch and the update MenuActionRunner, and activity everywhere
     * else.
     */
    public final MainActivity mainActivity;

    public NavContentLambda(MainActivity mainActivity, SyroRaApp syroRaApp, PairingClient pairingClient, PlayerManager playerManager, NavController navController, CoroutineScope appScope, MainActivity mainActivity2) {
        // Variant 0 selects the settings branch. argument then holds the PairingClient, which
        // invoke casts back before handing it to ActionHandler.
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
     * ProgramActionScheduler last.
     */
    public NavContentLambda(SyroRaApp syroRaApp, PlayerManager playerManager, NavController navController, CoroutineScope appScope, MainActivity mainActivity, MainActivity mainActivity2, ProgramActionScheduler reminderSink) {
        // Variant 1 selects the search branch. argument then holds the ProgramActionScheduler,
        // which both ReminderResultHandler instances receive.
        this.variant = 1;
        this.activity = mainActivity;
        this.app = syroRaApp;
        this.argument = reminderSink;
        this.viewModelFactory = playerManager;
        this.navController = navController;
        this.scope = appScope;
        this.mainActivity = mainActivity2;
    }

    /**
     * The host calls this with the content scope, the back stack entry, the Composer and an int.
     * The int is unboxed but not used, and any variant other than 0 runs the search branch.
     */
    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                AnimatedContentScope contentScope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Fails fast if the host passes null for the scope or the entry, before any group
                // is opened on the composer.
                Intrinsics.checkNotNullParameter(contentScope, "$this$composable");
                Intrinsics.checkNotNullParameter(entry, "it");
                MainActivity mainActivity = this.activity;
                // updateController must already be set on the activity. checkNotNull throws
                // otherwise, so the settings destination cannot be composed before that field is
                // filled.
                UpdateController updateController = mainActivity.updateController;
                Intrinsics.checkNotNull(updateController);
                // collectAsState subscribes this composition to stateReader. Every new value
                // recomposes the screen and is read below as a ChannelSession for SettingsScreen.
                State animatedValue = SnapshotStateKt.collectAsState(updateController.stateReader, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
                // Each remembered object lives in its own replace group with a fixed key. This
                // keeps rememberedValue reading the same slot on every recomposition; the group
                // stays open until the endReplaceGroup after the cast.
                composer.startReplaceGroup(-263844590);
                SyroRaApp syroRaApp = this.app;
                // The checks are joined with | rather than ||, so every changedInstance call runs
                // on every composition. Each call reads and updates a composer slot, and skipping
                // one would shift the slots that later checks compare against.
                boolean appOrActivityChanged = composer.changedInstance(syroRaApp) | composer.changedInstance(mainActivity);
                PairingClient pairingClient = (PairingClient) this.argument;
                boolean pairingChanged = appOrActivityChanged | composer.changedInstance(pairingClient);
                PlayerManager playerManager = this.viewModelFactory;
                boolean handlerInputsChanged = pairingChanged | composer.changedInstance(playerManager);
                Object cachedHandler = composer.rememberedValue();
                Object composerEmpty = Composer.Companion.getEmpty();
                // A new ActionHandler is built only when an input changed or composer.rememberedValue() returned
                // the Composer.Companion.getEmpty() marker. Otherwise the earlier instance is reused.
                if (handlerInputsChanged || cachedHandler == composerEmpty) {
                    ActionHandler actionHandler = new ActionHandler(syroRaApp, mainActivity, pairingClient, playerManager, 16);
                    composer.updateRememberedValue(actionHandler);
                    cachedHandler = actionHandler;
                }
                // The cast requires ActionHandler to be a Function0. ViewModelFactory below
                // receives it as the supplier for the AccountViewModel dependencies.
                Function0 handlerFactory = (Function0) cachedHandler;
                composer.endReplaceGroup();
                // A new ViewModelFactory is made on every composition, but viewModel uses it only
                // when the store owner holds no AccountViewModel yet. Later compositions get the
                // stored instance, and this factory is dropped.
                ViewModelFactory viewModelFactory = new ViewModelFactory(syroRaApp, handlerFactory);
                // Opened with startReplaceableGroup and closed by the endReplaceGroup right after
                // viewModel returns.
                composer.startReplaceableGroup(1729797275);
                // Uses whatever owner LocalViewModelStoreOwner provides at this point in the tree.
                // Without one, the destination fails with IllegalStateException instead of
                // composing.
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                // Owners that do not implement HasDefaultViewModelProviderFactory get CreationExtras.Empty.INSTANCE as
                // extras.
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                // The null key lets the store use its default key for AccountViewModel, so
                // repeated compositions with the same owner share one instance.
                AccountViewModel accountViewModel = (AccountViewModel) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(AccountViewModel.class), owner, null, viewModelFactory, extras, composer, 0, 0);
                composer.endReplaceGroup();
                composer.startReplaceGroup(-263820139);
                // Created with value 0 the first time this slot is empty, then reused. It has no
                // inputs, so it resets only if this part of the composition is discarded. Its
                // value serves as a key that forces AuthState to be rebuilt.
                Object cachedCounter = composer.rememberedValue();
                if (cachedCounter == composerEmpty) {
                    cachedCounter = SnapshotIntStateKt.mutableIntStateOf(0);
                    composer.updateRememberedValue(cachedCounter);
                }
                MutableIntState counterState = (MutableIntState) cachedCounter;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-263817483);
                // A second counter, independent of the first, keys AccountViewModel2 in the same
                // way.
                Object cachedCounter2 = composer.rememberedValue();
                if (cachedCounter2 == composerEmpty) {
                    cachedCounter2 = SnapshotIntStateKt.mutableIntStateOf(0);
                    composer.updateRememberedValue(cachedCounter2);
                }
                MutableIntState counterState2 = (MutableIntState) cachedCounter2;
                composer.endReplaceGroup();
                ChannelSession updateState = (ChannelSession) animatedValue.getValue();
                // Reading the int value here also subscribes the composition, so a change to the
                // counter triggers a recomposition that reaches the AuthState check below.
                int traktKey = counterState.getIntValue();
                // traktAuthManager holds the TraktScrobbler and traktCache the TraktDeviceAuth. If
                // either is null, the helper throws with the property name in its message, and the
                // throw null after it never runs.
                TraktScrobbler traktScrobbler = syroRaApp.traktAuthManager;
                if (traktScrobbler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("traktScrobbler");
                    throw null;
                }
                TraktDeviceAuth traktDeviceAuth = syroRaApp.traktCache;
                if (traktDeviceAuth == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("traktDeviceAuth");
                    throw null;
                }
                composer.startReplaceGroup(-263632512);
                // changed compares by equals, whereas the changedInstance checks above compare
                // identity. Example: the counter moving from 0 to 1 makes traktChanged true, and a
                // new AuthState replaces the old one even when both trakt objects are unchanged.
                boolean traktChanged = composer.changed(traktKey) | composer.changed(traktScrobbler) | composer.changed(traktDeviceAuth);
                Object cachedAuthState = composer.rememberedValue();
                // Read outside the branch because many later objects capture it. It is not itself
                // a key here, so a different scope alone does not replace AuthState.
                CoroutineScope appScope = this.scope;
                if (traktChanged || cachedAuthState == composerEmpty) {
                    // Inside the rebuild branch the app fields are read again, so the new
                    // AuthState gets what the app holds at that moment. encryptedTokenStore is
                    // checked only here, so a null there surfaces only on a rebuild.
                    CredentialStore credentialStore = syroRaApp.encryptedTokenStore;
                    if (credentialStore == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("encryptedTokenStore");
                        throw null;
                    }
                    TraktScrobbler traktScrobbler2 = syroRaApp.traktAuthManager;
                    if (traktScrobbler2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("traktScrobbler");
                        throw null;
                    }
                    TraktDeviceAuth traktDeviceAuth2 = syroRaApp.traktCache;
                    if (traktDeviceAuth2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("traktDeviceAuth");
                        throw null;
                    }
                    // traktConfigError is passed as a reference to SyroRaApp.traktConfigError()
                    // instead of being read now.
                    Function0 dralaFenFunction = syroRaApp::traktConfigError;
                    cachedAuthState = new AuthState(credentialStore, traktScrobbler2, traktDeviceAuth2, appScope, dralaFenFunction);
                    composer.updateRememberedValue(cachedAuthState);
                }
                AuthState authState = (AuthState) cachedAuthState;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-263606336);
                // Real-Bellebex follows the same rule: the counterState2 value and rdDeviceAuth
                // decide when AccountViewModel2 is rebuilt.
                int rdKey = counterState2.getIntValue();
                // rdLinkResolver holds the DeviceAuthFlow. A null throws with the property name
                // rdDeviceAuth, even when no rebuild is due.
                DeviceAuthFlow deviceAuthFlow = syroRaApp.rdLinkResolver;
                if (deviceAuthFlow == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rdDeviceAuth");
                    throw null;
                }
                // This call and the one above are both matched by the two composer.endReplaceGroup() calls
                // after AccountViewModel2 is taken. Adding or removing one without its partner
                // breaks the pairing.
                composer.startReplaceGroup(-263603869);
                // Example: counterState2 moving from 0 to 1, or a different DeviceAuthFlow object,
                // makes rdChanged true and builds a new AccountViewModel2. The credential store
                // and the API client are not keys.
                boolean rdChanged = composer.changed(rdKey) | composer.changed(deviceAuthFlow);
                Object cachedRdState = composer.rememberedValue();
                if (rdChanged || cachedRdState == composerEmpty) {
                    // workerBridge supplies the credential store and is checked only when a
                    // rebuild happens. getRdApiClient is likewise called only then.
                    CredentialStore credentialStore2 = syroRaApp.workerBridge;
                    if (credentialStore2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rdCredentialStore");
                        throw null;
                    }
                    BelreNixClient rdApiClient = syroRaApp.getRdApiClient();
                    DeviceAuthFlow deviceAuthFlow2 = syroRaApp.rdLinkResolver;
                    if (deviceAuthFlow2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rdDeviceAuth");
                        throw null;
                    }
                    // This ServiceFactory, built with 1, is created fresh for each
                    // AccountViewModel2. It is a separate object from the ServiceFactory built
                    // with 0 near the end.
                    ServiceFactory serviceFactory = new ServiceFactory(syroRaApp, 1);
                    cachedRdState = new AccountViewModel2(credentialStore2, rdApiClient, deviceAuthFlow2, appScope, serviceFactory);
                    composer.updateRememberedValue(cachedRdState);
                }
                AccountViewModel2 accountViewModel2 = (AccountViewModel2) cachedRdState;
                composer.endReplaceGroup();
                composer.endReplaceGroup();
                // Each block below follows the same steps: open a group with its own key, test the
                // objects the callback captures, and build a new callback only when one of them
                // changed or the slot is empty. The callbacks are stable across recompositions
                // otherwise.
                composer.startReplaceGroup(-263808684);
                NavController navController = this.navController;
                boolean navAction1Stale = composer.changedInstance(navController);
                Object navAction1Slot = composer.rememberedValue();
                if (navAction1Stale || navAction1Slot == composerEmpty) {
                    // NavigationAction is built here with 1 through 6 and in the search branch
                    // with 12. Each integer gets its own instance in its own slot, all rebuilt
                    // whenever the NavController instance changes.
                    navAction1Slot = new NavigationAction(navController, 1);
                    composer.updateRememberedValue(navAction1Slot);
                }
                Function0 navAction1 = (Function0) navAction1Slot;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-263806176);
                boolean activityAction1Stale = composer.changedInstance(mainActivity);
                Object activityAction1Slot = composer.rememberedValue();
                if (activityAction1Stale || activityAction1Slot == composerEmpty) {
                    // ActivityAction is built with 0 through 4, each instance keyed only on the
                    // activity stored in the activity field.
                    activityAction1Slot = new ActivityAction(mainActivity, 1);
                    composer.updateRememberedValue(activityAction1Slot);
                }
                Function0 activityAction1 = (Function0) activityAction1Slot;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-263803191);
                boolean activityAction2Stale = composer.changedInstance(mainActivity);
                Object activityAction2Slot = composer.rememberedValue();
                if (activityAction2Stale || activityAction2Slot == composerEmpty) {
                    activityAction2Slot = new ActivityAction(mainActivity, 2);
                    composer.updateRememberedValue(activityAction2Slot);
                }
                Function0 activityAction2 = (Function0) activityAction2Slot;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-263800062);
                boolean activityAction3Stale = composer.changedInstance(mainActivity);
                Object activityAction3Slot = composer.rememberedValue();
                if (activityAction3Stale || activityAction3Slot == composerEmpty) {
                    activityAction3Slot = new ActivityAction(mainActivity, 3);
                    composer.updateRememberedValue(activityAction3Slot);
                }
                Function0 activityAction3 = (Function0) activityAction3Slot;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-263698008);
                boolean taskLauncherStale = composer.changedInstance(appScope) | composer.changedInstance(syroRaApp);
                Object taskLauncherSlot = composer.rememberedValue();
                if (taskLauncherStale || taskLauncherSlot == composerEmpty) {
                    // ScopedTaskLauncher is the first one-argument callback in this list, so it is
                    // cast to Function1 rather than Function0.
                    taskLauncherSlot = new ScopedTaskLauncher(appScope, syroRaApp, 0);
                    composer.updateRememberedValue(taskLauncherSlot);
                }
                Function1 taskLauncher = (Function1) taskLauncherSlot;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-263673942);
                // Also keyed on the AccountViewModel instance, so if the store owner yields a
                // different view model, the callback is rebuilt to point at it.
                boolean accountActionStale = composer.changedInstance(accountViewModel) | composer.changedInstance(mainActivity);
                Object accountActionSlot = composer.rememberedValue();
                if (accountActionStale || accountActionSlot == composerEmpty) {
                    accountActionSlot = new MenuActionRunner(accountViewModel, 2, mainActivity);
                    composer.updateRememberedValue(accountActionSlot);
                }
                Function0 accountAction = (Function0) accountActionSlot;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-263666738);
                boolean activityAction4Stale = composer.changedInstance(mainActivity);
                Object activityAction4Slot = composer.rememberedValue();
                if (activityAction4Stale || activityAction4Slot == composerEmpty) {
                    activityAction4Slot = new ActivityAction(mainActivity, 4);
                    composer.updateRememberedValue(activityAction4Slot);
                }
                Function0 activityAction4 = (Function0) activityAction4Slot;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-263661076);
                boolean navAction2Stale = composer.changedInstance(navController);
                Object navAction2Slot = composer.rememberedValue();
                if (navAction2Stale || navAction2Slot == composerEmpty) {
                    navAction2Slot = new NavigationAction(navController, 2);
                    composer.updateRememberedValue(navAction2Slot);
                }
                Function0 navAction2 = (Function0) navAction2Slot;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-263811797);
                boolean navAction3Stale = composer.changedInstance(navController);
                Object navAction3Slot = composer.rememberedValue();
                if (navAction3Stale || navAction3Slot == composerEmpty) {
                    navAction3Slot = new NavigationAction(navController, 3);
                    composer.updateRememberedValue(navAction3Slot);
                }
                Function0 navAction3 = (Function0) navAction3Slot;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-263655464);
                // Rebuilt when the scope, the app or the controller changes, since
                // NavigationActionLauncher captures all three.
                boolean launcherActionStale = composer.changedInstance(appScope) | composer.changedInstance(syroRaApp) | composer.changedInstance(navController);
                Object launcherActionSlot = composer.rememberedValue();
                if (launcherActionStale || launcherActionSlot == composerEmpty) {
                    // The cast throws ClassCastException if the controller is a plain
                    // NavController. It runs only when this slot is built, which happens on first
                    // composition or after a key change.
                    launcherActionSlot = new NavigationActionLauncher(0, syroRaApp, appScope, (NavHostController) navController);
                    composer.updateRememberedValue(launcherActionSlot);
                }
                Function0 launcherAction = (Function0) launcherActionSlot;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-263643762);
                boolean navAction4Stale = composer.changedInstance(navController);
                Object navAction4Slot = composer.rememberedValue();
                if (navAction4Stale || navAction4Slot == composerEmpty) {
                    navAction4Slot = new NavigationAction(navController, 4);
                    composer.updateRememberedValue(navAction4Slot);
                }
                Function0 navAction4 = (Function0) navAction4Slot;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-263638260);
                boolean navAction5Stale = composer.changedInstance(navController);
                Object navAction5Slot = composer.rememberedValue();
                if (navAction5Stale || navAction5Slot == composerEmpty) {
                    navAction5Slot = new NavigationAction(navController, 5);
                    composer.updateRememberedValue(navAction5Slot);
                }
                Function0 navAction5 = (Function0) navAction5Slot;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-263796568);
                boolean routeAction0Stale = composer.changedInstance(navController);
                Object routeAction0Slot = composer.rememberedValue();
                if (routeAction0Stale || routeAction0Slot == composerEmpty) {
                    // NavigateToRouteAction takes one argument, unlike NavigationAction, so it is
                    // cast to Function1. It is built here with 0 and 1 and in search with 5 and 6.
                    routeAction0Slot = new NavigateToRouteAction(navController, 0);
                    composer.updateRememberedValue(routeAction0Slot);
                }
                Function1 routeAction0 = (Function1) routeAction0Slot;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-263790136);
                boolean routeAction1Stale = composer.changedInstance(navController);
                Object routeAction1Slot = composer.rememberedValue();
                if (routeAction1Stale || routeAction1Slot == composerEmpty) {
                    routeAction1Slot = new NavigateToRouteAction(navController, 1);
                    composer.updateRememberedValue(routeAction1Slot);
                }
                Function1 routeAction1 = (Function1) routeAction1Slot;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-263783828);
                boolean navAction6Stale = composer.changedInstance(navController);
                Object navAction6Slot = composer.rememberedValue();
                if (navAction6Stale || navAction6Slot == composerEmpty) {
                    navAction6Slot = new NavigationAction(navController, 6);
                    composer.updateRememberedValue(navAction6Slot);
                }
                Function0 navAction6 = (Function0) navAction6Slot;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-263613232);
                boolean traktStartStale = composer.changedInstance(syroRaApp);
                Object traktStartSlot = composer.rememberedValue();
                if (traktStartStale || traktStartSlot == composerEmpty) {
                    // Keyed only on the app, because counterState is the same remembered object on
                    // every composition. Any change to its value changes traktKey and so rebuilds
                    // AuthState on the next composition.
                    traktStartSlot = new AppStartAction(syroRaApp, counterState, 1);
                    composer.updateRememberedValue(traktStartSlot);
                }
                Function0 traktStartAction = (Function0) traktStartSlot;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-263582934);
                boolean rdStartStale = composer.changedInstance(syroRaApp);
                Object rdStartSlot = composer.rememberedValue();
                if (rdStartStale || rdStartSlot == composerEmpty) {
                    // Receives counterState2. A change to its value changes rdKey and so rebuilds
                    // AccountViewModel2 on the next composition.
                    rdStartSlot = new AppStartAction(syroRaApp, counterState2, 0);
                    composer.updateRememberedValue(rdStartSlot);
                }
                Function0 rdStartAction = (Function0) rdStartSlot;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-263576234);
                boolean serviceActionStale = composer.changedInstance(syroRaApp);
                Object serviceActionSlot = composer.rememberedValue();
                if (serviceActionStale || serviceActionSlot == composerEmpty) {
                    // Remembered separately from the ServiceFactory built with 1 inside the
                    // AccountViewModel2 block. This one is rebuilt only when the app instance
                    // changes.
                    serviceActionSlot = new ServiceFactory(syroRaApp, 0);
                    composer.updateRememberedValue(serviceActionSlot);
                }
                Function0 serviceAction = (Function0) serviceActionSlot;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-263777128);
                boolean activityStale = composer.changedInstance(mainActivity);
                MainActivity mainActivity2 = this.mainActivity;
                // LambdaDispatch captures both activity fields and the scope, so all three are
                // compared. A change in either activity alone rebuilds it.
                boolean dispatchStale = activityStale | composer.changedInstance(mainActivity2) | composer.changedInstance(appScope);
                Object dispatchSlot = composer.rememberedValue();
                if (dispatchStale || dispatchSlot == composerEmpty) {
                    dispatchSlot = new LambdaDispatch(mainActivity, mainActivity2, appScope);
                    composer.updateRememberedValue(dispatchSlot);
                }
                Function1 dispatchAction = (Function1) dispatchSlot;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-263732948);
                boolean activityAction0Stale = composer.changedInstance(mainActivity);
                Object activityAction0Slot = composer.rememberedValue();
                if (activityAction0Stale || activityAction0Slot == composerEmpty) {
                    activityAction0Slot = new ActivityAction(mainActivity, 0);
                    composer.updateRememberedValue(activityAction0Slot);
                }
                Function0 activityAction0 = (Function0) activityAction0Slot;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-263714174);
                boolean launchAction0Stale = composer.changedInstance(appScope) | composer.changedInstance(updateController);
                Object launchAction0Slot = composer.rememberedValue();
                if (launchAction0Stale || launchAction0Slot == composerEmpty) {
                    // LaunchAction 0 and 1 capture the same scope and update controller and use
                    // the same two keys. They differ only in the integer passed at construction.
                    launchAction0Slot = new LaunchAction(appScope, updateController, 0);
                    composer.updateRememberedValue(launchAction0Slot);
                }
                Function0 launchAction0 = (Function0) launchAction0Slot;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-263708955);
                boolean launchAction1Stale = composer.changedInstance(appScope) | composer.changedInstance(updateController);
                Object launchAction1Slot = composer.rememberedValue();
                if (launchAction1Stale || launchAction1Slot == composerEmpty) {
                    launchAction1Slot = new LaunchAction(appScope, updateController, 1);
                    composer.updateRememberedValue(launchAction1Slot);
                }
                Function0 launchAction1 = (Function0) launchAction1Slot;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-263703685);
                boolean updateActionStale = composer.changedInstance(updateController) | composer.changedInstance(mainActivity2);
                Object updateActionSlot = composer.rememberedValue();
                if (updateActionStale || updateActionSlot == composerEmpty) {
                    // This runner gets the mainActivity field, while the account runner built
                    // earlier gets the activity field.
                    updateActionSlot = new MenuActionRunner(updateController, 1, mainActivity2);
                    composer.updateRememberedValue(updateActionSlot);
                }
                Function0 updateAction = (Function0) updateActionSlot;
                composer.endReplaceGroup();
                // All 28 screen arguments are positional, and many share the types Function0 or
                // Function1. Swapping two of them still compiles but wires the wrong action. The
                // channel is passed as the fixed string "stable".
                SettingsScreenKt.SettingsScreen(accountViewModel, navAction1, activityAction1, activityAction2, activityAction3, taskLauncher, accountAction, activityAction4, navAction2, navAction3, launcherAction, navAction4, navAction5, routeAction0, routeAction1, navAction6, authState, traktStartAction, accountViewModel2, rdStartAction, serviceAction, dispatchAction, activityAction0, updateState, "stable", launchAction0, launchAction1, updateAction, composer, 0, 0, 24576);
                return Unit.INSTANCE;
            default:
                // Search branch: every input below is cast without a check, so a caller that
                // passes other types fails with ClassCastException.
                AnimatedContentScope contentScope2 = (AnimatedContentScope) scopeArg;
                NavBackStackEntry entry2 = (NavBackStackEntry) entryArg;
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(contentScope2, "$this$composable");
                Intrinsics.checkNotNullParameter(entry2, "backStackEntry");
                // If the entry has no arguments or no playlistId, nothing is composed and Unit is
                // still returned, leaving the destination empty instead of failing.
                BaseBundle arguments = entry2.getArguments();
                if (arguments != null) {
                    String string = arguments.getString("playlistId");
                    if (string != null) {
                        composer2.startReplaceGroup(-263171103);
                        SyroRaApp syroRaApp2 = this.app;
                        // changed(string) compares by equals. Returning to the same playlistId
                        // reuses the DependencyFactory, while a different id builds a new one.
                        boolean dependencyStale = composer2.changedInstance(syroRaApp2) | composer2.changed(string);
                        Object dependencySlot = composer2.rememberedValue();
                        Object composerEmpty2 = Composer.Companion.getEmpty();
                        if (dependencyStale || dependencySlot == composerEmpty2) {
                            dependencySlot = new DependencyFactory(syroRaApp2, string, 0);
                            composer2.updateRememberedValue(dependencySlot);
                        }
                        Function0 dependencyFactory = (Function0) dependencySlot;
                        composer2.endReplaceGroup();
                        // As in settings, the factory matters only when the owner first creates a
                        // UniversalSearchViewModel. A later playlistId under the same owner
                        // receives the existing instance, built for the earlier id.
                        ViewModelFactory viewModelFactory2 = new ViewModelFactory(syroRaApp2, dependencyFactory);
                        composer2.startReplaceableGroup(1729797275);
                        ViewModelStoreOwner owner2 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer2, 0);
                        if (owner2 == null) {
                            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                        }
                        // Owners without HasDefaultViewModelProviderFactory get empty creation
                        // extras here too.
                        CreationExtras extras2 = owner2 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner2).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                        UniversalSearchViewModel searchViewModel = (UniversalSearchViewModel) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(UniversalSearchViewModel.class), owner2, null, viewModelFactory2, extras2, composer2, 0, 0);
                        composer2.endReplaceGroup();
                        composer2.startReplaceGroup(-263160783);
                        PlayerManager playerManager2 = this.viewModelFactory;
                        boolean playerStale = composer2.changedInstance(playerManager2);
                        NavController navController2 = this.navController;
                        // PlayerNavigator 1 and 2 both capture the player manager and the
                        // controller, and each is rebuilt if either one changes.
                        boolean playerNavigator1Stale = playerStale | composer2.changedInstance(navController2);
                        Object playerNavigator1Slot = composer2.rememberedValue();
                        if (playerNavigator1Stale || playerNavigator1Slot == composerEmpty2) {
                            playerNavigator1Slot = new PlayerNavigator(playerManager2, navController2, 1);
                            composer2.updateRememberedValue(playerNavigator1Slot);
                        }
                        Function1 playerNavigator1 = (Function1) playerNavigator1Slot;
                        composer2.endReplaceGroup();
                        composer2.startReplaceGroup(-263147998);
                        boolean routeAction5Stale = composer2.changedInstance(navController2);
                        Object routeAction5Slot = composer2.rememberedValue();
                        if (routeAction5Stale || routeAction5Slot == composerEmpty2) {
                            routeAction5Slot = new NavigateToRouteAction(navController2, 5);
                            composer2.updateRememberedValue(routeAction5Slot);
                        }
                        Function1 routeAction5 = (Function1) routeAction5Slot;
                        composer2.endReplaceGroup();
                        composer2.startReplaceGroup(-263132958);
                        boolean routeAction6Stale = composer2.changedInstance(navController2);
                        Object routeAction6Slot = composer2.rememberedValue();
                        if (routeAction6Stale || routeAction6Slot == composerEmpty2) {
                            routeAction6Slot = new NavigateToRouteAction(navController2, 6);
                            composer2.updateRememberedValue(routeAction6Slot);
                        }
                        Function1 routeAction6 = (Function1) routeAction6Slot;
                        composer2.endReplaceGroup();
                        composer2.startReplaceGroup(-263126417);
                        boolean playerNavigator2Stale = composer2.changedInstance(playerManager2) | composer2.changedInstance(navController2);
                        Object playerNavigator2Slot = composer2.rememberedValue();
                        if (playerNavigator2Stale || playerNavigator2Slot == composerEmpty2) {
                            playerNavigator2Slot = new PlayerNavigator(playerManager2, navController2, 2);
                            composer2.updateRememberedValue(playerNavigator2Slot);
                        }
                        Function1 playerNavigator2 = (Function1) playerNavigator2Slot;
                        composer2.endReplaceGroup();
                        composer2.startReplaceGroup(-263113034);
                        CoroutineScope appScope2 = this.scope;
                        boolean scopeOrAppStale = composer2.changedInstance(appScope2) | composer2.changedInstance(syroRaApp2);
                        MainActivity mainActivity3 = this.activity;
                        // PlayerSwitchLambda captures the scope, the app and the activity field,
                        // so all three are keys. The trailing integer is passed unchanged.
                        boolean playerSwitchStale = scopeOrAppStale | composer2.changedInstance(mainActivity3);
                        Object playerSwitchSlot = composer2.rememberedValue();
                        if (playerSwitchStale || playerSwitchSlot == composerEmpty2) {
                            playerSwitchSlot = new PlayerSwitchLambda(appScope2, syroRaApp2, mainActivity3, 13);
                            composer2.updateRememberedValue(playerSwitchSlot);
                        }
                        Function1 playerSwitch = (Function1) playerSwitchSlot;
                        composer2.endReplaceGroup();
                        composer2.startReplaceGroup(-263051408);
                        MainActivity mainActivity4 = this.mainActivity;
                        boolean mainActivityStale = composer2.changedInstance(mainActivity4);
                        ProgramActionScheduler reminderSink = (ProgramActionScheduler) this.argument;
                        // ReminderResultHandler takes the mainActivity field first, the scheduler
                        // second and the activity field third. Both handlers use the same three
                        // keys and differ only in the trailing integer.
                        boolean reminderHandler0Stale = mainActivityStale | composer2.changedInstance(reminderSink) | composer2.changedInstance(mainActivity3);
                        Object reminderHandler0Slot = composer2.rememberedValue();
                        if (reminderHandler0Stale || reminderHandler0Slot == composerEmpty2) {
                            reminderHandler0Slot = new ReminderResultHandler(mainActivity4, reminderSink, mainActivity3, 0);
                            composer2.updateRememberedValue(reminderHandler0Slot);
                        }
                        Function1 reminderHandler0 = (Function1) reminderHandler0Slot;
                        composer2.endReplaceGroup();
                        composer2.startReplaceGroup(-263010797);
                        boolean reminderHandler1Stale = composer2.changedInstance(mainActivity4) | composer2.changedInstance(reminderSink) | composer2.changedInstance(mainActivity3);
                        Object reminderHandler1Slot = composer2.rememberedValue();
                        if (reminderHandler1Stale || reminderHandler1Slot == composerEmpty2) {
                            reminderHandler1Slot = new ReminderResultHandler(mainActivity4, reminderSink, mainActivity3, 1);
                            composer2.updateRememberedValue(reminderHandler1Slot);
                        }
                        Function1 reminderHandler1 = (Function1) reminderHandler1Slot;
                        composer2.endReplaceGroup();
                        composer2.startReplaceGroup(-262971724);
                        boolean navAction12Stale = composer2.changedInstance(navController2);
                        Object navAction12Slot = composer2.rememberedValue();
                        if (navAction12Stale || navAction12Slot == composerEmpty2) {
                            // Only this callback takes no argument among those passed to
                            // UniversalSearchScreen, so it is the only Function0 cast here.
                            navAction12Slot = new NavigationAction(navController2, 12);
                            composer2.updateRememberedValue(navAction12Slot);
                        }
                        Function0 navAction12 = (Function0) navAction12Slot;
                        composer2.endReplaceGroup();
                        // The nine callbacks are passed positionally. Seven of them share the type
                        // Function1, so their order must be kept.
                        UniversalSearchScreenKt.UniversalSearchScreen(searchViewModel, playerNavigator1, routeAction5, routeAction6, playerNavigator2, playerSwitch, reminderHandler0, reminderHandler1, navAction12, composer2, 0);
                    }
                }
                // Reached after the screen is emitted and also when playlistId is missing, so the
                // caller always receives Unit.
                return Unit.INSTANCE;
        }
    }
}
