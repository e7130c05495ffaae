/*
 * Downloads program guide data for one playlist or for every playlist, stores it, deletes old
 * guide entries, then tries to match channels that lack a guide id. syncAll runs on the IO
 * dispatcher and loops over the playlists chosen by targetPlaylists. For each one it asks that
 * playlist's source for batches of programs and inserts them, while reporting phase and progress
 * to SyncStateManager. A failure in one playlist is logged and the loop moves on, but cancellation
 * is rethrown. runEpgMatching then loads the playlists again and passes their unmatched channels
 * to EpgMatcherService.
 */
package com.syrora.data.sync

import android.util.Log
import com.syrora.core.SourceRegistry
import com.syrora.data.credentials.CredentialStore
import com.syrora.data.db.entity.PlaylistEntity
import com.syrora.data.epg.EpgMatcherService
import com.syrora.data.repository.IptvRepository
import com.syrora.data.source.toProgramEntity
import com.syrora.data.xtream.XtreamApiClient
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Syncs EPG data for one playlist or all playlists, then matches channels to EPG entries.
 */
class EpgSyncService(
    private val repository: IptvRepository,
    private val credentialStore: CredentialStore,
    private val sourceRegistry: SourceRegistry,
    private val xtreamApi: XtreamApiClient = XtreamApiClient(),
) {
    suspend fun syncAll(playlistId: String? = null) = withContext(Dispatchers.IO) {
        // One day is 86,400,000 ms, and it is subtracted from the time at the start of the call,
        // so the purge threshold is fixed before any syncing begins.
        val cutoff = System.currentTimeMillis() - (24 * 60 * 60 * 1000L)
        val playlists = targetPlaylists(playlistId)

        playlists.forEachIndexed { index, playlist ->
            SyncStateManager.updatePhase(SyncPhase.EPG, playlist.displayName)
            // The index starts at zero, so three playlists report 0/3, 1/3 and 2/3, each before
            // that playlist's work begins.
            SyncStateManager.updateProgress(index, playlists.size)

            try {
                // When no plugin id is stored, the lowercased enum name of the source type is used
                // as the registry key.
                val pluginId = playlist.pluginId ?: playlist.sourceType.name.lowercase()
                val source = sourceRegistry.get(pluginId)

                // Map channel id to EPG id for channels that have one
                val channels = repository.getChannelsByPlaylist(playlist.playlistId)
                val epgIdToChannelId = channels
                    .filter { it.epgId != null }
                    .associate { it.id to it.epgId!! }

                // Each batch is converted and inserted as soon as it arrives, so earlier batches
                // stay stored even if a later one throws.
                source.syncEpg(playlist.playlistId, epgIdToChannelId).collect { result ->
                    val mapped = result.map { it.toProgramEntity() }
                    repository.insertPrograms(mapped)
                }

                // The sync time is updated only when the whole flow completes without throwing.
                repository.updateEpgSyncTime(playlist.playlistId, System.currentTimeMillis())

            } catch (e: Exception) {
                // Rethrowing lets cancellation stop the loop instead of being logged as a failed
                // playlist.
                if (e is CancellationException) throw e
                Log.e("EpgSyncService", "EPG sync failed for ${playlist.displayName}", e)
            }
        }

        // The purge runs once after the loop, even if some playlists failed.
        repository.purgeOldPrograms(cutoff)

        // After EPG sync, match channels that have no EPG id yet
        runEpgMatching(playlistId)
    }

    /**
     * One matcher is reused for every playlist. Its callback resets progress to that playlist's
     * current/total count.
     */
    private suspend fun runEpgMatching(playlistId: String?) {
        val playlists = targetPlaylists(playlistId)
        val matcher = EpgMatcherService(repository)

        playlists.forEach { playlist ->
            try {
                SyncStateManager.updatePhase(SyncPhase.EPG, "Matching EPG: ${playlist.displayName}")
                
                val channels = repository.getChannelsByPlaylist(playlist.playlistId)
                // Only channels that still have no epgId are passed to the matcher.
                val unmatched = channels.filter { it.epgId == null }

                matcher.matchChannelsToEpg(playlist.playlistId, unmatched) { current, total ->
                    SyncStateManager.updateProgress(current, total)
                }

                val stats = matcher.getMatchStats(playlist.playlistId)
                Log.d("EpgSyncService", "EPG matching for ${playlist.displayName}: ${stats.highConfidence} high, ${stats.lowConfidence} low, ${stats.unmatched} unmatched")
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                Log.e("EpgSyncService", "EPG matching failed for ${playlist.displayName}", e)
            }
        }
    }

    private suspend fun targetPlaylists(playlistId: String?): List<PlaylistEntity> {
        return if (playlistId != null) {
            // An unknown id gives an empty list, so syncAll only purges old programs.
            repository.getPlaylist(playlistId)?.let { listOf(it) } ?: emptyList()
        } else {
            repository.getAllPlaylists()
        }
    }
}
