/*
 * Supplies the content of composable navigation destinations for the live player, the catch-up
 * player, a PIN-gated viewport screen, diagnostics and the credential screen, chosen by the kind
 * code. Each call receives the animated scope, the back stack entry, the composer and an int. It
 * reads route arguments from the entry where the screen needs them and takes repository,
 * preferences and recording manager from the SyroRaApp. Navigation callbacks are wrapped in
 * remembered objects keyed on the controller and host, so each screen gets the same instances
 * across recompositions. The host is cast to PlayerManager for kinds 0 to 3 and to MainActivity
 * for any other kind.
 */
package app.navigation;

import android.os.BaseBundle;

import com.syrora.MainActivity;
import com.syrora.SyroRaApp;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;
import app.diagnostics.SupportReportManager;
import app.functions.FourArgFunction;
import app.pin.DiagnosticsScreenKt;
import app.pin.PinScreenKt;
import app.player.PlayerManager;
import com.syrora.data.prefs.AppPreferences;
import com.syrora.data.recording.RecordingManager;
import com.syrora.data.repository.IptvRepository;
import com.syrora.ui.credentials.CredentialScreenKt;
import com.syrora.ui.credentials.CredentialViewModel;
import com.syrora.ui.player.CatchupPlayerScreenKt;
import com.syrora.ui.player.PlayerScreenKtKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class RouteScreens implements FourArgFunction {
    /**
     * 0 live player, 1 catch-up player, 2 viewport screen behind PinGate, 3 diagnostics, and any
     * other value the credential screen.
     */
    public final int kind;
    public final SyroRaApp app;
    public final Object host;  // PlayerManager / MainActivity — differs by kind
    public final NavHostController navController;

    /**
     * Fixes kind 3, the diagnostics branch, with a PlayerManager as host.
     */
    public RouteScreens(SyroRaApp app, PlayerManager playerManager, NavHostController imageLoaderBuilder) {
        this.kind = 3;
        this.app = app;
        this.host = playerManager;
        this.navController = imageLoaderBuilder;
    }

    /**
     * General form: the caller picks kind and must pass a host of the type that branch casts to,
     * or composing the route throws ClassCastException.
     */
    public RouteScreens(SyroRaApp app, NavHostController imageLoaderBuilder, Object host, int kind) {
        this.kind = kind;
        this.app = app;
        this.navController = imageLoaderBuilder;
        this.host = host;
    }

    /**
     * Fixes kind 1, the catch-up player branch.
     */
    public RouteScreens(PlayerManager playerManager, SyroRaApp syroRaApp, NavHostController imageLoaderBuilder) {
        this.kind = 1;
        this.host = playerManager;
        this.app = syroRaApp;
        this.navController = imageLoaderBuilder;
    }

    /**
     * Fixes kind 0, the live player branch. The three fixed-kind constructors differ only in
     * parameter order and kind.
     */
    public RouteScreens(NavHostController imageLoaderBuilder, PlayerManager host, SyroRaApp syroRaApp) {
        this.kind = 0;
        this.navController = imageLoaderBuilder;
        this.host = host;
        this.app = syroRaApp;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        String string;
        SavedStateHandle savedStateHandle;
        // Every branch returns Unit.INSTANCE. A route whose required arguments are absent composes
        // nothing rather than failing.
        switch (this.kind) {
            case 0:
                AnimatedContentScope drawScope = (AnimatedContentScope) obj;
                NavBackStackEntry itemKey = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                ((Number) obj4).intValue();
                Intrinsics.checkNotNullParameter(drawScope, "$this$composable");
                Intrinsics.checkNotNullParameter(itemKey, "backStackEntry");
                BaseBundle arguments = itemKey.getArguments();
                // Example: a route with channelId "c1" but no playlistId passes this test and then
                // stops at the playlistId check below, composing no player.
                if (arguments != null && (string = arguments.getString("channelId")) != null) {
                    BaseBundle arguments2 = itemKey.getArguments();
                    if (arguments2 != null) {
                        String playlistId = arguments2.getString("playlistId");
                        if (playlistId != null) {
                            NavHostController imageLoaderBuilder = this.navController;
                            // surfChannelIds come from the saved state of the entry that opened the
                            // player, where its callers store them before navigating. When there is
                            // no entry, no saved state or no stored list, an empty list is used instead.
                            NavBackStackEntry currentEntry = imageLoaderBuilder.getPreviousBackStackEntry();
                            List list = null;
                            if (currentEntry != null && (savedStateHandle = currentEntry.getSavedStateHandle()) != null) {
                                // The stored value is cast to ArrayList, so a value of another
                                // type there throws ClassCastException. toList copies it, so the
                                // player does not share the saved list object.
                                ArrayList arrayList = (ArrayList) savedStateHandle.get("surfChannelIds");
                                if (arrayList != null) {
                                    list = CollectionsKt.toList(arrayList);
                                }
                            }
                            List surfChannelIds = list == null ? CollectionsKt.emptyList() : list;
                            NavBackStackEntry retuneEntry = imageLoaderBuilder.getPreviousBackStackEntry();
                            // forceFullscreenRetune is true only when the previous entry's saved
                            // state holds Boolean TRUE. Any other value, no value or no previous
                            // entry gives false.
                            boolean forceFullscreenRetune = (retuneEntry == null || (savedStateHandle = retuneEntry.getSavedStateHandle()) == null) ? false : Intrinsics.areEqual(savedStateHandle.get("forceFullscreenRetune"), Boolean.TRUE);
                            // The flag is removed right after it is read, so it acts once. Later
                            // recompositions read false unless a caller stores it again before
                            // navigating.
                            NavBackStackEntry clearEntry = imageLoaderBuilder.getPreviousBackStackEntry();
                            if (clearEntry != null) {
                                SavedStateHandle savedStateHandle2 = clearEntry.getSavedStateHandle();
                                if (savedStateHandle2 != null) {
                                    savedStateHandle2.remove("forceFullscreenRetune");
                                }
                            }
                            SyroRaApp app = this.app;
                            IptvRepository playlistRepository = app.getRepository();
                            AppPreferences appPreferences = app.getPreferences();
                            RecordingManager recordingManager = app.getRecordingManager();
                            NavBackStackEntry destinationEntry = imageLoaderBuilder.getCurrentBackStackEntry();
                            NavDestination navDestination = destinationEntry != null ? destinationEntry.getDestination() : null;
                            String route = navDestination != null ? navDestination.getRoute() : null;
                            boolean isTalbeMex = Intrinsics.areEqual(route, "game_night");
                            // startReplaceGroup opens a group that endReplaceGroup closes. Each must stay
                            // paired with its end, or the composer's groups no longer line up.
                            composer.startReplaceGroup(-263264899);
                            boolean changed = composer.changedInstance(imageLoaderBuilder);
                            PlayerManager playerManager = (PlayerManager) this.host;
                            boolean changed2 = changed | composer.changedInstance(playerManager);
                            // rememberedValue() returns the remembered slot value, or the empty marker on
                            // first composition. The navigator is rebuilt only when navController
                            // or playerManager changed; otherwise the same instance is reused
                            // across recompositions.
                            Object remembered = composer.rememberedValue();
                            if (changed2 || remembered == Composer.Companion.getEmpty()) {
                                // PlayerNavigator pairs the controller with the player manager and
                                // becomes the one-argument onNavigate callback of PlayerScreen.
                                remembered = new PlayerNavigator(imageLoaderBuilder, playerManager);
                                composer.updateRememberedValue(remembered);
                            }
                            Function1 onNavigate = (Function1) remembered;
                            composer.endReplaceGroup();
                            // PlayerScreen gets the app's services, the playlist and channel ids
                            // from the route, the surf list and the one-shot fullscreen flag.
                            PlayerScreenKtKt.PlayerScreen(playerManager, playlistRepository, appPreferences, recordingManager, playlistId, string, surfChannelIds, forceFullscreenRetune, onNavigate, composer, 0, 0);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 1:
                AnimatedContentScope drawScope2 = (AnimatedContentScope) obj;
                NavBackStackEntry itemKey2 = (NavBackStackEntry) obj2;
                Composer composer2 = (Composer) obj3;
                ((Number) obj4).intValue();
                Intrinsics.checkNotNullParameter(drawScope2, "$this$composable");
                Intrinsics.checkNotNullParameter(itemKey2, "backStackEntry");
                BaseBundle arguments3 = itemKey2.getArguments();
                if (arguments3 != null && (string = arguments3.getString("channelId")) != null) {
                    BaseBundle arguments4 = itemKey2.getArguments();
                    if (arguments4 != null) {
                        // getLong yields 0 when the key is absent, so a missing startTime or
                        // endTime reaches CatchupPlayerScreen as 0 instead of skipping the route.
                        long startTime = arguments4.getLong("startTime");
                        BaseBundle arguments5 = itemKey2.getArguments();
                        if (arguments5 != null) {
                            long endTime = arguments5.getLong("endTime");
                            // Catch-up needs only the repository from the app. Its back action is
                            // a NavigationAction remembered per controller instance.
                            IptvRepository playlistRepository2 = this.app.getRepository();
                            composer2.startReplaceGroup(-262357388);
                            NavHostController imageLoaderBuilder2 = this.navController;
                            boolean changed3 = composer2.changedInstance(imageLoaderBuilder2);
                            Object remembered2 = composer2.rememberedValue();
                            if (changed3 || remembered2 == Composer.Companion.getEmpty()) {
                                remembered2 = new NavigationAction(imageLoaderBuilder2, 16);
                                composer2.updateRememberedValue(remembered2);
                            }
                            Function0 navigateAction = (Function0) remembered2;
                            composer2.endReplaceGroup();
                            // channelId is the only argument whose absence stops this branch;
                            // start and end times go through as read.
                            CatchupPlayerScreenKt.CatchupPlayerScreen((PlayerManager) this.host, playlistRepository2, string, startTime, endTime, navigateAction, composer2, 0);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 2:
                AnimatedContentScope drawScope3 = (AnimatedContentScope) obj;
                NavBackStackEntry itemKey3 = (NavBackStackEntry) obj2;
                Composer composer3 = (Composer) obj3;
                ((Number) obj4).intValue();
                Intrinsics.checkNotNullParameter(drawScope3, "$this$composable");
                Intrinsics.checkNotNullParameter(itemKey3, "backStackEntry");
                BaseBundle arguments6 = itemKey3.getArguments();
                // viewportCount falls back to 4 only when the bundle is null. A bundle without the
                // key gives getInt's default of 0 instead.
                int viewportCount = arguments6 != null ? arguments6.getInt("viewportCount") : 4;
                SyroRaApp app2 = this.app;
                AppPreferences appPreferences2 = app2.getPreferences();
                composer3.startReplaceGroup(-262331884);
                NavHostController imageLoaderBuilder3 = this.navController;
                boolean changed4 = composer3.changedInstance(imageLoaderBuilder3);
                Object remembered3 = composer3.rememberedValue();
                if (changed4 || remembered3 == Composer.Companion.getEmpty()) {
                    remembered3 = new NavigationAction(imageLoaderBuilder3, 17);
                    composer3.updateRememberedValue(remembered3);
                }
                Function0 navigateAction2 = (Function0) remembered3;
                composer3.endReplaceGroup();
                // PinGate receives the preferences, a remembered navigation action and the
                // viewport screen as a remembered composable lambda. ViewportScreenContent
                // captures app, player manager, count and controller, and is handed to PinGate as
                // its content rather than composed here.
                PinScreenKt.PinGate(appPreferences2, navigateAction2, (Function2) ComposableLambdaKt.rememberComposableLambda(-1493321923, true, new ViewportScreenContent(app2, (PlayerManager) this.host, viewportCount, imageLoaderBuilder3), composer3, 54), composer3, 3120);
                return Unit.INSTANCE;
            case 3:
                AnimatedContentScope drawScope4 = (AnimatedContentScope) obj;
                NavBackStackEntry itemKey4 = (NavBackStackEntry) obj2;
                Composer composer4 = (Composer) obj3;
                ((Number) obj4).intValue();
                Intrinsics.checkNotNullParameter(drawScope4, "$this$composable");
                // This route reads no arguments, so the entry is only null-checked.
                Intrinsics.checkNotNullParameter(itemKey4, "it");
                composer4.startReplaceGroup(-262252815);
                SyroRaApp app3 = this.app;
                boolean changed5 = composer4.changedInstance(app3);
                Object remembered4 = composer4.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (changed5 || remembered4 == empty) {
                    // A ServiceFactory for the app is the creator the view-model factory calls. It
                    // is remembered per app instance, so each recomposition passes the same
                    // creator.
                    remembered4 = new ServiceFactory(app3, 7);
                    composer4.updateRememberedValue(remembered4);
                }
                Function0 creator = (Function0) remembered4;
                composer4.endReplaceGroup();
                ViewModelFactory viewModelFactory = new ViewModelFactory(app3, creator);
                composer4.startReplaceableGroup(1729797275);
                // As in the other branches, a missing ViewModelStoreOwner throws
                // IllegalStateException. The SupportReportManager is taken from the owner's store,
                // so a stored instance is reused and the creator runs only when none exists.
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer4, 0);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                ViewModel viewModel = ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(SupportReportManager.class), owner, null, viewModelFactory, extras, composer4, 0, 0);
                composer4.endReplaceGroup();
                SupportReportManager supportReportManager = (SupportReportManager) viewModel;
                composer4.startReplaceGroup(-262244524);
                NavHostController imageLoaderBuilder4 = this.navController;
                boolean changed6 = composer4.changedInstance(imageLoaderBuilder4);
                Object remembered5 = composer4.rememberedValue();
                if (changed6 || remembered5 == empty) {
                    remembered5 = new NavigationAction(imageLoaderBuilder4, 19);
                    composer4.updateRememberedValue(remembered5);
                }
                Function0 navigateAction3 = (Function0) remembered5;
                composer4.endReplaceGroup();
                // Diagnostics receives the report manager, the PlayerManager host and a back
                // action remembered per controller.
                DiagnosticsScreenKt.DiagnosticsScreen(supportReportManager, (PlayerManager) this.host, navigateAction3, composer4, 0);
                return Unit.INSTANCE;
            default:
                AnimatedContentScope drawScope5 = (AnimatedContentScope) obj;
                NavBackStackEntry itemKey5 = (NavBackStackEntry) obj2;
                Composer composer5 = (Composer) obj3;
                ((Number) obj4).intValue();
                Intrinsics.checkNotNullParameter(drawScope5, "$this$composable");
                Intrinsics.checkNotNullParameter(itemKey5, "it");
                composer5.startReplaceGroup(-263564972);
                SyroRaApp app4 = this.app;
                boolean changed7 = composer5.changedInstance(app4);
                Object remembered6 = composer5.rememberedValue();
                Object empty2 = Composer.Companion.getEmpty();
                if (changed7 || remembered6 == empty2) {
                    // Same view-model lookup as kind 3, with a different ServiceFactory creating
                    // the CredentialViewModel.
                    remembered6 = new ServiceFactory(app4, 2);
                    composer5.updateRememberedValue(remembered6);
                }
                Function0 creator2 = (Function0) remembered6;
                composer5.endReplaceGroup();
                ViewModelFactory viewModelFactory2 = new ViewModelFactory(app4, creator2);
                composer5.startReplaceableGroup(1729797275);
                ViewModelStoreOwner owner2 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer5, 0);
                if (owner2 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                CreationExtras extras2 = owner2 instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner2).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                ViewModel viewModel2 = ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(CredentialViewModel.class), owner2, null, viewModelFactory2, extras2, composer5, 0, 0);
                composer5.endReplaceGroup();
                CredentialViewModel credentialViewModel = (CredentialViewModel) viewModel2;
                composer5.startReplaceGroup(-263555256);
                NavHostController imageLoaderBuilder5 = this.navController;
                boolean changed8 = composer5.changedInstance(imageLoaderBuilder5);
                // In this branch host must be a MainActivity; a PlayerManager passed here throws
                // ClassCastException when the route composes.
                MainActivity activity = (MainActivity) this.host;
                boolean changed9 = changed8 | composer5.changedInstance(activity);
                Object remembered7 = composer5.rememberedValue();
                if (changed9 || remembered7 == empty2) {
                    // DiagnosticsNavigation pairs the controller with the activity and is rebuilt
                    // when either instance changes. It becomes the first callback given to
                    // CredentialScreen.
                    remembered7 = new DiagnosticsNavigation(imageLoaderBuilder5, activity);
                    composer5.updateRememberedValue(remembered7);
                }
                Function0 diagnosticsAction = (Function0) remembered7;
                composer5.endReplaceGroup();
                composer5.startReplaceGroup(-263540332);
                boolean changed10 = composer5.changedInstance(imageLoaderBuilder5);
                Object remembered8 = composer5.rememberedValue();
                if (changed10 || remembered8 == empty2) {
                    remembered8 = new NavigationAction(imageLoaderBuilder5, 7);
                    composer5.updateRememberedValue(remembered8);
                }
                Function0 navigateAction4 = (Function0) remembered8;
                composer5.endReplaceGroup();
                // CredentialScreen receives the view model and both remembered actions. All three
                // keep their identity across recompositions unless the app, controller or activity
                // changes.
                CredentialScreenKt.CredentialScreen(credentialViewModel, diagnosticsAction, navigateAction4, composer5, 0);
                return Unit.INSTANCE;
        }
    }
}
