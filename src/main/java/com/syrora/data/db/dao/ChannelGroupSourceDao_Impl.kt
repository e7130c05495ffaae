/*
 * Implements ChannelGroupSourceDao with the DaoSupport helpers, storing quality as the enum name
 * that toSource parses back.
 */
package com.syrora.data.db.dao

import androidx.room.RoomDatabase
import com.syrora.data.db.entity.ChannelGroupSourceEntity

class ChannelGroupSourceDao_Impl(private val db: RoomDatabase) : ChannelGroupSourceDao {
    override suspend fun insertAll(sources: List<ChannelGroupSourceEntity>) {
        // nullif binds an id of 0 as NULL, so that row goes in without an explicit id, while a
        // non-zero id replaces any row holding that id through OR REPLACE.
        db.writeAll(
            "INSERT OR REPLACE INTO `channel_group_sources` (`id`,`groupId`,`channelId`,`quality`,`isWorking`,`lastTestedTimestamp`) VALUES (nullif(?, 0),?,?,?,?,?)",
            sources
        ) { arrayOf(it.id, it.groupId, it.channelId, it.quality.name, it.isWorking, it.lastTestedTimestamp) }
    }

    override suspend fun getByGroupId(groupId: Long) =
        db.queryList("SELECT * FROM channel_group_sources WHERE groupId = ?", groupId) { it.toSource() }

    /**
     * With LIMIT 1 and no ORDER BY, a channel with several source rows returns any one of them.
     */
    override suspend fun getByChannelId(channelId: String) =
        db.queryOne("SELECT * FROM channel_group_sources WHERE channelId = ? LIMIT 1", channelId) { it.toSource() }

    /**
     * Updates every source row with that channel id, across all of its groups.
     */
    override suspend fun updateHealthStatus(channelId: String, isWorking: Boolean?, checkedAt: Long) {
        db.write("\n        UPDATE channel_group_sources\n        SET isWorking = ?, lastTestedTimestamp = ?\n        WHERE channelId = ?\n    ", isWorking, checkedAt, channelId)
    }
}
