/*
 * Undoes a player-to-view binding when an effect ends. dispose first clears the PlayerView's
 * player, then writes the stored error and event listeners back onto the player manager's public
 * fields.
 */
package app.ui.library;

import androidx.media3.ui.PlayerView;

import app.compose.DisposableResult;
import app.player.PlayerManager;

public final class PlayerDetachEffect implements DisposableResult {
    public final PlayerView playerView;
    public final PlayerManager playerManager;
    public final PlayerActionLambda errorListener;
    public final PlayerEventLambda eventListener;

    public PlayerDetachEffect(PlayerView playerView, PlayerManager playerManager, PlayerActionLambda errorListener, PlayerEventLambda eventListener) {
        this.playerView = playerView;
        this.playerManager = playerManager;
        this.errorListener = errorListener;
        this.eventListener = eventListener;
    }

    @Override
    public final void dispose() {
        playerView.setPlayer(null);
        PlayerManager playerManager = this.playerManager;
        // The listeners are assigned, not added, so whatever the manager held before dispose is
        // replaced by the ones captured at construction.
        playerManager.errorListener = this.errorListener;
        playerManager.eventListener = this.eventListener;
    }
}
