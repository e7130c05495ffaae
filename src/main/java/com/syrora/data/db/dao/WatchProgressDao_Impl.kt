/*
 * Carries out WatchProgressDao over watch_progress, whose rows are keyed by profile and itemId.
 * Series queries cut itemId at its first '::' to find the series in vod_items, or match seriesId
 * || '::%' to select one series' episodes. observeContinueWatching drops completed rows by the
 * same rule as WatchProgressEntity.isCompleted. With durationMs 3,600,000, a position of 3,500,000
 * is 97.2% with 100,000 ms left, so the row stays. A position of 3,545,000 leaves 55,000 ms, so
 * the row is dropped. Rows with no duration never appear there.
 */
package com.syrora.data.db.dao

import androidx.room.RoomDatabase
import com.syrora.data.db.entity.WatchProgressEntity

class WatchProgressDao_Impl(private val db: RoomDatabase) : WatchProgressDao {
    /**
     * The primary key is (profileId, itemId), so saving the same item for a profile again replaces
     * the whole row, position and poster included. The arguments follow the column list, with
     * profileId first.
     */
    override suspend fun upsert(progress: WatchProgressEntity) {
        db.write(
            "INSERT OR REPLACE INTO `watch_progress` (`profileId`,`itemId`,`positionMs`,`durationMs`,`lastWatchedTimestamp`,`isSeries`,`seriesName`,`episodeTitle`,`posterUrl`) VALUES (?,?,?,?,?,?,?,?,?)",
            progress.profileId, progress.itemId, progress.positionMs, progress.durationMs, progress.lastWatchedTimestamp,
            progress.isSeries, progress.seriesName, progress.episodeTitle, progress.posterUrl
        )
    }

    override suspend fun getAll() = db.queryList("SELECT * FROM watch_progress") { it.toWatchProgress() }

    override suspend fun getByItemId(profileId: String, itemId: String) = db.queryOne(
        "SELECT * FROM watch_progress WHERE profileId = ? AND itemId = ? LIMIT 1", profileId, itemId
    ) { it.toWatchProgress() }

    override suspend fun delete(profileId: String, itemId: String) {
        db.write("DELETE FROM watch_progress WHERE profileId = ? AND itemId = ?", profileId, itemId)
    }

    override suspend fun deleteForProfile(profileId: String) {
        db.write("DELETE FROM watch_progress WHERE profileId = ?", profileId)
    }

    // Removes series rows not stored as 'seriesId::episode'.
    override suspend fun deleteLegacyEpisodeFormat() {
        // An itemId of "42" is deleted and "42::1::3" is kept; movie rows are never touched.
        db.write("DELETE FROM watch_progress WHERE isSeries = 1 AND itemId NOT LIKE '%::%'")
    }

    override suspend fun updateSeriesPoster(seriesId: String, posterUrl: String?) {
        // Updates the series' episodes for every profile. The pattern is seriesId followed by
        // '::', so "42" matches "42::1::3" but not "420::1::3". A null posterUrl clears the stored
        // one.
        db.write("\n        UPDATE watch_progress\n        SET posterUrl = ?\n        WHERE isSeries = 1\n        AND itemId LIKE ? || '::%'\n    ", posterUrl, seriesId)
    }

    // Series rows join vod_items on the part of itemId before '::', movies on the whole itemId.
    override fun observeContinueWatching(profileId: String, isSeries: Boolean, limit: Int) = db.observe(
        arrayOf("watch_progress", "vod_items"),
        """
        SELECT
            progress.itemId,
            progress.positionMs,
            progress.durationMs,
            progress.lastWatchedTimestamp,
            progress.isSeries,
            progress.seriesName,
            progress.episodeTitle,
            COALESCE(NULLIF(item.posterUrl, ''), NULLIF(progress.posterUrl, '')) AS posterUrl,
            progress.profileId
        FROM watch_progress AS progress
        LEFT JOIN vod_items AS item ON item.vodId = CASE
            WHEN progress.isSeries = 1 THEN
                substr(progress.itemId, 1, instr(progress.itemId, '::') - 1)
            ELSE progress.itemId
        END
        WHERE progress.profileId = ?
        AND progress.isSeries = ?
        AND progress.positionMs > 0
        -- Keep this in step with WatchProgressEntity.isCompleted: an item is
        -- complete only at 98%, or with a minute or less remaining.
        AND progress.durationMs > 0
        AND (progress.positionMs * 100.0 / progress.durationMs) < 98
        AND (progress.durationMs - progress.positionMs) > 60000
        ORDER BY progress.lastWatchedTimestamp DESC
        LIMIT ?
    """, profileId, isSeries, limit
    ) { it.toWatchProgress() }

    /**
     * Returns movies and episodes alike, completed ones included; only rows still at position 0
     * are left out.
     */
    override fun observeRecentlyWatchedVod(profileId: String, limit: Int) = db.observe(
        arrayOf("watch_progress"),
        "\n        SELECT * FROM watch_progress\n        WHERE profileId = ?\n        AND positionMs > 0\n        ORDER BY lastWatchedTimestamp DESC\n        LIMIT ?\n    ",
        profileId, limit
    ) { it.toWatchProgress() }

    /**
     * Unlike observeContinueWatching, this keeps completed episodes. For itemId "42::1::3", instr
     * gives 3 and substr takes the first 2 characters, "42". The catalogue poster wins when it is
     * non-empty; otherwise the stored poster is used, including when the left join finds no item.
     */
    override fun observeSeriesContinueWatchingCandidates(profileId: String, limit: Int) = db.observe(
        arrayOf("watch_progress", "vod_items"),
        """
        SELECT
            progress.itemId,
            progress.positionMs,
            progress.durationMs,
            progress.lastWatchedTimestamp,
            progress.isSeries,
            progress.seriesName,
            progress.episodeTitle,
            COALESCE(NULLIF(item.posterUrl, ''), NULLIF(progress.posterUrl, '')) AS posterUrl,
            progress.profileId
        FROM watch_progress AS progress
        LEFT JOIN vod_items AS item ON item.vodId =
            substr(progress.itemId, 1, instr(progress.itemId, '::') - 1)
        WHERE progress.profileId = ?
        AND progress.isSeries = 1
        AND progress.positionMs > 0
        ORDER BY progress.lastWatchedTimestamp DESC
        LIMIT ?
    """, profileId, limit
    ) { it.toWatchProgress() }

    override fun observeSeriesEpisodes(profileId: String, seriesId: String) = db.observe(
        arrayOf("watch_progress"),
        "SELECT * FROM watch_progress WHERE profileId = ? AND isSeries = 1 AND itemId LIKE ? || '::%'", profileId, seriesId
    ) { it.toWatchProgress() }
}
