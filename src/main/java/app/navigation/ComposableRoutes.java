/*
 * Renders one navigation destination per caseIndex. Each case reads route arguments from the
 * NavBackStackEntry, builds the screen's callbacks and, for three of the screens, its ViewModel,
 * then calls the screen composable. Callbacks and ViewModel providers live in Compose's remembered
 * slots and are rebuilt only when a captured object changes or the slot is still empty, so
 * recompositions hand the screens stable instances. ViewModels come from the current
 * LocalViewModelStoreOwner through a ViewModelFactory that wraps a remembered provider. The actual
 * navigation happens inside callback objects such as RouteNavigator, some of which leave hand-off
 * values in a SavedStateHandle before navigating.
 */
package app.navigation;

import android.content.ContextWrapper;
import android.os.BaseBundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.content.LambdaDispatch;
import com.syrora.ui.collections.PlexCollectionsScreenKt;
import com.syrora.ui.recordings.RecordingsScreenKt;
import com.syrora.ui.recordings.RecordingsViewModel;
import app.diagnostics.CrashReportKt;
import app.trailer2.TrailerApi;
import app.channels.state.EpgMatchViewModel;
import app.functions.FourArgFunction;
import app.functions.OneArgFunction;
import app.functions.ThreeArgFunction;
import app.functions.TwoArgFunction;
import app.ui.home.HomeScreenKt;
import app.lineup.LineupViewModel;
import app.screens.LineupScreen;
import app.trailer.TrailerScreen;
import app.vod.LambdaCallbacks;

import com.syrora.MainActivity;
import com.syrora.MainActivityKt;
import com.syrora.SyroRaApp;
import com.syrora.data.source.PlexContentSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import java.net.URLDecoder;

/**
 * Composable bodies for navigation destinations; caseIndex picks the screen. Cases 0 to 4 cast the
 * context to SyroRaApp and the default branch casts it to MainActivity. The wrapper passed in
 * must therefore match the case, or composing throws ClassCastException.
 */
public final class ComposableRoutes implements FourArgFunction {
   /**
    * Selects the branch of invoke; any value outside 0 to 4 falls to the crash recovery screen.
    */
   public final int caseIndex;
   /**
    * The constructor only stores it. The cast to SyroRaApp or MainActivity happens inside invoke,
    * so a wrong wrapper only fails on first composition.
    */
   public final ContextWrapper context;
   /**
    * Captured by the remembered callbacks; a different controller instance invalidates those slots
    * on the next composition.
    */
   public final NavHostController navController;

   public ComposableRoutes(ContextWrapper context, NavHostController navController, int caseIndex) {
      this.caseIndex = caseIndex;
      this.context = context;
      this.navController = navController;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third, Object fourth) {
      // Any throwable, including the checked UnsupportedEncodingException that URLDecoder.decode
      // declares, is rethrown unchanged through sneakyThrow.
      try {
         switch (this.caseIndex) {
            case 0: {
               AnimatedContentScope $this$composable = (AnimatedContentScope) first;
               NavBackStackEntry backStackEntry = (NavBackStackEntry) second;
               Composer $composer = (Composer) third;
               ((Number) fourth).intValue();
               Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
               Intrinsics.checkNotNullParameter(backStackEntry, "backStackEntry");
               BaseBundle arguments = backStackEntry.getArguments();
               // When the entry has no arguments bundle or no playlistId, this case composes
               // nothing and still returns Unit.
               if (arguments != null) {
                  String playlistId = arguments.getString("playlistId");
                  if (playlistId != null) {
                     $composer.startReplaceGroup(-263353670);
                     SyroRaApp app = (SyroRaApp) this.context;
                     boolean changed = $composer.changedInstance(app) | $composer.changed(playlistId);
                     NavHostController navController = this.navController;
                     boolean anyChanged = changed | $composer.changedInstance(navController);
                     Object rememberedProvider = $composer.rememberedValue();
                     Object empty = Composer.Companion.getEmpty();
                     // The provider is rebuilt when app, playlistId or navController changed, or
                     // on first composition while the slot still holds the empty marker. Otherwise the
                     // same instance is reused. The later remembered callbacks follow this rule
                     // with their own keys.
                     if (anyChanged || rememberedProvider == empty) {
                        // PlaylistRouteProvider case 0 constructs the EpgMatchViewModel and takes
                        // the channel to repair from the previous back stack entry.
                        rememberedProvider = new PlaylistRouteProvider(app, playlistId, navController, 0);
                        $composer.updateRememberedValue(rememberedProvider);
                     }

                     Function0 viewModelProvider = (Function0) rememberedProvider;
                     $composer.endReplaceGroup();
                     // The store returns any EpgMatchViewModel it already holds, so the factory,
                     // and with it the provider, runs only when none exists yet.
                     ViewModelFactory factory = new ViewModelFactory(app, viewModelProvider);
                     $composer.startReplaceableGroup(1729797275);
                     // Without a provided owner there is no store to scope the ViewModel, so
                     // composition stops with IllegalStateException.
                     ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent($composer, 6);
                     if (viewModelStoreOwner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                     }

                     CreationExtras extras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory
                           ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                     ViewModel viewModel = ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(EpgMatchViewModel.class), viewModelStoreOwner, null, factory, extras, $composer, 0, 0);
                     $composer.endReplaceGroup();
                     EpgMatchViewModel epgMatchViewModel = (EpgMatchViewModel) viewModel;
                     $composer.startReplaceGroup(-263335308);
                     boolean navChanged = $composer.changedInstance(navController);
                     Object rememberedBack = $composer.rememberedValue();
                     if (navChanged || rememberedBack == empty) {
                        // The back callback captures only navController, so it sits in its own
                        // replace group keyed on that controller alone.
                        rememberedBack = new NavigationAction(navController, 8);
                        $composer.updateRememberedValue(rememberedBack);
                     }

                     Function0 onBack = (Function0) rememberedBack;
                     $composer.endReplaceGroup();
                     HomeScreenKt.EpgMatchScreen(epgMatchViewModel, onBack, $composer, 0);
                  }
               }

               return Unit.INSTANCE;
            }
            case 1: {
               AnimatedContentScope $this$composable = (AnimatedContentScope) first;
               NavBackStackEntry backStackEntry = (NavBackStackEntry) second;
               Composer $composer = (Composer) third;
               ((Number) fourth).intValue();
               Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
               Intrinsics.checkNotNullParameter(backStackEntry, "backStackEntry");
               BaseBundle arguments = backStackEntry.getArguments();
               String videoIdArgument;
               if (arguments != null) {
                  videoIdArgument = arguments.getString("videoId");
               } else {
                  videoIdArgument = null;
               }

               // A missing bundle or videoId becomes an empty string, so the trailer screen always
               // receives a non-null id.
               String videoId = videoIdArgument == null ? "" : videoIdArgument;
               BaseBundle titleArguments = backStackEntry.getArguments();
               String encodedTitle;
               String decodedTitle;
               // Each argument re-reads getArguments, so a null bundle just yields that field's
               // default.
               if (titleArguments != null && (encodedTitle = titleArguments.getString("title")) != null) {
                  // Example: "The+Matrix%3A+Reloaded" decodes to "The Matrix: Reloaded". A
                  // malformed percent sequence makes decode throw IllegalArgumentException.
                  decodedTitle = URLDecoder.decode(encodedTitle, "UTF-8");
               } else {
                  decodedTitle = null;
               }

               String title = decodedTitle == null ? "" : decodedTitle;
               BaseBundle yearArguments = backStackEntry.getArguments();
               String yearText;
               Integer year;
               if (yearArguments != null && (yearText = yearArguments.getString("year")) != null) {
                  // Example: "1999" gives 1999, while "199x" or an empty string gives null, the
                  // same as a missing year.
                  year = StringsKt.toIntOrNull(yearText);
               } else {
                  year = null;
               }

               BaseBundle typeArguments = backStackEntry.getArguments();
               // Only the exact lowercase value "series" sets the flag; a missing type or "Series"
               // leaves it false.
               boolean isSeries = Intrinsics.areEqual(typeArguments != null ? typeArguments.getString("type") : null, "series");
               // Read from the application's sessionStore field and passed to the trailer screen
               // as its repository.
               TrailerApi trailerRepository = ((SyroRaApp) this.context).sessionStore;
               // An unset field throws UninitializedPropertyAccessException naming
               // "trailerRepository"; the throw null after it is never reached.
               if (trailerRepository == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("trailerRepository");
                  throw null;
               }

               $composer.startReplaceGroup(-262400716);
               NavHostController navController = this.navController;
               boolean navChanged = $composer.changedInstance(navController);
               Object rememberedBack = $composer.rememberedValue();
               if (navChanged || rememberedBack == Composer.Companion.getEmpty()) {
                  rememberedBack = new NavigationAction(navController, 15);
                  $composer.updateRememberedValue(rememberedBack);
               }

               Function0 onBack = (Function0) rememberedBack;
               $composer.endReplaceGroup();
               // Because every argument has a default, a route that carries none still reaches the
               // trailer screen, with an empty id and title.
               TrailerScreen.renderTrailer(videoId, title, year, isSeries, trailerRepository, onBack, $composer, 0);
               return Unit.INSTANCE;
            }
            case 2: {
               AnimatedContentScope $this$composable = (AnimatedContentScope) first;
               NavBackStackEntry backStackEntry = (NavBackStackEntry) second;
               Composer $composer = (Composer) third;
               ((Number) fourth).intValue();
               Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
               Intrinsics.checkNotNullParameter(backStackEntry, "backStackEntry");
               BaseBundle arguments = backStackEntry.getArguments();
               // Same guard as the EPG match case: without a playlistId nothing is composed.
               if (arguments != null) {
                  String playlistId = arguments.getString("playlistId");
                  if (playlistId != null) {
                     $composer.startReplaceGroup(-262290879);
                     SyroRaApp app = (SyroRaApp) this.context;
                     boolean changed = $composer.changedInstance(app) | $composer.changed(playlistId);
                     Object rememberedProvider = $composer.rememberedValue();
                     Object empty = Composer.Companion.getEmpty();
                     if (changed || rememberedProvider == empty) {
                        // This provider captures only app and playlistId, so only those two key
                        // its slot.
                        rememberedProvider = new DependencyFactory(app, playlistId, 3);
                        $composer.updateRememberedValue(rememberedProvider);
                     }

                     Function0 viewModelProvider = (Function0) rememberedProvider;
                     $composer.endReplaceGroup();
                     ViewModelFactory factory = new ViewModelFactory(app, viewModelProvider);
                     $composer.startReplaceableGroup(1729797275);
                     ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent($composer, 6);
                     if (viewModelStoreOwner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                     }

                     CreationExtras extras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory
                           ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                     ViewModel viewModel = ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(RecordingsViewModel.class), viewModelStoreOwner, null, factory, extras, $composer, 0, 0);
                     $composer.endReplaceGroup();
                     RecordingsViewModel recordingsViewModel = (RecordingsViewModel) viewModel;
                     $composer.startReplaceGroup(-262273294);
                     NavHostController navController = this.navController;
                     boolean navChanged = $composer.changedInstance(navController);
                     Object rememberedPlayFile = $composer.rememberedValue();
                     if (navChanged || rememberedPlayFile == empty) {
                        // onPlayFile is RouteNavigator case 3, which opens "vod_player/" with the
                        // file path and title URL-encoded.
                        rememberedPlayFile = new RouteNavigator(navController, 3);
                        $composer.updateRememberedValue(rememberedPlayFile);
                     }

                     TwoArgFunction onPlayFile = (TwoArgFunction) rememberedPlayFile;
                     // Closes the play-file group and opens a separate one. Each remembered
                     // callback thus gets its own slot, and both are keyed on navController.
                     boolean navChangedAgain = switchGroupChanged($composer, false, -262280764, navController);
                     Object rememberedPlayChannel = $composer.rememberedValue();
                     if (navChangedAgain || rememberedPlayChannel == empty) {
                        // onPlayChannel is RouteNavigator case 4, which opens
                        // "player/<channelId>/<sourcePlaylistId>".
                        rememberedPlayChannel = new RouteNavigator(navController, 4);
                        $composer.updateRememberedValue(rememberedPlayChannel);
                     }

                     TwoArgFunction onPlayChannel = (TwoArgFunction) rememberedPlayChannel;
                     $composer.endReplaceGroup();
                     RecordingsScreenKt.RecordingsScreen(recordingsViewModel, (Function2) onPlayFile, (Function2) onPlayChannel, $composer, 0);
                  }
               }

               return Unit.INSTANCE;
            }
            case 3: {
               AnimatedContentScope $this$composable = (AnimatedContentScope) first;
               NavBackStackEntry backStackEntry = (NavBackStackEntry) second;
               Composer $composer = (Composer) third;
               ((Number) fourth).intValue();
               Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
               Intrinsics.checkNotNullParameter(backStackEntry, "backStackEntry");
               BaseBundle arguments = backStackEntry.getArguments();
               if (arguments != null) {
                  String playlistId = arguments.getString("playlistId");
                  if (playlistId != null) {
                     // The Plex source is read from the application on each composition, so it
                     // must be assigned before this destination opens.
                     PlexContentSource plexSource = ((SyroRaApp) this.context).plexSource;
                     // If it is unassigned, this throws UninitializedPropertyAccessException
                     // naming "plexSource".
                     if (plexSource == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("plexSource");
                        throw null;
                     }

                     $composer.startReplaceGroup(-262220681);
                     NavHostController navController = this.navController;
                     // The open callback also captures playlistId, so a new playlist id rebuilds
                     // it. The back callback below depends on navController alone.
                     boolean changed = $composer.changedInstance(navController) | $composer.changed(playlistId);
                     Object rememberedOpen = $composer.rememberedValue();
                     Object empty = Composer.Companion.getEmpty();
                     if (changed || rememberedOpen == empty) {
                        rememberedOpen = new LambdaCallbacks(navController, 4, playlistId);
                        $composer.updateRememberedValue(rememberedOpen);
                     }

                     ThreeArgFunction onOpen = (ThreeArgFunction) rememberedOpen;
                     boolean navChanged = switchGroupChanged($composer, false, -262206284, navController);
                     Object rememberedBack = $composer.rememberedValue();
                     if (navChanged || rememberedBack == empty) {
                        rememberedBack = new NavigationAction(navController, 20);
                        $composer.updateRememberedValue(rememberedBack);
                     }

                     Function0 onBack = (Function0) rememberedBack;
                     $composer.endReplaceGroup();
                     PlexCollectionsScreenKt.PlexCollectionsScreen(playlistId, plexSource, (Function3) onOpen, onBack, $composer, 0);
                  }
               }

               return Unit.INSTANCE;
            }
            case 4: {
               AnimatedContentScope $this$composable = (AnimatedContentScope) first;
               NavBackStackEntry it = (NavBackStackEntry) second;
               Composer $composer = (Composer) third;
               ((Number) fourth).intValue();
               Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
               // This destination reads no route arguments; its ViewModel provider captures only
               // the application.
               Intrinsics.checkNotNullParameter(it, "it");
               $composer.startReplaceGroup(-263888728);
               SyroRaApp app = (SyroRaApp) this.context;
               boolean appChanged = $composer.changedInstance(app);
               Object rememberedProvider = $composer.rememberedValue();
               Object empty = Composer.Companion.getEmpty();
               if (appChanged || rememberedProvider == empty) {
                  // Keyed on the application alone; the LineupViewModel is then obtained from the
                  // store exactly as in the other ViewModel-backed cases.
                  rememberedProvider = new ServiceFactory(app, 9);
                  $composer.updateRememberedValue(rememberedProvider);
               }

               Function0 viewModelProvider = (Function0) rememberedProvider;
               $composer.endReplaceGroup();
               ViewModelFactory factory = new ViewModelFactory(app, viewModelProvider);
               $composer.startReplaceableGroup(1729797275);
               ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent($composer, 6);
               if (viewModelStoreOwner == null) {
                  throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
               }

               CreationExtras extras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory
                     ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
               ViewModel viewModel = ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(LineupViewModel.class), viewModelStoreOwner, null, factory, extras, $composer, 0, 0);
               $composer.endReplaceGroup();
               LineupViewModel lineupViewModel = (LineupViewModel) viewModel;
               $composer.startReplaceGroup(-263877292);
               NavHostController navController = this.navController;
               boolean navChanged = $composer.changedInstance(navController);
               Object rememberedBack = $composer.rememberedValue();
               if (navChanged || rememberedBack == empty) {
                  rememberedBack = new NavigationAction(navController, 28);
                  $composer.updateRememberedValue(rememberedBack);
               }

               Function0 onBack = (Function0) rememberedBack;
               $composer.endReplaceGroup();
               $composer.startReplaceGroup(-263874541);
               // The select callback captures both the application and navController, so a change
               // to either rebuilds it.
               boolean bothChanged = $composer.changedInstance(app) | $composer.changedInstance(navController);
               Object rememberedSelect = $composer.rememberedValue();
               if (bothChanged || rememberedSelect == empty) {
                  rememberedSelect = new LambdaDispatch(app, 23, navController);
                  $composer.updateRememberedValue(rememberedSelect);
               }

               OneArgFunction onSelect = (OneArgFunction) rememberedSelect;
               boolean navChangedAgain = switchGroupChanged($composer, false, -263865724, navController);
               Object rememberedRepair = $composer.rememberedValue();
               if (navChangedAgain || rememberedRepair == empty) {
                  // onRepair is RouteNavigator's default case. It stores the channel under
                  // "repairChannelId" on the current entry and opens "epg_match/<playlist>";
                  // PlaylistRouteProvider later removes that value from what is then the previous
                  // entry.
                  rememberedRepair = new RouteNavigator(navController, 5);
                  $composer.updateRememberedValue(rememberedRepair);
               }

               TwoArgFunction onRepair = (TwoArgFunction) rememberedRepair;
               $composer.endReplaceGroup();
               LineupScreen.show(lineupViewModel, onBack, (Function1) onSelect, (Function2) onRepair, $composer, 0);
               return Unit.INSTANCE;
            }
            default: {
               AnimatedContentScope $this$composable = (AnimatedContentScope) first;
               NavBackStackEntry it = (NavBackStackEntry) second;
               Composer $composer = (Composer) third;
               ((Number) fourth).intValue();
               Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
               Intrinsics.checkNotNullParameter(it, "it");
               MainActivity activity = (MainActivity) this.context;
               // Called directly rather than remembered, so the crash report is read again on
               // every recomposition of this destination.
               String crashReport = CrashReportKt.readLastCrash(activity);
               $composer.startReplaceGroup(-264629974);
               boolean activityChanged = $composer.changedInstance(activity);
               NavHostController navController = this.navController;
               boolean changed = activityChanged | $composer.changedInstance(navController);
               Object rememberedPrimary = $composer.rememberedValue();
               Object empty = Composer.Companion.getEmpty();
               if (changed || rememberedPrimary == empty) {
                  // DiagnosticsNavigation cases 0 and 1 become the primary and secondary actions.
                  // Each captures the activity and navController, so a change to either rebuilds
                  // both.
                  rememberedPrimary = new DiagnosticsNavigation(activity, navController, 0);
                  $composer.updateRememberedValue(rememberedPrimary);
               }

               Function0 onPrimary = (Function0) rememberedPrimary;
               $composer.endReplaceGroup();
               $composer.startReplaceGroup(-264618546);
               // Uses the same keys as the primary action but its own group, so the two callbacks
               // never share a slot.
               boolean changedAgain = $composer.changedInstance(activity) | $composer.changedInstance(navController);
               Object rememberedSecondary = $composer.rememberedValue();
               if (changedAgain || rememberedSecondary == empty) {
                  rememberedSecondary = new DiagnosticsNavigation(activity, navController, 1);
                  $composer.updateRememberedValue(rememberedSecondary);
               }

               Function0 onSecondary = (Function0) rememberedSecondary;
               boolean navChanged = switchGroupChanged($composer, false, -264607092, navController);
               Object rememberedClose = $composer.rememberedValue();
               if (navChanged || rememberedClose == empty) {
                  // The close action depends on navController only, hence the separate group
                  // opened by switchGroupChanged.
                  rememberedClose = new NavigationAction(navController, 0);
                  $composer.updateRememberedValue(rememberedClose);
               }

               Function0 onClose = (Function0) rememberedClose;
               $composer.endReplaceGroup();
               MainActivityKt.CrashRecoveryScreen(crashReport, onPrimary, onSecondary, onClose, $composer, 0);
               return Unit.INSTANCE;
            }
         }
      } catch (Throwable error) {
         throw sneakyThrow(error);
      }
   }

   // Closes the open replace group and opens the next one under key, then reports whether value
   // changed since the last composition.
   private static boolean switchGroupChanged(Composer composer, boolean unused, int key, Object value) {
      composer.endReplaceGroup();
      composer.startReplaceGroup(key);
      return composer.changedInstance(value);
   }

   // Rethrows checked exceptions (e.g. from URLDecoder) without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
