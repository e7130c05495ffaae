/*
 * Loads details for a new selection. For a movie, it tries to swap in enriched metadata and then
 * reads the active profile's watch progress. A series gets null progress.
 */
package com.syrora.ui.vod

import androidx.lifecycle.viewModelScope
import com.syrora.data.db.entity.VodItemEntity
import kotlinx.coroutines.launch

fun VodViewModel.selectItem(item: VodItemEntity) {
    viewModelScope.launch {
        val progress = if (!item.isSeries) {
            try {
                val enriched = repository.enrichMovieMetadata(item.vodId)
                // The enriched copy replaces the selection only if the user is still on this item.
                if (enriched != null && _selectedItem.value?.vodId == item.vodId) {
                    _selectedItem.value = enriched
                }
            } catch (_: Throwable) {
            }
            // Progress is read whether enrichment returned a value, returned null or threw.
            repository.getWatchProgress(preferences.activeProfileId.value, item.vodId)
        } else {
            null
        }
        // Only apply the result if the selection has not changed meanwhile.
        if (_selectedItem.value?.vodId == item.vodId) {
            _selectedItemProgress.value = progress
        }
    }
}
