package app.navigation;

import com.syrora.data.db.entity.VodItemEntity;

/**
 * One-argument callback that builds a route from its argument and navigates. Kinds 0, 1 and 4
 * expect a String playlist id, and every other kind expects a VodItemEntity. A wrong type throws
 * ClassCastException.
 */
public final class NavigateToRouteAction implements X4.c_2 {
    public final int kind;
    public final x1.D_2 $navController;

    public NavigateToRouteAction(x1.D_2 navController, int i) {
        this.kind = i;
        this.$navController = navController;
    }

    @Override
    public final Object invoke(Object obj) {
        String str;
        switch (this.kind) {
            case 0:
                String str2 = (String) obj;
                Y4.k_2.f("playlistId", str2);
                // The route is the prefix plus the raw id. For example, playlist "42" gives
                // "library_setup/42". The id is not encoded, so a slash inside it adds a path
                // segment.
                x1.D_2.o(this.$navController, "library_setup/" + str2, null, 6);
                return K4.A_2.a;
            case 1:
                String str3 = (String) obj;
                Y4.k_2.f("playlistId", str3);
                x1.D_2.o(this.$navController, "edit_playlist/" + str3, null, 6);
                return K4.A_2.a;
            case 2:
                VodItemEntity vodItemEntity = (VodItemEntity) obj;
                Y4.k_2.f("item", vodItemEntity);
                // Kind 2 and the default case both branch on isSeries. Kinds 3 and 6 always open
                // series detail, and kind 5 always opens vod detail.
                if (vodItemEntity.isSeries()) {
                    str = "series_detail/" + vodItemEntity.getVodId();
                } else {
                    str = "vod_detail/" + vodItemEntity.getVodId();
                }
                x1.D_2.o(this.$navController, str, null, 6);
                return K4.A_2.a;
            case 3:
                VodItemEntity vodItemEntity2 = (VodItemEntity) obj;
                Y4.k_2.f("item", vodItemEntity2);
                x1.D_2.o(this.$navController, "series_detail/" + vodItemEntity2.getVodId(), null, 6);
                return K4.A_2.a;
            case 4:
                String str4 = (String) obj;
                Y4.k_2.f("playlistId", str4);
                x1.D_2.o(this.$navController, "plex_collections/" + str4, null, 6);
                return K4.A_2.a;
            case 5:
                VodItemEntity vodItemEntity3 = (VodItemEntity) obj;
                Y4.k_2.f("item", vodItemEntity3);
                x1.D_2.o(this.$navController, "vod_detail/" + vodItemEntity3.getVodId(), null, 6);
                return K4.A_2.a;
            case 6:
                VodItemEntity vodItemEntity4 = (VodItemEntity) obj;
                Y4.k_2.f("item", vodItemEntity4);
                x1.D_2.o(this.$navController, "series_detail/" + vodItemEntity4.getVodId(), null, 6);
                return K4.A_2.a;
            // Every kind above 6, and any negative kind, lands here.
            default:
                VodItemEntity vodItemEntity5 = (VodItemEntity) obj;
                Y4.k_2.f("item", vodItemEntity5);
                if (vodItemEntity5.isSeries()) {
                    x1.D_2.o(this.$navController, "series_detail/" + vodItemEntity5.getVodId(), null, 6);
                } else {
                    x1.D_2.o(this.$navController, "vod_detail/" + vodItemEntity5.getVodId(), null, 6);
                }
                return K4.A_2.a;
        }
    }
}
