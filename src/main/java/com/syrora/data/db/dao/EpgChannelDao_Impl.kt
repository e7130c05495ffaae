/*
 * Implements EpgChannelDao with DaoSupport writes and a LIKE search whose rows are mapped through
 * toEpgChannel.
 */
package com.syrora.data.db.dao

import androidx.room.RoomDatabase
import com.syrora.data.db.entity.EpgChannelEntity

class EpgChannelDao_Impl(private val db: RoomDatabase) : EpgChannelDao {
    /**
     * With OR REPLACE, an incoming row that clashes with an existing key replaces that row instead
     * of failing the batch.
     */
    override suspend fun insertAll(channels: List<EpgChannelEntity>) {
        db.writeAll(
            "INSERT OR REPLACE INTO `epg_channels` (`playlistId`,`epgId`,`displayName`,`searchNames`,`fetchedAt`) VALUES (?,?,?,?,?)",
            channels
        ) { arrayOf(it.playlistId, it.epgId, it.displayName, it.searchNames, it.fetchedAt) }
    }

    override suspend fun deleteForPlaylist(playlistId: String) {
        db.write("DELETE FROM epg_channels WHERE playlistId = ?", playlistId)
    }

    /**
     * Wraps the query in % and matches it against displayName or searchNames, so an empty query
     * matches every row of the playlist, and % or _ in the text act as wildcards. Results are
     * sorted by displayName and cut off at limit.
     */
    override suspend fun search(playlistId: String, query: String, limit: Int) = db.queryList(
        "SELECT * FROM epg_channels WHERE playlistId = ? AND (displayName LIKE '%' || ? || '%' OR searchNames LIKE '%' || ? || '%') ORDER BY displayName ASC LIMIT ?",
        playlistId, query, query, limit
    ) { it.toEpgChannel() }
}
