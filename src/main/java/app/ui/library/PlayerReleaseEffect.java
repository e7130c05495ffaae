/*
 * Cleans up a player manager when an effect ends, at one of two strengths chosen by the variant.
 * Variant 0 only stops playback on slot 0 by clearing play-when-ready, and any other value
 * releases the whole manager.
 */
package app.ui.library;

import app.compose.DisposableResult;
import app.player.PlayerManager;

public final class PlayerReleaseEffect implements DisposableResult {
    public final int variant;
    public final PlayerManager playerManager;

    public PlayerReleaseEffect(PlayerManager playerManager, int variant) {
        this.variant = variant;
        this.playerManager = playerManager;
    }

    @Override
    public final void dispose() {
        switch (this.variant) {
            case 0:
                this.playerManager.playerForSlot(0).setPlayWhenReady(false);
                return;
            default:
                this.playerManager.release();
                return;
        }
    }
}
