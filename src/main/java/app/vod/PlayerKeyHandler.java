/*
 * Handles remote-control key presses for the video player screen and returns whether each was
 * consumed. With the overlay hidden, ENTER or CENTER opens it, and REWIND or FAST_FORWARD pause
 * playback and step a pending seek position by 10 seconds. With the overlay shown, REWIND and
 * FAST_FORWARD either move the scrub position by 5 seconds or cycle the highlight through
 * $actions. ENTER runs the highlighted action: a seek, play/pause, an audio or caption track,
 * restart, aspect ratio, audio delay, or a task launched with the trailer source. All screen state
 * lives in the shared holders passed to the constructor.
 */
package app.vod;

import android.view.KeyEvent;

import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import app.functions.OneArgFunction;
import app.player.AspectRatioOption;
import app.player.AudioTrackOption;
import app.player.PlayerManager;
import app.player.SubtitleTrackOption;
import app.repository.PlaylistRepository;
import app.settings.HashCombiner;

import com.google.android.gms.internal.play_billing.J0_2;

import input.KeyCodes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PlayerKeyHandler implements OneArgFunction {
    /**
     * Set to the index whose action was just run with ENTER; a launched task receives the same
     * index and this holder.
     */
    public final runtime.MutableValue $actionIndex$delegate;
    /**
     * Ordered overlay actions: the ordinal of the highlighted entry selects the ENTER behaviour,
     * and the list size is the modulus for wrapping the highlight.
     */
    public final ArrayList<PlayerAction> $actions;
    public final runtime.MutableValue $audioTracks$delegate;
    public final runtime.MutableValue $captionTracks$delegate;
    public final runtime.LongSink $durationState$delegate;
    /**
     * Incremented on each seek step while the overlay is hidden.
     */
    public final runtime.LongSink $keyPressCount$delegate;
    public final runtime.LongSink $lastPosition$delegate;
    public final runtime.MutableValue $overlayVisible$delegate;
    /**
     * While true, further hidden-overlay seek presses skip the setup step and keep stepping from
     * $seekPosition$delegate.
     */
    public final runtime.MutableValue $pausedBySeek$delegate;
    public final PlayerManager $playerController;
    public final runtime.MutableValue $playerPlaying$delegate;
    public final runtime.MutableValue $playerView$delegate;
    public final runtime.MutableValue $playingState$delegate;
    public final runtime.LongSink $positionMillis$delegate;
    /**
     * true while the overlay is in scrub mode, which PLAY enters and PAUSE or BACK leave; it
     * changes what REWIND and FAST_FORWARD do.
     */
    public final runtime.MutableValue $scrubbing$delegate;
    /**
     * Pending target position in milliseconds, moved by seek and scrub presses.
     */
    public final runtime.LongSink $seekPosition$delegate;
    public final runtime.MutableValue $selectedAudioId$delegate;
    public final runtime.MutableValue $selectedCaptionId$delegate;
    /**
     * Index of the highlighted overlay action; ENTER clamps it into the list bounds before use.
     */
    public final runtime.MutableValue $selectedIndex$delegate;
    public final tasks.TaskScope $scope;
    public final runtime.MutableValue $statusIndex$delegate;
    public final runtime.MutableValue $statusMessage$delegate;
    public final runtime.MutableValue $trailerFound$delegate;
    /**
     * Passed with $trailerSource to the task that ordinal 8 launches.
     */
    public final String $trailerKey;
    public final PlaylistRepository $trailerSource;
    public final runtime.MutableValue $trailerLoading$delegate;
    public final runtime.MutableValue $wasPlaying$delegate;

    /**
     * Only stores the holders. Each is shared by reference with the caller, so writes made here
     * are seen wherever the same holder is read.
     */
    public PlayerKeyHandler(PlayerManager playerManager, ArrayList actions, tasks.TaskScope coroutineScope, runtime.MutableValue overlayVisible, runtime.MutableValue selectedIndex, runtime.MutableValue playingState, runtime.LongSink positionMillis, runtime.MutableValue pausedBySeek, runtime.MutableValue wasPlaying, runtime.LongSink seekPosition, runtime.LongSink lastPosition, runtime.LongSink durationState, runtime.LongSink keyPressCount, runtime.MutableValue scrubbing, runtime.MutableValue actionIndex, runtime.MutableValue audioTracks, runtime.MutableValue selectedAudioId, runtime.MutableValue statusMessage, runtime.MutableValue statusIndex, runtime.MutableValue captionTracks, runtime.MutableValue selectedCaptionId, runtime.MutableValue playerView, PlaylistRepository playlistRepository, String str, runtime.MutableValue trailerFound, runtime.MutableValue trailerLoading, runtime.MutableValue playerPlaying) {
        this.$playerController = playerManager;
        this.$actions = actions;
        this.$scope = coroutineScope;
        this.$overlayVisible$delegate = overlayVisible;
        this.$selectedIndex$delegate = selectedIndex;
        this.$playingState$delegate = playingState;
        this.$positionMillis$delegate = positionMillis;
        this.$pausedBySeek$delegate = pausedBySeek;
        this.$wasPlaying$delegate = wasPlaying;
        this.$seekPosition$delegate = seekPosition;
        this.$lastPosition$delegate = lastPosition;
        this.$durationState$delegate = durationState;
        this.$keyPressCount$delegate = keyPressCount;
        this.$scrubbing$delegate = scrubbing;
        this.$actionIndex$delegate = actionIndex;
        this.$audioTracks$delegate = audioTracks;
        this.$selectedAudioId$delegate = selectedAudioId;
        this.$statusMessage$delegate = statusMessage;
        this.$statusIndex$delegate = statusIndex;
        this.$captionTracks$delegate = captionTracks;
        this.$selectedCaptionId$delegate = selectedCaptionId;
        this.$playerView$delegate = playerView;
        this.$trailerSource = playlistRepository;
        this.$trailerKey = str;
        this.$trailerFound$delegate = trailerFound;
        this.$trailerLoading$delegate = trailerLoading;
        this.$playerPlaying$delegate = playerPlaying;
    }

    @Override // app.functions.OneArgFunction
    public final Object invoke(Object obj) {
        long jFormatLabel;
        // The argument is a key-event wrapper; its event field must be non-null or the check
        // throws.
        KeyEvent event = ((input.KeyEventWrapper) obj).event;
        lang.Checks.checkNotNullParameter("event", event);
        // Events that fail the key-action check against 2 return FALSE and stay unconsumed.
        if (!android.support.v4.media.session.b_2.I(input.CursorUtil.getKeyAction(event), 2)) {
            return Boolean.FALSE;
        }
        // With the overlay hidden, ENTER or CENTER opens it with action 1 highlighted, sets
        // playingState to false and consumes the key.
        if (!((Boolean) this.$overlayVisible$delegate.getValue()) && (KeyCodes.matches(J0_2.g(event.getKeyCode()), KeyCodes.ENTER) || KeyCodes.matches(J0_2.g(event.getKeyCode()), KeyCodes.CENTER))) {
            this.$selectedIndex$delegate.setValue(1);
            this.$overlayVisible$delegate.setValue(Boolean.TRUE);
            this.$playingState$delegate.setValue(Boolean.FALSE);
            // Adds 1 to $positionMillis$delegate; most handled branches below end with the same
            // increment.
            EpisodePlayer.setPositionMillis(this.$positionMillis$delegate, this.$positionMillis$delegate.getLongValue() + 1L);
            return Boolean.TRUE;
        }
        boolean zBooleanValue = ((Boolean) this.$overlayVisible$delegate.getValue()).booleanValue();
        PlayerManager playerManager = this.$playerController;
        runtime.LongSink longSink = this.$lastPosition$delegate;
        runtime.LongSink longSink2 = this.$seekPosition$delegate;
        // Hidden overlay: only REWIND and FAST_FORWARD are handled, and any other key returns
        // FALSE.
        if (!zBooleanValue) {
            long jG = J0_2.g(event.getKeyCode());
            long j = KeyCodes.REWIND;
            if (!KeyCodes.matches(jG, j) && !KeyCodes.matches(jG, KeyCodes.FAST_FORWARD)) {
                return Boolean.FALSE;
            }
            runtime.MutableValue pausedBySeek = this.$pausedBySeek$delegate;
            // On the first seek press only, remember whether the active player was playing, start
            // the pending position at the current position, and pause player 0 by clearing
            // play-when-ready. Later presses skip this step, so the pending position keeps
            // accumulating.
            if (!((Boolean) pausedBySeek.getValue()).booleanValue()) {
                Boolean boolValueOf = Boolean.valueOf(playerManager.getActivePlayer().isPlaying());
                this.$wasPlaying$delegate.setValue(boolValueOf);
                longSink2.setLongValue(playerManager.getPosition());
                pausedBySeek.setValue(Boolean.TRUE);
                playerManager.getPlayer(0).setPlayWhenReady(false);
            }
            long jG2 = J0_2.g(event.getKeyCode());
            long j2 = KeyCodes.REWIND;
            // REWIND steps back 10 s and FAST_FORWARD steps forward 10 s.
            if (KeyCodes.matches(jG2, j2)) {
                jFormatLabel = -10000;
            } else {
                jFormatLabel = 10000;
            }
            long durationMillis = playerManager.getDurationMillis();
            // A duration of 0 or less counts as unknown, so the upper bound becomes
            // Long.MAX_VALUE.
            Long lValueOf = durationMillis > 0 ? Long.valueOf(durationMillis) : null;
            long jLongValue = lValueOf != null ? lValueOf.longValue() : Long.MAX_VALUE;
            // Example: pending 5000 with REWIND gives -5000, clamped to 0; pending 95000 with
            // FAST_FORWARD and duration 100000 gives 105000, clamped to 100000. The player is not
            // sought here; only the pending position moves.
            longSink2.setLongValue(bounds.CatalogLookup.coerceIn(longSink2.getLongValue() + jFormatLabel, 0L, jLongValue));
            // Copies the pending position into $lastPosition$delegate through this helper, then
            // refreshes the stored duration.
            EpisodePlayer.setDurationMillis(longSink, longSink2.getLongValue());
            this.$durationState$delegate.setLongValue(playerManager.getDurationMillis());
            this.$playingState$delegate.setValue(Boolean.TRUE);
            runtime.LongSink keyPressCount = this.$keyPressCount$delegate;
            // Counts seek steps, one per handled press.
            keyPressCount.setLongValue(keyPressCount.getLongValue() + 1L);
            return Boolean.TRUE;
        }
        long jG3 = J0_2.g(event.getKeyCode());
        // Overlay visible: PLAY, PAUSE, REWIND, FAST_FORWARD, ENTER/CENTER and BACK are consumed,
        // and other keys return FALSE.
        boolean zMatches = KeyCodes.matches(jG3, KeyCodes.PLAY);
        runtime.MutableValue mutableState = this.$scrubbing$delegate;
        runtime.LongSink longSink3 = this.$positionMillis$delegate;
        if (!zMatches) {
            if (KeyCodes.matches(jG3, KeyCodes.PAUSE)) {
                // PAUSE only acts while scrubbing: it leaves scrub mode and stores the player's
                // current position in $lastPosition$delegate. Otherwise the key is still consumed
                // with no change.
                if (EpisodePlayer.readFlag(mutableState)) {
                    mutableState.setValue(Boolean.FALSE);
                    EpisodePlayer.setDurationMillis(longSink, playerManager.getPosition());
                    EpisodePlayer.setPositionMillis(longSink3, longSink3.getLongValue() + 1L);
                }
            } else if (KeyCodes.matches(jG3, KeyCodes.REWIND)) {
                // While scrubbing, REWIND moves the pending position back 5 s, floored at 0, and
                // seeks player 0 there at once.
                if (EpisodePlayer.readFlag(mutableState)) {
                    longSink2.setLongValue(bounds.CatalogLookup.coerceAtLeast(longSink2.getLongValue() - 5000, 0L));
                    EpisodePlayer.setDurationMillis(longSink, longSink2.getLongValue());
                    playerManager.getPlayer(0).seekTo(longSink2.getLongValue());
                    EpisodePlayer.setPositionMillis(longSink3, longSink3.getLongValue() + 1L);
                } else {
                    runtime.MutableValue selectedIndex = this.$selectedIndex$delegate;
                    // When not scrubbing, moves the highlight one action left, wrapping. Example
                    // with 9 actions: index 0 gives (0 - 1 + 9) % 9 = 8. $actions must be
                    // non-empty because its size is the modulus.
                    selectedIndex.setValue(((EpisodePlayer.readIndex(selectedIndex) - 1) + this.$actions.size()) % this.$actions.size());
                    EpisodePlayer.setPositionMillis(longSink3, longSink3.getLongValue() + 1L);
                }
            } else if (KeyCodes.matches(jG3, KeyCodes.FAST_FORWARD)) {
                if (EpisodePlayer.readFlag(mutableState)) {
                    // While scrubbing, FAST_FORWARD moves 5 s forward, capped at the duration with
                    // no floor, then seeks there.
                    longSink2.setLongValue(bounds.CatalogLookup.coerceAtMost(longSink2.getLongValue() + 5000, playerManager.getDurationMillis()));
                    EpisodePlayer.setDurationMillis(longSink, longSink2.getLongValue());
                    playerManager.getPlayer(0).seekTo(longSink2.getLongValue());
                    EpisodePlayer.setPositionMillis(longSink3, longSink3.getLongValue() + 1L);
                } else {
                    runtime.MutableValue selectedIndex = this.$selectedIndex$delegate;
                    // Moves the highlight right, wrapping: with 9 actions, index 8 gives 9 % 9 =
                    // 0.
                    selectedIndex.setValue((EpisodePlayer.readIndex(selectedIndex) + 1) % this.$actions.size());
                    EpisodePlayer.setPositionMillis(longSink3, longSink3.getLongValue() + 1L);
                }
            } else if (KeyCodes.matches(jG3, KeyCodes.ENTER) || KeyCodes.matches(jG3, KeyCodes.CENTER)) {
                runtime.MutableValue actionIndex = this.$actionIndex$delegate;
                // ENTER/CENTER records the highlighted index as the activated one and launches a
                // task given that index and holder, before the action runs.
                int selected = EpisodePlayer.readIndex(this.$selectedIndex$delegate);
                Integer numValueOf = Integer.valueOf(selected);
                actionIndex.setValue(numValueOf);
                tasks.CoroutineBuilders.launch(this.$scope, null, null, new ClearDelayedValue(selected, actionIndex, null), 3);
                // The index is clamped to 0..lastIndex before lookup, so an out-of-range highlight
                // runs the action at the nearer end; the entry's ordinal picks the case.
                int ordinal = this.$actions.get(bounds.CatalogLookup.coerceIn(((Number) this.$selectedIndex$delegate.getValue()).intValue(), 0, util.CollectionUtils.lastIndex(this.$actions))).ordinal();
                runtime.MutableValue statusMessage = this.$statusMessage$delegate;
                runtime.MutableValue statusIndex = this.$statusIndex$delegate;
                switch (ordinal) {
                    case 0:
                        // Ordinal 0 jumps back 15 s from the current position, not below 0.
                        playerManager.getPlayer(0).seekTo(bounds.CatalogLookup.coerceAtLeast(playerManager.getPosition() - 15000, 0L));
                        break;
                    case 1: {
                        Player player = playerManager.getPlayer(0);
                        // Ordinal 1 flips play-when-ready, toggling between play and pause.
                        player.setPlayWhenReady(!player.getPlayWhenReady());
                        break;
                    }
                    case 2:
                        // Ordinal 2 moves forward 15 s, capped at the duration.
                        playerManager.getPlayer(0).seekTo(bounds.CatalogLookup.coerceAtMost(playerManager.getPosition() + 15000, playerManager.getDurationMillis()));
                        break;
                    case 3: {
                        // Audio cycles to the next track's id. When the current id is not in the
                        // list, it moves to the first track. After the last track it resets to
                        // null, shown as "Default".
                        if (!((List) this.$audioTracks$delegate.getValue()).isEmpty()) {
                            // Finds the index of the selected id. i stays -1 when no track
                            // matches, which includes a null id unless some track has a null id.
                            Iterator it = ((List) this.$audioTracks$delegate.getValue()).iterator();
                            int i = 0;
                            while (true) {
                                if (!it.hasNext()) {
                                    i = -1;
                                    break;
                                }
                                if (lang.Checks.areEqual(((AudioTrackOption) it.next()).id, (String) this.$selectedAudioId$delegate.getValue())) {
                                    break;
                                }
                                i++;
                            }
                            runtime.MutableValue selectedAudioId = this.$selectedAudioId$delegate;
                            // Worked example with tracks a, b, c: selected b (i = 1) moves to c;
                            // selected c (i = 2) has i + 1 = 3, which is not below size 3, so it
                            // becomes null; on the next press null matches nothing and moves to a.
                            selectedAudioId.setValue(i == -1 ? ((AudioTrackOption) util.ListUtils.first((List) this.$audioTracks$delegate.getValue())).id : (i + 1 >= ((List) this.$audioTracks$delegate.getValue()).size() ? null : ((AudioTrackOption) ((List) this.$audioTracks$delegate.getValue()).get(i + 1)).id));
                            // The new id, possibly null, is applied to the player before the label
                            // is chosen.
                            PlayerManager.selectAudioTrack(playerManager, (String) selectedAudioId.getValue());
                            String str = (String) selectedAudioId.getValue();
                            String label;
                            if (str != null) {
                                Iterator it2 = ((List) this.$audioTracks$delegate.getValue()).iterator();
                                Object match;
                                do {
                                    if (!it2.hasNext()) {
                                        match = null;
                                        break;
                                    }
                                    match = it2.next();
                                } while (!lang.Checks.areEqual(((AudioTrackOption) match).id, str));
                                AudioTrackOption audioTrackOption = (AudioTrackOption) match;
                                // Shows the matching track's label; "Audio on" covers a missing
                                // track or a null label.
                                if (audioTrackOption == null || (label = audioTrackOption.label) == null) {
                                    label = "Audio on";
                                }
                            } else {
                                label = "Default";
                            }
                            statusMessage.setValue(label);
                        } else {
                            // With an empty track list the selected id is left unchanged and only
                            // the message changes.
                            statusMessage.setValue("No alternate audio");
                        }
                        // statusIndex ties the message to the action that produced it.
                        statusIndex.setValue(((Number) this.$selectedIndex$delegate.getValue()).intValue());
                        break;
                    }
                    case 4: {
                        // Ordinal 4 cycles caption tracks by the same rules as audio: an unknown
                        // id goes to the first track, past the last goes to null ("Captions off"),
                        // a null label shows "Captions on", and an empty list shows "No captions".
                        if (!((List) this.$captionTracks$delegate.getValue()).isEmpty()) {
                            Iterator it3 = ((List) this.$captionTracks$delegate.getValue()).iterator();
                            int i2 = 0;
                            while (true) {
                                if (!it3.hasNext()) {
                                    i2 = -1;
                                    break;
                                }
                                if (lang.Checks.areEqual(((SubtitleTrackOption) it3.next()).id, (String) this.$selectedCaptionId$delegate.getValue())) {
                                    break;
                                }
                                i2++;
                            }
                            runtime.MutableValue selectedCaptionId = this.$selectedCaptionId$delegate;
                            selectedCaptionId.setValue(i2 == -1 ? ((SubtitleTrackOption) util.ListUtils.first((List) this.$captionTracks$delegate.getValue())).id : (i2 + 1 >= ((List) this.$captionTracks$delegate.getValue()).size() ? null : ((SubtitleTrackOption) ((List) this.$captionTracks$delegate.getValue()).get(i2 + 1)).id));
                            PlayerManager.selectCaptionTrack(playerManager, (String) selectedCaptionId.getValue());
                            String str2 = (String) selectedCaptionId.getValue();
                            String label;
                            if (str2 != null) {
                                Iterator it4 = ((List) this.$captionTracks$delegate.getValue()).iterator();
                                Object match;
                                do {
                                    if (!it4.hasNext()) {
                                        match = null;
                                        break;
                                    }
                                    match = it4.next();
                                } while (!lang.Checks.areEqual(((SubtitleTrackOption) match).id, str2));
                                SubtitleTrackOption subtitleTrackOption = (SubtitleTrackOption) match;
                                if (subtitleTrackOption == null || (label = subtitleTrackOption.label) == null) {
                                    label = "Captions on";
                                }
                            } else {
                                label = "Captions off";
                            }
                            statusMessage.setValue(label);
                        } else {
                            statusMessage.setValue("No captions");
                        }
                        statusIndex.setValue(((Number) this.$selectedIndex$delegate.getValue()).intValue());
                        break;
                    }
                    case 5:
                        // Ordinal 5 seeks player 0 to the start.
                        playerManager.getPlayer(0).seekTo(0L);
                        statusMessage.setValue("Restarted");
                        statusIndex.setValue(((Number) this.$selectedIndex$delegate.getValue()).intValue());
                        break;
                    case 6: {
                        // Ordinal 6: the manager advances the aspect ratio and returns the new
                        // option, whose resize mode is applied only once a PlayerView has been
                        // stored.
                        AspectRatioOption aspectRatioOption = playerManager.cycleAspectRatio();
                        PlayerView playerView = (PlayerView) this.$playerView$delegate.getValue();
                        if (playerView != null) {
                            playerView.setResizeMode(aspectRatioOption.resizeMode);
                        }
                        statusMessage.setValue("Aspect ".concat(aspectRatioOption.label));
                        statusIndex.setValue(((Number) this.$selectedIndex$delegate.getValue()).intValue());
                        break;
                    }
                    case 7: {
                        // Ordinal 7: the manager advances the audio delay and returns it in ms; 0
                        // shows "Audio delay off", and any other value goes through formatLabel.
                        int iCycleAudioDelay = PlayerManager.cycleAudioDelay(playerManager);
                        statusMessage.setValue(iCycleAudioDelay == 0 ? "Audio delay off" : HashCombiner.formatLabel("Audio delay ", "ms", iCycleAudioDelay));
                        statusIndex.setValue(((Number) this.$selectedIndex$delegate.getValue()).intValue());
                        break;
                    }
                    case 8:
                        // Ordinal 8 runs as a task launched on $scope with the trailer source, key
                        // and holders, so this handler does not run that work inline.
                        tasks.CoroutineBuilders.launch(this.$scope, null, null, new PlayNextItem(this.$trailerSource, this.$trailerKey, playerManager, this.$trailerFound$delegate, this.$trailerLoading$delegate, this.$selectedIndex$delegate, null), 3);
                        break;
                    default:
                        // Any ordinal above 8 throws here, after the activated index has already
                        // been written and its task launched.
                        throw new errors.CancellationSignal2(0, 0);
                }
                // After every completed action, copies the active player's playing state and bumps
                // the counter.
                this.$playerPlaying$delegate.setValue(Boolean.valueOf(playerManager.getActivePlayer().isPlaying()));
                EpisodePlayer.setPositionMillis(longSink3, longSink3.getLongValue() + 1L);
            } else if (KeyCodes.matches(jG3, KeyCodes.BACK)) {
                // BACK while scrubbing only leaves scrub mode and stores the current position in
                // $lastPosition$delegate. Otherwise it hides the overlay and sets playingState to
                // true, without the increment.
                if (EpisodePlayer.readFlag(mutableState)) {
                    mutableState.setValue(Boolean.FALSE);
                    EpisodePlayer.setDurationMillis(longSink, playerManager.getPosition());
                    EpisodePlayer.setPositionMillis(longSink3, longSink3.getLongValue() + 1L);
                } else {
                    this.$overlayVisible$delegate.setValue(Boolean.FALSE);
                    this.$playingState$delegate.setValue(Boolean.TRUE);
                }
            } else {
                return Boolean.FALSE;
            }
        } else {
            // PLAY enters scrub mode once, starting the pending position from
            // $lastPosition$delegate; pressed again while scrubbing, it is consumed with no
            // change.
            if (!EpisodePlayer.readFlag(mutableState)) {
                mutableState.setValue(Boolean.TRUE);
                longSink2.setLongValue(longSink.getLongValue());
                EpisodePlayer.setPositionMillis(longSink3, longSink3.getLongValue() + 1L);
            }
        }
        // Every handled path ends here and consumes the key.
        return Boolean.TRUE;
    }
}
