/*
 * Opens the movie or series browse screen for the playlist last used in that section, as an action
 * taking no arguments. kind 0 picks movies and any other value picks series. Each branch reads the
 * saved playlist id from preferences and falls back to the playlist in the home view model's
 * current state. It navigates only when one of the two is non-null.
 */
package app.navigation;

import com.syrora.SyroRaApp;

import androidx.navigation.NavController;
import com.syrora.ui.home.HomeViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlayLastItemAction implements Function0 {
    public final int kind;
    public final SyroRaApp app;
    public final HomeViewModel viewModel;
    public final NavController navController;

    public PlayLastItemAction(SyroRaApp syroRaApp, HomeViewModel homeViewModel, NavController navController, int kind) {
        this.kind = kind;
        this.app = syroRaApp;
        this.viewModel = homeViewModel;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String moviesPlaylistId = this.app.getPreferences().getLastMoviePlaylistId();
                // Example: with no saved movie playlist and a home state holding playlist "p1",
                // the route becomes "movies/p1". If both are null, nothing happens and Unit is
                // still returned.
                if (moviesPlaylistId == null) {
                    moviesPlaylistId = this.viewModel.getState().getValue().getPlaylistId();
                }
                if (moviesPlaylistId != null) {
                    this.navController.navigate("movies/".concat(moviesPlaylistId));
                }
                return Unit.INSTANCE;
            default:
                String seriesPlaylistId = this.app.getPreferences().getLastSeriesPlaylistId();
                if (seriesPlaylistId == null) {
                    seriesPlaylistId = this.viewModel.getState().getValue().getPlaylistId();
                }
                if (seriesPlaylistId != null) {
                    this.navController.navigate("series/".concat(seriesPlaylistId));
                }
                return Unit.INSTANCE;
        }
    }
}
