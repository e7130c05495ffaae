/*
 * Contract for per-channel playback counters. The default methods funnel into incrementMetrics
 * with the current time. recordSourceMetrics defaults every delta to zero, and recordPlayback adds
 * only a success count, so recordPlayback("x", 1) raises playSuccesses by one and refreshes
 * lastUpdated.
 */
package com.syrora.data.db.dao

import com.syrora.data.db.entity.SourceMetricsEntity
import kotlinx.coroutines.flow.Flow

/** Room DAO; the database returns its implementation (see AppDatabase_Impl). */
interface SourceMetricsDao {
    suspend fun getByChannelId(channelId: String): SourceMetricsEntity?
    suspend fun incrementMetrics(channelId: String, playAttempts: Int, playSuccesses: Int, bufferEvents: Int, errorCount: Int, playDurationMs: Long, now: Long)
    suspend fun recordSourceMetrics(channelId: String, playAttempts: Int = 0, playSuccesses: Int = 0, bufferEvents: Int = 0, playErrors: Int = 0, playDurationMs: Long = 0L) =
        incrementMetrics(channelId, playAttempts, playSuccesses, bufferEvents, playErrors, playDurationMs, System.currentTimeMillis())
    suspend fun recordPlayback(channelId: String, successDelta: Int = 0) = recordSourceMetrics(channelId, playSuccesses = successDelta)
}
