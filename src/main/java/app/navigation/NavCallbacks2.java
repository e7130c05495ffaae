/*
 * Turns a three-argument callback into a navigation call on the captured NavController, with
 * variant choosing the route. Variant 0 builds a catch-up player route from a channel id and two
 * longs. Any other variant stores the visible channel list and a preferred channel id on the
 * current back stack entry, then opens the EPG route for the playlist.
 */
package app.navigation;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.SavedStateHandle;
import java.util.ArrayList;
import java.util.List;

public final class NavCallbacks2 implements Function3 {
    /**
     * Only 0 is special. Every other value takes the playlist branch, which expects a List and a
     * String where case 0 expects two Longs.
     */
    public final int variant;
    public final NavController navController;

    public NavCallbacks2(NavController navController, int i) {
        this.variant = i;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int i = this.variant;
        String str = (String) first;
        switch (i) {
            case 0:
                // Example: channelId "abc", start 100 and end 200 navigate to
                // catchup_player/abc/100/200. A null Long here throws on unboxing.
                long start = (Long) second;
                long end = (Long) third;
                Intrinsics.checkNotNullParameter(str, "channelId");
                this.navController.navigate("catchup_player/" + str + "/" + start + "/" + end);
                return Unit.INSTANCE;
            default:
                List list = (List) second;
                String str2 = (String) third;
                Intrinsics.checkNotNullParameter(str, "playlistId");
                Intrinsics.checkNotNullParameter(list, "visibleChannelIds");
                NavController navController = this.navController;
                SavedStateHandle handle;
                // Hand the visible channels and preferred channel to the destination through the current entry's state.
                NavBackStackEntry entry = navController.getCurrentBackStackEntry();
                if (entry != null && (handle = entry.getSavedStateHandle()) != null) {
                    // The list is copied into a new ArrayList, so later changes to the caller's
                    // list do not reach the stored value.
                    handle.set("epgVisibleChannelIds", new ArrayList(list));
                }
                // Both writes run before navigate, while the entry that was current when the
                // callback fired is still current. With no current entry they are skipped, but
                // navigation still happens.
                NavBackStackEntry entry2 = navController.getCurrentBackStackEntry();
                if (entry2 != null && (handle = entry2.getSavedStateHandle()) != null) {
                    handle.set("epgPreferredChannelId", str2);
                }
                navController.navigate("epg/".concat(str));
                return Unit.INSTANCE;
        }
    }
}
