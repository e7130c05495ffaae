/*
 * Turns a Boolean flag flow into library reloads for the selected playlist, using the view model's
 * current progress lists.
 */
package com.syrora.ui.home

import kotlinx.coroutines.flow.FlowCollector

private class HomeViewModelFlagCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(flagMissing: Boolean) {
        // Only true triggers a load, and only while a playlist is selected.
        if (!flagMissing) return
        viewModel.selectedPlaylist.value?.let { activePlaylistId ->
            viewModel.requestLibraryLoad(
                playlistId = activePlaylistId,
                movieProgress = viewModel.movieProgress.value,
                seriesProgress = viewModel.seriesProgress.value,
            )
        }
    }
}
