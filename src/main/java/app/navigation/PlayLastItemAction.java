package app.navigation;

import com.syrora.SyroRaApp;

import K4.Unit;
import X4.Function0;
import m5.MutableStateFlow;
import x1.ImageLoaderBuilder;
import app.home.HomeUiState;
import app.home.HomeViewModel;

/**
 * Opens the movies browse route (kind 0) or the series browse route (any other kind) for a
 * playlist.
 */
public final class PlayLastItemAction implements Function0 {
    public final int kind;
    public final SyroRaApp app;
    public final HomeViewModel viewModel;
    public final ImageLoaderBuilder navController;

    public PlayLastItemAction(SyroRaApp syroRaApp, HomeViewModel homeViewModel, ImageLoaderBuilder imageLoaderBuilder, int kind) {
        this.kind = kind;
        this.app = syroRaApp;
        this.viewModel = homeViewModel;
        this.navController = imageLoaderBuilder;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                // A playlist saved in preferences for this section takes priority over the active
                // playlist in the home UI state.
                String moviesPlaylistId = this.app.getPreferences().getMoviesPlaylistId();
                if (moviesPlaylistId == null) {
                    moviesPlaylistId = ((HomeUiState) ((MutableStateFlow) this.viewModel.uiStateFlow.d).getValue()).activePlaylistId;
                }
                // With neither id available, nothing happens. For example, id "p1" navigates to
                // "movies/p1".
                if (moviesPlaylistId != null) {
                    ImageLoaderBuilder.o(this.navController, "movies/".concat(moviesPlaylistId), null, 6);
                }
                return Unit.a;
            default:
                String seriesPlaylistId = this.app.getPreferences().getSeriesPlaylistId();
                if (seriesPlaylistId == null) {
                    seriesPlaylistId = ((HomeUiState) ((MutableStateFlow) this.viewModel.uiStateFlow.d).getValue()).activePlaylistId;
                }
                if (seriesPlaylistId != null) {
                    ImageLoaderBuilder.o(this.navController, "series/".concat(seriesPlaylistId), null, 6);
                }
                return Unit.a;
        }
    }
}
