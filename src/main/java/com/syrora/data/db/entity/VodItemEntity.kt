/*
 * Maps vod_items, the Room table that holds every movie and series row. The foreign key removes a
 * playlist's items when its playlist row is deleted. The four indexes serve lookups by playlist
 * with category, type and name, and lookups by generation for stale rows.
 */
package com.syrora.data.db.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One movie or series of a source's catalogue (table vod_items). Columns in the order the DAO
 * reads them; a series' episodes are VodEpisodeEntity rows keyed by seriesVodId = vodId.
 */
@Entity(
    tableName = "vod_items",
    foreignKeys = [ForeignKey(entity = PlaylistEntity::class, parentColumns = ["playlistId"], childColumns = ["playlistId"], onDelete = ForeignKey.CASCADE)],
    indices = [
        Index(value = ["playlistId", "categoryName"]),
        Index(value = ["playlistId", "isSeries"]),
        Index(value = ["lastSeenGeneration"]),
        Index(value = ["playlistId", "isSeries", "categoryName", "name"])
    ]
)
/**
 * Only vodId, playlistId and name are required. lastSeenGeneration starts at 0, below any positive
 * generation passed to deleteStale.
 */
data class VodItemEntity(
    @PrimaryKey val vodId: String,
    val playlistId: String,
    val name: String,
    val streamUrl: String? = null,
    val sourceStreamId: String? = null,
    val streamExtension: String? = null,
    val containerExtension: String? = null,
    val categoryName: String? = null,
    val categoryId: Int? = null,
    val posterUrl: String? = null,
    val backdropUrl: String? = null,
    val rating: Double? = null,
    val year: Int? = null,
    val duration: Int? = null,
    val plot: String? = null,
    val genre: String? = null,
    val director: String? = null,
    val cast: String? = null,
    val isSeries: Boolean = false,
    val lastSeenGeneration: Long = 0L
)
