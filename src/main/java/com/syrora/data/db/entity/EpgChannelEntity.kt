/*
 * Room entity for an EPG channel, keyed by playlistId and epgId together. The same epgId may
 * therefore repeat across playlists, and rows cascade-delete with their playlist.
 */
package com.syrora.data.db.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

@Entity(tableName = "epg_channels", primaryKeys = ["playlistId", "epgId"], foreignKeys = [ForeignKey(entity = PlaylistEntity::class, parentColumns = ["playlistId"], childColumns = ["playlistId"], onDelete = ForeignKey.CASCADE)])
data class EpgChannelEntity(
    val playlistId: String,
    val epgId: String,
    val displayName: String,
    val searchNames: String,
    val fetchedAt: Long
)
