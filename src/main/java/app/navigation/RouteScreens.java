package app.navigation;

import android.os.BaseBundle;

import com.syrora.MainActivity;
import com.syrora.SyroRaApp;

import java.util.ArrayList;
import java.util.List;

import K4.Unit;
import L4.ListUtils;
import L4.PairingStatus;
import M1.ChannelMapper;
import N.Composer;
import N.ComposerCompanion;
import N.ComposerEmpty;
import com.syrora.data.prefs.AppPreferences;
import T3.RecordingManager;
import V.ComposeUtils;
import V3.PlaylistRepository;
import X4.FourArgFunction;
import X4.Function0;
import X4.OneArgFunction;
import Y4.Intrinsics;
import Y4.Reflection;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import app.player.PlayerManager;
import o.ComposerOutlines;
import o.DrawScope;
import app.pin.DiagnosticsScreenKt;
import app.pin.PinScreenKt;
import app.util2.ViewModelLookup;
import app.ui.home.CredentialViewModel;
import app.ui.home.HomeScreenKt;
import u1.CreationExtras;
import u1.CreationExtrasEmpty;
import app.diagnostics.SupportReportManager;
import v1.LocalViewModelStoreOwner;
import x1.ImageLoaderBuilder;
import x1.ItemKey;
import x1.NavDestination;

/**
 * Composable bodies for several navigation routes, chosen by kind: 0 player, 1 program screen, 2
 * PIN-gated viewport, 3 diagnostics, any other kind home. The type of host depends on kind:
 * PlayerManager for 0 to 3, MainActivity otherwise. A mismatch fails with ClassCastException when
 * the route composes.
 */
public final class RouteScreens implements FourArgFunction {
    public final int kind;
    public final SyroRaApp app;
    public final Object host;  // PlayerManager / MainActivity — differs by kind
    public final ImageLoaderBuilder navController;

    public RouteScreens(SyroRaApp app, PlayerManager playerManager, ImageLoaderBuilder imageLoaderBuilder) {
        this.kind = 3;
        this.app = app;
        this.host = playerManager;
        this.navController = imageLoaderBuilder;
    }

    /**
     * Unlike the other constructors, this one takes kind and host freely, so the caller must pair
     * them as described on the class.
     */
    public RouteScreens(SyroRaApp app, ImageLoaderBuilder imageLoaderBuilder, Object host, int kind) {
        this.kind = kind;
        this.app = app;
        this.navController = imageLoaderBuilder;
        this.host = host;
    }

    public RouteScreens(PlayerManager playerManager, SyroRaApp syroRaApp, ImageLoaderBuilder imageLoaderBuilder) {
        this.kind = 1;
        this.host = playerManager;
        this.app = syroRaApp;
        this.navController = imageLoaderBuilder;
    }

    public RouteScreens(ImageLoaderBuilder imageLoaderBuilder, PlayerManager host, SyroRaApp syroRaApp) {
        this.kind = 0;
        this.navController = imageLoaderBuilder;
        this.host = host;
        this.app = syroRaApp;
    }

    @Override
    public final Object m(Object obj, Object obj2, Object obj3, Object obj4) {
        String string;
        SavedStateHandle savedStateHandle;
        // Every branch returns Unit.a. A route whose required arguments are absent composes
        // nothing rather than failing.
        switch (this.kind) {
            case 0:
                DrawScope drawScope = (DrawScope) obj;
                ItemKey itemKey = (ItemKey) obj2;
                Composer composer = (Composer) obj3;
                ((Number) obj4).intValue();
                Intrinsics.f("$this$composable", drawScope);
                Intrinsics.f("backStackEntry", itemKey);
                BaseBundle arguments = itemKey.a();
                // Both channelId and playlistId are required. If either is missing, or the
                // arguments bundle is null, the player is not shown.
                if (arguments != null && (string = arguments.getString("channelId")) != null) {
                    BaseBundle arguments2 = itemKey.a();
                    if (arguments2 != null) {
                        String playlistId = arguments2.getString("playlistId");
                        if (playlistId != null) {
                            ImageLoaderBuilder imageLoaderBuilder = this.navController;
                            // surfChannelIds come from the current back stack entry's saved state.
                            // When there is no entry, no saved state or no stored list,
                            // PairingStatus.d is used instead.
                            ItemKey currentEntry = imageLoaderBuilder.j();
                            List list = null;
                            if (currentEntry != null && (savedStateHandle = currentEntry.b()) != null) {
                                ArrayList arrayList = (ArrayList) savedStateHandle.b("surfChannelIds");
                                if (arrayList != null) {
                                    list = ListUtils.i1(arrayList);
                                }
                            }
                            List surfChannelIds = list == null ? PairingStatus.d : list;
                            ItemKey retuneEntry = imageLoaderBuilder.j();
                            // The flag counts only when it is stored as Boolean TRUE. Any other
                            // value or a missing entry gives false.
                            boolean forceFullscreenRetune = (retuneEntry == null || (savedStateHandle = retuneEntry.b()) == null) ? false : Intrinsics.a(savedStateHandle.b("forceFullscreenRetune"), Boolean.TRUE);
                            // The flag is removed right after being read, so it applies to one
                            // composition only. Moving this removal above the read would make the
                            // flag always false.
                            ItemKey clearEntry = imageLoaderBuilder.j();
                            if (clearEntry != null) {
                                SavedStateHandle savedStateHandle2 = clearEntry.b();
                                if (savedStateHandle2 != null) {
                                    savedStateHandle2.d("forceFullscreenRetune");
                                }
                            }
                            SyroRaApp app = this.app;
                            PlaylistRepository playlistRepository = app.getRepository();
                            AppPreferences appPreferences = app.getPreferences();
                            RecordingManager recordingManager = app.getRecordingManager();
                            ItemKey destinationEntry = imageLoaderBuilder.j();
                            NavDestination navDestination = destinationEntry != null ? destinationEntry.e : null;
                            String route = navDestination != null ? navDestination.j : null;
                            // Game-night mode depends on the current destination's route being
                            // exactly "game_night", not on an argument.
                            boolean isTalbeMex = Intrinsics.a(route, "game_night");
                            // T(...) opens a group that p(false) closes. Each T or U must stay
                            // paired with its p, or the composer's groups no longer line up.
                            composer.T(-263264899);
                            boolean changed = composer.h(imageLoaderBuilder);
                            PlayerManager playerManager = (PlayerManager) this.host;
                            boolean changed2 = changed | composer.h(playerManager);
                            // K() returns the remembered slot value, or ComposerCompanion.a on
                            // first composition. The navigator is rebuilt only when navController
                            // or playerManager changed; otherwise the same instance is reused
                            // across recompositions.
                            Object remembered = composer.K();
                            if (changed2 || remembered == ComposerCompanion.a) {
                                remembered = new PlayerNavigator(imageLoaderBuilder, playerManager);
                                composer.d0(remembered);
                            }
                            OneArgFunction onNavigate = (OneArgFunction) remembered;
                            composer.p(false);
                            android.support.v4.media.session.b_2.c(playerManager, playlistRepository, appPreferences, recordingManager, playlistId, string, surfChannelIds, isTalbeMex, forceFullscreenRetune, onNavigate, composer, 0);
                        }
                    }
                }
                return Unit.a;
            case 1:
                DrawScope drawScope2 = (DrawScope) obj;
                ItemKey itemKey2 = (ItemKey) obj2;
                Composer composer2 = (Composer) obj3;
                ((Number) obj4).intValue();
                Intrinsics.f("$this$composable", drawScope2);
                Intrinsics.f("backStackEntry", itemKey2);
                BaseBundle arguments3 = itemKey2.a();
                if (arguments3 != null && (string = arguments3.getString("channelId")) != null) {
                    BaseBundle arguments4 = itemKey2.a();
                    if (arguments4 != null) {
                        // getLong yields 0 when the key is absent, so a missing startTime or
                        // endTime reaches ProgramScreen as 0 instead of skipping the route.
                        long startTime = arguments4.getLong("startTime");
                        BaseBundle arguments5 = itemKey2.a();
                        if (arguments5 != null) {
                            long endTime = arguments5.getLong("endTime");
                            PlaylistRepository playlistRepository2 = this.app.getRepository();
                            composer2.T(-262357388);
                            ImageLoaderBuilder imageLoaderBuilder2 = this.navController;
                            boolean changed3 = composer2.h(imageLoaderBuilder2);
                            Object remembered2 = composer2.K();
                            if (changed3 || remembered2 == ComposerCompanion.a) {
                                remembered2 = new NavControllerAction(imageLoaderBuilder2, 16);
                                composer2.d0(remembered2);
                            }
                            Function0 navigateAction = (Function0) remembered2;
                            composer2.p(false);
                            ChannelMapper.ProgramScreen((PlayerManager) this.host, playlistRepository2, string, startTime, endTime, navigateAction, composer2, 0);
                        }
                    }
                }
                return Unit.a;
            case 2:
                DrawScope drawScope3 = (DrawScope) obj;
                ItemKey itemKey3 = (ItemKey) obj2;
                Composer composer3 = (Composer) obj3;
                ((Number) obj4).intValue();
                Intrinsics.f("$this$composable", drawScope3);
                Intrinsics.f("backStackEntry", itemKey3);
                BaseBundle arguments6 = itemKey3.a();
                // The default of 4 applies only when the whole bundle is null. A bundle without
                // viewportCount gives 0, getInt's own default.
                int viewportCount = arguments6 != null ? arguments6.getInt("viewportCount") : 4;
                SyroRaApp app2 = this.app;
                AppPreferences appPreferences2 = app2.getAppPreferences();
                composer3.T(-262331884);
                ImageLoaderBuilder imageLoaderBuilder3 = this.navController;
                boolean changed4 = composer3.h(imageLoaderBuilder3);
                Object remembered3 = composer3.K();
                if (changed4 || remembered3 == ComposerCompanion.a) {
                    remembered3 = new NavControllerAction(imageLoaderBuilder3, 17);
                    composer3.d0(remembered3);
                }
                Function0 navigateAction2 = (Function0) remembered3;
                composer3.p(false);
                // The viewport content is passed as a composable lambda, so PinGate decides
                // whether it is shown at all.
                PinScreenKt.PinGate(appPreferences2, navigateAction2, ComposeUtils.b(-1493321923, new ViewportScreenContent(app2, (PlayerManager) this.host, viewportCount, imageLoaderBuilder3), composer3), composer3, 3120);
                return Unit.a;
            case 3:
                DrawScope drawScope4 = (DrawScope) obj;
                ItemKey itemKey4 = (ItemKey) obj2;
                Composer composer4 = (Composer) obj3;
                ((Number) obj4).intValue();
                Intrinsics.f("$this$composable", drawScope4);
                Intrinsics.f("it", itemKey4);
                composer4.T(-262252815);
                SyroRaApp app3 = this.app;
                boolean changed5 = composer4.h(app3);
                Object remembered4 = composer4.K();
                ComposerEmpty empty = ComposerCompanion.a;
                // The creator is remembered against app only, so navController changes do not
                // rebuild it.
                if (changed5 || remembered4 == empty) {
                    remembered4 = new AppViewModelCreator(app3, 7);
                    composer4.d0(remembered4);
                }
                Function0 creator = (Function0) remembered4;
                composer4.p(false);
                ViewModelFactory viewModelFactory = new ViewModelFactory(app3, creator);
                composer4.U(1729797275);
                // The view model is scoped to the nearest ViewModelStoreOwner. If none is
                // provided, composition throws.
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.a(composer4);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                // Owner-supplied creation extras are used when the owner offers defaults;
                // otherwise the empty extras are used.
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtrasEmpty.b;
                ViewModel viewModel = ViewModelLookup.f(Reflection.a(SupportReportManager.class), owner, null, viewModelFactory, extras, composer4);
                composer4.p(false);
                SupportReportManager supportReportManager = (SupportReportManager) viewModel;
                composer4.T(-262244524);
                ImageLoaderBuilder imageLoaderBuilder4 = this.navController;
                boolean changed6 = composer4.h(imageLoaderBuilder4);
                Object remembered5 = composer4.K();
                if (changed6 || remembered5 == empty) {
                    remembered5 = new NavControllerAction(imageLoaderBuilder4, 19);
                    composer4.d0(remembered5);
                }
                Function0 navigateAction3 = (Function0) remembered5;
                composer4.p(false);
                DiagnosticsScreenKt.DiagnosticsScreen(supportReportManager, (PlayerManager) this.host, navigateAction3, composer4, 0);
                return Unit.a;
            default:
                DrawScope drawScope5 = (DrawScope) obj;
                ItemKey itemKey5 = (ItemKey) obj2;
                Composer composer5 = (Composer) obj3;
                ((Number) obj4).intValue();
                Intrinsics.f("$this$composable", drawScope5);
                Intrinsics.f("it", itemKey5);
                composer5.T(-263564972);
                SyroRaApp app4 = this.app;
                boolean changed7 = composer5.h(app4);
                Object remembered6 = composer5.K();
                ComposerEmpty empty2 = ComposerCompanion.a;
                if (changed7 || remembered6 == empty2) {
                    remembered6 = new AppViewModelCreator(app4, 2);
                    composer5.d0(remembered6);
                }
                Function0 creator2 = (Function0) remembered6;
                composer5.p(false);
                ViewModelFactory viewModelFactory2 = new ViewModelFactory(app4, creator2);
                composer5.U(1729797275);
                ViewModelStoreOwner owner2 = LocalViewModelStoreOwner.a(composer5);
                if (owner2 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                CreationExtras extras2 = owner2 instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner2).getDefaultViewModelCreationExtras() : CreationExtrasEmpty.b;
                ViewModel viewModel2 = ViewModelLookup.f(Reflection.a(CredentialViewModel.class), owner2, null, viewModelFactory2, extras2, composer5);
                composer5.p(false);
                CredentialViewModel credentialViewModel = (CredentialViewModel) viewModel2;
                composer5.T(-263555256);
                ImageLoaderBuilder imageLoaderBuilder5 = this.navController;
                boolean changed8 = composer5.h(imageLoaderBuilder5);
                // This is the only branch that treats host as MainActivity.
                MainActivity activity = (MainActivity) this.host;
                boolean changed9 = changed8 | composer5.h(activity);
                Object remembered7 = composer5.K();
                if (changed9 || remembered7 == empty2) {
                    remembered7 = new DiagnosticsNavigation(imageLoaderBuilder5, activity);
                    composer5.d0(remembered7);
                }
                Function0 diagnosticsAction = (Function0) remembered7;
                // Closes the previous group and opens the next in one call. It returns whether
                // navController changed since the last composition.
                boolean changed10 = ComposerOutlines.endAndStartGroupChanged(composer5, false, -263540332, imageLoaderBuilder5);
                Object remembered8 = composer5.K();
                if (changed10 || remembered8 == empty2) {
                    remembered8 = new NavControllerAction(imageLoaderBuilder5, 7);
                    composer5.d0(remembered8);
                }
                Function0 navigateAction4 = (Function0) remembered8;
                composer5.p(false);
                HomeScreenKt.HomeScreen(credentialViewModel, diagnosticsAction, navigateAction4, composer5, 0);
                return Unit.a;
        }
    }
}
