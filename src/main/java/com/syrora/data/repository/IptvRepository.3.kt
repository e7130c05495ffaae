package com.syrora.data.repository

import com.syrora.data.credentials.CredentialStore
import com.syrora.data.db.SourceType
import com.syrora.data.db.dao.PlaylistDao
import com.syrora.data.db.entity.PlaylistEntity

class IptvRepository(
    private val credentialStore: CredentialStore,
) {

    suspend fun getFirstM3uPlaylist(): PlaylistEntity? =
        getPlaylistDao().getAllPlaylists().firstOrNull { it.sourceType == SourceType.M3U }

    suspend fun getFirstXtreamPlaylist(): PlaylistEntity? =
        getPlaylistDao().getAllPlaylists().firstOrNull { it.sourceType == SourceType.XTREAM }

    suspend fun getAllPlaylists(): List<PlaylistEntity> =
        getPlaylistDao().getAllPlaylists()

    suspend fun saveM3uPlaylist(displayName: String?, m3uUrl: String?, localFilePath: String?, epgUrl: String?): String {
        val id = java.util.UUID.randomUUID().toString()
        getPlaylistDao().insert(
            PlaylistEntity(
                id = id,
                displayName = displayName,
                sourceType = SourceType.M3U,
                m3uUrl = m3uUrl,
                localFilePath = localFilePath,
                epgUrl = epgUrl
            )
        )
        return id
    }

    suspend fun saveXtreamPlaylist(displayName: String?, serverUrl: String, username: String?, password: String?, expDate: Long?): String {
        val id = java.util.UUID.randomUUID().toString()
        credentialStore.save(id, username, password)
        getPlaylistDao().insert(
            PlaylistEntity(
                id = id,
                displayName = displayName,
                sourceType = SourceType.XTREAM,
                xtreamServerUrl = serverUrl.trimEnd(*charArrayOf()),
                xtreamExpDate = expDate
            )
        )
        return id
    }

    suspend fun saveJellyfinServer(displayName: String?, serverUrl: String, username: String?, accessToken: String?): String {
        val id = java.util.UUID.randomUUID().toString()
        credentialStore.saveJellyfin(id, username, accessToken)
        getPlaylistDao().insert(
            PlaylistEntity(
                id = id,
                displayName = displayName,
                sourceType = SourceType.JELLYFIN,
                xtreamServerUrl = serverUrl.trimEnd(*charArrayOf()),
                mediaServerType = "jellyfin"
            )
        )
        return id
    }

    suspend fun saveEmbyServer(displayName: String?, serverUrl: String, username: String?, accessToken: String?): String {
        val id = java.util.UUID.randomUUID().toString()
        credentialStore.saveJellyfin(id, username, accessToken)
        getPlaylistDao().insert(
            PlaylistEntity(
                id = id,
                displayName = displayName,
                sourceType = SourceType.EMBY,
                xtreamServerUrl = serverUrl.trimEnd(*charArrayOf()),
                mediaServerType = "emby"
            )
        )
        return id
    }

    suspend fun savePlexServer(
        displayName: String?,
        serverUrl: String,
        accessToken: String?,
        connectionUrls: List<String> = listOf(serverUrl),
    ): String {
        val id = java.util.UUID.randomUUID().toString()
        credentialStore.savePlex(id, accessToken)
        getPlaylistDao().insert(
            PlaylistEntity(
                id = id,
                displayName = displayName,
                sourceType = SourceType.PLEX,
                xtreamServerUrl = serverUrl.trimEnd(*charArrayOf()),
                mediaServerType = "plex",
                mediaServerConnections = encodePlexConnections(serverUrl, connectionUrls),
            )
        )
        return id
    }

    fun getStoredCredentials(playlistId: String): CredentialStore.Credentials =
        credentialStore.get(playlistId)

    suspend fun updateM3uPlaylist(playlistId: String, displayName: String?, m3uUrl: String?, epgUrl: String?) {
        val playlist = getPlaylistDao().getById(playlistId)
        if (playlist?.sourceType != SourceType.M3U) {
            throw IllegalArgumentException("M3U source not found")
        }
        getPlaylistDao().updateConnectionDetails(
            id = playlistId,
            displayName = displayName,
            m3uUrl = m3uUrl,
            epgUrl = epgUrl,
            xtreamServerUrl = null,
            xtreamExpDate = null
        )
    }

    suspend fun updateXtreamPlaylist(
        playlistId: String,
        displayName: String?,
        serverUrl: String,
        username: String?,
        password: String?,
        expDate: Long?
    ) {
        val playlist = getPlaylistDao().getById(playlistId)
        if (playlist?.sourceType != SourceType.XTREAM) {
            throw IllegalArgumentException("Xtream source not found")
        }
        credentialStore.save(playlistId, username, password)
        getPlaylistDao().updateConnectionDetails(
            id = playlistId,
            displayName = displayName,
            m3uUrl = null,
            epgUrl = null,
            xtreamServerUrl = serverUrl.trimEnd(*charArrayOf()),
            xtreamExpDate = expDate
        )
    }

}
