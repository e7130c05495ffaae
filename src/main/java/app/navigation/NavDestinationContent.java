package app.navigation;

import android.os.BaseBundle;

import app.channels.state.GuideViewModel;
import app.common.ViewModelMethodReference;
import app.connection2.LibraryConnectionViewModel;
import app.home.HomeViewModel;
import app.dralafen.DralaFenFunction;
import app.dralafen.DralaFenViewModel;
import app.lineup.ActionHandler;
import app.lineup.HomeScreenCallback;
import app.player.PlayerManager;
import app.serialization.CategoryChip;
import app.settings2.MultiActionRunner;
import app.ui.channels.ParentalControlHandler;
import app.ui.home.HomeScreenKt;
import app.ui.library.ChannelActions;
import app.ui.library.UiActionLambda;
import app.ui.util.AppHelpers;
import app.vod.BucketMoveHandler;
import app.vod.VodViewModel;

import com.google.android.gms.internal.play_billing.J0_2;
import com.syrora.MainActivity;
import com.syrora.SyroRaApp;

import java.util.ArrayList;
import java.util.List;

import ui.epg.EpgComposablesKt;

/**
 * Supplies the body of one navigation destination. screenId picks the branch in m: 0 builds
 * HomeContent, 1 builds MovieDetailsContent, 2 and 3 build the J0_2.a connection screen, and 4
 * builds DralaFenScreen. Any other value builds EpgGuideScreen.
 */
public final class NavDestinationContent implements X4.g_2 {
    public final int screenId;
    public final SyroRaApp app;
    public final o5.c_2 navigator;
    /**
     * Held as Object because branches 0 to 4 cast it to MainActivity and the default branch casts
     * it to PlayerManager. If the object is the wrong kind for the screenId, m throws
     * ClassCastException when it runs, not when the object is constructed.
     */
    public final Object activity;
    public final x1.D_2 navController;

    /**
     * Sets the same fields as the next constructor; only the parameter order differs. Use screenId
     * 0 to 4 here. Any higher value reaches the default branch, which casts activity to
     * PlayerManager.
     */
    public NavDestinationContent(SyroRaApp app, o5.c_2 navigator, MainActivity activity, x1.D_2 navController, int screenId) {
        this.screenId = screenId;
        this.app = app;
        this.navigator = navigator;
        this.activity = activity;
        this.navController = navController;
    }

    public NavDestinationContent(SyroRaApp app, x1.D_2 navController, o5.c_2 navigator, MainActivity activity, int screenId) {
        this.screenId = screenId;
        this.app = app;
        this.navController = navController;
        this.navigator = navigator;
        this.activity = activity;
    }

    /**
     * Fixes screenId to 5, which no case names, so m always takes the default branch. That branch
     * needs a PlayerManager, and this constructor is the only one that takes one.
     */
    public NavDestinationContent(x1.D_2 navController, SyroRaApp app, PlayerManager activity, o5.c_2 navigator) {
        this.screenId = 5;
        this.navController = navController;
        this.app = app;
        this.activity = activity;
        this.navigator = navigator;
    }

    /**
     * Returns K4.A_2.a on every path. Branches 1, 3, 4 and the default read a string argument from
     * the entry's bundle. If the bundle or that argument is missing, they compose nothing and
     * still return normally.
     */
    @Override
    public final Object m(Object scope, Object entry, Object composer, Object changed) {
        // Every block below follows one rule. The object from comp.K() is kept unless one of the
        // comp.h/comp.f checks returns true or the object equals the marker N.l_2.a. Only then is
        // a new object built and passed to comp.d0. Any value a new lambda captures must be in its
        // check, or the kept lambda goes on using the old value.
        switch (this.screenId) {
            case 0: {
                final o.h_2 drawScope = (o.h_2) scope;
                final x1.l_2 itemKey = (x1.l_2) entry;
                final N.p_2 comp = (N.p_2) composer;
                ((Number) changed).intValue();
                Y4.k_2.f("$this$composable", drawScope);
                Y4.k_2.f("it", itemKey);
                comp.T(-264596211);
                final SyroRaApp localApp = this.app;
                boolean appChanged = comp.h(localApp);
                Object creatorObj = comp.K();
                final N.V_2 empty = N.l_2.a;
                if (appChanged || creatorObj == empty) {
                    creatorObj = new ServiceFactory(localApp, 3);
                    comp.d0(creatorObj);
                }
                final X4.a_2 creator = (X4.a_2) creatorObj;
                comp.p(false);
                // The factory is rebuilt on every pass, but it wraps the creator kept above, so
                // the creator only changes when app changes.
                final ViewModelFactory factory = new ViewModelFactory(localApp, creator);
                // The same constant is used in every branch around the view model lookup, and
                // comp.p(false) closes it once the view model is obtained.
                comp.U(1729797275);
                // The screen must be composed under a ViewModelStoreOwner. Without one, this
                // throws before any view model is created.
                final androidx.lifecycle.ViewModelStoreOwner owner = v1.b_2.a(comp);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                // Uses the owner's default creation extras when it offers them, and u1.a_2.b
                // otherwise.
                final u1.b_2 extras = owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory
                        ? ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : u1.a_2.b;
                final androidx.lifecycle.ViewModel viewModel = t.a_2.f(Y4.w_2.a(HomeViewModel.class), owner, null, factory, extras, comp);
                comp.p(false);
                final HomeViewModel homeViewModel = (HomeViewModel) viewModel;
                comp.T(-264401302);
                final boolean homeChanged = comp.h(homeViewModel);
                Object removeObj = comp.K();
                if (homeChanged || removeObj == empty) {
                    removeObj = new ViewModelMethodReference(1, homeViewModel, HomeViewModel.class, "removeProgress",
                            "removeProgress(Lcom/syrora/data/db/entity/WatchProgressEntity;)Lkotlinx/coroutines/Job;",
                            8, 1);
                    comp.d0(removeObj);
                }
                final X4.c_2 removeProgressFn = (X4.c_2) removeObj;
                comp.p(false);
                comp.T(-264398803);
                final boolean favoriteChanged = comp.h(homeViewModel);
                Object favoriteObj = comp.K();
                if (favoriteChanged || favoriteObj == empty) {
                    favoriteObj = new ParentalControlHandler(1, homeViewModel, HomeViewModel.class, "toggleVodFavorite",
                            "toggleVodFavorite(Lcom/syrora/data/db/entity/VodItemEntity;)V", 0, 15);
                    comp.d0(favoriteObj);
                }
                final Y4.i_2 toggleFavoriteFn = (Y4.i_2) favoriteObj;
                comp.p(false);
                comp.T(-264579103);
                final x1.D_2 navControllerKey = this.navController;
                boolean navControllerChanged = comp.h(navControllerKey);
                Object navObj = comp.K();
                if (navControllerChanged || navObj == empty) {
                    navObj = new NavigationAction(navControllerKey, 11);
                    comp.d0(navObj);
                }
                final X4.a_2 navControllerFn = (X4.a_2) navObj;
                comp.p(false);
                comp.T(-264576027);
                // These checks use non-short-circuit |, so every comp.h call runs even after one
                // has returned true. Switching to || would skip the later calls.
                boolean playChanged = comp.h(localApp) | comp.h(homeViewModel) | comp.h(navControllerKey);
                Object playObj = comp.K();
                if (playChanged || playObj == empty) {
                    // Built from the same class and inputs as the next block; only the trailing
                    // argument differs (0 here, 1 there). Each block keeps its own instance.
                    playObj = new PlayLastItemAction(localApp, homeViewModel, navControllerKey, 0);
                    comp.d0(playObj);
                }
                final X4.a_2 playFn = (X4.a_2) playObj;
                comp.p(false);
                comp.T(-264566874);
                boolean playChanged1 = comp.h(localApp) | comp.h(homeViewModel) | comp.h(navControllerKey);
                Object play1Obj = comp.K();
                if (playChanged1 || play1Obj == empty) {
                    play1Obj = new PlayLastItemAction(localApp, homeViewModel, navControllerKey, 1);
                    comp.d0(play1Obj);
                }
                final X4.a_2 play1Fn = (X4.a_2) play1Obj;
                comp.p(false);
                comp.T(-264557697);
                boolean menuChanged = comp.h(homeViewModel) | comp.h(navControllerKey);
                Object menuObj = comp.K();
                if (menuChanged || menuObj == empty) {
                    menuObj = new MenuActionRunner(homeViewModel, 3, navControllerKey);
                    comp.d0(menuObj);
                }
                final X4.a_2 menuFn = (X4.a_2) menuObj;
                comp.p(false);
                comp.T(-264548509);
                final o5.c_2 navigatorScope = this.navigator;
                boolean navigatorChanged = comp.h(navigatorScope) | comp.h(localApp) | comp.h(navControllerKey);
                Object navigatorObj = comp.K();
                if (navigatorChanged || navigatorObj == empty) {
                    navigatorObj = new NavigationActionLauncher(1, localApp, navigatorScope, navControllerKey);
                    comp.d0(navigatorObj);
                }
                final X4.a_2 navigatorFn = (X4.a_2) navigatorObj;
                // From here until the next comp.p(false), blocks start with o.I.q(comp, false, id,
                // navControllerKey) instead of a closing comp.p(false) and a new comp.T. Keep that
                // shape when reordering them.
                boolean q = o.I.q(comp, false, -264536571, navControllerKey);
                Object o14 = comp.K();
                if (q || o14 == empty) {
                    o14 = new NavigationAction(navControllerKey, 9);
                    comp.d0(o14);
                }
                final X4.a_2 fn7 = (X4.a_2) o14;
                boolean q1 = o.I.q(comp, false, -264533304, navControllerKey);
                Object o15 = comp.K();
                if (q1 || o15 == empty) {
                    o15 = new NavigationAction(navControllerKey, 10);
                    comp.d0(o15);
                }
                final X4.a_2 fn8 = (X4.a_2) o15;
                boolean q2 = o.I.q(comp, false, -264529313, navControllerKey);
                Object o16 = comp.K();
                if (q2 || o16 == empty) {
                    o16 = new RouteNavigator(navControllerKey, 1);
                    comp.d0(o16);
                }
                final X4.e_2 fn5 = (X4.e_2) o16;
                boolean q3 = o.I.q(comp, false, -264503372, navControllerKey);
                Object o17 = comp.K();
                if (q3 || o17 == empty) {
                    o17 = new NavigateToRouteAction(navControllerKey, 2);
                    comp.d0(o17);
                }
                final X4.c_2 fn9 = (X4.c_2) o17;
                boolean q5 = o.I.q(comp, false, -264447294, navControllerKey);
                Object o18 = comp.K();
                if (q5 || o18 == empty) {
                    o18 = new NavigateToRouteAction(navControllerKey, 3);
                    comp.d0(o18);
                }
                final X4.c_2 fn10 = (X4.c_2) o18;
                comp.p(false);
                comp.T(-264490798);
                boolean z5 = comp.h(navigatorScope) | comp.h(localApp) | comp.h(navControllerKey);
                Object o19 = comp.K();
                if (z5 || o19 == empty) {
                    o19 = new BucketMoveHandler(navigatorScope, localApp, navControllerKey, 1);
                    comp.d0(o19);
                }
                final X4.e_2 fn11 = (X4.e_2) o19;
                comp.p(false);
                comp.T(-264440003);
                // The activity cast to MainActivity is part of the check because
                // HomeScreenCallback captures it.
                boolean z6 = comp.h(navigatorScope) | comp.h(localApp) | comp.h(homeViewModel) | comp.h((MainActivity) this.activity) | comp.h(navControllerKey);
                Object o20 = comp.K();
                if (z6 || o20 == empty) {
                    // Passes this.navController directly. It is the same reference as
                    // navControllerKey, so the check above already covers it.
                    o20 = new HomeScreenCallback(navigatorScope, localApp, homeViewModel, (MainActivity) this.activity, this.navController, 5);
                    comp.d0(o20);
                }
                final X4.c_2 fn12 = (X4.c_2) o20;
                comp.p(false);
                comp.T(-264396021);
                boolean h4 = comp.h(navControllerKey);
                Object o21 = comp.K();
                if (h4 || o21 == empty) {
                    o21 = new NavigateToRouteAction(navControllerKey, 4);
                    comp.d0(o21);
                }
                final X4.c_2 fn14 = (X4.c_2) o21;
                comp.p(false);
                // Callbacks are passed by position, and many share a type (X4.a_2, X4.c_2,
                // X4.e_2). A swapped pair still compiles but wires the wrong action.
                HomeScreenKt.HomeContent(homeViewModel, navControllerFn, playFn, play1Fn, menuFn, navigatorFn, fn7,
                        fn8, fn5, fn9, fn10, fn11,
                        fn12, removeProgressFn, (X4.c_2) toggleFavoriteFn, fn14, comp, 0, 0);
                return K4.A_2.a;
            }

            case 1: {
                o.h_2 drawScope = (o.h_2) scope;
                x1.l_2 itemKey = (x1.l_2) entry;
                N.p_2 comp = (N.p_2) composer;
                ((Number) changed).intValue();
                Y4.k_2.f("$this$composable", drawScope);
                Y4.k_2.f("backStackEntry", itemKey);
                // The "vodId" argument is required. Without it this entry shows nothing.
                BaseBundle bundle = itemKey.a();
                if (bundle != null) {
                    String vodId = bundle.getString("vodId");
                    if (vodId != null) {
                        comp.T(-262811299);
                        // The loader captures vodId, so a different vodId rebuilds it and the
                        // factory that wraps it.
                        boolean z = comp.h(this.app) | comp.f(vodId);
                        Object o6 = comp.K();
                        N.V_2 empty = N.l_2.a;
                        x1.D_2 navController = this.navController;
                        SyroRaApp syroRaApp = this.app;
                        if (z || o6 == empty) {
                            o6 = new NavDestinationLoader(syroRaApp, vodId, 2);
                            comp.d0(o6);
                        }
                        X4.a_2 function0 = (X4.a_2) o6;
                        comp.p(false);
                        ViewModelFactory viewModelFactory = new ViewModelFactory(syroRaApp, function0);
                        comp.U(1729797275);
                        androidx.lifecycle.ViewModelStoreOwner owner = v1.b_2.a(comp);
                        if (owner == null) {
                            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                        }
                        u1.b_2 defaultViewModelCreationExtras = owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory
                                ? ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : u1.a_2.b;
                        androidx.lifecycle.ViewModel viewModelOf = t.a_2.f(Y4.w_2.a(VodViewModel.class), owner, null, viewModelFactory, defaultViewModelCreationExtras, comp);
                        comp.p(false);
                        VodViewModel vodViewModel = (VodViewModel) viewModelOf;
                        comp.T(-262803020);
                        boolean z1 = comp.h(vodViewModel) | comp.h(navController);
                        Object o7 = comp.K();
                        if (z1 || o7 == empty) {
                            o7 = new VodItemLaunchHandler2(vodViewModel, navController, 1);
                            comp.d0(o7);
                        }
                        X4.c_2 fn = (X4.c_2) o7;
                        comp.p(false);
                        KeyHandler.ObserveVodEvents(vodViewModel, fn, comp, 0);
                        comp.T(-262790458);
                        // Checked only against vodId, so opening another title makes a new state
                        // object instead of carrying over the previous title's value.
                        boolean f1 = comp.f(vodId);
                        Object o8 = comp.K();
                        if (f1 || o8 == empty) {
                            o8 = N.d_2.Q(null, N.V_2.i);
                            comp.d0(o8);
                        }
                        N.b0_2 mutableState = (N.b0_2) o8;
                        comp.p(false);
                        comp.T(-262786461);
                        // The check includes the state object itself. A new state object, made
                        // when vodId changes, also replaces this loader.
                        boolean z2 = comp.h(syroRaApp) | comp.f(vodId) | comp.f(mutableState);
                        Object o9 = comp.K();
                        if (z2 || o9 == empty) {
                            o9 = new VodAvailabilityLoader(syroRaApp, vodId, mutableState, null);
                            comp.d0(o9);
                        }
                        X4.e_2 twoArgFunction = (X4.e_2) o9;
                        comp.p(false);
                        N.d_2.f(comp, twoArgFunction, vodId);
                        comp.T(-262756602);
                        boolean h = comp.h(vodViewModel);
                        Object o10 = comp.K();
                        if (h || o10 == empty) {
                            o10 = new DralaFenFunction(0, vodViewModel, VodViewModel.class, "requestTrailer", "requestTrailer()V", 0, 8);
                            comp.d0(o10);
                        }
                        Y4.i_2 requestTrailerRef = (Y4.i_2) o10;
                        comp.p(false);
                        Boolean bool = (Boolean) mutableState.getValue();
                        comp.T(-262753525);
                        // navigator is read from the field after this check. It is the same
                        // reference that was checked.
                        boolean z3 = comp.h(vodViewModel) | comp.h(this.navigator) | comp.h(syroRaApp) | comp.h(navController);
                        o5.c_2 navigator = this.navigator;
                        Object o11 = comp.K();
                        if (z3 || o11 == empty) {
                            o11 = new UiActionLambda(vodViewModel, navigator, syroRaApp, navController, 14);
                            comp.d0(o11);
                        }
                        X4.c_2 function02 = (X4.c_2) o11;
                        comp.p(false);
                        // requestTrailerRef was built as a DralaFenFunction and is passed on
                        // as X4.a_2. The cast fails if that class does not implement X4.a_2.
                        X4.a_2 function03 = (X4.a_2) requestTrailerRef;
                        comp.T(-262716684);
                        boolean z4 = comp.h(navController);
                        Object o12 = comp.K();
                        if (z4 || o12 == empty) {
                            o12 = new NavigationAction(navController, 13);
                            comp.d0(o12);
                        }
                        X4.a_2 function04 = (X4.a_2) o12;
                        comp.p(false);
                        comp.T(-262710372);
                        // The handler shares mutableState with VodAvailabilityLoader and captures
                        // the activity as MainActivity, so both are in the check.
                        boolean z5 = comp.h(this.navigator) | comp.h(syroRaApp) | comp.f(mutableState) | comp.h(vodViewModel) | comp.h((MainActivity) this.activity);
                        Object o13 = comp.K();
                        if (z5 || o13 == empty) {
                            // Passed to comp.d0 before being assigned to o13; either order gives
                            // the same kept object.
                            VodItemLaunchHandler vodItemLaunchHandler = new VodItemLaunchHandler(this.navigator, syroRaApp, vodViewModel, (MainActivity) this.activity, mutableState);
                            comp.d0(vodItemLaunchHandler);
                            o13 = vodItemLaunchHandler;
                        }
                        X4.e_2 twoArgFunction2 = (X4.e_2) o13;
                        comp.p(false);
                        AppHelpers.MovieDetailsContent(vodViewModel, function02, function03, function04, bool, twoArgFunction2, comp, 0);
                    }
                }
                return K4.A_2.a;
            }

            case 2: {
                final o.h_2 drawScope2 = (o.h_2) scope;
                final x1.l_2 itemKey2 = (x1.l_2) entry;
                final N.p_2 comp2 = (N.p_2) composer;
                ((Number) changed).intValue();
                Y4.k_2.f("$this$composable", drawScope2);
                Y4.k_2.f("it", itemKey2);
                comp2.T(-264141331);
                final SyroRaApp app4 = this.app;
                boolean h5 = comp2.h(app4);
                Object o6 = comp2.K();
                final N.V_2 empty2 = N.l_2.a;
                if (h5 || o6 == empty2) {
                    o6 = new ServiceFactory(app4, 5);
                    comp2.d0(o6);
                }
                final X4.a_2 creator2 = (X4.a_2) o6;
                comp2.p(false);
                final ViewModelFactory factory2 = new ViewModelFactory(app4, creator2);
                comp2.U(1729797275);
                final androidx.lifecycle.ViewModelStoreOwner owner2 = v1.b_2.a(comp2);
                if (owner2 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                final u1.b_2 extras2 = owner2 instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory
                        ? ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner2).getDefaultViewModelCreationExtras() : u1.a_2.b;
                // Called with a null key. Branch 3 asks for the same view model class with a
                // per-playlist key.
                final androidx.lifecycle.ViewModel viewModel2 = t.a_2.f(Y4.w_2.a(LibraryConnectionViewModel.class), owner2, null, factory2, extras2, comp2);
                comp2.p(false);
                final LibraryConnectionViewModel connectionViewModel2 = (LibraryConnectionViewModel) viewModel2;
                comp2.T(-264118309);
                // This check is spread over three statements, but it still joins the navigator,
                // app, activity and navController checks with |, so all four calls run.
                boolean navigate1 = comp2.h(this.navigator) | comp2.h(app4);
                final MainActivity mainActivity = (MainActivity) this.activity;
                boolean nav1 = navigate1 | comp2.h(mainActivity);
                x1.D_2 nav2 = this.navController;
                boolean nav3 = nav1 | comp2.h(nav2);
                Object o7 = comp2.K();
                if (nav3 || o7 == empty2) {
                    o7 = new UiActionLambda(this.navigator, app4, mainActivity, nav2, 15);
                    comp2.d0(o7);
                }
                final X4.c_2 fn = (X4.c_2) o7;
                boolean q1 = o.I.q(comp2, false, -264055180, nav2);
                Object o8 = comp2.K();
                if (q1 || o8 == empty2) {
                    o8 = new NavigationAction(nav2, 14);
                    comp2.d0(o8);
                }
                final X4.a_2 fn1 = (X4.a_2) o8;
                comp2.p(false);
                // The same J0_2.a screen as branch 3. Here its view model comes from
                // ServiceFactory rather than a playlist loader.
                J0_2.a(connectionViewModel2, fn, fn1, comp2, 0);
                return K4.A_2.a;
            }

            case 3: {
                o.h_2 drawScope = (o.h_2) scope;
                x1.l_2 itemKey = (x1.l_2) entry;
                N.p_2 comp = (N.p_2) composer;
                ((Number) changed).intValue();
                Y4.k_2.f("$this$composable", drawScope);
                Y4.k_2.f("entry", itemKey);
                BaseBundle bundle = itemKey.a();
                if (bundle != null) {
                    // The "playlistId" argument is required. Without it nothing is composed.
                    String playlistId = bundle.getString("playlistId");
                    if (playlistId != null) {
                        // The key is the prefix plus the id: for playlistId "42" it is
                        // "edit_playlist_42". Each playlist id gives a different key.
                        String key = "edit_playlist_".concat(playlistId);
                        comp.T(-264034254);
                        boolean z = comp.h(this.app) | comp.f(playlistId);
                        Object o6 = comp.K();
                        N.V_2 empty = N.l_2.a;
                        if (z || o6 == empty) {
                            o6 = new NavDestinationLoader(this.app, playlistId, 4);
                            comp.d0(o6);
                        }
                        X4.a_2 function0 = (X4.a_2) o6;
                        comp.p(false);
                        ViewModelFactory viewModelFactory = new ViewModelFactory(this.app, function0);
                        comp.U(1729797275);
                        androidx.lifecycle.ViewModelStoreOwner owner = v1.b_2.a(comp);
                        if (owner == null) {
                            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                        }
                        u1.b_2 defaultViewModelCreationExtras = owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory
                                ? ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : u1.a_2.b;
                        androidx.lifecycle.ViewModel viewModelOf = t.a_2.f(Y4.w_2.a(LibraryConnectionViewModel.class), owner, key, viewModelFactory, defaultViewModelCreationExtras, comp);
                        comp.p(false);
                        LibraryConnectionViewModel libraryConnectionViewModel = (LibraryConnectionViewModel) viewModelOf;
                        comp.T(-264010051);
                        // playlistId is in the check because HomeScreenCallback captures it along
                        // with the navigator, app and activity.
                        boolean extraChanged = comp.h(this.navigator) | comp.h(this.app) | comp.f(playlistId) | comp.h((MainActivity) this.activity);
                        x1.D_2 navEntry = this.navController;
                        boolean navChanged = extraChanged | comp.h(navEntry);
                        Object navChangedObj = comp.K();
                        if (navChanged || navChangedObj == empty) {
                            navChangedObj = new HomeScreenCallback(this.navigator, this.navController, this.app, playlistId, (MainActivity) this.activity, 6);
                            comp.d0(navChangedObj);
                        }
                        X4.c_2 oneArgFunction = (X4.c_2) navChangedObj;
                        boolean extraChanged2 = o.I.q(comp, false, -263976620, navEntry);
                        Object extraChangedObj = comp.K();
                        if (extraChanged2 || extraChangedObj == empty) {
                            extraChangedObj = new NavigationAction(navEntry, 25);
                            comp.d0(extraChangedObj);
                        }
                        X4.a_2 function02 = (X4.a_2) extraChangedObj;
                        comp.p(false);
                        J0_2.a(libraryConnectionViewModel, oneArgFunction, function02, comp, 0);
                    }
                }
                return K4.A_2.a;
            }

            case 4: {
                o.h_2 drawScope = (o.h_2) scope;
                x1.l_2 itemKey = (x1.l_2) entry;
                N.p_2 comp = (N.p_2) composer;
                ((Number) changed).intValue();
                Y4.k_2.f("$this$composable", drawScope);
                Y4.k_2.f("entry", itemKey);
                BaseBundle bundle = itemKey.a();
                if (bundle != null) {
                    String playlistId = bundle.getString("playlistId");
                    if (playlistId != null) {
                        // For playlistId "42" the key is "library_setup_42". The prefix differs
                        // from the edit branch's prefix for the same id.
                        String key = "library_setup_".concat(playlistId);
                        comp.T(-263955825);
                        boolean z = comp.f(playlistId) | comp.h(this.app);
                        Object o6 = comp.K();
                        N.V_2 empty = N.l_2.a;
                        if (z || o6 == empty) {
                            // This uses the two-argument NavDestinationLoader constructor with the
                            // id first, unlike the three-argument form in branches 1 and 3.
                            o6 = new NavDestinationLoader(playlistId, this.app);
                            comp.d0(o6);
                        }
                        X4.a_2 function0 = (X4.a_2) o6;
                        comp.p(false);
                        ViewModelFactory viewModelFactory = new ViewModelFactory(this.app, function0);
                        comp.U(1729797275);
                        androidx.lifecycle.ViewModelStoreOwner owner = v1.b_2.a(comp);
                        if (owner == null) {
                            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                        }
                        u1.b_2 defaultViewModelCreationExtras = owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory
                                ? ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : u1.a_2.b;
                        androidx.lifecycle.ViewModel viewModelOf = t.a_2.f(Y4.w_2.a(DralaFenViewModel.class), owner, key, viewModelFactory, defaultViewModelCreationExtras, comp);
                        comp.p(false);
                        DralaFenViewModel dralaFenViewModel = (DralaFenViewModel) viewModelOf;
                        comp.T(-263937444);
                        boolean navEntry2 = comp.h(this.navController);
                        x1.D_2 navEntry = this.navController;
                        Object navEntryObj = comp.K();
                        if (navEntry2 || navEntryObj == empty) {
                            navEntryObj = new NavigationAction(navEntry, 26);
                            comp.d0(navEntryObj);
                        }
                        X4.a_2 function02 = (X4.a_2) navEntryObj;
                        boolean extraChanged = o.I.q(comp, false, -263931820, navEntry);
                        Object extraChangedObj = comp.K();
                        if (extraChanged || extraChangedObj == empty) {
                            extraChangedObj = new NavigationAction(navEntry, 27);
                            comp.d0(extraChangedObj);
                        }
                        X4.a_2 function03 = (X4.a_2) extraChangedObj;
                        comp.p(false);
                        comp.T(-263928471);
                        // ActionHandler captures playlistId and the activity as MainActivity, so
                        // both are part of the check.
                        boolean extraChanged2 = comp.h(this.navigator) | comp.h(this.app) | comp.f(playlistId) | comp.h((MainActivity) this.activity);
                        Object extraChangedObj2 = comp.K();
                        if (extraChanged2 || extraChangedObj2 == empty) {
                            extraChangedObj2 = new ActionHandler(this.navigator, this.app, playlistId, (MainActivity) this.activity, 18);
                            comp.d0(extraChangedObj2);
                        }
                        X4.a_2 function04 = (X4.a_2) extraChangedObj2;
                        comp.p(false);
                        CategoryChip.DralaFenScreen(dralaFenViewModel, function02, function03, function04, comp, 0);
                    }
                }
                return K4.A_2.a;
            }

            default: {
                o.h_2 drawScope = (o.h_2) scope;
                x1.l_2 itemKey = (x1.l_2) entry;
                N.p_2 comp = (N.p_2) composer;
                ((Number) changed).intValue();
                Y4.k_2.f("$this$composable", drawScope);
                Y4.k_2.f("backStackEntry", itemKey);
                BaseBundle bundle = itemKey.a();
                if (bundle != null) {
                    String playlistId = bundle.getString("playlistId");
                    if (playlistId != null) {
                        // Derived from the back stack entry. Its value is read later as the string
                        // passed to EpgGuideScreen, and the state object goes to
                        // MultiActionRunner.
                        N.b0_2 playlistState = N.d_2.y(itemKey.b().c(), comp);
                        x1.D_2 navEntry = this.navController;
                        // Both saved values are read from navController.j(), not from itemKey.
                        // Either read yields nothing if that entry or its saved state is null.
                        x1.l_2 navEntryObj = navEntry.j();
                        androidx.lifecycle.N_2 savedState;
                        ArrayList arrayList;
                        List list;
                        // "epgVisibleChannelIds" must be stored as an ArrayList. Any other list
                        // type makes this cast throw.
                        if (navEntryObj != null && (savedState = navEntryObj.b()) != null
                                && (arrayList = (ArrayList) savedState.b("epgVisibleChannelIds")) != null) {
                            list = L4.n_2.i1(arrayList);
                        } else {
                            list = null;
                        }
                        // Falls back to L4.v_2.d when nothing is stored, so list2 is never null
                        // from here on.
                        List list2 = list == null ? L4.v_2.d : list;
                        x1.l_2 navEntryObj2 = navEntry.j();
                        String selectedId = null;
                        if (navEntryObj2 != null && (savedState = navEntryObj2.b()) != null) {
                            // "epgPreferredChannelId" must be a String if present. It is null when
                            // absent, and MultiActionRunner receives that null.
                            selectedId = (String) savedState.b("epgPreferredChannelId");
                        }
                        String str3 = selectedId;
                        comp.T(-263496695);
                        // The creator captures list2, str3 and playlistState, so each is in the
                        // check. list2 is tested as produced on this pass.
                        boolean z = comp.h(this.app) | comp.f(playlistId) | comp.h(list2) | comp.f(playlistState) | comp.f(str3);
                        // Relies on the constructor that fixes screenId to 5. The other
                        // constructors store a MainActivity.
                        PlayerManager playerManager = (PlayerManager) this.activity;
                        boolean z2 = z | comp.h(playerManager);
                        Object o6 = comp.K();
                        N.V_2 empty = N.l_2.a;
                        if (z2 || o6 == empty) {
                            o6 = new MultiActionRunner(this.app, playlistId, list2, str3, playerManager, playlistState);
                            comp.d0(o6);
                        }
                        X4.a_2 function0 = (X4.a_2) o6;
                        comp.p(false);
                        ViewModelFactory viewModelFactory = new ViewModelFactory(this.app, function0);
                        comp.U(1729797275);
                        androidx.lifecycle.ViewModelStoreOwner owner = v1.b_2.a(comp);
                        if (owner == null) {
                            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                        }
                        u1.b_2 defaultViewModelCreationExtras = owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory
                                ? ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : u1.a_2.b;
                        // Called with a null key, unlike branches 3 and 4, even though the creator
                        // captures playlistId.
                        androidx.lifecycle.ViewModel viewModelOf = t.a_2.f(Y4.w_2.a(GuideViewModel.class), owner, null, viewModelFactory, defaultViewModelCreationExtras, comp);
                        comp.p(false);
                        GuideViewModel guideViewModel = (GuideViewModel) viewModelOf;
                        String str4 = (String) playlistState.getValue();
                        comp.T(-263470502);
                        boolean z3 = comp.h(playerManager) | comp.h(navEntry);
                        Object o7 = comp.K();
                        if (z3 || o7 == empty) {
                            o7 = new ChannelActions(playerManager, 3, navEntry);
                            comp.d0(o7);
                        }
                        X4.e_2 twoArgFunction = (X4.e_2) o7;
                        boolean z4 = o.I.q(comp, false, -263461585, navEntry);
                        Object o8 = comp.K();
                        if (z4 || o8 == empty) {
                            o8 = new NavCallbacks2(navEntry, 0);
                            comp.d0(o8);
                        }
                        X4.f_2 threeArgFunction = (X4.f_2) o8;
                        comp.p(false);
                        comp.T(-263452562);
                        boolean z5 = comp.h(this.navigator) | comp.h(this.app);
                        Object o9 = comp.K();
                        if (z5 || o9 == empty) {
                            o9 = new ProgramLaunchAction(this.navigator, this.app);
                            comp.d0(o9);
                        }
                        X4.h_2 fiveArgFunction = (X4.h_2) o9;
                        comp.p(false);
                        comp.T(-263404193);
                        boolean z6 = comp.h(this.navigator) | comp.h(this.app);
                        Object o10 = comp.K();
                        if (z6 || o10 == empty) {
                            o10 = new ScopedTaskLauncher(this.navigator, this.app, 1);
                            comp.d0(o10);
                        }
                        X4.c_2 oneArgFunction = (X4.c_2) o10;
                        // SearchNavAction captures playlistId, so playlistId joins navEntry in
                        // this check.
                        boolean extraChanged = o.I.q(comp, false, -263384330, navEntry) | comp.f(playlistId);
                        Object o11 = comp.K();
                        if (extraChanged || o11 == empty) {
                            o11 = new SearchNavAction(navEntry, playlistId, 0);
                            comp.d0(o11);
                        }
                        X4.a_2 function02 = (X4.a_2) o11;
                        boolean extraChanged2 = o.I.q(comp, false, -263394712, navEntry);
                        Object o12 = comp.K();
                        if (extraChanged2 || o12 == empty) {
                            o12 = new RouteNavigator(navEntry, 0);
                            comp.d0(o12);
                        }
                        X4.e_2 twoArgFunction2 = (X4.e_2) o12;
                        comp.p(false);
                        comp.T(-263376031);
                        // Checked against the back stack entry of this destination, not against
                        // navController.
                        boolean extraChanged3 = comp.h(itemKey);
                        Object o13 = comp.K();
                        if (extraChanged3 || o13 == empty) {
                            o13 = new LastPlayedChannelClearer(itemKey, 0);
                            comp.d0(o13);
                        }
                        X4.a_2 function03 = (X4.a_2) o13;
                        comp.p(false);
                        // Arguments are positional, and several callbacks share a type (X4.e_2,
                        // X4.a_2). Check the order when adding a parameter.
                        EpgComposablesKt.EpgGuideScreen(guideViewModel, playerManager, twoArgFunction, threeArgFunction, fiveArgFunction, oneArgFunction, function02, twoArgFunction2, str4, function03, comp, 0);
                    }
                }
                return K4.A_2.a;
            }
        }
    }
}
