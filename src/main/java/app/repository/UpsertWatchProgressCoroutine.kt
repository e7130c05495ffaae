/*
 * Writes one watch-progress record through the DAO's upsert.
 */
package app.repository

import com.syrora.data.db.entity.WatchProgressEntity

private suspend fun PlaylistRepository.upsertWatchProgress(progress: WatchProgressEntity) {
    database.watchProgressDao().upsert(progress)
}
