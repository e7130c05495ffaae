package app.navigation;

import androidx.lifecycle.SavedStateHandle;
import java.util.ArrayList;
import java.util.List;

/**
 * Variant 0 opens the catch-up player for a time range. Any other variant opens the EPG for a
 * playlist.
 */
public final class NavCallbacks2 implements X4.f_2 {
    public final int variant;
    public final x1.D_2 navController;

    public NavCallbacks2(x1.D_2 navController, int i) {
        this.variant = i;
        this.navController = navController;
    }

    @Override
    public final Object e(Object first, Object second, Object third) {
        int i = this.variant;
        String str = (String) first;
        switch (i) {
            case 0:
                long start = (Long) second;
                long end = (Long) third;
                Y4.k_2.f("channelId", str);
                // For example, channel "a" with start 100 and end 200 gives
                // "catchup_player/a/100/200".
                x1.D_2.o(this.navController, "catchup_player/" + str + "/" + start + "/" + end, null, 6);
                return K4.A_2.a;
            default:
                List list = (List) second;
                String str2 = (String) third;
                Y4.k_2.f("playlistId", str);
                Y4.k_2.f("visibleChannelIds", list);
                x1.D_2 navController = this.navController;
                SavedStateHandle handle;
                // Hand the visible channels and preferred channel to the destination through the current entry's state.
                x1.l_2 entry = navController.g();
                // With no current entry or no SavedStateHandle, the values are dropped but
                // navigation still happens. The list is copied, so later changes to the caller's
                // list are not seen.
                if (entry != null && (handle = entry.b()) != null) {
                    handle.set("epgVisibleChannelIds", new ArrayList(list));
                }
                x1.l_2 entry2 = navController.g();
                if (entry2 != null && (handle = entry2.b()) != null) {
                    handle.set("epgPreferredChannelId", str2);
                }
                // For example, playlistId "p1" gives "epg/p1".
                x1.D_2.o(navController, "epg/".concat(str), null, 6);
                return K4.A_2.a;
        }
    }
}
