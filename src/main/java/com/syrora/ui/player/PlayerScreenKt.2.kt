package com.syrora.ui.player

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.syrora.data.db.entity.ChannelEntity
import com.syrora.data.prefs.AppPreferences
import com.syrora.data.repository.IptvRepository
import com.syrora.player.AudioTrackOption
import com.syrora.player.PlayerManager
import com.syrora.player.SubtitleTrackOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private fun showNowPlayingBar(
    nowPlayingOverlayVersion: MutableIntState,
    isNowPlayingVisible: MutableState<Boolean>
) {
    // The counter changes on every call, so each showing registers as new even when
    // isNowPlayingVisible is already true.
    nowPlayingOverlayVersion.intValue++
    isNowPlayingVisible.value = true
}

private fun updateChannelDetails(
    scope: CoroutineScope,
    currentChannel: MutableState<ChannelEntity?>,
    channelName: MutableState<String>,
    channelLogoUrl: MutableState<String>,
    repository: IptvRepository,
    preferences: AppPreferences,
    currentGroupId: MutableState<Long?>,
    currentSourceCount: MutableIntState,
    isCurrentFavorite: MutableState<Boolean>,
    entity: ChannelEntity
) {
    // Set before launching, so the stale-result check below compares against this entity.
    currentChannel.value = entity
    channelName.value = entity.name
    channelLogoUrl.value = entity.logoUrl
    scope.launch {
        val link = repository.getChannelGroupForChannel(entity.id)
        // Drop the result if another channel was selected meanwhile
        if (currentChannel.value?.id != entity.id) return@launch
        currentGroupId.value = link?.groupId
        // A channel without a group link counts as a single source and is never a favorite.
        currentSourceCount.intValue = if (link == null) {
            1
        } else {
            repository.getChannelGroupSources(link.groupId).size
        }
        isCurrentFavorite.value = link != null && preferences.isLiveFavorite(link.groupId)
    }
}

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
    audioTracks.value = manager.getAvailableAudioTracks()
    subtitleTracks.value = manager.getPreferredSubtitleTracks()
    isPlaying.value = manager.player.isPlaying
    selectedIndex.intValue = 0
    isControlsVisible.value = true
    // Cancelling the previous timer restarts the 5-second countdown on every open, so an earlier
    // timer cannot hide controls that were just reopened.
    controlsJob.value?.cancel()
    // Auto-hide the controls after 5 seconds and fall back to the now-playing bar
    controlsJob.value = scope.launch {
        delay(5_000)
        // Skip the fallback if the controls were already hidden some other way.
        if (isControlsVisible.value) {
            isControlsVisible.value = false
            showNowPlayingBar(nowPlayingOverlayVersion, isNowPlayingVisible)
        }
    }
}
