package com.syrora.ui.vod

import app.vod.VodTab

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Removes categories from the saved selection for the current tab, but refuses to hide every
 * remaining category.
 */
fun VodViewModel.hideVodCategories(categoriesToHide: Collection<String>) {
    // The state is read once, before launching, so the coroutine uses this tab and playlist even
    // if they change meanwhile.
    val state = _uiState.value
    // Every tab except SERIES, including favorites, writes the movie selection.
    val isSeries = state.selectedTab == VodTab.SERIES
    // With no playlist selected there is nothing to save, so this does nothing.
    val playlistId = state.selectedPlaylistId ?: return

    viewModelScope.launch {
        // Get current selected categories or assume all if not set
        val currentSelected = if (!isSeries) {
            repository.getSelectedMovieCategories(playlistId)
        } else {
            repository.getSelectedSeriesCategories(playlistId)
        } ?: state.categories.toSet()

        val hiddenSet = categoriesToHide.toSet()
        val updatedSelected = currentSelected - hiddenSet

        if (updatedSelected.isEmpty()) {
            // Don't allow hiding all categories
            return@launch
        }

        if (isSeries) {
            repository.setSelectedSeriesCategories(playlistId, updatedSelected)
        } else {
            repository.setSelectedMovieCategories(playlistId, updatedSelected)
        }

        // Update local UI state
        _uiState.update { current ->
            val newCategories = current.categories.filter { it !in hiddenSet }
            current.copy(
                categories = newCategories,
                selectedCategory = if (current.selectedCategory in hiddenSet) null else current.selectedCategory
            )
        }

        // Clear the selection if the selected item belongs to a hidden category
        if (_selectedItem.value?.categoryName in hiddenSet) {
            clearSelection()
        }
    }
}
