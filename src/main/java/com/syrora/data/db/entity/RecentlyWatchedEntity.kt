package com.syrora.data.db.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Entidad de Room para los canales vistos recientemente.
 * Usado para mostrar historial de canales.
 */
@Entity(
    tableName = "recently_watched",
    foreignKeys = [ForeignKey(entity = ChannelGroupEntity::class, parentColumns = ["groupId"], childColumns = ["channelGroupId"], onDelete = ForeignKey.CASCADE)],
    indices = [
        Index(value = ["playlistId", "watchedTimestamp"]),
        // ÍNDICE ÚNICO para evitar duplicados
        Index(value = ["profileId", "channelGroupId"], unique = true),
        Index(value = ["channelGroupId"])
    ]
)
/**
 * One row per profile and group. The unique index makes a second insert with the same key
 * conflict, so a repeat view has to update watchedTimestamp and watchCount. Rows disappear when
 * their channel group is deleted.
 */
data class RecentlyWatchedEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val profileId: String = "household",
    val playlistId: String,
    val channelGroupId: Long,
    val channelId: String,
    val channelName: String,
    val channelLogo: String?,
    val watchedTimestamp: Long = System.currentTimeMillis(),
    val watchCount: Int = 1 // Cuántas veces se ha visto
)
