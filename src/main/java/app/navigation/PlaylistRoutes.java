package app.navigation;

import G4.VodTab;
import G4.VodViewModel;

import android.os.BaseBundle;

import com.syrora.SyroRaApp;

import A4.SelectionLambda;
import K4.Unit;
import M2.VodUiHelpers;
import N.Composer;
import N.ComposerCompanion;
import N.ComposerEmpty;
import X4.FourArgFunction;
import X4.Function0;
import X4.OneArgFunction;
import X4.TwoArgFunction;
import Y4.Intrinsics;
import Y4.KFunction;
import Y4.Reflection;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import o.DrawScope;
import o5.AppScope;
import app.util2.ViewModelLookup;
import u1.CreationExtras;
import u1.CreationExtrasEmpty;
import v1.LocalViewModelStoreOwner;
import x1.ImageLoaderBuilder;
import x1.ItemKey;
import app.dralafen.BoundFunctionReference;

/**
 * Route bodies by kind: 0 and 1 both browse the movies tab, 2 browses series, and any other kind
 * shows series detail for the seriesId argument.
 */
public final class PlaylistRoutes implements FourArgFunction {
    public final int kind;
    public final SyroRaApp app;
    public final ImageLoaderBuilder navController;
    public final AppScope settings;

    public PlaylistRoutes(int kind, SyroRaApp app, AppScope settings, ImageLoaderBuilder navController) {
        this.kind = kind;
        this.app = app;
        this.navController = navController;
        this.settings = settings;
    }

    @Override
    public final Object m(Object p0, Object p1, Object p2, Object p3) {
        String string;
        switch (this.kind) {
            case 0:
                DrawScope drawScope = (DrawScope) p0;
                ItemKey itemKey = (ItemKey) p1;
                Composer composer = (Composer) p2;
                ((Number) p3).intValue();
                Intrinsics.f("$this$composable", drawScope);
                Intrinsics.f("backStackEntry", itemKey);
                BaseBundle arguments = itemKey.a();
                // A missing playlistId, or missing arguments, composes nothing.
                if (arguments != null && (string = arguments.getString("playlistId")) != null) {
                    VodTab vodTab = VodTab.MOVIES;
                    VodRoutes.VodBrowseRoute(this.app, this.navController, this.settings, string, vodTab, composer, 24576);
                }
                return Unit.a;
            case 1:
                DrawScope drawScope2 = (DrawScope) p0;
                ItemKey itemKey2 = (ItemKey) p1;
                Composer composer2 = (Composer) p2;
                ((Number) p3).intValue();
                Intrinsics.f("$this$composable", drawScope2);
                Intrinsics.f("backStackEntry", itemKey2);
                BaseBundle arguments2 = itemKey2.a();
                if (arguments2 != null && (string = arguments2.getString("playlistId")) != null) {
                    VodTab vodTab2 = VodTab.MOVIES;
                    VodRoutes.VodBrowseRoute(this.app, this.navController, this.settings, string, vodTab2, composer2, 24576);
                }
                return Unit.a;
            case 2:
                ItemKey itemKey3 = (ItemKey) p1;
                Composer composer3 = (Composer) p2;
                ((Number) p3).intValue();
                Intrinsics.f("$this$composable", (DrawScope) p0);
                Intrinsics.f("backStackEntry", itemKey3);
                BaseBundle arguments3 = itemKey3.a();
                if (arguments3 != null && (string = arguments3.getString("playlistId")) != null) {
                    VodTab vodTab3 = VodTab.SERIES;
                    VodRoutes.VodBrowseRoute(this.app, this.navController, this.settings, string, vodTab3, composer3, 24576);
                }
                return Unit.a;
            default:
                ItemKey itemKey4 = (ItemKey) p1;
                Composer composer4 = (Composer) p2;
                ((Number) p3).intValue();
                Intrinsics.f("$this$composable", (DrawScope) p0);
                Intrinsics.f("backStackEntry", itemKey4);
                BaseBundle arguments4 = itemKey4.a();
                // Without seriesId the detail screen is not composed at all.
                if (arguments4 != null && (string = arguments4.getString("seriesId")) != null) {
                    composer4.T(-262953217);
                    SyroRaApp syroRaApp = this.app;
                    // The creator is keyed on seriesId as well as app, so a new series id gives a
                    // new creator.
                    boolean changed = composer4.h(syroRaApp) | composer4.f(string);
                    Object remembered = composer4.K();
                    ComposerEmpty empty = ComposerCompanion.a;
                    if (changed || remembered == empty) {
                        remembered = new DependencyFactory(syroRaApp, string, 1);
                        composer4.d0(remembered);
                    }
                    Function0 creator = (Function0) remembered;
                    composer4.p(false);
                    ViewModelFactory viewModelFactory = new ViewModelFactory(syroRaApp, creator);
                    composer4.U(1729797275);
                    // Throws if no ViewModelStoreOwner is in scope.
                    ViewModelStoreOwner owner = LocalViewModelStoreOwner.a(composer4);
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtrasEmpty.b;
                    ViewModel viewModel = ViewModelLookup.f(Reflection.a(VodViewModel.class), owner, null, viewModelFactory, extras, composer4);
                    composer4.p(false);
                    VodViewModel vodViewModel = (VodViewModel) viewModel;
                    composer4.T(-262944876);
                    boolean changed2 = composer4.h(vodViewModel);
                    ImageLoaderBuilder imageLoaderBuilder = this.navController;
                    boolean changed3 = changed2 | composer4.h(imageLoaderBuilder);
                    Object remembered2 = composer4.K();
                    if (changed3 || remembered2 == empty) {
                        remembered2 = new VodItemNavigation(vodViewModel, imageLoaderBuilder, 0);
                        composer4.d0(remembered2);
                    }
                    OneArgFunction onNavigate = (OneArgFunction) remembered2;
                    composer4.p(false);
                    // Navigation events from the view model go to onNavigate, which is rebuilt
                    // whenever the view model or navController changes.
                    VodRoutes.VodEventHandler(vodViewModel, onNavigate, composer4, 0);
                    composer4.T(-262929274);
                    boolean changed4 = composer4.h(vodViewModel);
                    Object remembered3 = composer4.K();
                    if (changed4 || remembered3 == empty) {
                        // Bound reference to vodViewModel.requestTrailer, remembered per view
                        // model instance and later used as a plain Function0.
                        remembered3 = new BoundFunctionReference(0, vodViewModel, VodViewModel.class, "requestTrailer", "requestTrailer()V", 0, 7);
                        composer4.d0(remembered3);
                    }
                    KFunction requestTrailer = (KFunction) remembered3;
                    composer4.p(false);
                    composer4.T(-262925688);
                    AppScope scope = this.settings;
                    // The selection handler depends on settings, app, view model and
                    // navController. A change in any one of them rebuilds it.
                    boolean changed5 = composer4.h(scope) | composer4.h(syroRaApp) | composer4.h(vodViewModel) | composer4.h(imageLoaderBuilder);
                    Object remembered4 = composer4.K();
                    if (changed5 || remembered4 == empty) {
                        SelectionLambda selectionLambda = new SelectionLambda(scope, syroRaApp, vodViewModel, imageLoaderBuilder, 1);
                        composer4.d0(selectionLambda);
                        remembered4 = selectionLambda;
                    }
                    TwoArgFunction onSelect = (TwoArgFunction) remembered4;
                    composer4.p(false);
                    // The KFunction reference is cast to Function0, which relies on
                    // BoundFunctionReference implementing both.
                    Function0 onRequestTrailer = (Function0) requestTrailer;
                    composer4.T(-262878431);
                    boolean changed6 = composer4.h(imageLoaderBuilder) | composer4.h(vodViewModel);
                    Object remembered5 = composer4.K();
                    if (changed6 || remembered5 == empty) {
                        remembered5 = new MenuActionRunner(imageLoaderBuilder, 4, vodViewModel);
                        composer4.d0(remembered5);
                    }
                    Function0 menuAction = (Function0) remembered5;
                    composer4.p(false);
                    VodUiHelpers.SeriesDetailScreen(vodViewModel, onSelect, onRequestTrailer, menuAction, composer4, 0);
                }
                return Unit.a;
        }
    }
}
