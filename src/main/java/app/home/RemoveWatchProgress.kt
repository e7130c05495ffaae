/*
 * Deletes the item's watch progress for the active profile only.
 */
package app.home

import com.syrora.data.db.entity.WatchProgressEntity

suspend fun AppViewModel.removeWatchProgress(item: WatchProgressEntity) {
    val profileId = _uiState.value.activeProfileId
    repository.database.watchProgressDao().delete(profileId, item.itemId)
}
