/*
 * Turns a playlist id or a VOD item into a route string and navigates there, with kind, fixed at
 * construction, choosing the route prefix and the expected argument type. Kinds 0, 1 and 4 take a
 * String, and every other kind takes a VodItemEntity whose vod id is appended after the slash.
 * Kind 2, and any kind not 0 to 6 including negatives, picks series_detail or vod_detail from
 * isSeries, while kinds 3 and 6 always use series_detail and kind 5 always uses vod_detail.
 */
package app.navigation;

import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.syrora.data.db.entity.VodItemEntity;

public final class NavigateToRouteAction implements Function1 {
    /**
     * kind is never changed after construction, so each instance always takes the same branch of
     * invoke.
     */
    public final int kind;
    public final NavController $navController;

    public NavigateToRouteAction(NavController navController, int i) {
        this.kind = i;
        this.$navController = navController;
    }

    @Override
    public final Object invoke(Object obj) {
        String str;
        // In every branch the cast runs before the null check, so a wrong argument type fails with
        // ClassCastException and a null argument fails in checkNotNullParameter, which reports the
        // parameter name given there.
        switch (this.kind) {
            case 0:
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "playlistId");
                this.$navController.navigate("library_setup/" + str2);
                return Unit.INSTANCE;
            case 1:
                String str3 = (String) obj;
                Intrinsics.checkNotNullParameter(str3, "playlistId");
                this.$navController.navigate("edit_playlist/" + str3);
                return Unit.INSTANCE;
            case 2:
                VodItemEntity vodItemEntity = (VodItemEntity) obj;
                Intrinsics.checkNotNullParameter(vodItemEntity, "item");
                // Example: a series item with vod id 42 gives series_detail/42, and the same id on
                // a non-series item gives vod_detail/42.
                if (vodItemEntity.isSeries()) {
                    str = "series_detail/" + vodItemEntity.getVodId();
                } else {
                    str = "vod_detail/" + vodItemEntity.getVodId();
                }
                this.$navController.navigate(str);
                return Unit.INSTANCE;
            case 3:
                VodItemEntity vodItemEntity2 = (VodItemEntity) obj;
                Intrinsics.checkNotNullParameter(vodItemEntity2, "item");
                this.$navController.navigate("series_detail/" + vodItemEntity2.getVodId());
                return Unit.INSTANCE;
            case 4:
                String str4 = (String) obj;
                Intrinsics.checkNotNullParameter(str4, "playlistId");
                this.$navController.navigate("plex_collections/" + str4);
                return Unit.INSTANCE;
            case 5:
                VodItemEntity vodItemEntity3 = (VodItemEntity) obj;
                Intrinsics.checkNotNullParameter(vodItemEntity3, "item");
                this.$navController.navigate("vod_detail/" + vodItemEntity3.getVodId());
                return Unit.INSTANCE;
            case 6:
                VodItemEntity vodItemEntity4 = (VodItemEntity) obj;
                Intrinsics.checkNotNullParameter(vodItemEntity4, "item");
                this.$navController.navigate("series_detail/" + vodItemEntity4.getVodId());
                return Unit.INSTANCE;
            default:
                VodItemEntity vodItemEntity5 = (VodItemEntity) obj;
                Intrinsics.checkNotNullParameter(vodItemEntity5, "item");
                if (vodItemEntity5.isSeries()) {
                    this.$navController.navigate("series_detail/" + vodItemEntity5.getVodId());
                } else {
                    this.$navController.navigate("vod_detail/" + vodItemEntity5.getVodId());
                }
                return Unit.INSTANCE;
        }
    }
}
