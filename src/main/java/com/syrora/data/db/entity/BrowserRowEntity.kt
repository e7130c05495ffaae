/*
 * Defines the Room table browser_rows, with one row per groupId within a playlist, carrying the
 * display fields, visibility flags, ordering and source counts for each group.
 */
package com.syrora.data.db.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Both indices lead with playlistId and the hidden and NSFW flags, then sort isFavorite descending
 * so that rows stored as 1 come first, then displayOrder and displayName; the second index inserts
 * categoryId after playlistId.
 */
@Entity(
    tableName = "browser_rows",
    indices = [
        Index(value = ["playlistId", "isHidden", "isNsfw", "isFavorite", "displayOrder", "displayName"], orders = [Index.Order.ASC, Index.Order.ASC, Index.Order.ASC, Index.Order.DESC, Index.Order.ASC, Index.Order.ASC]),
        Index(value = ["playlistId", "categoryId", "isHidden", "isNsfw", "isFavorite", "displayOrder", "displayName"], orders = [Index.Order.ASC, Index.Order.ASC, Index.Order.ASC, Index.Order.ASC, Index.Order.DESC, Index.Order.ASC, Index.Order.ASC])
    ]
)
data class BrowserRowEntity(
    @PrimaryKey val groupId: Long,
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
    val lastSeenGeneration: Long,
    val playableChannelId: String? = null,
    val sourceCount: Int = 0,
    val workingSourceCount: Int = 0,
    val bestQuality: String? = null
)
