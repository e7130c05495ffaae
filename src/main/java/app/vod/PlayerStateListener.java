/*
 * Player listener that keeps the VOD screen's shared state in step with media3 playback. On item
 * transitions it updates the current queue entry and schedules playlist work, and when playback
 * ends it hands a value from the player to a save job. On errors it stops loading, stores a
 * message and reports it. The N.b0_2 holders are shared with the caller, and all background work
 * is passed to j5.B_2.w with the given scope.
 */
package app.vod;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import app.player.PlayerManager;
import app.repository.PlaylistRepository;
import app.diagnostics.PerfTracer;

import java.util.Map;

public final class PlayerStateListener implements Player.Listener {
    public final N.b0_2 loading;
    public final N.b0_2 errorMessage;
    public final X4.g_2 onRetry;
    public final PlayerManager player;
    public final j5.z_2 scope;
    public final N.b0_2 currentItem;
    public final N.b0_2 savedPosition;
    public final Map itemsById;
    public final PlaylistRepository navigation;
    public final String sourceId;
    public final N.b0_2 selectedEpisode;
    public final N.b0_2 controlsVisible;

    public PlayerStateListener(N.b0_2 loading, N.b0_2 errorMessage, X4.g_2 onRetry,
                        PlayerManager player, j5.z_2 scope, N.b0_2 currentItem,
                        N.b0_2 savedPosition, Map itemsById,
                        PlaylistRepository navigation, String sourceId, N.b0_2 selectedEpisode,
                        N.b0_2 controlsVisible) {
        this.loading = loading;
        this.errorMessage = errorMessage;
        this.onRetry = onRetry;
        this.player = player;
        this.scope = scope;
        this.currentItem = currentItem;
        this.savedPosition = savedPosition;
        this.itemsById = itemsById;
        this.navigation = navigation;
        this.sourceId = sourceId;
        this.selectedEpisode = selectedEpisode;
        this.controlsVisible = controlsVisible;
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int i) {
        N.b0_2 currentItem = this.currentItem;
        // Read before any update below, so the sync job receives the entry being left, not the new
        // one.
        VodQueueEntry value = (VodQueueEntry) currentItem.getValue();
        j5.z_2 scope = this.scope;
        PlaylistRepository navigation = this.navigation;
        PlayerManager player = this.player;

        // Reason 1 is Player.MEDIA_ITEM_TRANSITION_REASON_AUTO, so a sync is scheduled only when
        // playback moved on by itself and Y4.k_2.a on the outgoing and incoming mediaId returns
        // false.
        if (i == 1) {
            String str = value.mediaId;
            if (!Y4.k_2.a(str, mediaItem != null ? mediaItem.mediaId : null)) {
                j5.B_2.w(scope, null, null,
                    new PlaylistSyncJob(navigation, sourceId, value, player, null), 3);
            }
        }

        if (mediaItem != null) {
            String mediaId = mediaItem.mediaId;
            VodQueueEntry episode = mediaId != null
                ? (VodQueueEntry) itemsById.get(mediaId) : null;
            // A media id not found in itemsById leaves all state as it was and starts no
            // MediaItemAdder.
            if (episode != null) {

                currentItem.setValue(episode);
                selectedEpisode.setValue(null);
                // The selection is cleared and the controls hidden in the same step that switches
                // the current entry.
                controlsVisible.setValue(Boolean.FALSE);
                j5.B_2.w(scope, null, null,
                    new MediaItemAdder(episode, itemsById, player, navigation, null), 3);
            }
        }
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        // State 4 is Player.STATE_ENDED; with no onRetry callback, or for a series entry, nothing
        // is saved.
        if (state == 4 && onRetry != null) {
            VodQueueEntry current = (VodQueueEntry) currentItem.getValue();
            if (!current.isSeries) {
                // The value from getDuration2() is what SaveStateToServer receives as its second
                // argument, alongside savedPosition and onRetry.
                long currentPos = player.getDuration2();
                long duration = currentPos;
                N.b0_2 positionState = savedPosition;
                X4.g_2 callback = onRetry;
                j5.B_2.w(scope, null, null,
                    new SaveStateToServer(callback, duration, positionState, null), 3);
            }
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        Y4.k_2.f("error", error);
        loading.setValue(Boolean.FALSE);
        String codeName = error.getErrorCodeName();
        String msg = C.o_2.k("Playback failed while reading or decoding media (",
            codeName, "). Press Back to return and retry.");
        errorMessage.setValue(msg);
        PerfTracer tracer = PerfTracer.INSTANCE;
        // The message is read back from errorMessage rather than taken from msg, so the reported
        // text is whatever the state holds after the write.
        String currentMsg = (String) errorMessage.getValue();
        Y4.k_2.c(currentMsg);
        tracer.reportError(currentMsg);
    }
}
