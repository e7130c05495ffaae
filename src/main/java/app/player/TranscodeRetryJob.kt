package app.player

import android.util.Log
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Asks the personal server for a transcoded stream of [url] and restarts playback with it;
 *  without one, calls [onFailure] or retries the channel. */
internal class TranscodeRetryJob(
    private val playerIndex: Int,
    private val url: String,
    private val onFailure: (() -> Unit)?,
    private val manager: PlayerManager,
    private val player: ExoPlayer,
    private val mediaIndex: Int,
    private val seekPosition: Long,
) {
    suspend fun run() {
        // Any exception other than cancellation while negotiating on the IO dispatcher counts as no transcode.
        val transcodedUrl = runCatching {
            withContext(Dispatchers.IO) {
                manager.repository.getPersonalServerTranscodeUrl(url)
            }
        }
            .onFailure { if (it is CancellationException) throw it }
            .onFailure { Log.e("PlayerManager", "[$playerIndex] Server transcode negotiation failed for $url", it) }
            .getOrNull()
        // A null or blank URL fails; a given onFailure replaces the channel retry.
        if (transcodedUrl.isNullOrBlank()) {
            Log.w("PlayerManager", "[$playerIndex] No personal-server transcode available for $url")
            if (onFailure != null) onFailure() else manager.retryChannel(playerIndex)
            return
        }
        Log.i(
            "PlayerManager",
            "[$playerIndex] Retrying $url with server transcode: ${transcodedUrl.substringBefore('?')}",
        )
        // Stopping first lets the swapped item be prepared again at mediaIndex from seekPosition.
        player.stop()
        player.replaceMediaItem(
            mediaIndex,
            MediaItem.Builder().setMediaId(url).setUri(transcodedUrl).build(),
        )
        player.seekTo(mediaIndex, seekPosition)
        player.prepare()
        player.playWhenReady = true
    }
}
