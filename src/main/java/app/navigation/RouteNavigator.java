/*
 * Two-argument navigation callbacks selected by caseIndex. Each case builds a route string from
 * its arguments and navigates; some first leave data on the current back stack entry's
 * SavedStateHandle for the destination to read. The "repairChannelId" written by case 0 and the
 * default case is removed by PlaylistRouteProvider from what is then the previous entry.
 * "surfChannelIds" is stored only alongside a player route. Case 3 is the only one that
 * URL-encodes its route parts.
 */
package app.navigation;

import androidx.lifecycle.SavedStateHandle;
import com.syrora.data.db.model.ChannelBrowserItem;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import app.functions.TwoArgFunction;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class RouteNavigator implements TwoArgFunction {
   public final int caseIndex;
   public final NavController navController;

   public RouteNavigator(NavController navController, int caseIndex) {
      this.caseIndex = caseIndex;
      this.navController = navController;
   }

   @Override
   public final Object invoke2(Object first, Object second) {
      // Any throwable, including the checked UnsupportedEncodingException that URLEncoder.encode
      // declares, leaves through sneakyThrow unchanged.
      try {
         switch (this.caseIndex) {
            case 0: {
               String sourceId = (String) first;
               String channelId = (String) second;
               Intrinsics.checkNotNullParameter(sourceId, "sourceId");
               Intrinsics.checkNotNullParameter(channelId, "channelId");
               NavController navController = this.navController;
               // The value goes on the entry being left, which becomes the previous entry once
               // epg_match opens.
               NavBackStackEntry backStackEntry = navController.getCurrentBackStackEntry();
               if (backStackEntry != null) {
                  SavedStateHandle savedStateHandle = backStackEntry.getSavedStateHandle();
                  if (savedStateHandle != null) {
                     savedStateHandle.set("repairChannelId", channelId);
                  }
               }

               // Example: source "s7" opens "epg_match/s7". The default case does the same with
               // its arguments named playlist and channel.
               navController.navigate("epg_match/".concat(sourceId));
               return Unit.INSTANCE;
            }
            case 1: {
               ChannelBrowserItem item = (ChannelBrowserItem) first;
               Collection<?> surfChannelIds = (List<?>) second;
               Intrinsics.checkNotNullParameter(item, "item");
               Intrinsics.checkNotNullParameter(surfChannelIds, "surfChannelIds");
               String playlistId = item.group.getPlaylistId();
               String channelId = item.playableChannelId;
               // A null playable channel id skips both the saved-state write and the navigation.
               if (channelId != null) {
                  // An empty surf list is not stored, so any earlier "surfChannelIds" on the entry
                  // stays as it was.
                  boolean empty = surfChannelIds.isEmpty();
                  NavController navController = this.navController;
                  if (!empty) {
                     NavBackStackEntry backStackEntry = navController.getCurrentBackStackEntry();
                     if (backStackEntry != null) {
                        SavedStateHandle savedStateHandle = backStackEntry.getSavedStateHandle();
                        if (savedStateHandle != null) {
                           // Stored as a new ArrayList copy of the given collection rather than
                           // the caller's list.
                           savedStateHandle.set("surfChannelIds", new ArrayList<>(surfChannelIds));
                        }
                     }
                  }

                  Intrinsics.checkNotNullParameter(playlistId, "playlistId");
                  // Example: channel "42" in playlist "p1" gives "player/42/p1".
                  navController.navigate("player/" + channelId + "/" + playlistId);
               }

               return Unit.INSTANCE;
            }
            case 2: {
               String channelId = (String) first;
               String playlistId = (String) second;
               Intrinsics.checkNotNullParameter(channelId, "channelId");
               Intrinsics.checkNotNullParameter(playlistId, "playlistId");
               String route = "player/" + channelId + "/" + playlistId;
               this.navController.navigate(route);
               return Unit.INSTANCE;
            }
            case 3: {
               String filePath = (String) first;
               String title = (String) second;
               Intrinsics.checkNotNullParameter(filePath, "filePath");
               Intrinsics.checkNotNullParameter(title, "title");
               // URLEncoder turns spaces into "+" and "/" into "%2F". A path like "rec/a b.ts"
               // therefore becomes one segment, "rec%2Fa+b.ts", and cannot split the route.
               String route = "vod_player/" + URLEncoder.encode(filePath, "UTF-8") + "/"
                     + URLEncoder.encode(title, "UTF-8");
               this.navController.navigate(route);
               return Unit.INSTANCE;
            }
            case 4: {
               String channelId = (String) first;
               String sourcePlaylistId = (String) second;
               Intrinsics.checkNotNullParameter(channelId, "channelId");
               Intrinsics.checkNotNullParameter(sourcePlaylistId, "sourcePlaylistId");
               // Same route shape as case 2, built from the playlist the channel came from.
               String route = "player/" + channelId + "/" + sourcePlaylistId;
               this.navController.navigate(route);
               return Unit.INSTANCE;
            }
            default: {
               String playlist = (String) first;
               String channel = (String) second;
               Intrinsics.checkNotNullParameter(playlist, "playlist");
               Intrinsics.checkNotNullParameter(channel, "channel");
               NavController navController = this.navController;
               NavBackStackEntry backStackEntry = navController.getCurrentBackStackEntry();
               if (backStackEntry != null) {
                  SavedStateHandle savedStateHandle = backStackEntry.getSavedStateHandle();
                  if (savedStateHandle != null) {
                     savedStateHandle.set("repairChannelId", channel);
                  }
               }

               navController.navigate("epg_match/".concat(playlist));
               return Unit.INSTANCE;
            }
         }
      } catch (Throwable error) {
         throw sneakyThrow(error);
      }
   }

   // Rethrows checked exceptions (e.g. from URLEncoder) without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
