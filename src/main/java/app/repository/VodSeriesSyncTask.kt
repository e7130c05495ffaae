/*
 * Writes a VOD series and its episodes to the database and applies EPG matches to channels. It
 * also runs a layout sync in a coroutine scope built by U_2, and calls writer.i() only after that
 * scope and its children complete.
 */
package app.repository

import com.syrora.data.db.entity.VodEpisodeEntity
import com.syrora.data.db.entity.VodItemEntity
import kotlinx.coroutines.coroutineScope
import app.layout.A_2
import app.layout.U_2
import app.layout.b0_2
import app.layout.t0_2

internal class VodSeriesSyncTask(
    private val repository: PlaylistRepository
) {
    suspend fun syncSeries(
        series: VodItemEntity,
        sourceItemId: String,
        episodes: List<VodEpisodeEntity>
    ): Int? {
        repository.database.vodDao().insertAll(listOf(series))
        // Episodes are cleared by sourceItemId, so an empty list leaves the series with no
        // episodes.
        repository.database.vodDao().deleteEpisodesForSeries(sourceItemId)
        if (episodes.isNotEmpty()) {
            repository.database.vodDao().insertEpisodes(episodes)
        }

        // This returns null and skips the poster update when posterUrl is null or blank.
        return series.posterUrl
            ?.takeIf { it.isNotBlank() }
            ?.let { repository.database.watchProgressDao().updateSeriesPoster(sourceItemId, it) }
    }

    suspend fun applyEpgMatches(updates: List<ChannelEpgMatchUpdate>) {
        // Each update is written separately, always with the value 1f.
        updates.forEach { update ->
            repository.database.channelDao().updateEpg(update.channelId, update.epgId, 1f)
        }
    }

    suspend fun runLayoutSync(reader: b0_2, token: Any?, writer: t0_2, body: A_2<*>) {
        coroutineScope(U_2(reader, token, writer, body, null))
        writer.i()
    }
}
