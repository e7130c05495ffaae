/*
 * Adapts three-argument calls to a view model, a player manager and a NavController. Mode 0 reads
 * the selected tab from a MutableState of VodUiState and passes the category, list and offset to
 * VodViewModel. Mode 3 releases the player, stores surf channel ids and a retune flag on the
 * current back stack entry, then navigates. Every other mode builds a URL-encoded VOD player
 * route. Any throwable passes through rethrow unchanged.
 */
package app.vod;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import app.billing.PlayBillingHelpers;
import app.functions.ThreeArgFunction;
import app.player.PlayerManager;
import androidx.compose.runtime.MutableState;
import com.syrora.ui.vod.VodUiState;
import com.syrora.ui.vod.VodViewModel;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Three callbacks behind one class (move a VOD category, open a live channel, open the VOD
 * player). The runtime types of target, payload and the three arguments
 * depend on mode, and a mismatch fails at the casts.
 */
public final class LambdaCallbacks implements ThreeArgFunction {
    /**
     * Only 0 and 3 have their own branches; every other value takes the VOD player branch.
     */
    public final int mode;

    /**
     * VodViewModel in mode 0, PlayerManager in mode 3, NavController otherwise.
     */
    public final Object target;

    /**
     * MutableState of VodUiState in mode 0, NavController in mode 3, playlist id String otherwise.
     */
    public final Object payload;

    public LambdaCallbacks(Object target, int mode, Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        try {
            switch (this.mode) {
                case 0:
                    String category = (String) obj;
                    List categories = (List) obj2;
                    // The third argument is the Integer offset handed to moveVodCategory; a null
                    // or non-Integer value fails at this cast.
                    int intValue = ((Integer) obj3).intValue();
                    Intrinsics.checkNotNullParameter(category, "category");
                    Intrinsics.checkNotNullParameter(categories, "categories");
                    VodTab vodTab = ((VodUiState) ((MutableState) this.payload).getValue()).getSelectedTab();
                    // Only the movies and series tabs keep a saved category order; the view model
                    // moves the category by the offset and saves the new order.
                    ((VodViewModel) this.target).moveVodCategory(vodTab, categories, category, intValue);
                    return Unit.INSTANCE;
                case 3:
                    String channelId = (String) obj;
                    String playlistId = (String) obj2;
                    List surfChannelIds = (List) obj3;
                    Intrinsics.checkNotNullParameter(channelId, "channelId");
                    Intrinsics.checkNotNullParameter(playlistId, "playlistId");
                    Intrinsics.checkNotNullParameter(surfChannelIds, "surfChannelIds");
                    ((PlayerManager) this.target).releasePlayer(0);
                    NavController imageLoaderBuilder = (NavController) this.payload;
                    NavBackStackEntry entry = imageLoaderBuilder.getCurrentBackStackEntry();
                    SavedStateHandle savedState = entry != null ? entry.getSavedStateHandle() : null;
                    if (savedState != null) {
                        savedState.set("surfChannelIds", new ArrayList(surfChannelIds));
                    }
                    NavBackStackEntry entry2 = imageLoaderBuilder.getCurrentBackStackEntry();
                    SavedStateHandle savedState2 = entry2 != null ? entry2.getSavedStateHandle() : null;
                    if (savedState2 != null) {
                        savedState2.set("forceFullscreenRetune", Boolean.TRUE);
                    }
                    // Unlike the VOD branch, channel and playlist ids go to concatFour without URL
                    // encoding.
                    imageLoaderBuilder.navigate(PlayBillingHelpers.concatFour("player/", channelId, "/", playlistId));
                    return Unit.INSTANCE;
                default:
                    String streamUrl = (String) obj;
                    String title = (String) obj2;
                    boolean isSeries = ((Boolean) obj3).booleanValue();
                    Intrinsics.checkNotNullParameter(streamUrl, "streamUrl");
                    Intrinsics.checkNotNullParameter(title, "title");
                    // Stream URL and title are URL-encoded as UTF-8, so slashes and spaces in them
                    // cannot split the path; a title Big Fish becomes Big+Fish. The query then
                    // carries the playlist id, isSeries, and startOver fixed to false.
                    StringBuilder route = PlayBillingHelpers.newBuilderFive("vod_player/", URLEncoder.encode(streamUrl, "UTF-8"), "/", URLEncoder.encode(title, "UTF-8"), "?playlistId=");
                    route.append((String) this.payload);
                    route.append("&isSeries=");
                    route.append(isSeries);
                    route.append("&startOver=");
                    route.append(false);
                    ((NavController) this.target).navigate(route.toString());
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // rethrow lets the checked UnsupportedEncodingException from URLEncoder.encode leave
            // without a throws clause; other throwables pass through as they are.
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged and
        // the method never returns normally.
        throw (T) thrown;
    }
}
