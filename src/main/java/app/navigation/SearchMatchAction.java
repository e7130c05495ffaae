/*
 * Opens a trailer route for a chosen TrailerMatch. It pairs the match's video id with the name,
 * year and series flag of the VOD view model's selected item and navigates to the route that
 * TrailerRoutes.routeFor builds. Nothing happens when no item is selected or routeFor returns
 * null. Each kind follows these same steps.
 */
package app.navigation;

import app.trailer.TrailerRoutes;
import app.trailer2.TrailerMatch;
import app.vod.VodViewModel;

import com.syrora.data.db.entity.VodItemEntity;

import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SearchMatchAction implements Function1 {
    public final int kind;
    public final VodViewModel viewModel;
    public final NavController navController;

    public SearchMatchAction(VodViewModel vodViewModel, NavController navigationController, int kind) {
        this.kind = kind;
        viewModel = vodViewModel;
        navController = navigationController;
    }

    @Override
    public final Object invoke(Object object) {
        Unit unit = Unit.INSTANCE;
        NavController navigationController = this.navController;
        VodViewModel vodViewModel = viewModel;
        int kind = this.kind;
        TrailerMatch trailerMatch = (TrailerMatch) object;
        switch (kind) {
            case 0: {
                // A null match fails here with an exception before any state is read.
                Intrinsics.checkNotNullParameter(trailerMatch, "match");
                // The selected item is read when the match is picked, so the route reflects
                // whatever is selected at that moment.
                VodItemEntity vodItemEntity = vodViewModel.selectedItemState.getValue();
                if (vodItemEntity != null) {
                    String string = vodItemEntity.getName();
                    Integer year = vodItemEntity.getYear();
                    boolean isSeries = vodItemEntity.isSeries();
                    // The year may be null and is passed on unchanged.
                    String route = TrailerRoutes.routeFor(trailerMatch.videoId, string, year, isSeries);
                    if (route != null) {
                        navigationController.navigate(route);
                    }
                }
                return unit;
            }
        }
        Intrinsics.checkNotNullParameter(trailerMatch, "match");
        VodItemEntity vodItemEntity = vodViewModel.selectedItemState.getValue();
        if (vodItemEntity != null) {
            String string = vodItemEntity.getName();
            Integer year = vodItemEntity.getYear();
            boolean isSeries = vodItemEntity.isSeries();
            String route = TrailerRoutes.routeFor(trailerMatch.videoId, string, year, isSeries);
            if (route != null) {
                navigationController.navigate(route);
            }
        }
        return unit;
    }
}
