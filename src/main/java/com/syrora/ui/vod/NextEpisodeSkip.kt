package com.syrora.ui.vod

import androidx.compose.runtime.MutableState
import com.syrora.data.repository.IptvRepository
import com.syrora.player.PlayerManager

internal class NextEpisodeSkip(
    private val repository: IptvRepository,
    private val profileId: String,
    private val playerManager: PlayerManager,
    private val currentEntry: MutableState<VodQueueEntry>,
    private val nextEpisodeAvailable: MutableState<Boolean>,
    private val selectedControlIndex: MutableState<Int>,
) {
    /**
     * A manual seek reports a SEEK transition, not AUTO, so the listener will not mark this entry.
     * It is marked here before moving on.
     */
    suspend fun run() {
        markEpisodeCompleted(repository, profileId, currentEntry.value, playerManager.durationMs)
        playerManager.player.seekToNextMediaItem()
        playerManager.resume()
        nextEpisodeAvailable.value = false
        selectedControlIndex.value = 1
    }
}
