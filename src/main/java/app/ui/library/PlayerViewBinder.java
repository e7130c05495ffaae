/*
 * Supplies one-argument callbacks around a shared PlayerManager, with the kind fixed at
 * construction choosing the callback. Kinds 1, 3 and 5 create a PlayerView from a Context. Kinds
 * 2, 4 and 6 later make an existing view point at the manager's current default player. Kind 0 and
 * the default kind return a PlayerReleaseEffect built with 0 or 1 respectively.
 */
package app.ui.library;

import android.content.Context;

import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import app.player.PlayerManager;

public final class PlayerViewBinder implements X4.c_2 {
    /**
     * Selects the branch in invoke; 1, 3 and 5 behave alike, as do 2, 4 and 6, which differ only
     * in the name checked for their argument.
     */
    public final int switching_field;
    /**
     * Shared by every branch; getDefaultPlayer is asked again on each call rather than cached, so
     * a replaced default player is picked up by the next call.
     */
    public final PlayerManager playerManager;

    public PlayerViewBinder(PlayerManager playerManager, int i) {
        this.switching_field = i;
        this.playerManager = playerManager;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                Y4.k_2.f("$this$DisposableEffect", (N.H) obj);
                // The int passed to PlayerReleaseEffect is 0 here and 1 in the default branch,
                // which also receives any kind outside 0 to 6.
                return new PlayerReleaseEffect(this.playerManager, 0);
            case 1:
                {
                    Context context = (Context) obj;
                    Y4.k_2.f("context", context);
                    // The view gets the default player at creation and has its built-in controller
                    // turned off, so it shows no PlayerView controls of its own.
                    PlayerView playerView = new PlayerView(context);
                    playerView.setPlayer(this.playerManager.getDefaultPlayer());
                    playerView.setUseController(false);
                    return playerView;
                }
            case 2:
                {
                    PlayerView playerView = (PlayerView) obj;
                    Y4.k_2.f("view", playerView);
                    Player player = playerView.getPlayer();
                    PlayerManager playerManager = this.playerManager;
                    // Reference comparison: setPlayer runs only when the view holds a different
                    // instance, so repeated calls with the same default player change nothing.
                    if (player != playerManager.getDefaultPlayer()) {
                        playerView.setPlayer(playerManager.getDefaultPlayer());
                    }
                    return K4.A_2.a;
                }
            case 3:
                {
                    Context context = (Context) obj;
                    Y4.k_2.f("context", context);
                    PlayerView playerView = new PlayerView(context);
                    playerView.setPlayer(this.playerManager.getDefaultPlayer());
                    playerView.setUseController(false);
                    return playerView;
                }
            case 4:
                {
                    PlayerView playerView = (PlayerView) obj;
                    Y4.k_2.f("view", playerView);
                    Player player = playerView.getPlayer();
                    PlayerManager playerManager = this.playerManager;
                    if (player != playerManager.getDefaultPlayer()) {
                        playerView.setPlayer(playerManager.getDefaultPlayer());
                    }
                    return K4.A_2.a;
                }
            case 5:
                {
                    Context context = (Context) obj;
                    Y4.k_2.f("context", context);
                    PlayerView playerView = new PlayerView(context);
                    playerView.setPlayer(this.playerManager.getDefaultPlayer());
                    playerView.setUseController(false);
                    return playerView;
                }
            case 6:
                {
                    PlayerView playerView = (PlayerView) obj;
                    Y4.k_2.f("it", playerView);
                    Player player = playerView.getPlayer();
                    PlayerManager playerManager = this.playerManager;
                    if (player != playerManager.getDefaultPlayer()) {
                        playerView.setPlayer(playerManager.getDefaultPlayer());
                    }
                    return K4.A_2.a;
                }
            default:
                Y4.k_2.f("$this$DisposableEffect", (N.H) obj);
                return new PlayerReleaseEffect(this.playerManager, 1);
        }
    }
}
