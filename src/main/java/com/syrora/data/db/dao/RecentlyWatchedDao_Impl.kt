/*
 * Keeps recently_watched per profile and playlist. Reads filter on both and sort by
 * watchedTimestamp or watchCount under a caller's limit. recordWatchAndTrim is the only writer
 * here, and it runs its insert and trim inside withTransaction so the two land together.
 */
package com.syrora.data.db.dao

import androidx.room.RoomDatabase
import androidx.room.withTransaction

class RecentlyWatchedDao_Impl(private val db: RoomDatabase) : RecentlyWatchedDao {
    override suspend fun getAll() = db.queryList("SELECT * FROM recently_watched") { it.toRecentlyWatched() }

    /**
     * Returns only channelId values, newest first; getString(0) reads the single selected column.
     */
    override suspend fun getRecentlyWatchedIds(profileId: String, playlistId: String, limit: Int) = db.queryList(
        "\n        SELECT channelId FROM recently_watched\n        WHERE profileId = ? AND playlistId = ?\n        ORDER BY watchedTimestamp DESC\n        LIMIT ?\n    ",
        profileId, playlistId, limit
    ) { it.getString(0) }

    override fun observeRecentlyWatched(profileId: String, playlistId: String, limit: Int) = db.observe(
        arrayOf("recently_watched"),
        "\n        SELECT * FROM recently_watched\n        WHERE profileId = ? AND playlistId = ?\n        ORDER BY watchedTimestamp DESC\n        LIMIT ?\n    ",
        profileId, playlistId, limit
    ) { it.toRecentlyWatched() }

    /**
     * Orders only by watchCount, so rows with equal counts come back in no set order.
     */
    override fun observeMostWatched(profileId: String, playlistId: String, limit: Int) = db.observe(
        arrayOf("recently_watched"),
        "\n        SELECT * FROM recently_watched\n        WHERE profileId = ? AND playlistId = ?\n        ORDER BY watchCount DESC\n        LIMIT ?\n    ",
        profileId, playlistId, limit
    ) { it.toRecentlyWatched() }

    // Records the watch (counting up a group watched before) and keeps the newest maxRows groups
    // of the profile and playlist, in one transaction.
    override suspend fun recordWatchAndTrim(profileId: String, playlistId: String, categoryId: Long, streamId: String, name: String, icon: String?, timestamp: Long, maxRows: Int) {
        db.withTransaction {
            // The COALESCE subquery reads the old watchCount for this profile and group before OR
            // REPLACE swaps the row. A count of 3 becomes 4; with no earlier row it gets NULL + 1,
            // so 1. It matches on profileId and channelGroupId only, not playlistId. categoryId is
            // stored as channelGroupId and streamId as channelId, and the last two arguments feed
            // the subquery.
            db.write(
                "\n        INSERT OR REPLACE INTO recently_watched\n        (profileId, playlistId, channelGroupId, channelId, channelName, channelLogo, watchedTimestamp, watchCount)\n        VALUES (\n            ?,\n            ?,\n            ?,\n            ?,\n            ?,\n            ?,\n            ?,\n            COALESCE(\n                (SELECT watchCount FROM recently_watched WHERE profileId = ? AND channelGroupId = ?) + 1,\n                1\n            )\n        )\n    ",
                profileId, playlistId, categoryId, streamId, name, icon, timestamp, profileId, categoryId
            )
            // Runs after the insert so the new row counts among the newest kept. With maxRows 20
            // and 21 groups, the one with the oldest watchedTimestamp goes. A maxRows of 0 empties
            // the subquery and so deletes every row of that profile and playlist.
            db.write(
                "\n        DELETE FROM recently_watched\n        WHERE profileId = ? AND playlistId = ?\n          AND channelGroupId NOT IN (\n              SELECT channelGroupId FROM recently_watched\n              WHERE profileId = ? AND playlistId = ?\n              ORDER BY watchedTimestamp DESC\n              LIMIT ?\n          )\n    ",
                profileId, playlistId, profileId, playlistId, maxRows
            )
        }
    }
}
