/*
 * Adapts the player screen to Android lifecycle callbacks by implementing LifecycleEventObserver
 * and forwarding each event to handleLifecycleEvent. The constructor captures the player manager,
 * stream and channel, repository, preferences, coroutine scope and the screen's state holders.
 * With these, the handler can read and update screen state in response to each lifecycle event.
 */
package com.syrora.ui.player

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.syrora.data.prefs.AppPreferences
import com.syrora.data.repository.IptvRepository
import com.syrora.player.PlayerManager
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps no lifecycle owner of its own. The owner arrives with each callback, so the same instance
 * reports whichever owner fired the event it is registered on.
 */
class PlayerScreenLifecycleObserver(
    private val playerManager: PlayerManager,
    private val streamUrl: String,
    private val isPlaying: MutableState<Boolean>,
    private val isBuffering: MutableState<Boolean>,
    private val playbackPosition: MutableState<Long>,
    private val playbackDuration: MutableState<Long>,
    private val isControlsVisible: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val scrubbingTimeline: MutableState<Boolean>,
    private val isSeeking: MutableState<Boolean>,
    private val nowPlayingOverlayVersion: MutableIntState,
    private val isNowPlayingVisible: MutableState<Boolean>,
    private val isFavorite: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val iptvRepository: IptvRepository,
    private val channelName: String,
    private val hasError: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
    private val isPipMode: MutableState<Boolean>,
    private val appPreferences: AppPreferences,
    private val isMuted: MutableState<Boolean>,
    private val retryCount: MutableIntState,
    private val showSubtitles: MutableState<Boolean>,
    private val isFullscreen: MutableState<Boolean>,
    private val isLocked: MutableState<Boolean>
) : LifecycleEventObserver {
    /**
     * The lifecycle calls this for each event of every owner this observer has been added to.
     */
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        // Nothing here filters or branches on the event. Every event goes through with the same
        // stored fields, so any difference in how, for example, ON_PAUSE and ON_RESUME are treated
        // lives in handleLifecycleEvent.
        handleLifecycleEvent(
            playerManager = playerManager, streamUrl = streamUrl, isPlaying = isPlaying,
            isBuffering = isBuffering, playbackPosition = playbackPosition,
            playbackDuration = playbackDuration, isControlsVisible = isControlsVisible,
            scope = scope, scrubbingTimeline = scrubbingTimeline, isSeeking = isSeeking,
            nowPlayingOverlayVersion = nowPlayingOverlayVersion,
            isNowPlayingVisible = isNowPlayingVisible, isFavorite = isFavorite,
            isLoading = isLoading, iptvRepository = iptvRepository,
            channelName = channelName, hasError = hasError,
            errorMessage = errorMessage, isPipMode = isPipMode,
            appPreferences = appPreferences, isMuted = isMuted,
            retryCount = retryCount, showSubtitles = showSubtitles,
            isFullscreen = isFullscreen, isLocked = isLocked,
            owner = owner, event = event
        )
    }
}
