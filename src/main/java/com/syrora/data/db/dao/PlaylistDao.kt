/*
 * Contract for playlist rows: lookups by id or server URL, a sorted list and its observable form,
 * whole-row insert and update, and single-column setters for sync state, selections and plugin
 * settings.
 */
package com.syrora.data.db.dao

import com.syrora.data.db.entity.PlaylistEntity
import kotlinx.coroutines.flow.Flow

/** Room DAO; the database returns its implementation (see AppDatabase_Impl). */
interface PlaylistDao {
    suspend fun getById(playlistId: String): PlaylistEntity?
    suspend fun getAllPlaylists(): List<PlaylistEntity>
    fun observeAll(): Flow<List<PlaylistEntity>>
    suspend fun getByServerUrl(serverUrl: String): PlaylistEntity?
    suspend fun insert(playlist: PlaylistEntity)
    suspend fun update(playlist: PlaylistEntity)
    suspend fun delete(playlistId: String)
    suspend fun setCredentialRequired(playlistId: String, required: Boolean)
    suspend fun updateChannelCount(playlistId: String, channelCount: Int)
    suspend fun updateExpDate(playlistId: String, expDate: Long?)
    /**
     * Kept next to updateSyncTime; the implementation writes the same lastSyncTimestamp column.
     */
    suspend fun updateTimestamp(playlistId: String, timestamp: Long)
    suspend fun updateSyncTime(playlistId: String, timestamp: Long)
    suspend fun updateEpgSyncTime(playlistId: String, timestamp: Long)
    suspend fun updateSyncGeneration(playlistId: String, generation: Long)
    /**
     * A null serverUrl clears the stored value.
     */
    suspend fun updateServerUrl(playlistId: String, serverUrl: String?)
    suspend fun updateDisplayName(playlistId: String, displayName: String)
    suspend fun updateSelectedLiveGroups(playlistId: String, json: String?)
    suspend fun updateSelectedMovieCategories(playlistId: String, json: String?)
    suspend fun updateSelectedSeriesCategories(playlistId: String, json: String?)
    suspend fun updatePluginConfig(playlistId: String, pluginId: String?, configJson: String?, maxConnections: Int)
    /**
     * Sets six connection fields in one statement. Each nullable one is written as given, so null
     * clears it.
     */
    suspend fun updateConnectionDetails(playlistId: String, displayName: String, m3uUrl: String?, localFilePath: String?, epgUrl: String?, serverUrl: String?, expDate: Long?)
}
