/*
 * Room entity for a category within a playlist, keeping the original name beside a normalized key
 * and a display name. Rows are deleted along with their playlist.
 */
package com.syrora.data.db.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique playlistId/normalizedKey index allows one row per normalized key in each playlist, so
 * names that normalize alike map to a single category.
 */
@Entity(
    tableName = "logical_categories",
    foreignKeys = [ForeignKey(entity = PlaylistEntity::class, parentColumns = ["playlistId"], childColumns = ["playlistId"], onDelete = ForeignKey.CASCADE)],
    indices = [
        Index(value = ["playlistId", "normalizedKey"], unique = true),
        Index(value = ["playlistId", "displayOrder"]),
        Index(value = ["playlistId", "lastSeenGeneration"])
    ]
)
data class LogicalCategoryEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,

    val playlistId: String,

    val originalName: String,

    val normalizedKey: String,

    val displayName: String,

    val strippedTags: String? = null,

    val displayOrder: Int = 0,

    val isHidden: Boolean = false,

    val isFavorite: Boolean = false,

    val lastSeenGeneration: Long = 0L
)
