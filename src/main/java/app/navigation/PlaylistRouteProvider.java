package app.navigation;

import androidx.lifecycle.SavedStateHandle;
import app.core.UnitValue;
import app.channels.state.EpgMatchViewModel;
import app.flow.ValueFlow;
import app.functions.NoArgFunction;
import app.lang.Checks;
import com.syrora.data.prefs.AppPreferences;
import app.refs.MethodRef;
import app.repository.SyroRaRepository;
import app.routing.BackStackEntry;
import app.routing.RouteController;
import com.syrora.SyroRaApp;

/**
 * No-argument callbacks. Case 0 builds the EpgMatchViewModel, and the other cases navigate and
 * return Unit.
 */
public final class PlaylistRouteProvider implements NoArgFunction {
   public final int caseIndex;
   public final SyroRaApp app;
   public final String playlistId;
   public final RouteController navController;

   public PlaylistRouteProvider(SyroRaApp app, String playlistId, RouteController navController, int caseIndex) {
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
            SyroRaRepository repository = app.getRepository();
            AppPreferences preferences = app.getPreferences();
            MethodRef markHomeLibraryDirty = new MethodRef(0, preferences, AppPreferences.class, "markHomeLibraryDirty", "markHomeLibraryDirty()V", 0, 6);
            // The channel to repair was left on the screen that opened this one.
            BackStackEntry backStackEntry = this.navController.previousEntry();
            SavedStateHandle savedStateHandle;
            String repairChannelId;
            // With no previous entry or no saved state the id is null, meaning no channel is
            // marked for repair.
            if (backStackEntry != null && (savedStateHandle = backStackEntry.savedState()) != null) {
               // remove rather than get, so the repair id is taken once and a later call through
               // this provider finds null.
               repairChannelId = (String) savedStateHandle.remove("repairChannelId");
            } else {
               repairChannelId = null;
            }

            AppPreferences currentPreferences = app.getPreferences();
            String region = currentPreferences.findPlaylist((String) ((ValueFlow) currentPreferences.activePlaylist.flow).getValue()) != null ? "US" : null;
            String playlistId = this.playlistId;
            return new EpgMatchViewModel(repository, playlistId, markHomeLibraryDirty, repairChannelId, region);
         }
         case 1: {
            // The last series playlist held in preferences wins, and the constructor's playlistId
            // is only the fallback. The check below throws when both are null. The default branch
            // follows the same rule for movies.
            String playlistId = this.app.getPreferences().getLastSeriesPlaylistId();
            if (playlistId == null) {
               playlistId = this.playlistId;
            }

            Checks.requireNonNullArg("playlistId", playlistId);
            String route = "series/".concat(playlistId);
            RouteController.navigateWithDefaults(this.navController, route, null, 6);
            return UnitValue.INSTANCE;
         }
         default: {
            String playlistId = this.app.getPreferences().getLastMoviePlaylistId();
            if (playlistId == null) {
               playlistId = this.playlistId;
            }

            Checks.requireNonNullArg("playlistId", playlistId);
            String route = "movies/".concat(playlistId);
            RouteController.navigateWithDefaults(this.navController, route, null, 6);
            return UnitValue.INSTANCE;
         }
      }
   }
}
