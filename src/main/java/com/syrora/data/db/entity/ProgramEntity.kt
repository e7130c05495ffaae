/*
 * Room row in epg_programs for one programme slot of a playlist's epgId, with title, optional
 * description and start and end times.
 */
package com.syrora.data.db.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * At most one row per playlist, epgId, startTime and endTime.
 */
@Entity(
    tableName = "epg_programs",
    indices = [
        Index(value = ["playlistId", "epgId", "startTime"]),
        Index(value = ["playlistId", "epgId", "startTime", "endTime"], unique = true),
        Index(value = ["endTime"])
    ]
)
/**
 * Leaving internalId at 0 lets Room generate the key on insert.
 */
data class ProgramEntity(
    @PrimaryKey(autoGenerate = true) val internalId: Long = 0L,
    val playlistId: String,
    val epgId: String,
    val title: String,
    val description: String? = null,
    val startTime: Long,
    val endTime: Long
)
