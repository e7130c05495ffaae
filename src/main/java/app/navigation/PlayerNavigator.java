/*
 * Turns a player or browser event into a navigation step chosen by caseIndex. Case 0 leaves the
 * player by popping the back stack. It first hands the playing channel to the previous entry's
 * SavedStateHandle under "lastPlayedChannelId", the key LastPlayedChannelClearer removes. The
 * other cases call releasePlayer(0) on the PlayerManager and then open a player, search, library
 * setup, movies or series route; case 1 does so only when the item has a playable channel.
 */
package app.navigation;

import androidx.lifecycle.SavedStateHandle;
import com.syrora.data.db.model.ChannelBrowserItem;
import com.syrora.data.db.model.ProgramSearchResult;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import app.functions.OneArgFunction;
import app.player.PlayerManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerNavigator implements OneArgFunction {
   public final int caseIndex;
   public final PlayerManager host;
   public final NavController navController;

   public PlayerNavigator(PlayerManager host, NavController navController, int caseIndex) {
      this.caseIndex = caseIndex;
      this.host = host;
      this.navController = navController;
   }

   /**
    * Shortcut constructor fixed to case 0, the branch that pops the back stack.
    */
   public PlayerNavigator(NavController navController, PlayerManager host) {
      this.caseIndex = 0;
      this.navController = navController;
      this.host = host;
   }

   @Override
   public final Object invoke(Object argument) {
      switch (this.caseIndex) {
         case 0: {
            // May be null; a null id skips both saved-state writes but still pops.
            String channelId = (String) argument;
            NavController navController = this.navController;
            // The entry being returned to receives the channel that was playing.
            NavBackStackEntry backStackEntry = navController.getPreviousBackStackEntry();
            NavDestination destination;
            String route;
            // route stays null when there is no previous entry, and the "live" checks below treat
            // that as a non-live destination.
            if (backStackEntry != null && (destination = backStackEntry.getDestination()) != null) {
               route = destination.getRoute();
            } else {
               route = null;
            }

            if (channelId != null) {
               if (backStackEntry != null) {
                  SavedStateHandle savedStateHandle = backStackEntry.getSavedStateHandle();
                  if (savedStateHandle != null) {
                     savedStateHandle.set("lastPlayedChannelId", channelId);
                  }
               }

               // A "live" route implies the previous entry exists, so backStackEntry is non-null
               // here. The live screen additionally gets "activePlaybackChannelId".
               if (Intrinsics.areEqual(route, "live")) {
                  backStackEntry.getSavedStateHandle().set("activePlaybackChannelId", channelId);
               }
            }

            // Players keep running only when returning to "live". Any other destination, including
            // having no previous entry, stops them all first.
            if (!Intrinsics.areEqual(route, "live")) {
               this.host.stopAllPlayers();
            }

            // Popping after the writes means the previous entry already holds the values when it
            // becomes current again.
            navController.popBackStack();
            return Unit.INSTANCE;
         }
         case 1: {
            ChannelBrowserItem item = (ChannelBrowserItem) argument;
            Intrinsics.checkNotNullParameter(item, "item");
            String channelId = item.playableChannelId;
            // Items without a playable channel are ignored, and the player is not released for
            // them.
            if (channelId != null) {
               this.host.releasePlayer(0);
               String playlistId = item.group.getPlaylistId();
               Intrinsics.checkNotNullParameter(playlistId, "playlistId");
               // Example: channel "42" in playlist "p1" gives "player/42/p1"; neither part is
               // encoded.
               String route = "player/" + channelId + "/" + playlistId;
               this.navController.navigate(route);
            }

            return Unit.INSTANCE;
         }
         case 2: {
            ProgramSearchResult result = (ProgramSearchResult) argument;
            Intrinsics.checkNotNullParameter(result, "result");
            // Unlike case 1, the player is released before the channel id is checked.
            this.host.releasePlayer(0);
            String channelId = result.playableChannelId;
            Intrinsics.checkNotNullParameter(channelId, "channelId");
            String playlistId = result.playlistId;
            Intrinsics.checkNotNullParameter(playlistId, "playlistId");
            String route = "player/" + channelId + "/" + playlistId;
            this.navController.navigate(route);
            return Unit.INSTANCE;
         }
         case 3: {
            String playlistId = (String) argument;
            Intrinsics.checkNotNullParameter(playlistId, "playlistId");
            this.host.releasePlayer(0);
            // Example: playlist "p1" opens "search/p1". Cases 4, 5 and default build
            // "library_setup/", "movies/" and "series/" routes the same way.
            String route = "search/".concat(playlistId);
            this.navController.navigate(route);
            return Unit.INSTANCE;
         }
         case 4: {
            String playlistId = (String) argument;
            Intrinsics.checkNotNullParameter(playlistId, "playlistId");
            this.host.releasePlayer(0);
            String route = "library_setup/".concat(playlistId);
            this.navController.navigate(route);
            return Unit.INSTANCE;
         }
         case 5: {
            String playlistId = (String) argument;
            Intrinsics.checkNotNullParameter(playlistId, "playlistId");
            this.host.releasePlayer(0);
            String route = "movies/".concat(playlistId);
            // Movies and series navigate with NavCallbacks' options (pop to home, single top)
            // rather than the plain route call.
            Function1 options = new NavCallbacks(10);
            this.navController.navigate(route, options);
            return Unit.INSTANCE;
         }
         default: {
            String playlistId = (String) argument;
            Intrinsics.checkNotNullParameter(playlistId, "playlistId");
            this.host.releasePlayer(0);
            String route = "series/".concat(playlistId);
            Function1 options = new NavCallbacks(11);
            this.navController.navigate(route, options);
            return Unit.INSTANCE;
         }
      }
   }
}
