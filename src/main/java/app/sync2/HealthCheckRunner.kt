package app.sync2

import android.util.Log
import com.syrora.data.db.entity.ChannelEntity
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger

class HealthCheckRunner(
    private val checker: ChannelHealthChecker,
    private val playlistId: String,
    private val onProgress: (Int, Int) -> Unit,
) {
    /**
     * Run health checks on all channels for a playlist.
     *
     * Channels with health results cached within the last 24 hours
     * are returned immediately as PASS/FAIL without making HTTP requests. Only
     * untested or stale channels are checked.
     */
    suspend fun run(): Map<String, Boolean?> {
        // Get all channels of the playlist
        val allChannels = checker.repository.database.channelDao()
            .getChannelsByPlaylist(playlistId)

        val now = System.currentTimeMillis()
        val twentyFourHoursMs = 24 * 60 * 60 * 1000L

        // Separate channels with fresh cached results from stale/untested ones
        val needsCheck = ArrayList<ChannelEntity>()
        val results = mutableMapOf<String, Boolean?>()

        for (channel in allChannels) {
            // A result is reused only if it exists, a real timestamp (> 0) was stored and it is
            // under 24 hours old. A channel tested 23 h ago is reused; one tested 25 h ago is
            // checked again.
            if (channel.isWorking != null &&
                channel.lastTestedTimestamp > 0 &&
                (now - channel.lastTestedTimestamp) < twentyFourHoursMs
            ) {
                // Cached result from the last 24 hours — skip HTTP check
                results[channel.id] = channel.isWorking
            } else {
                needsCheck.add(channel)
            }
        }

        // Returns before any onProgress call when every result is cached.
        if (needsCheck.isEmpty()) {
            Log.d("ChannelHealthChecker", "All ${allChannels.size} channels have cached health results")
            return results
        }

        Log.d(
            "ChannelHealthChecker",
            "Checking health of ${needsCheck.size} channels " +
                "(${results.size} cached)...",
        )

        // Sort needs-check channels by priority (favorites first, then recently watched)
        val sorted = checker.checkChannels(needsCheck, playlistId)

        // Only test the top 100 by priority
        val maxToTest = sorted.take(100)
        // Channels ranked past 100 get no entry in the returned map, unlike inconclusive checks,
        // which map to null. Writes come from concurrent coroutines, hence the synchronized copy.
        val sync = Collections.synchronizedMap(results.toMutableMap())

        // Run checks with limited concurrency
        val limiter = Semaphore(20)
        val checked = AtomicInteger(0)

        coroutineScope {
            maxToTest.map { channel ->
                async {
                    // Acquired outside try so release runs only after a successful acquire. At
                    // most 20 checks run at once, though every coroutine is started up front.
                    limiter.acquire()
                    try {
                        val isWorking = checker.checkChannel(channel)
                        sync[channel.id] = isWorking
                        val count = checked.incrementAndGet()
                        // Reports every 10th completion in finish order. With 100 channels that is
                        // 10 calls, plus the final one below.
                        if (count % 10 == 0) {
                            onProgress(count, maxToTest.size)
                        }
                    } finally {
                        limiter.release()
                    }
                }
            }.awaitAll()
        }

        // Always reports completion, which also covers totals not divisible by 10. With 37
        // channels the last report would otherwise be 30.
        onProgress(maxToTest.size, maxToTest.size)

        val finalResults = sync.toMap()
        val healthy = finalResults.values.count { it == true }
        val unhealthy = finalResults.values.count { it == false }
        // Null here counts only checks that gave no answer, since cached entries are never null.
        val unknown = finalResults.values.count { it == null }
        Log.d("ChannelHealthChecker", "Health check complete: $healthy working, $unhealthy dead, $unknown unknown")

        return finalResults
    }
}
