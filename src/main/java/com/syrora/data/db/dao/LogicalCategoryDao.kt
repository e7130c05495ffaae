/*
 * Declares a playlist's logical categories: single insert and update, a stale delete by
 * generation, bulk hiding by id, counts, and Flow observers of hidden and visible categories.
 */
package com.syrora.data.db.dao

import com.syrora.data.db.entity.LogicalCategoryEntity
import kotlinx.coroutines.flow.Flow

/** Room DAO; the database returns its implementation (see AppDatabase_Impl). */
interface LogicalCategoryDao {
    suspend fun getAll(playlistId: String): List<LogicalCategoryEntity>
    suspend fun insert(category: LogicalCategoryEntity): Long
    suspend fun update(category: LogicalCategoryEntity)
    suspend fun deleteStale(playlistId: String, generation: Long)
    /**
     * Takes a list of ids, so one call sets hidden on several categories.
     */
    suspend fun setHidden(ids: List<Long>, hidden: Boolean)
    suspend fun count(playlistId: String): Int
    suspend fun countLinkedCategories(playlistId: String): Int
    /**
     * Takes no playlistId, so it is not limited to one playlist.
     */
    fun observeHidden(): Flow<List<LogicalCategoryEntity>>
    fun observeVisible(playlistId: String, includeNsfw: Boolean, includeBroken: Boolean): Flow<List<LogicalCategoryEntity>>
}
