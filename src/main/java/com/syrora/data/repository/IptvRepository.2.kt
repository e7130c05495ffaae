package com.syrora.data.repository

import androidx.room.withTransaction
import com.syrora.data.db.AppDatabase
import com.syrora.data.db.entity.PlaylistEntity
import com.syrora.data.db.entity.UserListEntity
import com.syrora.data.db.entity.UserListItemEntity
import java.util.UUID

class IptvRepository(private val db: AppDatabase) {

    // ─── User Lists ───────────────────────────────────────────────────────────

    suspend fun createUserList(profileId: String, name: String): UserListEntity {
        val listName = name.trim().ifBlank { "My List" }
        val now = System.currentTimeMillis()
        // Blank names fall back to "My List". sortOrder is the current list count, so with 3 lists
        // the new one gets 3 and sorts last.
        val list = UserListEntity(
            listId      = UUID.randomUUID().toString(),
            name        = listName,
            profileId   = profileId,
            sortOrder   = getUserListDao().getLists(profileId).size,
            createdAt   = now,
            updatedAt   = now
        )
        getUserListDao().insertList(list)
        return list
    }

    suspend fun renameUserList(list: UserListEntity, name: String) {
        // A blank name keeps the old name but still bumps updatedAt.
        getUserListDao().updateList(list.copy(name = name.trim().ifBlank { list.name }, updatedAt = System.currentTimeMillis()))
    }

    suspend fun deleteUserList(listId: String) {
        // Both deletes commit or roll back together, so a failure never leaves a list without its
        // items or items pointing at a removed list.
        db.withTransaction {
            getUserListDao().deleteItemsForList(listId)
            getUserListDao().deleteList(listId)
        }
    }

    suspend fun addToUserList(listId: String, playlistId: String, contentType: String, contentId: String) {
        val now = System.currentTimeMillis()
        // sortOrder counts items across all playlists in this list, appending at the end.
        getUserListDao().insertItem(
            UserListItemEntity(
                listId       = listId,
                contentType  = contentType,
                contentId    = contentId,
                playlistId   = playlistId,
                sortOrder    = getUserListDao().getItems(listId).size,
                addedAt      = now
            )
        )
    }

    suspend fun removeFromUserList(listId: String, contentType: String, contentId: String) {
        getUserListDao().deleteItem(listId, contentType, contentId)
    }

    /**
     * Every list of the profile is returned, even one with no items for this playlist. Items of
     * other playlists, unknown types, non-numeric live ids and rows no longer found are dropped
     * without error.
     */
    suspend fun getUserListPreviews(profileId: String, playlistId: String): List<UserListPreview> {
        return getUserListDao().getLists(profileId).map { list ->
            val content = getUserListDao().getItems(list.listId)
                .filter { it.playlistId == playlistId }
                .mapNotNull { item ->
                    when (item.contentType) {
                        "live" -> item.contentId.toLongOrNull()
                            ?.let { groupId -> getChannelGroupDao().getBrowserItemByGroupId(groupId) }
                            ?.let { UserListContent.Live(it) }
                        "series", "movie" -> getVodDao().getById(item.contentId)
                            ?.let { UserListContent.Vod(it) }
                        else -> null
                    }
                }
            UserListPreview(list = list, content = content)
        }
    }

    suspend fun getPlaylist(playlistId: String): PlaylistEntity? =
        getPlaylistDao().getById(playlistId)

    suspend fun getFirstPlaylistId(): String? =
        getPlaylistDao().getAllPlaylists().firstOrNull()?.playlistId

}
