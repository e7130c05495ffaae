/*
 * Contract for EPG programme rows: batch insert, purge by end time, window and current-programme
 * lookups, and title search over upcoming programmes within one playlist or across all.
 */
package com.syrora.data.db.dao

import com.syrora.data.db.entity.ProgramEntity
import com.syrora.data.db.model.ProgramSearchResult
import kotlinx.coroutines.flow.Flow

/** Room DAO; the database returns its implementation (see AppDatabase_Impl). */
interface ProgramDao {
    suspend fun insertAll(programs: List<ProgramEntity>)
    suspend fun purgeOld(cutoff: Long)
    suspend fun getProgramsInWindow(playlistId: String, epgIds: List<String>, windowStart: Long, windowEnd: Long): List<ProgramEntity>
    suspend fun getCurrentProgram(playlistId: String, epgId: String, now: Long): ProgramEntity?
    suspend fun searchUpcoming(playlistId: String, query: String, fromMs: Long, toMs: Long, limit: Int): List<ProgramSearchResult>
    /**
     * Runs the same search as searchUpcoming without the playlist filter.
     */
    suspend fun searchUpcomingAllSources(query: String, fromMs: Long, toMs: Long, limit: Int): List<ProgramSearchResult>
}
