/*
 * Refreshes one playlist's channels from its source plugin in a fixed order: import the selected
 * live groups in batches tagged with a new sync generation, delete rows that generation did not
 * touch, assign categories, deduplicate, verify, record the generation and time, then run a
 * bounded health check. Each phase reports to SyncStateManager as it starts. The generation number
 * links the phases, because inserted rows carry it as lastSeenGeneration and the later repository
 * calls receive it. A failed or empty import throws before deletion, so the existing list survives
 * a bad fetch.
 */
package com.syrora.data.sync

import android.util.Log
import com.syrora.core.SourceRegistry
import com.syrora.data.credentials.CredentialStore
import com.syrora.data.network.RemoteStreamOpener
import com.syrora.data.repository.IptvRepository
import com.syrora.data.source.toChannelEntity
import com.syrora.data.xtream.XtreamApiClient
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChannelSyncService(
    private val repository: IptvRepository,
    private val credentialStore: CredentialStore,
    private val sourceRegistry: SourceRegistry,
    private val xtreamApi: XtreamApiClient = XtreamApiClient(RemoteStreamOpener.sharedClient())
) {
    companion object {
        private const val TAG = "ChannelSyncService"
        /**
         * Passed as maxChecks, so one sync never probes more than this many channels.
         */
        private const val MAX_HEALTH_CHECKS_PER_SYNC = 100
    }

    /**
     * Runs on the IO dispatcher and returns without doing anything if the playlist id is unknown.
     */
    suspend fun syncPlaylist(playlistId: String): Unit = withContext(Dispatchers.IO) {
        val entity = repository.getPlaylist(playlistId) ?: return@withContext
        // The stored generation is only advanced after categories and dedup finish, so a failed
        // run reuses this number next time. For example, if the stored value is 4, rows inserted
        // now carry 5 and rows still at 4 count as stale.
        val generation = entity.syncGeneration + 1
        Log.d(TAG, "Starting sync for playlist: ${entity.displayName} (generation $generation)")

        // Phase 1: Import selected channels only
        SyncStateManager.updatePhase(SyncPhase.CHANNELS, entity.displayName)
        var totalChannelsImported = 0
        var importFailed = false

        val selectedGroupKeys = repository.getSelectedLiveGroups(playlistId)
        // Falls back to the lowercased source type name when the playlist has no plugin id.
        val pluginId = entity.pluginId ?: entity.sourceType.name.lowercase()

        try {
            val source = sourceRegistry.get(pluginId)
            source.syncChannels(
                playlistId = playlistId,
                generation = generation,
                selectedGroups = selectedGroupKeys
            ).collect { batch ->
                val channels = batch
                    .filter { !ChannelNameRules.isPseudoLiveChannel(it.name) }
                    .mapIndexed { index, dto ->
                        dto.toChannelEntity(rawOrder = totalChannelsImported + index)
                            .copy(lastSeenGeneration = generation)
                    }
                // rawOrder continues across batches: if the first batch keeps 40 rows, the second
                // starts at index 40. Filtered pseudo-live names take no order slot.
                repository.insertChannels(channels)
                totalChannelsImported += channels.size
                SyncStateManager.updateImportProgress(totalChannelsImported)
                Log.d(TAG, "Imported ${totalChannelsImported} selected channels so far...")
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so a cancelled sync is not recorded as an import error.
            if (e is CancellationException) throw e
            Log.e(TAG, "Channel import failed for ${entity.displayName}", e)
            importFailed = true
            SyncStateManager.setError("Import failed: ${e.message}")
        }

        // Never delete stale rows after a failed insert — that wipes the live list
        if (importFailed) {
            Log.w(TAG, "Skipping stale deletion due to parse failure")
            throw RuntimeException("Parse failed for ${entity.displayName}")
        }
        // An empty import also aborts, since deleting stale rows for a generation with no rows
        // would remove every channel.
        if (totalChannelsImported == 0) {
            Log.w(TAG, "Source returned 0 channels")
            throw RuntimeException("Source returned 0 channels for ${entity.displayName}")
        }

        // Phase: Delete stale channels (only after successful full import)
        repository.deleteStaleChannels(entity.playlistId, generation)

        // Phase 2: Auto-assign logical categories
        Log.d(TAG, "Assigning logical categories...")
        SyncStateManager.updatePhase(SyncPhase.CATEGORIES, entity.displayName)
        repository.assignCategories(entity.playlistId, generation)

        // Phase 3: Deduplication
        Log.d(TAG, "Running channel deduplication...")
        SyncStateManager.updatePhase(SyncPhase.DEDUP, entity.displayName)
        val deduplicator = ChannelDeduplicator(repository)
        deduplicator.deduplicate(entity.playlistId, generation)

        // Verify integrity
        repository.verifyCategoryIntegrity(entity.playlistId)

        // Mark generation complete
        repository.updateSyncGeneration(entity.playlistId, generation)
        repository.updateSyncTime(entity.playlistId, System.currentTimeMillis())

        // Phase 4: Health check (non-fatal, bounded)
        try {
            Log.d(TAG, "Running bounded channel health check...")
            SyncStateManager.updatePhase(SyncPhase.HEALTH_CHECK, entity.displayName)
            val healthChecker = ChannelHealthChecker(repository, credentialStore)
            val results = healthChecker.checkChannels(
                entity.playlistId,
                maxChecks = MAX_HEALTH_CHECKS_PER_SYNC,
                onProgress = { c, t -> SyncStateManager.updateProgress(c, t) }
            )
            // Each result is true, false or null for unknown, so the three counts cover every
            // checked channel.
            val healthy = results.count { it.value == true }
            val broken = results.count { it.value == false }
            val unknown = results.count { it.value == null }
            repository.setChannelHealthBatch(results)
            Log.d(TAG, "Health check results: $healthy working, $broken dead, $unknown unknown")
        } catch (e: Exception) {
            // Any other health-check failure is only logged, leaving the completed sync in place.
            if (e is CancellationException) throw e
            Log.w(TAG, "Health check skipped for ${entity.displayName}: ${e.message}", e)
        }

        // Loaded only to report final counts in the log.
        val finalChannels = repository.getChannelsByPlaylist(entity.playlistId)
        val finalCategories = repository.getChannelGroupCount(entity.playlistId)
        Log.d(TAG, "Sync complete: ${finalChannels.size} channels -> ${finalCategories} groups")
    }

}
