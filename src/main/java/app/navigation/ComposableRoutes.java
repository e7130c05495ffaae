package app.navigation;

import android.content.ContextWrapper;
import android.os.BaseBundle;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.billing.PlayBillingHelpers;
import work.runner.ContentTypeSets;
import app.compose.ContentScope;
import app.compose.GroupHelpers;
import app.content.LambdaDispatch;
import com.syrora.ui.recordings.RecordingsViewModel;
import app.core.UnitValue;
import app.crash.CrashLog;
import app.trailer2.TrailerApi;
import app.channels.state.EpgMatchViewModel;
import app.functions.FourArgFunction;
import app.functions.NoArgFunction;
import app.functions.OneArgFunction;
import app.functions.ThreeArgFunction;
import app.functions.TwoArgFunction;
import app.ui.home.HomeScreenKt;
import app.lang.Checks;
import app.lang.ClassRefs;
import app.lineup.LineupViewModel;
import app.owners.LocalStoreOwner;
import app.parse.Numbers;
import app.plex.PlexSource;
import app.routing.BackStackEntry;
import app.routing.RouteController;
import app.runtime.EmptySlot;
import app.runtime.Slots;
import app.runtime.UiComposer;
import app.screens.LineupScreen;
import app.trailer.TrailerScreens;
import app.util2.ComposeSupport;
import app.vod.LambdaCallbacks;

import com.syrora.MainActivity;
import com.syrora.SyroRaApp;

import java.net.URLDecoder;

/**
 * Composable bodies for navigation destinations; caseIndex picks the screen. Cases 0 to 4 cast the
 * context to SyroRaApp and the default branch casts it to MainActivity. The wrapper passed in
 * must therefore match the case, or composing throws ClassCastException.
 */
public final class ComposableRoutes implements FourArgFunction {
   public final int caseIndex;
   public final ContextWrapper context;
   public final RouteController navController;

   public ComposableRoutes(ContextWrapper context, RouteController navController, int caseIndex) {
      this.caseIndex = caseIndex;
      this.context = context;
      this.navController = navController;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third, Object fourth) {
      try {
         switch (this.caseIndex) {
            case 0: {
               ContentScope $this$composable = (ContentScope) first;
               BackStackEntry backStackEntry = (BackStackEntry) second;
               UiComposer $composer = (UiComposer) third;
               ((Number) fourth).intValue();
               // The fourth argument is unboxed only through the Number cast, and its value goes
               // unused. Both the receiver and the entry must be non-null.
               Checks.requireNonNullArg("$this$composable", $this$composable);
               Checks.requireNonNullArg("backStackEntry", backStackEntry);
               BaseBundle arguments = backStackEntry.arguments();
               // Without arguments or a "playlistId" argument nothing is composed, and the body
               // just returns Unit.
               if (arguments != null) {
                  String playlistId = arguments.getString("playlistId");
                  if (playlistId != null) {
                     // Every start call needs a matching end call on each path that returns
                     // normally. The literal keys are how the composer matches remembered slots
                     // between compositions, so they must stay distinct and unchanged.
                     $composer.startReplaceGroup(-263353670);
                     SyroRaApp app = (SyroRaApp) this.context;
                     boolean changed = $composer.changedInstance(app) | $composer.changed(playlistId);
                     RouteController navController = this.navController;
                     boolean anyChanged = changed | $composer.changedInstance(navController);
                     Object rememberedProvider = $composer.rememberedValue();
                     EmptySlot empty = Slots.EMPTY;
                     // The provider is rebuilt when app, playlistId or navController changed, or
                     // on first composition while the slot still holds Slots.EMPTY. Otherwise the
                     // same instance is reused. The later remembered callbacks follow this rule
                     // with their own keys.
                     if (anyChanged || rememberedProvider == empty) {
                        // PlaylistRouteProvider case 0 takes "repairChannelId" from the previous
                        // entry. So this screen repairs a channel only when the screen that opened
                        // it stored one there.
                        rememberedProvider = new PlaylistRouteProvider(app, playlistId, navController, 0);
                        $composer.updateRememberedValue(rememberedProvider);
                     }

                     NoArgFunction viewModelProvider = (NoArgFunction) rememberedProvider;
                     $composer.endReplaceGroup(false);
                     ViewModelFactory factory = new ViewModelFactory(app, viewModelProvider);
                     $composer.startReplaceableGroup(1729797275);
                     ViewModelStoreOwner viewModelStoreOwner = LocalStoreOwner.current($composer);
                     // A ViewModelStoreOwner is required, so this screen cannot compose outside
                     // one.
                     if (viewModelStoreOwner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                     }

                     CreationExtras extras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory
                           ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                     ViewModel viewModel = ComposeSupport.viewModelOf(ClassRefs.of(EpgMatchViewModel.class), viewModelStoreOwner, null, factory, extras, $composer);
                     $composer.endReplaceGroup(false);
                     EpgMatchViewModel epgMatchViewModel = (EpgMatchViewModel) viewModel;
                     $composer.startReplaceGroup(-263335308);
                     boolean navChanged = $composer.changedInstance(navController);
                     Object rememberedBack = $composer.rememberedValue();
                     // Keyed on navController alone, since that is all the back callback holds.
                     if (navChanged || rememberedBack == empty) {
                        rememberedBack = new CallbackFactory(navController, 8);
                        $composer.updateRememberedValue(rememberedBack);
                     }

                     NoArgFunction onBack = (NoArgFunction) rememberedBack;
                     $composer.endReplaceGroup(false);
                     HomeScreenKt.EpgMatchScreen(epgMatchViewModel, onBack, $composer, 0);
                  }
               }

               return UnitValue.INSTANCE;
            }
            case 1: {
               ContentScope $this$composable = (ContentScope) first;
               BackStackEntry backStackEntry = (BackStackEntry) second;
               UiComposer $composer = (UiComposer) third;
               ((Number) fourth).intValue();
               Checks.requireNonNullArg("$this$composable", $this$composable);
               Checks.requireNonNullArg("backStackEntry", backStackEntry);
               BaseBundle arguments = backStackEntry.arguments();
               String videoIdArgument;
               if (arguments != null) {
                  videoIdArgument = arguments.getString("videoId");
               } else {
                  videoIdArgument = null;
               }

               // A missing videoId or title falls back to "", while a missing year stays null.
               String videoId = videoIdArgument == null ? "" : videoIdArgument;
               BaseBundle titleArguments = backStackEntry.arguments();
               String encodedTitle;
               String decodedTitle;
               if (titleArguments != null && (encodedTitle = titleArguments.getString("title")) != null) {
                  // The title arrives URL-encoded; decoding turns "+" into a space and "%2F" into
                  // "/".
                  decodedTitle = URLDecoder.decode(encodedTitle, "UTF-8");
               } else {
                  decodedTitle = null;
               }

               String title = decodedTitle == null ? "" : decodedTitle;
               BaseBundle yearArguments = backStackEntry.arguments();
               String yearText;
               Integer year;
               if (yearArguments != null && (yearText = yearArguments.getString("year")) != null) {
                  year = Numbers.parseIntOrNull(yearText);
               } else {
                  year = null;
               }

               BaseBundle typeArguments = backStackEntry.arguments();
               // Only the exact string "series" marks a series; a missing type or any other value
               // gives false.
               boolean isSeries = Checks.isEqual(typeArguments != null ? typeArguments.getString("type") : null, "series");
               TrailerApi trailerRepository = ((SyroRaApp) this.context).sessionStore;
               // The repository must be set before this route composes. The throw null ends the
               // branch for the compiler, and it throws NullPointerException should the helper
               // ever return.
               if (trailerRepository == null) {
                  Checks.throwUninitialized("trailerRepository");
                  throw null;
               }

               $composer.startReplaceGroup(-262400716);
               RouteController navController = this.navController;
               boolean navChanged = $composer.changedInstance(navController);
               Object rememberedBack = $composer.rememberedValue();
               if (navChanged || rememberedBack == Slots.EMPTY) {
                  rememberedBack = new CallbackFactory(navController, 15);
                  $composer.updateRememberedValue(rememberedBack);
               }

               NoArgFunction onBack = (NoArgFunction) rememberedBack;
               $composer.endReplaceGroup(false);
               TrailerScreens.show(videoId, title, year, isSeries, trailerRepository, onBack, $composer, 0);
               return UnitValue.INSTANCE;
            }
            case 2: {
               ContentScope $this$composable = (ContentScope) first;
               BackStackEntry backStackEntry = (BackStackEntry) second;
               UiComposer $composer = (UiComposer) third;
               ((Number) fourth).intValue();
               Checks.requireNonNullArg("$this$composable", $this$composable);
               Checks.requireNonNullArg("backStackEntry", backStackEntry);
               BaseBundle arguments = backStackEntry.arguments();
               if (arguments != null) {
                  String playlistId = arguments.getString("playlistId");
                  if (playlistId != null) {
                     $composer.startReplaceGroup(-262290879);
                     SyroRaApp app = (SyroRaApp) this.context;
                     boolean changed = $composer.changedInstance(app) | $composer.changed(playlistId);
                     Object rememberedProvider = $composer.rememberedValue();
                     EmptySlot empty = Slots.EMPTY;
                     // Keyed on app and playlistId only, because this provider does not hold
                     // navController.
                     if (changed || rememberedProvider == empty) {
                        rememberedProvider = new PlaylistViewModelProvider(app, playlistId, 3);
                        $composer.updateRememberedValue(rememberedProvider);
                     }

                     NoArgFunction viewModelProvider = (NoArgFunction) rememberedProvider;
                     $composer.endReplaceGroup(false);
                     ViewModelFactory factory = new ViewModelFactory(app, viewModelProvider);
                     $composer.startReplaceableGroup(1729797275);
                     ViewModelStoreOwner viewModelStoreOwner = LocalStoreOwner.current($composer);
                     if (viewModelStoreOwner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                     }

                     CreationExtras extras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory
                           ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                     ViewModel viewModel = ComposeSupport.viewModelOf(ClassRefs.of(RecordingsViewModel.class), viewModelStoreOwner, null, factory, extras, $composer);
                     $composer.endReplaceGroup(false);
                     RecordingsViewModel recordingsViewModel = (RecordingsViewModel) viewModel;
                     $composer.startReplaceGroup(-262273294);
                     RouteController navController = this.navController;
                     boolean navChanged = $composer.changedInstance(navController);
                     Object rememberedPlayFile = $composer.rememberedValue();
                     if (navChanged || rememberedPlayFile == empty) {
                        // Recordings open files through RouteNavigator case 3, which URL-encodes
                        // path and title into a "vod_player/" route. Channels open through case 4,
                        // a plain "player/" route.
                        rememberedPlayFile = new RouteNavigator(navController, 3);
                        $composer.updateRememberedValue(rememberedPlayFile);
                     }

                     TwoArgFunction onPlayFile = (TwoArgFunction) rememberedPlayFile;
                     // The second callback is remembered in its own slot, with its own check on
                     // navController.
                     boolean navChangedAgain = GroupHelpers.switchGroupChanged($composer, false, -262280764, navController);
                     Object rememberedPlayChannel = $composer.rememberedValue();
                     if (navChangedAgain || rememberedPlayChannel == empty) {
                        rememberedPlayChannel = new RouteNavigator(navController, 4);
                        $composer.updateRememberedValue(rememberedPlayChannel);
                     }

                     TwoArgFunction onPlayChannel = (TwoArgFunction) rememberedPlayChannel;
                     $composer.endReplaceGroup(false);
                     PlayBillingHelpers.recordingsScreen(recordingsViewModel, onPlayFile, onPlayChannel, $composer, 0);
                  }
               }

               return UnitValue.INSTANCE;
            }
            case 3: {
               ContentScope $this$composable = (ContentScope) first;
               BackStackEntry backStackEntry = (BackStackEntry) second;
               UiComposer $composer = (UiComposer) third;
               ((Number) fourth).intValue();
               Checks.requireNonNullArg("$this$composable", $this$composable);
               Checks.requireNonNullArg("backStackEntry", backStackEntry);
               BaseBundle arguments = backStackEntry.arguments();
               if (arguments != null) {
                  String playlistId = arguments.getString("playlistId");
                  if (playlistId != null) {
                     PlexSource plexSource = ((SyroRaApp) this.context).plexSource;
                     // plexSource must be set before this route composes, the same rule as
                     // trailerRepository in case 1.
                     if (plexSource == null) {
                        Checks.throwUninitialized("plexSource");
                        throw null;
                     }

                     $composer.startReplaceGroup(-262220681);
                     RouteController navController = this.navController;
                     boolean changed = $composer.changedInstance(navController) | $composer.changed(playlistId);
                     Object rememberedOpen = $composer.rememberedValue();
                     EmptySlot empty = Slots.EMPTY;
                     // Keyed on playlistId as well, because the callback captures it; a new
                     // playlistId yields a callback bound to the new id.
                     if (changed || rememberedOpen == empty) {
                        rememberedOpen = new LambdaCallbacks(navController, 4, playlistId);
                        $composer.updateRememberedValue(rememberedOpen);
                     }

                     ThreeArgFunction onOpen = (ThreeArgFunction) rememberedOpen;
                     boolean navChanged = GroupHelpers.switchGroupChanged($composer, false, -262206284, navController);
                     Object rememberedBack = $composer.rememberedValue();
                     if (navChanged || rememberedBack == empty) {
                        rememberedBack = new CallbackFactory(navController, 20);
                        $composer.updateRememberedValue(rememberedBack);
                     }

                     NoArgFunction onBack = (NoArgFunction) rememberedBack;
                     $composer.endReplaceGroup(false);
                     ContentTypeSets.showContent(playlistId, plexSource, onOpen, onBack, $composer, 0);
                  }
               }

               return UnitValue.INSTANCE;
            }
            case 4: {
               ContentScope $this$composable = (ContentScope) first;
               BackStackEntry it = (BackStackEntry) second;
               UiComposer $composer = (UiComposer) third;
               ((Number) fourth).intValue();
               Checks.requireNonNullArg("$this$composable", $this$composable);
               // This route reads no arguments from the entry, which is only checked for null.
               Checks.requireNonNullArg("it", it);
               $composer.startReplaceGroup(-263888728);
               SyroRaApp app = (SyroRaApp) this.context;
               boolean appChanged = $composer.changedInstance(app);
               Object rememberedProvider = $composer.rememberedValue();
               EmptySlot empty = Slots.EMPTY;
               if (appChanged || rememberedProvider == empty) {
                  rememberedProvider = new AppViewModelProvider(app, 9);
                  $composer.updateRememberedValue(rememberedProvider);
               }

               NoArgFunction viewModelProvider = (NoArgFunction) rememberedProvider;
               $composer.endReplaceGroup(false);
               ViewModelFactory factory = new ViewModelFactory(app, viewModelProvider);
               $composer.startReplaceableGroup(1729797275);
               ViewModelStoreOwner viewModelStoreOwner = LocalStoreOwner.current($composer);
               if (viewModelStoreOwner == null) {
                  throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
               }

               CreationExtras extras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory
                     ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
               ViewModel viewModel = ComposeSupport.viewModelOf(ClassRefs.of(LineupViewModel.class), viewModelStoreOwner, null, factory, extras, $composer);
               $composer.endReplaceGroup(false);
               LineupViewModel lineupViewModel = (LineupViewModel) viewModel;
               $composer.startReplaceGroup(-263877292);
               RouteController navController = this.navController;
               boolean navChanged = $composer.changedInstance(navController);
               Object rememberedBack = $composer.rememberedValue();
               if (navChanged || rememberedBack == empty) {
                  rememberedBack = new CallbackFactory(navController, 28);
                  $composer.updateRememberedValue(rememberedBack);
               }

               NoArgFunction onBack = (NoArgFunction) rememberedBack;
               $composer.endReplaceGroup(false);
               $composer.startReplaceGroup(-263874541);
               // Keyed on both app and navController, since LambdaDispatch is built from both.
               boolean bothChanged = $composer.changedInstance(app) | $composer.changedInstance(navController);
               Object rememberedSelect = $composer.rememberedValue();
               if (bothChanged || rememberedSelect == empty) {
                  rememberedSelect = new LambdaDispatch(app, 23, navController);
                  $composer.updateRememberedValue(rememberedSelect);
               }

               OneArgFunction onSelect = (OneArgFunction) rememberedSelect;
               boolean navChangedAgain = GroupHelpers.switchGroupChanged($composer, false, -263865724, navController);
               Object rememberedRepair = $composer.rememberedValue();
               if (navChangedAgain || rememberedRepair == empty) {
                  // Repair goes through RouteNavigator's default branch. That branch stores the
                  // channel as "repairChannelId" on the current entry and then opens "epg_match/"
                  // plus the playlist.
                  rememberedRepair = new RouteNavigator(navController, 5);
                  $composer.updateRememberedValue(rememberedRepair);
               }

               TwoArgFunction onRepair = (TwoArgFunction) rememberedRepair;
               $composer.endReplaceGroup(false);
               LineupScreen.show(lineupViewModel, onBack, onSelect, onRepair, $composer, 0);
               return UnitValue.INSTANCE;
            }
            default: {
               ContentScope $this$composable = (ContentScope) first;
               BackStackEntry it = (BackStackEntry) second;
               UiComposer $composer = (UiComposer) third;
               ((Number) fourth).intValue();
               Checks.requireNonNullArg("$this$composable", $this$composable);
               Checks.requireNonNullArg("it", it);
               MainActivity activity = (MainActivity) this.context;
               // The crash log is read on every composition, not remembered, so each recomposition
               // reads it again.
               String crashReport = CrashLog.readLastCrash(activity);
               $composer.startReplaceGroup(-264629974);
               boolean activityChanged = $composer.changedInstance(activity);
               RouteController navController = this.navController;
               boolean changed = activityChanged | $composer.changedInstance(navController);
               Object rememberedPrimary = $composer.rememberedValue();
               EmptySlot empty = Slots.EMPTY;
               if (changed || rememberedPrimary == empty) {
                  // The primary and secondary actions differ only by DiagnosticsNavigation index,
                  // 0 or 1. Each one is remembered on both activity and navController.
                  rememberedPrimary = new DiagnosticsNavigation(activity, navController, 0);
                  $composer.updateRememberedValue(rememberedPrimary);
               }

               NoArgFunction onPrimary = (NoArgFunction) rememberedPrimary;
               $composer.endReplaceGroup(false);
               $composer.startReplaceGroup(-264618546);
               boolean changedAgain = $composer.changedInstance(activity) | $composer.changedInstance(navController);
               Object rememberedSecondary = $composer.rememberedValue();
               if (changedAgain || rememberedSecondary == empty) {
                  rememberedSecondary = new DiagnosticsNavigation(activity, navController, 1);
                  $composer.updateRememberedValue(rememberedSecondary);
               }

               NoArgFunction onSecondary = (NoArgFunction) rememberedSecondary;
               boolean navChanged = GroupHelpers.switchGroupChanged($composer, false, -264607092, navController);
               Object rememberedClose = $composer.rememberedValue();
               if (navChanged || rememberedClose == empty) {
                  rememberedClose = new CallbackFactory(navController, 0);
                  $composer.updateRememberedValue(rememberedClose);
               }

               NoArgFunction onClose = (NoArgFunction) rememberedClose;
               $composer.endReplaceGroup(false);
               CrashReportScreen.show(crashReport, onPrimary, onSecondary, onClose, $composer, 0);
               return UnitValue.INSTANCE;
            }
         }
      } catch (Throwable error) {
         throw sneakyThrow(error);
      }
   }

   // Rethrows checked exceptions (e.g. from URLDecoder) without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
