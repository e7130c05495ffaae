/*
 * Waits for a root view to reach a window, then binds the player manager's current player to a
 * PlayerView and sets a Compose state to true. It acts once: the first attach removes the listener
 * from the root view before doing anything else, and detaching does nothing.
 */
package app.ui.library;

import android.view.View;

import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import androidx.compose.runtime.MutableState;
import app.player.PlayerManager;

public final class PlayerAttachListener implements View.OnAttachStateChangeListener {
    public final View rootView;
    public final PlayerView playerView;
    public final PlayerManager playerManager;
    public final MutableState attachedState;

    public PlayerAttachListener(View rootView, PlayerView playerView, PlayerManager playerManager, MutableState attachedState) {
        this.rootView = rootView;
        this.playerView = playerView;
        this.playerManager = playerManager;
        this.attachedState = attachedState;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // Removal uses the stored root view, not the view argument, so the one-shot behaviour
        // holds only for a listener registered on rootView.
        this.rootView.removeOnAttachStateChangeListener(this);
        this.attachedState.setValue(Boolean.TRUE);
        PlayerView playerView = this.playerView;
        Player player = playerView.getPlayer();
        PlayerManager playerManager = this.playerManager;
        // The player is reassigned only when the view does not already show the manager's player.
        if (player != playerManager.getPlayer()) {
            playerView.setPlayer(playerManager.getPlayer());
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
