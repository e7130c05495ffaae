/*
 * Serves three roles for a PlayerView hosted in Compose, chosen by variant. Variant 0 sets up a
 * new view with the manager's player and the resize mode from the state, and variant 1 refreshes
 * an existing view. Any other value acts as an effect and returns a CleanupEffect of kind 9 over
 * the same manager and state. The resize state is read on every call, so a changed ResizeOption
 * reaches the view on its next update.
 */
package app.ui.library;

import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import app.compose.DisposableScope;
import app.compose.StateHolder;
import app.core.Unit;
import app.functions.OneArgFunction;
import app.player.PlayerManager;
import app.player.ResizeOption;

public final class PlayerViewUpdater implements OneArgFunction {
    public final int variant;
    public final PlayerManager playerManager;
    public final StateHolder resizeState;

    public PlayerViewUpdater(PlayerManager playerManager, StateHolder resizeState, int variant) {
        this.variant = variant;
        this.playerManager = playerManager;
        this.resizeState = resizeState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                PlayerView playerView = (PlayerView) obj;
                playerView.setPlayer(this.playerManager.getPlayer());
                // A new view always receives the player, without comparing it to any player it may
                // already hold.
                playerView.setResizeMode(((ResizeOption) resizeState.getValue()).resizeMode);
                return Unit.INSTANCE;
            }
            case 1: {
                PlayerView playerView2 = (PlayerView) obj;
                playerView2.setResizeMode(((ResizeOption) resizeState.getValue()).resizeMode);
                Player player = playerView2.getPlayer();
                PlayerManager playerManager = this.playerManager;
                // Here the player is set only when it differs, while the resize mode is reapplied
                // on every update.
                if (player != playerManager.getPlayer()) {
                    playerView2.setPlayer(playerManager.getPlayer());
                }
                return Unit.INSTANCE;
            }
            default:
                DisposableScope scope = (DisposableScope) obj;
                // The scope argument is not used; the cleanup gets the manager as target and the
                // state as payload.
                return new CleanupEffect(this.playerManager, 9, resizeState);
        }
    }
}
