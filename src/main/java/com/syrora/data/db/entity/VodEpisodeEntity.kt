/*
 * Room entity for one episode of a series row in VodItemEntity, holding season and episode
 * numbers, stream details and optional metadata.
 */
package com.syrora.data.db.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * CASCADE deletes a series' episodes along with its VodItemEntity row, and seriesVodId leads the
 * composite index, so that index also covers the foreign-key column.
 */
@Entity(
    tableName = "vod_episodes",
    foreignKeys = [ForeignKey(entity = VodItemEntity::class, parentColumns = ["vodId"], childColumns = ["seriesVodId"], onDelete = ForeignKey.CASCADE)],
    indices = [Index(value = ["seriesVodId", "seasonNum", "episodeNum"]), Index(value = ["lastSeenGeneration"])]
)
/**
 * id defaults to 0, so Room assigns a new key on insert.
 */
data class VodEpisodeEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val seriesVodId: String,
    val seasonNum: Int,
    val episodeNum: Int,
    val title: String?,
    val streamUrl: String?,
    val sourceStreamId: String?,
    val streamExtension: String?,
    val plot: String?,
    val duration: Int?,
    val releaseDate: String?,
    val rating: Double?,
    val lastSeenGeneration: Long = 0
)
