package app.pairing

import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay

/**
 * This loop ends only when its job is cancelled. While paused it keeps looping but sends nothing.
 */
class ProgressSaveLoop(private val player: ExoPlayer, private val viewModel: LibraryViewModel, private val session: PlaybackSession) {
    // Reports progress every 15 seconds while the player is playing, until cancelled
    suspend fun run() { while (true) { delay(15_000); if (player.isPlaying) LibraryViewModel.reportProgress(session, false) } }
}
