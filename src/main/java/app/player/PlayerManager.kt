/*
 * Creates and keeps one ExoPlayer per integer index, each paired with a PlayerState session that
 * holds the current channel, queued items, retry counters and timing. tuneChannel, playUrl and
 * playQueue each report watch time for what was playing, reset the session's fields and then hand
 * new media to the player. Player 0 also drives the UI-facing telemetry, and track listing and
 * selection act only on it. Background work is launched in the given scope, and its Job is stored
 * in a per-index map so new work for an index can cancel or replace the old, and release or
 * releasePlayer cancel it. Audio delay and aspect ratio live in state flows mirrored to
 * preferences, and construction creates player 0 and registers a network callback that release
 * unregisters.
 */
package app.player

import android.app.Activity
import android.content.Context
import android.media.audiofx.LoudnessEnhancer
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.SystemClock
import android.util.Log
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.ConcatenatingMediaSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import app.network.NetworkCallback
import com.syrora.core.EventType
import com.syrora.core.ItemType
import com.syrora.core.PlaybackEventSink
import com.syrora.core.PlaybackResolver
import com.syrora.data.prefs.AppPreferences
import com.syrora.data.repository.IptvRepository
import com.syrora.player.DelayAudioProcessor
import com.syrora.player.PlaybackAspectRatioMode
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Central manager for ExoPlayer instances, one per player index.
 */
class PlayerManager(
    val appContext: Context,
    val repository: IptvRepository,
    val scope: CoroutineScope,
    val preferences: AppPreferences?,
    val resolverProvider: () -> PlaybackResolver? = { null },
    val playbackEventSinkProvider: () -> PlaybackEventSink? = { null },
    val userDataSourceFactory: OkHttpDataSource.Factory? = null,
) {
    // prepareMedia builds every media source it creates from this factory. createPlayer installs
    // only the user factory, when one is given, as the player's own media source factory, which
    // playUrl and playQueue rely on. Without a user factory the default HTTP factory follows
    // cross-protocol redirects and waits 4000 ms to connect and 6000 ms per read.
    val dataSourceFactory: DataSource.Factory = userDataSourceFactory
        ?: DefaultHttpDataSource.Factory()
            .setUserAgent("")
            .setAllowCrossProtocolRedirects(true)
            .setConnectTimeoutMs(4000)
            .setReadTimeoutMs(6000)

    // A new one for each player: Media3 lets players share a LoadControl only on one playback thread.
    val loadControl: DefaultLoadControl
        get() = DefaultLoadControl.Builder()
            .setBufferDurationsMs(8000, 30000, 1000, 2000)
            .build()

    // Filled lazily by getPlayer, except index 0, which init creates. release clears the map,
    // while releasePlayer only stops and empties a player and leaves it in the map.
    val players = mutableMapOf<Int, ExoPlayer>()
    // Sessions outlive player recreation, because createPlayer reuses any session already stored
    // for the index; only release clears the map.
    val sessions = mutableMapOf<Int, PlayerState>()

    // Reads index 0 and creates it if missing, for example after release cleared the map, so this
    // getter never returns null.
    val player: ExoPlayer
        get() = players[0] ?: createPlayer(0).also { players[0] = it }

    // Holds the retry or retune job for each index. retryChannel, scheduleRetry and tuneChannel
    // paths cancel the previous entry before storing a new one, so at most one is live per index.
    val tuneJobs = mutableMapOf<Int, Job>()
    // Holds the stall watchdog that tuneChannel starts; cancelStatusJob removes and cancels it in
    // one step.
    val statusJobs = mutableMapOf<Int, Job>()
    // Holds the job tuneChannel launches after preparing media; a new tune cancels the previous
    // one first.
    val mediaJobs = mutableMapOf<Int, Job>()
    /** Active prefetch job per player index. */
    val prefetchJobs = mutableMapOf<Int, Job>()
    // Within this class, entries here and in pendingRefreshes are only removed, per index, in
    // releasePlayer.
    val pendingSwitches = mutableMapOf<Int, Job>()
    val pendingRefreshes = mutableMapOf<Int, Job>()

    // Any caller, including read-only ones such as getAudioTracks, can create and store a player
    // here; a new player starts muted unless its index is 0.
    fun getPlayer(playerIndex: Int): ExoPlayer {
        return players[playerIndex] ?: createPlayer(playerIndex).also {
            players[playerIndex] = it
        }
    }

    // getOrPut stores the new session, so later calls for the same index share and mutate one
    // object.
    fun getSession(playerIndex: Int): PlayerState {
        return sessions.getOrPut(playerIndex) { PlayerState() }
    }

    // Coarse playback state exposed to the UI.
    val _playerState = MutableStateFlow(PlaybackStartupTelemetry(null, PlaybackPhase.IDLE, 0L, 0L, 0L))
    // Only index 0 writes this flow: tuneChannel does so when tuning player 0, and playUrl and
    // playQueue always target player 0. Each of them sets CONNECTING with the switch time as its
    // timestamp.
    val playerState: StateFlow<PlaybackStartupTelemetry> = _playerState.asStateFlow()

    // Global "is any player playing" flag.
    val _isPlaying = MutableStateFlow(false)
    // updatePlayingState recomputes this from every player, so it stays true while any index is
    // playing.
    val isPlaying: StateFlow<Boolean> = _isPlaying.asStateFlow()

    // True while a player screen shows video full screen; the main screen hides its banner then.
    val fullscreenMode = MutableStateFlow(false)

    /** The channel that a channel-switch request names by its id. */
    suspend fun channelByTag(tag: String) = repository.getChannel(tag)

    /** Replaces each idle player with a new one, so a changed audio setting takes effect. */
    fun recreateIdlePlayers() {
        // Iterates over a snapshot, because the loop replaces entries in the same map.
        for ((index, player) in players.toList()) {
            // Only idle players are replaced, so a player that is buffering or playing keeps its
            // old audio setup.
            if (player.playbackState == Player.STATE_IDLE) {
                // Errors from release are swallowed so the replacement still happens.
                runCatching { player.release() }
                // createPlayer also stores a fresh delay processor for this index, which replaces
                // the one the released player used in audioDelayStates.
                players[index] = createPlayer(index)
            }
        }
    }

    // Volume leveling preference.
    val volumeLevelingEnabled: MutableStateFlow<Boolean> = MutableStateFlow(
        preferences!!.isVolumeLevelingEnabled,
    )
    // prepareMedia attaches this to player 0's audio session and releases the previous enhancer
    // before creating a new one, so at most one is held.
    var loudnessEnhancer: LoudnessEnhancer? = null

    // The stored preference key is matched against each mode's prefKey, and a key that matches no
    // mode falls back to FIT.
    val aspectRatioMode: MutableStateFlow<PlaybackAspectRatioMode> = MutableStateFlow(
        preferences!!.playbackAspectRatioMode.let { stored ->
            val key = if (stored.isBlank()) "" else stored
            PlaybackAspectRatioMode.entries.firstOrNull { it.prefKey == key } ?: PlaybackAspectRatioMode.FIT
        },
    )
    val aspectRatioModeFlow: StateFlow<PlaybackAspectRatioMode> = aspectRatioMode.asStateFlow()

    // Starts from the stored delay, or 0 ms when there are no preferences; createPlayer seeds each
    // new processor from this value.
    val audioDelayMsState: MutableStateFlow<Int> = MutableStateFlow(
        preferences?.playbackAudioDelayMs ?: 0,
    )
    val audioDelayMsFlow: StateFlow<Int> = audioDelayMsState.asStateFlow()
    // Keeps one processor per index, so cycleAudioDelay can change the delay of every player at
    // once.
    val audioDelayStates = mutableMapOf<Int, DelayAudioProcessor>()

    var networkCallback: NetworkCallback? = null

    var isActive = false
    /** Whether player 0 was playing when the network was lost; set by [StartupStateLambda]. */
    @JvmField var isMainPlaying = false
    // restoreDisplayMode is the only reader; while this is null it does nothing.
    var activity: Activity? = null

    /**
     * Optional callback for playback errors.
     */
    var errorListener: (() -> Unit)? = null

    /**
     * Optional event listener for player lifecycle events.
     */
    var eventListener: ((String) -> Unit)? = null

    // This block sits after the fields createPlayer reads, such as audioDelayMsState and
    // audioDelayStates. Kotlin runs initializers in declaration order, so moving it above them
    // would read uninitialized fields.
    init {
        players[0] = createPlayer(0)
        // Watch for network changes.
        val cm = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // Without a ConnectivityManager no callback is registered, and networkCallback stays null.
        if (cm != null) {
            val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()
            val callback = NetworkCallback(2, this)
            networkCallback = callback
            // A registration failure is only logged. networkCallback is already set, so release
            // will still try to unregister it and log a second failure.
            try {
                cm.registerNetworkCallback(request, callback)
            } catch (e: Exception) {
                Log.w("PlayerManager", "Failed to register network callback", e)
            }
        }
    }

    fun createPlayer(playerIndex: Int): ExoPlayer {
        // A session the first tune of this index already made is kept, so its channel stays known.
        val session = getSession(playerIndex)
        
        // Each new player starts with the current delay, so a player created after a change still
        // uses the new value.
        val audioProcessor = DelayAudioProcessor().apply {
            setDelayMs(audioDelayMsState.value)
        }
        // Overwrites any processor from a previous player at this index; only processors in this
        // map receive later delay changes.
        audioDelayStates[playerIndex] = audioProcessor

        val renderersFactory = AudioSinkFactory(
            this,
            audioProcessor,
            appContext,
        )

        // The loadControl getter builds a new instance on every read, so each player gets its own.
        val builder = ExoPlayer.Builder(appContext, renderersFactory)
            .setLoadControl(loadControl)
        userDataSourceFactory?.let {
            builder.setMediaSourceFactory(DefaultMediaSourceFactory(it))
        }
        val instance = builder.build()
        // Players other than index 0 start silent, so only the main player is heard unless a
        // caller raises their volume.
        if (playerIndex > 0) instance.volume = 0f

        // The listener is bound to this index's session and this exact instance, so a recreated
        // player gets a listener of its own.
        instance.addListener(PlayerListener(session, this, instance, playerIndex))
        return instance
    }

    // Flips playWhenReady instead of reading isPlaying, so a player that is still buffering also
    // toggles. A player that is missing is created here.
    fun togglePlayPause(playerIndex: Int = 0) {
        val activePlayer = getPlayer(playerIndex)
        activePlayer.playWhenReady = !activePlayer.playWhenReady
    }

    /** Cyclically change the display mode (fit, fill, etc) and persist preference. */
    fun cycleAspectRatio(): PlaybackAspectRatioMode {
        // The index of the current mode is advanced with wrap-around. With three modes, the mode
        // at index 2 goes to (2+1)%3 = 0, the first mode.
        val currentIndex = PlaybackAspectRatioMode.entries.indexOf(aspectRatioMode.value)
        val nextMode = PlaybackAspectRatioMode.entries[(currentIndex + 1) % PlaybackAspectRatioMode.entries.size]
        aspectRatioMode.value = nextMode
        preferences?.playbackAspectRatioMode = nextMode.prefKey
        return nextMode
    }

    /** Cyclically change the audio delay (0, 100, 200, 300, 400ms) and apply. */
    fun cycleAudioDelay(): Int {
        val options = listOf(0, 100, 200, 300, 400)
        // A value outside the list, for example 150 ms loaded from preferences, gives -1, which is
        // treated as 0, so the next delay is 100 ms.
        val currentIndex = options.indexOf(audioDelayMsState.value).let { if (it < 0) 0 else it }
        // Wraps at the end of the list: 400 ms is at index 4, and (4+1)%5 = 0 selects 0 ms.
        val nextOption = options[(currentIndex + 1) % options.size]
        val nextDelay = nextOption.coerceAtLeast(0)
        audioDelayMsState.value = nextDelay
        preferences?.playbackAudioDelayMs = nextDelay
        // Every player's processor is updated, but only player 0 is seeked below, so other players
        // hear the new delay only as newly processed audio arrives.
        audioDelayStates.values.forEach { it.setDelayMs(nextDelay) }
        // Seek to the current position so the new delay takes effect.
        val activePlayer = getPlayer(0)
        // playWhenReady is saved and restored around the seek, so a paused player stays paused and
        // a playing one keeps playing.
        val playWhenReady = activePlayer.playWhenReady
        activePlayer.seekTo(activePlayer.currentPosition.coerceAtLeast(0L))
        activePlayer.playWhenReady = playWhenReady
        return nextOption
    }

    /** Track ids have the form "groupIndex:trackIndex"; null restores automatic selection. */
    fun selectAudioTrack(trackId: String?) {
        val activePlayer = getPlayer(0)
        // null clears every audio override and re-enables audio, so the track selector picks
        // again.
        if (trackId == null) {
            val defaultPlayer = getPlayer(0)
            defaultPlayer.trackSelectionParameters = defaultPlayer.trackSelectionParameters.buildUpon()
                .clearOverridesOfType(C.TRACK_TYPE_AUDIO)
                .setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, false)
                .build()
            return
        }
        val parts = trackId.split(*charArrayOf())
        // A missing or non-numeric group or track part returns without changing the selection.
        val groupIndex = parts.getOrNull(0)?.toIntOrNull() ?: return
        val trackIndex = parts.getOrNull(1)?.toIntOrNull() ?: return
        // The group index counts only audio groups, the same numbering getAudioTracks uses when it
        // builds ids.
        val audioGroups = activePlayer.currentTracks.groups.filter { it.type == C.TRACK_TYPE_AUDIO }
        val group = audioGroups.getOrNull(groupIndex)
        // An id that points past the current groups or tracks, for example after the stream
        // changed, leaves the selection as it is.
        if (group != null && trackIndex >= 0 && trackIndex < group.length) {
            val override = TrackSelectionOverride(group.mediaTrackGroup, trackIndex)
            activePlayer.trackSelectionParameters = activePlayer.trackSelectionParameters.buildUpon()
                .setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, false)
                .setOverrideForType(override)
                .build()
        }
    }

    /** Track ids have the form "groupIndex:trackIndex"; null disables subtitles. */
    fun selectSubtitleTrack(trackId: String?) {
        val activePlayer = getPlayer(0)
        // null only disables the text track type and leaves any earlier override in place, so the
        // next explicit selection re-enables text.
        if (trackId == null) {
            val defaultPlayer = getPlayer(0)
            val textGroup = defaultPlayer.currentTracks.groups.firstOrNull { it.type == C.TRACK_TYPE_TEXT }
            defaultPlayer.trackSelectionParameters = defaultPlayer.trackSelectionParameters.buildUpon()
                .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
                .build()
            return
        }
        val parts = trackId.split(*charArrayOf())
        val groupIndex = parts.getOrNull(0)?.toIntOrNull() ?: return
        val trackIndex = parts.getOrNull(1)?.toIntOrNull() ?: return
        // The group index counts only text groups, matching the ids getSubtitleTracks assigns
        // before it removes duplicates, so ids stay valid after filtering.
        val textGroups = activePlayer.currentTracks.groups.filter { it.type == C.TRACK_TYPE_TEXT }
        val group = textGroups.getOrNull(groupIndex)
        if (group != null && trackIndex >= 0 && trackIndex < group.length) {
            val override = TrackSelectionOverride(group.mediaTrackGroup, trackIndex)
            activePlayer.trackSelectionParameters = activePlayer.trackSelectionParameters.buildUpon()
                .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                .setOverrideForType(override)
                .build()
        }
    }

    fun getAudioTracks(): ArrayList<AudioTrackOption> {
        val audioGroups = getPlayer(0).currentTracks.groups.filter { it.type == C.TRACK_TYPE_AUDIO }
        val result = ArrayList<AudioTrackOption>()
        // Ids are built as "groupIndex:trackIndex" with the group counted among audio groups. Two
        // audio groups, the second with two tracks, give "0:0", "1:0" and "1:1".
        audioGroups.forEachIndexed { groupIndex, group ->
            result.addAll(
                (0 until group.length).map { trackIndex ->
                    val format = group.getTrackFormat(trackIndex)
                    // The label falls back to the language and then to a 1-based number within its
                    // group, so the second track of a group without metadata reads "Audio 2".
                    val label = format.label ?: format.language ?: "Audio ${trackIndex + 1}"
                    AudioTrackOption("$groupIndex:$trackIndex", label)
                },
            )
        }
        return result
    }

    fun getSubtitleTracks(): ArrayList<SubtitleTrackOption> {
        val textGroups = getPlayer(0).currentTracks.groups.filter { it.type == C.TRACK_TYPE_TEXT }
        val allTracks = ArrayList<SubtitleTrackOption>()
        textGroups.forEachIndexed { groupIndex, group ->
            allTracks.addAll(
                (0 until group.length).map { trackIndex ->
                    val format = group.getTrackFormat(trackIndex)
                    // The label fallback is the same as for audio, with "Captions" and a 1-based
                    // number within the group.
                    val label = format.label ?: format.language ?: "Captions ${trackIndex + 1}"
                    SubtitleTrackOption("$groupIndex:$trackIndex", label, format.language)
                },
            )
        }
        // Drop tracks whose labels repeat.
        val seenLabels = HashSet<String>()
        // HashSet.add returns false for a label already seen after trimming and lowercasing, so
        // only the first occurrence is kept. "English " followed by "english" keeps only the
        // first.
        var tracks = allTracks.filterTo(ArrayList()) { seenLabels.add(it.label.trim().lowercase(Locale.ROOT)) }

        val preferred = preferences?.preferredSubtitleLanguages ?: emptySet()
        // With no preferred languages set, the deduplicated list is returned as it is.
        if (preferred.isNotEmpty()) {
            val matching = tracks.filterTo(ArrayList()) { track ->
                val code = track.language?.substringBefore('-')?.lowercase(Locale.ROOT)
                val normalized = when (code) {
                    "deu" -> ""
                    "eng" -> ""
                    "fra" -> ""
                    "fre" -> ""
                    "ger" -> ""
                    "por" -> ""
                    "spa" -> ""
                    else -> code
                }
                // A track matches when its code is one of the preferred entries; otherwise its
                // label is searched.
                if (normalized in preferred) {
                    true
                } else {
                    // Otherwise match the language name inside the track label.
                    val label = track.label.lowercase(Locale.ROOT)
                    // The lowercased label is checked against a keyword derived from each
                    // preferred entry, and one hit is enough.
                    preferred.any { language ->
                        val lower = language.lowercase(Locale.ROOT)
                        val keyword = when {
                            lower.hashCode() == 3201 && lower == "" -> "german"
                            lower.hashCode() == 3241 && lower == "" -> "english"
                            lower.hashCode() == 3246 && lower == "" -> "spanish"
                            lower.hashCode() == 3276 && lower == "" -> "french"
                            lower.hashCode() == 3588 && lower == "" -> "portuguese"
                            else -> language
                        }
                        label.contains(keyword, ignoreCase = false)
                    }
                }
            }
            // When nothing matches, the unfiltered deduplicated list is returned, so the
            // preference never hides every subtitle track.
            if (matching.isNotEmpty()) tracks = matching
        }
        return tracks
    }

    fun startPrefetch(playerIndex: Int) {
        val m = getSession(playerIndex)
        // Prefetch runs only for a tuned channel with a known group and when
        // serverTranscodeAttempted is not set. Sessions reset by playUrl or playQueue have no
        // channel, so they never prefetch.
        if (!m.serverTranscodeAttempted && m.currentChannelId != null && m.currentGroupId != null) {
            val job = prefetchJobs[playerIndex]
            // At most one live prefetch job per index; a finished or cancelled job is replaced.
            if (job == null || !job.isActive) {
                prefetchJobs[playerIndex] = scope.launch { RecentlyWatchedTracker(m, this@PlayerManager, playerIndex).run() }
            }
        }
    }

    /** Retries the current channel once; otherwise reports a playback error. */
    fun retryChannel(playerIndex: Int) {
        val session = getSession(playerIndex)
        val channelId = session.currentChannelId
        // Only one retune per tune: tuneChannel resets the flag to false, so a second failure on
        // the same channel goes to errorListener. Sessions without a channel go to errorListener
        // at once.
        if (channelId != null && !session.sameChannelRetuneAttempted) {
            session.sameChannelRetuneAttempted = true
            // The previous tune job is cancelled before the retry job is stored, so two retunes
            // never run at once for one index.
            tuneJobs[playerIndex]?.cancel()
            tuneJobs[playerIndex] = scope.launch { DelayedRetryJob(this@PlayerManager, channelId, playerIndex).run() }
            return
        }
        errorListener?.invoke()
    }

    fun updatePlayingState() {
        // Reads isPlaying from each player, so the flag reflects actual playback rather than
        // session bookkeeping.
        val anyPlaying = players.values.any { it.isPlaying }
        _isPlaying.value = anyPlaying
    }

    fun reportWatchTime(m: PlayerState) {
        // Only a session that is playing and has a start time reports. Callers then zero
        // playStartTimeMs, as tuneChannel and releasePlayer do, so the same span is not reported
        // twice.
        if (m.isPlaying && m.playStartTimeMs > 0) {
            // Wall-clock time since playback started: a start 90 s ago gives 90000 ms.
            val durationMs = System.currentTimeMillis() - m.playStartTimeMs
            m.currentChannelId?.let { id ->
                scope.launch { TimedKeyJob(this@PlayerManager, id, durationMs).run() }
            }
        }
    }

    /**
     * Report accumulated watch time for all sessions, cancel all jobs and release every player.
     */
    fun release() {
        // reportWatchTime still checks isPlaying itself, so sessions that were paused report
        // nothing here.
        sessions.forEach { (_, m) ->
            if (m.playStartTimeMs > 0) reportWatchTime(m)
        }
        // Jobs are cancelled before their maps are cleared, so no cancelled job is left
        // unreachable while still running.
        tuneJobs.values.forEach { it.cancel() }
        statusJobs.values.forEach { it.cancel() }
        mediaJobs.values.forEach { it.cancel() }
        prefetchJobs.values.forEach { it.cancel() }
        tuneJobs.clear()
        statusJobs.clear()
        mediaJobs.clear()
        prefetchJobs.clear()

        networkCallback?.let { callback ->
            try {
                val cm = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                cm?.unregisterNetworkCallback(callback)
            } catch (e: Exception) {
                Log.w("PlayerManager", "Failed to unregister network callback", e)
            }
        }
        networkCallback = null
        // The display mode is restored while the activity reference is still usable and before the
        // players go away.
        restoreDisplayMode()
        // Players are released and the map is cleared. A later read of player or getPlayer builds
        // a new player 0 with a fresh session, because sessions is also cleared.
        players.values.forEach { it.release() }
        players.clear()
        audioDelayStates.clear()
        sessions.clear()
        _isPlaying.value = false
    }

    fun restoreDisplayMode() {
        val act = activity
        if (act != null) {
            try {
                val window = act.window
                if (window != null) {
                    val lp = window.attributes
                    // preferredDisplayModeId 0 means no preferred mode, so attributes are written
                    // only when a specific mode was requested, which avoids a needless window
                    // update.
                    if (lp != null && lp.preferredDisplayModeId != 0) {
                        lp.preferredDisplayModeId = 0
                        window.attributes = lp
                        Log.d("DisplayModeSwitcher", "Restored automatic display mode")
                    }
                }
            } catch (e: Throwable) {
                Log.w("DisplayModeSwitcher", "Could not restore display mode", e)
            }
        }
    }

    /** Stop all players and cancel any in-progress work. */
    fun stopAllPlayers() {
        // Iterates a copy of the keys. releasePlayer keeps each player in the map and only stops
        // and empties it, so every player can be reused.
        players.keys.toList().forEach { releasePlayer(it) }
    }

    /** Release a specific player and its associated resources. */
    fun releasePlayer(playerIndex: Int) {
        // Every job for the index is cancelled before the session is cleared, so no retry or
        // watchdog acts on a half-reset session.
        cancelPrefetch(playerIndex)
        tuneJobs[playerIndex]?.cancel()
        tuneJobs.remove(playerIndex)
        cancelStatusJob(playerIndex)
        mediaJobs[playerIndex]?.cancel()
        mediaJobs.remove(playerIndex)
        // Runs only when a session exists. endCurrentItem reports the queued item's stop before
        // the watch time of the channel is sent.
        sessions[playerIndex]?.let { m ->
            endCurrentItem(m, getPlayer(playerIndex))
            // Report watch time before clearing state
            reportWatchTime(m)
            val stoppedChannelId = m.currentChannelId
            if (stoppedChannelId != null) {
                // For channels the percent is the share of the first minute watched, capped at 1:
                // 30 s gives 0.5, and 2 minutes gives 1.
                val percent = if (m.playStartTimeMs > 0L) {
                    ((System.currentTimeMillis() - m.playStartTimeMs) / 60000f).coerceAtMost(1f)
                } else {
                    0f
                }
                trackEvent(EventType.STOP, stoppedChannelId, percent)
            }
            // sameChannelRetuneAttempted and serverTranscodeAttempted are left as they are here;
            // tuneChannel resets them on the next tune.
            m.currentChannelId = null
            m.currentGroupId = null
            m.currentQueuedItem = null
            m.queuedItemsById.clear()
            m.isPlaying = false
            m.playStartTimeMs = 0L
            m.startupTimeMs = 0L
            m.bufferEventsInInterval = 0
            m.lastBufferCheckTime = 0L
            m.switchedSource = false
            m.retryAttempt = 0
            m.lastSwitchTimeMs = 0L
            m.failedSources.clear()
        }
        // The player is stopped and emptied but not released, so a later tune at this index reuses
        // it.
        players[playerIndex]?.let { activePlayer ->
            activePlayer.stop()
            activePlayer.clearMediaItems()
        }
        pendingSwitches.remove(playerIndex)
        pendingRefreshes.remove(playerIndex)
        restoreDisplayMode()
        updatePlayingState()
    }

    fun retryFailedSources(playerIndex: Int) {
        val m = getSession(playerIndex)
        // Both the current channel id and the group are needed, and a session without either one
        // returns without recording anything.
        val failedUrl = m.currentChannelId ?: return
        val groupId = m.currentGroupId ?: return

        m.failedSources.add(failedUrl)

        val now = System.currentTimeMillis()
        // From the fifth recorded failure on, source switching stops and retryChannel takes over,
        // which retunes once or reports an error. tuneChannel, playUrl, playQueue and
        // releasePlayer clear the list.
        if (m.failedSources.size >= 5) {
            Log.e("PlayerManager", "[$playerIndex] All sources failed for group $groupId")
            retryChannel(playerIndex)
            return
        }

        scope.launch { AutoSwitchSourceJob(this@PlayerManager, groupId, m, playerIndex).run() }
    }

    fun refreshCurrentSource(playerIndex: Int, onNoFreshSource: (() -> Unit)?) {
        val player = getPlayer(playerIndex)
        // The media id serves as the source URL here. prepareMedia keeps the current item's id,
        // and playUrl sets the id to the URL.
        val currentUrl = player.currentMediaItem?.mediaId.orEmpty()
        if (currentUrl.isBlank()) {
            // With nothing to refresh, the caller's fallback runs when given; otherwise the
            // channel is retried.
            if (onNoFreshSource != null) onNoFreshSource() else retryChannel(playerIndex)
            return
        }
        // Index and position are read now, before the coroutine starts, so the job works with
        // values from the moment of the request; a negative index with no current item becomes 0.
        val fallbackIndex = player.currentMediaItemIndex.coerceAtLeast(0)
        val resumePositionMs = player.currentPosition.coerceAtLeast(0L)

        scope.launch {
            TranscodeRetryJob(
                playerIndex,
                currentUrl,
                onNoFreshSource,
                this@PlayerManager,
                player,
                fallbackIndex,
                resumePositionMs,
            ).run()
        }
    }

    fun cancelStatusJob(playerIndex: Int) {
        // remove returns the job and drops the entry in one step, so no stale job remains in the
        // map.
        statusJobs.remove(playerIndex)?.cancel()
    }

    fun cancelPrefetch(playerIndex: Int) {
        prefetchJobs.remove(playerIndex)?.cancel()
    }

    fun scheduleRetry(playerIndex: Int, onRetryFailed: (() -> Unit)?) {
        // Any running tune job is replaced by the backoff job; onRetryFailed is wrapped so a null
        // callback is allowed.
        tuneJobs[playerIndex]?.cancel()
        tuneJobs[playerIndex] = scope.launch { BackoffRetryJob(this@PlayerManager, playerIndex) { onRetryFailed?.invoke() }.run() }
    }

    suspend fun tuneChannel(channelId: String, playerIndex: Int) {
        val session = getSession(playerIndex)
        // The previous channel and start time are captured before the session is reset below,
        // because the STOP event further down needs them.
        val previousChannelId = session.currentChannelId
        val previousPlayStartTimeMs = session.playStartTimeMs
        // Watch time is reported while playStartTimeMs still holds the old start, since it is
        // zeroed a few lines later.
        reportWatchTime(getSession(playerIndex))
        cancelPrefetch(playerIndex)

        val channel = repository.getChannel(channelId)
        // An unknown channel reports an error and leaves the session as it was, apart from the
        // watch time already reported and the cancelled prefetch.
        if (channel == null) {
            Log.e("PlayerManager", "[$playerIndex] Cannot play missing channel: $channelId")
            errorListener?.invoke()
            return
        }
        val baseUrl = repository.getPlaybackUrl(channel)
        // Prefer the resolver's URL; fall back to the stored one when it yields nothing or fails.
        val streamUrl = try {
            // A resolver that is absent, returns null or throws leaves the stored playback URL in
            // use.
            resolverProvider()?.resolve(baseUrl)?.url ?: baseUrl
        } catch (e: Exception) {
            baseUrl
        }

        Log.d("PlayerManager", "[$playerIndex] Tuning channel ${channel.name} ($channelId)")
        session.switchedSource = false
        session.retryAttempt = 0
        session.isPlaying = false
        session.playStartTimeMs = 0L
        session.startupTimeMs = 0L
        session.bufferEventsInInterval = 0
        // Both timestamps take the tune time, so buffer counting and the switch timestamp in the
        // telemetry start from this moment.
        session.lastBufferCheckTime = System.currentTimeMillis()
        session.lastSwitchTimeMs = System.currentTimeMillis()
        session.failedSources.clear()
        session.sameChannelRetuneAttempted = false
        session.serverTranscodeAttempted = false
        session.currentChannelId = channelId

        val group = repository.getChannelGroupForChannel(channelId)
        session.currentGroupId = group?.groupId
        // The stall detector is reset with the monotonic clock, unlike the wall-clock session
        // timestamps above.
        session.stallDetector.reset(SystemClock.elapsedRealtime())

        if (playerIndex == 0) {
            _playerState.value = PlaybackStartupTelemetry(channelId, PlaybackPhase.CONNECTING, session.lastSwitchTimeMs, 0L, 0L)
        }
        // STOP is sent only when the tune moves to a different channel; retuning the same channel
        // sends only a new START.
        if (previousChannelId != null && previousChannelId != channelId) {
            // Same first-minute fraction as in releasePlayer: 45 s of viewing gives 0.75.
            val percent = if (previousPlayStartTimeMs > 0L) {
                ((System.currentTimeMillis() - previousPlayStartTimeMs) / 60000f).coerceAtMost(1f)
            } else {
                0f
            }
            trackEvent(EventType.STOP, previousChannelId, percent)
        }
        trackEvent(EventType.START, channelId, 0f)

        val activePlayer = getPlayer(playerIndex)
        // Stopping and clearing first leaves currentMediaItem null, so prepareMedia sets the new
        // source as the whole playlist rather than replacing an item in place.
        activePlayer.stop()
        activePlayer.clearMediaItems()
        // isTv is false, so the content type is inferred from the URL: HLS URLs get an HLS source
        // and all others a progressive one.
        prepareMedia(activePlayer, streamUrl, false)

        mediaJobs[playerIndex]?.cancel()
        // Each tune replaces the media job and the status job for this index, so a watchdog from
        // an old channel never acts on the new one.
        mediaJobs[playerIndex] = scope.launch { RetryCounterResetJob(this, this@PlayerManager, playerIndex).run() }
        cancelStatusJob(playerIndex)
        statusJobs[playerIndex] = scope.launch { StallWatchdogJob(this, this@PlayerManager, playerIndex).run() }
        // This job is not stored in any job map, so release and releasePlayer do not cancel it.
        scope.launch { ClearSessionJob(this@PlayerManager, channelId).run() }
    }

    fun getPosition(): Long = player.currentPosition
    // An unknown duration, which is negative in Media3, is reported as 0.
    fun getDuration(): Long = player.duration.coerceAtLeast(0L)
    // Reads the map without creating a session; this is null only when no session exists for index
    // 0, such as after release.
    fun getCurrentChannelId(): String? = sessions[0]?.currentChannelId

    fun playUrl(url: String, positionMs: Long = 0L) {
        // The session is reset to hold no channel, so later calls to retryChannel report an error
        // at once and startPrefetch does nothing for a plain URL.
        val m = getSession(0)
        reportWatchTime(getSession(0))
        endCurrentItem(m, getPlayer(0))
        cancelPrefetch(0)
        m.switchedSource = false
        m.retryAttempt = 0
        m.isPlaying = false
        m.playStartTimeMs = 0L
        m.startupTimeMs = 0L
        m.bufferEventsInInterval = 0
        m.lastBufferCheckTime = System.currentTimeMillis()
        m.lastSwitchTimeMs = System.currentTimeMillis()
        m.failedSources.clear()
        m.serverTranscodeAttempted = false
        m.currentChannelId = null
        m.currentGroupId = null
        m.currentQueuedItem = null
        m.queuedItemsById.clear()
        m.sameChannelRetuneAttempted = false
        cancelStatusJob(0)
        _playerState.value = PlaybackStartupTelemetry(null, PlaybackPhase.CONNECTING, m.lastSwitchTimeMs, 0L, 0L)
        val activePlayer = getPlayer(0)
        // A single URL plays through to its end; playQueue sets the opposite, so each call sets
        // the value it needs.
        activePlayer.setPauseAtEndOfMediaItems(false)
        // The media id is the URL itself, so refreshCurrentSource can find the URL to refresh.
        val mediaItem = MediaItem.Builder()
            .setMediaId(url)
            .setUri(url)
            .build()
        activePlayer.setMediaItem(mediaItem)
        // Seeking before prepare makes loading start at the requested position.
        if (positionMs > 0) activePlayer.seekTo(positionMs)
        activePlayer.prepare()
        activePlayer.playWhenReady = true
    }

    fun playQueue(
        items: ArrayList<QueuedMediaItem>,
        startPositionMs: Long,
        userDataSourceFactory: DataSource.Factory?,
    ) {
        // An empty queue throws IllegalArgumentException before any state is changed.
        require(items.isNotEmpty()) { "Playback queue cannot be empty" }

        val previous = getSession(0)
        reportWatchTime(getSession(0))
        endCurrentItem(previous, getPlayer(0))
        cancelPrefetch(0)
        previous.switchedSource = false
        previous.retryAttempt = 0
        previous.isPlaying = false
        previous.playStartTimeMs = 0L
        previous.startupTimeMs = 0L
        previous.bufferEventsInInterval = 0
        previous.lastBufferCheckTime = System.currentTimeMillis()
        previous.lastSwitchTimeMs = System.currentTimeMillis()
        previous.failedSources.clear()
        previous.serverTranscodeAttempted = false
        previous.currentChannelId = null
        previous.currentGroupId = null
        previous.queuedItemsById.clear()
        // Items are keyed by mediaId; when two items share an id, the later one is kept.
        previous.queuedItemsById.putAll(items.associateBy { it.mediaId })
        previous.currentQueuedItem = items.first()
        previous.sameChannelRetuneAttempted = false
        cancelStatusJob(0)
        _playerState.value = PlaybackStartupTelemetry(null, PlaybackPhase.CONNECTING, previous.lastSwitchTimeMs, 0L, 0L)

        val activePlayer = getPlayer(0)
        // The player pauses at the end of each item, so moving to the next item is left to the
        // caller.
        activePlayer.setPauseAtEndOfMediaItems(true)
        val explicitMediaItems = items.map { item ->
            MediaItem.Builder()
                .setMediaId(item.mediaId)
                .setUri(item.url)
                .build()
        }
        // Without a factory, the player's own media source factory builds each item.
        if (userDataSourceFactory == null) {
            activePlayer.setMediaItems(explicitMediaItems)
        } else {
            // Build every item through the given data source factory and concatenate them.
            val mediaSourceFactory = DefaultMediaSourceFactory(userDataSourceFactory)
            activePlayer.setMediaSource(
                explicitMediaItems
                    .map(mediaSourceFactory::createMediaSource)
                    .let { sources ->
                        if (sources.size == 1) sources.single()
                        else ConcatenatingMediaSource(*sources.toTypedArray())
                    },
            )
        }
        // The start position applies to the first item, window 0.
        if (startPositionMs > 0L) activePlayer.seekTo(0, startPositionMs)
        activePlayer.prepare()
        activePlayer.playWhenReady = true
    }

    /**
     * Reports a playback event for a channel to the event sink.
     */
    fun trackEvent(eventType: EventType, channelId: String, percent: Float) {
        // Without a sink no event is sent; the sink is read at call time, so a sink provided later
        // is used.
        val sink = playbackEventSinkProvider() ?: return
        scope.launch { ChannelUpsertJob(sink, eventType, channelId, percent).run() }
    }

    fun trackItemEvent(
        eventType: EventType,
        item: QueuedMediaItem,
        percent: Float,
    ) {
        // Channel items are skipped here, since channel events go through trackEvent with the
        // channel id.
        if (item.itemType == ItemType.CHANNEL) return
        val sink = playbackEventSinkProvider() ?: return
        scope.launch { SettingsUpsertJob(sink, eventType, item, percent).run() }
    }

    fun endCurrentItem(
        session: PlayerState,
        exoPlayer: ExoPlayer,
    ) {
        session.currentQueuedItem?.let { item ->
            val duration = exoPlayer.duration
            // Percent is position over duration, clamped to 0..1: 30 s into a 120 s item gives
            // 0.25, and an unknown duration gives 0.
            val percent = if (duration > 0L) {
                (exoPlayer.currentPosition.toFloat() / duration).coerceIn(0f, 1f)
            } else {
                0f
            }
            trackItemEvent(EventType.STOP, item, percent)
        }
        // The item and the queue map are cleared even when no item was set, so callers can rely on
        // an empty queue afterwards.
        session.currentQueuedItem = null
        session.queuedItemsById.clear()
    }

    fun prepareMedia(player: ExoPlayer, url: String, isTv: Boolean) {
        // The current item's media id is kept, so a queued item that is prepared again stays that item.
        val mediaItem = MediaItem.Builder().setMediaId(player.currentMediaItem?.mediaId.orEmpty()).setUri(url).build()
        val uri = Uri.parse(url)
        // With the flag set, HLS is treated as progressive and everything else as HLS.
        val type = if (isTv) {
            if (Util.inferContentType(uri) == C.CONTENT_TYPE_HLS) C.CONTENT_TYPE_OTHER else C.CONTENT_TYPE_HLS
        } else {
            Util.inferContentType(uri)
        }
        val factory = dataSourceFactory
        val mediaSource = when (type) {
            // Chunkless preparation lets the HLS source prepare from the playlist without first
            // loading media chunks.
            C.CONTENT_TYPE_HLS -> HlsMediaSource.Factory(factory)
                .setAllowChunklessPreparation(true)
                .createMediaSource(mediaItem)
            else -> ProgressiveMediaSource.Factory(factory)
                .createMediaSource(mediaItem)
        }
        // A current item is replaced in its place, so the rest of a queue stays.
        val index = player.currentMediaItemIndex
        // With nothing loaded, the new source becomes the whole playlist.
        if (player.currentMediaItem == null) {
            player.setMediaSource(mediaSource)
        } else {
            // The new source is inserted right after the current item and the old one is removed,
            // so the new one takes the old index. In a queue of 3 at index 1, the new source goes
            // to 2, the old one at 1 is removed, and the new one becomes index 1.
            player.addMediaSource(index + 1, mediaSource)
            player.removeMediaItem(index)
        }
        // The player is prepared and started whichever branch was taken.
        player.prepare()
        player.playWhenReady = true

        // LoudnessEnhancer belongs to the default player's current audio session. Failing to
        // attach it must not affect playback.
        if (volumeLevelingEnabled.value) {
            try {
                loudnessEnhancer?.release()
            } catch (_: Exception) {
            }
            loudnessEnhancer = null
            try {
                // The session id comes from player 0 even when another player was prepared, so
                // leveling follows only the main player's audio.
                val sessionId = this.player.audioSessionId
                // 0 means no audio session is assigned yet, and in that case no enhancer is
                // created.
                if (sessionId != 0) {
                    loudnessEnhancer = LoudnessEnhancer(sessionId).apply {
                        setEnabled(true)
                    }
                }
            } catch (e: Exception) {
                android.util.Log.w("PlayerManager", "Failed to attach LoudnessEnhancer", e)
            }
        }
    }
}
