/*
 * Picks the repository's next best source for this session, skipping sources already in
 * failedSources, then resolves its playback URL and restarts the player on it. The per-player
 * retry and stall state kept in PlayerState is reset to match the new source.
 */
package app.player

import android.os.SystemClock
import android.util.Log

/** Switches player [index] to the next source of the current channel that has not failed yet. */
internal class AutoSwitchSourceJob(
    private val manager: PlayerManager,
    private val sessionId: Long,
    private val state: PlayerState,
    private val index: Int,
) {
    suspend fun run() {
        val repo = manager.repository
        // toSet passes the repository a separate set rather than the live failedSources
        // collection.
        val next = repo.getNextBestSource(sessionId, state.failedSources.toSet())
        if (next == null) {
            Log.w("PlayerManager", "[$index] No more sources available")
            // With no unfailed source left, the whole channel is retried instead.
            manager.retryChannel(index)
            return
        }
        Log.d("PlayerManager", "[$index] Auto-switching to source: ${next.channelId}")
        // If the source's channel cannot be found, the job ends here and leaves the state
        // unchanged.
        val channel = repo.getChannel(next.channelId) ?: return
        val url = repo.getPlaybackUrl(channel)
        // A failing resolver falls back to the plain stream URL.
        val resolved = try {
            manager.resolverProvider()?.resolve(url)
        } catch (e: Exception) {
            null
        }
        // Runs before prepareMedia, so the new source starts at retry zero with the stall detector
        // timed from now.
        state.switchedSource = true
        state.retryAttempt = 0
        state.currentChannelId = next.channelId
        state.lastSwitchTimeMs = System.currentTimeMillis()
        state.startupTimeMs = 0L
        state.stallDetector.reset(SystemClock.elapsedRealtime())
        // Uses the resolved URL when the resolver returned one, otherwise the raw playback URL.
        manager.prepareMedia(manager.getPlayer(index), resolved?.url ?: url, false)
        manager.eventListener?.invoke(channel.name)
    }
}
