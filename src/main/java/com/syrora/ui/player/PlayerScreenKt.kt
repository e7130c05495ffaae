/*
 * Renders the full-screen live TV player and drives it entirely from remote-control keys.
 * PlayerScreen keeps its screen state in remembered Compose state, attaches a PlayerView to the
 * PlayerManager's player, and runs effects that do several jobs: tune the initial channel once the
 * view is attached, load the surf list and mini guide from IptvRepository, poll the playback
 * position, and hide overlays on timers. One preview key handler decides, from whether the
 * controls or the guide are open, whether a key closes a layer, moves a selection, surfs or
 * collects channel digits. Each tune calls tuneChannel and then updateNowPlaying, which loads the
 * channel and its current and next programme. The top-level helpers below carry the same tuning,
 * lifecycle and controls logic in a form that takes state holders as parameters.
 */
package com.syrora.ui.player

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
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
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import com.syrora.data.db.entity.ChannelEntity
import com.syrora.data.db.entity.ProgramEntity
import com.syrora.data.db.model.ChannelGroupWithSources
import com.syrora.data.db.model.ChannelGuideRow
import com.syrora.data.prefs.AppPreferences
import com.syrora.data.recording.RecordingManager
import com.syrora.data.repository.IptvRepository
import app.player.AudioTrackOption
import com.syrora.player.PlaybackAspectRatioMode
import app.player.PlayerManager
import app.player.SubtitleTrackOption
import com.syrora.ui.theme.AccentRed
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

/**
 * The initial channel is tuned once the view attaches. A non-empty initialSurfChannelIds,
 * deduplicated, replaces the playlist's own list for surfing and the mini guide.
 * forceInitialRetune makes the first tune ignore a stream already playing that channel. onExit
 * receives currentPlayingChannelId when Back leaves the screen.
 */
@Composable
fun PlayerScreen(
    playerManager: PlayerManager,
    repository: IptvRepository,
    preferences: AppPreferences,
    recordingManager: RecordingManager,
    playlistId: String,
    initialChannelId: String,
    initialSurfChannelIds: List<String> = emptyList(),
    forceInitialRetune: Boolean = false,
    onExit: (String) -> Unit = {}
) {
    val context = LocalContext.current
    val view = LocalView.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val aspectRatioMode by playerManager.aspectRatioMode.collectAsState()
    val audioDelayMs by playerManager.audioDelayMsFlow.collectAsState()
    // The PlayerView is created once per context with its built-in controller off, because this
    // screen draws its own controls. The resizeMode set here is the one at creation; the
    // AndroidView update block keeps it current afterwards.
    val playerView = remember(context) {
        PlayerView(context).apply {
            useController = false
            resizeMode = aspectRatioMode.resizeMode
        }
    }
    val surfaceFocusRequester = remember { FocusRequester() }
    val coroutineScope = rememberCoroutineScope()
    var isGuideVisible by remember { mutableStateOf(false) }
    // Several values are held as a state object plus a delegated var, so that the holder itself
    // can be passed to activateSelectedControl.
    val isControlsVisibleState = remember { mutableStateOf(false) }; var isControlsVisible by isControlsVisibleState
    val isCatchupPlaybackState = remember { mutableStateOf(false) }; var isCatchupPlayback by isCatchupPlaybackState
    val isPlayingState = remember { mutableStateOf(true) }; var isPlaying by isPlayingState
    var isExitConfirmPending by remember { mutableStateOf(false) }
    var isFullscreenSurfaceAttached by remember { mutableStateOf(false) }
    val selectedControlIndexState = remember { mutableIntStateOf(0) }; var selectedControlIndex by selectedControlIndexState
    var activeControlMenu by remember { mutableStateOf<LiveControlAction?>(null) }
    var isScrubbingArmed by remember { mutableStateOf(false) }
    val isNowPlayingVisibleState = remember { mutableStateOf(true) }; var isNowPlayingVisible by isNowPlayingVisibleState
    // This version is bumped on each showNowPlayingBar call. The effect keyed on it restarts the
    // five-second hide timer, so the bar stays up for five seconds after the latest show.
    val nowPlayingOverlayVersionState = remember { mutableIntStateOf(0) }; var nowPlayingOverlayVersion by nowPlayingOverlayVersionState
    var guideItems by remember { mutableStateOf<List<MiniGuideItem>>(emptyList()) }
    var guideSelectedIndex by remember { mutableIntStateOf(0) }
    var currentChannelName by remember { mutableStateOf("") }
    var currentChannelLogo by remember { mutableStateOf<String?>(null) }
    val currentProgramState = remember { mutableStateOf<ProgramEntity?>(null) }; var currentProgram by currentProgramState
    var nextProgram by remember { mutableStateOf<ProgramEntity?>(null) }
    val currentChannelState = remember { mutableStateOf<ChannelEntity?>(null) }; var currentChannel by currentChannelState
    val currentGroupIdState = remember { mutableStateOf<Long?>(null) }; var currentGroupId by currentGroupIdState
    var currentSourceCount by remember { mutableIntStateOf(0) }
    val isCurrentFavoriteState = remember { mutableStateOf(false) }; var isCurrentFavorite by isCurrentFavoriteState
    val audioTracksState = remember { mutableStateOf<List<AudioTrackOption>>(emptyList()) }; var audioTracks by audioTracksState
    val subtitleTracksState = remember { mutableStateOf<List<SubtitleTrackOption>>(emptyList()) }; var subtitleTracks by subtitleTracksState
    val selectedAudioTrackIdState = remember { mutableStateOf<String?>(null) }; var selectedAudioTrackId by selectedAudioTrackIdState
    val selectedSubtitleTrackIdState = remember { mutableStateOf<String?>(null) }; var selectedSubtitleTrackId by selectedSubtitleTrackIdState
    val controlStatusState = remember { mutableStateOf<String?>(null) }; var controlStatus by controlStatusState
    val controlStatusActionIndexState = remember { mutableStateOf<Int?>(null) }; var controlStatusActionIndex by controlStatusActionIndexState
    var scrubJob by remember { mutableStateOf<Job?>(null) }
    var scrubbingTimeline by remember { mutableStateOf(false) }
    // These are the values shown on the controls' timeline, refreshed once per second by the
    // polling effect below.
    var displayedPlaybackPositionMs by remember { mutableLongStateOf(0L) }
    var displayedPlaybackDurationMs by remember { mutableLongStateOf(0L) }
    var lastSeekKeyAtMs by remember { mutableLongStateOf(0L) }
    var tuneJob by remember { mutableStateOf<Job?>(null) }
    var playbackError by remember { mutableStateOf<String?>(null) }
    val isTuningState = remember { mutableStateOf(false) }; var isTuning by isTuningState
    // Set on ON_STOP and consumed on the next ON_START, so only a return from the background
    // triggers a retune.
    var resumeRetunePending by remember { mutableStateOf(false) }
    // Holds the digits typed so far, at most four. While it is non-empty, the CH badge is shown.
    var channelNumberInput by remember { mutableStateOf("") }
    var channelNumberJob by remember { mutableStateOf<Job?>(null) }
    // In tune() this is set only after tuneChannel returns, and it is the id Back reports to
    // onExit. intendedChannelId is set at the start of every tune, so a resume retunes the last
    // requested channel even if it never started. Both reset when initialChannelId changes.
    var currentPlayingChannelId by remember(initialChannelId) { mutableStateOf(initialChannelId) }
    var intendedChannelId by remember(initialChannelId) { mutableStateOf(initialChannelId) }
    var isSourcePickerVisible by remember { mutableStateOf(false) }
    var surfingIndex by remember { mutableIntStateOf(0) }
    var surfingChannels by remember { mutableStateOf<List<ChannelGroupWithSources>>(emptyList()) }
    // Starts empty unless the caller supplies ids; otherwise the surf-list effect fills it from
    // the playlist. distinct() makes each channel appear once in the surf order.
    var surfingChannelIds by remember(initialSurfChannelIds, initialChannelId) {
        mutableStateOf(if (initialSurfChannelIds.isNotEmpty()) initialSurfChannelIds.distinct() else emptyList())
    }
    val isRecordingState = remember { mutableStateOf(false) }; var isRecording by isRecordingState
    // The channel and recording that the controls' Record toggles.
    val recordingChannelId = remember { mutableStateOf<String?>(null) }
    val activeRecordingId = remember { mutableStateOf<Long?>(null) }
    val pressedControlIndex = remember { mutableStateOf<Int?>(null) }

    // The version is bumped before the bar is shown, so the hide timer restarts even when the bar
    // is already visible.
    fun showNowPlayingBar() {
        nowPlayingOverlayVersion += 1
        isNowPlayingVisible = true
    }

    // Name and logo update at once; group id, source count and favourite flag follow from an
    // asynchronous lookup. A channel with no group counts as one source and is never a favourite,
    // so the SOURCE control stays hidden for it.
    fun updateChannelDetails(channel: ChannelEntity) {
        currentChannel = channel
        currentChannelName = channel.name
        currentChannelLogo = channel.logoUrl
        coroutineScope.launch {
            val link = repository.getChannelGroupForChannel(channel.id)
            currentGroupId = link?.groupId
            currentSourceCount = if (link == null) 1 else repository.getChannelGroupSources(link.groupId).size
            isCurrentFavorite = link != null && preferences.isLiveFavorite(link.groupId)
        }
    }

    // Tunes a channel in place (on resume, and from the surf, mini guide and number keys).
    fun tune(channelId: String) {
        // Recorded before launching, so a stop during the tune still resumes this channel. The
        // previous tune job, including the initial one, is cancelled so that only the latest
        // request updates the screen.
        intendedChannelId = channelId
        tuneJob?.cancel()
        tuneJob = coroutineScope.launch {
            playbackError = null
            isTuning = true
            runCatching {
                playerManager.tuneChannel(channelId, 0)
                currentPlayingChannelId = channelId
                updateNowPlaying(
                    channelId,
                    repository,
                    playlistId,
                    { channel -> updateChannelDetails(channel) },
                    { program, next ->
                        currentProgram = program
                        nextProgram = next
                    }
                )
            }.onFailure { failure ->
                if (failure is CancellationException) throw failure
                playbackError = failure.message ?: "Unable to start stream"
            }
            // Reached after a success or a non-cancellation failure. isPlaying is set true in both
            // cases, and the now-playing bar shows whatever details loaded.
            isTuning = false
            isPlaying = true
            showNowPlayingBar()
        }
    }

    // Refresh the timeline once per second while not scrubbing.
    LaunchedEffect(currentPlayingChannelId, scrubbingTimeline) {
        // The loop restarts on every channel change or scrub toggle and ends when the effect is
        // cancelled. While scrubbing, only the duration is polled, so the position being chosen
        // isn't overwritten.
        while (true) {
            if (!scrubbingTimeline) {
                displayedPlaybackPositionMs = playerManager.getPosition()
            }
            displayedPlaybackDurationMs = playerManager.getDuration()
            delay(1_000L)
        }
    }

    // Rebuilt on every recomposition, so its length changes. It holds seven fixed actions, plus
    // CATCHUP when watching live on a catch-up channel with a known current programme, plus SOURCE
    // when the group has more than one source. Selection wraps by this size: with 8 actions, Right
    // from index 7 goes to 0.
    val liveControlActions = buildList {
        add(LiveControlAction.PLAY_PAUSE)
        add(LiveControlAction.FAVORITE)
        add(LiveControlAction.RECORD)
        add(LiveControlAction.AUDIO)
        add(LiveControlAction.SUBTITLES)
        add(LiveControlAction.ASPECT_RATIO)
        add(LiveControlAction.AUDIO_DELAY)
        if (!isCatchupPlayback) {
            val channel = currentChannel
            if (channel != null && channel.hasCatchup && currentProgram != null) {
                add(LiveControlAction.CATCHUP)
            }
        }
        if (currentSourceCount > 1) add(LiveControlAction.SOURCE)
    }

    // A status message and its action index are cleared two seconds after the message appears.
    // Setting a different message restarts the countdown because the effect is keyed on it.
    LaunchedEffect(controlStatus) {
        if (controlStatus != null) {
            delay(2_000L)
            controlStatus = null
            controlStatusActionIndex = null
        }
    }

    // Keeps the screen awake while the player is shown. On leaving, it restores the view's earlier
    // setting rather than forcing it off.
    DisposableEffect(Unit) {
        val previousKeepScreenOn = view.keepScreenOn
        view.keepScreenOn = true
        onDispose { view.keepScreenOn = previousKeepScreenOn }
    }

    // Keyed on surface attachment, so the observer is replaced whenever the view attaches or
    // detaches. A stop always pauses and marks a resume. A start retunes the intended channel only
    // if the view is attached and playback is not catch-up; if that check fails, the flag stays
    // set so a later start can still retune.
    DisposableEffect(lifecycleOwner, playerManager, isFullscreenSurfaceAttached) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_STOP -> {
                    resumeRetunePending = true
                    playerManager.player.pause()
                }
                Lifecycle.Event.ON_START -> {
                    if (resumeRetunePending && isFullscreenSurfaceAttached && !isCatchupPlayback) {
                        resumeRetunePending = false
                        tune(intendedChannelId)
                    }
                }
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // Installs this screen's error and event listeners on the shared PlayerManager and restores
    // the earlier listeners on dispose. An event clears any error and shows the name it receives
    // in the now-playing bar. The player is also detached from the view here, so the view stops
    // referencing it once the screen leaves.
    DisposableEffect(playerManager) {
        val previousFailure = playerManager.errorListener
        val previousSourceSwitched = playerManager.eventListener
        playerManager.errorListener = {
            playbackError = "Unable to play this stream"
            showNowPlayingBar()
        }
        playerManager.eventListener = { name ->
            playbackError = null
            currentChannelName = name
            showNowPlayingBar()
        }
        onDispose {
            playerManager.errorListener = previousFailure
            playerManager.eventListener = previousSourceSwitched
            playerView.player = null
        }
    }

    // Does nothing if the bar is already hidden. Otherwise it hides the bar after five seconds,
    // unless the version changed in the meantime.
    LaunchedEffect(nowPlayingOverlayVersion) {
        if (!isNowPlayingVisible) return@LaunchedEffect
        val version = nowPlayingOverlayVersion
        delay(5_000L)
        if (nowPlayingOverlayVersion == version) isNowPlayingVisible = false
    }

    // Reloads the mini guide each time it opens. Rows come from the whole playlist, or only from
    // the caller's surf ids, and are cut to at most 100 rows around initialChannelId, not around
    // the channel now playing.
    LaunchedEffect(isGuideVisible, playlistId) {
        if (!isGuideVisible) return@LaunchedEffect
        val rows = if (initialSurfChannelIds.isEmpty()) {
            repository.getChannelGuideRows(playlistId)
        } else {
            repository.getChannelGuideRowsForChannelIds(initialSurfChannelIds.distinct())
        }
        val window = rows.guideWindowAround(initialChannelId)
        val now = System.currentTimeMillis()
        val epgIds = window.mapNotNull { it.epgId }.distinct()
        // Programs for the next four hours, queried in chunks of EPG ids.
        val programsByEpgId = if (epgIds.isEmpty()) {
            emptyMap()
        } else {
            // Each query gets at most 800 EPG ids, so 1,700 ids make three queries of 800, 800 and
            // 100. The window ends 14,400,000 ms after now, and the results are grouped by epgId
            // so each row can look up its own programmes.
            epgIds.chunked(800)
                .flatMap { chunk -> repository.getProgramsInWindow(playlistId, chunk, now, now + 14_400_000L) }
                .groupBy { it.epgId }
        }
        // Rows without an EPG id, or with no programmes in the window, get null for both. Current
        // is the first programme spanning now and next is the first one starting later, each taken
        // in the order the repository returned them.
        guideItems = window.map { row ->
            val programs = row.epgId?.let { programsByEpgId[it] }.orEmpty()
            MiniGuideItem(
                row,
                programs.firstOrNull { it.startTime <= now && it.endTime > now },
                programs.firstOrNull { it.startTime > now }
            )
        }
    }

    // Builds the list that Left/Right, the channel keys and the digits step through. Caller ids
    // are used deduplicated. Otherwise, the first emission of the playlist's filtered groups is
    // taken once and cut to 100 groups around the initial channel. surfingIndex stays unchanged
    // when the initial channel isn't found.
    LaunchedEffect(playlistId, initialChannelId, initialSurfChannelIds) {
        if (initialSurfChannelIds.isNotEmpty()) {
            val ids = initialSurfChannelIds.distinct()
            surfingChannelIds = ids
            val index = ids.indexOf(initialChannelId)
            if (index >= 0) surfingIndex = index
            return@LaunchedEffect
        }
        val channels = repository.observeFilteredChannelGroups(playlistId, null).first().playbackWindowAround(initialChannelId)
        surfingChannels = channels
        // Groups without a playable channel id are left out of the id list.
        surfingChannelIds = channels.mapNotNull { it.playableChannelId }
        val index = channels.indexOfFirst { group ->
            group.preferredChannel?.id == initialChannelId || group.sources.any { it.channelId == initialChannelId }
        }
        if (index >= 0) surfingIndex = index
    }

    LaunchedEffect(initialChannelId, playlistId, isFullscreenSurfaceAttached) {
        // Waits until the AndroidView factory has attached the player surface. The effect reruns
        // when that flag, the playlist or the initial channel changes.
        if (!isFullscreenSurfaceAttached) return@LaunchedEffect
        // Registered as the tune in flight, so a later tune() cancels it.
        tuneJob = coroutineContext.job
        currentPlayingChannelId = initialChannelId
        intendedChannelId = initialChannelId
        playbackError = null
        val player = playerManager.player
        // The current stream is reused only when all of these hold: the tune isn't forced, the
        // manager already reports this channel, a media item is loaded, and the player isn't idle.
        // In that case playback just resumes and no Tuning overlay appears.
        val shouldPlayExistingInitialChannel = !forceInitialRetune &&
            playerManager.getCurrentChannelId() == initialChannelId &&
            player.currentMediaItem != null &&
            player.playbackState != Player.STATE_IDLE
        isTuning = !shouldPlayExistingInitialChannel
        // A failure shows its message, or a default one, and clears the tuning flag. Cancellation
        // from a later tune() is rethrown so it doesn't overwrite that tune's state; the bar below
        // is shown after success or failure.
        runCatching {
            if (shouldPlayExistingInitialChannel) {
                player.play()
            } else {
                playerManager.tuneChannel(initialChannelId, 0)
            }
            updateNowPlaying(
                initialChannelId,
                repository,
                playlistId,
                { channel -> updateChannelDetails(channel) },
                { program, next ->
                    currentProgram = program
                    nextProgram = next
                }
            )
            isTuning = false
        }.onFailure { failure ->
            if (failure is CancellationException) throw failure
            playbackError = failure.message ?: "Unable to start stream"
            isTuning = false
        }
        showNowPlayingBar()
    }

    // Keys are handled on the root Box in onPreviewKeyEvent, so they are seen before any child
    // gets them; returning false passes a key on. Only key-down events are acted on.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.safeDrawing)
            .onPreviewKeyEvent { event ->
                if (event.type != KeyEventType.KeyDown) return@onPreviewKeyEvent false
                // Up, Left and Channel Down move back one place and every other key moves forward.
                // Only the navigation branches use this value.
                val step = if (event.key == Key.DirectionUp || event.key == Key.DirectionLeft || event.key == Key.ChannelDown) -1 else 1
                // indexOf gives the digit's value from 0 to 9, or -1 for any other key.
                val digit = listOf(Key.Zero, Key.One, Key.Two, Key.Three, Key.Four, Key.Five, Key.Six, Key.Seven, Key.Eight, Key.Nine).indexOf(event.key)
                when (event.key) {
                    // Back closes the innermost layer first: the controls, then the guide. Only
                    // when neither is open does it leave the screen with currentPlayingChannelId.
                    Key.Back -> {
                        when {
                            isControlsVisible -> isControlsVisible = false
                            isGuideVisible -> isGuideVisible = false
                            else -> onExit(currentPlayingChannelId)
                        }
                        true
                    }
                    // Center and Enter run the selected control, tune the guide's row, or open the
                    // controls with the stream's tracks.
                    Key.DirectionCenter, Key.Enter -> {
                        when {
                            isControlsVisible -> {
                                // The record target is pinned to the playing channel just before
                                // the selected control runs.
                                recordingChannelId.value = currentPlayingChannelId
                                activateSelectedControl(coroutineScope, liveControlActions, playerManager, playerView, selectedControlIndexState, pressedControlIndex, isPlayingState,
                                    currentChannelState, isCurrentFavoriteState, preferences, currentGroupIdState, controlStatusState, controlStatusActionIndexState, recordingManager,
                                    recordingChannelId, isRecordingState, activeRecordingId, repository, context, currentProgramState, audioTracksState, selectedAudioTrackIdState,
                                    subtitleTracksState, selectedSubtitleTrackIdState, isCatchupPlaybackState, isControlsVisibleState, isTuningState, nowPlayingOverlayVersionState, isNowPlayingVisibleState)
                            }
                            isGuideVisible -> {
                                // A row without a playable channel tunes nothing but still closes
                                // the guide.
                                guideItems.getOrNull(guideSelectedIndex)?.channel?.playableChannelId?.let(::tune)
                                isGuideVisible = false
                            }
                            else -> {
                                // Track lists are read fresh from the player each time the
                                // controls open, and the selection starts at the first control.
                                audioTracks = playerManager.getAudioTracks()
                                subtitleTracks = playerManager.getSubtitleTracks()
                                selectedControlIndex = 0
                                isControlsVisible = true
                            }
                        }
                        true
                    }
                    // Up and Down open the mini guide and move through it.
                    Key.DirectionUp, Key.DirectionDown -> when {
                        // With the controls open, Up and Down are not consumed, so the event
                        // continues past this handler.
                        isControlsVisible -> false
                        // floorMod wraps in both directions: with 5 rows, Up from row 0 gives
                        // floorMod(-1, 5) = 4. coerceAtLeast(1) keeps an empty guide at index 0
                        // instead of dividing by zero. Opening the guide hides the now-playing
                        // bar.
                        isGuideVisible -> { guideSelectedIndex = Math.floorMod(guideSelectedIndex + step, guideItems.size.coerceAtLeast(1)); true }
                        else -> { isGuideVisible = true; isNowPlayingVisible = false; true }
                    }
                    // Left and Right pick a control, else (like channel up/down) surf the channel list.
                    Key.DirectionLeft, Key.DirectionRight, Key.ChannelUp, Key.ChannelDown -> when {
                        // With the controls open, these keys move the control selection, wrapping
                        // by the current action count.
                        isControlsVisible -> { selectedControlIndex = Math.floorMod(selectedControlIndex + step, liveControlActions.size); true }
                        // Not consumed while the guide is open or when there is nothing to surf.
                        // Otherwise surfing wraps: Right on the last of 20 channels gives index 0,
                        // and the new channel is tuned at once.
                        isGuideVisible || surfingChannelIds.isEmpty() -> false
                        else -> { surfingIndex = Math.floorMod(surfingIndex + step, surfingChannelIds.size); tune(surfingChannelIds[surfingIndex]); true }
                    }
                    // Digits make a number of up to four; two seconds after the last, that position
                    // of the surf list is tuned.
                    else -> if (digit < 0) false else {
                        // Only the first four digits count, so typing 1, 2, 3, 4, 5 leaves "1234".
                        // Each new digit restarts the two-second timer.
                        channelNumberInput = (channelNumberInput + digit).take(4)
                        channelNumberJob?.cancel()
                        channelNumberJob = coroutineScope.launch {
                            delay(2_000L)
                            val number = channelNumberInput.toIntOrNull()
                            channelNumberInput = ""
                            if (number != null && surfingChannelIds.isNotEmpty()) {
                                // Numbers are one-based and wrap around the surf list. With 10
                                // channels, 15 selects index 4, and 0 selects index 0 just like 1.
                                surfingIndex = (number - 1).coerceAtLeast(0) % surfingChannelIds.size
                                tune(surfingChannelIds[surfingIndex])
                            }
                        }
                        true
                    }
                }
            }
            .focusRequester(surfaceFocusRequester)
            .focusable()
    ) {
        // The factory runs once: it attaches the player and marks the surface attached, which
        // starts the initial tune and enables resume retunes. onRelease reverses both. update
        // re-applies the player only if the manager's instance changed, and re-applies the aspect
        // mode on every recomposition.
        AndroidView(
            factory = {
                playerView.apply {
                    player = playerManager.player
                    resizeMode = aspectRatioMode.resizeMode
                }.also { isFullscreenSurfaceAttached = true }
            },
            modifier = Modifier.fillMaxSize(),
            onRelease = { releasedView ->
                isFullscreenSurfaceAttached = false
                releasedView.player = null
            },
            update = { updatedView ->
                if (updatedView.player !== playerManager.player) updatedView.player = playerManager.player
                updatedView.resizeMode = aspectRatioMode.resizeMode
            }
        )

        if (isRecording) {
            Surface(
                modifier = Modifier.align(Alignment.TopStart).padding(16.dp),
                shape = RoundedCornerShape(12.dp),
                color = AccentRed.copy(alpha = 0.9f)
            ) {
                Text(
                    text = "REC",
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }

        // The now-playing bar and mini guide share the bottom-centre slot with the controls.
        // Priority runs controls, then guide, then now-playing bar, and each is shown only while
        // every layer above it is closed.
        NowPlayingBar(
            currentChannelName,
            currentChannelLogo,
            currentProgram,
            nextProgram,
            isNowPlayingVisible && !isGuideVisible && !isControlsVisible,
            Modifier.align(Alignment.BottomCenter)
        )

        MiniGuideOverlay(
            guideItems,
            guideSelectedIndex,
            isGuideVisible && !isControlsVisible,
            Modifier.align(Alignment.BottomCenter)
        )

        // A label is null when nothing is selected or when the selected id isn't in the current
        // track list.
        val selectedAudioLabel = selectedAudioTrackId?.let { id -> audioTracks.firstOrNull { it.id == id }?.label }
        val selectedSubtitleLabel = selectedSubtitleTrackId?.let { id -> subtitleTracks.firstOrNull { it.id == id }?.label }
        // The active menu is passed as its position in the current action list. indexOf yields -1
        // when that action isn't in the list.
        LivePlaybackControlsOverlay(
            isControlsVisible,
            currentChannelName,
            currentProgram,
            displayedPlaybackPositionMs,
            displayedPlaybackDurationMs,
            scrubbingTimeline,
            isPlaying,
            isCurrentFavorite,
            isRecording,
            selectedAudioLabel,
            selectedSubtitleLabel,
            aspectRatioMode != PlaybackAspectRatioMode.FIT,
            audioDelayMs,
            currentSourceCount,
            liveControlActions,
            selectedControlIndex,
            activeControlMenu?.let(liveControlActions::indexOf),
            controlStatus,
            controlStatusActionIndex,
            Modifier.align(Alignment.BottomCenter)
        )

        if (channelNumberInput.isNotEmpty()) {
            Surface(
                modifier = Modifier.align(Alignment.TopEnd).padding(16.dp),
                shape = RoundedCornerShape(16.dp),
                color = Color.Black.copy(alpha = 0.78f)
            ) {
                Text(
                    text = "CH $channelNumberInput",
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
                    color = Color.White,
                    fontSize = 32.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }

        // Shows the one-based surf position, such as "3/20", only while the now-playing bar is
        // shown.
        if (isNowPlayingVisible && !isGuideVisible && !isControlsVisible && surfingChannelIds.isNotEmpty()) {
            Surface(
                modifier = Modifier.align(Alignment.TopStart).padding(16.dp),
                shape = RoundedCornerShape(12.dp),
                color = Color.Black.copy(alpha = 0.72f)
            ) {
                Text(
                    text = "${surfingIndex + 1}/${surfingChannelIds.size}",
                    modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }

        // An error takes the centre spot, because the Tuning overlay below only appears when there
        // is no error.
        playbackError?.let { message ->
            Surface(
                modifier = Modifier.align(Alignment.Center).padding(24.dp),
                shape = RoundedCornerShape(12.dp),
                color = Color.Black.copy(alpha = 0.82f)
            ) {
                Text(
                    text = "$message\nPress Back to return",
                    modifier = Modifier.padding(horizontal = 18.dp, vertical = 14.dp),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }

        if (isTuning && playbackError == null) {
            Surface(
                modifier = Modifier.align(Alignment.Center).padding(24.dp),
                shape = RoundedCornerShape(14.dp),
                color = Color.Black.copy(alpha = 0.78f)
            ) {
                Text(
                    text = "Tuning…",
                    modifier = Modifier.padding(horizontal = 18.dp, vertical = 14.dp),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }

    LaunchedEffect(Unit) {
        // Wait for the first frame so the focus target is attached.
        withFrameNanos { }
        // requestFocus can throw if the focus target isn't attached yet. runCatching keeps that
        // from crashing the screen; the surface is simply left without focus.
        runCatching { surfaceFocusRequester.requestFocus() }
    }
}

/**
 * Bumping the counter restarts any hide timer keyed on it, even if the bar is already visible.
 */
internal fun showNowPlayingBar(
    nowPlayingOverlayVersion: MutableIntState,
    isNowPlayingVisible: MutableState<Boolean>
) {
    nowPlayingOverlayVersion.intValue++
    isNowPlayingVisible.value = true
}

/**
 * Name and logo are set at once, and the group lookup runs in scope. The check after the lookup
 * keeps a slow result for one channel from setting the group, source count or favourite of
 * another. A channel without a group counts as one source and is not a favourite.
 */
private fun updateChannelDetails(
    scope: CoroutineScope,
    currentChannel: MutableState<ChannelEntity?>,
    channelName: MutableState<String?>,
    channelLogoUrl: MutableState<String?>,
    repository: IptvRepository,
    preferences: AppPreferences,
    currentGroupId: MutableState<Long?>,
    currentSourceCount: MutableIntState,
    isCurrentFavorite: MutableState<Boolean>,
    entity: ChannelEntity
) {
    currentChannel.value = entity
    channelName.value = entity.name
    channelLogoUrl.value = entity.logoUrl
    scope.launch {
        val link = repository.getChannelGroupForChannel(entity.id)
        // Drop the result if another channel was selected meanwhile
        if (currentChannel.value?.id != entity.id) return@launch
        currentGroupId.value = link?.groupId
        currentSourceCount.intValue = if (link == null) {
            1
        } else {
            repository.getChannelGroupSources(link.groupId).size
        }
        isCurrentFavorite.value = link != null && preferences.isLiveFavorite(link.groupId)
    }
}

/**
 * Closes settings and the now-playing bar, snapshots the track lists and whether the player is
 * playing, and selects the first control. Only one auto-hide timer exists at a time: reopening
 * cancels the earlier job, so the five seconds start over. If the controls are already closed when
 * the timer fires, the bar isn't shown.
 */
private fun openControls(
    manager: PlayerManager,
    scope: CoroutineScope,
    showSettings: MutableState<Boolean>,
    isNowPlayingVisible: MutableState<Boolean>,
    audioTracks: MutableState<List<AudioTrackOption>>,
    subtitleTracks: MutableState<List<SubtitleTrackOption>>,
    isPlaying: MutableState<Boolean>,
    selectedIndex: MutableIntState,
    isControlsVisible: MutableState<Boolean>,
    controlsJob: MutableState<Job?>,
    nowPlayingOverlayVersion: MutableIntState
) {
    showSettings.value = false
    isNowPlayingVisible.value = false
    audioTracks.value = manager.getAudioTracks()
    subtitleTracks.value = manager.getSubtitleTracks()
    isPlaying.value = manager.player.isPlaying
    selectedIndex.intValue = 0
    isControlsVisible.value = true
    controlsJob.value?.cancel()
    // Auto-hide the controls after 5 seconds and fall back to the now-playing bar
    controlsJob.value = scope.launch {
        delay(5_000)
        if (isControlsVisible.value) {
            isControlsVisible.value = false
            showNowPlayingBar(nowPlayingOverlayVersion, isNowPlayingVisible)
        }
    }
}

/**
 * Runs only once; the flag makes repeated calls, such as Back pressed twice, do nothing.
 * navigation receives the requested channel, else the manager's current channel, else the last
 * playing one, and may receive null. The view is detached from the player before navigating.
 */
private fun returnFromPlayer(
    manager: PlayerManager,
    view: PlayerView,
    navigation: (String?) -> Unit,
    isReturningFromPlayer: MutableState<Boolean>,
    requestedChannelId: MutableState<String?>,
    currentPlayingChannelId: MutableState<String?>
) {
    if (isReturningFromPlayer.value) return
    isReturningFromPlayer.value = true
    val channelId = requestedChannelId.value
        ?: manager.getCurrentChannelId()
        ?: currentPlayingChannelId.value
    view.player = null
    navigation(channelId)
}

private fun tuneToChannel(
    scope: CoroutineScope,
    requestedChannelId: MutableState<String?>,
    currentPlayingChannelId: MutableState<String?>,
    hasTuned: MutableState<Boolean>,
    pendingTune: MutableState<Boolean>,
    playbackError: MutableState<String?>,
    nowPlayingBarVisibleKey: MutableIntState,
    nowPlayingBarVisible: MutableState<Boolean>,
    isTuning: MutableState<Boolean>,
    activeTuneJob: MutableState<Job?>,
    playerManager: PlayerManager,
    repository: IptvRepository,
    playlistId: String,
    currentChannel: MutableState<ChannelEntity?>,
    channelName: MutableState<String?>,
    channelLogo: MutableState<String?>,
    appPreferences: AppPreferences,
    activeGroupId: MutableState<Long?>,
    activeSourcesToTry: MutableIntState,
    isCurrentFavorite: MutableState<Boolean>,
    currentProgram: MutableState<ProgramEntity?>,
    nextProgram: MutableState<ProgramEntity?>,
    channelId: String
) {
    // All state is reset synchronously before the coroutine starts, so the Tuning overlay and
    // now-playing bar appear at once. Setting currentPlayingChannelId here is what makes an older
    // tune's callbacks fail their channel check.
    requestedChannelId.value = channelId
    currentPlayingChannelId.value = channelId
    hasTuned.value = false
    pendingTune.value = true
    playbackError.value = null
    showNowPlayingBar(nowPlayingBarVisibleKey, nowPlayingBarVisible)
    isTuning.value = true
    activeTuneJob.value?.cancel()
    activeTuneJob.value = scope.launch {
        try {
            playerManager.tuneChannel(channelId, 0)
            // Callbacks only apply while this channel is still the one being played
            updateNowPlaying(
                channelId = channelId,
                repository = repository,
                playlistId = playlistId,
                onChannelLoaded = { entity ->
                    if (currentPlayingChannelId.value == channelId) {
                        updateChannelDetails(
                            scope,
                            currentChannel,
                            channelName,
                            channelLogo,
                            repository,
                            appPreferences,
                            activeGroupId,
                            activeSourcesToTry,
                            isCurrentFavorite,
                            entity
                        )
                    }
                },
                onProgramLoaded = { current, next ->
                    if (currentPlayingChannelId.value == channelId) {
                        currentProgram.value = current
                        nextProgram.value = next
                    }
                }
            )
            // Only the newest tune clears the tuning flag or reports an error. A superseded or
            // cancelled tune leaves both to the newer one.
            if (currentPlayingChannelId.value == channelId) {
                isTuning.value = false
            }
        } catch (error: Throwable) {
            if (error !is CancellationException && currentPlayingChannelId.value == channelId) {
                playbackError.value = error.message ?: "Unable to start stream"
                isTuning.value = false
            }
        }
    }
}

/**
 * ON_STOP only records the stop; it doesn't pause the player. On the next ON_START with the player
 * visible, the flag is cleared and the player state is checked before any retune. The returned
 * DisposableEffectResult removes the observer when the effect is disposed.
 */
private fun DisposableEffectScope.registerLifecycleObserver(
    lifecycleOwner: LifecycleOwner,
    playerManager: PlayerManager,
    channelId: String,
    wasStopped: MutableState<Boolean>,
    isPlayerVisible: MutableState<Boolean>,
    requestedChannelId: MutableState<String?>,
    currentPlayingChannelId: MutableState<String?>,
    hasTuned: MutableState<Boolean>,
    scope: CoroutineScope,
    pendingTune: MutableState<Boolean>,
    playbackError: MutableState<String?>,
    nowPlayingBarVisibleKey: MutableIntState,
    nowPlayingBarVisible: MutableState<Boolean>,
    isTuning: MutableState<Boolean>,
    activeTuneJob: MutableState<Job?>,
    repository: IptvRepository,
    playlistId: String,
    currentChannel: MutableState<ChannelEntity?>,
    channelName: MutableState<String?>,
    channelLogo: MutableState<String?>,
    appPreferences: AppPreferences,
    activeGroupId: MutableState<Long?>,
    activeSourcesToTry: MutableIntState,
    isCurrentFavorite: MutableState<Boolean>,
    currentProgram: MutableState<ProgramEntity?>,
    nextProgram: MutableState<ProgramEntity?>
): DisposableEffectResult {
    val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_STOP -> wasStopped.value = true
            Lifecycle.Event.ON_START -> {
                if (wasStopped.value && isPlayerVisible.value) {
                    wasStopped.value = false
                    val player = playerManager.player
                    // Retune only when playback did not survive the stop
                    val isStillPlaying = playerManager.getCurrentChannelId() != null &&
                        player.currentMediaItem != null &&
                        player.playbackState != Player.STATE_IDLE
                    if (isStillPlaying) return@LifecycleEventObserver

                    // The channel retuned is the requested one, else the one last playing, else
                    // the channelId captured when the observer was created.
                    hasTuned.value = false
                    tuneToChannel(
                        scope = scope,
                        requestedChannelId = requestedChannelId,
                        currentPlayingChannelId = currentPlayingChannelId,
                        hasTuned = hasTuned,
                        pendingTune = pendingTune,
                        playbackError = playbackError,
                        nowPlayingBarVisibleKey = nowPlayingBarVisibleKey,
                        nowPlayingBarVisible = nowPlayingBarVisible,
                        isTuning = isTuning,
                        activeTuneJob = activeTuneJob,
                        playerManager = playerManager,
                        repository = repository,
                        playlistId = playlistId,
                        currentChannel = currentChannel,
                        channelName = channelName,
                        channelLogo = channelLogo,
                        appPreferences = appPreferences,
                        activeGroupId = activeGroupId,
                        activeSourcesToTry = activeSourcesToTry,
                        isCurrentFavorite = isCurrentFavorite,
                        currentProgram = currentProgram,
                        nextProgram = nextProgram,
                        channelId = requestedChannelId.value ?: currentPlayingChannelId.value ?: channelId
                    )
                }
            }
            else -> {}
        }
    }
    lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    return onDispose {
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
    }
}

// Loads the channel and reports the programme airing now and the next one within four hours.
private suspend fun updateNowPlaying(
    channelId: String,
    repository: IptvRepository,
    playlistId: String,
    onChannelLoaded: (ChannelEntity) -> Unit,
    onProgramLoaded: (current: com.syrora.data.db.entity.ProgramEntity?, next: com.syrora.data.db.entity.ProgramEntity?) -> Unit,
) {
    // If the channel isn't in the repository, it returns without calling either callback, so
    // callers keep their previous details. A channel without an EPG id is queried with an empty id
    // list.
    val channel = repository.getChannel(channelId) ?: return
    onChannelLoaded(channel)

    val nowMillis = System.currentTimeMillis()
    val epgIds = listOfNotNull(channel.epgId)
    // The window ends 4 × 60 × 60 × 1000 = 14,400,000 ms after now.
    val programs = repository.getProgramsInWindow(
        playlistId = playlistId,
        epgIds = epgIds,
        windowStart = nowMillis,
        windowEnd = nowMillis + 4L * 60L * 60L * 1000L,
    )
    // Each pick takes the first match in the order the repository returned the programmes; either
    // may be null.
    val current = programs.firstOrNull { it.startTime <= nowMillis && it.endTime > nowMillis }
    val next = programs.firstOrNull { it.startTime > nowMillis }
    onProgramLoaded(current, next)
}

/**
 * Caps both the surf list and the mini-guide rows built from a playlist at 100.
 */
private const val MINI_GUIDE_PAGE_SIZE = 100

// Returns at most maxItems groups, centred on the group that holds the given channel.
private fun List<ChannelGroupWithSources>.playbackWindowAround(
    channelId: String?,
    maxItems: Int = MINI_GUIDE_PAGE_SIZE,
): List<ChannelGroupWithSources> {
    // A list that already fits comes back unchanged. Otherwise the window starts half a page
    // before the matching group, clamped to the list. With 250 groups and the channel at 240,
    // start = 190 is clamped to 150, giving indices 150–249; at index 10, start clamps to 0. An
    // unknown channel centres on index 0.
    if (size <= maxItems) return this
    val centerIndex = indexOfFirst { group ->
        group.playableChannelId == channelId || group.sources.any { it.channelId == channelId }
    }.takeIf { it >= 0 } ?: 0
    val maxStart = (size - maxItems).coerceAtLeast(0)
    val start = (centerIndex - maxItems / 2).coerceAtLeast(0).coerceAtMost(maxStart)
    val end = (start + maxItems).coerceAtMost(size)
    // subList returns a view on the receiver list, not a copy.
    return subList(start, end)
}

// Returns at most maxItems guide rows, centred on the row of the given channel.
private fun List<ChannelGuideRow>.guideWindowAround(
    channelId: String?,
    maxItems: Int = MINI_GUIDE_PAGE_SIZE,
): List<ChannelGuideRow> {
    // Matches only on playableChannelId. With 120 rows and the channel at 70, start = 70 − 50 =
    // 20, which equals maxStart, so rows 20–119 are returned.
    if (size <= maxItems) return this
    val centerIndex = indexOfFirst { it.playableChannelId == channelId }.takeIf { it >= 0 } ?: 0
    val maxStart = (size - maxItems).coerceAtLeast(0)
    val start = (centerIndex - maxItems / 2).coerceAtLeast(0).coerceAtMost(maxStart)
    val end = (start + maxItems).coerceAtMost(size)
    return subList(start, end)
}
