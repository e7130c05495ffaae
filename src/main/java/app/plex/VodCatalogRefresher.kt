/*
 * Refreshes a playlist's stored movie catalogue under a new generation number while moving user
 * data from newly computed ids back to the ids already held. Each existing item whose stream id
 * maps to a stored row is recorded as a remap from the computed id to its old vodId. onBatchReady
 * receives the remaps before the SQL runs, and the watch progress and user list rows are then
 * moved. Only after that are existing items upserted with the new generation, and deleteStale is
 * called with that generation.
 */
package app.plex

import com.syrora.data.db.AppDatabase
import com.syrora.data.db.entity.VodItemEntity

/**
 * Handles catalogue generation, watch progress transfer, and cleanup.
 * Keeps updated track of existing generation, remaps progress safely, and runs cleanup.
 */
class VodCatalogRefresher(
    private val onStart: () -> Unit,
    private val database: AppDatabase,
    private val playlistId: String,
    private val existingItems: MutableMap<String, VodItemEntity>,
    private val onBatchReady: (Map<String, String>) -> Unit,
    private val profileId: String
) {

    suspend fun refresh() {
        onStart()

        val vodDao = database.vodDao()
        val catalog = vodDao.getCatalog(playlistId)

        val expectedPrefix = "surge_${DatabaseFtsBuilder.sanitize(playlistId)}_${DatabaseFtsBuilder.sanitize(profileId)}_"
        val existingResults = catalog.associateBy { it.vodId }
        // An empty catalogue gives 0, so the first refresh uses generation 1.
        val existingGen = catalog.maxOfOrNull { it.lastSeenGeneration } ?: 0L
        // Stops the refresh with IllegalArgumentException instead of letting existingGen + 1 wrap
        // to a negative value.
        require(existingGen < Long.MAX_VALUE)
        val generation = existingGen + 1
        
        val idRemaps = mutableMapOf<String, String>()
        
        for (oldItem in existingItems.values) {
            // A null sourceStreamId throws here and aborts the refresh before any write.
            val rawStreamId = oldItem.sourceStreamId!!
            val currentTrustedId = "$expectedPrefix${DatabaseFtsBuilder.sanitize(rawStreamId)}"
            val current = existingResults[currentTrustedId]
            
            // Requires the stored row's raw stream id to equal the old one, so different raw ids
            // that sanitize to the same vodId are not remapped.
            if (current != null && current.sourceStreamId == oldItem.sourceStreamId) {
                // The computed id maps to the old vodId; if two old items produce the same
                // computed id, the later one wins.
                idRemaps[currentTrustedId] = oldItem.vodId
            }
        }
        
        // Transfer progress and user lists from current items to existing ones before we overwrite them
        onBatchReady(idRemaps)
        
        for ((incomingId, existingId) in idRemaps) {
            // Copies progress from the incoming id to the existing id unless the existing id
            // already has a row for that profile at least as recent; for example, an old row at
            // 100 against an existing row at 200 copies nothing.
            database.openHelper.writableDatabase.execSQL(
                """
                INSERT OR REPLACE INTO watch_progress
                (itemId, positionMs, durationMs, lastWatchedTimestamp, isSeries, seriesName, episodeTitle, posterUrl, profileId)
                SELECT ?, positionMs, durationMs, lastWatchedTimestamp, isSeries,
                       seriesName, episodeTitle, posterUrl, profileId
                FROM watch_progress AS old
                WHERE itemId = ? AND NOT EXISTS (
                    SELECT 1 FROM watch_progress AS current
                    WHERE current.itemId = ? AND current.profileId = old.profileId
                      AND current.lastWatchedTimestamp >= old.lastWatchedTimestamp)
                """.trimIndent(),
                arrayOf(existingId, incomingId, existingId)
            )
            // Deletes the incoming id's progress whether or not it was copied, so progress older
            // than the existing row is dropped.
            database.openHelper.writableDatabase.execSQL(
                "DELETE FROM watch_progress WHERE itemId = ?",
                arrayOf(incomingId)
            )
            // Migrate user list items referencing the new ID to the existing ID.
            // OR IGNORE skips rows whose target already exists.
            database.openHelper.writableDatabase.execSQL(
                """
                INSERT OR IGNORE INTO user_list_items (listId, contentType, contentId, playlistId, displayOrder, addedAt)
                SELECT listId, contentType, ?, playlistId, displayOrder, addedAt
                FROM user_list_items WHERE contentId = ? AND playlistId = ? AND contentType = 'movie'
                """.trimIndent(),
                arrayOf(existingId, incomingId, playlistId)
            )
            // Also removes rows skipped by the OR IGNORE above, leaving no list items under the
            // incoming id.
            database.openHelper.writableDatabase.execSQL(
                "DELETE FROM user_list_items WHERE contentId = ? AND playlistId = ? AND contentType = 'movie'",
                arrayOf(incomingId, playlistId)
            )
        }

        // Builds stamped copies and leaves existingItems unchanged.
        val entities = existingItems.values
            .map { it.copy(lastSeenGeneration = generation) }

        // Writes 200 per call; for example, 450 items become calls of 200, 200 and 50.
        entities.chunked(200).forEach { chunk ->
            vodDao.upsertCatalog(chunk)
        }

        vodDao.deleteStale(playlistId, generation)
    }
}
