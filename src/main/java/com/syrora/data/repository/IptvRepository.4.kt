package com.syrora.data.repository

import com.syrora.data.credentials.CredentialStore
import com.syrora.data.db.SourceType
import java.util.concurrent.CancellationException
import org.json.JSONArray
import org.json.JSONObject

class IptvRepository(
    internal val credentialStore: CredentialStore
) {
    suspend fun updatePersonalServer(
        playlistId: String,
        displayName: String,
        serverUrl: String,
        username: String,
        accessToken: String
    ) {
        val current = playlistDao.getById(playlistId)
        require(
            current?.sourceType == SourceType.JELLYFIN ||
                current?.sourceType == SourceType.EMBY
        ) { "Personal server source not found" }
        credentialStore.saveJellyfin(playlistId, username, accessToken)
        playlistDao.updateConnectionDetails(
            playlistId,
            displayName,
            null,
            null,
            serverUrl.trimEnd(*charArrayOf()),
            null
        )
    }

    suspend fun updatePlexServer(
        playlistId: String,
        displayName: String,
        serverUrl: String,
        accessToken: String,
        connectionUrls: List<String> = listOf(serverUrl)
    ) {
        val current = playlistDao.getById(playlistId)
        require(current?.sourceType == SourceType.PLEX) { "Plex source not found" }
        credentialStore.savePlex(playlistId, accessToken)
        playlistDao.updateConnectionDetails(
            playlistId,
            displayName,
            null,
            null,
            serverUrl.trimEnd(*charArrayOf()),
            null
        )
        playlistDao.updatePluginConfig(
            playlistId,
            "plex",
            encodePlexConnections(serverUrl, connectionUrls),
            0
        )
    }

    suspend fun getPlexConnectionUrls(playlistId: String): List<String> {
        val entity = playlistDao.getById(playlistId) ?: return emptyList()
        val stored = runCatching {
            JSONObject(entity.pluginConfig.orEmpty())
                .optJSONArray("connectionUrls")
                ?.let { array -> List(array.length()) { index -> array.optString(index).takeIf(String::isNotBlank) }.filterNotNull() }
                .orEmpty()
        }.getOrDefault(emptyList())
        return (listOfNotNull(entity.serverUrl) + stored)
            .map { it.trimEnd(*charArrayOf()) }
            .filter(String::isNotBlank)
            .distinct()
    }

    suspend fun updatePlexResolvedServerUrl(playlistId: String, serverUrl: String) {
        val current = playlistDao.getById(playlistId)
        require(current?.sourceType == SourceType.PLEX) { "Plex source not found" }
        playlistDao.updateServerUrl(playlistId, serverUrl.trimEnd(*charArrayOf()))
    }

    internal suspend fun <T> withPlexEndpoint(
        playlistId: String,
        operation: (baseUrl: String, token: String) -> T
    ): T {
        val token = credentialStore.get(playlistId)?.password
            ?: error("Plex sign-in expired")
        var lastError: Exception? = null
        for (candidate in getPlexConnectionUrls(playlistId)) {
            try {
                return operation(candidate, token).also {
                    updatePlexResolvedServerUrl(playlistId, candidate)
                }
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                lastError = error
            }
        }
        throw lastError ?: IllegalStateException("No Plex server address is available")
    }

    private fun encodePlexConnections(primaryUrl: String, connectionUrls: List<String>): String {
        val urls = (listOf(primaryUrl) + connectionUrls)
            .map { it.trimEnd(*charArrayOf()) }
            .filter(String::isNotBlank)
            .distinct()
        return JSONObject().put("connectionUrls", JSONArray(urls)).toString()
    }

    suspend fun deletePlaylist(playlistId: String) {
        credentialStore.delete(playlistId)
        playlistDao.delete(playlistId)
    }

    suspend fun updateSyncGeneration(playlistId: String, generation: Long) {
        playlistDao.updateSyncGeneration(playlistId, generation)
    }
    suspend fun updateSyncTime(playlistId: String, timestamp: Long) {
        playlistDao.updateSyncTime(playlistId, timestamp)
    }
    suspend fun updateEpgSyncTime(playlistId: String, timestamp: Long) {
        playlistDao.updateEpgSyncTime(playlistId, timestamp)
    }

    companion object

}
