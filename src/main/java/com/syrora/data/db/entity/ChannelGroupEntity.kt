package com.syrora.data.db.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Only playlistId is indexed. A groupId of 0 lets Room assign the key, and lastSeenGeneration has
 * no default, so callers must set it.
 */
@Entity(
    tableName = "channel_groups",
    indices = [Index(value = ["playlistId"])]
)
data class ChannelGroupEntity(
    @PrimaryKey(autoGenerate = true) val groupId: Long = 0L,

    val playlistId: String,

    val displayName: String,

    val logoUrl: String? = null,

    val epgId: String? = null,

    val preferredSourceId: String? = null,

    val isHidden: Boolean = false,

    val isFavorite: Boolean = false,

    val isNsfw: Boolean = false,

    val displayOrder: Int? = null,

    val categoryId: Long? = null,

    val lastSeenGeneration: Long
)
