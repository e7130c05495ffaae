/*
 * Room entity for a channel group owned by a playlist. The cascading foreign key deletes a
 * playlist's groups when its playlist row is deleted.
 */
package com.syrora.data.db.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The two long composite indices fit listings filtered by playlist (and optionally category) and
 * by the hidden and NSFW flags, then ordered favorites first (booleans stored as 1/0, descending),
 * then displayOrder, then displayName.
 */
@Entity(
    tableName = "channel_groups",
    foreignKeys = [ForeignKey(entity = PlaylistEntity::class, parentColumns = ["playlistId"], childColumns = ["playlistId"], onDelete = ForeignKey.CASCADE)],
    indices = [
        Index(value = ["playlistId", "lastSeenGeneration"]),
        Index(value = ["playlistId", "displayName"]),
        Index(value = ["categoryId"]),
        Index(value = ["playlistId", "isHidden", "isNsfw", "isFavorite", "displayOrder", "displayName"], orders = [Index.Order.ASC, Index.Order.ASC, Index.Order.ASC, Index.Order.DESC, Index.Order.ASC, Index.Order.ASC]),
        Index(value = ["playlistId", "categoryId", "isHidden", "isNsfw", "isFavorite", "displayOrder", "displayName"], orders = [Index.Order.ASC, Index.Order.ASC, Index.Order.ASC, Index.Order.ASC, Index.Order.DESC, Index.Order.ASC, Index.Order.ASC])
    ]
)
/**
 * The default groupId of 0 lets Room assign the key on insert.
 */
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
