/*
 * Room row placing one content entry in a user list at a display position.
 */
package com.syrora.data.db.entity

import androidx.room.Entity
import androidx.room.Index

/**
 * The composite key lets a given contentType and contentId appear at most once per listId.
 */
@Entity(
    tableName = "user_list_items",
    primaryKeys = ["listId", "contentType", "contentId"],
    indices = [Index(value = ["listId", "displayOrder"])]
)
data class UserListItemEntity(
    val listId: String,
    val contentType: String,
    val contentId: String,
    val playlistId: String,
    val displayOrder: Int,
    val addedAt: Long
)
