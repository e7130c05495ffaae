package com.syrora.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.database.PlaylistSourceType

/**
 * Deleting a playlist row also deletes the rows whose foreign key on playlistId cascades
 * (channels, groups, VOD items, categories, recordings). Nullable fields default to null and
 * counters to 0.
 */
@Entity(tableName = "playlists")
data class PlaylistEntity(
    @PrimaryKey
    val playlistId: String,
    val displayName: String,
    val sourceType: PlaylistSourceType,
    val m3uUrl: String? = null,
    val localFilePath: String? = null,
    val epgUrl: String? = null,
    val epgLocalFilePath: String? = null,
    val serverUrl: String? = null,
    val expDate: Long? = null,
    val lastSyncTimestamp: Long = 0L,
    val lastEpgSyncTimestamp: Long = 0L,
    val channelCount: Int = 0,
    val syncGeneration: Long = 0L,
    val credentialRequired: Boolean = false,
    val selectedLiveGroups: String? = null,
    val selectedMovieCategories: String? = null,
    val selectedSeriesCategories: String? = null,
    val pluginId: String? = null,
    val pluginConfig: String? = null,
    val maxConnections: Int = 0
)
