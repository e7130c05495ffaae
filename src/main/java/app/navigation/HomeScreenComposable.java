/*
 * Supplies the content of the home navigation destination. On each composition it reads the
 * entry's saved lastPlayedChannelId, gets the ChannelListViewModel from the current store owner,
 * and hands both to BrowserScreenKt.BrowserContent along with a set of callbacks. The callbacks
 * close over the constructor's player manager, navigation controller, scope and application
 * object, plus the view model and back stack entry. Each callback lives in its own remembered
 * slot, so BrowserContent gets the same instances across recompositions until a captured value
 * changes. Callbacks built from RouteNavigationAction call releasePlayer(0) on the player manager
 * before they navigate.
 */
package app.navigation;

import android.os.Bundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.lineup.ActionHandler;
import app.player.PlayerManager;
import app.ui.channels.BrowserScreenKt;
import app.vod.LambdaCallbacks;

import com.syrora.SyroRaApp;
import com.syrora.ui.channels.ChannelListViewModel;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;

/**
 * Implements Function4 so it can serve as destination content that takes the animated scope, the
 * back stack entry, the composer and the change flags, in that order.
 */
public final class HomeScreenComposable
implements Function4 {
    /**
     * Shared by most callbacks below, and BrowserContent also receives it directly.
     */
    public final PlayerManager repository;
    public final boolean isTv;
    public final NavHostController navController;
    /**
     * Only the ActionHandler callback uses this scope.
     */
    public final CoroutineScope scope;
    /**
     * Used to build the view model factory and the ActionHandler callback.
     */
    public final SyroRaApp app;

    public HomeScreenComposable(PlayerManager playerManager, boolean isTv, NavHostController navigationController, CoroutineScope scope, SyroRaApp syroRaApp) {
        this.repository = playerManager;
        this.isTv = isTv;
        this.navController = navigationController;
        this.scope = scope;
        this.app = syroRaApp;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4) {
        AnimatedContentScope composableScope = (AnimatedContentScope) object;
        NavBackStackEntry homeBackStackEntry = (NavBackStackEntry) object2;
        Composer composer = (Composer) object3;
        ((Number) object4).intValue();
        Intrinsics.checkNotNullParameter(composableScope, "$this$composable");
        Intrinsics.checkNotNullParameter(homeBackStackEntry, "homeBackStackEntry");
        // Observes the entry's saved state key lastPlayedChannelId as Compose state; it reads null
        // until a value is stored under that key, and each new value recomposes this content.
        State state = SnapshotStateKt.collectAsState(homeBackStackEntry.getSavedStateHandle().getStateFlow("lastPlayedChannelId", null), EmptyCoroutineContext.INSTANCE, composer, 0, 0);
        Bundle bundle = homeBackStackEntry.getArguments();
        SyroRaApp app = this.app;
        // A new factory is built on every composition, but viewModel() only uses it when the
        // owner's store has no ChannelListViewModel yet; later compositions get the stored
        // instance. The entry's arguments bundle becomes the defaults of the view model's
        // SavedStateHandle.
        PlaylistViewModelFactory factory = new PlaylistViewModelFactory(homeBackStackEntry, app, bundle);
        // Group keys here and below are constants, and Compose matches remembered slots by
        // position inside each group, so reordering these groups or making one conditional shifts
        // which value each slot returns.
        composer.startReplaceGroup(1729797275);
        // A missing owner is a hard error here rather than a silent fallback, because the view
        // model must live in some store.
        ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, LocalViewModelStoreOwner.$stable);
        if (owner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        // Uses the owner's default creation extras when it offers them, otherwise an empty set;
        // these go with the factory into viewModel().
        CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        // The null key stores the view model under its class's default key, so each owner holds at
        // most one ChannelListViewModel.
        ViewModel viewModel = ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(ChannelListViewModel.class), owner, null, factory, extras, composer, 0, 0);
        composer.endReplaceGroup();
        ChannelListViewModel channelListViewModel = (ChannelListViewModel) viewModel;
        // This value is the key of the LaunchedEffect below.
        String lastChannelId = (String) state.getValue();
        // Each callback below is remembered and only recreated when one of its captured values changes
        composer.startReplaceGroup(-264347803);
        // The non-short-circuit OR makes every changed() call run, and the composer needs that
        // because each call reads its own slot in order.
        boolean saveChanged = composer.changed(state) | composer.changedInstance(channelListViewModel) | composer.changedInstance(homeBackStackEntry);
        Object saveJob = composer.rememberedValue();
        // This sentinel marks a slot that has never been written, and every group below reuses it.
        Object empty = Composer.Companion.getEmpty();
        if (saveChanged || saveJob == empty) {
            // The null continuation makes this instance a template; LaunchedEffect calls it with a
            // real continuation, and create() makes a fresh copy for each run.
            saveJob = new SaveLastChannelJob(channelListViewModel, homeBackStackEntry, state, null);
            composer.updateRememberedValue(saveJob);
        }
        Function2 saveEffect = (Function2) saveJob;
        composer.endReplaceGroup();
        // The effect starts on first composition and restarts, cancelling any running job, only
        // when lastChannelId differs from its last value; a new saveEffect alone does not restart
        // it. Example: the value goes from null to an id, so the job runs handlePlaybackReturn for
        // that id and removes the key; when the value is null the job does nothing.
        EffectsKt.LaunchedEffect(lastChannelId, saveEffect, composer, 0);
        composer.startReplaceGroup(-264318994);
        PlayerManager repository = this.repository;
        boolean repositoryChanged = composer.changedInstance(repository);
        NavHostController navigationController = this.navController;
        boolean addPlaylistChanged = repositoryChanged | composer.changedInstance(navigationController);
        Object addPlaylist = composer.rememberedValue();
        if (addPlaylistChanged || addPlaylist == empty) {
            // Kind 0 releases the player and navigates to add_playlist.
            addPlaylist = new RouteNavigationAction(repository, navigationController, 0);
            composer.updateRememberedValue(addPlaylist);
        }
        Function0 onAddPlaylist = (Function0) addPlaylist;
        composer.endReplaceGroup();
        composer.startReplaceGroup(-264327042);
        boolean backChanged = composer.changedInstance(repository) | composer.changedInstance(navigationController);
        Object back = composer.rememberedValue();
        if (backChanged || back == empty) {
            // Kind 3 releases the player and calls navigateUp.
            back = new RouteNavigationAction(repository, navigationController, 3);
            composer.updateRememberedValue(back);
        }
        Function0 onBack = (Function0) back;
        composer.endReplaceGroup();
        composer.startReplaceGroup(-264155637);
        boolean settingsChanged = composer.changedInstance(repository) | composer.changedInstance(navigationController);
        Object settings = composer.rememberedValue();
        if (settingsChanged || settings == empty) {
            // Kind 4 takes RouteNavigationAction's fallback path, which releases the player and
            // opens settings.
            settings = new RouteNavigationAction(repository, navigationController, 4);
            composer.updateRememberedValue(settings);
        }
        Function0 onOpenSettings = (Function0) settings;
        composer.endReplaceGroup();
        composer.startReplaceGroup(-264163958);
        boolean playerFourChanged = composer.changedInstance(repository) | composer.changedInstance(navigationController);
        Object playerFour = composer.rememberedValue();
        if (playerFourChanged || playerFour == empty) {
            // The four PlayerNavigator groups differ only in the integer they pass, and each keeps
            // its own slot, so the four instances stay distinct.
            playerFour = new PlayerNavigator(repository, navigationController, 4);
            composer.updateRememberedValue(playerFour);
        }
        Function1 playerNavigationFour = (Function1) playerFour;
        composer.endReplaceGroup();
        composer.startReplaceGroup(-264311125);
        // Depends only on the controller, so a new player manager does not rebuild this callback.
        boolean navCallbackChanged = composer.changedInstance(navigationController);
        Object navCallback = composer.rememberedValue();
        if (navCallbackChanged || navCallback == empty) {
            navCallback = new NavCallbacks2(navigationController, 1);
            composer.updateRememberedValue(navCallback);
        }
        Function3 onNavCallback = (Function3) navCallback;
        composer.endReplaceGroup();
        composer.startReplaceGroup(-264238506);
        boolean playerFiveChanged = composer.changedInstance(repository) | composer.changedInstance(navigationController);
        Object playerFive = composer.rememberedValue();
        if (playerFiveChanged || playerFive == empty) {
            playerFive = new PlayerNavigator(repository, navigationController, 5);
            composer.updateRememberedValue(playerFive);
        }
        Function1 playerNavigationFive = (Function1) playerFive;
        composer.endReplaceGroup();
        composer.startReplaceGroup(-264215772);
        boolean playerSixChanged = composer.changedInstance(repository) | composer.changedInstance(navigationController);
        Object playerSix = composer.rememberedValue();
        if (playerSixChanged || playerSix == empty) {
            playerSix = new PlayerNavigator(repository, navigationController, 6);
            composer.updateRememberedValue(playerSix);
        }
        Function1 playerNavigationSix = (Function1) playerSix;
        composer.endReplaceGroup();
        composer.startReplaceGroup(-264201724);
        boolean playerThreeChanged = composer.changedInstance(repository) | composer.changedInstance(navigationController);
        Object playerThree = composer.rememberedValue();
        if (playerThreeChanged || playerThree == empty) {
            playerThree = new PlayerNavigator(repository, navigationController, 3);
            composer.updateRememberedValue(playerThree);
        }
        Function1 playerNavigationThree = (Function1) playerThree;
        composer.endReplaceGroup();
        composer.startReplaceGroup(-264193303);
        CoroutineScope scope = this.scope;
        // Also captures the scope and the application object, so a change to either of them
        // rebuilds this callback.
        boolean actionChanged = composer.changedInstance(scope) | composer.changedInstance(app) | composer.changedInstance(repository) | composer.changedInstance(navigationController);
        Object action = composer.rememberedValue();
        if (actionChanged || action == empty) {
            ActionHandler actionHandler = new ActionHandler(scope, app, repository, navigationController, 17);
            composer.updateRememberedValue(actionHandler);
            action = actionHandler;
        }
        Function0 onAction = (Function0) action;
        composer.endReplaceGroup();
        composer.startReplaceGroup(-264179024);
        boolean multiviewChanged = composer.changedInstance(repository) | composer.changedInstance(navigationController);
        Object multiview = composer.rememberedValue();
        if (multiviewChanged || multiview == empty) {
            // Kind 1 releases the player and navigates to multiview/4.
            multiview = new RouteNavigationAction(repository, navigationController, 1);
            composer.updateRememberedValue(multiview);
        }
        Function0 onMultiview = (Function0) multiview;
        composer.endReplaceGroup();
        composer.startReplaceGroup(-264171476);
        boolean talbeMexChanged = composer.changedInstance(repository) | composer.changedInstance(navigationController);
        Object talbeMex = composer.rememberedValue();
        if (talbeMexChanged || talbeMex == empty) {
            // Kind 2 releases the player and navigates to game_night.
            talbeMex = new RouteNavigationAction(repository, navigationController, 2);
            composer.updateRememberedValue(talbeMex);
        }
        Function0 onTalbeMex = (Function0) talbeMex;
        composer.endReplaceGroup();
        composer.startReplaceGroup(-264289800);
        boolean routeChanged = composer.changedInstance(navigationController);
        Object route = composer.rememberedValue();
        if (routeChanged || route == empty) {
            // Like the NavCallbacks2 group, this one depends only on the navigation controller.
            route = new RouteNavigator(navigationController, 2);
            composer.updateRememberedValue(route);
        }
        Function2 onRoute = (Function2) route;
        composer.endReplaceGroup();
        composer.startReplaceGroup(-264281478);
        boolean callbacksChanged = composer.changedInstance(repository) | composer.changedInstance(navigationController);
        Object callbacks = composer.rememberedValue();
        if (callbacksChanged || callbacks == empty) {
            callbacks = new LambdaCallbacks(repository, 3, navigationController);
            composer.updateRememberedValue(callbacks);
        }
        Function3 lambdaCallbacks = (Function3) callbacks;
        composer.endReplaceGroup();
        // The argument order must match BrowserContent's parameters; several callbacks share an
        // arity, so swapping two of them would still compile but wire a button to the wrong
        // action.
        BrowserScreenKt.BrowserContent(channelListViewModel, repository, this.isTv, onAddPlaylist, onBack, onOpenSettings, playerNavigationFour, onNavCallback, null, playerNavigationFive, playerNavigationSix, playerNavigationThree, onAction, onMultiview, onTalbeMex, onRoute, lambdaCallbacks, composer, 0, 0);
        return Unit.INSTANCE;
    }
}
