/*
 * Navigates on invoke to a route built from the captured string. Variant 0 opens epg_match/ plus
 * the query; any other variant opens search/ plus the query after a null check.
 */
package app.navigation;

import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SearchNavAction implements Function0 {
    public final int variant;
    public final NavController navController;
    public final String query;

    public SearchNavAction(NavController navController, String str, int i) {
        this.variant = i;
        this.navController = navController;
        this.query = str;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Example: query "42" gives epg_match/42. This branch has no null check, so a null
                // query throws from concat.
                this.navController.navigate("epg_match/".concat(this.query));
                return Unit.INSTANCE;
            default:
                String str = this.query;
                Intrinsics.checkNotNullParameter(str, "playlistId");
                this.navController.navigate("search/".concat(str));
                return Unit.INSTANCE;
        }
    }
}
