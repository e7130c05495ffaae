/*
 * Contract for a profile's user lists and their items, ordered by displayOrder and then by
 * creation or add time.
 */
package com.syrora.data.db.dao

import com.syrora.data.db.entity.UserListEntity
import com.syrora.data.db.entity.UserListItemEntity
import kotlinx.coroutines.flow.Flow

/** Room DAO; the database returns its implementation (see AppDatabase_Impl). */
interface UserListDao {
    suspend fun getLists(profileId: String): List<UserListEntity>
    fun observeLists(profileId: String): Flow<List<UserListEntity>>
    suspend fun insertList(list: UserListEntity)
    suspend fun updateList(list: UserListEntity)
    suspend fun deleteList(listId: String)
    suspend fun getItems(listId: String): List<UserListItemEntity>
    suspend fun insertItem(item: UserListItemEntity)
    /**
     * An item is identified by listId, contentType and contentId together.
     */
    suspend fun deleteItem(listId: String, contentType: String, contentId: String)
    suspend fun deleteItemsForList(listId: String)
}
