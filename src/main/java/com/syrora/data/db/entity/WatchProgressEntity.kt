/*
 * Maps one watch_progress row and holds the progress arithmetic that the continue-watching query
 * repeats in SQL. The two factories stamp the current time, set isSeries, and choose the itemId
 * shape that the DAO's prefix matches rely on.
 */
package com.syrora.data.db.entity

import androidx.room.Entity
import androidx.room.Index

/**
 * Playback position of one movie or episode for one profile (table watch_progress). A series
 * episode's itemId is 'seriesVodId::episode'.
 */
@Entity(
    tableName = "watch_progress",
    primaryKeys = ["profileId", "itemId"],
    indices = [Index(value = ["profileId", "lastWatchedTimestamp"])]
)
/**
 * profileId comes last among the fields but is part of the primary key; when omitted it takes
 * ProfileEntity.HOUSEHOLD_ID.
 */
data class WatchProgressEntity(
    val itemId: String,
    val positionMs: Long = 0L,
    val durationMs: Long = 0L,
    val lastWatchedTimestamp: Long = 0L,
    val isSeries: Boolean = false,
    val seriesName: String? = null,
    val episodeTitle: String? = null,
    val posterUrl: String? = null,
    val profileId: String = ProfileEntity.HOUSEHOLD_ID
) {
    /**
     * 1,800,000 of 3,600,000 ms gives 50f, and a duration of 0 gives 0f, which also makes
     * isCompleted false. With 3,600,000 ms, isCompleted turns true at 3,528,000 ms (98%), before
     * the 3,540,000 ms that would leave one minute.
     */
    val progressPercent: Float
        get() = if (durationMs > 0) positionMs * 100f / durationMs else 0f

    // Keep in step with WatchProgressDao.observeContinueWatching: complete at 98%, or with a
    // minute or less remaining.
    val isCompleted: Boolean
        get() = durationMs > 0 && (progressPercent >= 98f || durationMs - positionMs <= 60_000L)

    /**
     * Both factories read System.currentTimeMillis() for lastWatchedTimestamp, so each call marks
     * the item as just watched.
     */
    companion object {
        /** A series episode's row; its itemId is "seriesVodId::season::episode", the id the players and the detail screens read. */
        fun createForEpisode(profileId: String, seriesVodId: String, seasonNum: Int, episodeNum: Int, positionMs: Long, durationMs: Long, seriesName: String?, vodTitle: String?, posterUrl: String?) =
            WatchProgressEntity("$seriesVodId::$seasonNum::$episodeNum", positionMs, durationMs, System.currentTimeMillis(), true, seriesName, vodTitle, posterUrl, profileId)

        /** A movie's row; its title is kept in seriesName, the name the home and search rows show. */
        fun createForMovie(profileId: String, vodId: String, positionMs: Long, durationMs: Long, vodTitle: String?, posterUrl: String?) =
            WatchProgressEntity(vodId, positionMs, durationMs, System.currentTimeMillis(), false, vodTitle, null, posterUrl, profileId)
    }
}
