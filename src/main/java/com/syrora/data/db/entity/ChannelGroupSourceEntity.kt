/*
 * Room entity linking one channel to a channel group as a source, with its quality and test state.
 * Deleting either the group or the channel removes the link by cascade.
 */
package com.syrora.data.db.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import app.download.VideoQuality

/**
 * The unique channelId index lets a channel appear in at most one group, so a second link for the
 * same channel conflicts on insert.
 */
@Entity(
    tableName = "channel_group_sources",
    foreignKeys = [
        ForeignKey(entity = ChannelGroupEntity::class, parentColumns = ["groupId"], childColumns = ["groupId"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = ChannelEntity::class, parentColumns = ["id"], childColumns = ["channelId"], onDelete = ForeignKey.CASCADE)
    ],
    indices = [Index(value = ["groupId"]), Index(value = ["channelId"], unique = true)]
)
data class ChannelGroupSourceEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,

    val groupId: Long,

    val channelId: String,

    val quality: VideoQuality = VideoQuality.UNKNOWN,

    val isWorking: Boolean? = null,

    val lastTestedTimestamp: Long = 0L
)
