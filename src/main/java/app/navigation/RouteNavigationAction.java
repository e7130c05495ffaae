/*
 * Navigation callback that, for the kind fixed at construction, calls releasePlayer(0) on the
 * player manager and then moves: 0 to add_playlist, 1 to multiview/4, 2 to game_night, 3 up one
 * level, and any other kind to settings.
 */
package app.navigation;

import androidx.navigation.NavController;

import app.player.PlayerManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RouteNavigationAction implements Function0 {
    public final int kind;
    public final PlayerManager drawerState;
    public final NavController navController;

    public RouteNavigationAction(PlayerManager playerManager, NavController navigationController, int kind) {
        this.kind = kind;
        drawerState = playerManager;
        navController = navigationController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The release runs before navigate, so it happens even if the navigation call
                // throws.
                this.drawerState.releasePlayer(0);
                this.navController.navigate("add_playlist");
                return Unit.INSTANCE;
            }
            case 1: {
                this.drawerState.releasePlayer(0);
                this.navController.navigate("multiview/4");
                return Unit.INSTANCE;
            }
            case 2: {
                this.drawerState.releasePlayer(0);
                this.navController.navigate("game_night");
                return Unit.INSTANCE;
            }
            case 3: {
                this.drawerState.releasePlayer(0);
                this.navController.navigateUp();
                return Unit.INSTANCE;
            }
        }
        // Reached for kind 4 and for every value outside 0 to 3.
        this.drawerState.releasePlayer(0);
        this.navController.navigate("settings");
        return Unit.INSTANCE;
    }
}
