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
import androidx.compose.runtime.LaunchedEffect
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
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import com.syrora.data.db.entity.ChannelEntity
import com.syrora.data.db.entity.ProgramEntity
import com.syrora.data.db.model.ChannelGroupWithSources
import com.syrora.data.prefs.AppPreferences
import com.syrora.data.recording.RecordingManager
import com.syrora.data.repository.IptvRepository
import com.syrora.player.AudioTrackOption
import com.syrora.player.PlaybackAspectRatioMode
import com.syrora.player.PlayerManager
import com.syrora.player.SubtitleTrackOption
import com.syrora.ui.theme.AccentRed
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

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
    val audioDelayMs by playerManager.audioDelayMs.collectAsState()
    // One PlayerView per context. Its resize mode is set here at creation and kept current by the
    // AndroidView update block.
    val playerView = remember(context) {
        PlayerView(context).apply {
            useController = false
            resizeMode = aspectRatioMode.resizeMode
        }
    }
    val surfaceFocusRequester = remember { FocusRequester() }
    val coroutineScope = rememberCoroutineScope()
    var isGuideVisible by remember { mutableStateOf(false) }
    var isControlsVisible by remember { mutableStateOf(false) }
    var isCatchupPlayback by remember { mutableStateOf(false) }
    var isPlaying by remember { mutableStateOf(true) }
    var isExitConfirmPending by remember { mutableStateOf(false) }
    var isFullscreenSurfaceAttached by remember { mutableStateOf(false) }
    var selectedControlIndex by remember { mutableIntStateOf(0) }
    var activeControlMenu by remember { mutableStateOf<LiveControlAction?>(null) }
    var isScrubbingArmed by remember { mutableStateOf(false) }
    var isNowPlayingVisible by remember { mutableStateOf(true) }
    var nowPlayingOverlayVersion by remember { mutableIntStateOf(0) }
    var guideItems by remember { mutableStateOf<List<MiniGuideItem>>(emptyList()) }
    var guideSelectedIndex by remember { mutableIntStateOf(0) }
    var currentChannelName by remember { mutableStateOf("") }
    var currentChannelLogo by remember { mutableStateOf<String?>(null) }
    var currentProgram by remember { mutableStateOf<ProgramEntity?>(null) }
    var nextProgram by remember { mutableStateOf<ProgramEntity?>(null) }
    var currentChannel by remember { mutableStateOf<ChannelEntity?>(null) }
    var currentGroupId by remember { mutableStateOf<Long?>(null) }
    var currentSourceCount by remember { mutableIntStateOf(0) }
    var isCurrentFavorite by remember { mutableStateOf(false) }
    var audioTracks by remember { mutableStateOf<List<AudioTrackOption>>(emptyList()) }
    var subtitleTracks by remember { mutableStateOf<List<SubtitleTrackOption>>(emptyList()) }
    var selectedAudioTrackId by remember { mutableStateOf<String?>(null) }
    var selectedSubtitleTrackId by remember { mutableStateOf<String?>(null) }
    var controlStatus by remember { mutableStateOf<String?>(null) }
    var controlStatusActionIndex by remember { mutableStateOf<Int?>(null) }
    var scrubJob by remember { mutableStateOf<Job?>(null) }
    var scrubbingTimeline by remember { mutableStateOf(false) }
    var displayedPlaybackPositionMs by remember { mutableLongStateOf(0L) }
    var displayedPlaybackDurationMs by remember { mutableLongStateOf(0L) }
    var lastSeekKeyAtMs by remember { mutableLongStateOf(0L) }
    var tuneJob by remember { mutableStateOf<Job?>(null) }
    var playbackError by remember { mutableStateOf<String?>(null) }
    var isTuning by remember { mutableStateOf(false) }
    var resumeRetunePending by remember { mutableStateOf(false) }
    var channelNumberInput by remember { mutableStateOf("") }
    var channelNumberJob by remember { mutableStateOf<Job?>(null) }
    // Tracks the channel actually playing; it is reported to onExit on Back and resets whenever
    // initialChannelId changes.
    var currentPlayingChannelId by remember(initialChannelId) { mutableStateOf(initialChannelId) }
    // The channel a resume should return to; the ON_START retune plays this id, not
    // currentPlayingChannelId.
    var intendedChannelId by remember(initialChannelId) { mutableStateOf(initialChannelId) }
    var isSourcePickerVisible by remember { mutableStateOf(false) }
    var surfingIndex by remember { mutableIntStateOf(0) }
    var surfingChannels by remember { mutableStateOf<List<ChannelGroupWithSources>>(emptyList()) }
    var surfingChannelIds by remember(initialSurfChannelIds, initialChannelId) {
        mutableStateOf(if (initialSurfChannelIds.isNotEmpty()) initialSurfChannelIds.distinct() else emptyList())
    }
    var isRecording by remember { mutableStateOf(false) }
    var activeRecordingId by remember { mutableStateOf<String?>(null) }

    // Bumping the version restarts the 5-second hide timer even when the bar is already visible.
    fun showNowPlayingBar() {
        nowPlayingOverlayVersion += 1
        isNowPlayingVisible = true
    }

    // The source count and favourite flag load asynchronously, so they can briefly show the
    // previous channel's values.
    fun updateChannelDetails(channel: ChannelEntity) {
        currentChannel = channel
        currentChannelName = channel.name
        currentChannelLogo = channel.logoUrl
        currentGroupId = channel.groupId
        coroutineScope.launch {
            currentSourceCount = repository.getChannelSourceCount(channel.id)
            isCurrentFavorite = preferences.isFavorite(channel.id)
        }
    }

    // Refresh the timeline once per second while not scrubbing.
    LaunchedEffect(currentPlayingChannelId, scrubbingTimeline) {
        while (true) {
            if (!scrubbingTimeline) {
                displayedPlaybackPositionMs = playerManager.currentPositionMs
            }
            displayedPlaybackDurationMs = playerManager.durationMs
            delay(1_000L)
        }
    }

    // Rebuilt on every recomposition. CATCHUP appears only for live playback of a catchup channel
    // with a known current program, and SOURCE only with more than one source. Entries after them
    // shift, so selectedControlIndex refers to positions in this list.
    val liveControlActions = buildList {
        add(LiveControlAction.PLAY_PAUSE)
        add(LiveControlAction.FAVORITE)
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

    // Clears the status 2 seconds after it is set; a new status restarts the timer.
    LaunchedEffect(controlStatus) {
        if (controlStatus != null) {
            delay(2_000L)
            controlStatus = null
            controlStatusActionIndex = null
        }
    }

    // Keeps the screen on while this screen is shown, then restores the view's earlier setting.
    DisposableEffect(Unit) {
        val previousKeepScreenOn = view.keepScreenOn
        view.keepScreenOn = true
        onDispose { view.keepScreenOn = previousKeepScreenOn }
    }

    // Pauses on ON_STOP and marks a retune as owed. On ON_START the retune runs only when the
    // fullscreen surface is attached and playback is not catchup; otherwise the flag stays set for
    // a later start.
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
                        val channelId = intendedChannelId
                        // Cancels any tune still in flight so two playChannel calls never race to
                        // set the current channel.
                        tuneJob?.cancel()
                        tuneJob = coroutineScope.launch {
                            playbackError = null
                            isTuning = true
                            runCatching {
                                playerManager.playChannel(channelId)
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
                            isTuning = false
                            isPlaying = true
                            showNowPlayingBar()
                        }
                    }
                }
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // Installs this screen's failure and source-switch handlers, then restores the previous ones
    // on dispose. It also detaches the shared player from this PlayerView.
    DisposableEffect(playerManager) {
        val previousFailure = playerManager.onPersistentFailure
        val previousSourceSwitched = playerManager.onSourceSwitched
        playerManager.onPersistentFailure = {
            playbackError = "Unable to play this stream"
            showNowPlayingBar()
        }
        playerManager.onSourceSwitched = { name ->
            playbackError = null
            currentChannelName = name
            showNowPlayingBar()
        }
        onDispose {
            playerManager.onPersistentFailure = previousFailure
            playerManager.onSourceSwitched = previousSourceSwitched
            playerView.player = null
        }
    }

    // Hides the now-playing bar 5 seconds after the latest showNowPlayingBar call. A newer call
    // changes the version, so an older timer never hides it early.
    LaunchedEffect(nowPlayingOverlayVersion) {
        if (!isNowPlayingVisible) return@LaunchedEffect
        val version = nowPlayingOverlayVersion
        delay(5_000L)
        if (nowPlayingOverlayVersion == version) isNowPlayingVisible = false
    }

    // Loads only while the guide is open. The rows come from the surf id list when one was given,
    // otherwise from the whole playlist, and the window centres on initialChannelId.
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
            // Keeps each program query to at most 800 EPG ids; 1,700 ids make three queries (800,
            // 800, 100). The window end is now + 14,400,000 ms, which is 4 hours.
            epgIds.chunked(800)
                .flatMap { chunk -> repository.getProgramsInWindow(playlistId, chunk, now, now + 14_400_000L) }
                .groupBy { it.epgId }
        }
        guideItems = window.map { row ->
            val programs = row.epgId?.let { programsByEpgId[it] }.orEmpty()
            // Now is the first program with start <= now < end, and next is the first that starts
            // after now, in the order the repository returns them.
            MiniGuideItem(
                row,
                programs.firstOrNull { it.startTime <= now && it.endTime > now },
                programs.firstOrNull { it.startTime > now }
            )
        }
    }

    // Surfing uses the given ids, deduplicated, when present. Otherwise it uses a window of the
    // playlist's channel groups around the initial channel. If the channel is not found,
    // surfingIndex keeps its previous value.
    LaunchedEffect(playlistId, initialChannelId, initialSurfChannelIds) {
        if (initialSurfChannelIds.isNotEmpty()) {
            val ids = initialSurfChannelIds.distinct()
            surfingChannelIds = ids
            val index = ids.indexOf(initialChannelId)
            if (index >= 0) surfingIndex = index
            return@LaunchedEffect
        }
        // first() takes one snapshot; later changes to the channel groups do not update the surf
        // list.
        val channels = repository.observeFilteredChannelGroups(playlistId, null).first().playbackWindowAround(initialChannelId)
        surfingChannels = channels
        surfingChannelIds = channels.mapNotNull { it.playableChannelId }
        val index = channels.indexOfFirst { group ->
            group.preferredChannel?.id == initialChannelId || group.sources.any { it.channelId == initialChannelId }
        }
        if (index >= 0) surfingIndex = index
    }

    // Runs only once the PlayerView is attached, and again if it is re-attached or the initial
    // channel or playlist changes.
    LaunchedEffect(initialChannelId, playlistId, isFullscreenSurfaceAttached) {
        if (!isFullscreenSurfaceAttached) return@LaunchedEffect
        currentPlayingChannelId = initialChannelId
        intendedChannelId = initialChannelId
        playbackError = null
        val player = playerManager.player
        // Reuses what is already playing when it is the same channel, has a media item and is not
        // idle, unless a fresh tune is forced. In that case the "Tuning…" overlay is never shown.
        val shouldPlayExistingInitialChannel = !forceInitialRetune &&
            playerManager.getCurrentChannelId() == initialChannelId &&
            player.currentMediaItem != null &&
            player.playbackState != Player.STATE_IDLE
        isTuning = !shouldPlayExistingInitialChannel
        runCatching {
            if (shouldPlayExistingInitialChannel) {
                player.play()
            } else {
                playerManager.playChannel(initialChannelId)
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

    Box(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.safeDrawing)
            .onPreviewKeyEvent { event ->
                if (event.type != KeyEventType.KeyDown) return@onPreviewKeyEvent false
                when (event.key) {
                    Key.Back -> {
                        when {
                            isControlsVisible -> isControlsVisible = false
                            isGuideVisible -> isGuideVisible = false
                            else -> onExit(currentPlayingChannelId)
                        }
                        true
                    }
                    // Center and Enter open the controls; every other key falls through to
                    // children.
                    Key.DirectionCenter, Key.Enter -> {
                        isControlsVisible = true
                        true
                    }
                    else -> false
                }
            }
            .focusRequester(surfaceFocusRequester)
            .focusable()
    ) {
        AndroidView(
            factory = {
                playerView.apply {
                    // Attaching the view sets isFullscreenSurfaceAttached, which starts the
                    // initial tune effect.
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

        // The bar stays hidden while the guide or the controls are open.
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

        // The label is null when nothing is selected or the selected id is no longer in the track
        // list.
        val selectedAudioLabel = selectedAudioTrackId?.let { id -> audioTracks.firstOrNull { it.id == id }?.label }
        val selectedSubtitleLabel = selectedSubtitleTrackId?.let { id -> subtitleTracks.firstOrNull { it.id == id }?.label }
        // The aspect flag is true for every mode except FIT.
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
            activeControlMenu,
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

        // The counter is 1-based: surfingIndex 0 of 12 channels shows "1/12".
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

        // An error message takes the place of the tuning overlay.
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

    // Waits one frame so the focus target is attached. Any exception from requestFocus is
    // swallowed.
    LaunchedEffect(Unit) {
        // Wait for the first frame so the focus target is attached.
        withFrameNanos { }
        runCatching { surfaceFocusRequester.requestFocus() }
    }
}
