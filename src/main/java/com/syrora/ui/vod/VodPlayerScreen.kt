/*
 * Plays a film or a run of series episodes on a TV-style player and keeps the screen, the player
 * and the saved progress in step. A startup effect works out the resume point, queues the first
 * entry plus the episode after it, and sets isReady. Once isReady is set, polling loops save
 * progress every five seconds, refresh the shown time and tracks each second, and watch for the
 * end of an episode to start a countdown. A player listener moves currentEntry when the item
 * changes and queues one more episode. Remote key presses drive either a quick seek with the
 * controls hidden or a button row and timeline when they are shown.
 */
package com.syrora.ui.vod

import android.os.SystemClock
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import com.syrora.data.db.entity.WatchProgressEntity
import com.syrora.data.repository.IptvRepository
import app.player.AudioTrackOption
import com.syrora.player.PlaybackAspectRatioMode
import app.player.PlayerManager
import app.player.QueuedMediaItem
import app.player.SubtitleTrackOption
import com.syrora.ui.components.requestFocusSafely
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Window before the end of an episode in which the next-episode countdown starts, so a 45-minute
 * episode prompts at 44:50.
 */
private const val NEXT_EPISODE_PROMPT_MS = 10_000L

@Composable
fun VodPlayerScreen(
    playerManager: PlayerManager,
    repository: IptvRepository,
    viewModel: VodPlayerViewModel,
    profileId: String,
    streamUrl: String,
    title: String,
    vodId: String? = null,
    playlistId: String? = null,
    isSeries: Boolean = false,
    seriesName: String? = null,
    episodeTitle: String? = null,
    posterUrl: String? = null,
    startOver: Boolean = false,
    surgeResume: (suspend () -> Long?)? = null,
    surgeProgress: (suspend (Long, Long, Boolean) -> Unit)? = null
) {
    val context = LocalContext.current
    val aspectRatioMode by playerManager.aspectRatioMode.collectAsState()
    val audioDelayMs by playerManager.audioDelayMsFlow.collectAsState()

    // Not keyed on streamUrl, so it is cleared by the startup effect itself, which stops every
    // isReady loop until the new queue is built.
    var isReady by remember { mutableStateOf(false) }
    var playerView by remember { mutableStateOf<PlayerView?>(null) }
    var controllerVisible by remember { mutableStateOf(true) }
    // States remembered with streamUrl as a key start again from their defaults whenever a
    // different stream is passed in.
    var infoBarVisible by remember(streamUrl) { mutableStateOf(false) }
    var lastInteractionMs by remember(streamUrl) { mutableLongStateOf(0L) }
    var selectedControlIndex by remember(streamUrl) { mutableStateOf(1) }
    var focusedTrackIndex by remember(streamUrl) { mutableStateOf<Int?>(null) }
    var isPlaying by remember(streamUrl) { mutableStateOf(false) }
    var audioTracks by remember(streamUrl) { mutableStateOf<List<AudioTrackOption>>(emptyList()) }
    var subtitleTracks by remember(streamUrl) { mutableStateOf<List<SubtitleTrackOption>>(emptyList()) }
    var selectedAudioTrackId by remember(streamUrl) { mutableStateOf<String?>(null) }
    var selectedSubtitleTrackId by remember(streamUrl) { mutableStateOf<String?>(null) }
    var controlStatus by remember(streamUrl) { mutableStateOf<String?>(null) }
    var controlStatusActionIndex by remember(streamUrl) { mutableStateOf<Int?>(null) }
    var displayedPositionMs by remember(streamUrl) { mutableLongStateOf(0L) }
    var displayedDurationMs by remember(streamUrl) { mutableLongStateOf(0L) }
    var nextEpisodeAvailable by remember(streamUrl) { mutableStateOf(false) }
    var countdownSeconds by remember(streamUrl) { mutableStateOf<Int?>(null) }
    // Media id of the episode whose countdown was cancelled, so the prompt does not reappear for
    // that same episode.
    var countdownSuppressedForId by remember(streamUrl) { mutableStateOf<String?>(null) }
    var scrubbingTimeline by remember(streamUrl) { mutableStateOf(false) }
    var scrubPositionMs by remember(streamUrl) { mutableLongStateOf(0L) }
    // True while hidden-controls seeking is pending; the player stays paused until the commit
    // effect applies scrubPositionMs.
    var directScrubbing by remember(streamUrl) { mutableStateOf(false) }
    var directScrubWasPlaying by remember(streamUrl) { mutableStateOf(false) }
    var lastScrubInputMs by remember(streamUrl) { mutableLongStateOf(0L) }
    val playNowFocus = remember { FocusRequester() }
    val coroutineScope = rememberCoroutineScope()

    val initialEntry = remember(streamUrl, vodId, title, isSeries, seriesName, episodeTitle, posterUrl) {
        VodQueueEntry.fromInitial(streamUrl, vodId, title, isSeries, seriesName, episodeTitle, posterUrl)
    }
    // The entry now playing, moved forward by the media-item listener as the queue advances.
    var currentEntry by remember(streamUrl) { mutableStateOf(initialEntry) }
    // Maps each queued media id to its entry; the listener looks up transitions here, and ids not
    // in the map are ignored.
    val queuedEntries = remember(streamUrl) { mutableMapOf<String, VodQueueEntry>() }

    // Rebuilt on each recomposition, so the button list grows or shrinks as nextEpisodeAvailable
    // changes.
    val controlActions = vodControlActions(nextEpisodeAvailable)

    LaunchedEffect(nextEpisodeAvailable) {
        // Clamps the selection when the next-episode button disappears, so the index never points
        // past the last button.
        if (selectedControlIndex > controlActions.lastIndex) selectedControlIndex = controlActions.lastIndex.coerceAtLeast(0)
    }

    LaunchedEffect(streamUrl) {
        isReady = false
        currentEntry = initialEntry
        queuedEntries.clear()
        queuedEntries[initialEntry.mediaId] = initialEntry

        // Resume from saved progress unless it is too close to the start or the end
        val startPos = if (vodId != null && !startOver) {
            val progress = repository.getWatchProgress(profileId, vodId)
            // With 120,000 ms saved of 2,700,000 the player resumes there; 3,000 ms saved, or
            // 2,695,000 of 2,700,000, starts from zero instead.
            if (progress != null && progress.positionMs > 5000 && progress.positionMs < progress.durationMs - 10000) progress.positionMs else 0L
        } else 0L
        // A Surge item resumes where its server has it (null keeps the saved position); a failed
        // lookup keeps it too.
        val surgeStartPos = if (startOver) null else try { surgeResume?.invoke() } catch (e: CancellationException) { throw e } catch (e: Exception) { null }

        // The queue holds the first entry and at most one following episode; later episodes are
        // appended one at a time by the listener.
        val queue = mutableListOf(initialEntry)
        nextEntryFor(repository, initialEntry)?.let { next ->
            queuedEntries[next.mediaId] = next
            queue += next
        }

        playerManager.playQueue(ArrayList(queue.map { QueuedMediaItem(it.mediaId, it.streamUrl, it.title, null, null) }), surgeStartPos ?: startPos, null)
        // Set only after playQueue, so the polling loops never read a player that has not been
        // given the new queue.
        isReady = true
    }

    // Keyed on the media id, so the loop restarts with each episode and saves under the entry now
    // playing; the vodId check still refers to the first item.
    LaunchedEffect(isReady, currentEntry.mediaId) {
        while (isReady) {
            delay(5000)
            if (vodId != null && playerManager.getDuration() > 0 && playerManager.getPosition() > 5000) {
                val current = currentEntry
                // The saved record fills in series name, episode title or poster when the current
                // entry lacks them.
                val savedProgress = repository.getWatchProgress(profileId, current.mediaId)
                val progressToSave = createProgress(
                    profileId = profileId,
                    vodId = current.mediaId,
                    isSeries = current.isSeries,
                    title = current.title,
                    seriesName = current.seriesName ?: savedProgress?.seriesName,
                    episodeTitle = current.episodeTitle ?: savedProgress?.episodeTitle,
                    posterUrl = current.posterUrl ?: savedProgress?.posterUrl,
                    positionMs = playerManager.getPosition(),
                    durationMs = playerManager.getDuration()
                )
                repository.updateWatchProgress(progressToSave)
                // A Surge item's progress goes to its server too; a failed save keeps the local
                // record, and the next save tries again.
                try {
                    // The third argument is true only when the player has reached its ended state.
                    surgeProgress?.invoke(playerManager.getPosition(), playerManager.getDuration(), playerManager.player.playbackState == Player.STATE_ENDED)
                } catch (e: CancellationException) { throw e } catch (e: Exception) { }
                // The repository's playback report is sent on every save, with the state taken
                // from the player at that moment.
                repository.reportPlexPlaybackAsync(
                    current.mediaId,
                    if (playerManager.player.isPlaying) "playing" else "paused",
                    playerManager.getPosition(),
                    playerManager.getDuration()
                )
            }
        }
    }

    LaunchedEffect(isReady, currentEntry.mediaId) {
        while (isReady) {
            // Skipped while the timeline is being scrubbed, so the position the user is choosing
            // is not overwritten by the live one.
            if (!scrubbingTimeline) displayedPositionMs = playerManager.getPosition()
            displayedDurationMs = playerManager.getDuration()
            isPlaying = playerManager.player.isPlaying
            audioTracks = playerManager.getAudioTracks()
            subtitleTracks = playerManager.getSubtitleTracks()
            delay(1000)
        }
    }

    // Each scrub input changes lastScrubInputMs and restarts the effect, so the bar stays up until
    // five seconds after the last press.
    LaunchedEffect(infoBarVisible, currentEntry.mediaId, lastScrubInputMs) {
        if (!infoBarVisible) return@LaunchedEffect
        delay(5000)
        infoBarVisible = false
    }

    // Commits a direct scrub once no further scrub input arrives for a short while
    LaunchedEffect(lastScrubInputMs, currentEntry.mediaId) {
        // Also stops the effect on first composition, when no scrub has begun.
        if (!directScrubbing) return@LaunchedEffect
        // A new key press changes lastScrubInputMs and cancels this wait, so three presses 200 ms
        // apart commit 650 ms after the third.
        delay(650)
        playerManager.player.seekTo(scrubPositionMs)
        // Playback resumes only if it was playing when the scrub began; a paused video stays
        // paused at the new spot.
        if (directScrubWasPlaying) playerManager.player.play()
        directScrubbing = false
        displayedPositionMs = scrubPositionMs
    }

    // Clears the status two seconds after it is set; setting the same text again does not change
    // the key, so the timer is not restarted.
    LaunchedEffect(controlStatus) {
        if (controlStatus != null) {
            delay(2000)
            controlStatus = null
            controlStatusActionIndex = null
        }
    }

    LaunchedEffect(isReady, currentEntry.mediaId) {
        while (isReady) {
            // Polled every 250 ms, since the player's queue changes after the listener appends the
            // next episode.
            nextEpisodeAvailable = currentEntry.isSeries && playerManager.player.hasNextMediaItem()
            delay(250)
        }
    }

    LaunchedEffect(isReady, currentEntry.mediaId, countdownSuppressedForId) {
        // The loop ends once a countdown starts and runs again when the episode changes or a
        // countdown is cancelled.
        while (isReady && countdownSeconds == null) {
            delay(250)
            val durationMs = playerManager.getDuration()
            val remaining = durationMs - playerManager.getPosition()
            // For 2,400,000 ms duration at position 2,392,000 the remaining 8,000 ms falls in
            // 1..10,000, so the countdown starts; zero remaining is excluded.
            if (currentEntry.isSeries && playerManager.player.hasNextMediaItem() && countdownSuppressedForId != currentEntry.mediaId && durationMs > 0 && remaining in 1..NEXT_EPISODE_PROMPT_MS) {
                // Hides the next-episode button while the countdown panel offers its own Play now.
                nextEpisodeAvailable = false
                countdownSeconds = 10
            }
        }
    }
    LaunchedEffect(countdownSeconds, currentEntry.mediaId) {
        // Returns at once when the countdown is cleared, which cancels any earlier tick loop since
        // the key changed.
        var remaining = countdownSeconds ?: return@LaunchedEffect
        while (remaining > 0 && countdownSeconds != null) {
            delay(1000)
            remaining -= 1
            // Writing the new count changes this effect's key, so Compose restarts it from the new
            // value on the next recomposition.
            countdownSeconds = remaining
        }
        // Only a countdown that reaches zero advances; Cancel or a transition set it to null
        // first.
        if (countdownSeconds == 0) {
            markEpisodeCompleted(repository, profileId, currentEntry, playerManager.getDuration())
            playerManager.player.seekToNextMediaItem()
            playerManager.player.play()
            countdownSeconds = null
        }
    }
    // Puts focus on Play now whenever the countdown panel appears, so the centre button plays the
    // next episode at once.
    LaunchedEffect(countdownSeconds) { if (countdownSeconds != null) playNowFocus.requestFocusSafely() }

    // Hides the controls after a period without input and brings the info bar back
    LaunchedEffect(isReady, controllerVisible, lastInteractionMs, currentEntry.mediaId) {
        // Every key press updates lastInteractionMs and restarts this five-second timer.
        if (!isReady || !controllerVisible) return@LaunchedEffect
        delay(5000)
        controllerVisible = false
        // An unconfirmed timeline scrub is dropped and the shown time goes back to the real
        // position.
        if (scrubbingTimeline) {
            scrubbingTimeline = false
            displayedPositionMs = playerManager.getPosition()
        }
        infoBarVisible = true
    }

    // Registers the transition listener for this stream and, on disposal, saves and reports the
    // final position.
    DisposableEffect(playerManager, streamUrl) {
        val transitionListener = object : Player.Listener {
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                // A transition to an id not in queuedEntries leaves currentEntry unchanged.
                val entry = mediaItem?.mediaId?.let { queuedEntries[it] } ?: return
                currentEntry = entry
                // Clears any countdown from the previous episode so it cannot fire on the new one.
                countdownSeconds = null
                nextEpisodeAvailable = false
                // Keep one episode queued after the one now playing
                coroutineScope.launch {
                    val next = nextEntryFor(repository, entry) ?: return@launch
                    // Skips an episode already queued, so a repeated transition does not add it
                    // twice.
                    if (queuedEntries.containsKey(next.mediaId)) return@launch
                    queuedEntries[next.mediaId] = next
                    playerManager.player.addMediaItem(MediaItem.Builder().setMediaId(next.mediaId).setUri(next.streamUrl).build())
                }
            }
        }
        playerManager.player.addListener(transitionListener)
        onDispose {
            // The listener is removed first so no transition after disposal can touch these
            // states.
            playerManager.player.removeListener(transitionListener)
            val entry = currentEntry
            val positionMs = playerManager.getPosition()
            val durationMs = playerManager.getDuration()
            if (vodId != null && durationMs > 0 && positionMs > 5000) {
                // Saved through the view model instead of the repository, with the same
                // five-second and known-duration conditions as the polling save.
                viewModel.saveProgress(profileId, entry.mediaId, entry.isSeries, entry.title, entry.seriesName, entry.episodeTitle, entry.posterUrl, positionMs, durationMs)
            }
            // Reported as stopped whatever the position, even when no progress was saved.
            repository.reportPlexPlaybackAsync(entry.mediaId, "stopped", positionMs, durationMs)
        }
    }

    Box(Modifier.fillMaxSize()) {
        AndroidView(
            factory = {
                PlayerView(context).apply {
                    playerView = this
                    player = playerManager.player
                    resizeMode = aspectRatioMode.resizeMode
                    // The built-in controller is off; the Compose overlays below draw all
                    // controls.
                    useController = false
                    isFocusable = true
                    isFocusableInTouchMode = true
                    layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    // Takes focus so remote key events reach onPreviewKeyEvent.
                    requestFocus()
                }
            },
            modifier = Modifier.fillMaxSize().onPreviewKeyEvent { event ->
                if (event.type != KeyEventType.KeyDown) return@onPreviewKeyEvent false
                // Any key-down counts as interaction, keeping the controls open while the user
                // navigates.
                lastInteractionMs = SystemClock.uptimeMillis()
                if (!controllerVisible) {
                    when (event.key) {
                        Key.DirectionLeft, Key.DirectionRight -> {
                            // Seek without opening the controls; the target is applied once input pauses
                            if (!directScrubbing) {
                                // The first press of a burst records whether it was playing and
                                // pauses, so later presses step from a fixed base.
                                directScrubWasPlaying = playerManager.player.isPlaying
                                scrubPositionMs = playerManager.getPosition()
                                playerManager.player.pause()
                                directScrubbing = true
                            }
                            // With a 10,000 ms increment, three Right presses from 60,000 give
                            // 90,000, then the commit effect seeks there.
                            val step = if (event.key == Key.DirectionLeft) -playerManager.player.seekBackIncrement else playerManager.player.seekForwardIncrement
                            val target = (scrubPositionMs + step).coerceAtLeast(0L)
                            // Clamped to the known duration; while duration is unknown only the
                            // floor at zero applies.
                            scrubPositionMs = if (displayedDurationMs > 0) target.coerceAtMost(displayedDurationMs) else target
                            displayedPositionMs = scrubPositionMs
                            // Restarts the 650 ms commit timer and keeps the info bar from hiding.
                            lastScrubInputMs = SystemClock.uptimeMillis()
                            infoBarVisible = true
                            true
                        }
                        // Up and Down open the controls too, so any of these keys brings up the
                        // button row.
                        Key.DirectionCenter, Key.Enter, Key.DirectionUp, Key.DirectionDown -> {
                            controllerVisible = true
                            infoBarVisible = false
                            // Shows the live position, not a value left from an earlier scrub.
                            displayedPositionMs = playerManager.getPosition()
                            true
                        }
                        else -> false
                    }
                } else {
                    when (event.key) {
                        Key.DirectionLeft, Key.DirectionRight -> {
                            val forward = event.key == Key.DirectionRight
                            if (scrubbingTimeline) {
                                val step = if (forward) playerManager.player.seekForwardIncrement else -playerManager.player.seekBackIncrement
                                // Moves only the shown position; the player seeks when Enter
                                // confirms it.
                                val target = (displayedPositionMs + step).coerceAtLeast(0L)
                                displayedPositionMs = if (displayedDurationMs > 0) target.coerceAtMost(displayedDurationMs) else target
                            } else if (controlActions.isNotEmpty()) {
                                // Clamped, not wrapped: Right on the last button stays on the last
                                // button.
                                selectedControlIndex = (selectedControlIndex + if (forward) 1 else -1).coerceIn(0, controlActions.lastIndex)
                            }
                            true
                        }
                        // Up enters timeline mode, where Left and Right move the shown position
                        // instead of the button selection.
                        Key.DirectionUp -> { scrubbingTimeline = true; true }
                        // Down outside timeline mode returns false and is left to other handlers.
                        Key.DirectionDown -> if (scrubbingTimeline) { scrubbingTimeline = false; displayedPositionMs = playerManager.getPosition(); true } else false
                        Key.DirectionCenter, Key.Enter -> {
                            if (scrubbingTimeline) {
                                playerManager.player.seekTo(displayedPositionMs)
                                scrubbingTimeline = false
                            } else {
                                // getOrNull yields null for an index past the list, which falls to
                                // the else branch and does nothing.
                                when (controlActions.getOrNull(selectedControlIndex)) {
                                    VodControlAction.BACK_15 -> { playerManager.player.seekBack(); controlStatus = "Rewind" }
                                    // isPlaying is set straight from the player so the label is
                                    // right without waiting for the one-second poll.
                                    VodControlAction.PLAY_PAUSE -> { if (playerManager.player.isPlaying) playerManager.player.pause() else playerManager.player.play(); isPlaying = playerManager.player.isPlaying; controlStatus = if (isPlaying) "Playing" else "Paused" }
                                    VodControlAction.FORWARD_15 -> { playerManager.player.seekForward(); controlStatus = "Fast forward" }
                                    VodControlAction.NEXT_EPISODE -> {
                                        // Captured before launching so the completed mark goes to
                                        // the episode being left, not to one the listener may
                                        // already have switched to.
                                        val entry = currentEntry
                                        coroutineScope.launch {
                                            markEpisodeCompleted(repository, profileId, entry, playerManager.getDuration())
                                            playerManager.player.seekToNextMediaItem()
                                            playerManager.player.play()
                                        }
                                        controlStatus = "Next episode"
                                    }
                                    else -> Unit
                                }
                                // Records which button the status belongs to, so the overlay can
                                // show it beside that button.
                                controlStatusActionIndex = selectedControlIndex
                            }
                            true
                        }
                        // Handled only while controls are shown; with them hidden, Back is not
                        // consumed and passes on.
                        Key.Back -> { controllerVisible = false; scrubbingTimeline = false; playerView?.requestFocus(); true }
                        else -> false
                    }
                }
            },
            update = {
                playerView = it
                it.player = playerManager.player
                it.resizeMode = aspectRatioMode.resizeMode
            }
        )
        // Shown only when the controls are hidden and no countdown is on screen.
        VodNowPlayingBar(
            !controllerVisible && infoBarVisible && countdownSeconds == null,
            currentEntry.title,
            currentEntry.episodeTitle ?: currentEntry.seriesName,
            currentEntry.posterUrl,
            displayedPositionMs,
            displayedDurationMs,
            modifier = Modifier.align(Alignment.BottomCenter)
        )
        // Controls share the bottom area with the bar, and both give way to the countdown panel.
        VodPlaybackControlsOverlay(
            controllerVisible && countdownSeconds == null,
            currentEntry.title,
            currentEntry.episodeTitle ?: currentEntry.seriesName,
            displayedPositionMs,
            displayedDurationMs,
            scrubbingTimeline,
            isPlaying,
            selectedAudioTrackId != null,
            selectedSubtitleTrackId != null,
            aspectRatioMode != PlaybackAspectRatioMode.FIT,
            audioDelayMs,
            nextEpisodeAvailable,
            selectedControlIndex,
            focusedTrackIndex,
            controlStatus,
            controlStatusActionIndex,
            modifier = Modifier.align(Alignment.BottomCenter)
        )
        // The countdown panel stays on screen while countdownSeconds is non-null, from 10 down to
        // 0.
        countdownSeconds?.let { seconds ->
            Column(
                modifier = Modifier.align(Alignment.TopEnd).padding(top = 24.dp, end = 24.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text("Next episode in $seconds", color = Color.White)
                Button(onClick = {
                    coroutineScope.launch {
                        // Marks the episode done before advancing, as the automatic countdown
                        // does.
                        markEpisodeCompleted(repository, profileId, currentEntry, playerManager.getDuration())
                        playerManager.player.seekToNextMediaItem()
                        playerManager.player.play()
                        countdownSeconds = null
                    }
                }, modifier = Modifier.focusRequester(playNowFocus)) { Text("Play now") }
                // Records the episode as suppressed, which restarts the detection loop and stops
                // it from starting a countdown again for this episode.
                Button(onClick = { countdownSuppressedForId = currentEntry.mediaId; countdownSeconds = null }) { Text("Cancel") }
            }
        }
    }
}

private suspend fun nextEntryFor(repository: IptvRepository, entry: VodQueueEntry): VodQueueEntry? {
    // Only series entries with a series id, season and episode can have a following episode; a
    // film gets null.
    if (!entry.isSeries || entry.seriesVodId == null || entry.seasonNum == null || entry.episodeNum == null) return null
    val next = repository.getNextEpisode(entry.seriesVodId, entry.seasonNum, entry.episodeNum) ?: return null
    val series = repository.getVodItem(entry.seriesVodId) ?: return null
    // The episode URL uses the source stream id when present, else the episode's own id as text.
    return VodQueueEntry.fromEpisode(next, repository.getEpisodeUrl(series.playlistId, next.sourceStreamId ?: next.id.toString(), next.streamExtension), series.name, series.posterUrl)
}

private suspend fun markEpisodeCompleted(repository: IptvRepository, profileId: String, entry: VodQueueEntry, durationMs: Long) {
    // Films and entries of unknown length are not marked, since position equal to duration needs a
    // positive duration.
    if (!entry.isSeries || durationMs <= 0) return
    // Saved at position equal to duration, so the resume check at startup treats the episode as
    // finished.
    repository.updateWatchProgress(createProgress(profileId, entry.mediaId, true, entry.title, entry.seriesName, entry.episodeTitle, entry.posterUrl, durationMs, durationMs))
    repository.reportPlexPlaybackAsync(entry.mediaId, "stopped", durationMs, durationMs)
}

private fun createProgress(
    profileId: String,
    vodId: String,
    isSeries: Boolean,
    title: String,
    seriesName: String?,
    episodeTitle: String?,
    posterUrl: String?,
    positionMs: Long,
    durationMs: Long
): WatchProgressEntity {
    return if (isSeries) {
        // Episode media ids have the form seriesId::season::episode
        val parts = vodId.split("::")
        val seriesKey = parts.getOrElse(0) { vodId }
        val season = parts.getOrElse(1) { "0" }.toIntOrNull() ?: 0
        val episode = parts.getOrElse(2) { "0" }.toIntOrNull() ?: 0
        WatchProgressEntity.createForEpisode(profileId, seriesKey, season, episode, positionMs, durationMs, seriesName, episodeTitle, posterUrl)
    } else WatchProgressEntity.createForMovie(profileId, vodId, positionMs, durationMs, title.ifBlank { seriesName }, posterUrl)
}

/**
 * Bar shown while the controls are hidden: the title, the episode or series line and the time.
 */
@Composable
private fun VodNowPlayingBar(
    visible: Boolean,
    title: String,
    subtitle: String?,
    posterUrl: String?,
    positionMs: Long,
    durationMs: Long,
    modifier: Modifier = Modifier
) {
    AnimatedVisibility(visible = visible, modifier = modifier) {
        Surface(Modifier.fillMaxWidth().padding(24.dp), shape = RoundedCornerShape(16.dp), color = Color.Black.copy(alpha = 0.78f)) {
            Column(Modifier.padding(horizontal = 20.dp, vertical = 14.dp)) {
                Text(title, color = Color.White, maxLines = 1)
                if (!subtitle.isNullOrBlank()) Text(subtitle, color = Color.White, maxLines = 1)
                // The time line appears only once the duration is known; before that the bar shows
                // just the titles.
                if (durationMs > 0) Text("${formatVodControlTime(positionMs)} / ${formatVodControlTime(durationMs)}", color = Color.White)
            }
        }
    }
}
