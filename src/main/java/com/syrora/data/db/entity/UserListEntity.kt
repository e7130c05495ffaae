/*
 * Room entity for a named list owned by a profile, keyed by listId.
 */
package com.syrora.data.db.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The composite index serves lookups by profileId sorted by displayOrder.
 */
@Entity(tableName = "user_lists", indices = [Index(value = ["profileId", "displayOrder"])])
data class UserListEntity(
    @PrimaryKey val listId: String,
    val name: String,
    val profileId: String,
    val displayOrder: Int,
    val createdAt: Long,
    val updatedAt: Long
)
