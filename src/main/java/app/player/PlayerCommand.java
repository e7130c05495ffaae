/*
 * Runs one deferred playback step for a page of a PlayerManager. Kinds 0 and 1 prepare the page's
 * current media from its URI again, differing only in the flag passed to prepareMedia. Other kinds
 * read the session's switchedSource flag. The first such call schedules a kind-0 command through
 * scheduleRetry; later calls, while the flag stays set, call retryChannel.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Deferred action bound to one page of a PlayerManager; kind selects which branch invoke() runs.
 */
public final class PlayerCommand implements Function0<Unit> {
    public final PlayerManager owner;
    public final int kind;
    public final int pageIndex;

    /**
     * Arguments come in the order manager, page index, kind.
     */
    public PlayerCommand(PlayerManager playerManager, int pageIndex, int kind) {
        this.kind = kind;
        this.owner = playerManager;
        this.pageIndex = pageIndex;
    }

    // Kinds 0 and 1 prepare the current media item again; any other kind switches source once, then retries.
    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0: {
                PlayerManager playerManager = this.owner;
                ExoPlayer player = playerManager.getPlayer(this.pageIndex);
                MediaItem currentMediaItem = player.getCurrentMediaItem();
                // Nothing happens when the player has no current item, the item has no local
                // configuration, or that configuration has no URI.
                if (currentMediaItem != null) {
                    MediaItem.LocalConfiguration localConfiguration = currentMediaItem.localConfiguration;
                    if (localConfiguration != null) {
                        Uri uri = localConfiguration.uri;
                        if (uri != null) {
                            String string = uri.toString();
                            Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
                            // Passes true here; kind 1 below is the same path with false.
                            playerManager.prepareMedia(player, string, true);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                PlayerManager playerManager2 = this.owner;
                ExoPlayer player2 = playerManager2.getPlayer(this.pageIndex);
                MediaItem currentMediaItem2 = player2.getCurrentMediaItem();
                if (currentMediaItem2 != null) {
                    MediaItem.LocalConfiguration localConfiguration2 = currentMediaItem2.localConfiguration;
                    if (localConfiguration2 != null) {
                        Uri uri2 = localConfiguration2.uri;
                        if (uri2 != null) {
                            String string2 = uri2.toString();
                            Intrinsics.checkNotNullExpressionValue(string2, "toString(...)");
                            playerManager2.prepareMedia(player2, string2, false);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                PlayerManager playerManager3 = this.owner;
                int index = this.pageIndex;
                PlayerState sessionFor = playerManager3.getSession(index);
                // The flag lives on the page's PlayerState, so every command for that page index
                // sees and sets the same value.
                if (sessionFor.switchedSource) {
                    playerManager3.retryChannel(index);
                } else {
                    sessionFor.switchedSource = true;
                    // The scheduled command is kind 0, which prepares the current media again with
                    // true.
                    playerManager3.scheduleRetry(index, new PlayerCommand(playerManager3, index, 0));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
