package com.syrora.ui.vod

import androidx.compose.runtime.MutableState
import com.syrora.data.repository.IptvRepository
import com.syrora.player.PlayerManager

internal class CountdownSkip(
    private val repository: IptvRepository,
    private val profileId: String,
    private val playerManager: PlayerManager,
    private val currentEntry: MutableState<VodQueueEntry>,
    private val countdownSeconds: MutableState<Int?>,
) {
    /**
     * Marked here because the listener only marks entries that end on their own. The countdown is
     * cleared after the seek.
     */
    suspend fun run() {
        markEpisodeCompleted(repository, profileId, currentEntry.value, playerManager.durationMs)
        playerManager.player.seekToNextMediaItem()
        playerManager.resume()
        countdownSeconds.value = null
    }
}
