/*
 * Implements PlaylistDao over the playlists table. Whole-row insert and update bind a
 * PlaylistEntity through values(), which must yield the twenty columns in statement order. Every
 * other write changes a few columns of the row matched by playlistId. Reads sort by displayName,
 * and observeAll names only the playlists table.
 */
package com.syrora.data.db.dao

import androidx.room.RoomDatabase
import com.syrora.data.db.entity.PlaylistEntity

class PlaylistDao_Impl(private val db: RoomDatabase) : PlaylistDao {
    /**
     * Key lookup with LIMIT 1; returns null when no playlist has that id.
     */
    override suspend fun getById(playlistId: String) =
        db.queryOne("SELECT * FROM playlists WHERE playlistId = ? LIMIT 1", playlistId) { it.toPlaylist() }

    override suspend fun getAllPlaylists() = db.queryList("SELECT * FROM playlists ORDER BY displayName ASC") { it.toPlaylist() }

    /**
     * Uses the same query and ordering as getAllPlaylists, in observable form.
     */
    override fun observeAll() = db.observe(arrayOf("playlists"), "SELECT * FROM playlists ORDER BY displayName ASC") { it.toPlaylist() }

    /**
     * If several playlists share a server URL, LIMIT 1 without ORDER BY returns any one of them.
     * Returns null when none matches.
     */
    override suspend fun getByServerUrl(serverUrl: String) =
        db.queryOne("SELECT * FROM playlists WHERE serverUrl = ? LIMIT 1", serverUrl) { it.toPlaylist() }

    /**
     * Plain INSERT keeps SQLite's default ABORT conflict handling, so an existing playlistId makes
     * the insert fail rather than replace the row. writeAll's result is discarded.
     */
    override suspend fun insert(playlist: PlaylistEntity) {
        db.writeAll(
            "INSERT INTO `playlists` (`playlistId`,`displayName`,`sourceType`,`m3uUrl`,`localFilePath`,`epgUrl`,`epgLocalFilePath`,`serverUrl`,`expDate`,`lastSyncTimestamp`,`lastEpgSyncTimestamp`,`channelCount`,`syncGeneration`,`credentialRequired`,`selectedLiveGroups`,`selectedMovieCategories`,`selectedSeriesCategories`,`pluginId`,`pluginConfig`,`maxConnections`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
            listOf(playlist)
        ) { it.values() }
    }

    /**
     * values() fills the twenty SET columns, playlistId included, and playlistId binds again for
     * WHERE, so the row is matched by the entity's own id.
     */
    override suspend fun update(playlist: PlaylistEntity) {
        db.write(
            "UPDATE `playlists` SET `playlistId` = ?,`displayName` = ?,`sourceType` = ?,`m3uUrl` = ?,`localFilePath` = ?,`epgUrl` = ?,`epgLocalFilePath` = ?,`serverUrl` = ?,`expDate` = ?,`lastSyncTimestamp` = ?,`lastEpgSyncTimestamp` = ?,`channelCount` = ?,`syncGeneration` = ?,`credentialRequired` = ?,`selectedLiveGroups` = ?,`selectedMovieCategories` = ?,`selectedSeriesCategories` = ?,`pluginId` = ?,`pluginConfig` = ?,`maxConnections` = ? WHERE `playlistId` = ?",
            *playlist.values(), playlist.playlistId
        )
    }

    /**
     * Removes only the playlists row; this statement touches no other table.
     */
    override suspend fun delete(playlistId: String) {
        db.write("DELETE FROM playlists WHERE playlistId = ?", playlistId)
    }

    /**
     * Each setter from here on updates the row with that playlistId. An unknown id changes
     * nothing, and write's result is not returned.
     */
    override suspend fun setCredentialRequired(playlistId: String, required: Boolean) {
        db.write("UPDATE playlists SET credentialRequired = ? WHERE playlistId = ?", required, playlistId)
    }

    override suspend fun updateChannelCount(playlistId: String, channelCount: Int) {
        db.write("UPDATE playlists SET channelCount = ? WHERE playlistId = ?", channelCount, playlistId)
    }

    override suspend fun updateExpDate(playlistId: String, expDate: Long?) {
        db.write("UPDATE playlists SET expDate = ? WHERE playlistId = ?", expDate, playlistId)
    }

    /**
     * Alias of updateSyncTime; both set lastSyncTimestamp.
     */
    override suspend fun updateTimestamp(playlistId: String, timestamp: Long) = updateSyncTime(playlistId, timestamp)

    override suspend fun updateSyncTime(playlistId: String, timestamp: Long) {
        db.write("UPDATE playlists SET lastSyncTimestamp = ? WHERE playlistId = ?", timestamp, playlistId)
    }

    /**
     * The EPG refresh time has its own column, so EPG and channel syncs are stamped separately.
     */
    override suspend fun updateEpgSyncTime(playlistId: String, timestamp: Long) {
        db.write("UPDATE playlists SET lastEpgSyncTimestamp = ? WHERE playlistId = ?", timestamp, playlistId)
    }

    override suspend fun updateSyncGeneration(playlistId: String, generation: Long) {
        db.write("UPDATE playlists SET syncGeneration = ? WHERE playlistId = ?", generation, playlistId)
    }

    override suspend fun updateServerUrl(playlistId: String, serverUrl: String?) {
        db.write("UPDATE playlists SET serverUrl = ? WHERE playlistId = ?", serverUrl, playlistId)
    }

    override suspend fun updateDisplayName(playlistId: String, displayName: String) {
        db.write("UPDATE playlists SET displayName = ? WHERE playlistId = ?", displayName, playlistId)
    }

    /**
     * The selection columns store the JSON text as given, and null is written as NULL.
     */
    override suspend fun updateSelectedLiveGroups(playlistId: String, json: String?) {
        db.write("UPDATE playlists SET selectedLiveGroups = ? WHERE playlistId = ?", json, playlistId)
    }

    override suspend fun updateSelectedMovieCategories(playlistId: String, json: String?) {
        db.write("UPDATE playlists SET selectedMovieCategories = ? WHERE playlistId = ?", json, playlistId)
    }

    override suspend fun updateSelectedSeriesCategories(playlistId: String, json: String?) {
        db.write("UPDATE playlists SET selectedSeriesCategories = ? WHERE playlistId = ?", json, playlistId)
    }

    /**
     * The plugin id, its config JSON and maxConnections change together in one statement.
     */
    override suspend fun updatePluginConfig(playlistId: String, pluginId: String?, configJson: String?, maxConnections: Int) {
        db.write("UPDATE playlists SET pluginId = ?, pluginConfig = ?, maxConnections = ? WHERE playlistId = ?", pluginId, configJson, maxConnections, playlistId)
    }

    /**
     * Leaves epgLocalFilePath, sync stamps, counts and selections as they were. Arguments follow
     * the SET list, with playlistId last for WHERE.
     */
    override suspend fun updateConnectionDetails(playlistId: String, displayName: String, m3uUrl: String?, localFilePath: String?, epgUrl: String?, serverUrl: String?, expDate: Long?) {
        db.write(
            "\n        UPDATE playlists\n        SET displayName = ?,\n            m3uUrl = ?,\n            localFilePath = ?,\n            epgUrl = ?,\n            serverUrl = ?,\n            expDate = ?\n        WHERE playlistId = ?\n    ",
            displayName, m3uUrl, localFilePath, epgUrl, serverUrl, expDate, playlistId
        )
    }
}
