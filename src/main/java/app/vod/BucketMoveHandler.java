/*
 * A callback object whose behaviour is picked by kind. Kind 0 moves a VOD category bucket within
 * the saved order for the selected tab. Any other kind launches playback of a VOD item on a
 * coroutine. The three untyped fields are cast differently for each kind, so the creator must pass
 * values that match the kind it chooses, or the casts fail.
 */
package app.vod;

import androidx.compose.runtime.State;
import androidx.navigation.NavController;
import app.navigation.LaunchVodPlayerActionKt;
import app.functions.TwoArgFunction;
import com.syrora.SyroRaApp;
import com.syrora.data.db.entity.VodItemEntity;
import com.syrora.ui.vod.VodViewModel;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import java.util.ArrayList;
import java.util.List;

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
                // For kind 0, first is the bucket key and second is the step. The viewModel field
                // is a VodViewModel, context is the list of buckets in their current order, and
                // sourceState is a State holding the UI state.
                String key = (String) first;
                int delta = (int) second;
                Intrinsics.checkNotNullParameter(key, "key");
                VodTab selectedTab = ((VodUiState) ((State) this.sourceState).getValue()).selectedTab;
                Iterable buckets = (List) this.context;
                // Reduces the buckets to their keys, keeping their order, so the view model gets
                // the current order as plain strings. For example, buckets a, b and c become [a,
                // b, c].
                ArrayList keys = new ArrayList(CollectionsKt.collectionSizeOrDefault(buckets, 10));
                for (VodCategoryBucket bucket : (Iterable<VodCategoryBucket>) buckets) {
                    keys.add(bucket.key);
                }

                VodTab tab = selectedTab;
                List<String> ids = keys;
                VodViewModel viewModel = (VodViewModel) this.viewModel;

                Intrinsics.checkNotNullParameter(tab, "tab");
                // Only movies and series keep a saved bucket order, each under its own key; a move
                // with an unknown key or past either end changes nothing.
                viewModel.moveVodBucket(tab, ids, key, delta);
                break;
            }
            default: {
                VodItemEntity item = (VodItemEntity) first;
                // The boolean is passed unchanged to the launch action.
                boolean fromResume = (Boolean) second;

                Intrinsics.checkNotNullParameter(item, "item");
                // For this kind, context holds the app, sourceState holds the nav controller, and
                // viewModel holds the scope used to launch.
                BuildersKt.launch((CoroutineScope) viewModel, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, cont) -> LaunchVodPlayerActionKt.launchVodPlayerAction((SyroRaApp) context, item, (NavController) sourceState, fromResume, (Continuation) cont));

                break;
            }
        }
        // Every kind returns Unit, and no outcome of the work is reported back to the caller.
        return Unit.INSTANCE;
    }
}
