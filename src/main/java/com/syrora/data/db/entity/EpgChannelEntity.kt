package com.syrora.data.db.entity

import androidx.room.Entity
import androidx.room.Index

/**
 * The key is the playlist and epgId together, so one epgId may appear in several playlists.
 */
@Entity(
    tableName = "epg_channels",
    primaryKeys = ["playlistId", "epgId"],
    indices = [Index(value = ["playlistId"])]
)
data class EpgChannelEntity(
    val playlistId: String,
    val epgId: String,
    val displayName: String,
    val searchNames: String,
    val fetchedAt: Long
)
