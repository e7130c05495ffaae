/*
 * Composable content lambda for the multiview route. Compose calls invoke with its Composer, and
 * invoke forwards the app, player manager, viewport count and nav controller captured at
 * construction to MultiViewRoute.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;
import app.player.PlayerManager;
import com.syrora.SyroRaApp;
import com.syrora.ui.multiview.MultiViewRouteKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Content of the multiview route that the PIN gate shows: the multiview screen for viewportCount viewports. */
public final class ViewportScreenContent implements Function2<Composer, Integer, Unit> {
    public final SyroRaApp app;
    public final PlayerManager playerManager;
    public final int viewportCount;
    public final NavHostController navController;

    public ViewportScreenContent(SyroRaApp app, PlayerManager playerManager, int viewportCount, NavHostController navController) {
        this.app = app;
        this.playerManager = playerManager;
        this.viewportCount = viewportCount;
        this.navController = navController;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // The changed value received is not forwarded; 0 is passed in its place, and the call
        // returns Unit as the function type requires.
        MultiViewRouteKt.MultiViewRoute(app, playerManager, viewportCount, navController, composer, 0);
        return Unit.INSTANCE;
    }
}
