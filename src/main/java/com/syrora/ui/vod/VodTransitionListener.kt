package com.syrora.ui.vod

import androidx.compose.runtime.MutableState
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import com.syrora.data.repository.IptvRepository
import com.syrora.player.PlayerManager
import com.syrora.player.QueuedMediaItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Keeps currentEntry in step with the player, marks items finished by natural playback, and queues
 * one entry ahead.
 */
internal class VodTransitionListener(
    private val scope: CoroutineScope,
    private val queuedEntries: MutableMap<String, VodQueueEntry>,
    private val currentEntry: MutableState<VodQueueEntry>,
    private val repository: IptvRepository,
    private val profileId: String,
    private val playerManager: PlayerManager,
    private val countdownSeconds: MutableState<Int?>,
    private val nextEpisodeAvailable: MutableState<Boolean>,
) : Player.Listener {
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        val previous = currentEntry.value
        // Playback moved on by itself: the previous entry was watched to the end.
        if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO &&
            previous.mediaId != mediaItem?.mediaId
        ) {
            // previous was read before currentEntry is overwritten below, so the finished entry is
            // the one that gets marked.
            scope.launch {
                markEpisodeCompleted(repository, profileId, previous, playerManager.durationMs)
            }
        }

        // A null or unknown mediaId stops here, leaving the current entry and countdown untouched.
        val newEntry = mediaItem?.mediaId?.let { queuedEntries[it] } ?: return
        currentEntry.value = newEntry
        countdownSeconds.value = null
        nextEpisodeAvailable.value = false
        // Queue the entry after the new one so playback can continue seamlessly.
        scope.launch {
            // No next entry means nothing more is queued.
            val next = nextEntryFor(repository, newEntry) ?: return@launch
            // putIfAbsent ensures a mediaId is appended to the player queue at most once.
            if (queuedEntries.putIfAbsent(next.mediaId, next) == null) {
                playerManager.appendUrlToQueue(QueuedMediaItem(next.mediaId, next.streamUrl))
            }
        }
    }
}
