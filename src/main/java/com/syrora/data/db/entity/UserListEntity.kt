package com.syrora.data.db.entity

/**
 * A list tied to one profile by profileId; displayOrder carries its position, and both timestamps
 * are supplied by callers.
 */
data class UserListEntity(
    val listId: String,
    val name: String,
    val profileId: String,
    val displayOrder: Int,
    val createdAt: Long,
    val updatedAt: Long
)
