/*
 * Defines the Room table channels, with one row per string id, each belonging to a playlist and
 * holding its stream, logo, EPG, catchup and test-result fields.
 */
package com.syrora.data.db.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The cascading foreign key deletes a playlist's channels when its PlaylistEntity row is deleted,
 * and inserting a channel whose playlistId has no playlist row fails.
 */
@Entity(
    tableName = "channels",
    foreignKeys = [ForeignKey(entity = PlaylistEntity::class, parentColumns = ["playlistId"], childColumns = ["playlistId"], onDelete = ForeignKey.CASCADE)],
    indices = [Index(value = ["playlistId"]), Index(value = ["categoryId"])]
)
data class ChannelEntity(
    @PrimaryKey val id: String,
    val playlistId: String,
    val name: String,
    val streamUrl: String? = null,
    val sourceStreamId: String? = null,
    val streamExtension: String? = null,
    val logoUrl: String? = null,
    val groupName: String,
    val epgId: String? = null,
    val epgConfidence: Float = 0f,
    val rawOrder: Int,
    val lastSeenGeneration: Long = 0L,
    val isWorking: Boolean? = null,
    val lastTestedTimestamp: Long = 0L,
    val hasCatchup: Boolean = false,
    val catchupDays: Int = 0,
    val catchupType: String? = null,
    val catchupSource: String? = null,
    val categoryId: Long? = null
)
