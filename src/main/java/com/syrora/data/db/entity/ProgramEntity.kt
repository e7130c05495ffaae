package com.syrora.data.db.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Ignore
import androidx.room.Index

/**
 * At most one row per playlist, epgId and startTime. Rows are removed when their playlist is
 * deleted.
 */
@Entity(
    tableName = "Program",
    primaryKeys = ["playlistId", "epgId", "startTime"],
    foreignKeys = [
        ForeignKey(
            entity = PlaylistEntity::class,
            parentColumns = ["playlistId"],
            childColumns = ["playlistId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index(value = ["playlistId"]), Index(value = ["playlistId", "epgId", "startTime"])]
)
/**
 * internalId is not a column, so it is never stored.
 */
data class ProgramEntity(
    @Ignore val internalId: Long = 0L,
    val playlistId: String,
    val epgId: String,
    val title: String,
    val description: String? = null,
    val startTime: Long,
    val endTime: Long
)
