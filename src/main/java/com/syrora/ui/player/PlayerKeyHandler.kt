/*
 * Translates remote-control and keyboard key presses on the live TV player screen into changes to
 * Compose state that the screen owns and passes in at construction. The class is itself a
 * (KeyEvent) -> Boolean function, so it can be used directly as a key callback: returning true
 * consumes the event and false lets it propagate. Each key is resolved against a fixed precedence
 * of modes: controls overlay first, then mini guide, then plain playback, with Back also checking
 * timeline scrubbing and catch-up. Tuning, control activation, opening the controls, showing the
 * now-playing bar and leaving the player are handed to package-level helpers, which receive the
 * same state holders. Several branches restart a shared five-second auto-hide coroutine in
 * autoHideJob, cancelling the previous one so the overlay hides five seconds after the last
 * relevant press.
 */
package com.syrora.ui.player

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.media3.ui.PlayerView
import com.syrora.data.db.entity.ChannelEntity
import com.syrora.data.db.entity.ProgramEntity
import com.syrora.data.prefs.AppPreferences
import com.syrora.data.recording.RecordingManager
import com.syrora.data.repository.IptvRepository
import com.syrora.player.AudioTrackOption
import com.syrora.player.PlayerManager
import com.syrora.player.SubtitleTrackOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Key handler for the player screen.
 * Closes over all Compose state + service references passed in at construction.
 */
internal class PlayerKeyHandler(
    private val coroutineScope: CoroutineScope,
    private val playerManager: PlayerManager,
    private val controlActions: List<LiveControlAction>,
    // state refs
    private val consumeControlsOpeningKeyUp: MutableState<Boolean>,
    private val isControlsVisible: MutableState<Boolean>,
    private val scrubbingTimeline: MutableState<Boolean>,
    private val displayedPlaybackPositionMs: MutableLongState,
    private val scrubPlaybackPositionMs: MutableLongState,
    private val autoHideJob: MutableState<Job?>,
    private val nowPlayingOverlayVersion: MutableIntState,
    private val isNowPlayingVisible: MutableState<Boolean>,
    private val isGuideVisible: MutableState<Boolean>,
    private val selectedGuideIndex: MutableIntState,
    private val guideItems: MutableState<List<MiniGuideItem>>,
    private val selectedControlIndex: MutableIntState,
    private val intendedChannelId: MutableState<String?>,
    private val currentPlayingChannelId: MutableState<String?>,
    private val isCatchupPlaying: MutableState<Boolean>,
    private val isPlaybackRunning: MutableState<Boolean>,
    private val playbackError: MutableState<String?>,
    private val isTuning: MutableState<Boolean>,
    private val tuneJob: MutableState<Job?>,
    private val repository: IptvRepository,
    private val playlistId: String,
    private val currentChannel: MutableState<ChannelEntity?>,
    private val currentChannelName: MutableState<String>,
    private val currentChannelLogo: MutableState<String?>,
    private val preferences: AppPreferences,
    private val currentGroupId: MutableState<Long?>,
    private val currentSourceCount: MutableIntState,
    private val isCurrentFavorite: MutableState<Boolean>,
    private val currentProgram: MutableState<ProgramEntity?>,
    private val nextProgram: MutableState<ProgramEntity?>,
    private val surfingChannelIds: MutableState<List<String>>,
    private val surfingIndex: MutableIntState,
    private val fullscreenPlayerView: PlayerView?,
    private val pressedControlIndex: MutableState<Int?>,
    private val controlStatus: MutableState<String?>,
    private val controlStatusActionIndex: MutableState<Int?>,
    private val recordingManager: RecordingManager,
    private val isRecording: MutableState<Boolean>,
    private val currentRecordingId: MutableState<Long?>,
    private val context: Context,
    private val audioTracks: MutableState<List<AudioTrackOption>>,
    private val selectedAudioTrackId: MutableState<String?>,
    private val subtitleTracks: MutableState<List<SubtitleTrackOption>>,
    private val selectedSubtitleTrackId: MutableState<String?>,
    private val onBack: (playlistId: String) -> Unit,
    private val isReturning: MutableState<Boolean>,
    private val channelNumberInput: MutableState<String>,
    private val channelNumberTimeoutJob: MutableState<Job?>,
    private val channelNumberTimeoutMs: Long,
) : (KeyEvent) -> Boolean {

    // Acts only on key-down events, apart from swallowing one key-up. Within each key, the
    // when-branches are ordered so the innermost visible layer (controls, then guide) wins. A
    // branch that falls to an explicit return false lets the event reach other handlers; every
    // other handled path reaches the final return true.
    override fun invoke(keyEvent: KeyEvent): Boolean {
                // Swallow the key-up of the press that opened the controls
                if (
                    (keyEvent.key == Key.DirectionCenter || keyEvent.key == Key.Enter) &&
                        keyEvent.type == KeyEventType.KeyUp &&
                        consumeControlsOpeningKeyUp.value
                ) {
                    // The flag is armed when Center/Enter opens the controls in the default branch
                    // below, so the release of that same press is consumed here instead of
                    // reaching other handlers. It is cleared on use, so only one key-up is
                    // swallowed per opening.
                    consumeControlsOpeningKeyUp.value = false
                    return true
                }

                // Key-up events that were not swallowed above, and any other event type, are left
                // unconsumed.
                if (keyEvent.type != KeyEventType.KeyDown) {
                    return false
                }

                when (keyEvent.key) {
                    // Up while the controls are open enters timeline scrubbing; pressing it again
                    // while already scrubbing changes nothing and does not restart the hide timer.
                    // In the guide it moves the highlight without tuning. Otherwise it opens the
                    // guide and hides the now-playing bar.
                    Key.DirectionUp -> when {
                        isControlsVisible.value -> {
                            if (!scrubbingTimeline.value) {
                            scrubbingTimeline.value = true
                            // The scrub position starts from what the timeline currently shows, so
                            // Left/Right step from there. For example, a displayed 62_000 ms
                            // becomes the scrub start, and one Left press then seeks to 57_000 ms.
                            scrubPlaybackPositionMs.longValue = displayedPlaybackPositionMs.longValue
                                autoHideJob.value?.cancel()
                                // After five seconds without another restart, this job closes the
                                // controls, leaves scrubbing and brings the now-playing bar back.
                                // Incrementing the version gives observers a changed value even
                                // when the bar was already marked visible.
                                autoHideJob.value = coroutineScope.launch {
                                    delay(5_000)
                                    isControlsVisible.value = false
                                    scrubbingTimeline.value = false
                                    nowPlayingOverlayVersion.intValue++
                                    isNowPlayingVisible.value = true
                                }
                            }
                        }

                        // Moving up from the first row wraps to the last. For example, index 0
                        // with 8 items becomes 7. Unlike Left/Right in the guide, this only moves
                        // the highlight and does not tune.
                        isGuideVisible.value -> {
                            if (selectedGuideIndex.intValue > 0) {
                                selectedGuideIndex.intValue -= 1
                            } else {
                                selectedGuideIndex.intValue = guideItems.value.size - 1
                            }
                        }

                        else -> {
                            isGuideVisible.value = true
                            isNowPlayingVisible.value = false
                        }
                    }

                    // Down while scrubbing is the only case here that acts: it leaves scrubbing
                    // and discards the scrub value. Down with the controls open but not scrubbing
                    // does nothing and leaves the timer alone.
                    Key.DirectionDown -> when {
                        isControlsVisible.value -> {
                            if (scrubbingTimeline.value) {
                            scrubbingTimeline.value = false
                            // The displayed position is resynced to the player's real position, so
                            // the timeline no longer shows the last scrub target.
                            displayedPlaybackPositionMs.longValue = playerManager.getCurrentPositionMs()
                                autoHideJob.value?.cancel()
                                // Scrubbing is already off at this point, so this hide job only
                                // closes the controls and shows the now-playing bar.
                                autoHideJob.value = coroutineScope.launch {
                                    delay(5_000)
                                    isControlsVisible.value = false
                                    nowPlayingOverlayVersion.intValue++
                                    isNowPlayingVisible.value = true
                                }
                            }
                        }

                        // Moving down from the last row wraps to the first. For example, index 7
                        // with 8 items becomes 0. The highlight moves without tuning.
                        isGuideVisible.value -> {
                            if (selectedGuideIndex.intValue < guideItems.value.size - 1) {
                                selectedGuideIndex.intValue += 1
                            } else {
                                selectedGuideIndex.intValue = 0
                            }
                        }

                        else -> {
                            isGuideVisible.value = true
                            isNowPlayingVisible.value = false
                        }
                    }

                    // Left has three modes. With the controls open, it either seeks back while
                    // scrubbing or moves the control selection, and either way it restarts the
                    // hide timer. With the guide open, it steps and tunes at once. During plain
                    // playback, it surfs to the previous channel in surfingChannelIds.
                    Key.DirectionLeft -> when {
                        isControlsVisible.value -> {
                            if (scrubbingTimeline.value) {
                            // The step is 5 s and is clamped at the start of the media. For
                            // example, 3_000 ms minus 5_000 would be -2_000 and becomes 0.
                            scrubPlaybackPositionMs.longValue = (scrubPlaybackPositionMs.longValue - 5_000L).coerceAtLeast(0L)
                            displayedPlaybackPositionMs.longValue = scrubPlaybackPositionMs.longValue
                                // The seek happens on every press, not on leaving scrub mode, so
                                // playback follows the timeline as the user steps.
                                playerManager.seekTo(scrubPlaybackPositionMs.longValue)
                            } else {
                                // Adding the list size before the modulo keeps the result
                                // non-negative. For example, index 0 with 6 actions becomes (0 - 1
                                // + 6) % 6 = 5, the last action.
                                selectedControlIndex.intValue = (selectedControlIndex.intValue - 1 + controlActions.size) % controlActions.size
                            }
                            // The timer is restarted on every Left press while the controls are
                            // open, whether scrubbing or selecting.
                            autoHideJob.value?.cancel()
                            autoHideJob.value = coroutineScope.launch {
                                delay(5_000)
                                isControlsVisible.value = false
                                scrubbingTimeline.value = false
                                nowPlayingOverlayVersion.intValue++
                                isNowPlayingVisible.value = true
                            }
                        }

                        // The emptiness check keeps the modulo below from dividing by zero. If the
                        // guide is empty, the branch is skipped and Left falls through to the
                        // remaining cases.
                        isGuideVisible.value && guideItems.value.isNotEmpty() -> {
                            // Wraps backwards. For example, index 0 with 8 items gives (0 - 1 + 8)
                            // % 8 = 7.
                            val newIndex = (selectedGuideIndex.intValue - 1 + guideItems.value.size) % guideItems.value.size
                            selectedGuideIndex.intValue = newIndex
                            // Left/Right in the guide tune immediately. An item whose
                            // playableChannelId is null still gets highlighted, but nothing is
                            // tuned.
                            guideItems.value[newIndex].channel.playableChannelId?.let { channelId ->
                                tuneToChannel(
                                    channelId = channelId,
                                    coroutineScope = coroutineScope,
                                    intendedChannelId = intendedChannelId, currentPlayingChannelId = currentPlayingChannelId, isCatchupPlaying = isCatchupPlaying, isPlaybackRunning = isPlaybackRunning, playbackError = playbackError, nowPlayingOverlayVersion = nowPlayingOverlayVersion, isNowPlayingVisible = isNowPlayingVisible,
                                    isTuning = isTuning, tuneJob = tuneJob, playerManager = playerManager,
                                    repository = repository, playlistId = playlistId,
                                    currentChannel = currentChannel, currentChannelName = currentChannelName,
                                    currentChannelLogo = currentChannelLogo, preferences = preferences,
                                    currentGroupId = currentGroupId, currentSourceCount = currentSourceCount,
                                    isCurrentFavorite = isCurrentFavorite, currentProgram = currentProgram,
                                    nextProgram = nextProgram,
                                )
                            }
                        }

                        // Channel surfing applies only when the guide is closed and the controls
                        // are not open, since the controls branch above takes precedence.
                        !isGuideVisible.value && surfingChannelIds.value.isNotEmpty() -> {
                            // Steps to the previous surfing entry with wrap-around. For example,
                            // index 0 of 50 becomes 49, the last channel.
                            surfingIndex.intValue =
                                (surfingIndex.intValue - 1 + surfingChannelIds.value.size) % surfingChannelIds.value.size
                            val nextId = surfingChannelIds.value[surfingIndex.intValue]
                            tuneToChannel(
                                channelId = nextId,
                                coroutineScope = coroutineScope,
                                intendedChannelId = intendedChannelId, currentPlayingChannelId = currentPlayingChannelId, isCatchupPlaying = isCatchupPlaying, isPlaybackRunning = isPlaybackRunning, playbackError = playbackError, nowPlayingOverlayVersion = nowPlayingOverlayVersion, isNowPlayingVisible = isNowPlayingVisible,
                                isTuning = isTuning, tuneJob = tuneJob, playerManager = playerManager,
                                repository = repository, playlistId = playlistId,
                                currentChannel = currentChannel, currentChannelName = currentChannelName,
                                currentChannelLogo = currentChannelLogo, preferences = preferences,
                                currentGroupId = currentGroupId, currentSourceCount = currentSourceCount,
                                isCurrentFavorite = isCurrentFavorite, currentProgram = currentProgram,
                                nextProgram = nextProgram,
                            )
                        }

                        else -> return false
                    }

                    // Right mirrors Left: it seeks forward while scrubbing, moves the control
                    // selection, steps and tunes in the guide, or surfs to the next channel.
                    Key.DirectionRight -> when {
                        isControlsVisible.value -> {
                            if (scrubbingTimeline.value) {
                            // The step is 5 s, clamped at the duration reported by the player. For
                            // example, with a 600_000 ms duration, 598_000 + 5_000 becomes
                            // 600_000.
                            scrubPlaybackPositionMs.longValue = (
                                scrubPlaybackPositionMs.longValue + 5_000L
                                ).coerceAtMost(playerManager.getDurationMs())
                                displayedPlaybackPositionMs.longValue = scrubPlaybackPositionMs.longValue
                                // As with Left, the player seeks on each press so the picture
                                // tracks the scrub position.
                                playerManager.seekTo(scrubPlaybackPositionMs.longValue)
                            } else {
                                // Wraps forward. For example, index 5 with 6 actions gives (5 + 1)
                                // % 6 = 0, the first action.
                                selectedControlIndex.intValue = (selectedControlIndex.intValue + 1) % controlActions.size
                            }
                            // This restarts the five-second auto-hide on each Right press while
                            // the controls are visible.
                            autoHideJob.value?.cancel()
                            autoHideJob.value = coroutineScope.launch {
                                delay(5_000)
                                isControlsVisible.value = false
                                scrubbingTimeline.value = false
                                nowPlayingOverlayVersion.intValue++
                                isNowPlayingVisible.value = true
                            }
                        }

                        // The empty check prevents a modulo by zero. If the guide is empty, Right
                        // falls through to the remaining cases.
                        isGuideVisible.value && guideItems.value.isNotEmpty() -> {
                            // Wraps forward. For example, the last index 7 of 8 items becomes 0.
                            val newIndex = (selectedGuideIndex.intValue + 1) % guideItems.value.size
                            selectedGuideIndex.intValue = newIndex
                            // As with Left, the new highlight is tuned at once if it has a
                            // playable channel id.
                            guideItems.value[newIndex].channel.playableChannelId?.let { channelId ->
                                tuneToChannel(
                                    channelId = channelId,
                                    coroutineScope = coroutineScope,
                                    intendedChannelId = intendedChannelId, currentPlayingChannelId = currentPlayingChannelId, isCatchupPlaying = isCatchupPlaying, isPlaybackRunning = isPlaybackRunning, playbackError = playbackError, nowPlayingOverlayVersion = nowPlayingOverlayVersion, isNowPlayingVisible = isNowPlayingVisible,
                                    isTuning = isTuning, tuneJob = tuneJob, playerManager = playerManager,
                                    repository = repository, playlistId = playlistId,
                                    currentChannel = currentChannel, currentChannelName = currentChannelName,
                                    currentChannelLogo = currentChannelLogo, preferences = preferences,
                                    currentGroupId = currentGroupId, currentSourceCount = currentSourceCount,
                                    isCurrentFavorite = isCurrentFavorite, currentProgram = currentProgram,
                                    nextProgram = nextProgram,
                                )
                            }
                        }

                        // Surfing forward uses the same surfingChannelIds list and shared index as
                        // Left, so Left then Right returns to the starting channel.
                        !isGuideVisible.value && surfingChannelIds.value.isNotEmpty() -> {
                            // For example, index 49 of 50 becomes (49 + 1) % 50 = 0, the first
                            // channel.
                            surfingIndex.intValue = (surfingIndex.intValue + 1) % surfingChannelIds.value.size
                            val nextId = surfingChannelIds.value[surfingIndex.intValue]
                            tuneToChannel(
                                channelId = nextId,
                                coroutineScope = coroutineScope,
                                intendedChannelId = intendedChannelId, currentPlayingChannelId = currentPlayingChannelId, isCatchupPlaying = isCatchupPlaying, isPlaybackRunning = isPlaybackRunning, playbackError = playbackError, nowPlayingOverlayVersion = nowPlayingOverlayVersion, isNowPlayingVisible = isNowPlayingVisible,
                                isTuning = isTuning, tuneJob = tuneJob, playerManager = playerManager,
                                repository = repository, playlistId = playlistId,
                                currentChannel = currentChannel, currentChannelName = currentChannelName,
                                currentChannelLogo = currentChannelLogo, preferences = preferences,
                                currentGroupId = currentGroupId, currentSourceCount = currentSourceCount,
                                isCurrentFavorite = isCurrentFavorite, currentProgram = currentProgram,
                                nextProgram = nextProgram,
                            )
                        }

                        else -> return false
                    }

                    // Center/Enter triggers the selected control when the overlay is open. In the
                    // guide it tunes to the highlighted row and closes the guide. Otherwise it
                    // opens the controls.
                    Key.DirectionCenter, Key.Enter -> when {
                        isControlsVisible.value -> {
                    activateSelectedControl(
                        tvActions = controlActions,
                        playerManager = playerManager,
                        coroutineScope = coroutineScope,
                        fullscreenPlayerView = fullscreenPlayerView, selectedControlIndex = selectedControlIndex, pressedControlIndex = pressedControlIndex, isPlaybackRunning = isPlaybackRunning,
                        currentChannel = currentChannel,
                        isCurrentFavorite = isCurrentFavorite, preferences = preferences,
                    currentGroupId = currentGroupId, controlStatus = controlStatus,
                    controlStatusActionIndex = controlStatusActionIndex,
                        recordingManager = recordingManager,
                        currentPlayingChannelId = currentPlayingChannelId,
                    isRecording = isRecording,
                    currentRecordingId = currentRecordingId,
                        repository = repository,
                        context = context,
                        currentProgram = currentProgram,
                    audioTracks = audioTracks,
                    selectedAudioTrackId = selectedAudioTrackId,
                    subtitleTracks = subtitleTracks,
                    selectedSubtitleTrackId = selectedSubtitleTrackId,
                        isCatchupPlaying = isCatchupPlaying,
                        isControlsVisible = isControlsVisible,
                        isTuning = isTuning,
                        nowPlayingOverlayVersion = nowPlayingOverlayVersion, isNowPlayingVisible = isNowPlayingVisible,
                    )
                            // Activating a control counts as activity, so the five-second hide
                            // countdown starts over afterwards.
                            autoHideJob.value?.cancel()
                            autoHideJob.value = coroutineScope.launch {
                                delay(5_000)
                                isControlsVisible.value = false
                                nowPlayingOverlayVersion.intValue++
                                isNowPlayingVisible.value = true
                            }
                        }

                        isGuideVisible.value -> {
                            // getOrNull tolerates a stale or out-of-range selection and an empty
                            // list. In that case, or when the channel has no playable id, nothing
                            // is tuned.
                            guideItems.value.getOrNull(selectedGuideIndex.intValue)?.channel?.playableChannelId?.let { channelId ->
                                tuneToChannel(
                                    channelId = channelId,
                                    coroutineScope = coroutineScope,
                                    intendedChannelId = intendedChannelId, currentPlayingChannelId = currentPlayingChannelId, isCatchupPlaying = isCatchupPlaying, isPlaybackRunning = isPlaybackRunning, playbackError = playbackError, nowPlayingOverlayVersion = nowPlayingOverlayVersion, isNowPlayingVisible = isNowPlayingVisible,
                                    isTuning = isTuning, tuneJob = tuneJob, playerManager = playerManager,
                                    repository = repository, playlistId = playlistId,
                                    currentChannel = currentChannel, currentChannelName = currentChannelName,
                                    currentChannelLogo = currentChannelLogo, preferences = preferences,
                                    currentGroupId = currentGroupId, currentSourceCount = currentSourceCount,
                                    isCurrentFavorite = isCurrentFavorite, currentProgram = currentProgram,
                                    nextProgram = nextProgram,
                                )
                            }
                            // The guide closes and the now-playing bar is shown even when no tune
                            // was started.
                            isGuideVisible.value = false
                            showNowPlayingBar(nowPlayingOverlayVersion, isNowPlayingVisible)
                        }

                        else -> {
                            // This must be set before opening the controls so that the release of
                            // this same press is swallowed at the top of invoke.
                            consumeControlsOpeningKeyUp.value = true
                    openControls(
                        playerManager = playerManager,
                        coroutineScope = coroutineScope,
                    isGuideVisible = isGuideVisible,
                    isNowPlayingVisible = isNowPlayingVisible, audioTracks = audioTracks, subtitleTracks = subtitleTracks,
                    isPlaybackRunning = isPlaybackRunning,
                    selectedControlIndex = selectedControlIndex, isControlsVisible = isControlsVisible,
                    autoHideJob = autoHideJob,
                    nowPlayingOverlayVersion = nowPlayingOverlayVersion,
                )
                        }
                    }

                    // Back/Escape unwinds one layer per press in this order: scrubbing, then the
                    // controls, then the guide, then catch-up playback, and finally leaving the
                    // player.
                    Key.Back, Key.Escape -> when {
                        // Leaving scrubbing via Back keeps the controls open and, like Down,
                        // restores the real playback position on the timeline.
                        scrubbingTimeline.value -> {
                            scrubbingTimeline.value = false
                            displayedPlaybackPositionMs.longValue = playerManager.getCurrentPositionMs()
                        }

                        // Closing the controls here does not cancel autoHideJob. That job still
                        // fires later and sets the now-playing state again.
                        isControlsVisible.value -> {
                            isControlsVisible.value = false
                            showNowPlayingBar(nowPlayingOverlayVersion, isNowPlayingVisible)
                        }

                        isGuideVisible.value -> {
                            isGuideVisible.value = false
                            showNowPlayingBar(nowPlayingOverlayVersion, isNowPlayingVisible)
                        }

                        // Back during catch-up returns to live playback by re-tuning
                        // intendedChannelId. The catch-up flag is cleared first. If no intended
                        // channel is set, the flag is still cleared and the event is consumed
                        // without tuning.
                        isCatchupPlaying.value -> {
                            isCatchupPlaying.value = false
                            intendedChannelId.value?.let { channelId ->
                                tuneToChannel(
                                    channelId = channelId,
                                    coroutineScope = coroutineScope,
                                    intendedChannelId = intendedChannelId, currentPlayingChannelId = currentPlayingChannelId, isCatchupPlaying = isCatchupPlaying, isPlaybackRunning = isPlaybackRunning, playbackError = playbackError, nowPlayingOverlayVersion = nowPlayingOverlayVersion, isNowPlayingVisible = isNowPlayingVisible,
                                    isTuning = isTuning, tuneJob = tuneJob, playerManager = playerManager,
                                    repository = repository, playlistId = playlistId,
                                    currentChannel = currentChannel, currentChannelName = currentChannelName,
                                    currentChannelLogo = currentChannelLogo, preferences = preferences,
                                    currentGroupId = currentGroupId, currentSourceCount = currentSourceCount,
                                    isCurrentFavorite = isCurrentFavorite, currentProgram = currentProgram,
                                    nextProgram = nextProgram,
                                )
                            }
                        }

                        else -> returnFromPlayer(
                            playerManager = playerManager,
                            fullscreenPlayerView = fullscreenPlayerView, onBack = onBack,
                            isReturning = isReturning, intendedChannelId = intendedChannelId, currentPlayingChannelId = currentPlayingChannelId,
                        )
                    }

                    // R is consumed with no state change, so it is not passed on to other
                    // handlers.
                    Key.R -> return true

                    // Digit keys build a channel number of up to four digits. The number is
                    // committed once no digit has arrived for channelNumberTimeoutMs.
                    Key.Zero, Key.One, Key.Two, Key.Three, Key.Four,
                    Key.Five, Key.Six, Key.Seven, Key.Eight, Key.Nine,
                    -> {
                        // The else arm only satisfies the exhaustive when; this branch is reached
                        // only for the ten digit keys.
                        val digit = when (keyEvent.key) {
                            Key.Zero -> 0; Key.One -> 1; Key.Two -> 2; Key.Three -> 3
                            Key.Four -> 4; Key.Five -> 5; Key.Six -> 6; Key.Seven -> 7
                            Key.Eight -> 8; Key.Nine -> 9; else -> 0
                        }
                        // After four digits, further digits are dropped but still restart the
                        // commit timer below.
                        if (channelNumberInput.value.length < 4) {
                            // Appending an Int to a String adds its decimal text. For example, "1"
                            // followed by 2 becomes "12".
                            channelNumberInput.value += digit
                        }
                        // Cancelling the previous job means only the last digit's timer commits,
                        // so typing 1, 2 in quick succession tunes once to 12.
                        channelNumberTimeoutJob.value?.cancel()
                        channelNumberTimeoutJob.value = coroutineScope.launch {
                            delay(channelNumberTimeoutMs)
                            // The buffer is read and cleared before tuning, so the next digit
                            // starts a fresh number. An empty buffer parses to null and nothing is
                            // tuned.
                            val targetNumber = channelNumberInput.value.toIntOrNull()
                            channelNumberInput.value = ""
                            if (targetNumber != null && surfingChannelIds.value.isNotEmpty()) {
                                // Channel numbers are 1-based and wrap around the surfing list.
                                // For example, 1 gives index 0, and 0 is clamped to index 0. With
                                // 10 channels, 12 gives (12 - 1) % 10 = 1, the second channel.
                                val targetIndex = (targetNumber - 1).coerceAtLeast(0) % surfingChannelIds.value.size
                                val nextId = surfingChannelIds.value[targetIndex]
                                tuneToChannel(
                                    channelId = nextId,
                                    coroutineScope = coroutineScope,
                                    intendedChannelId = intendedChannelId, currentPlayingChannelId = currentPlayingChannelId, isCatchupPlaying = isCatchupPlaying, isPlaybackRunning = isPlaybackRunning, playbackError = playbackError, nowPlayingOverlayVersion = nowPlayingOverlayVersion, isNowPlayingVisible = isNowPlayingVisible,
                                    isTuning = isTuning, tuneJob = tuneJob, playerManager = playerManager,
                                    repository = repository, playlistId = playlistId,
                                    currentChannel = currentChannel, currentChannelName = currentChannelName,
                                    currentChannelLogo = currentChannelLogo, preferences = preferences,
                                    currentGroupId = currentGroupId, currentSourceCount = currentSourceCount,
                                    isCurrentFavorite = isCurrentFavorite, currentProgram = currentProgram,
                                    nextProgram = nextProgram,
                                )
                            }
                        }
                        // The now-playing bar is shown right away on every digit press, before the
                        // number is committed.
                        showNowPlayingBar(nowPlayingOverlayVersion, isNowPlayingVisible)
                    }

                    else -> return false
                }

                // Every branch that did not return false above consumes the key-down.
                return true
    }
}
