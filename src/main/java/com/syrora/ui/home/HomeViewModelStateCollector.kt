/*
 * Consumes the playlist and progress triple: it writes the playlist id, null included, into the UI
 * state, then requests a library load with the given progress lists.
 */
package com.syrora.ui.home

import com.syrora.data.db.entity.WatchProgressEntity
import kotlinx.coroutines.flow.FlowCollector

private class HomeViewModelStateCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<Triple<String?, List<WatchProgressEntity>, List<WatchProgressEntity>>> {
    override suspend fun emit(value: Triple<String?, List<WatchProgressEntity>, List<WatchProgressEntity>>) {
        val (playlistId, movieProgress, seriesProgress) = value
        viewModel._state.value = viewModel._state.value.copy(selectedPlaylistId = playlistId)
        // A null id clears the selection in state but loads nothing.
        if (playlistId != null) {
            viewModel.requestLibraryLoad(
                playlistId = playlistId,
                movieProgress = movieProgress,
                seriesProgress = seriesProgress,
            )
        }
    }
}
