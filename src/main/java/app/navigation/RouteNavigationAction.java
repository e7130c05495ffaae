package app.navigation;

import app.player.PlayerManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One handler per home menu entry. Kind 0 gives add_playlist, 1 gives multiview/4, 2 gives
 * game_night and 3 calls q. Any other value gives settings.
 */
public final class RouteNavigationAction implements Function0 {
    public final int kind;
    public final PlayerManager drawerState;
    public final x1.D_2 navController;

    public RouteNavigationAction(PlayerManager playerManager, x1.D_2 navigationController, int kind) {
        this.kind = kind;
        drawerState = playerManager;
        navController = navigationController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Every branch calls releasePlayer(0) before the controller call.
                this.drawerState.releasePlayer(0);
                x1.D_2.o(this.navController, "add_playlist", null, 6);
                return Unit.INSTANCE;
            }
            case 1: {
                this.drawerState.releasePlayer(0);
                x1.D_2.o(this.navController, "multiview/4", null, 6);
                return Unit.INSTANCE;
            }
            case 2: {
                this.drawerState.releasePlayer(0);
                x1.D_2.o(this.navController, "game_night", null, 6);
                return Unit.INSTANCE;
            }
            case 3: {
                this.drawerState.releasePlayer(0);
                x1.D_2.q(this.navController);
                return Unit.INSTANCE;
            }
        }
        this.drawerState.releasePlayer(0);
        x1.D_2.o(this.navController, "settings", null, 6);
        return Unit.INSTANCE;
    }
}
