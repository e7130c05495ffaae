package com.syrora.data.repository

import android.util.Log
import com.syrora.data.sync.ChannelDeduplicator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

class IptvRepository(
    externalScope: CoroutineScope? = null
) {

    companion object {
        private const val TAG = "IptvRepository"
    }

    private val scope = externalScope ?: CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Returns true when a playlist exists but its logical browser index is missing/empty. */
    suspend fun recoverMissingCategoryBrowser(playlistId: String): Boolean {
        val groups = getChannelGroupCount(playlistId)
        val logical = getLogicalCategoryDao().count(playlistId)
        val logicalLinks = getLogicalCategoryDao().countLinkedCategories(playlistId)
        // Repair only when channel groups exist but the logical index or its links are missing; a
        // playlist with no groups has nothing to index.
        if (groups == 0 || (logical > 0 && logicalLinks > 0)) return false
        val playlist = getPlaylist(playlistId) ?: return false
        val generation = playlist.syncGeneration
        Log.w(TAG, "Repairing missing logical categories for $playlistId")
        // Categories are assigned before deduplication, and both use the playlist's current sync
        // generation; integrity is checked last.
        assignCategories(playlistId, generation)
        ChannelDeduplicator(this).deduplicate(playlistId, generation)
        verifyCategoryIntegrity(playlistId)
        return true
    }

    /**
     * Rebuilds unconditionally on IO and returns the linked category count, or 0 for an unknown
     * playlist.
     */
    suspend fun forceRebuildCategoryBrowser(playlistId: String): Int = withContext(Dispatchers.IO) {
        val playlist = getPlaylist(playlistId) ?: return@withContext 0
        assignCategories(playlistId, playlist.syncGeneration)
        ChannelDeduplicator(this@IptvRepository).deduplicate(playlistId, playlist.syncGeneration)
        verifyCategoryIntegrity(playlistId)
        getLogicalCategoryDao().countLinkedCategories(playlistId)
    }

}
