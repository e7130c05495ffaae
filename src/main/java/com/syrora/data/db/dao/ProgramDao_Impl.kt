/*
 * Stores and queries epg_programs. Inserts write six columns and leave internalId to the database.
 * Time reads test overlap with endTime after the start and startTime before the end. The two
 * search methods share the SEARCH text, each appends its own filter, ORDER BY and LIMIT, and
 * toResult maps the joined rows into ProgramSearchResult.
 */
package com.syrora.data.db.dao

import androidx.room.RoomDatabase
import com.syrora.data.db.entity.ProgramEntity
import com.syrora.data.db.model.ProgramSearchResult

class ProgramDao_Impl(private val db: RoomDatabase) : ProgramDao {
    /**
     * OR REPLACE lets a re-imported programme overwrite the row it conflicts with instead of
     * failing the batch.
     */
    override suspend fun insertAll(programs: List<ProgramEntity>) {
        db.writeAll(
            "INSERT OR REPLACE INTO `epg_programs` (`playlistId`,`epgId`,`title`,`description`,`startTime`,`endTime`) VALUES (?,?,?,?,?,?)",
            programs
        ) { arrayOf(it.playlistId, it.epgId, it.title, it.description, it.startTime, it.endTime) }
    }

    /**
     * Removes programmes that ended before cutoff; one ending exactly at cutoff stays.
     */
    override suspend fun purgeOld(cutoff: Long) {
        db.write("DELETE FROM epg_programs WHERE endTime < ?", cutoff)
    }

    /**
     * Overlap test: with a 10:00–12:00 window, a 09:30–10:30 programme is kept and one starting at
     * 12:00 is not. Arguments bind as playlistId, every epgId, then windowStart and windowEnd,
     * matching the placeholder order.
     */
    override suspend fun getProgramsInWindow(playlistId: String, epgIds: List<String>, windowStart: Long, windowEnd: Long) = db.queryList(
        "SELECT * FROM epg_programs WHERE playlistId = ? AND epgId IN (${placeholders(epgIds.size)}) AND endTime > ? AND startTime < ? ORDER BY epgId ASC, startTime ASC",
        playlistId, *epgIds.toTypedArray(), windowStart, windowEnd
    ) { it.toProgram() }

    /**
     * Start is inclusive and end exclusive. At now = 10:00, a 09:00–10:00 programme is not current
     * but a 10:00–11:00 one is.
     */
    override suspend fun getCurrentProgram(playlistId: String, epgId: String, now: Long) = db.queryOne(
        "SELECT * FROM epg_programs WHERE playlistId = ? AND epgId = ? AND startTime <= ? AND endTime > ? LIMIT 1",
        playlistId, epgId, now, now
    ) { it.toProgram() }

    /**
     * The playlist filter is appended after SEARCH's WHERE, so its placeholder comes after query,
     * fromMs and toMs and before limit. The title match is a LIKE substring, so % and _ in query
     * act as wildcards.
     */
    override suspend fun searchUpcoming(playlistId: String, query: String, fromMs: Long, toMs: Long, limit: Int) =
        db.queryList("$SEARCH AND p.playlistId = ? ORDER BY p.startTime ASC LIMIT ?", query, fromMs, toMs, playlistId, limit) { it.toResult() }

    override suspend fun searchUpcomingAllSources(query: String, fromMs: Long, toMs: Long, limit: Int) =
        db.queryList("$SEARCH ORDER BY p.startTime ASC LIMIT ?", query, fromMs, toMs, limit) { it.toResult() }

    /**
     * Reads columns by name, including the channelName alias from SEARCH. description and logoUrl
     * may be null.
     */
    private fun android.database.Cursor.toResult() = ProgramSearchResult(
        long("internalId"), str("playlistId"), str("epgId"), str("title"), strOrNull("description"), long("startTime"),
        long("endTime"), long("groupId"), str("channelName"), str("playableChannelId"), strOrNull("logoUrl")
    )

    private companion object {
        // Programmes whose title matches and that end after fromMs and start before toMs, with the
        // visible browser row that plays their guide channel.
        const val SEARCH = """
        SELECT p.internalId, p.playlistId, p.epgId, p.title, p.description, p.startTime, p.endTime,
            br.groupId, br.displayName AS channelName, br.playableChannelId, br.logoUrl
        FROM epg_programs p
        INNER JOIN browser_rows br ON br.playlistId = p.playlistId AND br.epgId = p.epgId
        WHERE p.title LIKE '%' || ? || '%'
          AND p.endTime > ? AND p.startTime < ?
          AND br.isHidden = 0 AND br.playableChannelId IS NOT NULL"""
    }
}
