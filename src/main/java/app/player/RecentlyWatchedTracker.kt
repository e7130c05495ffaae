package app.player

import android.util.Log
import ratelimit.RateLimiter
import kotlinx.coroutines.delay

/**
 * Adds the current channel to Recently Watched after about 20 s of
 * playback, then records the first-playback event. Stops early as soon
 * as the player switches to another channel.
 */
internal class RecentlyWatchedTracker(
    private val state: PlayerState,
    private val manager: PlayerManager,
    private val playerIndex: Int
) {

    suspend fun run() {
        // Capture the current stream ID to detect channel changes during the
        // 20-second countdown. If user switches channels, abort this tracker
        // so the old channel doesn't get added 20s after switching away.
        val trackedStreamId = state.currentChannelId ?: return

        // Wait until 20 s of playback have been counted.
        val rateLimiter = RateLimiter()
        while (rateLimiter.nextAllowedAt < 20_000L) {
            delay(1_000L)
            // Checked after each wait and before that second is counted, so a switch away ends the
            // tracker within about one second.
            if (manager.getSession(playerIndex).currentChannelId != trackedStreamId) return
            rateLimiter.tryAcquire(1_000L, manager.getPlayer(playerIndex).isPlaying)
        }

        // The session is read again after the countdown; a cleared channel or group ends the
        // tracker with nothing recorded.
        val currentSession = manager.getSession(playerIndex)
        val streamId = currentSession.currentChannelId ?: return
        val capturedCategoryId = currentSession.currentGroupId ?: return

        @Suppress("OPT_IN_USAGE")
        val repository = manager.repository
        val channel = repository.getChannel(streamId) ?: return
        // With no preferences or no active profile, the row is stored under "household".
        val profileId = manager.preferences
            ?.activeProfileIdState
            ?.value
            ?: "household"
        // maxRows caps the stored list at 20 rows.
        repository.db.recentlyWatchedDao().recordWatchAndTrim(
            profileId = profileId,
            playlistId = channel.playlistId,
            categoryId = capturedCategoryId,
            streamId = channel.id,
            name = channel.name,
            icon = channel.logoUrl,
            timestamp = System.currentTimeMillis(),
            maxRows = 20
        )
        manager.preferences?.markHomeLibraryDirty()
        // Set only after the row has been written, not when an early return skips recording.
        currentSession.recentlyWatchedRecorded = true
        Log.d("PlayerManager", "[$playerIndex] Added channel to Recently Watched after 20s")

        // Wait for the first-playback mark (its funnel event is recorded by app.repository.PlaylistRepository's
        // telemetry, which IptvRepository does not hold).
        while (true) {
            // The mark is reached once this call with zero time returns true. Until then, each
            // pass waits one second, runs the same channel check and counts that second as before.
            if (rateLimiter.tryAcquire(0L, false)) {
                break
            }

            delay(1_000L)
            if (manager.getSession(playerIndex).currentChannelId != trackedStreamId) return
            rateLimiter.tryAcquire(1_000L, manager.getPlayer(playerIndex).isPlaying)
        }
    }
}
