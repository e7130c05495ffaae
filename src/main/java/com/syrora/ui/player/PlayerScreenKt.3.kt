package com.syrora.ui.player

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import com.syrora.data.db.entity.ChannelEntity
import com.syrora.data.db.entity.ProgramEntity
import com.syrora.data.prefs.AppPreferences
import com.syrora.data.repository.IptvRepository
import com.syrora.player.PlayerManager
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private fun returnFromPlayer(
    manager: PlayerManager,
    view: PlayerView,
    navigation: (String?) -> Unit,
    isReturningFromPlayer: MutableState<Boolean>,
    requestedChannelId: MutableState<String?>,
    currentPlayingChannelId: MutableState<String?>
) {
    // Guards against running twice, for example on repeated back presses, so navigation fires only
    // once.
    if (isReturningFromPlayer.value) return
    isReturningFromPlayer.value = true
    // The channel the user last asked for wins, then what the manager reports, then the last tuned
    // id; the result may still be null.
    val channelId = requestedChannelId.value
        ?: manager.getCurrentChannelId()
        ?: currentPlayingChannelId.value
    // The view lets go of the player before leaving, since the player belongs to the manager and
    // not to this screen.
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
    // Both ids are set before the job starts, so every callback below compares against this
    // channel.
    requestedChannelId.value = channelId
    currentPlayingChannelId.value = channelId
    hasTuned.value = false
    pendingTune.value = true
    playbackError.value = null
    showNowPlayingBar(nowPlayingBarVisibleKey, nowPlayingBarVisible)
    isTuning.value = true
    // Cancelling the earlier job first keeps an older tune from finishing after this one and
    // overwriting its state.
    activeTuneJob.value?.cancel()
    activeTuneJob.value = scope.launch {
        try {
            playerManager.playChannel(channelId)
            // Callbacks only apply while this channel is still the one being played
            updateNowPlaying(
                channelId = channelId,
                repository = repository,
                playlistId = playlistId,
                onChannel = { entity ->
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
                onProgram = { current, next ->
                    if (currentPlayingChannelId.value == channelId) {
                        currentProgram.value = current
                        nextProgram.value = next
                    }
                }
            )
            // A newer tune may have started meanwhile; the tuning flag then belongs to that tune
            // and stays set.
            if (currentPlayingChannelId.value == channelId) {
                isTuning.value = false
            }
        } catch (error: Throwable) {
            // A cancelled job was replaced by a newer tune, so cancellation is not reported as a
            // playback error.
            if (error !is CancellationException && currentPlayingChannelId.value == channelId) {
                playbackError.value = error.message ?: "Unable to start stream"
                isTuning.value = false
            }
        }
    }
}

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
            // Stopping only records the fact; whether to retune is decided when the screen starts
            // again.
            Lifecycle.Event.ON_STOP -> wasStopped.value = true
            Lifecycle.Event.ON_START -> {
                // The flag is cleared before any retune, so a later start without a new stop does
                // nothing.
                if (wasStopped.value && isPlayerVisible.value) {
                    wasStopped.value = false
                    val player = playerManager.player
                    // Retune only when playback did not survive the stop
                    val isStillPlaying = playerManager.getCurrentChannelId() != null &&
                        player.currentMediaItem != null &&
                        player.playbackState != Player.STATE_IDLE
                    if (isStillPlaying) return@LifecycleEventObserver

                    hasTuned.value = false
                    // Resumes the channel last requested or played, and falls back to the one this
                    // screen opened with.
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
        // Removing the observer on dispose keeps it from retuning after the screen has left
        // composition.
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
    }
}
