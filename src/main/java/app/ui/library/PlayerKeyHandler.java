/*
 * Turns each key event on the playback screen into an action on the player, the control bar, the
 * channel list or the typed channel number, and reports whether the event was consumed. The
 * handler owns no state of its own: every flag, index, list and pending job it touches is a holder
 * passed in by the caller, and invoke reads and writes those holders directly. Arrow keys seek,
 * move focus, move the list selection or zap channels, depending on which overlay is visible.
 * Confirm keys act on the focused control or the selected list row, back and escape go to
 * PlaybackHelpers.handlePlayerAction, and digits build a channel number. Delayed work runs as
 * coroutines launched in the given scope, and the pending hide and number jobs are kept in state
 * so that a newer key cancels the older job.
 */
package app.ui.library;

import android.content.Context;
import android.support.v4.media.session.PlaybackHelpers;
import android.view.KeyEvent;

import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import app.functions.OneArgFunction;
import app.player.AspectMode;
import app.player.AudioTrackOption;
import app.player.PlayerManager;
import app.player.SubtitleTrackOption;
import com.syrora.data.prefs.AppPreferences;
import app.recording2.RecordingManager;
import app.repository.PlaylistRepository;

import Y4.Intrinsics;
import collections.ListUtils;
import com.google.android.gms.internal.play_billing.BridgeTxn;
import com.syrora.data.db.entity.ChannelEntity;
import com.syrora.data.db.entity.ProgramEntity;
import controls.ControlList;
import coroutines.CoroutineBuilders;
import coroutines.CoroutineScope;
import coroutines.Job;
import errors.MissingBranchException;
import input.CursorUtil;
import input.KeyCodes;
import input.KeyEventWrapper;
import keys.KeyEvents;
import ranges.CatalogLookup;
import state.CounterState;
import state.LongSink;
import state.MutableState;
import state.ReadableState;
import text.TextUtil;

import java.util.Iterator;
import java.util.List;

/**
 * A one-argument function over key events, so it can be passed where such a callback is expected.
 * invoke returns Boolean.TRUE when the event was consumed and Boolean.FALSE otherwise.
 */
public final class PlayerKeyHandler implements OneArgFunction {
   /**
    * When true, left/right with no overlay shown is swallowed if the key is held or if there is at
    * most one channel. The value is also forwarded to switchChannel and to the channel-number job.
    */
   public final boolean liveMode;
   public final CoroutineScope scope;
   public final PlayerManager playerManager;
   public final ControlList controls;
   /**
    * Raised by the confirm branch that opens the controls. It is lowered by the first action-1
    * confirm event at the top of invoke, and that event is then consumed with no other effect.
    */
   public final MutableState ignoreConfirmRelease;
   public final MutableState controlsVisible;
   public final MutableState channelListVisible;
   /**
    * List of channel id strings used for left/right zapping. currentChannelIndex indexes into it,
    * and a size of 1 or less disables zapping in live mode when no overlay is shown.
    */
   public final MutableState channelIds;
   /**
    * True while up has put the visible controls into seek mode. In that mode left/right move
    * seekPosition by 5000 instead of moving focus, and down leaves the mode.
    */
   public final MutableState seekMode;
   /**
    * Position shown to the user. Each seek step writes the new target here through
    * PlaybackHelpers.setPosition, and leaving seek mode resets it from the player.
    */
   public final LongSink playbackPosition;
   /**
    * Seek target being adjusted. It is copied from playbackPosition when seek mode starts, so the
    * first step is taken from the current playback point.
    */
   public final LongSink seekPosition;
   /**
    * Holds the pending auto-hide coroutine. Inside invoke, each store into it is preceded by
    * cancelling the job it held, so only the latest job started here is left running.
    */
   public final MutableState hideControlsJob;
   /**
    * Passed with loading to the delayed jobs and to PlaybackHelpers.incrementAndSetFlag after a
    * list selection or a digit.
    */
   public final CounterState activityCounter;
   public final MutableState loading;
   /**
    * Highlighted row of the channel list. Up/down wrap it within miniGuideItems, left/right wrap
    * it and also tune to the row, and confirm tunes to the row it points at.
    */
   public final CounterState selectedListIndex;
   /**
    * Rows of the channel list, each read as a MiniGuideItem whose channel.streamUrl is what gets
    * tuned.
    */
   public final MutableState miniGuideItems;
   /**
    * Index into controls of the focused button. It wraps at both ends and is reset to 0 whenever
    * confirm opens the controls.
    */
   public final CounterState focusedControlIndex;
   /**
    * Position in channelIds of the channel being zapped to. It is written before switchChannel is
    * called, so the id read back is the new one.
    */
   public final CounterState currentChannelIndex;
   public final MutableState channelInfo;
   public final MutableState streamUrl;
   public final MutableState catchUpMode;
   public final MutableState isPlaying;
   public final MutableState playerError;
   public final MutableState isBuffering;
   public final MutableState retryCount;
   public final PlaylistRepository repository;
   public final String sourceName;
   public final MutableState currentChannel;
   public final MutableState channelLogo;
   public final MutableState channelGroup;
   public final AppPreferences preferences;
   public final MutableState favoriteIds;
   public final CounterState epgIndex;
   public final MutableState isFavorite;
   public final MutableState currentProgram;
   public final MutableState programs;
   public final PlayerView playerView;
   /**
    * Index of the control just pressed. Confirm sets it, and ClearPressedControl is launched with
    * the same index and this holder.
    */
   public final MutableState pressedControlIndex;
   /**
    * Toast text and the index of the control it belongs to. Each control action that reports
    * something sets both, taking the index from focusedControlIndex at that moment.
    */
   public final MutableState toastMessage;
   public final MutableState toastControlIndex;
   public final boolean recordingEnabled;
   public final Long playlistId;
   public final RecordingManager recordingManager;
   public final MutableState recordingState;
   public final MutableState recordingJob;
   public final Context context;
   public final MutableState audioTracks;
   /**
    * Id of the chosen audio track, or null for the default. The audio control steps it through
    * audioTracks and then back to null.
    */
   public final MutableState selectedAudioTrackId;
   public final MutableState subtitleTracks;
   /**
    * Id of the chosen subtitle track, or null for captions off. The captions control steps it
    * through subtitleTracks and then back to null.
    */
   public final MutableState selectedSubtitleTrackId;
   /**
    * Callback and flag passed on only to PlaybackHelpers.handlePlayerAction when back or escape is
    * pressed.
    */
   public final OneArgFunction onExit;
   public final MutableState exitRequested;
   /**
    * Digits typed so far, kept as a string and capped at four characters. It must hold a non-null
    * string, because its length is read directly when a digit arrives.
    */
   public final MutableState channelNumberInput;
   /**
    * Pending channel-number job. Each digit cancels it and starts a new one, so only the job from
    * the latest digit is left running.
    */
   public final MutableState channelNumberJob;

   /**
    * Only assigns references; no argument is checked. A null holder therefore fails later, when a
    * key reaches the branch that uses it.
    */
   public PlayerKeyHandler(boolean liveMode, CoroutineScope scope, PlayerManager playerManager, ControlList controls,
         MutableState ignoreConfirmRelease, MutableState controlsVisible, MutableState channelListVisible,
         MutableState channelIds, MutableState seekMode, LongSink playbackPosition, LongSink seekPosition,
         MutableState hideControlsJob, CounterState activityCounter, MutableState loading,
         CounterState selectedListIndex, MutableState miniGuideItems, CounterState focusedControlIndex,
         CounterState currentChannelIndex, MutableState channelInfo, MutableState streamUrl,
         MutableState catchUpMode, MutableState isPlaying, MutableState playerError, MutableState isBuffering,
         MutableState retryCount, PlaylistRepository repository, String sourceName, MutableState currentChannel,
         MutableState channelLogo, MutableState channelGroup, AppPreferences preferences,
         MutableState favoriteIds, CounterState epgIndex, MutableState isFavorite, MutableState currentProgram,
         MutableState programs, PlayerView playerView, MutableState pressedControlIndex,
         MutableState toastMessage, MutableState toastControlIndex, boolean recordingEnabled, Long playlistId,
         RecordingManager recordingManager, MutableState recordingState, MutableState recordingJob,
         Context context, MutableState audioTracks, MutableState selectedAudioTrackId,
         MutableState subtitleTracks, MutableState selectedSubtitleTrackId, OneArgFunction onExit,
         MutableState exitRequested, MutableState channelNumberInput, MutableState channelNumberJob) {
      this.liveMode = liveMode;
      this.scope = scope;
      this.playerManager = playerManager;
      this.controls = controls;
      this.ignoreConfirmRelease = ignoreConfirmRelease;
      this.controlsVisible = controlsVisible;
      this.channelListVisible = channelListVisible;
      this.channelIds = channelIds;
      this.seekMode = seekMode;
      this.playbackPosition = playbackPosition;
      this.seekPosition = seekPosition;
      this.hideControlsJob = hideControlsJob;
      this.activityCounter = activityCounter;
      this.loading = loading;
      this.selectedListIndex = selectedListIndex;
      this.miniGuideItems = miniGuideItems;
      this.focusedControlIndex = focusedControlIndex;
      this.currentChannelIndex = currentChannelIndex;
      this.channelInfo = channelInfo;
      this.streamUrl = streamUrl;
      this.catchUpMode = catchUpMode;
      this.isPlaying = isPlaying;
      this.playerError = playerError;
      this.isBuffering = isBuffering;
      this.retryCount = retryCount;
      this.repository = repository;
      this.sourceName = sourceName;
      this.currentChannel = currentChannel;
      this.channelLogo = channelLogo;
      this.channelGroup = channelGroup;
      this.preferences = preferences;
      this.favoriteIds = favoriteIds;
      this.epgIndex = epgIndex;
      this.isFavorite = isFavorite;
      this.currentProgram = currentProgram;
      this.programs = programs;
      this.playerView = playerView;
      this.pressedControlIndex = pressedControlIndex;
      this.toastMessage = toastMessage;
      this.toastControlIndex = toastControlIndex;
      this.recordingEnabled = recordingEnabled;
      this.playlistId = playlistId;
      this.recordingManager = recordingManager;
      this.recordingState = recordingState;
      this.recordingJob = recordingJob;
      this.context = context;
      this.audioTracks = audioTracks;
      this.selectedAudioTrackId = selectedAudioTrackId;
      this.subtitleTracks = subtitleTracks;
      this.selectedSubtitleTrackId = selectedSubtitleTrackId;
      this.onExit = onExit;
      this.exitRequested = exitRequested;
      this.channelNumberInput = channelNumberInput;
      this.channelNumberJob = channelNumberJob;
   }

   /**
    * Handles one key event in three steps: consume a pending confirm release, return FALSE for any
    * action other than 2, then dispatch on the key code. Repeats of center, enter and select are
    * swallowed before dispatch, while other keys keep their repeats, so holding an arrow keeps
    * stepping focus, list selection or seek position.
    */
   @Override
   public final Object invoke(Object p0) {
      // The argument must be a KeyEventWrapper; any other type throws ClassCastException here.
      KeyEvent event = ((KeyEventWrapper) p0).event;
      // keyCodeOf is used only in the confirm test just below; the dispatch later compares a code
      // taken from event.getKeyCode().
      long keyCodeOf = KeyEvents.getKeyCodeOf(event, "event");
      long centerKey = KeyCodes.DIRECTION_CENTER;
      boolean isRemoteKey;
      // Center and enter are grouped as confirm keys. Select is tested separately, so it can share
      // the repeat filter and still be consumed without acting.
      if (!KeyCodes.matches(keyCodeOf, centerKey)
            && !KeyCodes.matches(BridgeTxn.toKey(event.getKeyCode()), KeyCodes.ENTER)) {
         isRemoteKey = false;
      } else {
         isRemoteKey = true;
      }

      MutableState ignoreConfirmRelease = this.ignoreConfirmRelease;
      Boolean result;
      // Runs before the action filter, so this release is consumed even though other action-1
      // events fall through to FALSE.
      if (isRemoteKey && PlaybackHelpers.intsEqual(CursorUtil.actionOf(event), 1)
            && (Boolean) ignoreConfirmRelease.getValue()) {
         ignoreConfirmRelease.setValue(Boolean.FALSE);
         result = Boolean.TRUE;
      } else if (!PlaybackHelpers.intsEqual(CursorUtil.actionOf(event), 2)) {
         result = Boolean.FALSE;
      } else if (!isRemoteKey && !KeyCodes.matches(BridgeTxn.toKey(event.getKeyCode()), KeyCodes.SELECT)
            || event.getRepeatCount() <= 0) {
         MutableState channelListVisible = this.channelListVisible;
         MutableState controlsVisible = this.controlsVisible;
         boolean liveMode = this.liveMode;
         ReadableState channelIds = this.channelIds;
         // Swallow held left/right, or left/right with a single channel, while nothing is shown
         if (liveMode && !PlaybackHelpers.isControlsVisible(controlsVisible)
               && !(Boolean) channelListVisible.getValue()
               && ((KeyCodes.matches(BridgeTxn.toKey(event.getKeyCode()), KeyCodes.DIRECTION_LEFT)
               || KeyCodes.matches(BridgeTxn.toKey(event.getKeyCode()), KeyCodes.DIRECTION_RIGHT))
               && (event.getRepeatCount() > 0 || ((List) channelIds.getValue()).size() <= 1))) {
            return Boolean.TRUE;
         }

         // Every branch of the dispatch below compares against this code.
         long key = BridgeTxn.toKey(event.getKeyCode());
         boolean isUp = KeyCodes.matches(key, KeyCodes.DIRECTION_UP);
         MutableState seekMode = this.seekMode;
         MutableState hideControlsJob = this.hideControlsJob;
         MutableState loading = this.loading;
         CoroutineScope scope = this.scope;
         LongSink playbackPosition = this.playbackPosition;
         LongSink seekPosition = this.seekPosition;
         ReadableState miniGuideItems = this.miniGuideItems;
         CounterState selectedListIndex = this.selectedListIndex;
         boolean handled;
         // Up has three meanings, tried in order: start seek mode on visible controls, move the
         // list selection up, or open the channel list when nothing is shown.
         if (isUp) {
            if (PlaybackHelpers.isControlsVisible(controlsVisible)) {
               // A second up while already seeking changes nothing but is still consumed.
               if (!(Boolean) seekMode.getValue()) {
                  seekMode.setValue(Boolean.TRUE);
                  // Seeding from the displayed position makes the first left/right step relative
                  // to what is playing.
                  seekPosition.set(playbackPosition.get());
                  Job job = (Job) hideControlsJob.getValue();
                  if (job != null) {
                     job.cancel(null);
                  }

                  // Any earlier hide job was cancelled just above; the new HideOverlayDelay job
                  // becomes the one tracked in hideControlsJob.
                  hideControlsJob.setValue(CoroutineBuilders.launch(scope, null, null,
                        new HideOverlayDelay(this.controlsVisible, seekMode, this.activityCounter, this.loading, null),
                        3));
               }
            } else if ((Boolean) channelListVisible.getValue()) {
               // Wraps upward: from row 0 the selection goes to the last row, so with 10 rows
               // index 0 becomes 9.
               if (selectedListIndex.get() > 0) {
                  PlaybackHelpers.setSelectedIndex(selectedListIndex, selectedListIndex.get() - 1);
               } else {
                  PlaybackHelpers.setSelectedIndex(selectedListIndex, ((List) miniGuideItems.getValue()).size() - 1);
               }
            } else {
               // Opening the list also passes false to PlaybackHelpers.setLoading for the loading
               // holder.
               channelListVisible.setValue(Boolean.TRUE);
               PlaybackHelpers.setLoading(loading, false);
            }

            // Up is consumed on every path.
            handled = true;
         } else {
            boolean isDown = KeyCodes.matches(key, KeyCodes.DIRECTION_DOWN);
            PlayerManager playerManager = this.playerManager;
            CounterState activityCounter = this.activityCounter;
            if (!isDown) {
               boolean isLeft = KeyCodes.matches(key, KeyCodes.DIRECTION_LEFT);
               CounterState focusedControlIndex = this.focusedControlIndex;
               String sourceName = this.sourceName;
               AppPreferences preferences = this.preferences;
               MutableState currentChannel = this.currentChannel;
               PlaylistRepository repository = this.repository;
               MutableState catchUpMode = this.catchUpMode;
               MutableState streamUrl = this.streamUrl;
               CounterState currentChannelIndex = this.currentChannelIndex;
               ControlList controls = this.controls;
               if (isLeft) {
                  // Left is tried in order: seek back or move focus on visible controls, step the
                  // open list and tune to it, or zap to the previous channel.
                  if (PlaybackHelpers.isControlsVisible(controlsVisible)) {
                     if ((Boolean) seekMode.getValue()) {
                        // Steps back 5000 and clamps at 0. For example 12000 becomes 7000, and
                        // 3000 becomes 0 instead of -2000.
                        seekPosition.set(CatalogLookup.coerceAtLeast(seekPosition.get() - 5000, 0L));
                        PlaybackHelpers.setPosition(playbackPosition, seekPosition.get());
                        long position = seekPosition.get();
                        // The displayed position is updated first, then player 0 is sought to the
                        // same value.
                        playerManager.getPlayer(0).seekTo(position);
                     } else {
                        // Adding controls.size() before the modulo keeps the result non-negative;
                        // with 8 controls, index 0 goes to (8 - 1) % 8 = 7.
                        int previous = focusedControlIndex.get() - 1;
                        focusedControlIndex.set((controls.size() + previous) % controls.size());
                     }

                     // After either a seek step or a focus move, the previous hide job is
                     // cancelled and replaced by a new ResetStateDelay job.
                     Job job = (Job) hideControlsJob.getValue();
                     if (job != null) {
                        job.cancel(null);
                     }

                     hideControlsJob.setValue(CoroutineBuilders.launch(scope, null, null,
                           new ResetStateDelay(this.controlsVisible, seekMode, this.activityCounter, this.loading,
                           null), 3));
                     handled = true;
                  } else if ((Boolean) channelListVisible.getValue()
                        && !((List) miniGuideItems.getValue()).isEmpty()) {
                     // Same wrap as for controls: with 5 rows, index 0 gives (5 - 1) % 5 = 4.
                     int previous = selectedListIndex.get() - 1;
                     int index = (((List) miniGuideItems.getValue()).size() + previous)
                           % ((List) miniGuideItems.getValue()).size();
                     PlaybackHelpers.setSelectedIndex(selectedListIndex, index);
                     String url = ((MiniGuideItem) ((List) miniGuideItems.getValue()).get(index)).channel.streamUrl;
                     // A row without a stream URL only moves the highlight; nothing is tuned.
                     if (url != null) {
                        // In this call the last argument is the row's stream URL, whereas zapping
                        // passes a channel id taken from channelIds.
                        PlaybackHelpers.switchChannel(this.liveMode, this.scope, this.channelIds,
                              this.currentChannelIndex, this.channelInfo, streamUrl, catchUpMode, this.isPlaying,
                              this.playerError, this.activityCounter, this.loading, this.isBuffering,
                              this.retryCount, playerManager, repository, sourceName, currentChannel,
                              this.channelLogo, this.channelGroup, preferences, this.favoriteIds, this.epgIndex,
                              this.isFavorite, this.currentProgram, this.programs, url);
                     }

                     handled = true;
                  } else if (!(Boolean) channelListVisible.getValue()
                        && !((List) channelIds.getValue()).isEmpty()) {
                     // With 3 channels, index 0 goes to (3 - 1) % 3 = 2, and that entry is read
                     // back after the index is set.
                     int previous = currentChannelIndex.get() - 1;
                     PlaybackHelpers.setIndex(currentChannelIndex,
                           (((List) channelIds.getValue()).size() + previous) % ((List) channelIds.getValue()).size());
                     String channelId = (String) ((List) channelIds.getValue()).get(currentChannelIndex.get());
                     PlaybackHelpers.switchChannel(this.liveMode, this.scope, this.channelIds,
                           this.currentChannelIndex, this.channelInfo, streamUrl, catchUpMode, this.isPlaying,
                           this.playerError, this.activityCounter, this.loading, this.isBuffering, this.retryCount,
                           playerManager, repository, sourceName, currentChannel, this.channelLogo,
                           this.channelGroup, preferences, this.favoriteIds, this.epgIndex, this.isFavorite,
                           this.currentProgram, this.programs, channelId);
                     handled = true;
                  } else {
                     // Left is unhandled when the list is open but empty, or when there are no
                     // channel ids.
                     handled = false;
                  }
               } else if (KeyCodes.matches(key, KeyCodes.DIRECTION_RIGHT)) {
                  if (PlaybackHelpers.isControlsVisible(controlsVisible)) {
                     if ((Boolean) seekMode.getValue()) {
                        // Steps forward 5000 and clamps at playerManager.getDuration(). For
                        // example, with a duration of 60000, a seek position of 58000 becomes
                        // 60000 instead of 63000.
                        seekPosition.set(CatalogLookup.coerceAtMost(seekPosition.get() + 5000,
                              playerManager.getDuration()));
                        PlaybackHelpers.setPosition(playbackPosition, seekPosition.get());
                        long position = seekPosition.get();
                        playerManager.getPlayer(0).seekTo(position);
                     } else {
                        // Wraps to the first control after the last one: with 8 controls, index 7
                        // goes to 0.
                        focusedControlIndex.set((focusedControlIndex.get() + 1) % controls.size());
                     }

                     Job job = (Job) hideControlsJob.getValue();
                     if (job != null) {
                        job.cancel(null);
                     }

                     // The previous hide job is replaced by a new ResetFlagsAfterDelay job after
                     // each right step.
                     hideControlsJob.setValue(CoroutineBuilders.launch(scope, null, null,
                           new ResetFlagsAfterDelay(this.controlsVisible, seekMode, this.activityCounter,
                           this.loading, null), 3));
                     handled = true;
                  } else if ((Boolean) channelListVisible.getValue()
                        && !((List) miniGuideItems.getValue()).isEmpty()) {
                     // Next row with wrap: with 5 rows, index 4 goes to 0.
                     int index = (selectedListIndex.get() + 1) % ((List) miniGuideItems.getValue()).size();
                     PlaybackHelpers.setSelectedIndex(selectedListIndex, index);
                     String url = ((MiniGuideItem) ((List) miniGuideItems.getValue()).get(index)).channel.streamUrl;
                     if (url != null) {
                        PlaybackHelpers.switchChannel(this.liveMode, this.scope, this.channelIds,
                              this.currentChannelIndex, this.channelInfo, streamUrl, catchUpMode, this.isPlaying,
                              this.playerError, this.activityCounter, this.loading, this.isBuffering,
                              this.retryCount, playerManager, repository, sourceName, currentChannel,
                              this.channelLogo, this.channelGroup, preferences, this.favoriteIds, this.epgIndex,
                              this.isFavorite, this.currentProgram, this.programs, url);
                     }

                     handled = true;
                  } else if ((Boolean) channelListVisible.getValue() || ((List) channelIds.getValue()).isEmpty()) {
                     handled = false;
                  } else {
                     // Next channel with wrap: with 3 channels, index 2 goes to 0 before the id is
                     // read back.
                     PlaybackHelpers.setIndex(currentChannelIndex,
                           (currentChannelIndex.get() + 1) % ((List) channelIds.getValue()).size());
                     String channelId = (String) ((List) channelIds.getValue()).get(currentChannelIndex.get());
                     PlaybackHelpers.switchChannel(this.liveMode, this.scope, this.channelIds,
                           this.currentChannelIndex, this.channelInfo, streamUrl, catchUpMode, this.isPlaying,
                           this.playerError, this.activityCounter, this.loading, this.isBuffering, this.retryCount,
                           playerManager, repository, sourceName, currentChannel, this.channelLogo,
                           this.channelGroup, preferences, this.favoriteIds, this.epgIndex, this.isFavorite,
                           this.currentProgram, this.programs, channelId);
                     handled = true;
                  }
               } else if (KeyCodes.matches(key, centerKey) || KeyCodes.matches(key, KeyCodes.ENTER)) {
                  // Confirm does one of three things: act on the focused control when the controls
                  // are visible, open the controls when no overlay is shown, or tune to the
                  // selected list row.
                  boolean visible = PlaybackHelpers.isControlsVisible(controlsVisible);
                  MutableState audioTracks = this.audioTracks;
                  MutableState subtitleTracks = this.subtitleTracks;
                  if (visible) {
                     int focusedIndex = focusedControlIndex.get();
                     Integer pressedIndex = focusedIndex;
                     MutableState pressedControlIndex = this.pressedControlIndex;
                     // Marks the pressed control. ClearPressedControl is launched with the same
                     // index value and the holder.
                     pressedControlIndex.setValue(pressedIndex);
                     CoroutineBuilders.launch(scope, null, null,
                           new ClearPressedControl(focusedIndex, pressedControlIndex, null), 3);
                     // A null control skips the switch entirely, but the hide timer below is still
                     // restarted.
                     PlayerControl control = (PlayerControl) ListUtils.getOrNull(focusedControlIndex.get(), controls);
                     MutableState toastMessage = this.toastMessage;
                     MutableState isPlaying = this.isPlaying;
                     MutableState toastControlIndex = this.toastControlIndex;
                     Context context = this.context;
                     MutableState currentProgram = this.currentProgram;
                     if (control != null) {
                        switch (control) {
                           case PLAY_PAUSE: {
                              Player player = playerManager.getPlayer(0);
                              // Flips playWhenReady on the player and flips the isPlaying state
                              // separately; the state is not read back from the player here.
                              player.setPlayWhenReady(!player.getPlayWhenReady());
                              isPlaying.setValue(!(Boolean) isPlaying.getValue());
                              break;
                           }
                           case FAVORITE: {
                              // Without a current channel the favorite control does nothing, not
                              // even show a toast.
                              if ((ChannelEntity) currentChannel.getValue() == null) {
                                 break;
                              }

                              MutableState isFavorite = this.isFavorite;
                              boolean wasFavorite = (Boolean) isFavorite.getValue();
                              boolean nowFavorite = !wasFavorite;
                              // The state changes before SaveFavorite is launched with the new
                              // value, so isFavorite is already flipped while the save coroutine
                              // runs in the scope.
                              isFavorite.setValue(nowFavorite);
                              MutableState favoriteIds = this.favoriteIds;
                              CoroutineBuilders.launch(scope, null, null,
                                    new SaveFavorite(preferences, nowFavorite, favoriteIds, null), 3);
                              toastMessage.setValue(!wasFavorite ? "Added to favorites" : "Removed from favorites");
                              toastControlIndex.setValue(focusedControlIndex.get());
                              break;
                           }
                           case RECORD: {
                              // Recording is handed entirely to
                              // PlaybackHelpers.handleRecordAction, together with the focused
                              // index, the toast holders and the recording state and job holders.
                              Integer controlIndex = focusedControlIndex.get();
                              MutableState recordingJob = this.recordingJob;
                              RecordingManager recordingManager = this.recordingManager;
                              PlaybackHelpers.handleRecordAction(this.recordingEnabled, this.playlistId,
                                    recordingManager, preferences, scope, streamUrl, toastMessage, toastControlIndex,
                                    this.recordingState, recordingJob, repository, context, currentProgram,
                                    controlIndex, false);
                              break;
                           }
                           case AUDIO_TRACK: {
                              // Finds where the selected id sits in audioTracks using
                              // Intrinsics.areEqual. The loop ends with -1 when nothing matches,
                              // which covers a null selection unless some track has a null id.
                              Iterator iterator = ((List) audioTracks.getValue()).iterator();
                              int currentIndex = 0;
                              MutableState selectedAudioTrackId;
                              while (true) {
                                 boolean hasNext = iterator.hasNext();
                                 selectedAudioTrackId = this.selectedAudioTrackId;
                                 if (!hasNext) {
                                    currentIndex = -1;
                                    break;
                                 }

                                 if (Intrinsics.areEqual(((AudioTrackOption) iterator.next()).id,
                                       (String) selectedAudioTrackId.getValue())) {
                                    break;
                                 }

                                 currentIndex++;
                              }

                              // Cycle to the next track; after the last one go back to the default
                              String nextId;
                              // With tracks a and b: a null selection finds -1 and picks a, a
                              // picks b, and b runs past the end and gives null. An empty list
                              // gives null.
                              if (!((List) audioTracks.getValue()).isEmpty()) {
                                 if (currentIndex == -1) {
                                    nextId = ((AudioTrackOption) ListUtils.first((List) audioTracks.getValue())).id;
                                 } else {
                                    int nextIndex = currentIndex + 1;
                                    if (nextIndex < ((List) audioTracks.getValue()).size()) {
                                       nextId = ((AudioTrackOption) ((List) audioTracks.getValue()).get(nextIndex)).id;
                                    } else {
                                       nextId = null;
                                    }
                                 }
                              } else {
                                 nextId = null;
                              }

                              // State is updated first, and the player is then given the value
                              // read back from state.
                              selectedAudioTrackId.setValue(nextId);
                              PlayerManager.selectAudioTrack(playerManager, (String) selectedAudioTrackId.getValue());
                              String selectedId = (String) selectedAudioTrackId.getValue();
                              String message;
                              // The toast shows the chosen track's label, or "Audio on" when the
                              // track is not found or has no label. A null choice reads "No
                              // alternate audio" for an empty list and "Default" otherwise.
                              if (selectedId != null) {
                                 Iterator trackIterator = ((List) audioTracks.getValue()).iterator();
                                 Object candidate;
                                 do {
                                    if (!trackIterator.hasNext()) {
                                       candidate = null;
                                       break;
                                    }

                                    candidate = trackIterator.next();
                                 } while (!Intrinsics.areEqual(((AudioTrackOption) candidate).id, selectedId));

                                 AudioTrackOption track = (AudioTrackOption) candidate;
                                 if (track == null || (message = track.label) == null) {
                                    message = "Audio on";
                                 }
                              } else if (((List) audioTracks.getValue()).isEmpty()) {
                                 message = "No alternate audio";
                              } else {
                                 message = "Default";
                              }

                              toastMessage.setValue(message);
                              toastControlIndex.setValue(focusedControlIndex.get());
                              break;
                           }
                           case CAPTIONS: {
                              // Same search as for audio, over subtitleTracks: it yields the index
                              // of the selected id, or -1 when none matches.
                              Iterator iterator = ((List) subtitleTracks.getValue()).iterator();
                              int currentIndex = 0;
                              MutableState selectedSubtitleTrackId;
                              while (true) {
                                 boolean hasNext = iterator.hasNext();
                                 selectedSubtitleTrackId = this.selectedSubtitleTrackId;
                                 if (!hasNext) {
                                    currentIndex = -1;
                                    break;
                                 }

                                 if (Intrinsics.areEqual(((SubtitleTrackOption) iterator.next()).id,
                                       (String) selectedSubtitleTrackId.getValue())) {
                                    break;
                                 }

                                 currentIndex++;
                              }

                              // Cycle to the next track; after the last one captions are turned off
                              String nextId;
                              // With tracks a and b: a null selection picks a, a picks b, and b
                              // gives null. An empty list also gives null.
                              if (!((List) subtitleTracks.getValue()).isEmpty()) {
                                 if (currentIndex == -1) {
                                    nextId = ((SubtitleTrackOption) ListUtils.first((List) subtitleTracks.getValue())).id;
                                 } else {
                                    int nextIndex = currentIndex + 1;
                                    if (nextIndex < ((List) subtitleTracks.getValue()).size()) {
                                       nextId = ((SubtitleTrackOption) ((List) subtitleTracks.getValue())
                                             .get(nextIndex)).id;
                                    } else {
                                       nextId = null;
                                    }
                                 }
                              } else {
                                 nextId = null;
                              }

                              // The subtitle choice is stored first, then applied to the player
                              // from the stored value.
                              selectedSubtitleTrackId.setValue(nextId);
                              PlayerManager.selectSubtitleTrack(playerManager,
                                    (String) selectedSubtitleTrackId.getValue());
                              String selectedId = (String) selectedSubtitleTrackId.getValue();
                              String message;
                              // The toast shows the track label, or "Captions on" when the track
                              // is missing or unlabelled. A null choice reads "No captions" for an
                              // empty list and "Captions off" otherwise.
                              if (selectedId != null) {
                                 Iterator trackIterator = ((List) subtitleTracks.getValue()).iterator();
                                 Object candidate;
                                 do {
                                    if (!trackIterator.hasNext()) {
                                       candidate = null;
                                       break;
                                    }

                                    candidate = trackIterator.next();
                                 } while (!Intrinsics.areEqual(((SubtitleTrackOption) candidate).id, selectedId));

                                 SubtitleTrackOption track = (SubtitleTrackOption) candidate;
                                 if (track == null || (message = track.label) == null) {
                                    message = "Captions on";
                                 }
                              } else if (((List) subtitleTracks.getValue()).isEmpty()) {
                                 message = "No captions";
                              } else {
                                 message = "Captions off";
                              }

                              toastMessage.setValue(message);
                              toastControlIndex.setValue(focusedControlIndex.get());
                              break;
                           }
                           case CATCH_UP: {
                              ChannelEntity channel = (ChannelEntity) currentChannel.getValue();
                              ProgramEntity program = (ProgramEntity) currentProgram.getValue();
                              // Both a current channel and a current program are required;
                              // otherwise the control silently does nothing.
                              if (channel != null && program != null) {
                                 toastMessage.setValue("Opening catch-up");
                                 toastControlIndex.setValue(focusedControlIndex.get());
                                 MutableState isBuffering = this.isBuffering;
                                 MutableState visibleState = this.controlsVisible;
                                 CounterState counter = this.activityCounter;
                                 MutableState loadingState = this.loading;
                                 // OpenCatchUp is given the repository, the channel, the program,
                                 // the player and the playback and overlay state holders. The
                                 // toast above is set before this coroutine runs.
                                 CoroutineBuilders.launch(scope, null, null,
                                       new OpenCatchUp(repository, channel, program, playerManager, context,
                                       isPlaying, catchUpMode, visibleState, isBuffering, counter, loadingState,
                                       null), 3);
                              }

                              break;
                           }
                           case NEXT_SOURCE:
                              // The toast is set as soon as switchToNextSource returns.
                              playerManager.switchToNextSource(0);
                              toastMessage.setValue("Trying next source");
                              toastControlIndex.setValue(focusedControlIndex.get());
                              break;
                           case ASPECT_RATIO: {
                              // cycleAspectMode returns the new mode: its resizeMode is applied to
                              // the PlayerView and its label forms the toast.
                              AspectMode mode = playerManager.cycleAspectMode();
                              int resizeMode = mode.resizeMode;
                              this.playerView.setResizeMode(resizeMode);
                              toastMessage.setValue("Aspect ".concat(mode.label));
                              toastControlIndex.setValue(focusedControlIndex.get());
                              break;
                           }
                           case AUDIO_DELAY: {
                              // cycleAudioDelay returns the new delay. A value of 0 reads "Audio
                              // delay off", and any other value is joined with "Audio delay " and
                              // "ms" by TextUtil.join.
                              int delay = PlayerManager.cycleAudioDelay(playerManager);
                              toastMessage.setValue(delay == 0 ? "Audio delay off"
                                    : TextUtil.join("Audio delay ", "ms", delay));
                              toastControlIndex.setValue(focusedControlIndex.get());
                              break;
                           }
                           default:
                              // Any PlayerControl value without its own case throws
                              // MissingBranchException, so a new control needs a case here.
                              throw new MissingBranchException(0, 0);
                        }
                     }

                     // Restarted after every control action, including when no control was found
                     // at the focused index.
                     Job job = (Job) hideControlsJob.getValue();
                     if (job != null) {
                        job.cancel(null);
                     }

                     hideControlsJob.setValue(CoroutineBuilders.launch(scope, null, null,
                           new AutoHideAfterAction(controlsVisible, activityCounter, loading, null), 3));
                     handled = true;
                  } else if (!(Boolean) channelListVisible.getValue()) {
                     // Show the controls; the release of this key must not trigger a control
                     ignoreConfirmRelease.setValue(Boolean.TRUE);
                     // Cleared explicitly before the controls are shown, even though this branch
                     // is only reached with the list hidden.
                     channelListVisible.setValue(Boolean.FALSE);
                     PlaybackHelpers.setLoading(loading, false);
                     // The track lists and the playing flag are refreshed from the player each
                     // time the controls open, so the audio and captions controls cycle over the
                     // tracks known at that moment.
                     audioTracks.setValue(PlayerManager.getAudioTracks(playerManager));
                     subtitleTracks.setValue(PlayerManager.getSubtitleTracks(playerManager));
                     Boolean playing = playerManager.getCurrentPlayer().isPlaying();
                     this.isPlaying.setValue(playing);
                     // Focus starts on the first control each time the controls are opened.
                     focusedControlIndex.set(0);
                     PlaybackHelpers.setControlsVisible(controlsVisible, true);
                     Job job = (Job) hideControlsJob.getValue();
                     if (job != null) {
                        job.cancel(null);
                     }

                     hideControlsJob.setValue(CoroutineBuilders.launch(scope, null, null,
                           new AutoHideAfterShow(controlsVisible, activityCounter, loading, null), 3));
                     handled = true;
                  } else {
                     // When the selected index is outside the list, or the row has no URL, nothing
                     // is tuned, but the list still closes below.
                     List items = (List) miniGuideItems.getValue();
                     MiniGuideItem item = (MiniGuideItem) ListUtils.getOrNull(selectedListIndex.get(), items);
                     if (item != null) {
                        String url = item.channel.streamUrl;
                        if (url != null) {
                           PlaybackHelpers.switchChannel(this.liveMode, this.scope, this.channelIds,
                                 this.currentChannelIndex, this.channelInfo, streamUrl, catchUpMode, this.isPlaying,
                                 this.playerError, this.activityCounter, this.loading, this.isBuffering,
                                 this.retryCount, playerManager, repository, sourceName, currentChannel,
                                 this.channelLogo, this.channelGroup, preferences, this.favoriteIds, this.epgIndex,
                                 this.isFavorite, this.currentProgram, this.programs, url);
                        }
                     }

                     // The list is hidden whether or not a channel was tuned.
                     channelListVisible.setValue(Boolean.FALSE);
                     PlaybackHelpers.incrementAndSetFlag(activityCounter, loading);
                     handled = true;
                  }
               } else if (KeyCodes.matches(key, KeyCodes.BACK) || KeyCodes.matches(key, KeyCodes.ESCAPE)) {
                  MutableState programs = this.programs;
                  PlayerView playerView = this.playerView;
                  // Back and escape are handed entirely to PlaybackHelpers.handlePlayerAction with
                  // the screen state, the PlayerView, onExit and exitRequested; the key is then
                  // reported as consumed.
                  PlaybackHelpers.handlePlayerAction(playerManager, seekMode, this.playbackPosition,
                        this.controlsVisible, this.hideControlsJob, this.activityCounter, this.loading,
                        channelListVisible, catchUpMode, this.channelInfo, this.liveMode, this.scope, this.channelIds,
                        this.currentChannelIndex, streamUrl, this.isPlaying, this.playerError, this.isBuffering,
                        this.retryCount, repository, sourceName, currentChannel, this.channelLogo, this.channelGroup,
                        preferences, this.favoriteIds, this.epgIndex, this.isFavorite, this.currentProgram, programs,
                        playerView, this.onExit, this.exitRequested);
                  handled = true;
               } else if (!KeyCodes.matches(key, KeyCodes.SELECT)) {
                  long digitKey = BridgeTxn.toKey(event.getKeyCode());
                  Integer digit;
                  if (KeyCodes.matches(digitKey, KeyCodes.DIGIT_0)) {
                     digit = 0;
                  } else if (KeyCodes.matches(digitKey, KeyCodes.DIGIT_1)) {
                     digit = 1;
                  } else if (KeyCodes.matches(digitKey, KeyCodes.DIGIT_2)) {
                     digit = 2;
                  } else if (KeyCodes.matches(digitKey, KeyCodes.DIGIT_3)) {
                     digit = 3;
                  } else if (KeyCodes.matches(digitKey, KeyCodes.DIGIT_4)) {
                     digit = 4;
                  } else if (KeyCodes.matches(digitKey, KeyCodes.DIGIT_5)) {
                     digit = 5;
                  } else if (KeyCodes.matches(digitKey, KeyCodes.DIGIT_6)) {
                     digit = 6;
                  } else if (KeyCodes.matches(digitKey, KeyCodes.DIGIT_7)) {
                     digit = 7;
                  } else if (KeyCodes.matches(digitKey, KeyCodes.DIGIT_8)) {
                     digit = 8;
                  } else if (KeyCodes.matches(digitKey, KeyCodes.DIGIT_9)) {
                     digit = 9;
                  } else {
                     digit = null;
                  }

                  // Keys that are neither a digit nor select are left unhandled.
                  if (digit == null) {
                     handled = false;
                  } else {
                     // Collect up to four digits, then jump to that channel number after a pause
                     MutableState channelNumberInput = this.channelNumberInput;
                     // A fifth digit is dropped but still restarts the timer: "123" plus 4 gives
                     // "1234", and a further 5 leaves "1234".
                     if (((String) channelNumberInput.getValue()).length() < 4) {
                        channelNumberInput.setValue((String) channelNumberInput.getValue() + digit);
                     }

                     MutableState channelNumberJob = this.channelNumberJob;
                     Job job = (Job) channelNumberJob.getValue();
                     if (job != null) {
                        job.cancel(null);
                     }

                     // SelectChannelByNumber is given the holder itself rather than the current
                     // string.
                     channelNumberJob.setValue(CoroutineBuilders.launch(this.scope, null, null,
                           new SelectChannelByNumber(this.channelNumberInput, this.channelIds, this.liveMode,
                           this.scope, this.currentChannelIndex, this.channelInfo, streamUrl, catchUpMode,
                           this.isPlaying, this.playerError, this.activityCounter, this.loading, this.isBuffering,
                           this.retryCount, playerManager, repository, sourceName, currentChannel, this.channelLogo,
                           this.channelGroup, preferences, this.favoriteIds, this.epgIndex, this.isFavorite,
                           this.currentProgram, this.programs, null), 3));
                     // Each digit also bumps activityCounter through
                     // PlaybackHelpers.incrementAndSetFlag, as a list selection does.
                     PlaybackHelpers.incrementAndSetFlag(activityCounter, loading);
                     handled = true;
                  }
               } else {
                  // Select is not one of the confirm keys, so it is consumed here with no effect.
                  handled = true;
               }
            } else {
               // Down is tried in order: leave seek mode on visible controls, move the list
               // selection down, or open the channel list.
               if (PlaybackHelpers.isControlsVisible(controlsVisible)) {
                  if ((Boolean) seekMode.getValue()) {
                     seekMode.setValue(Boolean.FALSE);
                     // Leaving seek mode resets the displayed position from the player instead of
                     // keeping seekPosition, and replaces the hide job with ClearVisibleDelay.
                     // Down on visible controls that are not seeking is consumed with no change.
                     PlaybackHelpers.setPosition(playbackPosition, playerManager.getPosition());
                     Job job = (Job) hideControlsJob.getValue();
                     if (job != null) {
                        job.cancel(null);
                     }

                     hideControlsJob.setValue(CoroutineBuilders.launch(scope, null, null,
                           new ClearVisibleDelay(controlsVisible, activityCounter, loading, null), 3));
                  }
               } else if ((Boolean) channelListVisible.getValue()) {
                  // Wraps downward: with 10 rows, index 9 goes back to 0.
                  if (selectedListIndex.get() < ((List) miniGuideItems.getValue()).size() - 1) {
                     PlaybackHelpers.setSelectedIndex(selectedListIndex, selectedListIndex.get() + 1);
                  } else {
                     PlaybackHelpers.setSelectedIndex(selectedListIndex, 0);
                  }
               } else {
                  channelListVisible.setValue(Boolean.TRUE);
                  PlaybackHelpers.setLoading(loading, false);
               }

               handled = true;
            }
         }

         // Boxed so that every branch produces the same Boolean result type.
         result = handled;
      } else {
         // Swallow auto-repeat of the confirm keys
         result = Boolean.TRUE;
      }

      // TRUE means the event was consumed here; FALSE covers actions other than 2 and keys with no
      // meaning in the current state.
      return result;
   }
}
