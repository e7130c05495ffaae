/*
 * Turns one ExoPlayer's events for one renderer slot into updates of its PlayerState and calls
 * into PlayerManager. A position discontinuity between items caches where the old item stopped;
 * the next media-item transition uses that cache to report a STOP event with a completion
 * fraction, then clears it. Playback-state changes publish startup telemetry, mark playback
 * started or ended, may switch the display refresh rate, emit START events, launch key jobs for
 * channels and start prefetch, and rebuffering while playing is counted. Errors are routed by
 * error code to escalating retry paths, and the first rendered frame stamps the shared telemetry
 * flow.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.util.Log;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.ExoPlayer;

import com.syrora.core.EventType;
import com.syrora.core.ItemType;
import com.syrora.data.prefs.AppPreferences;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Player listener for a specific renderer, handling playback state, errors, and transitions.
 */
public final class PlayerListener implements Player.Listener {
    /**
     * One listener per renderer. Renderer 0 is the only one that writes manager's player state, and the
     * only one that may switch the display mode.
     */
    public final PlayerState state;
    /**
     * Receives the side effects of every callback; telemetry writes go to its get_playerState
     * flow.
     */
    public final PlayerManager manager;
    public final ExoPlayer player;
    /**
     * Slot index passed to every manager call; index 0 also gates telemetry writes and
     * display-mode changes.
     */
    public final int rendererIndex;

    /**
     * Cache of the item the player left at the last cross-item discontinuity; it is valid only
     * until the next media-item transition, which clears it.
     */
    private String discontinuityMediaId;
    private long discontinuityPositionMs;
    private long discontinuityDurationMs;

    public PlayerListener(PlayerState state, PlayerManager manager, ExoPlayer player, int rendererIndex) {
        this.state = state;
        this.manager = manager;
        this.player = player;
        this.rendererIndex = rendererIndex;
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        // Remember where the old item stopped, since the player already reports the new item by
        // the time the transition arrives.
        if (oldPosition.mediaItem == null || Intrinsics.areEqual(oldPosition.windowUid, newPosition.windowUid)) {
            // A discontinuity within the same window, such as a seek inside the current item,
            // leaves the cache untouched.
            return;
        }
        long duration = 0L;
        Timeline timeline = player.getCurrentTimeline();
        int oldIndex = oldPosition.mediaItemIndex;
        // The old index is checked against the current timeline and the window uid is compared,
        // because the timeline may have changed; if either check fails the duration stays 0, which
        // later gives a completion of 0.
        if (oldIndex >= 0 && oldIndex < timeline.getWindowCount()) {
            Timeline.Window window = timeline.getWindow(oldIndex, new Timeline.Window());
            if (Intrinsics.areEqual(window.uid, oldPosition.windowUid)) {
                duration = window.getDurationMs();
            }
        }
        discontinuityMediaId = oldPosition.mediaItem.mediaId;
        discontinuityPositionMs = oldPosition.positionMs;
        discontinuityDurationMs = duration;
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        PlayerManager manager = this.manager;
        manager.updatePlayingState();
        if (isPlaying) {
            // Prefetch starts only when playback begins, not when it pauses.
            manager.startPrefetch(rendererIndex);
        }
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
        PlayerState state = this.state;
        QueuedMediaItem previousItem = state.currentQueuedItem;
        String mediaId;
        QueuedMediaItem newItem;
        if (mediaItem != null && (mediaId = mediaItem.mediaId) != null) {
            // A null media item, or an id not found in queuedItemsById, makes the new item null.
            newItem = state.queuedItemsById.get(mediaId);
        } else {
            newItem = null;
        }
        // A STOP event is sent only when there was a previous item and the new item differs or is
        // null; a transition back to the same id sends nothing.
        if (previousItem != null && !Intrinsics.areEqual(newItem != null ? newItem.mediaId : null, previousItem.mediaId)) {
            // An automatic transition means the previous item played to the end
            float completion = 1.0F;
            PlayerManager manager = this.manager;
            if (reason != Player.MEDIA_ITEM_TRANSITION_REASON_AUTO) {
                long duration;
                long position;
                // The cached values are used only when they belong to the item that just ended;
                // otherwise the live player position and duration are read, and these may already
                // describe the new item.
                if (Intrinsics.areEqual(discontinuityMediaId, previousItem.mediaId)) {
                    duration = discontinuityDurationMs;
                    position = discontinuityPositionMs;
                } else {
                    Player player = this.player;
                    duration = player.getDuration();
                    position = player.getCurrentPosition();
                }
                // Example: stopping at 30000 ms of 120000 ms gives 0.25; a position past the end
                // is clamped to 1; an unknown or zero duration gives 0.
                completion = duration > 0L
                        ? RangesKt.coerceIn((float) position / duration, 0.0F, 1.0F)
                        : 0.0F;
            }
            manager.trackItemEvent(EventType.STOP, previousItem, completion);
        }
        // Cleared after every transition so that a stale cache cannot be matched to a later item.
        discontinuityMediaId = null;
        state.currentQueuedItem = newItem;
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        PlayerState state = this.state;
        int index = this.rendererIndex;
        PlayerManager manager = this.manager;
        // BUFFERING is handled in the final branch and READY and ENDED in the nested ones; any
        // other state does nothing.
        if (playbackState != Player.STATE_BUFFERING) {
            if (playbackState != Player.STATE_READY) {
                if (playbackState == Player.STATE_ENDED) {
                    // At the end of playback, watch time for this slot is reported before the
                    // playing flag is cleared and the display mode is restored.
                    manager.reportWatchTime(manager.getSession(index));
                    state.isPlaying = false;
                    manager.restoreDisplayMode();
                }
            } else {
                if (index == 0) {
                    MutableStateFlow<PlaybackStartupTelemetry> uiState = manager.get_playerState();
                    // Telemetry advances to READY, stamped with the current time; renderer 0 does
                    // this on every READY, including after rebuffering.
                    PlaybackStartupTelemetry ready = PlaybackStartupTelemetry.copy(uiState.getValue(), PlaybackPhase.READY,
                            System.currentTimeMillis(), 0L, 21);
                    uiState.setValue(ready);
                }
                // The start work below runs only on the first READY since the flag was cleared;
                // later READY events while playing skip it.
                if (!state.isPlaying) {
                    state.isPlaying = true;
                    long currentTimeMillis = System.currentTimeMillis();
                    state.playStartTimeMs = currentTimeMillis;
                    AppPreferences preferences = manager.getPreferences();
                    // Refresh-rate matching applies only to renderer 0, only with the preference
                    // on, and only when its session has no current channel.
                    if (preferences != null && preferences.getMatchDisplayRefreshRate()
                            && index == 0) {
                        PlayerState primaryState = manager.getSessions().get(index);
                        if (primaryState != null && primaryState.currentChannelId == null) {
                            ExoPlayer primaryPlayer = manager.getPlayers().get(index);
                            if (primaryPlayer != null) {
                                Activity activity = manager.getActivity();
                                Format videoFormat = primaryPlayer.getVideoFormat();
                                Float frameRate;
                                if (videoFormat != null) {
                                    frameRate = videoFormat.frameRate;
                                } else {
                                    frameRate = null;
                                }
                                // Matching needs an activity and a known, positive frame rate; a
                                // missing format or a non-positive rate skips it.
                                if (activity != null && frameRate != null && !(frameRate <= 0.0F)) {
                                    try {
                                        WindowManager windowManager = activity.getSystemService(WindowManager.class);
                                        Display defaultDisplay;
                                        if (windowManager != null) {
                                            // A failure to get the display is treated as having no
                                            // display rather than stopping the start work.
                                            try {
                                                defaultDisplay = windowManager.getDefaultDisplay();
                                            } catch (Throwable ignored) {
                                                defaultDisplay = null;
                                            }
                                        } else {
                                            defaultDisplay = null;
                                        }
                                        if (defaultDisplay != null) {
                                            // Look for a display mode whose refresh rate matches the video frame rate
                                            Display.Mode[] supportedModes = defaultDisplay.getSupportedModes();
                                            int length = supportedModes.length;
                                            int modeIndex = 0;
                                            Display.Mode mode;
                                            while (true) {
                                                if (modeIndex >= length) {
                                                    mode = null;
                                                    break;
                                                }
                                                mode = supportedModes[modeIndex];
                                                // The first supported mode within 0.01 Hz of the
                                                // frame rate wins; for example, a 50.0 fps video
                                                // picks a 50.0 Hz mode and skips a 60.0 Hz one.
                                                if (Math.abs(mode.getRefreshRate() - frameRate.floatValue()) <= 0.01F) {
                                                    break;
                                                }
                                                modeIndex++;
                                            }
                                            if (mode != null) {
                                                Window window = activity.getWindow();
                                                if (window != null) {
                                                    WindowManager.LayoutParams attributes = window.getAttributes();
                                                    // The window attributes are written only when the
                                                    // preferred mode actually changes, so repeated
                                                    // starts at the same rate make no redundant
                                                    // setAttributes call.
                                                    if (attributes != null
                                                            && attributes.preferredDisplayModeId != mode.getModeId()) {
                                                        attributes.preferredDisplayModeId = mode.getModeId();
                                                        window.setAttributes(attributes);
                                                        Log.d("DisplayModeSwitcher",
                                                                "Switched display to mode " + mode.getModeId() + " @ "
                                                                + mode.getRefreshRate() + " Hz");
                                                    }
                                                }
                                            }
                                        }
                                    } catch (Throwable e) {
                                        // Any failure while switching is logged, and playback
                                        // continues in the current mode.
                                        Log.w("DisplayModeSwitcher",
                                                "Could not request display mode for " + frameRate + " fps", e);
                                    }
                                }
                            }
                        }
                    }
                    // startupTimeMs is set once per state, with 0 meaning unset; the logged
                    // startup time is measured from lastSwitchTimeMs.
                    if (state.startupTimeMs == 0L) {
                        state.startupTimeMs = currentTimeMillis;
                        Log.d("PlayerManager", "[" + index + "] Startup time: "
                                + (currentTimeMillis - state.lastSwitchTimeMs) + "ms");
                    }
                    Log.d("PlayerManager", "[" + index + "] Playback started");
                    QueuedMediaItem currentItem = state.currentQueuedItem;
                    if (currentItem != null) {
                        ItemType channelType = ItemType.CHANNEL;
                        // Channel items are left out of START events; other queued items report
                        // START with completion 0.
                        if (currentItem.itemType == channelType) {
                            currentItem = null;
                        }
                        if (currentItem != null) {
                            manager.trackItemEvent(EventType.START, currentItem, 0.0F);
                        }
                    }
                    String channelId = state.currentChannelId;
                    if (channelId != null) {
                        // Runs on the manager's scope with the channel id captured now, so a later
                        // channel change does not alter the job's argument.
                        BuildersKt.launch(manager.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> new ClearKeyJob(manager, channelId).run(completion));
                    }
                    manager.startPrefetch(index);
                }
            }
        } else {
            // Buffering telemetry is published only by renderer 0 and only before playback has
            // started, so rebuffers do not reset the startup phase.
            if (index == 0 && !state.isPlaying) {
                MutableStateFlow<PlaybackStartupTelemetry> uiState = manager.get_playerState();
                PlaybackStartupTelemetry buffering = PlaybackStartupTelemetry.copy(uiState.getValue(), PlaybackPhase.BUFFERING,
                        0L, 0L, 29);
                uiState.setValue(buffering);
            }
            PlayerState currentState = manager.getSession(index);
            if (currentState.isPlaying) {
                // The counter is pre-incremented, so the first rebuffer logs #1.
                Log.d("PlayerManager", "[" + index + "] Buffer event #" + ++currentState.bufferEventsInInterval);
                String channelId = currentState.currentChannelId;
                if (channelId != null) {
                    BuildersKt.launch(manager.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, completion) -> new ResetKeyJob(manager, channelId).run(completion));
                }
            }
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        PlayerManager manager = this.manager;
        DataSource.Factory dataSourceFactory = manager.getUserDataSourceFactory();
        PlaybackPhase errorPhase = PlaybackPhase.ERROR;
        MutableStateFlow<PlaybackStartupTelemetry> uiState = manager.get_playerState();
        // When a user data source factory is set, the error only marks the telemetry ERROR, for
        // any renderer, and returns with no logging, key release or retry.
        if (dataSourceFactory != null) {
            PlaybackStartupTelemetry failed = PlaybackStartupTelemetry.copy(uiState.getValue(), errorPhase, 0L, 0L, 29);
            uiState.setValue(failed);
            return;
        }
        int errorCode = error.errorCode;
        String message = error.getMessage();
        int index = this.rendererIndex;
        Log.e("PlayerManager", "[" + index + "] Playback error: " + errorCode + " - " + message, error);
        if (index == 0) {
            PlaybackStartupTelemetry failed = PlaybackStartupTelemetry.copy(uiState.getValue(), errorPhase, 0L, 0L, 29);
            uiState.setValue(failed);
        }
        PlayerState state = this.state;
        String channelId = state.currentChannelId;
        if (channelId != null) {
            // For channels, a key release job is launched before any retry is chosen.
            BuildersKt.launch(manager.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> new ReleaseKeyJob(manager, channelId).run(completion));
        }
        int code = error.errorCode;
        // Codes 4001 and 4003 to 4005 leave this labeled block early and run the
        // transcode-or-retune step after it; the other handled codes fall through to the
        // escalation inside it.
        decoderError: {
            // 4001: decoder init failed
            if (code != 4001) {
                switch (code) {
                    // network connection failed / timed out
                    case 2001:
                    case 2002:
                        // Network failures retry the failed sources when a group is set; otherwise
                        // they schedule a retry with a PlayerCommand built with 1.
                        if (state.currentGroupId != null) {
                            manager.retryFailedSources(index);
                            return;
                        }
                        manager.scheduleRetry(index, new PlayerCommand(manager, index, 1));
                        return;
                    // invalid content type / bad HTTP status
                    case 2003:
                    case 2004:
                        break;
                    default:
                        switch (code) {
                            // container or manifest malformed / unsupported
                            case 3001:
                            case 3002:
                            case 3003:
                            case 3004:
                                break;
                            default:
                                switch (code) {
                                    // decoding failed / format unsupported
                                    case 4003:
                                    case 4004:
                                    case 4005:
                                        break decoderError;
                                    default:
                                        // Any code not listed here goes straight to a channel
                                        // retune.
                                        manager.retryChannel(index);
                                        return;
                                }
                        }
                        break;
                }
                // Codes 2003, 2004 and 3001 to 3004 escalate in steps: first a server transcode
                // refresh for non-channel playback, then one scheduled source switch, then a
                // retune. For example, a non-channel item failing with 3002 three times first
                // refreshes, then schedules the switch, then retunes.
                if (state.currentChannelId == null && !state.serverTranscodeAttempted) {
                    state.serverTranscodeAttempted = true;
                    manager.refreshCurrentSource(index, new PlayerCommand(manager, index, 2));
                    return;
                }
                PlayerState currentState = manager.getSession(index);
                // This flag lives in the manager's session for the index, while the transcode flag
                // lives in this listener's state.
                if (!currentState.switchedSource) {
                    currentState.switchedSource = true;
                    manager.scheduleRetry(index, new PlayerCommand(manager, index, 0));
                    return;
                }
                manager.retryChannel(index);
                return;
            }
        }
        // Decoder errors get one transcode refresh with no follow-up command for non-channel
        // playback; channels, or a repeat failure, retune.
        if (state.currentChannelId == null && !state.serverTranscodeAttempted) {
            state.serverTranscodeAttempted = true;
            manager.refreshCurrentSource(index, null);
        } else {
            manager.retryChannel(index);
        }
    }

    @Override
    public final void onRenderedFirstFrame() {
        // Only renderer 0 records the time of the first frame.
        if (rendererIndex == 0) {
            long currentTimeMillis = System.currentTimeMillis();
            PlayerManager manager = this.manager;
            PlaybackStartupTelemetry previous = manager.get_playerState().getValue();
            PlaybackStartupTelemetry updated = PlaybackStartupTelemetry.copy(previous, null, 0L, currentTimeMillis, 15);
            MutableStateFlow<PlaybackStartupTelemetry> uiState = manager.get_playerState();
            uiState.setValue(updated);
            // The elapsed time uses startedAtMs from the telemetry read before the update.
            Log.d("PlayerManager", "[0] First frame in " + (currentTimeMillis - previous.startedAtMs) + "ms");
        }
    }
}
