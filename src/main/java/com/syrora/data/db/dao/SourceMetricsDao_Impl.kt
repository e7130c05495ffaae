/*
 * Reads and updates source_metrics, one row per channelId. Counters change only by addition,
 * inside incrementMetrics.
 */
package com.syrora.data.db.dao

import androidx.room.RoomDatabase
import androidx.room.withTransaction

class SourceMetricsDao_Impl(private val db: RoomDatabase) : SourceMetricsDao {
    override suspend fun getByChannelId(channelId: String) =
        db.queryOne("SELECT * FROM source_metrics WHERE channelId = ? LIMIT 1", channelId) { it.toMetrics() }

    // Adds the deltas to the channel's counters, creating its row at zero first.
    override suspend fun incrementMetrics(channelId: String, playAttempts: Int, playSuccesses: Int, bufferEvents: Int, errorCount: Int, playDurationMs: Long, now: Long) {
        db.withTransaction {
            // OR IGNORE leaves an existing row untouched, so a new channel gets a zero row for the
            // UPDATE to add to, and the transaction keeps both steps together. Deltas are added as
            // given: playAttempts 4 plus 1 becomes 5, and a negative delta lowers a counter.
            db.write("\n        INSERT OR IGNORE INTO source_metrics\n            (channelId, playAttempts, playSuccesses, bufferEvents, errorCount, totalPlayDurationMs, lastUpdated)\n        VALUES\n            (?, 0, 0, 0, 0, 0, 0)\n    ", channelId)
            db.write(
                "\n        UPDATE source_metrics SET\n            playAttempts = playAttempts + ?,\n            playSuccesses = playSuccesses + ?,\n            bufferEvents = bufferEvents + ?,\n            errorCount = errorCount + ?,\n            totalPlayDurationMs = totalPlayDurationMs + ?,\n            lastUpdated = ?\n        WHERE channelId = ?\n    ",
                playAttempts, playSuccesses, bufferEvents, errorCount, playDurationMs, now, channelId
            )
        }
    }
}
