/*
 * Runs when the player screen leaves composition. If playback had a known duration and passed five
 * seconds, it saves progress for the entry that is current at that moment and reports a "stopped"
 * playback. It then always detaches the transition listener and stops the viewport.
 */
package com.syrora.ui.vod

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.media3.common.Player

import com.syrora.data.repository.IptvRepository
import com.syrora.player.PlayerManager

internal class VodPlayerDisposeEffect(
    private val vodId: String?,
    private val playerManager: PlayerManager,
    private val viewModel: VodPlayerViewModel,
    private val profileId: String,
    private val repository: IptvRepository,
    private val transitionListener: Player.Listener,
    private val currentEntryState: MutableState<VodQueueEntry>
) : DisposableEffectResult {
    override fun dispose() {
        // A play of 4000 ms saves and reports nothing. The vodId check only covers the id the
        // screen started with, not the current entry.
        if (vodId != null && playerManager.durationMs > 0 && playerManager.currentPositionMs > 5000) {
            // Read at dispose time, so after the queue advances, progress goes to the episode now
            // playing.
            val currentEntry = currentEntryState.value
            viewModel.saveProgress(
                profileId = profileId,
                vodId = currentEntry.mediaId,
                isSeries = currentEntry.isSeries,
                title = currentEntry.title,
                seriesName = currentEntry.seriesName,
                episodeTitle = currentEntry.episodeTitle,
                posterUrl = currentEntry.posterUrl,
                positionMs = playerManager.currentPositionMs,
                durationMs = playerManager.durationMs
            )
            val plexRatingKey = currentEntry.mediaId
            repository.reportPlexPlaybackAsync(plexRatingKey, "stopped", positionMs = playerManager.currentPositionMs, durationMs = playerManager.durationMs)
        }
        // Runs whether or not progress was saved.
        playerManager.player.removeListener(transitionListener)
        playerManager.stopViewport(0)
    }
}
