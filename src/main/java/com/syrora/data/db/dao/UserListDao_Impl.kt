/*
 * Implements UserListDao over user_lists and user_list_items, binding fields one by one in
 * statement order. Inserts use OR REPLACE, and list reads break displayOrder ties by createdAt or
 * addedAt.
 */
package com.syrora.data.db.dao

import androidx.room.RoomDatabase
import com.syrora.data.db.entity.UserListEntity
import com.syrora.data.db.entity.UserListItemEntity

class UserListDao_Impl(private val db: RoomDatabase) : UserListDao {
    override suspend fun getLists(profileId: String) = db.queryList(
        "SELECT * FROM user_lists WHERE profileId = ? ORDER BY displayOrder ASC, createdAt ASC", profileId
    ) { it.toUserList() }

    override fun observeLists(profileId: String) = db.observe(
        arrayOf("user_lists"), "SELECT * FROM user_lists WHERE profileId = ? ORDER BY displayOrder ASC, createdAt ASC", profileId
    ) { it.toUserList() }

    /**
     * A conflicting existing row is replaced whole, so insertList can also rewrite a list.
     */
    override suspend fun insertList(list: UserListEntity) {
        db.write(
            "INSERT OR REPLACE INTO `user_lists` (`listId`,`name`,`profileId`,`displayOrder`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?)",
            list.listId, list.name, list.profileId, list.displayOrder, list.createdAt, list.updatedAt
        )
    }

    /**
     * listId is bound last for WHERE and is not rewritten, while a changed profileId moves the
     * list to another profile.
     */
    override suspend fun updateList(list: UserListEntity) {
        db.write(
            "UPDATE `user_lists` SET `name` = ?,`profileId` = ?,`displayOrder` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `listId` = ?",
            list.name, list.profileId, list.displayOrder, list.createdAt, list.updatedAt, list.listId
        )
    }

    /**
     * This statement touches only user_lists; items are removed through deleteItemsForList.
     */
    override suspend fun deleteList(listId: String) {
        db.write("DELETE FROM user_lists WHERE listId = ?", listId)
    }

    override suspend fun getItems(listId: String) = db.queryList(
        "SELECT * FROM user_list_items WHERE listId = ? ORDER BY displayOrder ASC, addedAt ASC", listId
    ) { it.toUserListItem() }

    /**
     * OR REPLACE means re-adding a conflicting item replaces it, taking the new displayOrder and
     * addedAt.
     */
    override suspend fun insertItem(item: UserListItemEntity) {
        db.write(
            "INSERT OR REPLACE INTO `user_list_items` (`listId`,`contentType`,`contentId`,`playlistId`,`displayOrder`,`addedAt`) VALUES (?,?,?,?,?,?)",
            item.listId, item.contentType, item.contentId, item.playlistId, item.displayOrder, item.addedAt
        )
    }

    /**
     * All three key parts must match; the same contentId under another contentType stays.
     */
    override suspend fun deleteItem(listId: String, contentType: String, contentId: String) {
        db.write("DELETE FROM user_list_items WHERE listId = ? AND contentType = ? AND contentId = ?", listId, contentType, contentId)
    }

    override suspend fun deleteItemsForList(listId: String) {
        db.write("DELETE FROM user_list_items WHERE listId = ?", listId)
    }
}
