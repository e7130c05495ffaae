package app.repository

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Syncs the playback state to Plex on the IO dispatcher; any failure is only logged. */
suspend fun PlaylistRepository.syncPlexPlaybackState(itemId: String, sourceUrl: String, positionMs: Long, durationMs: Long) {
    try {
        // The lookups and report run on IO, so callers may invoke this from the main thread.
        withContext(Dispatchers.IO) {
            resolveVodPlayback(itemId, sourceUrl, positionMs, durationMs)
        }
    } catch (error: Throwable) {
        // Only the exception class is logged, never its message.
        Log.w("IptvRepository", "Plex playback-state sync failed (${error::class.java.simpleName})")
    }
}
