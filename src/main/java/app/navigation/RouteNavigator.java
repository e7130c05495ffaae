package app.navigation;

import androidx.lifecycle.SavedStateHandle;
import com.syrora.data.db.model.ChannelBrowserItem;
import app.core.UnitValue;
import app.functions.TwoArgFunction;
import app.lang.Checks;
import app.routing.BackStackEntry;
import app.routing.RouteController;
import app.text.Strings;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Two-argument navigation callbacks. caseIndex is fixed at construction and picks the branch; any
 * index above 4 runs the default branch. Each branch casts its arguments, so callers must pass the
 * types that branch expects.
 */
public final class RouteNavigator implements TwoArgFunction {
   public final int caseIndex;
   public final RouteController navController;

   public RouteNavigator(RouteController navController, int caseIndex) {
      this.caseIndex = caseIndex;
      this.navController = navController;
   }

   @Override
   public final Object invoke2(Object first, Object second) {
      try {
         switch (this.caseIndex) {
            // The channel id is stored on the current entry before navigating. The epg_match
            // screen reads and removes "repairChannelId" from the entry below it, which is this
            // one. The default branch does the same under other argument names.
            case 0: {
               String sourceId = (String) first;
               String channelId = (String) second;
               Checks.requireNonNullArg("sourceId", sourceId);
               Checks.requireNonNullArg("channelId", channelId);
               RouteController navController = this.navController;
               BackStackEntry backStackEntry = navController.currentEntry();
               // With no current entry or no saved state the id is dropped, but navigation still
               // happens.
               if (backStackEntry != null) {
                  SavedStateHandle savedStateHandle = backStackEntry.savedState();
                  if (savedStateHandle != null) {
                     savedStateHandle.set("repairChannelId", channelId);
                  }
               }

               RouteController.navigateWithDefaults(navController, "epg_match/".concat(sourceId), null, 6);
               return UnitValue.INSTANCE;
            }
            case 1: {
               ChannelBrowserItem item = (ChannelBrowserItem) first;
               Collection<?> surfChannelIds = (List<?>) second;
               Checks.requireNonNullArg("item", item);
               Checks.requireNonNullArg("surfChannelIds", surfChannelIds);
               String playlistId = item.group.getPlaylistId();
               String channelId = item.playableChannelId;
               // A null playableChannelId means nothing is playable, so nothing is stored and no
               // navigation happens.
               if (channelId != null) {
                  boolean empty = surfChannelIds.isEmpty();
                  RouteController navController = this.navController;
                  // An empty list writes nothing, so any earlier "surfChannelIds" value stays on
                  // the entry. A copy is stored, so later changes to the caller's list don't reach
                  // the saved state.
                  if (!empty) {
                     BackStackEntry backStackEntry = navController.currentEntry();
                     if (backStackEntry != null) {
                        SavedStateHandle savedStateHandle = backStackEntry.savedState();
                        if (savedStateHandle != null) {
                           savedStateHandle.set("surfChannelIds", new ArrayList<>(surfChannelIds));
                        }
                     }
                  }

                  // This check runs after the surf list is stored, so a null playlistId throws
                  // with that list already written.
                  Checks.requireNonNullArg("playlistId", playlistId);
                  RouteController.navigateWithDefaults(navController, "player/" + channelId + "/" + playlistId, null, 6);
               }

               return UnitValue.INSTANCE;
            }
            case 2: {
               String channelId = (String) first;
               String playlistId = (String) second;
               Checks.requireNonNullArg("channelId", channelId);
               Checks.requireNonNullArg("playlistId", playlistId);
               // Unlike case 3, the ids go into the route unencoded: "42" and "p1" give
               // "player/42/p1".
               String route = "player/" + channelId + "/" + playlistId;
               RouteController.navigateWithDefaults(this.navController, route, null, 6);
               return UnitValue.INSTANCE;
            }
            case 3: {
               String filePath = (String) first;
               String title = (String) second;
               Checks.requireNonNullArg("filePath", filePath);
               Checks.requireNonNullArg("title", title);
               // Both parts are URL-encoded so a "/" inside them cannot split the route; "a/b c"
               // becomes "a%2Fb+c".
               String route = Strings.concat("vod_player/", URLEncoder.encode(filePath, "UTF-8"), "/",
                     URLEncoder.encode(title, "UTF-8"));
               RouteController.navigateWithDefaults(this.navController, route, null, 6);
               return UnitValue.INSTANCE;
            }
            case 4: {
               String channelId = (String) first;
               String sourcePlaylistId = (String) second;
               Checks.requireNonNullArg("channelId", channelId);
               Checks.requireNonNullArg("sourcePlaylistId", sourcePlaylistId);
               String route = "player/" + channelId + "/" + sourcePlaylistId;
               RouteController.navigateWithDefaults(this.navController, route, null, 6);
               return UnitValue.INSTANCE;
            }
            default: {
               String playlist = (String) first;
               String channel = (String) second;
               Checks.requireNonNullArg("playlist", playlist);
               Checks.requireNonNullArg("channel", channel);
               RouteController navController = this.navController;
               BackStackEntry backStackEntry = navController.currentEntry();
               if (backStackEntry != null) {
                  SavedStateHandle savedStateHandle = backStackEntry.savedState();
                  if (savedStateHandle != null) {
                     savedStateHandle.set("repairChannelId", channel);
                  }
               }

               RouteController.navigateWithDefaults(navController, "epg_match/".concat(playlist), null, 6);
               return UnitValue.INSTANCE;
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
