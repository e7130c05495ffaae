/*
 * Responds to its owner's lifecycle events by restarting playback of a chosen stream URL. The
 * constructor only captures the player manager, repository, preferences, identifiers and many
 * shared state holders. f arms the resumed holder on the event with ordinal 4. A later event with
 * ordinal 1 consumes that flag when ready is also true; then, if the player lacks a current
 * channel or media item or is idle, f picks a URL and forwards all captured state to
 * android.support.v4.media.session.b_2.p.
 */
package app.ui.library;

import app.player.PlayerManager;
import com.syrora.data.prefs.AppPreferences;
import app.repository.PlaylistRepository;

import androidx.media3.common.Player;

public final class PlayerLifecycleObserver implements androidx.lifecycle.v_2 {

    public final PlayerManager playerHolder;
    /**
     * fallbackValue is the last-resort URL, used only when both pendingUrl and lastUrl hold null.
     */
    public final String fallbackValue;
    public final N.b0_2 resumed;
    public final N.b0_2 ready;
    public final N.b0_2 pendingUrl;
    public final N.b0_2 lastUrl;
    public final N.b0_2 consumed;
    public final boolean autoPlay;
    public final j5.z_2 playerState;
    public final N.b0_2 isBuffering;
    public final N.f0_2 retryCount;
    public final N.b0_2 hasError;
    public final N.b0_2 hasStarted;
    public final N.f0_2 trackIndex;
    public final N.b0_2 isPaused;
    public final N.b0_2 isSeeking;
    public final N.b0_2 controlsVisible;
    public final PlaylistRepository repository;
    public final String channelId;
    public final N.b0_2 isMuted;
    public final N.b0_2 isFullscreen;
    public final N.b0_2 isLocked;
    public final AppPreferences preferences;
    public final N.b0_2 showOverlay;
    public final N.f0_2 lastIndex;
    public final N.b0_2 seekPending;
    public final N.b0_2 hintShown;
    public final N.b0_2 resumeAllowed;

    public PlayerLifecycleObserver(PlayerManager playerHolder, String fallbackValue, N.b0_2 resumed, N.b0_2 ready, N.b0_2 pendingUrl, N.b0_2 lastUrl, N.b0_2 consumed, boolean autoPlay, j5.z_2 playerState, N.b0_2 isBuffering, N.f0_2 retryCount, N.b0_2 hasError, N.b0_2 hasStarted, N.f0_2 trackIndex, N.b0_2 isPaused, N.b0_2 isSeeking, N.b0_2 controlsVisible, PlaylistRepository repository, String channelId, N.b0_2 isMuted, N.b0_2 isFullscreen, N.b0_2 isLocked, AppPreferences preferences, N.b0_2 showOverlay, N.f0_2 lastIndex, N.b0_2 seekPending, N.b0_2 hintShown, N.b0_2 resumeAllowed) {
        this.playerHolder = playerHolder;
        this.fallbackValue = fallbackValue;
        this.resumed = resumed;
        this.ready = ready;
        this.pendingUrl = pendingUrl;
        this.lastUrl = lastUrl;
        this.consumed = consumed;
        this.autoPlay = autoPlay;
        this.playerState = playerState;
        this.isBuffering = isBuffering;
        this.retryCount = retryCount;
        this.hasError = hasError;
        this.hasStarted = hasStarted;
        this.trackIndex = trackIndex;
        this.isPaused = isPaused;
        this.isSeeking = isSeeking;
        this.controlsVisible = controlsVisible;
        this.repository = repository;
        this.channelId = channelId;
        this.isMuted = isMuted;
        this.isFullscreen = isFullscreen;
        this.isLocked = isLocked;
        this.preferences = preferences;
        this.showOverlay = showOverlay;
        this.lastIndex = lastIndex;
        this.seekPending = seekPending;
        this.hintShown = hintShown;
        this.resumeAllowed = resumeAllowed;
    }

    @Override
    public final void f(androidx.lifecycle.x_2 owner, androidx.lifecycle.o_2 event) {
        int ordinal = event.ordinal();
        Boolean resumedValue = Boolean.TRUE;
        PlayerManager playerManager = this.playerHolder;
        N.b0_2 resumedState = this.resumed;
        switch (ordinal) {
            case 1:
                // Both holders must read true. resumed is cleared right away, so a second
                // ordinal-1 event without a new ordinal-4 event in between does nothing.
                if (((Boolean) resumedState.getValue()).booleanValue() && ((Boolean) this.ready.getValue()).booleanValue()) {
                    Boolean notResumed = Boolean.FALSE;
                    resumedState.setValue(notResumed);
                    Player defaultPlayer = playerManager.getDefaultPlayer();
                    // Leaves playback alone when the player already has a current channel id and a
                    // media item and its playback state is not Player.STATE_IDLE (1); if any one
                    // of these fails, the restart path runs.
                    if (PlayerManager.getCurrentChannelId(playerManager) != null && defaultPlayer.getCurrentMediaItem() != null && defaultPlayer.getPlaybackState() != 1) {
                        break;
                    } else {
                        // Picks pendingUrl first, then lastUrl, then fallbackValue. Example:
                        // pendingUrl null and lastUrl "u" gives "u", and both null gives
                        // fallbackValue.
                        java.lang.String url = (String) this.pendingUrl.getValue();
                        if (url == null) {
                            url = (java.lang.String) this.lastUrl.getValue();
                            if (url == null) {
                                url = this.fallbackValue;
                            }
                        }
                        // consumed is set false before the call, so b_2.p starts with that holder
                        // already reset.
                        this.consumed.setValue(notResumed);
                        // Every captured holder and value is forwarded together with the chosen
                        // URL as the last argument.
                        android.support.v4.media.session.b_2.p(this.autoPlay, this.playerState, this.isBuffering, this.retryCount, this.pendingUrl, this.lastUrl, this.consumed, this.hasError, this.hasStarted, this.trackIndex, this.isPaused, this.isSeeking, this.controlsVisible, playerManager, this.repository, this.channelId, this.isMuted, this.isFullscreen, this.isLocked, this.preferences, this.showOverlay, this.lastIndex, this.seekPending, this.hintShown, this.resumeAllowed, url);
                        break;
                    }
                }
                break;
            case 4:
                // Event ordinal 4 only sets resumed to true; ordinals other than 1 and 4 leave all
                // state untouched.
                resumedState.setValue(resumedValue);
                break;
        }
    }
}
