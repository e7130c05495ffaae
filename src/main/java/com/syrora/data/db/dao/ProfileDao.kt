/*
 * Contract for profiles: list or observe them in display order, insert, update by profileId, and
 * delete by id.
 */
package com.syrora.data.db.dao

import com.syrora.data.db.entity.ProfileEntity
import kotlinx.coroutines.flow.Flow

/** Room DAO; the database returns its implementation (see AppDatabase_Impl). */
interface ProfileDao {
    suspend fun getAll(): List<ProfileEntity>
    fun observeAll(): Flow<List<ProfileEntity>>
    suspend fun insert(profile: ProfileEntity)
    suspend fun update(profile: ProfileEntity)
    suspend fun delete(profileId: String)
}
