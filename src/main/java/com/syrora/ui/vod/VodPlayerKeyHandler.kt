/*
 * Turns remote-control key presses into player commands and shared Compose state changes for the
 * on-demand video player screen. The handler is a function from KeyEvent to Boolean that reacts
 * only to key-down events, and its result tells the caller whether the key was consumed. Its
 * behaviour depends on two modes kept in shared state. With the controller hidden, Center/Enter
 * opens it and Left/Right start a paused direct scrub. With it shown, Up/Down enter and leave
 * timeline scrubbing, Left/Right either seek or move the control selection, Center/Enter runs the
 * selected action, and Back leaves scrubbing or hides the controller. Most handled branches
 * increment controllerActivityVersion as a marker of user activity.
 */
package com.syrora.ui.vod

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.media3.ui.PlayerView
import com.syrora.data.repository.IptvRepository
import com.syrora.player.AudioTrackOption
import com.syrora.player.PlayerManager
import com.syrora.player.SubtitleTrackOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Keeps no state of its own: every field is a state holder shared with the screen, so each write
 * here is seen by whoever reads the same holder.
 */
private class VodPlayerKeyHandler(
    private val playerManager: PlayerManager,
    private val controlActions: List<VodControlAction>,
    private val scope: CoroutineScope,
    private val controllerVisible: MutableState<Boolean>,
    private val selectedControlIndex: MutableState<Int>,
    private val infoBarVisible: MutableState<Boolean>,
    private val controllerActivityVersion: MutableLongState,
    private val directScrubbing: MutableState<Boolean>,
    private val directScrubWasPlaying: MutableState<Boolean>,
    private val scrubPositionMs: MutableLongState,
    private val displayedPositionMs: MutableLongState,
    private val displayedDurationMs: MutableLongState,
    private val directScrubVersion: MutableLongState,
    private val scrubbingTimeline: MutableState<Boolean>,
    private val pressedControlIndex: MutableState<Int>,
    private val audioTracks: MutableState<List<AudioTrackOption>>,
    private val selectedAudioTrackId: MutableState<String?>,
    private val controlStatus: MutableState<String?>,
    private val controlStatusActionIndex: MutableState<Int>,
    private val subtitleTracks: MutableState<List<SubtitleTrackOption>>,
    private val selectedSubtitleTrackId: MutableState<String?>,
    private val playerView: MutableState<PlayerView?>,
    private val repository: IptvRepository,
    private val profileId: String,
    private val currentEntry: MutableState<VodQueueEntry>,
    private val nextEpisodeAvailable: MutableState<Boolean>,
    private val isPlaying: MutableState<Boolean>,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        // Key-up and other event types return false without effect, so a single press runs its
        // action once rather than on both down and up.
        if (event.type != KeyEventType.KeyDown) return false
        val handled = when {
            // Opening the controller preselects index 1 of controlActions and hides the info bar;
            // the key is consumed here, so it does not also run the action at that index.
            !controllerVisible.value && (event.key == Key.DirectionCenter || event.key == Key.Enter) -> {
                selectedControlIndex.value = 1
                controllerVisible.value = true
                infoBarVisible.value = false
                controllerActivityVersion.longValue++
                true
            }
            // With the controller hidden, left/right scrub directly in 10 s steps
            !controllerVisible.value && (event.key == Key.DirectionLeft || event.key == Key.DirectionRight) -> {
                // Only the first press of a scrub burst saves whether playback was running, starts
                // from the player's live position and pauses. Later presses skip this and keep
                // adding to scrubPositionMs.
                if (!directScrubbing.value) {
                    directScrubWasPlaying.value = playerManager.player.isPlaying
                    scrubPositionMs.longValue = playerManager.currentPositionMs
                    directScrubbing.value = true
                    playerManager.pause()
                }
                val delta = if (event.key == Key.DirectionLeft) -10_000L else 10_000L
                // A duration of zero or less makes the upper bound Long.MAX_VALUE, so only the
                // lower clamp applies. For example, at 5 000 ms a Left press gives -5 000, which
                // is clamped to 0. At 55 000 ms with a 60 000 ms duration, a Right press gives 65
                // 000, which is clamped to 60 000.
                val maxPosition = playerManager.durationMs.takeIf { it > 0 } ?: Long.MAX_VALUE
                scrubPositionMs.longValue = (scrubPositionMs.longValue + delta).coerceIn(0L, maxPosition)
                displayedPositionMs.longValue = scrubPositionMs.longValue
                displayedDurationMs.longValue = playerManager.durationMs
                infoBarVisible.value = true
                // No seek is issued in this branch; the target stays in scrubPositionMs. The
                // version increments on every press, so it changes even when clamping leaves the
                // position where it was.
                directScrubVersion.longValue++
                true
            }
            controllerVisible.value && event.key == Key.DirectionUp -> {
                // Timeline scrubbing starts from the displayed position rather than the player's;
                // repeated Up presses are consumed and do nothing more.
                if (!scrubbingTimeline.value) {
                    scrubbingTimeline.value = true
                    scrubPositionMs.longValue = displayedPositionMs.longValue
                    controllerActivityVersion.longValue++
                }
                true
            }
            controllerVisible.value && event.key == Key.DirectionDown -> {
                if (scrubbingTimeline.value) {
                    scrubbingTimeline.value = false
                    // Leaving scrub mode drops the scrubbed display value and shows the player's
                    // real position again.
                    displayedPositionMs.longValue = playerManager.currentPositionMs
                    controllerActivityVersion.longValue++
                }
                true
            }
            controllerVisible.value && event.key == Key.DirectionLeft -> {
                if (scrubbingTimeline.value) {
                    // In timeline mode each 5 s step seeks at once, unlike direct scrubbing. For
                    // example, 3 000 ms minus 5 000 is clamped to 0.
                    scrubPositionMs.longValue = (scrubPositionMs.longValue - 5000).coerceAtLeast(0L)
                    displayedPositionMs.longValue = scrubPositionMs.longValue
                    playerManager.seekTo(scrubPositionMs.longValue)
                    controllerActivityVersion.longValue++
                } else {
                    // Adding size - 1 before the modulo moves left with wraparound and never goes
                    // negative: with 8 actions, index 0 becomes 7. controlActions must be
                    // non-empty for the modulo.
                    selectedControlIndex.value =
                        (selectedControlIndex.value + controlActions.size - 1) % controlActions.size
                    controllerActivityVersion.longValue++
                }
                true
            }
            controllerVisible.value && event.key == Key.DirectionRight -> {
                if (scrubbingTimeline.value) {
                    // Mirrors the Left branch, clamped at durationMs: 58 000 plus 5 000 with a 60
                    // 000 ms duration gives 60 000.
                    scrubPositionMs.longValue = (scrubPositionMs.longValue + 5000).coerceAtMost(playerManager.durationMs)
                    displayedPositionMs.longValue = scrubPositionMs.longValue
                    playerManager.seekTo(scrubPositionMs.longValue)
                    controllerActivityVersion.longValue++
                } else {
                    selectedControlIndex.value =
                        (selectedControlIndex.value + 1) % controlActions.size
                    controllerActivityVersion.longValue++
                }
                true
            }
            controllerVisible.value && (event.key == Key.DirectionCenter || event.key == Key.Enter) -> {
                val pressIndex = selectedControlIndex.value
                pressedControlIndex.value = pressIndex
                // Clear the pressed highlight shortly after the press
                scope.launch {
                    kotlinx.coroutines.delay(180L)
                    if (pressedControlIndex.value == pressIndex) {
                        pressedControlIndex.value = -1
                    }
                }
                // The selected index is coerced into range before lookup, so an out-of-range
                // selection runs the nearest end action instead of throwing.
                when (controlActions[selectedControlIndex.value.coerceIn(0, controlActions.lastIndex)]) {
                    VodControlAction.BACK_15 -> playerManager.seekTo((playerManager.currentPositionMs - 15000).coerceAtLeast(0))
                    VodControlAction.PLAY_PAUSE -> playerManager.togglePlayPause()
                    VodControlAction.FORWARD_15 -> playerManager.seekTo((playerManager.currentPositionMs + 15000).coerceAtMost(playerManager.durationMs))
                    VodControlAction.AUDIO -> {
                        val tracks = audioTracks.value
                        if (tracks.isNotEmpty()) {
                            // An id that matches no track leads to the first track, and the last
                            // track leads to null, the default audio selection.
                            val current = tracks.indexOfFirst { it.id == selectedAudioTrackId.value }
                            selectedAudioTrackId.value = when {
                                current == -1 -> tracks.first().id
                                current + 1 < tracks.size -> tracks[current + 1].id
                                else -> null
                            }
                            playerManager.selectAudioTrackById(selectedAudioTrackId.value)
                            // A selected id with no matching track label is shown as "Audio on",
                            // and a null selection as "Default".
                            controlStatus.value = selectedAudioTrackId.value
                                ?.let { selected -> tracks.firstOrNull { it.id == selected }?.label ?: "Audio on" }
                                ?: "Default"
                        } else {
                            controlStatus.value = "No alternate audio"
                        }
                        // Records which control produced the current status message.
                        controlStatusActionIndex.value = selectedControlIndex.value
                    }
                    VodControlAction.CAPTIONS -> {
                        val tracks = subtitleTracks.value
                        if (tracks.isNotEmpty()) {
                            val current = tracks.indexOfFirst { it.id == selectedSubtitleTrackId.value }
                            // Cycles like audio: when no track id equals the selection it picks
                            // the first track, otherwise the next one, and after the last it picks
                            // null. With tracks a and b, selecting past b gives null, shown as
                            // "Captions off".
                            selectedSubtitleTrackId.value = when {
                                current == -1 -> tracks.first().id
                                current + 1 >= tracks.size -> null
                                else -> tracks[current + 1].id
                            }
                            playerManager.selectSubtitleTrackById(selectedSubtitleTrackId.value)
                            controlStatus.value = selectedSubtitleTrackId.value
                                ?.let { selected -> tracks.firstOrNull { it.id == selected }?.label ?: "Captions on" }
                                ?: "Captions off"
                        } else {
                            controlStatus.value = "No captions"
                        }
                        controlStatusActionIndex.value = selectedControlIndex.value
                    }
                    VodControlAction.START_OVER -> {
                        playerManager.seekTo(0L)
                        controlStatus.value = "Restarted"
                        controlStatusActionIndex.value = selectedControlIndex.value
                    }
                    VodControlAction.ASPECT_RATIO -> {
                        val mode = playerManager.cycleAspectRatioMode()
                        // The new mode always changes in the player manager, but it reaches the
                        // view only when a PlayerView is present.
                        playerView.value?.resizeMode = mode.resizeMode
                        controlStatus.value = "Aspect ${mode.label}"
                        controlStatusActionIndex.value = selectedControlIndex.value
                    }
                    VodControlAction.AUDIO_DELAY -> {
                        val delay = playerManager.cycleAudioDelay()
                        // A delay of 0 is reported as off instead of "0ms".
                        controlStatus.value = if (delay == 0) "Audio delay off" else "Audio delay ${delay}ms"
                        controlStatusActionIndex.value = selectedControlIndex.value
                    }
                    VodControlAction.NEXT_EPISODE -> {
                        // The lookup runs in a coroutine, so the entry change and the selection
                        // reset to index 0 happen after this handler has returned.
                        // nextEpisodeAvailable is updated either way, and the current entry is
                        // kept when there is no next episode.
                        scope.launch {
                            val nextEpisode = repository.nextVodEpisode(profileId, currentEntry.value)
                            nextEpisodeAvailable.value = nextEpisode != null
                            if (nextEpisode != null) {
                                currentEntry.value = nextEpisode
                                playerManager.playVod(nextEpisode.url)
                                selectedControlIndex.value = 0
                            }
                        }
                    }
                }
                // Read after the action runs, so it reflects any change the action made
                // synchronously to playback.
                isPlaying.value = playerManager.player.isPlaying
                controllerActivityVersion.longValue++
                true
            }
            controllerVisible.value && event.key == Key.Back -> {
                // Back first leaves timeline scrubbing with the same reset as Down; only a Back
                // press outside scrubbing hides the controller and brings back the info bar.
                if (scrubbingTimeline.value) {
                    scrubbingTimeline.value = false
                    displayedPositionMs.longValue = playerManager.currentPositionMs
                    controllerActivityVersion.longValue++
                } else {
                    controllerVisible.value = false
                    infoBarVisible.value = true
                }
                true
            }
            else -> false
        }
        // Unmatched keys, such as Up, Down or Back while the controller is hidden, return false so
        // other handlers can receive them.
        return handled
    }
}
