/*
 * Holds the arguments of one PlayerOverlay call: the manager, channel, title, start and end times,
 * and close callback. invoke receives the Composer, sets the low bit of the stored changed mask,
 * passes it through updateChangedFlags and repeats the call, so the overlay can be composed again
 * unchanged.
 */
package app.ui.library;

import app.compose.ComposeFlags;
import app.compose.Composer;
import app.core.Unit;
import app.data.ChannelRecord;
import app.functions.NoArgFunction;
import app.functions.TwoArgFunction;
import app.player.PlayerManager;
import app.ui.player.PlayerOverlayKt;

public final class PlayerOverlayContent implements TwoArgFunction {
    public final PlayerManager playerManager;
    public final ChannelRecord channel;
    public final String title;
    /**
     * Start and end times are passed through untouched; nothing here compares them.
     */
    public final long startTime;
    public final long endTime;
    public final NoArgFunction onClose;
    public final int changed;

    public PlayerOverlayContent(PlayerManager playerManager, ChannelRecord channel, String title, long startTime, long endTime, NoArgFunction onClose, int changed) {
        this.playerManager = playerManager;
        this.channel = channel;
        this.title = title;
        this.startTime = startTime;
        this.endTime = endTime;
        this.onClose = onClose;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changedFlags = ComposeFlags.updateChangedFlags(this.changed | 1);
        PlayerOverlayKt.PlayerOverlay(this.playerManager, this.channel, this.title, this.startTime, this.endTime, this.onClose, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
