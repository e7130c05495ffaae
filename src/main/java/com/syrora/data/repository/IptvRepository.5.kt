package com.syrora.data.repository

import androidx.room.withTransaction
import com.syrora.data.db.AppDatabase
import com.syrora.data.db.entity.ChannelEntity
import com.syrora.data.db.model.ChannelWithOverrides
import kotlinx.coroutines.flow.Flow
import org.json.JSONArray

class IptvRepository(
    internal val db: AppDatabase
) {

    suspend fun updateExpDate(playlistId: String, expDate: Long?) {
        playlistDao.updateExpDate(playlistId, expDate)
    }

    suspend fun updateChannelCount(playlistId: String, count: Int) {
        playlistDao.updateChannelCount(playlistId, count)
    }

    suspend fun getPlaylistByServerUrl(serverUrl: String) = playlistDao.getByServerUrl(serverUrl)

    suspend fun setCredentialRequired(playlistId: String, required: Boolean) {
        playlistDao.setCredentialRequired(playlistId, required)
    }

    suspend fun getSelectedLiveGroups(playlistId: String): Set<String>? {
        // Returns null both when the playlist is missing and when it has no stored live-group
        // selection.
        val encoded = playlistDao.getById(playlistId)?.selectedLiveGroups ?: return null
        return JSONArray(encoded)
            .let { array ->
                buildSet {
                    for (index in 0 until array.length()) {
                        array.optString(index).trim()
                            .takeIf(String::isNotEmpty)
                            ?.let(::add)
                    }
                }
            }
    }

    suspend fun setSelectedLiveGroups(playlistId: String, groups: Set<String>) {
        // An empty selection is rejected with IllegalArgumentException, so a stored selection is
        // never empty through this path.
        require(groups.isNotEmpty()) { "Choose at least one live-TV group" }
        playlistDao.updateSelectedLiveGroups(playlistId, JSONArray(groups.sorted()).toString())
    }

    suspend fun getSelectedMovieCategories(playlistId: String): Set<String>? {
        val encoded = playlistDao.getById(playlistId)?.selectedMovieCategories
        return decodePlaylistSelection(encoded)
    }

    suspend fun setSelectedMovieCategories(playlistId: String, categories: Set<String>) {
        require(categories.isNotEmpty()) { "Choose at least one movie category" }
        playlistDao.updateSelectedMovieCategories(playlistId, encodePlaylistSelection(categories))
    }

    suspend fun getSelectedSeriesCategories(playlistId: String): Set<String>? {
        val encoded = playlistDao.getById(playlistId)?.selectedSeriesCategories
        return decodePlaylistSelection(encoded)
    }

    suspend fun setSelectedSeriesCategories(playlistId: String, categories: Set<String>) {
        require(categories.isNotEmpty()) { "Choose at least one series category" }
        playlistDao.updateSelectedSeriesCategories(playlistId, encodePlaylistSelection(categories))
    }

    /**
     * Returns null when no selection is stored. A stored empty array gives an empty set, not null.
     * Entries are trimmed and blank ones dropped, so ["  a", ""] decodes to {"a"}. Malformed JSON
     * makes JSONArray throw.
     */
    private fun decodePlaylistSelection(encoded: String?): Set<String>? {
        return encoded?.let(::JSONArray)
            ?.let { array ->
                buildSet {
                    for (index in 0 until array.length()) {
                        array.optString(index).trim()
                            .takeIf(String::isNotEmpty)
                            ?.let(::add)
                    }
                }
            }
    }

    /**
     * The values are sorted so that equal sets always encode to the same string; {"b","a"} becomes
     * ["a","b"].
     */
    private fun encodePlaylistSelection(values: Set<String>): String {
        return JSONArray(values.sorted()).toString()
    }

    fun observeChannels(playlistId: String): Flow<List<ChannelWithOverrides>> =
        channelQueryDao.observeChannelsWithOverrides(playlistId)

    /**
     * A blank query is passed as null, so whitespace-only input is treated the same as no query.
     */
    fun observeFilteredChannels(playlistId: String, groupName: String?, query: String?) =
        channelQueryDao.observeFilteredChannels(playlistId, groupName, query?.takeIf(String::isNotBlank))

    fun observeFavoriteChannels(playlistId: String): Flow<List<ChannelWithOverrides>> =
        channelQueryDao.observeFavoriteChannels(playlistId)

    fun observeUnifiedFavoriteChannels(playlistId: String): Flow<List<ChannelWithOverrides>> =
        channelQueryDao.observeUnifiedFavoriteChannels(playlistId)

    suspend fun getGroups(playlistId: String) = channelDao.getGroups(playlistId)

    suspend fun getChannel(channelId: String) = channelDao.getById(channelId)

    suspend fun getChannelsByPlaylist(playlistId: String) = channelDao.getChannelsByPlaylist(playlistId)

    /**
     * The stored EPG ids are read before insertAll, because reading them afterwards would return
     * the incoming values and lose the earlier ones.
     */
    suspend fun insertChannels(channels: List<ChannelEntity>) {
        val incomingIds = channels.map { it.id }
        // EPG ids already stored for these channels, looked up 800 ids at a time
        val existingEpgMap = incomingIds
            .chunked(800)
            .flatMap { idBatch -> channelDao.getEpgIdsByIds(idBatch) }
            .associate { it.id to it.epgId }
        channelDao.insertAll(channels)
        // Channels that arrive without an EPG id keep the one they had before
        val protectedOverrides = channels
            .asSequence()
            .filter { channel ->
                channel.epgId == null && existingEpgMap[channel.id] != null
            }
            .mapNotNull { channel ->
                existingEpgMap[channel.id]?.let { epgId ->
                    channel.id to epgId
                }
            }
            .toList()
        // A restored EPG id is written with confidence 1f. These writes run after insertAll and
        // outside any transaction.
        protectedOverrides.forEach { (channelId, epgId) ->
            channelDao.updateEpg(channelId, epgId, 1f)
        }
    }

    suspend fun deleteStaleChannels(playlistId: String, generation: Long) {
        channelDao.deleteStaleChannels(playlistId, generation)
    }

    suspend fun getFavoritesFirst(playlistId: String) = channelDao.getFavoritesFirst(playlistId)

    suspend fun setChannelHealth(channelId: String, isWorking: Boolean) {
        channelDao.updateHealthStatus(channelId, isWorking, System.currentTimeMillis())
    }

    suspend fun setChannelHealthBatch(results: Map<String, Boolean>) {
        // All updates commit together or not at all. Each row reads the clock separately, so
        // timestamps within one batch can differ slightly.
        db.withTransaction {
            results.forEach { (id, isWorking) -> channelDao.updateHealthStatus(id, isWorking, System.currentTimeMillis()) }
        }
    }

    suspend fun updateChannelEpgConfidence(channelId: String, confidence: Float) {
        channelDao.updateEpgConfidence(channelId, confidence)
    }

    suspend fun updateChannelEpg(channelId: String, epgId: String, confidence: Float) {
        channelDao.updateEpg(channelId, epgId, confidence)
    }

    suspend fun updateChannelEpgBatch(updates: List<ChannelEpgMatchUpdate>) {
        // If one update throws, the whole batch rolls back.
        db.withTransaction {
            updates.forEach { update -> channelDao.updateEpg(update.channelId, update.epgId, update.confidence) }
        }
    }

    suspend fun getAllOverrides() = overrideDao.getAll()

    suspend fun getUnmatchedChannels(playlistId: String) = channelDao.getUnmatchedChannels(playlistId)

    suspend fun getLowConfidenceChannels(playlistId: String) = channelDao.getLowConfidenceChannels(playlistId)

}
