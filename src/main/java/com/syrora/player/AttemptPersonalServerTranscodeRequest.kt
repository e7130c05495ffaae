/*
 * Swaps a failing media item for a personal-server transcode URL at the same playlist index,
 * resuming at resumePosition. With no usable URL it runs onUnavailable, or handlePersistentFailure
 * when that is null.
 */
package com.syrora.player

import android.util.Log
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import kotlin.coroutines.cancellation.CancellationException

private suspend fun PlayerManager.attemptPersonalServerTranscodeRequest(viewportIndex: Int, mediaId: String, onUnavailable: (() -> Unit)?, player: ExoPlayer, mediaIndex: Int, resumePosition: Long) {
    // Cancellation is rethrown so that coroutine cancellation still propagates. Any other failure
    // is logged and becomes a null URL.
    val transcodeUrl = runCatching { repository.getPersonalServerTranscodeUrl(mediaId) }
        .onFailure { error ->
            if (error is CancellationException) throw error
            Log.e("PlayerManager", "[$viewportIndex] Server transcode negotiation failed for $mediaId", error)
        }
        .getOrNull()
    if (transcodeUrl.isNullOrBlank()) {
        Log.w("PlayerManager", "[$viewportIndex] No personal-server transcode available for $mediaId")
        (onUnavailable ?: { handlePersistentFailure(viewportIndex) }).invoke()
        return
    }
    // Only the part before '?' is logged, which leaves out the query string.
    Log.i("PlayerManager", "[$viewportIndex] Retrying $mediaId with server transcode: ${transcodeUrl.substringBefore('?')}")
    player.stop()
    player.replaceMediaItem(mediaIndex, MediaItem.Builder().setMediaId(mediaId).setUri(transcodeUrl).build())
    player.seekTo(mediaIndex, resumePosition)
    player.prepare()
    player.playWhenReady = true
}
