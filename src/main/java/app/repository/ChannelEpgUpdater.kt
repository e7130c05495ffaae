/*
 * Re-saves channels while keeping EPG matches already stored for them. Any incoming channel with a
 * null epgId takes the stored epgId and epgConfidence for its id.
 */
package app.repository

import com.syrora.data.db.entity.ChannelEntity

private class ChannelEpgUpdater(
    private val channels: List<ChannelEntity>,
    private val repository: PlaylistRepository
) {
    suspend fun update() {
        val channelIds = channels.map { it.id }
        // Ids are queried 800 at a time, so no single query binds more than 800 ids.
        val epgIds = channelIds.chunked(800).flatMap { chunk ->
            repository.database.channelDao().getEpgIdsByIds(chunk)
        }
        val snapshots = epgIds.associateBy { it.id }
        repository.database.channelDao().insertAll(channels.map { channel ->
            if (channel.epgId != null) {
                channel
            } else {
                snapshots[channel.id]?.let { snapshot ->
                    channel.copy(epgId = snapshot.epgId, epgConfidence = snapshot.epgConfidence)
                } ?: channel
            }
        })
    }
}
