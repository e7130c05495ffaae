package app.navigation;

import android.os.Bundle;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.lineup.ActionHandler;
import app.player.PlayerManager;
import app.ui.channels.BrowserScreenKt;
import app.ui.channels.ChannelListViewModel;
import app.vod.LambdaCallbacks;

import com.syrora.SyroRaApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Home destination content. It gets a ChannelListViewModel scoped to the current
 * ViewModelStoreOwner and runs SaveLastChannelJob. It then builds the remembered callbacks and
 * hands them all to BrowserContent.
 */
public final class HomeScreenComposable
implements Function4 {
    public final PlayerManager repository;
    public final boolean isTv;
    public final x1.D_2 navController;
    public final o5.c_2 scope;
    public final SyroRaApp app;

    public HomeScreenComposable(PlayerManager playerManager, boolean isTv, x1.D_2 navigationController, o5.c_2 scope, SyroRaApp syroRaApp) {
        this.repository = playerManager;
        this.isTv = isTv;
        this.navController = navigationController;
        this.scope = scope;
        this.app = syroRaApp;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4) {
        o.h_2 composableScope = (o.h_2) object;
        x1.l_2 homeBackStackEntry = (x1.l_2) object2;
        N.p_2 composer = (N.p_2) object3;
        ((Number) object4).intValue();
        Intrinsics.f("$this$composable", composableScope);
        Intrinsics.f("homeBackStackEntry", homeBackStackEntry);
        MutableState state = N.d_2.y(homeBackStackEntry.b().c(), composer);
        Bundle bundle = homeBackStackEntry.a();
        SyroRaApp app = this.app;
        // The factory is tied to this back stack entry, so the view model's SavedStateHandle
        // belongs to it. The entry's arguments serve as defaults.
        PlaylistViewModelFactory factory = new PlaylistViewModelFactory(homeBackStackEntry, app, bundle);
        composer.U(1729797275);
        ViewModelStoreOwner owner = v1.b_2.a(composer);
        // Without an owner the view model cannot be scoped, so composition fails here.
        if (owner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        // Owners that supply default creation extras pass them on. Any other owner gets the empty
        // extras.
        CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        ViewModel viewModel = t.a_2.f(Reflection.getOrCreateKotlinClass(ChannelListViewModel.class), owner, null, factory, extras, composer);
        composer.p(false);
        ChannelListViewModel channelListViewModel = (ChannelListViewModel) viewModel;
        String lastChannelId = (String) state.getValue();
        // Each callback below is remembered and only recreated when one of its captured values changes
        composer.T(-264347803);
        boolean saveChanged = composer.f(state) | composer.h(channelListViewModel) | composer.h(homeBackStackEntry);
        Object saveJob = composer.K();
        N.V_2 empty = N.l_2.a;
        // A job is also built on first composition, when nothing is stored yet.
        if (saveChanged || saveJob == empty) {
            saveJob = new SaveLastChannelJob(channelListViewModel, homeBackStackEntry, state, null);
            composer.d0(saveJob);
        }
        Function2 saveEffect = (Function2) saveJob;
        composer.p(false);
        N.d_2.f(composer, saveEffect, lastChannelId);
        composer.T(-264318994);
        PlayerManager repository = this.repository;
        boolean repositoryChanged = composer.h(repository);
        x1.D_2 navigationController = this.navController;
        boolean addPlaylistChanged = repositoryChanged | composer.h(navigationController);
        Object addPlaylist = composer.K();
        if (addPlaylistChanged || addPlaylist == empty) {
            // The RouteNavigationAction kinds here are 0 add playlist, 3 the q action, 4 settings,
            // 1 multiview and 2 game night.
            addPlaylist = new RouteNavigationAction(repository, navigationController, 0);
            composer.d0(addPlaylist);
        }
        Function0 onAddPlaylist = (Function0) addPlaylist;
        composer.p(false);
        composer.T(-264327042);
        boolean backChanged = composer.h(repository) | composer.h(navigationController);
        Object back = composer.K();
        if (backChanged || back == empty) {
            back = new RouteNavigationAction(repository, navigationController, 3);
            composer.d0(back);
        }
        Function0 onBack = (Function0) back;
        composer.p(false);
        composer.T(-264155637);
        boolean settingsChanged = composer.h(repository) | composer.h(navigationController);
        Object settings = composer.K();
        if (settingsChanged || settings == empty) {
            // RouteNavigationAction has no case 4, so this falls to its default settings branch.
            settings = new RouteNavigationAction(repository, navigationController, 4);
            composer.d0(settings);
        }
        Function0 onOpenSettings = (Function0) settings;
        composer.p(false);
        composer.T(-264163958);
        boolean playerFourChanged = composer.h(repository) | composer.h(navigationController);
        Object playerFour = composer.K();
        if (playerFourChanged || playerFour == empty) {
            playerFour = new PlayerNavigator(repository, navigationController, 4);
            composer.d0(playerFour);
        }
        Function1 playerNavigationFour = (Function1) playerFour;
        // This callback and the RouteNavigator below capture only the controller. A repository
        // change does not rebuild them.
        boolean navCallbackChanged = o.I.q(composer, false, -264311125, navigationController);
        Object navCallback = composer.K();
        if (navCallbackChanged || navCallback == empty) {
            navCallback = new NavCallbacks2(navigationController, 1);
            composer.d0(navCallback);
        }
        Function3 onNavCallback = (Function3) navCallback;
        composer.p(false);
        composer.T(-264238506);
        boolean playerFiveChanged = composer.h(repository) | composer.h(navigationController);
        Object playerFive = composer.K();
        if (playerFiveChanged || playerFive == empty) {
            playerFive = new PlayerNavigator(repository, navigationController, 5);
            composer.d0(playerFive);
        }
        Function1 playerNavigationFive = (Function1) playerFive;
        composer.p(false);
        composer.T(-264215772);
        boolean playerSixChanged = composer.h(repository) | composer.h(navigationController);
        Object playerSix = composer.K();
        if (playerSixChanged || playerSix == empty) {
            playerSix = new PlayerNavigator(repository, navigationController, 6);
            composer.d0(playerSix);
        }
        Function1 playerNavigationSix = (Function1) playerSix;
        composer.p(false);
        composer.T(-264201724);
        boolean playerThreeChanged = composer.h(repository) | composer.h(navigationController);
        Object playerThree = composer.K();
        if (playerThreeChanged || playerThree == empty) {
            playerThree = new PlayerNavigator(repository, navigationController, 3);
            composer.d0(playerThree);
        }
        Function1 playerNavigationThree = (Function1) playerThree;
        composer.p(false);
        composer.T(-264193303);
        o5.c_2 scope = this.scope;
        // The action handler is the only block that also depends on scope and app, so a change to
        // either rebuilds it.
        boolean actionChanged = composer.h(scope) | composer.h(app) | composer.h(repository) | composer.h(navigationController);
        Object action = composer.K();
        if (actionChanged || action == empty) {
            ActionHandler actionHandler = new ActionHandler(scope, app, repository, navigationController, 17);
            composer.d0(actionHandler);
            action = actionHandler;
        }
        Function0 onAction = (Function0) action;
        composer.p(false);
        composer.T(-264179024);
        boolean multiviewChanged = composer.h(repository) | composer.h(navigationController);
        Object multiview = composer.K();
        if (multiviewChanged || multiview == empty) {
            multiview = new RouteNavigationAction(repository, navigationController, 1);
            composer.d0(multiview);
        }
        Function0 onMultiview = (Function0) multiview;
        composer.p(false);
        composer.T(-264171476);
        boolean talbeMexChanged = composer.h(repository) | composer.h(navigationController);
        Object talbeMex = composer.K();
        if (talbeMexChanged || talbeMex == empty) {
            talbeMex = new RouteNavigationAction(repository, navigationController, 2);
            composer.d0(talbeMex);
        }
        Function0 onTalbeMex = (Function0) talbeMex;
        boolean routeChanged = o.I.q(composer, false, -264289800, navigationController);
        Object route = composer.K();
        if (routeChanged || route == empty) {
            route = new RouteNavigator(navigationController, 2);
            composer.d0(route);
        }
        Function2 onRoute = (Function2) route;
        composer.p(false);
        composer.T(-264281478);
        boolean callbacksChanged = composer.h(repository) | composer.h(navigationController);
        Object callbacks = composer.K();
        if (callbacksChanged || callbacks == empty) {
            callbacks = new LambdaCallbacks(repository, 3, navigationController);
            composer.d0(callbacks);
        }
        Function3 lambdaCallbacks = (Function3) callbacks;
        composer.p(false);
        // Arguments are positional and must follow BrowserContent's parameter order. The null sits
        // in the ninth position.
        BrowserScreenKt.BrowserContent(channelListViewModel, repository, this.isTv, onAddPlaylist, onBack, onOpenSettings, playerNavigationFour, onNavCallback, null, playerNavigationFive, playerNavigationSix, playerNavigationThree, onAction, onMultiview, onTalbeMex, onRoute, lambdaCallbacks, composer, 0, 0);
        return Unit.INSTANCE;
    }
}
