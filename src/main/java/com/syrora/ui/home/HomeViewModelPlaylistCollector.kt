/*
 * Turns each emitted profile id into a library load for the selected playlist, passing that id
 * with the latest movie and series progress.
 */
package com.syrora.ui.home

import kotlinx.coroutines.flow.FlowCollector

private class HomeViewModelPlaylistCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<String> {
    override suspend fun emit(profileId: String) {
        // With no selected playlist the emitted id is dropped; nothing is kept for later.
        viewModel.selectedPlaylist.value?.let { activePlaylistId ->
            viewModel.requestLibraryLoad(
                playlistId = activePlaylistId,
                profileId = profileId,
                movieProgress = viewModel.movieProgress.value,
                seriesProgress = viewModel.seriesProgress.value,
            )
        }
    }
}
