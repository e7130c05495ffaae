/*
 * Deletes the saved watch progress row for one item under the active playlist, keyed by its
 * itemId.
 */
package app.vod

import com.syrora.data.db.entity.WatchProgressEntity

data class DeleteItemProgress(
    private val owner: VodViewModel,
    private val progress: WatchProgressEntity,
) {
    suspend operator fun invoke() {
        owner.vodApi.database.watchProgressDao().delete(owner.playlistRepo.activePlaylist.value, progress.itemId)
    }
}
