package com.syrora.data.db.entity

/**
 * Points at one item through listId, contentType, contentId and playlistId; nothing here checks
 * that these match.
 */
data class UserListItemEntity(
    val listId: String,
    val contentType: String,
    val contentId: String,
    val playlistId: String,
    val displayOrder: Int,
    val addedAt: Long
)
