/*
 * Deferred actions tied to one playlist. Case 0 builds the EpgMatchViewModel that ComposableRoutes
 * requests through a ViewModelFactory. Cases 1 and default navigate to the series or movies route;
 * they prefer the id stored in preferences for that kind over the playlistId captured here.
 */
package app.navigation;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import app.channels.state.EpgMatchViewModel;
import com.syrora.data.prefs.AppPreferences;
import com.syrora.data.repository.IptvRepository;
import com.syrora.SyroRaApp;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PlaylistRouteProvider implements Function0 {
   public final int caseIndex;
   public final SyroRaApp app;
   public final String playlistId;
   public final NavHostController navController;

   public PlaylistRouteProvider(SyroRaApp app, String playlistId, NavHostController navController, int caseIndex) {
      this.caseIndex = caseIndex;
      this.app = app;
      this.playlistId = playlistId;
      this.navController = navController;
   }

   @Override
   public final Object invoke() {
      switch (this.caseIndex) {
         case 0: {
            SyroRaApp app = this.app;
            IptvRepository repository = app.getRepository();
            AppPreferences preferences = app.getPreferences();
            // Captures the preferences fetched above; each call marks the home library dirty
            // through them.
            Function0<Unit> markHomeLibraryDirty = () -> {
               preferences.markHomeLibraryDirty();
               return Unit.INSTANCE;
            };
            // The channel to repair was left on the screen that opened this one.
            NavBackStackEntry backStackEntry = this.navController.getPreviousBackStackEntry();
            SavedStateHandle savedStateHandle;
            String repairChannelId;
            if (backStackEntry != null && (savedStateHandle = backStackEntry.getSavedStateHandle()) != null) {
               // remove reads and clears the value in one step. A repair request left by
               // RouteNavigator therefore feeds only one ViewModel creation.
               repairChannelId = (String) savedStateHandle.remove("repairChannelId");
            } else {
               repairChannelId = null;
            }

            AppPreferences currentPreferences = app.getPreferences();
            // The region is "US" whenever the active profile has any regional lineup, and null
            // otherwise; the lineup value itself is not passed on.
            String region = currentPreferences.getRegionalLineup(currentPreferences.getActiveProfileId().getValue()) != null ? "US" : null;
            String playlistId = this.playlistId;
            return new EpgMatchViewModel(repository, playlistId, markHomeLibraryDirty, repairChannelId, region);
         }
         case 1: {
            String playlistId = this.app.getPreferences().getLastSeriesPlaylistId();
            // Falls back to the captured playlistId when no series playlist is stored; if that is
            // null too, checkNotNullParameter throws.
            if (playlistId == null) {
               playlistId = this.playlistId;
            }

            Intrinsics.checkNotNullParameter(playlistId, "playlistId");
            String route = "series/".concat(playlistId);
            this.navController.navigate(route);
            return Unit.INSTANCE;
         }
         default: {
            String playlistId = this.app.getPreferences().getLastMoviePlaylistId();
            // Same fallback as the series case, using the stored movie playlist id.
            if (playlistId == null) {
               playlistId = this.playlistId;
            }

            Intrinsics.checkNotNullParameter(playlistId, "playlistId");
            String route = "movies/".concat(playlistId);
            this.navController.navigate(route);
            return Unit.INSTANCE;
         }
      }
   }
}
