/*
 * One function object with two behaviours chosen by kind. Kind 0 takes a focus state and gives the
 * viewport's player full volume when its b() returns true. Any other kind builds a media3
 * PlayerView for a context, attaches that viewport's player and hides the playback controller.
 */
package app.multiview;

import X4.Function1;

import android.content.Context;

import androidx.media3.ui.PlayerView;

import e0.s_2;

import app.player.PlayerManager;

import K4.Unit;

import Y4.Intrinsics;

public final class PlayerViewBinder implements Function1 {
    public final int kind;
    public final PlayerManager playerPool;
    public final int viewportIndex;

    /**
     * Argument order is manager, viewport index, then kind.
     */
    public PlayerViewBinder(PlayerManager playerManager, int i, int i2) {
        this.kind = i2;
        this.playerPool = playerManager;
        this.viewportIndex = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                s_2 focusState = (s_2) obj;
                Intrinsics.f("it", focusState);
                if (focusState.b()) {
                    // Only raises this player's volume; other players are left as they are.
                    this.playerPool.getPlayer(this.viewportIndex).setVolume(1.0f);
                }
                return Unit.INSTANCE;
            default:
                Context context = (Context) obj;
                Intrinsics.f("ctx", context);
                PlayerView playerView = new PlayerView(context);
                playerView.setPlayer(this.playerPool.getPlayer(this.viewportIndex));
                // Hiding the controller leaves the view with playback only, no on-screen controls.
                playerView.setUseController(false);
                return playerView;
        }
    }
}
