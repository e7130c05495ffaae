/*
 * Builds the composable body for one navigation destination, choosing from screenId among six
 * screens: HomeContent, MovieDetailsContent, an AddPlaylistScreen opened two ways, DralaFenScreen
 * and EpgGuideScreen. Each branch follows the same path. It reads any route argument from the back
 * stack entry, remembers a creator for its view model, gets the view model through
 * ViewModelFactory and the current ViewModelStoreOwner, remembers each callback keyed on what that
 * callback captures, and then calls the screen composable. The app, the coroutine scope, the
 * NavController and the activity object are shared by every branch, and the callbacks here that
 * start coroutines launch them in that shared scope. invoke has to run during composition, because
 * every branch opens and closes replace groups on the Composer it is handed.
 */
package app.navigation;

import android.os.BaseBundle;

import com.syrora.ui.epg.EpgGridViewModel;
import app.common.ViewModelMethodReference;
import com.syrora.ui.addplaylist.AddPlaylistScreenKt;
import com.syrora.ui.addplaylist.AddPlaylistViewModel;
import com.syrora.ui.dralafen.DralaFenScreenKt;
import com.syrora.ui.dralafen.DralaFenViewModel;
import app.lineup.ActionHandler;
import app.player.PlayerManager;
import app.ui.home.HomeScreenKt;
import com.syrora.ui.home.HomeViewModel;
import app.ui.util.AppHelpers;
import app.vod.BucketMoveHandler;
import com.syrora.ui.vod.VodViewModel;

import com.syrora.MainActivity;
import com.syrora.SyroRaApp;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import com.syrora.data.db.entity.VodItemEntity;
import com.syrora.data.db.entity.WatchProgressEntity;

import ui.epg.EpgComposablesKt;

/**
 * Supplies the body of one navigation destination. screenId picks the branch in m: 0 builds
 * HomeContent, 1 builds MovieDetailsContent, 2 and 3 build the AddPlaylistScreen connection screen, and 4
 * builds DralaFenScreen. Any other value builds EpgGuideScreen.
 */
public final class NavDestinationContent implements Function4 {
    /**
     * Selects the branch in invoke. The first two constructors take it from the caller, and the
     * third fixes it at 5, which matches no case label and so reaches the default branch.
     */
    public final int screenId;
    public final SyroRaApp app;
    /**
     * Coroutines launched by the callbacks in invoke are children of this scope, so they are
     * cancelled with the scope, not when the destination leaves composition.
     */
    public final CoroutineScope navigator;
    /**
     * Typed Object because branches 0 to 4 cast it to MainActivity while the default branch casts
     * it to PlayerManager. A value of the other type throws ClassCastException once a branch
     * reaches its cast.
     */
    public final Object activity;
    /**
     * Captured by most callbacks. Branches 0, 1 and 2 cast it to NavHostController where a callee
     * needs that type, so on those paths it must be one at runtime.
     */
    public final NavController navController;

    /**
     * Differs from the next constructor only in where navController and navigator sit. Java picks
     * between the two by the static argument types at each call site. Both take a MainActivity,
     * which suits branches 0 to 4.
     */
    public NavDestinationContent(SyroRaApp app, CoroutineScope navigator, MainActivity activity, NavController navController, int screenId) {
        this.screenId = screenId;
        this.app = app;
        this.navigator = navigator;
        this.activity = activity;
        this.navController = navController;
    }

    /**
     * Fills the same fields as the constructor above. Only the parameter order differs.
     */
    public NavDestinationContent(SyroRaApp app, NavController navController, CoroutineScope navigator, MainActivity activity, int screenId) {
        this.screenId = screenId;
        this.app = app;
        this.navController = navController;
        this.navigator = navigator;
        this.activity = activity;
    }

    /**
     * Pins screenId to 5 so invoke takes the default branch. That branch is the only one that
     * casts activity to PlayerManager, the type this constructor accepts.
     */
    public NavDestinationContent(NavController navController, SyroRaApp app, PlayerManager activity, CoroutineScope navigator) {
        this.screenId = 5;
        this.navController = navController;
        this.app = app;
        this.activity = activity;
        this.navigator = navigator;
    }

    /**
     * Returns Unit.INSTANCE on every path. Branches 1, 3, 4 and the default read a string argument from
     * the entry's bundle. If the bundle or that argument is missing, they compose nothing and
     * still return normally.
     */
    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        // Every block below follows one rule. The object from comp.rememberedValue() is kept unless one of the
        // changedInstance/changed checks returns true or the object equals the marker Composer.Companion.getEmpty(). Only then is
        // a new object built and passed to updateRememberedValue. Any value a new lambda captures must be in its
        // check, or the kept lambda goes on using the old value.
        switch (this.screenId) {
            // Like case 2, this branch reads no route argument, so it always composes when
            // selected.
            case 0: {
                final AnimatedContentScope drawScope = (AnimatedContentScope) scope;
                final NavBackStackEntry itemKey = (NavBackStackEntry) entry;
                final Composer comp = (Composer) composer;
                ((Number) changed).intValue();
                // These checks throw before any group is opened, so a null scope or entry never
                // leaves a group half open.
                Intrinsics.checkNotNullParameter(drawScope, "$this$composable");
                Intrinsics.checkNotNullParameter(itemKey, "it");
                comp.startReplaceGroup(-264596211);
                final SyroRaApp localApp = this.app;
                // changedInstance compares by identity, so a different SyroRaApp object rebuilds
                // the creator even if it is equal to the old one.
                boolean appChanged = comp.changedInstance(localApp);
                Object creatorObj = comp.rememberedValue();
                final Object empty = Composer.Companion.getEmpty();
                // On first composition this group has no slot yet, so rememberedValue returns the
                // empty marker and the creator is built.
                if (appChanged || creatorObj == empty) {
                    // ServiceFactory is used here as a Function0 and handed to ViewModelFactory.
                    // ViewModelKt.viewModel consults a factory only when the store holds no
                    // HomeViewModel under the key, so a rebuilt creator never replaces an existing
                    // view model.
                    creatorObj = new ServiceFactory(localApp, 3);
                    comp.updateRememberedValue(creatorObj);
                }
                final Function0 creator = (Function0) creatorObj;
                comp.endReplaceGroup();
                // Not remembered, so each composition allocates a new factory. The store still
                // returns its existing view model whenever one is present.
                final ViewModelFactory factory = new ViewModelFactory(localApp, creator);
                // The same constant is used in every branch around the view model lookup, and
                // comp.endReplaceGroup() closes it once the view model is obtained.
                comp.startReplaceableGroup(1729797275);
                final androidx.lifecycle.ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(comp, 0);
                if (owner == null) {
                    // Thrown during composition when no owner is provided. That aborts this
                    // destination rather than composing it without a view model.
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                // Uses the owner's default creation extras when it offers them, and CreationExtras.Empty.INSTANCE
                // otherwise.
                final CreationExtras extras = owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory
                        ? ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                // A null key makes the library use its default key for the class, so one
                // HomeViewModel is kept per owner across recompositions.
                final androidx.lifecycle.ViewModel viewModel = ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(HomeViewModel.class), owner, null, factory, extras, comp, 0, 0);
                comp.endReplaceGroup();
                final HomeViewModel homeViewModel = (HomeViewModel) viewModel;
                comp.startReplaceGroup(-264401302);
                // Both this block and the next key on homeViewModel alone, because the method
                // reference and the toggle lambda capture nothing else.
                final boolean homeChanged = comp.changedInstance(homeViewModel);
                Object removeObj = comp.rememberedValue();
                if (homeChanged || removeObj == empty) {
                    removeObj = new ViewModelMethodReference(1, homeViewModel, HomeViewModel.class, "removeProgress",
                            "removeProgress(Lcom/syrora/data/db/entity/WatchProgressEntity;)Lkotlinx/coroutines/Job;",
                            8, 1);
                    comp.updateRememberedValue(removeObj);
                }
                final Function1 removeProgressFn = (Function1) removeObj;
                comp.endReplaceGroup();
                comp.startReplaceGroup(-264398803);
                final boolean favoriteChanged = comp.changedInstance(homeViewModel);
                Object favoriteObj = comp.rememberedValue();
                if (favoriteChanged || favoriteObj == empty) {
                    // homeViewModel.toggleVodFavorite, remembered per view model instance.
                    favoriteObj = (Function1<VodItemEntity, Unit>) item -> {
                        homeViewModel.toggleVodFavorite(item);
                        return Unit.INSTANCE;
                    };
                    comp.updateRememberedValue(favoriteObj);
                }
                final Function1 toggleFavoriteFn = (Function1) favoriteObj;
                comp.endReplaceGroup();
                comp.startReplaceGroup(-264579103);
                final NavController navControllerKey = this.navController;
                boolean navControllerChanged = comp.changedInstance(navControllerKey);
                Object navObj = comp.rememberedValue();
                if (navControllerChanged || navObj == empty) {
                    // NavigationAction picks its behaviour from the second argument. Every
                    // instance in this file is built from the controller and that selector only,
                    // so changedInstance on the controller is the whole check.
                    navObj = new NavigationAction(navControllerKey, 11);
                    comp.updateRememberedValue(navObj);
                }
                final Function0 navControllerFn = (Function0) navObj;
                comp.endReplaceGroup();
                comp.startReplaceGroup(-264576027);
                // These checks use non-short-circuit |, so every changedInstance call runs even after one
                // has returned true. Switching to || would skip the later calls.
                boolean playChanged = comp.changedInstance(localApp) | comp.changedInstance(homeViewModel) | comp.changedInstance(navControllerKey);
                Object playObj = comp.rememberedValue();
                if (playChanged || playObj == empty) {
                    // The two PlayLastItemAction instances differ only in their selector. Each
                    // sits in its own group so their remembered slots stay separate.
                    playObj = new PlayLastItemAction(localApp, homeViewModel, navControllerKey, 0);
                    comp.updateRememberedValue(playObj);
                }
                final Function0 playFn = (Function0) playObj;
                comp.endReplaceGroup();
                comp.startReplaceGroup(-264566874);
                boolean playChanged1 = comp.changedInstance(localApp) | comp.changedInstance(homeViewModel) | comp.changedInstance(navControllerKey);
                Object play1Obj = comp.rememberedValue();
                if (playChanged1 || play1Obj == empty) {
                    play1Obj = new PlayLastItemAction(localApp, homeViewModel, navControllerKey, 1);
                    comp.updateRememberedValue(play1Obj);
                }
                final Function0 play1Fn = (Function0) play1Obj;
                comp.endReplaceGroup();
                comp.startReplaceGroup(-264557697);
                boolean menuChanged = comp.changedInstance(homeViewModel) | comp.changedInstance(navControllerKey);
                Object menuObj = comp.rememberedValue();
                if (menuChanged || menuObj == empty) {
                    // MenuActionRunner captures the view model and the controller, which are
                    // exactly the two values in the check above.
                    menuObj = new MenuActionRunner(homeViewModel, 3, navControllerKey);
                    comp.updateRememberedValue(menuObj);
                }
                final Function0 menuFn = (Function0) menuObj;
                comp.endReplaceGroup();
                comp.startReplaceGroup(-264548509);
                final CoroutineScope navigatorScope = this.navigator;
                // All three captured values are checked. The controller is also cast to
                // NavHostController in the constructor call, which throws ClassCastException on
                // first build if it is not one.
                boolean navigatorChanged = comp.changedInstance(navigatorScope) | comp.changedInstance(localApp) | comp.changedInstance(navControllerKey);
                Object navigatorObj = comp.rememberedValue();
                if (navigatorChanged || navigatorObj == empty) {
                    navigatorObj = new NavigationActionLauncher(1, localApp, navigatorScope, (NavHostController) navControllerKey);
                    comp.updateRememberedValue(navigatorObj);
                }
                final Function0 navigatorFn = (Function0) navigatorObj;
                // From here until the next comp.endReplaceGroup(), blocks start with endStartChanged(comp, id,
                // navControllerKey) instead of a closing comp.endReplaceGroup() and a new startReplaceGroup. Keep that
                // shape when reordering them.
                boolean q = endStartChanged(comp, -264536571, navControllerKey);
                Object o14 = comp.rememberedValue();
                if (q || o14 == empty) {
                    o14 = new NavigationAction(navControllerKey, 9);
                    comp.updateRememberedValue(o14);
                }
                final Function0 fn7 = (Function0) o14;
                boolean q1 = endStartChanged(comp, -264533304, navControllerKey);
                Object o15 = comp.rememberedValue();
                if (q1 || o15 == empty) {
                    o15 = new NavigationAction(navControllerKey, 10);
                    comp.updateRememberedValue(o15);
                }
                final Function0 fn8 = (Function0) o15;
                boolean q2 = endStartChanged(comp, -264529313, navControllerKey);
                Object o16 = comp.rememberedValue();
                if (q2 || o16 == empty) {
                    // RouteNavigator is used as a Function2 and passed to HomeContent in the ninth
                    // position.
                    o16 = new RouteNavigator(navControllerKey, 1);
                    comp.updateRememberedValue(o16);
                }
                final Function2 fn5 = (Function2) o16;
                boolean q3 = endStartChanged(comp, -264503372, navControllerKey);
                Object o17 = comp.rememberedValue();
                if (q3 || o17 == empty) {
                    // NavigateToRouteAction is built with three selectors on this screen: 2 and 3
                    // in this run of blocks, and 4 in the last group before HomeContent.
                    o17 = new NavigateToRouteAction(navControllerKey, 2);
                    comp.updateRememberedValue(o17);
                }
                final Function1 fn9 = (Function1) o17;
                boolean q5 = endStartChanged(comp, -264447294, navControllerKey);
                Object o18 = comp.rememberedValue();
                if (q5 || o18 == empty) {
                    o18 = new NavigateToRouteAction(navControllerKey, 3);
                    comp.updateRememberedValue(o18);
                }
                final Function1 fn10 = (Function1) o18;
                // Closes the group opened by the last endStartChanged call above.
                comp.endReplaceGroup();
                comp.startReplaceGroup(-264490798);
                boolean z5 = comp.changedInstance(navigatorScope) | comp.changedInstance(localApp) | comp.changedInstance(navControllerKey);
                Object o19 = comp.rememberedValue();
                if (z5 || o19 == empty) {
                    // BucketMoveHandler captures the scope, the app and the controller, and is
                    // passed on as a Function2.
                    o19 = new BucketMoveHandler(navigatorScope, localApp, navControllerKey, 1);
                    comp.updateRememberedValue(o19);
                }
                final Function2 fn11 = (Function2) o19;
                comp.endReplaceGroup();
                comp.startReplaceGroup(-264440003);
                // The activity cast to MainActivity is part of the check because
                // the Continue Watching callback captures it.
                boolean z6 = comp.changedInstance(navigatorScope) | comp.changedInstance(localApp) | comp.changedInstance(homeViewModel) | comp.changedInstance((MainActivity) this.activity) | comp.changedInstance(navControllerKey);
                Object o20 = comp.rememberedValue();
                if (z6 || o20 == empty) {
                    // Passes this.navController directly. It is the same reference as
                    // navControllerKey, so the check above already covers it.
                    // A Continue Watching card: the key is the text after "::" of its item id (or the whole
                    // id), opened by resumeWatchProgressAction in the navigator scope.
                    final MainActivity homeActivity = (MainActivity) this.activity;
                    o20 = (Function1<WatchProgressEntity, Unit>) progress -> {
                        // substringAfter splits at the first "::", so "a::b::c" gives "b::c", and
                        // an id without "::" falls back to the third argument, the id itself.
                        String itemId = progress.getItemId();
                        String key = StringsKt.substringAfter(itemId, "::", itemId);
                        // launch returns at once, so the tap does not wait for the resume to
                        // finish. The coroutine is a child of navigatorScope.
                        BuildersKt.launch(navigatorScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (sc, cont) -> ResumeWatchProgressActionKt.resumeWatchProgressAction(localApp, key, homeViewModel, progress, homeActivity, navControllerKey, (Continuation) cont));
                        return Unit.INSTANCE;
                    };
                    comp.updateRememberedValue(o20);
                }
                final Function1 fn12 = (Function1) o20;
                comp.endReplaceGroup();
                comp.startReplaceGroup(-264396021);
                boolean h4 = comp.changedInstance(navControllerKey);
                Object o21 = comp.rememberedValue();
                if (h4 || o21 == empty) {
                    o21 = new NavigateToRouteAction(navControllerKey, 4);
                    comp.updateRememberedValue(o21);
                }
                final Function1 fn14 = (Function1) o21;
                comp.endReplaceGroup();
                // Callbacks are passed by position, and many share a type (Function0, Function1,
                // Function2). A swapped pair still compiles but wires the wrong action.
                HomeScreenKt.HomeContent(homeViewModel, navControllerFn, playFn, play1Fn, menuFn, navigatorFn, fn7,
                        fn8, fn5, fn9, fn10, fn11,
                        fn12, removeProgressFn, toggleFavoriteFn, fn14, comp, 0, 0);
                return Unit.INSTANCE;
            }

            // Composes only when the entry carries a vodId string. Without one, it opens no group,
            // emits nothing and returns Unit.
            case 1: {
                AnimatedContentScope drawScope = (AnimatedContentScope) scope;
                NavBackStackEntry itemKey = (NavBackStackEntry) entry;
                Composer comp = (Composer) composer;
                ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter(drawScope, "$this$composable");
                Intrinsics.checkNotNullParameter(itemKey, "backStackEntry");
                BaseBundle bundle = itemKey.getArguments();
                if (bundle != null) {
                    String vodId = bundle.getString("vodId");
                    if (vodId != null) {
                        comp.startReplaceGroup(-262811299);
                        // changed(vodId) compares with equals, so the same id in a new String
                        // object keeps the creator. The app is compared by identity.
                        boolean z = comp.changedInstance(this.app) | comp.changed(vodId);
                        Object o6 = comp.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        NavController navController = this.navController;
                        SyroRaApp syroRaApp = this.app;
                        if (z || o6 == empty) {
                            // The creator captures vodId. Its check is built on vodId, but the
                            // view model below is fetched with a null key.
                            o6 = new NavDestinationLoader(syroRaApp, vodId, 2);
                            comp.updateRememberedValue(o6);
                        }
                        Function0 function0 = (Function0) o6;
                        comp.endReplaceGroup();
                        ViewModelFactory viewModelFactory = new ViewModelFactory(syroRaApp, function0);
                        comp.startReplaceableGroup(1729797275);
                        androidx.lifecycle.ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(comp, 0);
                        if (owner == null) {
                            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                        }
                        CreationExtras defaultViewModelCreationExtras = owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory
                                ? ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                        androidx.lifecycle.ViewModel viewModelOf = ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(VodViewModel.class), owner, null, viewModelFactory, defaultViewModelCreationExtras, comp, 0, 0);
                        comp.endReplaceGroup();
                        VodViewModel vodViewModel = (VodViewModel) viewModelOf;
                        // A failed trailer request from the view model shows as a toast.
                        VodRoutes.VodEventHandler(vodViewModel, (NavHostController) this.navController, comp, 0);
                        comp.startReplaceGroup(-262790458);
                        boolean f1 = comp.changed(vodId);
                        Object o8 = comp.rememberedValue();
                        if (f1 || o8 == empty) {
                            // Rebuilt as a fresh null state whenever vodId changes. Until
                            // something sets it, bool below is null.
                            o8 = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                            comp.updateRememberedValue(o8);
                        }
                        MutableState mutableState = (MutableState) o8;
                        comp.endReplaceGroup();
                        comp.startReplaceGroup(-262786461);
                        boolean z2 = comp.changedInstance(syroRaApp) | comp.changed(vodId) | comp.changed(mutableState);
                        Object o9 = comp.rememberedValue();
                        if (z2 || o9 == empty) {
                            // Each run builds a new VodAvailabilityLoader with the id and the
                            // state, then awaits its invoke on the effect's continuation. The
                            // CoroutineScope argument is not used.
                            o9 = (Function2) (sc, cont) -> new VodAvailabilityLoader(syroRaApp, vodId, mutableState).invoke((Continuation) cont);
                            comp.updateRememberedValue(o9);
                        }
                        Function2 twoArgFunction = (Function2) o9;
                        comp.endReplaceGroup();
                        // LaunchedEffect restarts only when vodId changes. A block rebuilt with
                        // the same key is not picked up by an effect that is already running.
                        EffectsKt.LaunchedEffect(vodId, twoArgFunction, comp, 0);
                        comp.startReplaceGroup(-262756602);
                        boolean h = comp.changedInstance(vodViewModel);
                        Object o10 = comp.rememberedValue();
                        if (h || o10 == empty) {
                            o10 = (Function0<Unit>) () -> {
                                vodViewModel.requestTrailer();
                                return Unit.INSTANCE;
                            };
                            comp.updateRememberedValue(o10);
                        }
                        Function0 requestTrailerRef = (Function0) o10;
                        comp.endReplaceGroup();
                        // Reading the state during composition subscribes this scope, so a new
                        // value recomposes the detail content. A null value is passed through
                        // unchanged.
                        Boolean bool = (Boolean) mutableState.getValue();
                        comp.startReplaceGroup(-262753525);
                        boolean z3 = comp.changedInstance(vodViewModel) | comp.changedInstance(this.navigator) | comp.changedInstance(syroRaApp) | comp.changedInstance(navController);
                        CoroutineScope navigator = this.navigator;
                        Object o11 = comp.rememberedValue();
                        if (z3 || o11 == empty) {
                            // Plays the selected title (from the start when asked); nothing when none is selected.
                            o11 = (Function1<Boolean, Unit>) startOver -> {
                                // The selected item is read when the callback fires, not when it
                                // is built, so the check does not need to include it.
                                VodItemEntity item = vodViewModel.getSelectedItem().getValue();
                                if (item != null) {
                                    // The controller is cast to NavHostController inside the
                                    // coroutine, so a controller of another type fails there
                                    // rather than during composition.
                                    BuildersKt.launch(navigator, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (sc, cont) -> new VodPlayerLauncher(syroRaApp, item, (NavHostController) navController, startOver).invoke((Continuation) cont));
                                }
                                return Unit.INSTANCE;
                            };
                            comp.updateRememberedValue(o11);
                        }
                        Function1 function02 = (Function1) o11;
                        comp.endReplaceGroup();
                        // function03 is only another name for the trailer callback, kept for the
                        // argument list below.
                        Function0 function03 = requestTrailerRef;
                        comp.startReplaceGroup(-262716684);
                        boolean z4 = comp.changedInstance(navController);
                        Object o12 = comp.rememberedValue();
                        if (z4 || o12 == empty) {
                            o12 = new NavigationAction(navController, 13);
                            comp.updateRememberedValue(o12);
                        }
                        Function0 function04 = (Function0) o12;
                        comp.endReplaceGroup();
                        comp.startReplaceGroup(-262710372);
                        // mutableState is compared with changed, an equals check. The state block
                        // returns the same object until vodId changes, so this handler rebuilds in
                        // step with it.
                        boolean z5 = comp.changedInstance(this.navigator) | comp.changedInstance(syroRaApp) | comp.changed(mutableState) | comp.changedInstance(vodViewModel) | comp.changedInstance((MainActivity) this.activity);
                        Object o13 = comp.rememberedValue();
                        if (z5 || o13 == empty) {
                            // Passed to updateRememberedValue before being assigned to o13; either order gives
                            // the same kept object.
                            VodItemLaunchHandler vodItemLaunchHandler = new VodItemLaunchHandler(this.navigator, syroRaApp, vodViewModel, (MainActivity) this.activity, mutableState);
                            comp.updateRememberedValue(vodItemLaunchHandler);
                            o13 = vodItemLaunchHandler;
                        }
                        Function2 twoArgFunction2 = (Function2) o13;
                        comp.endReplaceGroup();
                        // Argument order here: view model, play callback, trailer request,
                        // NavigationAction, availability flag, then the launch handler. The three
                        // Function-typed callbacks cannot be swapped without a type error, except
                        // by changing their declared types.
                        AppHelpers.MovieDetailsContent(vodViewModel, function02, function03, function04, bool, twoArgFunction2, comp, 0);
                    }
                }
                return Unit.INSTANCE;
            }

            // Reads no route argument, so it always composes when selected.
            case 2: {
                final AnimatedContentScope drawScope2 = (AnimatedContentScope) scope;
                final NavBackStackEntry itemKey2 = (NavBackStackEntry) entry;
                final Composer comp2 = (Composer) composer;
                ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter(drawScope2, "$this$composable");
                Intrinsics.checkNotNullParameter(itemKey2, "it");
                comp2.startReplaceGroup(-264141331);
                final SyroRaApp app4 = this.app;
                boolean h5 = comp2.changedInstance(app4);
                Object o6 = comp2.rememberedValue();
                final Object empty2 = Composer.Companion.getEmpty();
                if (h5 || o6 == empty2) {
                    // The same ServiceFactory class as branch 0, built with a different selector.
                    // The creator captures only the app.
                    o6 = new ServiceFactory(app4, 5);
                    comp2.updateRememberedValue(o6);
                }
                final Function0 creator2 = (Function0) o6;
                comp2.endReplaceGroup();
                final ViewModelFactory factory2 = new ViewModelFactory(app4, creator2);
                comp2.startReplaceableGroup(1729797275);
                final androidx.lifecycle.ViewModelStoreOwner owner2 = LocalViewModelStoreOwner.INSTANCE.getCurrent(comp2, 0);
                if (owner2 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                final CreationExtras extras2 = owner2 instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory
                        ? ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner2).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                // With a null key, one AddPlaylistViewModel is kept per owner. Branch 3 instead
                // keys the same class by playlist id.
                final androidx.lifecycle.ViewModel viewModel2 = ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(AddPlaylistViewModel.class), owner2, null, factory2, extras2, comp2, 0, 0);
                comp2.endReplaceGroup();
                final AddPlaylistViewModel connectionViewModel2 = (AddPlaylistViewModel) viewModel2;
                comp2.startReplaceGroup(-264118309);
                boolean navigate1 = comp2.changedInstance(this.navigator) | comp2.changedInstance(app4);
                final MainActivity mainActivity = (MainActivity) this.activity;
                // The check is assembled in three steps, but in total it covers exactly what the
                // callback captures: navigator, app, activity and controller.
                boolean nav1 = navigate1 | comp2.changedInstance(mainActivity);
                NavController nav2 = this.navController;
                boolean nav3 = nav1 | comp2.changedInstance(nav2);
                Object o7 = comp2.rememberedValue();
                if (nav3 || o7 == empty2) {
                    // A saved source opens through PlaylistOpener in the navigator scope.
                    final CoroutineScope scope2 = this.navigator;
                    // playlistId here is the callback's argument supplied by the screen, not a
                    // route argument.
                    o7 = (Function1<String, Unit>) playlistId -> {
                        // The controller is cast to NavHostController inside the coroutine, and
                        // launch returns before PlaylistOpener runs.
                        BuildersKt.launch(scope2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (sc, cont) -> new PlaylistOpener(app4, playlistId, mainActivity, (NavHostController) nav2).invoke((Continuation) cont));
                        return Unit.INSTANCE;
                    };
                    comp2.updateRememberedValue(o7);
                }
                final Function1 fn = (Function1) o7;
                // Closes the callback's group and opens the next one, so no endReplaceGroup comes
                // before it.
                boolean q1 = endStartChanged(comp2, -264055180, nav2);
                Object o8 = comp2.rememberedValue();
                if (q1 || o8 == empty2) {
                    o8 = new NavigationAction(nav2, 14);
                    comp2.updateRememberedValue(o8);
                }
                final Function0 fn1 = (Function0) o8;
                comp2.endReplaceGroup();
                // The same AddPlaylistScreen as branch 3. Here its view model comes from
                // ServiceFactory rather than a playlist loader.
                AddPlaylistScreenKt.AddPlaylistScreen(connectionViewModel2, fn, fn1, comp2, 0);
                return Unit.INSTANCE;
            }

            case 3: {
                AnimatedContentScope drawScope = (AnimatedContentScope) scope;
                NavBackStackEntry itemKey = (NavBackStackEntry) entry;
                Composer comp = (Composer) composer;
                ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter(drawScope, "$this$composable");
                Intrinsics.checkNotNullParameter(itemKey, "entry");
                BaseBundle bundle = itemKey.getArguments();
                if (bundle != null) {
                    String playlistId = bundle.getString("playlistId");
                    if (playlistId != null) {
                        // The key gives each playlist its own view model in the owner. For
                        // example, "p7" gives "edit_playlist_p7", so editing two playlists does
                        // not share one AddPlaylistViewModel.
                        String key = "edit_playlist_".concat(playlistId);
                        comp.startReplaceGroup(-264034254);
                        boolean z = comp.changedInstance(this.app) | comp.changed(playlistId);
                        Object o6 = comp.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (z || o6 == empty) {
                            // The creator captures the route playlistId, which is why the check
                            // compares that id with equals.
                            o6 = new NavDestinationLoader(this.app, playlistId, 4);
                            comp.updateRememberedValue(o6);
                        }
                        Function0 function0 = (Function0) o6;
                        comp.endReplaceGroup();
                        ViewModelFactory viewModelFactory = new ViewModelFactory(this.app, function0);
                        comp.startReplaceableGroup(1729797275);
                        androidx.lifecycle.ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(comp, 0);
                        if (owner == null) {
                            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                        }
                        CreationExtras defaultViewModelCreationExtras = owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory
                                ? ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                        // Passing the key here, unlike branch 2, means a different playlistId
                        // reaches a different stored instance instead of the one first created.
                        androidx.lifecycle.ViewModel viewModelOf = ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(AddPlaylistViewModel.class), owner, key, viewModelFactory, defaultViewModelCreationExtras, comp, 0, 0);
                        comp.endReplaceGroup();
                        AddPlaylistViewModel libraryConnectionViewModel = (AddPlaylistViewModel) viewModelOf;
                        comp.startReplaceGroup(-264010051);
                        // playlistId is in the check because the saved-source callback captures it along
                        // with the navigator, app and activity.
                        boolean extraChanged = comp.changedInstance(this.navigator) | comp.changedInstance(this.app) | comp.changed(playlistId) | comp.changedInstance((MainActivity) this.activity);
                        NavController navEntry = this.navController;
                        boolean navChanged = extraChanged | comp.changedInstance(navEntry);
                        Object navChangedObj = comp.rememberedValue();
                        if (navChanged || navChangedObj == empty) {
                            // The edited source is synced again by openPlaylist, and the screen closes at once.
                            final CoroutineScope scope3 = this.navigator;
                            final SyroRaApp app3 = this.app;
                            final MainActivity activity3 = (MainActivity) this.activity;
                            // The String argument is ignored. The route playlistId captured above
                            // is what openPlaylist receives.
                            navChangedObj = (Function1<String, Unit>) it -> {
                                BuildersKt.launch(scope3, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (sc, cont) -> OpenPlaylistKt.openPlaylist(app3, playlistId, activity3, (Continuation) cont));
                                // Runs as soon as launch returns, so the back stack pops without
                                // waiting for openPlaylist. The coroutine keeps running in scope3
                                // after this destination is gone.
                                navEntry.popBackStack();
                                return Unit.INSTANCE;
                            };
                            comp.updateRememberedValue(navChangedObj);
                        }
                        Function1 oneArgFunction = (Function1) navChangedObj;
                        boolean extraChanged2 = endStartChanged(comp, -263976620, navEntry);
                        Object extraChangedObj = comp.rememberedValue();
                        if (extraChanged2 || extraChangedObj == empty) {
                            // Built from the controller only, like every NavigationAction, so the
                            // controller check is enough.
                            extraChangedObj = new NavigationAction(navEntry, 25);
                            comp.updateRememberedValue(extraChangedObj);
                        }
                        Function0 function02 = (Function0) extraChangedObj;
                        comp.endReplaceGroup();
                        AddPlaylistScreenKt.AddPlaylistScreen(libraryConnectionViewModel, oneArgFunction, function02, comp, 0);
                    }
                }
                return Unit.INSTANCE;
            }

            case 4: {
                AnimatedContentScope drawScope = (AnimatedContentScope) scope;
                NavBackStackEntry itemKey = (NavBackStackEntry) entry;
                Composer comp = (Composer) composer;
                ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter(drawScope, "$this$composable");
                Intrinsics.checkNotNullParameter(itemKey, "entry");
                BaseBundle bundle = itemKey.getArguments();
                if (bundle != null) {
                    String playlistId = bundle.getString("playlistId");
                    if (playlistId != null) {
                        // Uses a prefix distinct from branch 3. The same id "p7" gives
                        // "library_setup_p7" here and "edit_playlist_p7" there, so the two screens
                        // never share a stored view model.
                        String key = "library_setup_".concat(playlistId);
                        comp.startReplaceGroup(-263955825);
                        boolean z = comp.changed(playlistId) | comp.changedInstance(this.app);
                        Object o6 = comp.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (z || o6 == empty) {
                            // This NavDestinationLoader constructor takes the id first and the app
                            // second, unlike the three-argument form used in branches 1 and 3.
                            o6 = new NavDestinationLoader(playlistId, this.app);
                            comp.updateRememberedValue(o6);
                        }
                        Function0 function0 = (Function0) o6;
                        comp.endReplaceGroup();
                        ViewModelFactory viewModelFactory = new ViewModelFactory(this.app, function0);
                        comp.startReplaceableGroup(1729797275);
                        androidx.lifecycle.ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(comp, 0);
                        if (owner == null) {
                            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                        }
                        CreationExtras defaultViewModelCreationExtras = owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory
                                ? ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                        androidx.lifecycle.ViewModel viewModelOf = ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(DralaFenViewModel.class), owner, key, viewModelFactory, defaultViewModelCreationExtras, comp, 0, 0);
                        comp.endReplaceGroup();
                        DralaFenViewModel dralaFenViewModel = (DralaFenViewModel) viewModelOf;
                        comp.startReplaceGroup(-263937444);
                        // changedInstance reads the field before it is copied to navEntry. Both
                        // names refer to the same object, so the order has no effect.
                        boolean navEntry2 = comp.changedInstance(this.navController);
                        NavController navEntry = this.navController;
                        Object navEntryObj = comp.rememberedValue();
                        if (navEntry2 || navEntryObj == empty) {
                            navEntryObj = new NavigationAction(navEntry, 26);
                            comp.updateRememberedValue(navEntryObj);
                        }
                        Function0 function02 = (Function0) navEntryObj;
                        // Closes the first callback's group and opens the second, both keyed on
                        // the same controller.
                        boolean extraChanged = endStartChanged(comp, -263931820, navEntry);
                        Object extraChangedObj = comp.rememberedValue();
                        if (extraChanged || extraChangedObj == empty) {
                            extraChangedObj = new NavigationAction(navEntry, 27);
                            comp.updateRememberedValue(extraChangedObj);
                        }
                        Function0 function03 = (Function0) extraChangedObj;
                        comp.endReplaceGroup();
                        comp.startReplaceGroup(-263928471);
                        boolean extraChanged2 = comp.changedInstance(this.navigator) | comp.changedInstance(this.app) | comp.changed(playlistId) | comp.changedInstance((MainActivity) this.activity);
                        Object extraChangedObj2 = comp.rememberedValue();
                        if (extraChanged2 || extraChangedObj2 == empty) {
                            // ActionHandler captures navigator, app, playlistId and activity, the
                            // four values in the check above, and is used as a Function0.
                            extraChangedObj2 = new ActionHandler(this.navigator, this.app, playlistId, (MainActivity) this.activity, 18);
                            comp.updateRememberedValue(extraChangedObj2);
                        }
                        Function0 function04 = (Function0) extraChangedObj2;
                        comp.endReplaceGroup();
                        // Argument order: view model, the two NavigationAction callbacks, then the
                        // ActionHandler. All three callbacks are Function0, so a swap still
                        // compiles.
                        DralaFenScreenKt.DralaFenScreen(dralaFenViewModel, function02, function03, function04, comp, 0);
                    }
                }
                return Unit.INSTANCE;
            }

            // Reached for screenId 5 from the third constructor and for any value other than 0 to
            // 4. It composes only when the entry carries a playlistId argument.
            default: {
                AnimatedContentScope drawScope = (AnimatedContentScope) scope;
                NavBackStackEntry itemKey = (NavBackStackEntry) entry;
                Composer comp = (Composer) composer;
                ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter(drawScope, "$this$composable");
                Intrinsics.checkNotNullParameter(itemKey, "backStackEntry");
                BaseBundle bundle = itemKey.getArguments();
                if (bundle != null) {
                    String playlistId = bundle.getString("playlistId");
                    if (playlistId != null) {
                        // Derived from the back stack entry. Its value is read later as the string
                        // passed to EpgGuideScreen, and the state object goes to
                        // the view model creator.
                        State playlistState = SnapshotStateKt.collectAsState(itemKey.getSavedStateHandle().getStateFlow("lastPlayedChannelId", null), null, comp, 0, 1);
                        // The entry below this one on the back stack supplies both saved values
                        // read next. When there is none, the list falls back to empty and the
                        // preferred id stays null.
                        NavController navEntry = this.navController;
                        NavBackStackEntry navEntryObj = navEntry.getPreviousBackStackEntry();
                        SavedStateHandle savedState;
                        ArrayList arrayList;
                        List list;
                        // The stored value must be an ArrayList, or the cast throws
                        // ClassCastException. toList copies it, so later edits to the stored list
                        // do not reach this composition.
                        if (navEntryObj != null && (savedState = navEntryObj.getSavedStateHandle()) != null
                                && (arrayList = (ArrayList) savedState.get("epgVisibleChannelIds")) != null) {
                            list = CollectionsKt.toList(arrayList);
                        } else {
                            list = null;
                        }
                        // Falls back to CollectionsKt.emptyList() when nothing is stored, so list2 is never null
                        // from here on.
                        List list2 = list == null ? CollectionsKt.emptyList() : list;
                        NavBackStackEntry navEntryObj2 = navEntry.getPreviousBackStackEntry();
                        String selectedId = null;
                        if (navEntryObj2 != null && (savedState = navEntryObj2.getSavedStateHandle()) != null) {
                            // "epgPreferredChannelId" must be a String if present. It is null when
                            // absent, and the view model creator receives that null.
                            selectedId = (String) savedState.get("epgPreferredChannelId");
                        }
                        String str3 = selectedId;
                        comp.startReplaceGroup(-263496695);
                        // changedInstance(list2) compares by identity, while playlistId,
                        // playlistState and str3 are compared with equals.
                        boolean z = comp.changedInstance(this.app) | comp.changed(playlistId) | comp.changedInstance(list2) | comp.changed(playlistState) | comp.changed(str3);
                        PlayerManager playerManager = (PlayerManager) this.activity;
                        boolean z2 = z | comp.changedInstance(playerManager);
                        Object o6 = comp.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (z2 || o6 == empty) {
                            // The guide opens on the last played channel, else the preferred one, else the player's.
                            final SyroRaApp app5 = this.app;
                            final List visibleIds = list2;
                            // For example, a null last played id and a preferred id of "7" give
                            // "7". If both are null, the player's current channel id is used.
                            o6 = (Function0<EpgGridViewModel>) () -> {
                                String channelId = (String) playlistState.getValue();
                                if (channelId == null) {
                                    channelId = str3 != null ? str3 : playerManager.getCurrentChannelId();
                                }
                                // The repository and preferences are read when the creator runs,
                                // which happens only on first creation of the view model.
                                return new EpgGridViewModel(app5.getRepository(), app5.getPreferences(), playlistId, visibleIds, channelId);
                            };
                            comp.updateRememberedValue(o6);
                        }
                        Function0 function0 = (Function0) o6;
                        comp.endReplaceGroup();
                        ViewModelFactory viewModelFactory = new ViewModelFactory(this.app, function0);
                        comp.startReplaceableGroup(1729797275);
                        androidx.lifecycle.ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(comp, 0);
                        if (owner == null) {
                            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                        }
                        CreationExtras defaultViewModelCreationExtras = owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory
                                ? ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                        // With a null key, the factory is consulted only when this owner has no
                        // EpgGridViewModel. The starting channel is therefore chosen once, and
                        // later changes to the saved ids do not reach an existing view model.
                        androidx.lifecycle.ViewModel viewModelOf = ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(EpgGridViewModel.class), owner, null, viewModelFactory, defaultViewModelCreationExtras, comp, 0, 0);
                        comp.endReplaceGroup();
                        EpgGridViewModel guideViewModel = (EpgGridViewModel) viewModelOf;
                        // Read again for the guide itself. It is null until the current entry's
                        // saved state holds a last played id, and it recomposes when that value
                        // changes.
                        String str4 = (String) playlistState.getValue();
                        comp.startReplaceGroup(-263470502);
                        boolean z3 = comp.changedInstance(playerManager) | comp.changedInstance(navEntry);
                        Object o7 = comp.rememberedValue();
                        if (z3 || o7 == empty) {
                            // Stops the preview and opens the channel's player, e.g. "player/42/p1".
                            o7 = (Function2<String, String, Unit>) (channelId, id) -> {
                                playerManager.releasePlayer(0);
                                navEntry.navigate("player/" + channelId + "/" + id);
                                return Unit.INSTANCE;
                            };
                            comp.updateRememberedValue(o7);
                        }
                        Function2 twoArgFunction = (Function2) o7;
                        // Closes the player callback's group. NavCallbacks2 captures only the
                        // controller and is used as a Function3.
                        boolean z4 = endStartChanged(comp, -263461585, navEntry);
                        Object o8 = comp.rememberedValue();
                        if (z4 || o8 == empty) {
                            o8 = new NavCallbacks2(navEntry, 0);
                            comp.updateRememberedValue(o8);
                        }
                        Function3 threeArgFunction = (Function3) o8;
                        comp.endReplaceGroup();
                        comp.startReplaceGroup(-263452562);
                        boolean z5 = comp.changedInstance(this.navigator) | comp.changedInstance(this.app);
                        Object o9 = comp.rememberedValue();
                        if (z5 || o9 == empty) {
                            // ProgramLaunchAction captures only the navigator and the app, both in
                            // the check, and is passed on as a Function6.
                            o9 = new ProgramLaunchAction(this.navigator, this.app);
                            comp.updateRememberedValue(o9);
                        }
                        Function6 fiveArgFunction = (Function6) o9;
                        comp.endReplaceGroup();
                        comp.startReplaceGroup(-263404193);
                        boolean z6 = comp.changedInstance(this.navigator) | comp.changedInstance(this.app);
                        Object o10 = comp.rememberedValue();
                        if (z6 || o10 == empty) {
                            // Cancels the schedule of a programme, by its id, in the navigator scope.
                            final CoroutineScope scope6 = this.navigator;
                            final SyroRaApp app6 = this.app;
                            o10 = (Function1<Long, Unit>) recordingId -> {
                                // launch returns at once, so the callback does not wait for
                                // RemoveSavedItemTask. The coroutine runs in scope6 with the Long
                                // id it was given.
                                BuildersKt.launch(scope6, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (sc, cont) -> RemoveSavedItemTaskKt.RemoveSavedItemTask(app6, recordingId, (Continuation) cont));
                                return Unit.INSTANCE;
                            };
                            comp.updateRememberedValue(o10);
                        }
                        Function1 oneArgFunction = (Function1) o10;
                        // playlistId is added to the helper's controller check because
                        // SearchNavAction captures both values.
                        boolean extraChanged = endStartChanged(comp, -263384330, navEntry) | comp.changed(playlistId);
                        Object o11 = comp.rememberedValue();
                        if (extraChanged || o11 == empty) {
                            o11 = new SearchNavAction(navEntry, playlistId, 0);
                            comp.updateRememberedValue(o11);
                        }
                        Function0 function02 = (Function0) o11;
                        boolean extraChanged2 = endStartChanged(comp, -263394712, navEntry);
                        Object o12 = comp.rememberedValue();
                        if (extraChanged2 || o12 == empty) {
                            // The same RouteNavigator class as in branch 0, with another selector.
                            // It is built from the controller only.
                            o12 = new RouteNavigator(navEntry, 0);
                            comp.updateRememberedValue(o12);
                        }
                        Function2 twoArgFunction2 = (Function2) o12;
                        comp.endReplaceGroup();
                        comp.startReplaceGroup(-263376031);
                        // Keyed on the current back stack entry, because LastPlayedChannelClearer
                        // receives that entry and not the previous one.
                        boolean extraChanged3 = comp.changedInstance(itemKey);
                        Object o13 = comp.rememberedValue();
                        if (extraChanged3 || o13 == empty) {
                            o13 = new LastPlayedChannelClearer(itemKey, 0);
                            comp.updateRememberedValue(o13);
                        }
                        Function0 function03 = (Function0) o13;
                        comp.endReplaceGroup();
                        // Arguments are positional, and several callbacks share a type (Function2,
                        // Function0). Check the order when adding a parameter.
                        EpgComposablesKt.EpgGuideScreen(guideViewModel, playerManager, twoArgFunction, threeArgFunction, fiveArgFunction, oneArgFunction, function02, twoArgFunction2, str4, function03, comp, 0);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    /** Closes the open replace group, opens the next one under key, and tells whether instance changed. */
    private static boolean endStartChanged(Composer comp, int key, Object instance) {
        // Call this only while a replace group is open. Used first in a branch, it would close a
        // group that branch never opened and unbalance the Composer.
        comp.endReplaceGroup();
        comp.startReplaceGroup(key);
        return comp.changedInstance(instance);
    }
}
