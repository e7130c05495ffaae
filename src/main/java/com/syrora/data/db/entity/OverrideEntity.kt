/*
 * Defines the Room table of per-channel user overrides, holding at most one row per channel
 * because channelId is the primary key.
 */
package com.syrora.data.db.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Each channelId must match an existing ChannelEntity id, and deleting that channel also deletes
 * its override row.
 */
@Entity(tableName = "channel_overrides", foreignKeys = [ForeignKey(entity = ChannelEntity::class, parentColumns = ["id"], childColumns = ["channelId"], onDelete = ForeignKey.CASCADE)])
data class OverrideEntity(
    @PrimaryKey val channelId: String,
    val streamUrl: String? = null,
    val customName: String? = null,
    val isHidden: Boolean = false,
    val isFavorite: Boolean = false,
    val displayOrder: Int? = null,
    val customEpgId: String? = null,
    val timezoneOffsetMinutes: Int = 0
)
