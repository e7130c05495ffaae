package app.vod;

import androidx.lifecycle.N_2;
import app.collections.ListUtils;
import app.core.Unit;
import app.coroutine.CoroutineHelpers;
import app.coroutine.base.CoroutineContext;
import app.coroutine.sync.DefaultDispatcher;
import app.coroutine.sync.ResultHolder;
import app.functions.OneArgFunction;
import app.functions.ThreeArgFunction;
import app.billing.PlayBillingHelpers;
import Y4.Intrinsics;
import app.navigation.ImageLoaderBuilder;
import app.navigation.ItemKey;
import app.player.PlayerManager;
import com.syrora.data.prefs.AppPreferences;
import app.runtime.MutableState;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Five callbacks behind one class. The runtime types of target, payload and the three arguments
 * depend on mode, and a mismatch fails at the casts.
 */
public final class LambdaCallbacks implements ThreeArgFunction {
    public final int mode;

    public final Object target;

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
                    int intValue = ((Integer) obj3).intValue();
                    Intrinsics.checkNotNull("category", category);
                    Intrinsics.checkNotNull("categories", categories);
                    VodTab vodTab = ((VodUiState) ((MutableState) this.payload).getValue()).selectedTab;
                    VodTitlesViewModel vodTitlesViewModel = (VodTitlesViewModel) this.target;
                    Intrinsics.checkNotNull("tab", vodTab);
                    VodTab moviesTab = VodTab.MOVIES;
                    // Only the movies and series tabs keep a saved category order. Other tabs
                    // ignore the move.
                    if (vodTab == moviesTab || vodTab == VodTab.SERIES) {
                        int indexOf = categories.indexOf(category);
                        // The third argument is an offset. Moving C by -1 in [A, B, C] gives
                        // newIndex 1 and the order [A, C, B].
                        int newIndex = indexOf + intValue;
                        // If the category is unknown or the target falls outside the list, nothing
                        // is saved.
                        if (indexOf >= 0) {
                            if (newIndex >= 0 && newIndex < categories.size()) {
                                ArrayList reordered = ListUtils.toMutableList(categories);
                                // Removing first and then inserting at newIndex is correct in both
                                // directions. Moving A by +1 in [A, B, C] gives [B, A, C].
                                reordered.add(newIndex, (String) reordered.remove(indexOf));
                                AppPreferences appPreferences = vodTitlesViewModel.playlistRepo;
                                if (vodTab == moviesTab) {
                                    appPreferences.getClass();
                                    // Each tab saves under its own key and order state.
                                    appPreferences.saveOrder("movie_category_order", reordered, appPreferences.movieCategoryOrder);
                                } else {
                                    appPreferences.getClass();
                                    appPreferences.saveOrder("series_category_order", reordered, appPreferences.seriesCategoryOrder);
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                case 1:
                    Throwable cause = (Throwable) obj;
                    CoroutineContext context = (CoroutineContext) obj3;
                    OneArgFunction oneArgFunction = (OneArgFunction) this.target;
                    // The element in payload goes to the target function; the cause argument is
                    // not used.
                    CoroutineHelpers.callUndeliveredElement(oneArgFunction, this.payload, context);
                    return Unit.INSTANCE;
                case 2:
                    Throwable cause2 = (Throwable) obj;
                    Unit unit = (Unit) obj2;
                    CoroutineContext context2 = (CoroutineContext) obj3;
                    AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = DefaultDispatcher.ownerUpdater;
                    ResultHolder resultHolder = (ResultHolder) this.payload;
                    Object owner = resultHolder.owner;
                    DefaultDispatcher defaultDispatcher = (DefaultDispatcher) this.target;
                    // The holder's owner is stored into the dispatcher first, and then the same
                    // owner is released.
                    atomicReferenceFieldUpdater.set(defaultDispatcher, owner);
                    defaultDispatcher.release(resultHolder.owner);
                    return Unit.INSTANCE;
                case 3:
                    String channelId = (String) obj;
                    String playlistId = (String) obj2;
                    List surfChannelIds = (List) obj3;
                    // The player is released before navigating. The surf list and retune flag go
                    // into the saved state of the entry being left.
                    Intrinsics.checkNotNull("channelId", channelId);
                    Intrinsics.checkNotNull("playlistId", playlistId);
                    Intrinsics.checkNotNull("surfChannelIds", surfChannelIds);
                    ((PlayerManager) this.target).releasePlayer(0);
                    ImageLoaderBuilder imageLoaderBuilder = (ImageLoaderBuilder) this.payload;
                    ItemKey entry = imageLoaderBuilder.currentEntry();
                    N_2 savedState = entry != null ? entry.savedStateHandle() : null;
                    // If there is no current entry, these values are skipped without error.
                    if (savedState != null) {
                        savedState.e("surfChannelIds", new ArrayList(surfChannelIds));
                    }
                    ItemKey entry2 = imageLoaderBuilder.currentEntry();
                    N_2 savedState2 = entry2 != null ? entry2.savedStateHandle() : null;
                    if (savedState2 != null) {
                        savedState2.e("forceFullscreenRetune", Boolean.TRUE);
                    }
                    // The ids are put into the path without URL encoding, unlike the VOD route
                    // below.
                    ImageLoaderBuilder.navigate(imageLoaderBuilder, PlayBillingHelpers.concatFour("player/", channelId, "/", playlistId), null, 6);
                    return Unit.INSTANCE;
                default:
                    String streamUrl = (String) obj;
                    String title = (String) obj2;
                    boolean isSeries = ((Boolean) obj3).booleanValue();
                    Intrinsics.checkNotNull("streamUrl", streamUrl);
                    Intrinsics.checkNotNull("title", title);
                    // The stream URL and title are encoded so that slashes and spaces cannot split
                    // the path. For example, "a/b c" becomes "a%2Fb+c".
                    StringBuilder route = PlayBillingHelpers.newBuilderFive("vod_player/", URLEncoder.encode(streamUrl, "UTF-8"), "/", URLEncoder.encode(title, "UTF-8"), "?playlistId=");
                    // The playlist id is appended without encoding, and startOver is always false.
                    route.append((String) this.payload);
                    route.append("&isSeries=");
                    route.append(isSeries);
                    route.append("&startOver=");
                    route.append(false);
                    ImageLoaderBuilder.navigate((ImageLoaderBuilder) this.target, route.toString(), null, 6);
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Every exception, including the checked one declared by URLEncoder.encode, propagates
            // unwrapped.
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
