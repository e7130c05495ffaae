/*
 * Performs the repository's EPG and episode database writes. It replaces a series' episode rows,
 * builds a map from channel id to EPG id in which a stored override takes precedence over the
 * channel's own id, and saves custom overrides. It also resets state across a transition object
 * and a reader object through a fixed sequence of calls.
 */
package app.repository

import com.syrora.data.db.entity.OverrideEntity
import com.syrora.data.db.entity.VodEpisodeEntity
import app.layout.b0_2
import app.layout.t0_2

internal class EpgOverrideTask(
    private val repository: PlaylistRepository
) {
    /**
     * The delete comes first so that episodes absent from the new list do not remain for this
     * series.
     */
    suspend fun replaceEpisodes(seriesId: String, episodes: List<VodEpisodeEntity>) {
        repository.database.vodDao().deleteEpisodesForSeries(seriesId)
        repository.database.vodDao().insertEpisodes(episodes)
    }

    suspend fun matchEpgIds(playlistId: String): Map<String, String> {
        // If two overrides share a channelId, the later one in the list wins. An override whose
        // customEpgId is null falls back to the channel's epgId.
        val overridesByChannelId = repository.database.overrideDao().getAll().associateBy { it.channelId }
        return repository.database.channelDao()
            .getChannelsByPlaylist(playlistId)
            .mapNotNull { channel ->
                val epgId = overridesByChannelId[channel.id]?.customEpgId
                    ?: channel.epgId
                // Channels with no EPG id from either source are dropped; for example, override
                // "x" and channel epgId "y" give the entry id to "x".
                epgId?.let { channel.id to it }
            }
            .toMap()
    }

    suspend fun overrideEpgForChannel(channelId: String, customEpgId: String) {
        require(customEpgId.isNotBlank()) { "Choose a non-empty EPG channel ID" }
        // The fetched channel is only checked for existence and is not used further.
        repository.database.channelDao().getById(channelId)
            ?: throw IllegalArgumentException("Channel is no longer available")
        // An existing override keeps its other fields and only customEpgId changes.
        val existing = repository.database.overrideDao().getByChannelId(channelId) ?: OverrideEntity(channelId)
        repository.database.overrideDao().upsert(existing.copy(customEpgId = customEpgId))
    }

    internal suspend fun resetToState(transition: b0_2, reader: t0_2, expectedVersion: Any) {
        transition.p()
        transition.l = Long.MIN_VALUE
        transition.s(0f)
        // Marker depends on whether the state already is the target or the current one
        val notificationState = when (expectedVersion) {
            transition.c.value -> -4f
            transition.b.value -> -5f
            else -> -3f
        }
        reader.q(expectedVersion)
        reader.o(0L)
        transition.b.value = expectedVersion
        transition.s(0f)
        transition.f(expectedVersion)
        reader.j(notificationState)
        // n() runs only when expectedVersion matched neither c nor b.
        if (notificationState == -3f) {
            transition.n()
        }
        reader.i()
    }
}
