/*
 * Waits out the channel-number entry timeout, then treats the typed digits as a 1-based position
 * in the surfing channel list. When the number fits, it hands that channel's id and all the shared
 * player state to tuneToChannel. The typed input is cleared afterwards, whether or not a channel
 * was tuned.
 */
package com.syrora.ui.player

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.syrora.data.db.entity.ChannelEntity
import com.syrora.data.db.entity.ProgramEntity
import com.syrora.data.prefs.AppPreferences
import com.syrora.data.repository.IptvRepository
import com.syrora.player.PlayerManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

suspend fun commitChannelNumber(
    channelNumberTimeoutMs: Long,
    channelNumberInput: MutableState<String>,
    surfingChannelIds: MutableState<List<String>>,
    coroutineScope: CoroutineScope,
    intendedChannelId: MutableState<String?>,
    currentPlayingChannelId: MutableState<String?>,
    isCatchupPlaying: MutableState<Boolean>,
    isPlaybackRunning: MutableState<Boolean>,
    playbackError: MutableState<String?>,
    nowPlayingOverlayVersion: MutableIntState,
    isNowPlayingVisible: MutableState<Boolean>,
    isTuning: MutableState<Boolean>,
    tuneJob: MutableState<Job?>,
    playerManager: PlayerManager,
    repository: IptvRepository,
    playlistId: String,
    currentChannel: MutableState<ChannelEntity?>,
    currentChannelName: MutableState<String>,
    currentChannelLogo: MutableState<String?>,
    preferences: AppPreferences,
    currentGroupId: MutableState<Long?>,
    currentSourceCount: MutableIntState,
    isCurrentFavorite: MutableState<Boolean>,
    currentProgram: MutableState<ProgramEntity?>,
    nextProgram: MutableState<ProgramEntity?>
) {
    // delay can be cancelled: if this coroutine is cancelled during the wait, nothing below runs,
    // so the input is neither used nor cleared here.
    delay(channelNumberTimeoutMs)
    // Both the typed digits and the surfing list must be non-empty, otherwise nothing is tuned.
    if (getChannelNumberInput(channelNumberInput).isNotEmpty() && getSurfingChannelIds(surfingChannelIds).isNotEmpty()) {
        // Input that does not parse as an Int, such as too many digits to fit, yields null and
        // tunes nothing.
        getChannelNumberInput(channelNumberInput).toIntOrNull()?.let { number ->
            if (number in 1..getSurfingChannelIds(surfingChannelIds).size) {
                // Converts to a 0-based index, so typing 3 selects the third id, at index 2.
                val channelId = getSurfingChannelIds(surfingChannelIds)[number - 1]
                tuneToChannel(
                    coroutineScope = coroutineScope,
                    intendedChannelId = intendedChannelId,
                    currentPlayingChannelId = currentPlayingChannelId,
                    isCatchupPlaying = isCatchupPlaying,
                    isPlaybackRunning = isPlaybackRunning,
                    playbackError = playbackError,
                    nowPlayingOverlayVersion = nowPlayingOverlayVersion,
                    isNowPlayingVisible = isNowPlayingVisible,
                    isTuning = isTuning,
                    tuneJob = tuneJob,
                    playerManager = playerManager,
                    repository = repository,
                    playlistId = playlistId,
                    currentChannel = currentChannel,
                    currentChannelName = currentChannelName,
                    currentChannelLogo = currentChannelLogo,
                    preferences = preferences,
                    currentGroupId = currentGroupId,
                    currentSourceCount = currentSourceCount,
                    isCurrentFavorite = isCurrentFavorite,
                    currentProgram = currentProgram,
                    nextProgram = nextProgram,
                    channelId = channelId
                )
            }
        }
    }
    // Clears the input on every path that reaches here, including unparsable or out-of-range
    // numbers.
    setChannelNumberInput(channelNumberInput, "")
}
