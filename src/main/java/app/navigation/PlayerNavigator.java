package app.navigation;

import androidx.lifecycle.SavedStateHandle;
import com.syrora.data.db.model.ChannelBrowserItem;
import com.syrora.data.db.model.ProgramSearchResult;
import app.core.UnitValue;
import app.functions.OneArgFunction;
import app.lang.Checks;
import app.player.PlayerManager;
import app.routing.BackStackEntry;
import app.routing.Destination;
import app.routing.RouteController;

/**
 * One-argument callbacks chosen by caseIndex. The two-argument constructor always builds case 0,
 * and any index above 5 runs the series branch.
 */
public final class PlayerNavigator implements OneArgFunction {
   public final int caseIndex;
   public final PlayerManager host;
   public final RouteController navController;

   public PlayerNavigator(PlayerManager host, RouteController navController, int caseIndex) {
      this.caseIndex = caseIndex;
      this.host = host;
      this.navController = navController;
   }

   public PlayerNavigator(RouteController navController, PlayerManager host) {
      this.caseIndex = 0;
      this.navController = navController;
      this.host = host;
   }

   @Override
   public final Object invoke(Object argument) {
      switch (this.caseIndex) {
         case 0: {
            String channelId = (String) argument;
            RouteController navController = this.navController;
            // The entry being returned to receives the channel that was playing.
            BackStackEntry backStackEntry = navController.previousEntry();
            Destination destination;
            String route;
            // route is null when there is no previous entry or it has no destination, and the
            // checks below treat that as not "live".
            if (backStackEntry != null && (destination = backStackEntry.destination) != null) {
               route = destination.route;
            } else {
               route = null;
            }

            // A null channelId stores nothing but still runs the stop check and the pop.
            if (channelId != null) {
               if (backStackEntry != null) {
                  SavedStateHandle savedStateHandle = backStackEntry.savedState();
                  if (savedStateHandle != null) {
                     savedStateHandle.set("lastPlayedChannelId", channelId);
                  }
               }

               if (Checks.isEqual(route, "live")) {
                  // backStackEntry cannot be null here, because route equals "live" only when it
                  // was read from that entry.
                  backStackEntry.savedState().set("activePlaybackChannelId", channelId);
               }
            }

            // Players keep running only when going back to "live"; in every other case they stop
            // before the pop.
            if (!Checks.isEqual(route, "live")) {
               this.host.stopAllPlayers();
            }

            navController.popBackStack();
            return UnitValue.INSTANCE;
         }
         case 1: {
            ChannelBrowserItem item = (ChannelBrowserItem) argument;
            Checks.requireNonNullArg("item", item);
            String channelId = item.playableChannelId;
            // With no playable id, player 0 is not released and nothing navigates.
            if (channelId != null) {
               this.host.releasePlayer(0);
               String playlistId = item.group.getPlaylistId();
               Checks.requireNonNullArg("playlistId", playlistId);
               String route = "player/" + channelId + "/" + playlistId;
               RouteController.navigateWithDefaults(this.navController, route, null, 6);
            }

            return UnitValue.INSTANCE;
         }
         case 2: {
            ProgramSearchResult result = (ProgramSearchResult) argument;
            Checks.requireNonNullArg("result", result);
            // Player 0 is released before the id checks, so a result lacking an id still releases
            // it and then throws.
            this.host.releasePlayer(0);
            String channelId = result.playableChannelId;
            Checks.requireNonNullArg("channelId", channelId);
            String playlistId = result.playlistId;
            Checks.requireNonNullArg("playlistId", playlistId);
            String route = "player/" + channelId + "/" + playlistId;
            RouteController.navigateWithDefaults(this.navController, route, null, 6);
            return UnitValue.INSTANCE;
         }
         case 3: {
            String playlistId = (String) argument;
            Checks.requireNonNullArg("playlistId", playlistId);
            this.host.releasePlayer(0);
            String route = "search/".concat(playlistId);
            RouteController.navigateWithDefaults(this.navController, route, null, 6);
            return UnitValue.INSTANCE;
         }
         case 4: {
            String playlistId = (String) argument;
            Checks.requireNonNullArg("playlistId", playlistId);
            this.host.releasePlayer(0);
            String route = "library_setup/".concat(playlistId);
            RouteController.navigateWithDefaults(this.navController, route, null, 6);
            return UnitValue.INSTANCE;
         }
         case 5: {
            String playlistId = (String) argument;
            Checks.requireNonNullArg("playlistId", playlistId);
            this.host.releasePlayer(0);
            String route = "movies/".concat(playlistId);
            // Movies and series navigate with explicit RouteOptions rather than through
            // navigateWithDefaults.
            RouteOptions options = new RouteOptions(10);
            this.navController.navigate(route, options);
            return UnitValue.INSTANCE;
         }
         default: {
            String playlistId = (String) argument;
            Checks.requireNonNullArg("playlistId", playlistId);
            this.host.releasePlayer(0);
            String route = "series/".concat(playlistId);
            RouteOptions options = new RouteOptions(11);
            this.navController.navigate(route, options);
            return UnitValue.INSTANCE;
         }
      }
   }
}
