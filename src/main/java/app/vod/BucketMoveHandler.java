package app.vod;

import app.navigation.LaunchVodPlayerAction;
import com.syrora.data.prefs.AppPreferences;
import app.functions.TwoArgFunction;
import async.CoroutineBuilders;
import checks.NullChecks;
import collections.CollectionUtils2;
import collections.ListUtils;
import com.syrora.SyroRaApp;
import com.syrora.data.db.entity.VodItemEntity;
import core.NoResult;
import images.ImageLoaderBuilder;
import scope.AppScope;
import uistate.ValueCell;
import java.util.ArrayList;
import java.util.List;

/**
 * Kind 0 moves a category bucket key by an offset and saves the new order. Any other kind launches
 * the VOD player for an item.
 */
public final class BucketMoveHandler implements TwoArgFunction {
    public final int kind;
    public final Object viewModel;
    public final Object context;
    public final Object sourceState;

    public BucketMoveHandler(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.viewModel = obj;
        this.context = obj2;
        this.sourceState = obj3;
    }

    @Override
    public Object invoke2(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                String key = (String) first;
                int delta = (int) second;
                NullChecks.requireParameter("key", key);
                VodTab selectedTab = ((VodUiState) ((ValueCell) this.sourceState).getValue()).selectedTab;
                Iterable buckets = (List) this.context;
                ArrayList keys = new ArrayList(CollectionUtils2.sizeOrDefault(buckets, 10));
                for (VodCategoryBucket bucket : (Iterable<VodCategoryBucket>) buckets) {
                    keys.add(bucket.key);
                }

                VodTab tab = selectedTab;
                List<String> ids = keys;
                VodTitlesViewModel viewModel = (VodTitlesViewModel) this.viewModel;

                NullChecks.requireParameter("tab", tab);
                // Only movies and series keep a saved bucket order; a move on any other tab is
                // ignored.
                if (tab != VodTab.MOVIES && tab != VodTab.SERIES) {
                    break;
                }
                int index = ids.indexOf(key);
                int target = delta + index;
                // A move with an unknown key or a target outside the list changes nothing. E.g.
                // with keys [a,b,c], moving "c" by +1 gives target 3, which equals size, so
                // nothing is saved.
                if ((index >= 0) && (target >= 0) && (target < ids.size())) {
                    ArrayList mutable = ListUtils.toMutableList(ids);
                    // The key is removed, then reinserted at target in the shortened list. E.g.
                    // moving "a" by +1 gives [b,c], then [b,a,c].
                    Object removed = mutable.remove(index);
                    mutable.add(target, (String) removed);
                    AppPreferences source = viewModel.playlistRepo;
                    if (tab == VodTab.MOVIES) {
                        // Each tab's order is saved under its own preference key.
                        source.saveOrder("movie_bucket_order", mutable, source.movieBucketOrder);
                    } else {
                        source.saveOrder("series_bucket_order", mutable, source.seriesBucketOrder);
                    }
                }
                break;
            }
            default: {
                VodItemEntity item = (VodItemEntity) first;
                boolean fromResume = (Boolean) second;

                NullChecks.requireParameter("item", item);
                // For this kind, context holds the app, sourceState holds the image loader, and
                // viewModel holds the scope used to launch.
                LaunchVodPlayerAction action = new LaunchVodPlayerAction(((SyroRaApp) context), item, ((ImageLoaderBuilder) sourceState), fromResume, null);
                CoroutineBuilders.launch(((AppScope) viewModel), null, null, action, 3);

                break;
            }
        }
        return NoResult.INSTANCE;
    }
}
