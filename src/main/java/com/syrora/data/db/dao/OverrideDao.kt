/*
 * Contract for per-channel overrides: read all, look one up by channelId (null when absent), and
 * write one or many by upsert.
 */
package com.syrora.data.db.dao

import com.syrora.data.db.entity.OverrideEntity
import kotlinx.coroutines.flow.Flow

/** Room DAO; the database returns its implementation (see AppDatabase_Impl). */
interface OverrideDao {
    suspend fun getAll(): List<OverrideEntity>
    suspend fun getByChannelId(channelId: String): OverrideEntity?
    suspend fun upsert(override: OverrideEntity)
    suspend fun upsertAll(overrides: List<OverrideEntity>)
}
