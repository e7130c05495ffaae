/*
 * Runs playback for one or more viewports, each keyed by an integer index with its own ExoPlayer,
 * mutable ViewportState, pending coroutine jobs and audio delay processor. playChannel, playUrl
 * and playUrlQueue reset a viewport's state and load media; each player's listener then drives
 * startup telemetry, scrobble START/STOP events, play-duration and buffer metrics, and the
 * recently-watched record. For channel playback, errors move through an alternate container
 * parser, timed retries and switches to other sources in the same group. They end in
 * handlePersistentFailure, which retunes the channel once and then invokes onPersistentFailure.
 * Shared settings (volume leveling, aspect ratio, audio delay) live in StateFlows written back to
 * preferences, and a connectivity callback pauses and resumes channel playback. release() tears
 * down every player and job, and must come last.
 */
package com.syrora.player

import android.app.Activity
import android.content.Context
import android.media.audiofx.LoudnessEnhancer
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.util.Log
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.VideoSize
import androidx.media3.common.audio.AudioProcessor
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.Util
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.audio.AudioCapabilities
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import com.syrora.core.EventType
import com.syrora.core.PlaybackEventSink
import com.syrora.core.PlaybackResolver
import com.syrora.data.prefs.AppPreferences
import com.syrora.data.repository.IptvRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * With preferences null, every setting read below falls back to a default. The two providers are
 * called on each use, so a resolver or event sink can appear or disappear between calls; when a
 * provider returns null, URL resolution or event sending is skipped.
 */
class PlayerManager(
    private val appContext: Context,
    private val repository: IptvRepository,
    private val scope: CoroutineScope,
    private val preferences: AppPreferences? = null,
    private val resolverProvider: () -> PlaybackResolver? = { null },
    private val playbackEventSinkProvider: () -> PlaybackEventSink? = { null },
) {
    companion object {
        private const val TAG = "PlayerManager"
        /**
         * Counts channel ids in failedSources, including the one first tuned; when the set reaches
         * five, attemptAutoSwitch stops switching and hands over to handlePersistentFailure.
         */
        private const val MAX_FAILED_SOURCES = 5
        /**
         * A channel must keep playing this long (20 s) after playback starts before
         * scheduleRecentlyWatched records it.
         */
        private const val RECENTLY_WATCHED_MIN_PLAYBACK_MS = 20_000L
        /**
         * Period of the metrics loop that resets the per-viewport buffer event counter.
         */
        private const val BUFFER_CHECK_INTERVAL_MS = 10_000L
    }

    // Called from a coroutine in scope with the new channel's name, after attemptAutoSwitch has
    // prepared the replacement source.
    var onSourceSwitched: ((channelName: String) -> Unit)? = null

    /** Invoked when playback fails and cannot be recovered. */
    var onPersistentFailure: (() -> Unit)? = null
    /** Activity used to match the display refresh rate to the video frame rate. */
    private var displayHost: Activity? = null
    // The host is read by applyDisplayMode and restoreDisplayMode; until one is attached,
    // DisplayModeSwitcher receives null.
    fun attachDisplayHost(host: Activity) {
        displayHost = host
    }
    // Acts only when the refresh-rate preference is on, only for viewport 0, and only for URL or
    // queue playback (no current channel id); live channels keep the current display mode. The
    // frame rate comes from the player's current video format and may be null.
    internal fun applyDisplayMode(viewportIndex: Int) {
        if (preferences?.matchDisplayRefreshRate != true) return
        if (viewportIndex != 0) return
        val state = states[viewportIndex] ?: return
        if (state.currentChannelId != null) return
        val player = players[viewportIndex] ?: return
        DisplayModeSwitcher.requestModeFor(displayHost, player.videoFormat?.frameRate)
    }
    // Called by stopViewport for any viewport and by release, so stopping any viewport restores
    // the display mode.
    internal fun restoreDisplayMode() {
        DisplayModeSwitcher.restore(displayHost)
    }
    // One HTTP factory is shared by every media source built here: connects time out after 4 s,
    // reads after 6 s, and redirects may switch between http and https.
    private val dataSourceFactory = DefaultHttpDataSource.Factory()
        .setUserAgent("")
        .setAllowCrossProtocolRedirects(true)
        .setConnectTimeoutMs(4000)
        .setReadTimeoutMs(6000)
    // One load control instance is passed to every player: at least 8 s and at most 30 s buffered,
    // playback starts once 1 s is buffered and resumes after a rebuffer once 2 s is buffered.
    private val loadControl = DefaultLoadControl.Builder()
        .setBufferDurationsMs(8000, 30000, 1000, 2000)
        .build()
    // Four outcomes: no preferences or passthrough off gives the default capabilities; passthrough
    // on with no chosen formats gives whatever the device reports; chosen formats give exactly
    // their encodings with the device's maximum channel count; chosen keys that map to no encoding
    // fall back to the default.
    private fun buildPassthroughCapabilities(context: Context): AudioCapabilities {
        val prefs = preferences ?: return AudioCapabilities.DEFAULT_AUDIO_CAPABILITIES
        if (!prefs.audioPassthroughEnabled) return AudioCapabilities.DEFAULT_AUDIO_CAPABILITIES
        val keys = prefs.audioPassthroughFormats
        if (keys.isEmpty()) return AudioCapabilities.getCapabilities(context)
        val encodings = AudioPassthroughPresets.encodingsFor(keys)
        if (encodings.isEmpty()) return AudioCapabilities.DEFAULT_AUDIO_CAPABILITIES
        return AudioCapabilities(encodings, AudioCapabilities.getCapabilities(context).maxChannelCount)
    }
    // Processors run in list order: night-mode compressor, gain, channel mixer, then the delay
    // processor last. For example, mode "5.1" adds a mixer targeting 6 channels, while "auto" or
    // any unlisted value adds no mixer; a gain of 0 dB or less adds no gain stage.
    private fun buildAudioProcessorChain(delayProcessor: DelayAudioProcessor): DefaultAudioSink.DefaultAudioProcessorChain {
        val processors = mutableListOf<AudioProcessor>()
        if (preferences?.audioNightMode == true) processors.add(NightModeCompressor())
        val gainDb = preferences?.audioGainDb ?: 0
        if (gainDb > 0) processors.add(GainAudioProcessor().apply { this.gainDb = gainDb })
        val mode = preferences?.audioChannelMode ?: "auto"
        val targetChannels = when (mode) {
            "2.0" -> 2
            "5.1" -> 6
            "7.1" -> 8
            else -> 0
        }
        if (targetChannels > 0) {
            processors.add(TargetChannelMixer().apply {
                this.targetChannels = targetChannels
            })
        }
        // The delay processor is always in the chain, so setAudioDelay can change delayMs on a
        // player that is already running.
        processors.add(delayProcessor)
        return DefaultAudioSink.DefaultAudioProcessorChain(*processors.toTypedArray())
    }
    // Insertion-ordered, so stopAll and onSaveState visit viewports in the order their players
    // were created.
    private val players: MutableMap<Int, ExoPlayer> = LinkedHashMap()
    private val states: MutableMap<Int, ViewportState> = LinkedHashMap()
    // Per-viewport mutable state; the play methods and stopViewport reset most fields. A null
    // currentChannelId marks URL or queue playback, which changes how errors are recovered and
    // whether display mode matching applies. failedSources holds channel ids already tried in the
    // current group, and lastSwitchTimeMs feeds both the 5 s rapid-switch guard and the telemetry
    // connect time.
    private data class ViewportState(
        var currentChannelId: String? = null,
        var recentlyWatchedRecorded: Boolean = false,
        var currentGroupId: Long? = null,
        var playStartTimeMs: Long = 0L,
        var startupTimeMs: Long = 0L,
        var bufferEventsInInterval: Int = 0,
        var lastBufferCheckTime: Long = 0L,
        var isPlaying: Boolean = false,
        var switchedSource: Boolean = false,
        var sameChannelRetuneAttempted: Boolean = false,
        var retryAttempt: Int = 0,
        /**
         * Whether a personal-server transcode was already tried for the
         * current URL load.
         */
        var serverTranscodeAttempted: Boolean = false,
        var lastSwitchTimeMs: Long = 0L,
        val failedSources: MutableSet<String> = mutableSetOf(),
    )

    // At most one job per viewport in each map: scheduling a new retry or metrics job cancels the
    // previous one, and scheduleRecentlyWatched skips when a job is still active.
    private val retryJobs = mutableMapOf<Int, Job>()
    private val metricsJobs = mutableMapOf<Int, Job>()
    private val recentlyWatchedJobs = mutableMapOf<Int, Job>()
    // Filled by onSaveState and consumed, then cleared, by onRestoreState.
    private val savedPositions = mutableMapOf<Int, Long>()
    private val savedMediaItems = mutableMapOf<Int, MediaItem?>()

    // Written for viewport 0 by the play methods and the viewport 0 listeners; onIsPlayingChanged
    // can also stamp the first-frame time from any viewport.
    private val _startupTelemetry = MutableStateFlow(PlaybackStartupTelemetry())
    val startupTelemetry: StateFlow<PlaybackStartupTelemetry> = _startupTelemetry.asStateFlow()
    private val _isPlaybackActive = MutableStateFlow(false)
    val isPlaybackActive: StateFlow<Boolean> = _isPlaybackActive.asStateFlow()
    // At most one enhancer exists at a time, bound to viewport 0's audio session.
    private var loudnessEnhancer: LoudnessEnhancer? = null
    private val _isVolumeLevelingEnabled = MutableStateFlow(preferences?.isVolumeLevelingEnabled ?: false)
    val isVolumeLevelingEnabled: StateFlow<Boolean> = _isVolumeLevelingEnabled.asStateFlow()

    private val _aspectRatioMode = MutableStateFlow(
        PlaybackAspectRatioMode.fromPrefKey(preferences?.playbackAspectRatioMode),
    )
    val aspectRatioMode: StateFlow<PlaybackAspectRatioMode> = _aspectRatioMode.asStateFlow()
    private val _audioDelayMs = MutableStateFlow(preferences?.playbackAudioDelayMs ?: 0)
    val audioDelayMs: StateFlow<Int> = _audioDelayMs.asStateFlow()

    // One processor per player, filled by createPlayer; setAudioDelay pushes a new delay into all
    // of them.
    private val delayAudioProcessors: MutableMap<Int, DelayAudioProcessor> = LinkedHashMap()

    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    // A single flag for all viewports: set when any channel viewport is paused on network loss,
    // cleared on the next available network.
    private var wasPlayingBeforeNetworkLoss = false

    // Viewport 0's player is built eagerly so getPlayer() and the loudness enhancer have a session
    // to use; the network callback registered here is removed only by release.
    init {
        players[0] = createPlayer(0)
        registerNetworkCallback()
    }

    // Persists the new value before attaching or detaching, so the preference matches the
    // StateFlow even if attaching fails.
    fun toggleVolumeLeveling() {
        val current = _isVolumeLevelingEnabled.value
        val next = !current
        _isVolumeLevelingEnabled.value = next
        preferences?.isVolumeLevelingEnabled = next
        if (next) {
            attachLoudnessEnhancer()
        } else {
            detachLoudnessEnhancer()
        }
    }

    // Releases any previous enhancer first, so repeated calls from the listeners never stack
    // enhancers. A session id of 0 means no audio session exists yet, and then nothing is
    // attached; the listeners call this again when playback starts or the session id changes.
    private fun attachLoudnessEnhancer() {
        detachLoudnessEnhancer()
        try {
            val sessionId = getPlayer().audioSessionId
            if (sessionId != 0) {
                loudnessEnhancer = LoudnessEnhancer(sessionId).apply {
                    enabled = true
                }
            }
        } catch (e: Exception) {
            Log.w(TAG, "Failed to attach LoudnessEnhancer", e)
        }
    }

    // Release errors are ignored and the field is cleared regardless, so a later attach always
    // starts from null.
    private fun detachLoudnessEnhancer() {
        try {
            loudnessEnhancer?.release()
        } catch (_: Exception) {
        }
        loudnessEnhancer = null
    }

    // Creates viewport 0's player again if release has emptied the map.
    fun getPlayer(): ExoPlayer =
        players.getOrPut(0) { createPlayer(0) }

    fun getPlayer(viewportIndex: Int): ExoPlayer =
        players.getOrPut(viewportIndex) { createPlayer(viewportIndex) }

    /**
     * Returns the currentChannelId for a given viewport.
     */
    fun getCurrentChannelId(viewportIndex: Int = 0): String? =
        states[viewportIndex]?.currentChannelId

    // Replaces the viewport's ViewportState with a fresh one, so rebuilding a player through
    // refreshAudioConfig also forgets its channel, retry counters and failed sources. The listener
    // below closes over this state object and this viewport index.
    private fun createPlayer(viewportIndex: Int): ExoPlayer {
        val state = ViewportState()
        states[viewportIndex] = state
        val delayProcessor = DelayAudioProcessor().apply {
            delayMs = _audioDelayMs.value
        }
        delayAudioProcessors[viewportIndex] = delayProcessor
        // Audio sinks are built by this override, so passthrough capabilities and the processor
        // chain read preferences when the sink is built, not when this object is created.
        val renderersFactory = object : DefaultRenderersFactory(appContext) {
            override fun buildAudioSink(
                context: Context,
                enableFloatOutput: Boolean,
                enableAudioTrackPlaybackParams: Boolean,
            ): AudioSink {
                return DefaultAudioSink.Builder(context)
                    .setEnableFloatOutput(enableFloatOutput)
                    .setEnableAudioTrackPlaybackParams(enableAudioTrackPlaybackParams)
                    .setAudioCapabilities(buildPassthroughCapabilities(context))
                    .setAudioProcessorChain(buildAudioProcessorChain(delayProcessor))
                    .build()
            }
        }
        val player = ExoPlayer.Builder(appContext, renderersFactory)
            .setLoadControl(loadControl)
            .build()

        // Initially mute non-primary viewports; UI controls volume
        if (viewportIndex > 0) player.volume = 0f

        // Attach LoudnessEnhancer when first playback starts (session ID is available
        // only after audio tracks are selected, which happens automatically)
        player.addListener(object : Player.Listener {
            // Buffering counts toward the buffer metrics (handleBufferEvent ignores it until
            // playback has started); READY refreshes the active flag and may switch the display
            // mode once the video format is known.
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_BUFFERING) {
                    handleBufferEvent(viewportIndex)
                }
                if (playbackState == Player.STATE_READY) {
                    refreshPlaybackActive()
                    applyDisplayMode(viewportIndex)
                }
            }

            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                refreshPlaybackActive()
                if (playWhenReady && _isVolumeLevelingEnabled.value) {
                    attachLoudnessEnhancer()
                }
            }

            // The enhancer always follows viewport 0's session, whichever player reports a new
            // session id.
            override fun onAudioSessionIdChanged(audioSessionId: Int) {
                if (_isVolumeLevelingEnabled.value) {
                    attachLoudnessEnhancer()
                }
            }

            // An automatic move to a different queue item scrobbles STOP for the old media id and
            // START for the new one. Any change of item index resets lastSwitchTimeMs to 0, so the
            // 5 s guard in attemptAutoSwitch passes on the next error.
            override fun onPositionDiscontinuity(
                oldPosition: Player.PositionInfo,
                newPosition: Player.PositionInfo,
                reason: Int,
            ) {
                if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION && newPosition.mediaItemIndex != oldPosition.mediaItemIndex) {
                    Log.d(TAG, "[$viewportIndex] Auto-transitioned to queue item ${newPosition.mediaItemIndex} (${newPosition.mediaItem?.mediaId})")
                    sendScrobbleEvent(EventType.STOP, oldPosition.mediaItem?.mediaId)
                    sendScrobbleEvent(EventType.START, newPosition.mediaItem?.mediaId)
                    state.lastSwitchTimeMs = 0
                } else if (oldPosition.mediaItemIndex != newPosition.mediaItemIndex) {
                    state.lastSwitchTimeMs = 0
                }
            }

            // Besides refreshing shared flags, this tracks start and stop transitions through
            // state.isPlaying so each run of playback produces one START and one STOP.
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                refreshPlaybackActive()
                if (viewportIndex == 0) {
                    applyDisplayMode(viewportIndex)
                }
                if (isPlaying && _isVolumeLevelingEnabled.value) {
                    attachLoudnessEnhancer()
                }
                // The first-frame time is stamped only when a connect is under way
                // (connectStartedAtMs set) and no frame time exists yet, so later pauses and
                // resumes keep the first value.
                if (isPlaying && _startupTelemetry.value.connectStartedAtMs > 0L && _startupTelemetry.value.firstFrameAtMs == 0L) {
                    val now = System.currentTimeMillis()
                    _startupTelemetry.value = _startupTelemetry.value.copy(
                        currentPhase = PlaybackStartupPhase.RENDERING,
                        firstFrameAtMs = now,
                    )
                }
                // On the move to playing: remember the start time, arm the 20 s recently-watched
                // record, and for viewport 0 move telemetry to PLAYING.
                if (isPlaying && !state.isPlaying) {
                    state.isPlaying = true
                    state.playStartTimeMs = System.currentTimeMillis()
                    scheduleRecentlyWatched(viewportIndex)
                    if (viewportIndex == 0) {
                        val now = System.currentTimeMillis()
                        _startupTelemetry.value = _startupTelemetry.value.copy(
                            currentPhase = PlaybackStartupPhase.PLAYING,
                            firstFrameAtMs = _startupTelemetry.value.firstFrameAtMs.takeIf { it > 0L } ?: now,
                        )
                    }
                    // Also inject play_start metric
                    sendScrobbleEvent(EventType.START, state.currentChannelId)
                } else if (!isPlaying && state.isPlaying) {
                    // Progress is minutes since playback started, capped at 1.0: for example 30 s
                    // played gives 0.5, while 90 s gives 1.5, which is capped to 1.0. Nothing is
                    // sent without a channel or a start time.
                    if (state.currentChannelId != null && (if (state.playStartTimeMs > 0) state.playStartTimeMs else 0) > 0L) {
                        val now = System.currentTimeMillis()
                        val delta = if (state.playStartTimeMs > 0) (now - state.playStartTimeMs).toFloat() / 60_000f else 0f
                        sendScrobbleEvent(EventType.STOP, state.currentChannelId, delta.coerceAtMost(1.0f))
                    }
                    state.isPlaying = false
                    recordPlayDuration(viewportIndex)
                    if (viewportIndex == 0) {
                        _startupTelemetry.value = _startupTelemetry.value.copy(
                            currentPhase = PlaybackStartupPhase.IDLE,
                        )
                    }
                }
            }

            // Keeps the earliest first-frame time when onIsPlayingChanged has already stamped one.
            override fun onRenderedFirstFrame() {
                if (viewportIndex == 0) {
                    val now = System.currentTimeMillis()
                    val telemetry = _startupTelemetry.value
                    _startupTelemetry.value = telemetry.copy(
                        firstFrameAtMs = telemetry.firstFrameAtMs.takeIf { it > 0L } ?: now,
                        currentPhase = PlaybackStartupPhase.RENDERING,
                    )
                }
            }

            // Recovery order: container parse errors get one retry with the alternate parser; URL
            // or queue playback (no channel) retries the same item with backoff; channel playback
            // tries another source in the group.
            override fun onPlayerError(error: PlaybackException) {
                Log.e(TAG, "[$viewportIndex] Playback failed for ${state.currentChannelId}")
                refreshPlaybackActive()
                if (state.currentChannelId != null) {
                    sendScrobbleEvent(EventType.STOP, state.currentChannelId, 0f)
                }
                if (error.errorCode == PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED ||
                    error.errorCode == PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED
                ) {
                    retryWithAlternateContainerParser(viewportIndex)
                    return
                }
                if (state.currentChannelId == null) {
                    retryWithBackoff(viewportIndex) { prepareLastMediaItem(viewportIndex) }
                    return
                }
                attemptAutoSwitch(viewportIndex)
            }

            override fun onCues(cueGroup: CueGroup) {
                // Log when captions are being populated to confirm they're reaching ExoPlayer
                if (cueGroup.cues.isNotEmpty() && cueGroup.cues.any { it.text?.isNotBlank() == true }) {
                    Log.d(TAG, "[$viewportIndex] Captions detected: ${cueGroup.cues.size} cue(s)")
                }
            }

            override fun onTrackSelectionParametersChanged(
                params: TrackSelectionParameters,
            ) {
                // A disabled text type takes priority in the log message over any overrides
                // present.
                val disabled = params.disabledTrackTypes.contains(C.TRACK_TYPE_TEXT)
                val hasOverrides = params.overrides.isNotEmpty()
                if (disabled) {
                    Log.d(TAG, "[$viewportIndex] Captions now OFF (manually disabled or no track available)")
                } else if (hasOverrides) {
                    Log.d(TAG, "[$viewportIndex] Captions enabled with explicit override")
                } else {
                    Log.d(TAG, "[$viewportIndex] Captions enabled through preference/default selection")
                }
            }

            override fun onVideoSizeChanged(videoSize: VideoSize) {
                if (videoSize.width > 0 && videoSize.height > 0) {
                    Log.d(TAG, "[$viewportIndex] Video size: ${videoSize.width}x${videoSize.height}")
                }
            }
        })

        return player
    }

    // Only players in STATE_IDLE are rebuilt, so a playing viewport keeps its old audio sink until
    // it goes idle and this runs again. Rebuilding also resets the viewport's state, and viewports
    // above 0 come back muted.
    fun refreshAudioConfig() {
        // A copy of the entries is iterated because the loop writes new players into the same map.
        players.toList().forEach { (index, player) ->
            if (player.playbackState == Player.STATE_IDLE) {
                try { player.release() } catch (_: Exception) {}
                delayAudioProcessors.remove(index)
                players[index] = createPlayer(index)
            }
        }
    }

    // Suspends on repository lookups. The previous play duration is recorded and the
    // recently-watched job cancelled before any state is reset, since both read the old channel
    // and start time. A missing channel invokes onPersistentFailure and leaves state untouched;
    // resolver errors or a null result fall back to the repository URL.
    suspend fun playChannel(channelId: String, viewportIndex: Int = 0) {
        val state = getState(viewportIndex)
        val previousChannelId = state.currentChannelId
        val previousPlayStartTimeMs = state.playStartTimeMs

        // Record play duration for previous channel
        recordPlayDuration(viewportIndex)
        cancelRecentlyWatched(viewportIndex)

        val channel = repository.getChannel(channelId)
        if (channel == null) {
            Log.e(TAG, "[$viewportIndex] Cannot play missing channel: $channelId")
            onPersistentFailure?.invoke()
            return
        }

        val playbackUrl = repository.getPlaybackUrl(channel)
        val resolvedUrl = try {
            resolverProvider()?.resolve(playbackUrl)?.url ?: playbackUrl
        } catch (_: Exception) { playbackUrl }
        Log.d(TAG, "[$viewportIndex] Tuning channel ${channel.name} ($channelId)")

        // The reset clears the retry counter, the failed-source set and the retune flag, so a
        // channel tuned by handlePersistentFailure starts recovery from scratch, and
        // handlePersistentFailure sets the retune flag again afterwards.
        state.switchedSource = false
        state.retryAttempt = 0
        state.isPlaying = false
        state.playStartTimeMs = 0
        state.startupTimeMs = 0
        state.bufferEventsInInterval = 0
        state.lastBufferCheckTime = System.currentTimeMillis()
        state.lastSwitchTimeMs = System.currentTimeMillis()
        state.failedSources.clear()
        state.sameChannelRetuneAttempted = false
        state.recentlyWatchedRecorded = false

        state.currentChannelId = channelId
        state.currentGroupId = repository.getChannelGroupForChannel(channelId)?.groupId
        if (viewportIndex == 0) {
            _startupTelemetry.value = PlaybackStartupTelemetry(
                channelId = channelId,
                currentPhase = PlaybackStartupPhase.CONNECTING,
                connectStartedAtMs = state.lastSwitchTimeMs,
            )
        }

        // Scrobble events
        if (previousChannelId != null && previousChannelId != channelId) {
            // STOP for the previous channel is sent only when the channel changes, so retuning the
            // same channel sends only a new START.
            val delta = if (previousPlayStartTimeMs > 0) (System.currentTimeMillis() - previousPlayStartTimeMs).toFloat() / 60_000f else 0f
            sendScrobbleEvent(EventType.STOP, previousChannelId, delta.coerceAtMost(1.0f))
        }
        sendScrobbleEvent(EventType.START, channelId, 0f)

        val player = getPlayer(viewportIndex)
        // Stopping and clearing leaves no current item, so prepareUrl takes its setMediaSource
        // branch instead of splicing into an old queue.
        player.stop()
        player.clearMediaItems()
        prepareUrl(player, resolvedUrl)
        // Only channel playback starts the buffer metrics loop; the URL and queue methods do not.
        startMetricsTracking(viewportIndex)

        scope.launch {
        }
    }

    // Clearing currentChannelId marks URL playback: errors then retry the same item with backoff
    // instead of switching sources, and display mode matching becomes possible. The media id is
    // the URL itself, and the retune flag is left as it was.
    fun playUrl(url: String, startPositionMs: Long = 0L, viewportIndex: Int = 0) {
        val state = getState(viewportIndex)
        recordPlayDuration(viewportIndex)
        cancelRecentlyWatched(viewportIndex)

        state.switchedSource = false
        state.retryAttempt = 0
        state.isPlaying = false
        state.playStartTimeMs = 0
        state.startupTimeMs = 0
        state.bufferEventsInInterval = 0
        state.lastBufferCheckTime = System.currentTimeMillis()
        state.lastSwitchTimeMs = System.currentTimeMillis()
        state.failedSources.clear()
        state.recentlyWatchedRecorded = false

        state.currentChannelId = null
        state.currentGroupId = null
        state.serverTranscodeAttempted = false
        if (viewportIndex == 0) {
            _startupTelemetry.value = PlaybackStartupTelemetry(
                currentPhase = PlaybackStartupPhase.CONNECTING,
                connectStartedAtMs = state.lastSwitchTimeMs,
            )
        }
        val player = getPlayer(viewportIndex)
        player.setPauseAtEndOfMediaItems(false)
        player.setMediaItem(
            MediaItem.Builder()
                .setMediaId(url)
                .setUri(url)
                .build(),
        )
        // The seek comes before prepare so loading starts at the requested position rather than at
        // 0.
        if (startPositionMs > 0) player.seekTo(startPositionMs)
        player.prepare()
        player.playWhenReady = true
    }

    // Same reset as playUrl, but the whole list becomes the playlist and the player pauses at the
    // end of each item. The start position applies to the first item only; an empty list throws
    // IllegalArgumentException.
    fun playUrlQueue(
        items: List<QueuedMediaItem>,
        startPositionMs: Long = 0L,
        viewportIndex: Int = 0,
    ) {
        require(items.isNotEmpty()) { "Playback queue cannot be empty" }
        val state = getState(viewportIndex)
        recordPlayDuration(viewportIndex)
        cancelRecentlyWatched(viewportIndex)
        state.switchedSource = false
        state.retryAttempt = 0
        state.isPlaying = false
        state.playStartTimeMs = 0
        state.startupTimeMs = 0
        state.bufferEventsInInterval = 0
        state.lastBufferCheckTime = System.currentTimeMillis()
        state.lastSwitchTimeMs = System.currentTimeMillis()
        state.failedSources.clear()
        state.recentlyWatchedRecorded = false
        state.currentChannelId = null
        state.currentGroupId = null
        state.serverTranscodeAttempted = false
        if (viewportIndex == 0) {
            _startupTelemetry.value = PlaybackStartupTelemetry(
                currentPhase = PlaybackStartupPhase.CONNECTING,
                connectStartedAtMs = state.lastSwitchTimeMs,
            )
        }

        val player = getPlayer(viewportIndex)
        player.setPauseAtEndOfMediaItems(true)
        player.setMediaItems(
            items.map { item ->
                MediaItem.Builder()
                    .setMediaId(item.mediaId)
                    .setUri(item.url)
                    .build()
            },
        )
        if (startPositionMs > 0) player.seekTo(0, startPositionMs)
        player.prepare()
        player.playWhenReady = true
    }

    // Adds to the end of the current playlist without touching viewport state or preparing the
    // player.
    fun appendUrlToQueue(item: QueuedMediaItem, viewportIndex: Int = 0) {
        getPlayer(viewportIndex).addMediaItem(
            MediaItem.Builder()
                .setMediaId(item.mediaId)
                .setUri(item.url)
                .build(),
        )
    }

    fun seekTo(positionMs: Long, viewportIndex: Int = 0) {
        getPlayer(viewportIndex).seekTo(positionMs)
    }

    // Seeking to the current position flushes buffered audio and video, so they realign from that
    // point.
    fun resyncAudio(viewportIndex: Int = 0) {
        val player = getPlayer(viewportIndex)
        player.seekTo(player.currentPosition)
    }

    // Cycles through the enum in declaration order and wraps from the last entry back to the
    // first.
    fun cycleAspectRatioMode(): PlaybackAspectRatioMode {
        val current = _aspectRatioMode.value
        val next = PlaybackAspectRatioMode.entries[
            (current.ordinal + 1) % PlaybackAspectRatioMode.entries.size,
        ]
        _aspectRatioMode.value = next
        preferences?.playbackAspectRatioMode = next.prefKey
        return next
    }

    // Steps through 0–400 ms in 100 ms steps: 200 goes to 300 and 400 wraps to 0. A value outside
    // the list, such as 150 set through setAudioDelay, gives index -1, which is raised to 0, so
    // the next value is 100.
    fun cycleAudioDelay(viewportIndex: Int = 0): Int {
        val steps = listOf(0, 100, 200, 300, 400)
        val current = _audioDelayMs.value
        val index = steps.indexOf(current).coerceAtLeast(0)
        val next = steps[(index + 1) % steps.size]
        setAudioDelay(next, viewportIndex)
        return next
    }

    // Negative values become 0. Every viewport's processor gets the new delay, but only the given
    // viewport is seeked to flush audio already buffered with the old delay. The seek keeps the
    // player's play/pause intent by restoring playWhenReady.
    fun setAudioDelay(delayMs: Int, viewportIndex: Int = 0) {
        val clamped = delayMs.coerceAtLeast(0)
        _audioDelayMs.value = clamped
        preferences?.playbackAudioDelayMs = clamped
        delayAudioProcessors.values.forEach { it.delayMs = clamped }
        val player = getPlayer(viewportIndex)
        val playWhenReady = player.playWhenReady
        player.seekTo(player.currentPosition.coerceAtLeast(0L))
        player.playWhenReady = playWhenReady
    }

    // Viewport 0 shortcuts. An unknown duration (a negative value) is reported as 0.
    fun getCurrentPositionMs(): Long = getPlayer(0).currentPosition
    fun getDurationMs(): Long = getPlayer(0).duration.coerceAtLeast(0L)

    fun currentPositionMs(viewportIndex: Int): Long = getPlayer(viewportIndex).currentPosition

    fun durationMs(viewportIndex: Int): Long = getPlayer(viewportIndex).duration.coerceAtLeast(0L)

    fun pause(viewportIndex: Int = 0) {
        getPlayer(viewportIndex).playWhenReady = false
    }

    fun resume(viewportIndex: Int = 0) {
        getPlayer(viewportIndex).playWhenReady = true
    }

    fun togglePlayPause(viewportIndex: Int = 0) {
        val player = getPlayer(viewportIndex)
        player.playWhenReady = !player.playWhenReady
    }

    fun setPlaybackSpeed(speed: Float, viewportIndex: Int = 0) {
        getPlayer(viewportIndex).setPlaybackSpeed(speed)
    }

    // Null clears audio overrides and re-enables audio. Otherwise only the first audio group is
    // searched, and the first track whose language starts with the given prefix wins ("en" matches
    // "en-US"); with no match the selection is left unchanged.
    fun selectAudioTrack(language: String?, viewportIndex: Int = 0) {
        val player = getPlayer(viewportIndex)
        if (language == null) {
            player.trackSelectionParameters = player.trackSelectionParameters
                .buildUpon()
                .clearOverridesOfType(C.TRACK_TYPE_AUDIO)
                .setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, false)
                .build()
            return
        }
        val trackGroup = player.currentTracks.groups
            .firstOrNull { it.type == C.TRACK_TYPE_AUDIO } ?: return

        for (i in 0 until trackGroup.length) {
            val format = trackGroup.getTrackFormat(i)
            if (format.language?.startsWith(language) == true) {
                player.trackSelectionParameters = player.trackSelectionParameters
                    .buildUpon()
                    .setOverrideForType(
                        TrackSelectionOverride(trackGroup.mediaTrackGroup, i),
                    )
                    .build()
                break
            }
        }
    }

    fun selectAudioTrackById(trackId: String?, viewportIndex: Int = 0) {
        val player = getPlayer(viewportIndex)
        if (trackId == null) {
            // Stable "Auto" choice — delegate to the existing clear path.
            selectAudioTrack(null, viewportIndex)
            return
        }
        // Stable id format from getAvailableAudioTracks(): "groupIdx:trackIdx".
        // Groups are addressed by their position among the audio groups, NOT by
        // the raw tracks.groups index — tracks.groups also holds non-audio groups.
        val parts = trackId.split(':')
        // A malformed id (missing part or non-numeric) leaves the selection unchanged; for example
        // "1:0" means the first track of the second audio group.
        val targetGroupIdx = parts.getOrNull(0)?.toIntOrNull() ?: return
        val targetTrackIdx = parts.getOrNull(1)?.toIntOrNull() ?: return
        val audioGroups = player.currentTracks.groups.filter { it.type == C.TRACK_TYPE_AUDIO }
        val group = audioGroups.getOrNull(targetGroupIdx) ?: return
        // Out-of-range track indexes are ignored rather than passed to TrackSelectionOverride.
        if (targetTrackIdx !in 0 until group.length) return
        player.trackSelectionParameters = player.trackSelectionParameters
            .buildUpon()
            .setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, false)
            .setOverrideForType(
                TrackSelectionOverride(group.mediaTrackGroup, targetTrackIdx),
            )
            .build()
    }

    // Null disables the whole text type. Otherwise text is enabled first; if the first text group
    // has a track whose language starts with the prefix, it is forced with an override, and with
    // no match captions stay enabled under the default selection.
    fun selectSubtitleTrack(language: String?, viewportIndex: Int = 0) {
        val player = getPlayer(viewportIndex)
        val textGroup = player.currentTracks.groups.firstOrNull { it.type == C.TRACK_TYPE_TEXT }

        if (language == null) {
            player.trackSelectionParameters = player.trackSelectionParameters
                .buildUpon()
                .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
                .build()
        } else {
            // Enable first, then override to ensure captions actually appear
            player.trackSelectionParameters = player.trackSelectionParameters
                .buildUpon()
                .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                .build()

            if (textGroup != null) {
                for (i in 0 until textGroup.length) {
                    val format = textGroup.getTrackFormat(i)
                    if (format.language?.startsWith(language) == true) {
                        player.trackSelectionParameters = player.trackSelectionParameters
                            .buildUpon()
                            .setOverrideForType(
                                TrackSelectionOverride(textGroup.mediaTrackGroup, i),
                            )
                            .build()
                        break
                    }
                }
            }
        }
    }

    fun selectSubtitleTrackById(trackId: String?, viewportIndex: Int = 0) {
        val player = getPlayer(viewportIndex)
        if (trackId == null) {
            // Stable "Off" choice — disable the whole TEXT type.
            selectSubtitleTrack(null, viewportIndex)
            return
        }
        // Same id scheme as the audio ids, counted among text groups only; malformed or
        // out-of-range ids change nothing.
        val parts = trackId.split(':')
        val targetGroupIdx = parts.getOrNull(0)?.toIntOrNull() ?: return
        val targetTrackIdx = parts.getOrNull(1)?.toIntOrNull() ?: return
        val textGroups = player.currentTracks.groups.filter { it.type == C.TRACK_TYPE_TEXT }
        val group = textGroups.getOrNull(targetGroupIdx) ?: return
        if (targetTrackIdx !in 0 until group.length) return
        player.trackSelectionParameters = player.trackSelectionParameters
            .buildUpon()
            .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
            .setOverrideForType(
                TrackSelectionOverride(group.mediaTrackGroup, targetTrackIdx),
            )
            .build()
    }

    // Tracks without a language tag are skipped, and duplicate languages across groups appear
    // once.
    fun getAvailableAudioLanguages(viewportIndex: Int = 0): List<String> {
        val player = getPlayer(viewportIndex)
        return player.currentTracks.groups
            .filter { it.type == C.TRACK_TYPE_AUDIO }
            .flatMap { group ->
                (0 until group.length).mapNotNull { i ->
                    group.getTrackFormat(i).language
                }
            }
            .distinct()
    }

    /**
     * Structured audio-track list for the playback-control picker. Each entry
     * carries a stable id "groupIdx:trackIdx" and the human label.
     *
     * Label selection order: track.label → track.language → "Audio N".
     *
     * Audio is listed ACROSS groups: if there are several audio groups the
     * id's groupIdx disambiguates.
     */
    fun getAvailableAudioTracks(viewportIndex: Int = 0): List<AudioTrackOption> {
        val player = getPlayer(viewportIndex)
        val audioGroups = player.currentTracks.groups.filter { it.type == C.TRACK_TYPE_AUDIO }
        // The group index counts audio groups only, matching how selectAudioTrackById resolves it.
        // Ids describe the current track list and point elsewhere once the tracks change.
        return audioGroups.flatMapIndexed { groupIdx, group ->
            (0 until group.length).map { trackIdx ->
                val format = group.getTrackFormat(trackIdx)
                AudioTrackOption(
                    id = "$groupIdx:$trackIdx",
                    label = format.label
                        ?: format.language
                        ?: "Audio ${trackIdx + 1}",
                )
            }
        }
    }

    fun getAvailableSubtitleLanguages(viewportIndex: Int = 0): List<String> {
        val player = getPlayer(viewportIndex)
        return player.currentTracks.groups
            .filter { it.type == C.TRACK_TYPE_TEXT }
            .flatMap { group ->
                (0 until group.length).mapNotNull { i ->
                    group.getTrackFormat(i).language
                }
            }
            .distinct()
    }

    /**
     * Subtitle-track list with stable ids and human labels.
     *
     * Tracks whose labels match (trimmed, case-insensitive) are collapsed to
     * the first one.
     */
    fun getAvailableSubtitleTracks(viewportIndex: Int = 0): List<SubtitleTrackOption> {
        val player = getPlayer(viewportIndex)
        val textGroups = player.currentTracks.groups.filter { it.type == C.TRACK_TYPE_TEXT }
        // Collapsing by label keeps each surviving entry's original id, so ids in the result may
        // skip numbers; for example, labels "English" and " english " leave only the first entry.
        return textGroups.flatMapIndexed { groupIdx, group ->
            (0 until group.length).map { trackIdx ->
                val format = group.getTrackFormat(trackIdx)
                SubtitleTrackOption(
                    id = "$groupIdx:$trackIdx",
                    label = format.label
                        ?: format.language
                        ?: "Captions ${trackIdx + 1}",
                    language = format.language,
                )
            }
        }.distinctBy { it.label.trim().lowercase() }
    }

    /**
     * Subtitle tracks filtered by the user's preferred subtitle languages.
     * Without preferences, or when nothing matches, the full list from
     * `getAvailableSubtitleTracks()` is returned.
     */
    fun getPreferredSubtitleTracks(viewportIndex: Int = 0): List<SubtitleTrackOption> {
        // An empty preference set returns the full list, and so does a filter that matches
        // nothing, so the picker is never emptied by preferences.
        val all = getAvailableSubtitleTracks(viewportIndex)
        val preferred = preferences?.preferredSubtitleLanguages ?: emptySet()
        if (preferred.isEmpty()) return all

        val filtered = all.filter { track ->
            // Match on the normalized language code, else on the language name in the label.
            val code = normalizeSubtitleLanguage(track.language)
            if (code != null && code in preferred) return@filter true
            val label = track.label.lowercase()
            preferred.any { label.contains(subtitleLanguageName(it)) }
        }
        return filtered.ifEmpty { all }
    }

    // Drops any region part after '-' and lowercases, so "PT-br" becomes "pt"; the three-letter
    // codes listed in the when are rewritten before comparison.
    private fun normalizeSubtitleLanguage(language: String?): String? =
        language?.substringBefore('-')?.lowercase()?.let {
            when (it) {
                "eng", "deu", "ger", "fra", "fre", "spa", "por" -> ""
                else -> it
            }
        }

    // The code is lowercased only for matching; a code outside the branches is returned as given
    // and matched as plain text inside the lowercased label.
    private fun subtitleLanguageName(code: String): String = when (code.lowercase()) {
        "" -> "english"
        "" -> "german"
        "" -> "french"
        "" -> "spanish"
        "" -> "portuguese"
        else -> code
    }

    // Unset or non-positive dimensions (the format's no-value marker is negative) are reported as
    // null, as is a missing video format.
    fun getCurrentVideoWidth(viewportIndex: Int = 0): Int? {
        val format = getPlayer(viewportIndex).videoFormat ?: return null
        return if (format.width > 0) format.width else null
    }

    fun getCurrentVideoHeight(viewportIndex: Int = 0): Int? {
        val format = getPlayer(viewportIndex).videoFormat ?: return null
        return if (format.height > 0) format.height else null
    }

    fun getCurrentBitrate(viewportIndex: Int = 0): Long? {
        val format = getPlayer(viewportIndex).videoFormat ?: return null
        return if (format.bitrate > 0) format.bitrate.toLong() else null
    }

    // Sets the group for viewport 0 only; attemptAutoSwitch needs a group to pick the next source.
    fun setCurrentGroup(groupId: Long) {
        getState(0).currentGroupId = groupId
    }

    // Skips the 5 s rapid-switch guard; does nothing when the viewport has no current channel or
    // no group.
    fun tryNextSource(viewportIndex: Int = 0) {
        attemptAutoSwitch(viewportIndex, immediate = true)
    }

    fun setVolume(volume: Float, viewportIndex: Int = 0) {
        getPlayer(viewportIndex).volume = volume
    }

    // Jobs are cancelled before the state is reset so none of them acts on a cleared state. The
    // STOP progress uses the same 1-minute cap as the listener. The player is stopped and emptied
    // but kept for reuse; the recently-watched and retune flags are not reset here, and the
    // display mode is restored whichever viewport stops.
    fun stopViewport(viewportIndex: Int) {
        cancelRecentlyWatched(viewportIndex)
        retryJobs.remove(viewportIndex)?.cancel()
        metricsJobs.remove(viewportIndex)?.cancel()
        states[viewportIndex]?.let { state ->
            recordPlayDurationForState(state)
            state.currentChannelId?.let { channelId ->
                val delta = if (state.playStartTimeMs > 0) (System.currentTimeMillis() - state.playStartTimeMs).toFloat() / 60_000f else 0f
                sendScrobbleEvent(EventType.STOP, channelId, delta.coerceAtMost(1.0f))
            }
            state.currentChannelId = null
            state.currentGroupId = null
            state.isPlaying = false
            state.playStartTimeMs = 0
            state.startupTimeMs = 0
            state.bufferEventsInInterval = 0
            state.lastBufferCheckTime = 0
            state.switchedSource = false
            state.retryAttempt = 0
            state.lastSwitchTimeMs = 0
            state.failedSources.clear()
        }
        players[viewportIndex]?.apply {
            stop()
            clearMediaItems()
        }
        savedPositions.remove(viewportIndex)
        savedMediaItems.remove(viewportIndex)
        restoreDisplayMode()
        refreshPlaybackActive()
    }

    fun stopAll() {
        // Iterates over a copy of the keys while stopping each viewport.
        players.keys.toList().forEach { stopViewport(it) }
    }

    // Saves every player, including idle ones, whose position is then 0.
    fun onSaveState() {
        for ((index, player) in players) {
            savedPositions[index] = player.currentPosition
            savedMediaItems[index] = player.currentMediaItem
        }
    }

    // Only single items are restored, seeked to the saved position and played; entries with no
    // item or a position of 0 or less are skipped, and all saved data is cleared afterwards.
    // Viewport state is not reset here.
    fun onRestoreState() {
        for ((index, position) in savedPositions) {
            val mediaItem = savedMediaItems[index] ?: continue
            if (position <= 0L) continue
            val player = getPlayer(index)
            player.setMediaItem(mediaItem)
            player.seekTo(position)
            player.prepare()
            player.playWhenReady = true
        }
        savedPositions.clear()
        savedMediaItems.clear()
    }

    // Order matters: durations are recorded while state still exists, jobs are cancelled before
    // players are released so none touches a released player, then the maps are emptied.
    fun release() {
        states.forEach { (_, state) ->
            if (state.playStartTimeMs > 0) recordPlayDurationForState(state)
        }
        retryJobs.values.forEach { it.cancel() }
        metricsJobs.values.forEach { it.cancel() }
        recentlyWatchedJobs.values.forEach { it.cancel() }
        retryJobs.clear()
        metricsJobs.clear()
        recentlyWatchedJobs.clear()
        unregisterNetworkCallback()
        restoreDisplayMode()
        players.values.forEach { it.release() }
        players.clear()
        delayAudioProcessors.clear()
        states.clear()
        _isPlaybackActive.value = false
    }

    // Listens to networks with internet capability. The callbacks arrive off the player's thread,
    // so player access is launched in scope. On loss, each channel viewport that is playing is
    // paused; on the next available network those with a start time and a channel resume.
    // playStartTimeMs stays set while paused, which lets the resume check find them.
    private fun registerNetworkCallback() {
        val cm = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        val request = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                Log.d(TAG, "Network available")
                if (wasPlayingBeforeNetworkLoss) {
                    wasPlayingBeforeNetworkLoss = false
                    scope.launch {
                        for ((index, state) in states) {
                            if (state.playStartTimeMs > 0 && state.currentChannelId != null) {
                                getPlayer(index).playWhenReady = true
                            }
                        }
                    }
                }
            }

            override fun onLost(network: Network) {
                Log.d(TAG, "Network lost")
                scope.launch {
                    for ((index, state) in states) {
                        if (state.playStartTimeMs > 0 && state.currentChannelId != null && getPlayer(index).isPlaying) {
                            wasPlayingBeforeNetworkLoss = true
                            getPlayer(index).playWhenReady = false
                        }
                    }
                }
            }
        }
        // A failed registration is only logged; networkCallback stays set, and
        // unregisterNetworkCallback then logs its own failure.
        try {
            cm.registerNetworkCallback(request, networkCallback!!)
        } catch (e: Exception) {
            Log.w(TAG, "Failed to register network callback", e)
        }
    }

    private fun unregisterNetworkCallback() {
        networkCallback?.let {
            try {
                (appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.unregisterNetworkCallback(it)
            } catch (e: Exception) {
                Log.w(TAG, "Failed to unregister network callback", e)
            }
        }
        networkCallback = null
    }

    // The current channel is always added to failedSources first. Outside immediate mode, an error
    // under 5 s after the last switch is delayed through retryWithBackoff, and the delayed action
    // runs only if the same channel is still tuned. Example: a switch at t=0 and an error at t=3 s
    // wait 500 ms, then switch immediately. Once five channels have failed, or the repository
    // offers none, persistent-failure handling takes over.
    private fun attemptAutoSwitch(viewportIndex: Int, immediate: Boolean = false) {
        val state = getState(viewportIndex)
        val currentChannel = state.currentChannelId ?: return
        val groupId = state.currentGroupId ?: return
        state.failedSources.add(currentChannel)

        val now = System.currentTimeMillis()
        if (!immediate && (now - state.lastSwitchTimeMs) < 5_000) {
            Log.w(TAG, "[$viewportIndex] Switching too rapidly, backing off")
            // The switch runs after the backoff, unless another channel was tuned meanwhile.
            retryWithBackoff(viewportIndex) {
                if (state.currentChannelId == currentChannel) attemptAutoSwitch(viewportIndex, immediate = true)
            }
            return
        }

        if (state.failedSources.size >= MAX_FAILED_SOURCES) {
            Log.e(TAG, "[$viewportIndex] All sources failed for group $groupId")
            handlePersistentFailure(viewportIndex)
            return
        }

        scope.launch {
            // The repository picks the next source from the group, excluding every failed channel
            // id.
            val nextSource = repository.getNextBestSource(groupId, state.failedSources.toSet())
            if (nextSource != null) {
                Log.d(TAG, "[$viewportIndex] Auto-switching to source: ${nextSource.channelId}")
                // A source whose channel is missing ends the attempt silently, with no failure
                // callback.
                val nextChannel = repository.getChannel(nextSource.channelId) ?: return@launch
                val nextUrl = repository.getPlaybackUrl(nextChannel)
                val resolvedUrl = try {
                    resolverProvider()?.resolve(nextUrl)?.url ?: nextUrl
                } catch (_: Exception) { nextUrl }

                // switchedSource also serves as the one-shot flag in
                // retryWithAlternateContainerParser, so after a switch a container parse error
                // goes straight to persistent-failure handling. The group id is kept so further
                // switches stay within the group.
                state.switchedSource = true
                state.retryAttempt = 0
                state.currentChannelId = nextSource.channelId
                state.lastSwitchTimeMs = System.currentTimeMillis()
                state.startupTimeMs = 0

                val player = getPlayer(viewportIndex)
                prepareUrl(player, resolvedUrl)
                onSourceSwitched?.invoke(nextChannel.name)
            } else {
                Log.w(TAG, "[$viewportIndex] No more sources available")
                handlePersistentFailure(viewportIndex)
            }
        }
    }

    // Creates a state with no player when asked for an unknown viewport.
    private fun getState(viewportIndex: Int): ViewportState =
        states.getOrPut(viewportIndex) { ViewportState() }

    // Buffering before playback first starts is not counted; with a channel, each event is also
    // stored by the repository against that channel.
    private fun handleBufferEvent(viewportIndex: Int) {
        val state = getState(viewportIndex)
        if (!state.isPlaying) return

        state.bufferEventsInInterval++
        Log.d(TAG, "[$viewportIndex] Buffer event #${state.bufferEventsInInterval}")

        val channelId = state.currentChannelId ?: return

        scope.launch {
            repository.recordBufferEvent(channelId)
        }
    }

    private fun recordPlayDuration(viewportIndex: Int) {
        recordPlayDurationForState(getState(viewportIndex))
    }

    // Records only while playing with a start time and a channel; the duration is measured up to
    // the time of this call.
    private fun recordPlayDurationForState(state: ViewportState) {
        if (!state.isPlaying || state.playStartTimeMs <= 0) return
        val durationMs = System.currentTimeMillis() - state.playStartTimeMs
        val channelId = state.currentChannelId ?: return

        scope.launch {
            repository.recordPlayDuration(channelId, durationMs)
        }
    }

    // Needs a channel and a group, and skips when this channel is already recorded or a job is
    // still pending. After 20 s the state is read again, so a channel switched meanwhile is
    // recorded under its new id; nothing is recorded if the player is no longer playing. The
    // active profile defaults to "household".
    private fun scheduleRecentlyWatched(viewportIndex: Int) {
        val state = getState(viewportIndex)
        if (state.recentlyWatchedRecorded || state.currentChannelId == null || state.currentGroupId == null) return
        recentlyWatchedJobs[viewportIndex]?.takeIf { it.isActive }?.let { return }

        recentlyWatchedJobs[viewportIndex] = scope.launch {
            delay(RECENTLY_WATCHED_MIN_PLAYBACK_MS)
            val current = getState(viewportIndex)
            val channelId = current.currentChannelId ?: return@launch
            val groupId = current.currentGroupId ?: return@launch
            if (!getPlayer(viewportIndex).isPlaying) return@launch

            val channel = repository.getChannel(channelId) ?: return@launch
            val profileId = preferences?.activeProfileId?.value ?: "household"
            // Record against the active profile.
            repository.recordChannelWatch(
                profileId = profileId,
                playlistId = channel.playlistId,
                categoryId = groupId,
                channelId = channel.id,
                channelName = channel.name,
                channelLogoUrl = channel.logoUrl,
            )
            preferences?.markHomeLibraryDirty()
            current.recentlyWatchedRecorded = true
            Log.d(TAG, "[$viewportIndex] Added channel to Recently Watched after ${RECENTLY_WATCHED_MIN_PLAYBACK_MS / 1000}s")
        }
    }

    private fun cancelRecentlyWatched(viewportIndex: Int) {
        recentlyWatchedJobs.remove(viewportIndex)?.cancel()
    }

    // Replaces any earlier loop for this viewport. Each 10 s wake-up resets the buffer counter
    // when at least 10 s have passed since the last reset; because the delay equals the interval,
    // that holds on nearly every pass.
    private fun startMetricsTracking(viewportIndex: Int) {
        metricsJobs[viewportIndex]?.cancel()
        metricsJobs[viewportIndex] = scope.launch {
            while (isActive) {
                delay(BUFFER_CHECK_INTERVAL_MS)
                val state = getState(viewportIndex)
                val now = System.currentTimeMillis()
                if (now - state.lastBufferCheckTime >= BUFFER_CHECK_INTERVAL_MS) {
                    state.bufferEventsInInterval = 0
                    state.lastBufferCheckTime = now
                }
            }
        }
    }

    // Reloads the current item's URI in place; with no current item nothing happens.
    private fun prepareLastMediaItem(viewportIndex: Int, alternateParser: Boolean = false) {
        val player = getPlayer(viewportIndex)
        player.currentMediaItem?.localConfiguration?.uri?.let { prepareUrl(player, it.toString(), alternateParser) }
    }

    // Events are dropped when no sink is available; progress is in minutes and the timestamp is
    // taken when the event is built.
    private fun sendScrobbleEvent(type: EventType, channelId: String?, progress: Float = 0f) {
        val sink = playbackEventSinkProvider() ?: return
        scope.launch {
            sink.sendEvent(
                EventRequest(
                    type = type,
                    channelId = channelId,
                    progressMinutes = progress,
                    timestamp = System.currentTimeMillis(),
                ),
            )
        }
    }

    // The new URL replaces the current item in place so the rest of a queue stays. Example: a
    // queue [A, B, C] with B current gets the new source at index 2, then B is removed, leaving
    // [A, new, C] with new as the current item at index 1. The player is then prepared and set to
    // play.
    private fun prepareUrl(player: ExoPlayer, url: String, alternateParser: Boolean = false) {
        // The current item's media id is kept, so a queued item that is prepared again stays that item.
        val mediaItem = MediaItem.Builder().setMediaId(player.currentMediaItem?.mediaId.orEmpty()).setUri(url).build()
        val mediaSource = buildMediaSource(url, alternateParser, mediaItem)
        // A current item is replaced in its place, so the rest of a queue stays.
        val index = player.currentMediaItemIndex
        if (player.currentMediaItem == null) {
            player.setMediaSource(mediaSource)
        } else {
            player.addMediaSource(index + 1, mediaSource)
            player.removeMediaItem(index)
        }
        player.prepare()
        player.playWhenReady = true
        if (_isVolumeLevelingEnabled.value) {
            attachLoudnessEnhancer()
        }
    }

    // The type is inferred from the URI. The alternate parser flips it: an inferred HLS URL is
    // loaded as progressive, and anything else is loaded as HLS.
    private fun buildMediaSource(url: String, alternateParser: Boolean, mediaItem: MediaItem): MediaSource {
        val uri = Uri.parse(url)
        val inferredType = Util.inferContentType(uri)
        // The alternate parser swaps HLS and progressive handling.
        val contentType = if (alternateParser) {
            if (inferredType == C.CONTENT_TYPE_HLS) C.CONTENT_TYPE_OTHER else C.CONTENT_TYPE_HLS
        } else {
            inferredType
        }
        return when (contentType) {
            C.CONTENT_TYPE_HLS -> HlsMediaSource.Factory(dataSourceFactory)
                .setAllowChunklessPreparation(true)
                .createMediaSource(mediaItem)
            else -> ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(mediaItem)
        }
    }

    // Cancels any pending retry for the viewport. Delays double per attempt: attempts 0, 1 and 2
    // wait 500, 1000 and 2000 ms; a call made with three attempts already used goes to
    // persistent-failure handling instead, so the 15 s cap is never reached. The play methods and
    // auto-switch reset the counter.
    private fun retryWithBackoff(viewportIndex: Int, action: () -> Unit) {
        retryJobs[viewportIndex]?.cancel()
        retryJobs[viewportIndex] = scope.launch {
            val state = getState(viewportIndex)
            if (state.retryAttempt >= 3) {
                handlePersistentFailure(viewportIndex)
                return@launch
            }
            val delayMs = (500L shl state.retryAttempt).coerceAtMost(15_000L)
            state.retryAttempt++
            delay(delayMs)
            action()
        }
    }

    // switchedSource limits this to one alternate-parser retry per load; a second container parse
    // error, or one after an auto-switch, goes to persistent-failure handling.
    private fun retryWithAlternateContainerParser(viewportIndex: Int) {
        val state = getState(viewportIndex)
        if (!state.switchedSource) {
            state.switchedSource = true
            retryWithBackoff(viewportIndex) { prepareLastMediaItem(viewportIndex, alternateParser = true) }
            return
        }
        handlePersistentFailure(viewportIndex)
    }

    /**
     * Tries a personal-server transcode of the current media item. When the
     * item has no media id, [onUnavailable] runs, or persistent-failure
     * handling when none is given.
     */
    private fun attemptPersonalServerTranscode(
        viewportIndex: Int,
        onUnavailable: (() -> Unit)? = null,
    ) {
        val player = getPlayer(viewportIndex)
        val currentItem = player.currentMediaItem
        val sourceUrl = currentItem?.mediaId.orEmpty()
            .ifBlank { return onUnavailable?.invoke() ?: handlePersistentFailure(viewportIndex) }
        val resumeMediaItemIndex = player.currentMediaItemIndex.coerceAtLeast(0)
        val resumePositionMs = player.currentPosition.coerceAtLeast(0L)

        scope.launch {
            onUnavailable?.invoke() ?: handlePersistentFailure(viewportIndex)
        }
    }

    // A channel viewport gets one retune of the same channel after 750 ms, replacing any pending
    // retry; an exception from playChannel invokes onPersistentFailure. URL playback, or a channel
    // already retuned, invokes the callback directly.
    private fun handlePersistentFailure(viewportIndex: Int) {
        val state = getState(viewportIndex)
        val channelId = state.currentChannelId
        if (channelId != null && !state.sameChannelRetuneAttempted) {
            state.sameChannelRetuneAttempted = true
            retryJobs[viewportIndex]?.cancel()
            retryJobs[viewportIndex] = scope.launch {
                delay(750)
                // playChannel clears the retune flag, so it is set again: a retune that fails too
                // is reported, not retuned.
                runCatching { playChannel(channelId, viewportIndex) }
                    .onSuccess { state.sameChannelRetuneAttempted = true }
                    .onFailure { onPersistentFailure?.invoke() }
            }
            return
        }
        onPersistentFailure?.invoke()
    }

    // True when any viewport's player is playing, so pausing one of two playing viewports keeps it
    // true.
    private fun refreshPlaybackActive() {
        _isPlaybackActive.value = players.values.any { it.isPlaying }
    }
}
