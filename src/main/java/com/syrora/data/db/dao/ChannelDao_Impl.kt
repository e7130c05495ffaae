/*
 * Implements ChannelDao with hand-written SQL run through the DaoSupport helpers. Reads go through
 * queryList or queryOne and map each row with toChannel, and writes go through write or upsertAll.
 * Most reads LEFT JOIN channel_overrides, so a channel with no override row still appears and its
 * override columns read as NULL. getMatchQueue and getMatchStats share the same exclusions of
 * hidden channels and of channels in hidden or NSFW groups. getMatchQueue first drops every match
 * at or above strongScore and then filters by mode: with 0.70 and 0.95, a matched channel at 0.80
 * is queued for ALL and LOW_CONFIDENCE but not for UNMATCHED.
 */
package com.syrora.data.db.dao

import androidx.room.RoomDatabase
import com.syrora.data.db.entity.ChannelEntity
import com.syrora.data.epg.MatchStats

/**
 * Keeps no state between calls, and every statement runs on the RoomDatabase it is given.
 */
class ChannelDao_Impl(private val db: RoomDatabase) : ChannelDao {
    /**
     * Returns null when no channel has that id.
     */
    override suspend fun getById(channelId: String) =
        db.queryOne("SELECT * FROM channels WHERE id = ? LIMIT 1", channelId) { it.toChannel() }

    override suspend fun getChannelsByPlaylist(playlistId: String) =
        db.queryList("SELECT * FROM channels WHERE playlistId = ? ORDER BY rawOrder ASC", playlistId) { it.toChannel() }

    // Channels without an override row sort as non-favourites and fall back to rawOrder.
    override suspend fun getFavoritesFirst(playlistId: String) = db.queryList(
        """
        SELECT c.* FROM channels c
        LEFT JOIN channel_overrides o ON c.id = o.channelId
        WHERE c.playlistId = ?
        ORDER BY
            CASE WHEN o.isFavorite = 1 THEN 0 ELSE 1 END,
            COALESCE(o.displayOrder, c.rawOrder) ASC
        """, playlistId
    ) { it.toChannel() }

    /**
     * Returns each distinct group name once, sorted ascending, however many channels share it.
     */
    override suspend fun getGroups(playlistId: String) = db.queryList(
        "SELECT DISTINCT groupName FROM channels WHERE playlistId = ? ORDER BY groupName ASC", playlistId
    ) { it.getString(0) }

    /**
     * Only ids that exist and have a non-null epgId come back. getFloat(2) reads epgConfidence by
     * position, so the SELECT must keep the order id, epgId, epgConfidence.
     */
    override suspend fun getEpgIdsByIds(channelIds: List<String>) = db.queryList(
        "SELECT id, epgId, epgConfidence FROM channels WHERE id IN (${placeholders(channelIds.size)}) AND epgId IS NOT NULL",
        *channelIds.toTypedArray()
    ) { EpgIdSnapshot(it.str("id"), it.strOrNull("epgId"), it.getFloat(2)) }

    /**
     * The confidence range is half-open: with 0.5 and 0.8, a channel at 0.5 is returned and one at
     * 0.8 is not. A custom EPG override or a hidden override excludes a channel, while a missing
     * override row excludes nothing.
     */
    override suspend fun getLowConfidenceChannels(playlistId: String, minConfidence: Float, maxConfidence: Float) = db.queryList(
        """
        SELECT c.* FROM channels c
        LEFT JOIN channel_overrides o ON c.id = o.channelId
        WHERE c.playlistId = ?
          AND c.epgId IS NOT NULL
          AND o.customEpgId IS NULL
          AND c.epgConfidence >= ?
          AND c.epgConfidence < ?
          AND (o.isHidden IS NULL OR o.isHidden = 0)
        ORDER BY c.rawOrder ASC
        """, playlistId, minConfidence, maxConfidence
    ) { it.toChannel() }

    /**
     * A channel counts as unmatched when it has no epgId or its confidence is below threshold:
     * with 0.6, a channel at 0.59 qualifies and one at 0.6 does not.
     */
    override suspend fun getUnmatchedChannels(playlistId: String, threshold: Float) = db.queryList(
        """
        SELECT c.* FROM channels c
        LEFT JOIN channel_overrides o ON c.id = o.channelId
        WHERE c.playlistId = ?
          AND o.customEpgId IS NULL
          AND (c.epgId IS NULL OR c.epgConfidence < ?)
          AND (o.isHidden IS NULL OR o.isHidden = 0)
        ORDER BY c.rawOrder ASC
        """, playlistId, threshold
    ) { it.toChannel() }

    // A mode other than ALL, UNMATCHED or LOW_CONFIDENCE matches nothing.
    override suspend fun getMatchQueue(playlistId: String, mode: String, limit: Int, offset: Int, unsureScore: Float, strongScore: Float) =
        db.queryList(
            """SELECT c.* FROM channels c LEFT JOIN channel_overrides o ON o.channelId = c.id
        WHERE c.playlistId = ? AND COALESCE(o.isHidden, 0) = 0 AND o.customEpgId IS NULL
          AND (c.epgId IS NULL OR c.epgConfidence < ?)
          AND (? = 'ALL' OR (? = 'UNMATCHED' AND (c.epgId IS NULL OR c.epgConfidence < ?))
            OR (? = 'LOW_CONFIDENCE' AND c.epgId IS NOT NULL AND c.epgConfidence >= ?))
          AND NOT EXISTS (SELECT 1 FROM channel_group_sources gs JOIN channel_groups g ON gs.groupId = g.groupId
            WHERE gs.channelId = c.id AND (g.isHidden = 1 OR g.isNsfw = 1))
        ORDER BY c.rawOrder, c.id LIMIT ? OFFSET ?
    """, playlistId, strongScore, mode, mode, unsureScore, mode, unsureScore, limit, offset
        ) { it.toChannel() }

    /**
     * COUNT(*) with no GROUP BY always yields one row, which is why the !! holds, and COALESCE
     * turns each SUM's NULL over zero rows into 0. The buckets are disjoint: a custom EPG override
     * counts as high only. Otherwise a null epgId counts as unmatched, and a confidence c counts
     * as high when c ≥ strong, low when unsure ≤ c < strong, and unmatched when c < unsure.
     */
    override suspend fun getMatchStats(playlistId: String, unsureScore: Float, strongScore: Float) = db.queryOne(
        """SELECT COUNT(*) AS total,
        COALESCE(SUM(CASE WHEN o.customEpgId IS NOT NULL OR (c.epgId IS NOT NULL AND c.epgConfidence >= ?) THEN 1 ELSE 0 END), 0) AS highConfidence,
        COALESCE(SUM(CASE WHEN o.customEpgId IS NULL AND c.epgId IS NOT NULL AND c.epgConfidence >= ? AND c.epgConfidence < ? THEN 1 ELSE 0 END), 0) AS lowConfidence,
        COALESCE(SUM(CASE WHEN o.customEpgId IS NULL AND (c.epgId IS NULL OR c.epgConfidence < ?) THEN 1 ELSE 0 END), 0) AS unmatched
        FROM channels c LEFT JOIN channel_overrides o ON o.channelId = c.id
        WHERE c.playlistId = ? AND COALESCE(o.isHidden, 0) = 0
          AND NOT EXISTS (SELECT 1 FROM channel_group_sources gs JOIN channel_groups g ON gs.groupId = g.groupId
            WHERE gs.channelId = c.id AND (g.isHidden = 1 OR g.isNsfw = 1))
    """, strongScore, unsureScore, strongScore, unsureScore, playlistId
    ) { MatchStats(it.int("total"), it.int("highConfidence"), it.int("lowConfidence"), it.int("unmatched")) }!!

    /**
     * Upserts keyed by id, so an existing channel is updated in place rather than deleted and
     * reinserted, and rows that reference it stay.
     */
    override suspend fun insertAll(channels: List<ChannelEntity>) =
        db.upsertAll("channels", CHANNEL_COLUMNS, listOf("id"), channels) { it.values() }

    /**
     * Deletes every channel of the playlist whose lastSeenGeneration is below generation, so a
     * sync must write each channel it keeps with that generation first. With 7, rows stamped 6 go
     * and rows stamped 7 stay.
     */
    override suspend fun deleteStaleChannels(playlistId: String, generation: Long) {
        db.write("\n        DELETE FROM channels\n        WHERE playlistId = ?\n        AND lastSeenGeneration < ?\n        ", playlistId, generation)
    }

    /**
     * Changes only the channels table, while channel_group_sources keeps its own isWorking, set
     * through ChannelGroupSourceDao.updateHealthStatus.
     */
    override suspend fun updateHealthStatus(channelId: String, isWorking: Boolean?, checkedAt: Long) {
        db.write("UPDATE channels SET isWorking = ?, lastTestedTimestamp = ? WHERE id = ?", isWorking, checkedAt, channelId)
    }

    /**
     * A null epgId clears the match but still stores the given confidence.
     */
    override suspend fun updateEpg(channelId: String, epgId: String?, confidence: Float) {
        db.write("UPDATE channels SET epgId = ?, epgConfidence = ? WHERE id = ?", epgId, confidence, channelId)
    }

    /**
     * Leaves epgId unchanged.
     */
    override suspend fun updateEpgConfidence(channelId: String, confidence: Float) {
        db.write("UPDATE channels SET epgConfidence = ? WHERE id = ?", confidence, channelId)
    }

    // Matches on group name rather than id, so every channel in that group within the playlist is updated.
    override suspend fun updateCategoryByGroupName(playlistId: String, groupName: String, categoryId: Long?) {
        db.write("UPDATE channels SET categoryId = ? WHERE playlistId = ? AND groupName = ?", categoryId, playlistId, groupName)
    }

    // Counts channels whose categoryId names no logical_categories row. A null categoryId is not counted.
    override suspend fun countInvalidCategoryReferences(playlistId: String) = db.queryOne(
        """
        SELECT COUNT(*) FROM channels c
        WHERE c.playlistId = ?
          AND c.categoryId IS NOT NULL
          AND NOT EXISTS (SELECT 1 FROM logical_categories lc WHERE lc.id = c.categoryId)
    """, playlistId
    ) { it.getInt(0) } ?: 0

    companion object {
        /**
         * Must list one column per ChannelEntity.values() entry in the same order, because
         * upsertAll binds by position and finds the id key with columns.indexOf.
         */
        val CHANNEL_COLUMNS = listOf("id", "playlistId", "name", "streamUrl", "sourceStreamId", "streamExtension", "logoUrl",
            "groupName", "epgId", "epgConfidence", "rawOrder", "lastSeenGeneration", "isWorking", "lastTestedTimestamp",
            "hasCatchup", "catchupDays", "catchupType", "catchupSource", "categoryId")
    }
}
