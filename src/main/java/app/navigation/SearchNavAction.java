package app.navigation;

/**
 * Variant 0 navigates to "epg_match/" plus the query. Any other variant treats the query as a
 * playlist id, so "p1" goes to "search/p1".
 */
public final class SearchNavAction implements X4.a_2 {
    public final int variant;
    public final x1.D_2 navController;
    public final String query;

    public SearchNavAction(x1.D_2 navController, String str, int i) {
        this.variant = i;
        this.navController = navController;
        this.query = str;
    }

    @Override
    public final Object a() {
        switch (this.variant) {
            case 0:
                x1.D_2.o(this.navController, "epg_match/".concat(this.query), null, 6);
                return K4.A_2.a;
            default:
                String str = this.query;
                Y4.k_2.f("playlistId", str);
                x1.D_2.o(this.navController, "search/".concat(str), null, 6);
                return K4.A_2.a;
        }
    }
}
