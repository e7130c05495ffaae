package app.player

import android.os.SystemClock
import android.util.Log
import androidx.media3.common.Player
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * Heartbeat coroutine that detects live-stream stalls. Every 5 s it
 * compares the player's position with the last one seen; if a live,
 * playWhenReady player has moved less than 500 ms for 20 s or more, the
 * stream is treated as stalled. At most two refreshes are made per
 * 2-minute window: each records a buffer event for the channel and
 * prepares the current media item again.
 *
 * Holds no state of its own — every read/write goes through the
 * session of the targeted player.
 */
internal class StallWatchdogJob(
    private val scope: CoroutineScope,
    private val manager: PlayerManager,
    private val playerIndex: Int
) {

    suspend fun run() {
        if (!scope.isActive) return
        // The first check runs 5 s after start; each exit point below checks that scope is still
        // active before waiting again.
        delay(5_000)
        while (true) {
            // The loop ends once the session or player for this index is gone.
            val session = manager.sessions[playerIndex] ?: break
            val currentPlayer = manager.players[playerIndex] ?: break
            val isLive = session.currentChannelId != null &&
                session.isPlaying &&
                currentPlayer.playWhenReady &&
                currentPlayer.playbackState != Player.STATE_ENDED &&
                currentPlayer.currentMediaItem != null
            val nowElapsedRealtime = SystemClock.elapsedRealtime()
            val currentPosition = currentPlayer.currentPosition
            val detector = session.stallDetector
            // When not live, or the position is negative, the baseline restarts here: lastUpdateMs
            // holds the position and positionMs the elapsed-realtime clock.
            if (!isLive || currentPosition < 0L) {
                detector.lastUpdateMs = currentPosition
                detector.positionMs = nowElapsedRealtime
                if (!scope.isActive) return
                delay(5_000)
                continue
            }
            val lastObservedPosition = detector.lastUpdateMs
            // Long.MIN_VALUE means no baseline yet. A move of 500 ms or more counts as progress;
            // 60,000 to 60,300 does not, so the stall clock keeps running.
            if (lastObservedPosition == Long.MIN_VALUE || abs(currentPosition - lastObservedPosition) >= 500L) {
                detector.lastUpdateMs = currentPosition
                detector.positionMs = nowElapsedRealtime
                if (!scope.isActive) return
                delay(5_000)
                continue
            }
            if (nowElapsedRealtime - detector.positionMs >= 20_000L) {
                val timeline = detector.timeline
                // Drops refresh times 2 minutes or older, so only the current window is counted.
                while (timeline.isNotEmpty() && nowElapsedRealtime - timeline.first() >= 120_000L) {
                    timeline.removeFirst()
                }
                // A third stall inside the window refreshes nothing; the loop just keeps polling.
                if (timeline.size < 2) {
                    timeline.addLast(nowElapsedRealtime)
                    // Restarting the stall clock means the next refresh needs another 20 s without
                    // progress.
                    detector.positionMs = nowElapsedRealtime
                    Log.w(
                        "PlayerManager",
                        "[$playerIndex] Live playback stalled; refreshing the current stream"
                    )
                    // Launched on manager.scope and not awaited, so the watchdog carries on
                    // without waiting for it.
                    session.currentChannelId?.let { channelId ->
                        manager.scope.launch {
                            ReloadStreamJob(manager, channelId).run()
                        }
                    }
                    // Only player 0 publishes the BUFFERING phase.
                    if (playerIndex == 0) {
                        manager._playerState.value = PlaybackStartupTelemetry.copy(
                            manager._playerState.value, PlaybackPhase.BUFFERING, 0L, 0L, 29
                        )
                    }
                    // Without a current item or URI nothing is prepared again, but the refresh
                    // still counts toward the limit.
                    val reloadPlayer = manager.getPlayer(playerIndex)
                    reloadPlayer.currentMediaItem
                        ?.localConfiguration
                        ?.uri
                        ?.let { uri ->
                            manager.prepareMedia(reloadPlayer, uri.toString(), false)
                        }
                }
                if (!scope.isActive) return
                delay(5_000)
                continue
            }
            if (!scope.isActive) return
            delay(5_000)
        }
    }
}
