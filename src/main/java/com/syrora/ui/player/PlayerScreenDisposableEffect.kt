/*
 * Wraps the player screen's disposable-effect setup as a function object of type
 * (DisposableEffectScope) -> DisposableEffectResult, so an instance can be passed where Compose
 * expects a DisposableEffect body. The constructor captures the lifecycle owner, player manager,
 * stream and channel identity, repository, preferences, coroutine scope and the screen's mutable
 * state holders. invoke hands all of them, plus the effect scope, to setupDisposableEffect and
 * returns that result unchanged.
 */
package com.syrora.ui.player

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import com.syrora.data.prefs.AppPreferences
import com.syrora.data.repository.IptvRepository
import com.syrora.player.PlayerManager
import kotlinx.coroutines.CoroutineScope

/**
 * Every constructor value is stored once and never reassigned, so streamUrl and channelName stay
 * fixed for this instance's life. The MutableState and MutableIntState holders are shared objects,
 * so anything written through them reaches every other holder of the same objects.
 */
class PlayerScreenDisposableEffect(
    private val owner: LifecycleOwner,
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
) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * Compose runs this each time it starts the effect and keeps the returned
     * DisposableEffectResult to call when the effect leaves composition or its keys change, so all
     * cleanup comes from what setupDisposableEffect returns.
     */
    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult =
        setupDisposableEffect(
            owner = owner, playerManager = playerManager, streamUrl = streamUrl,
            isPlaying = isPlaying, isBuffering = isBuffering,
            playbackPosition = playbackPosition, playbackDuration = playbackDuration,
            isControlsVisible = isControlsVisible, scope = scope,
            scrubbingTimeline = scrubbingTimeline, isSeeking = isSeeking,
            nowPlayingOverlayVersion = nowPlayingOverlayVersion,
            isNowPlayingVisible = isNowPlayingVisible, isFavorite = isFavorite,
            isLoading = isLoading, iptvRepository = iptvRepository,
            channelName = channelName, hasError = hasError,
            errorMessage = errorMessage, isPipMode = isPipMode,
            appPreferences = appPreferences, isMuted = isMuted,
            retryCount = retryCount, showSubtitles = showSubtitles,
            isFullscreen = isFullscreen, isLocked = isLocked,
            effectScope = effectScope
        )
}
