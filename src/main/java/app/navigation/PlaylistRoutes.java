/*
 * Supplies the content of composable navigation destinations that browse a playlist's movies or
 * series, or show one series' detail, chosen by the kind code. Each call receives the animated
 * scope, the back stack entry, the composer and an int. It reads the playlistId or seriesId from
 * the entry's arguments and composes nothing when that id is absent. The series-detail branch gets
 * its VodViewModel through the ViewModelStoreOwner in scope, so the instance outlives
 * recomposition. That branch wires selection, trailer and back actions to VodRoutes helpers. The
 * coroutine scope field goes to the browse route and to episode playback.
 */
package app.navigation;

import app.vod.VodTab;
import com.syrora.ui.vod.VodViewModel;
import com.syrora.data.db.entity.VodEpisodeEntity;
import app.startup.VodUiHelpers;

import android.os.BaseBundle;

import com.syrora.SyroRaApp;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.compose.animation.AnimatedContentScope;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.navigation.NavHostController;
import androidx.navigation.NavBackStackEntry;

public final class PlaylistRoutes implements Function4 {
    /**
     * 0 and 1 both open the browse route on the MOVIES tab, 2 opens it on the SERIES tab, and any
     * other value shows series detail.
     */
    public final int kind;
    public final SyroRaApp app;
    public final NavHostController navController;
    /**
     * A coroutine scope, passed to VodBrowseRoute and captured by the episode-selection lambda for
     * playSeriesEpisode.
     */
    public final CoroutineScope settings;

    public PlaylistRoutes(int kind, SyroRaApp app, CoroutineScope settings, NavHostController navController) {
        this.kind = kind;
        this.app = app;
        this.navController = navController;
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        String string;
        switch (this.kind) {
            case 0:
                AnimatedContentScope drawScope = (AnimatedContentScope) p0;
                NavBackStackEntry itemKey = (NavBackStackEntry) p1;
                Composer composer = (Composer) p2;
                ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(drawScope, "$this$composable");
                Intrinsics.checkNotNullParameter(itemKey, "backStackEntry");
                BaseBundle arguments = itemKey.getArguments();
                // A null bundle and a missing playlistId both end the branch with Unit and nothing
                // composed.
                if (arguments != null && (string = arguments.getString("playlistId")) != null) {
                    VodTab vodTab = VodTab.MOVIES;
                    VodRoutes.VodBrowseRoute(this.app, this.navController, this.settings, string, vodTab, composer, 24576);
                }
                return Unit.INSTANCE;
            case 1:
                AnimatedContentScope drawScope2 = (AnimatedContentScope) p0;
                NavBackStackEntry itemKey2 = (NavBackStackEntry) p1;
                Composer composer2 = (Composer) p2;
                ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(drawScope2, "$this$composable");
                Intrinsics.checkNotNullParameter(itemKey2, "backStackEntry");
                BaseBundle arguments2 = itemKey2.getArguments();
                if (arguments2 != null && (string = arguments2.getString("playlistId")) != null) {
                    VodTab vodTab2 = VodTab.MOVIES;
                    VodRoutes.VodBrowseRoute(this.app, this.navController, this.settings, string, vodTab2, composer2, 24576);
                }
                return Unit.INSTANCE;
            case 2:
                NavBackStackEntry itemKey3 = (NavBackStackEntry) p1;
                Composer composer3 = (Composer) p2;
                ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter((AnimatedContentScope) p0, "$this$composable");
                Intrinsics.checkNotNullParameter(itemKey3, "backStackEntry");
                BaseBundle arguments3 = itemKey3.getArguments();
                if (arguments3 != null && (string = arguments3.getString("playlistId")) != null) {
                    VodTab vodTab3 = VodTab.SERIES;
                    VodRoutes.VodBrowseRoute(this.app, this.navController, this.settings, string, vodTab3, composer3, 24576);
                }
                return Unit.INSTANCE;
            default:
                NavBackStackEntry itemKey4 = (NavBackStackEntry) p1;
                Composer composer4 = (Composer) p2;
                ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter((AnimatedContentScope) p0, "$this$composable");
                Intrinsics.checkNotNullParameter(itemKey4, "backStackEntry");
                BaseBundle arguments4 = itemKey4.getArguments();
                // Series detail reads seriesId rather than playlistId. Without it no view model is
                // requested and nothing is composed.
                if (arguments4 != null && (string = arguments4.getString("seriesId")) != null) {
                    composer4.startReplaceGroup(-262953217);
                    SyroRaApp syroRaApp = this.app;
                    // changedInstance and changed report whether the app or the id differ from the
                    // previous composition. Together with the empty-marker check, the creator
                    // lambda is rebuilt only on first composition or when either of them changes.
                    boolean changed = composer4.changedInstance(syroRaApp) | composer4.changed(string);
                    Object remembered = composer4.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (changed || remembered == empty) {
                        final String seriesId = string;
                        // The creator builds a VodViewModel from the app's repository, preferences
                        // and sessionStore, and starts loadSeries before returning it.
                        remembered = (Function0<VodViewModel>) () -> {
                            VodViewModel created = new VodViewModel(syroRaApp.getRepository(), syroRaApp.getPreferences(), syroRaApp.sessionStore);
                            created.loadSeries(seriesId);
                            return created;
                        };
                        composer4.updateRememberedValue(remembered);
                    }
                    Function0 creator = (Function0) remembered;
                    composer4.endReplaceGroup();
                    // ViewModelFactory wraps the creator so the lifecycle view-model lookup below
                    // can call it when it needs a new instance.
                    ViewModelFactory viewModelFactory = new ViewModelFactory(syroRaApp, creator);
                    composer4.startReplaceableGroup(1729797275);
                    // The owner comes from the composition local; with none provided, the branch
                    // throws IllegalStateException. Owners that supply default creation extras
                    // pass them on, and others use the empty extras.
                    ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer4, 0);
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    // viewModel returns the VodViewModel already held in the owner's store for
                    // this class, and asks the factory only when none is stored. So while the
                    // store keeps it, recompositions reuse one instance and loadSeries does not
                    // run again.
                    ViewModel viewModel = ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(VodViewModel.class), owner, null, viewModelFactory, extras, composer4, 0, 0);
                    composer4.endReplaceableGroup();
                    VodViewModel vodViewModel = (VodViewModel) viewModel;
                    NavHostController imageLoaderBuilder = this.navController;
                    // A failed trailer request from the view model shows as a toast.
                    VodRoutes.VodEventHandler(vodViewModel, this.navController, composer4, 0);
                    composer4.startReplaceGroup(-262929274);
                    boolean changed4 = composer4.changedInstance(vodViewModel);
                    Object remembered3 = composer4.rememberedValue();
                    if (changed4 || remembered3 == empty) {
                        // vodViewModel.requestTrailer, remembered per view model instance.
                        remembered3 = (Function0<Unit>) () -> {
                            vodViewModel.requestTrailer();
                            return Unit.INSTANCE;
                        };
                        composer4.updateRememberedValue(remembered3);
                    }
                    Function0 requestTrailer = (Function0) remembered3;
                    composer4.endReplaceGroup();
                    composer4.startReplaceGroup(-262925688);
                    CoroutineScope scope = this.settings;
                    // The episode-selection lambda captures scope, app, view model and controller,
                    // so it is rebuilt when any of the four instances change. It forwards the
                    // chosen episode and the startOver flag to playSeriesEpisode.
                    boolean changed5 = composer4.changedInstance(scope) | composer4.changedInstance(syroRaApp) | composer4.changedInstance(vodViewModel) | composer4.changedInstance(imageLoaderBuilder);
                    Object remembered4 = composer4.rememberedValue();
                    if (changed5 || remembered4 == empty) {
                        Function2<VodEpisodeEntity, Boolean, Unit> selectionLambda = (episode, startOver) -> {
                            VodRoutes.playSeriesEpisode(syroRaApp, scope, vodViewModel, imageLoaderBuilder, episode, startOver);
                            return Unit.INSTANCE;
                        };
                        composer4.updateRememberedValue(selectionLambda);
                        remembered4 = selectionLambda;
                    }
                    Function2 onSelect = (Function2) remembered4;
                    composer4.endReplaceGroup();
                    Function0 onRequestTrailer = requestTrailer;
                    composer4.startReplaceGroup(-262878431);
                    // The back action depends only on the controller and the view model, and it
                    // calls leaveSeriesDetail with both.
                    boolean changed6 = composer4.changedInstance(imageLoaderBuilder) | composer4.changedInstance(vodViewModel);
                    Object remembered5 = composer4.rememberedValue();
                    if (changed6 || remembered5 == empty) {
                        remembered5 = (Function0<Unit>) () -> {
                            VodRoutes.leaveSeriesDetail(imageLoaderBuilder, vodViewModel);
                            return Unit.INSTANCE;
                        };
                        composer4.updateRememberedValue(remembered5);
                    }
                    Function0 menuAction = (Function0) remembered5;
                    composer4.endReplaceGroup();
                    // All three callbacks are remembered objects, so VodDetailScreen gets the same
                    // instances across recompositions unless their captured inputs change.
                    VodUiHelpers.VodDetailScreen(vodViewModel, onSelect, onRequestTrailer, menuAction, composer4, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
