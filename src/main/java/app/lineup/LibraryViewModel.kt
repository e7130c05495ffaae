/*
 * Searches channels for the add-channel query as a suspend function object. It reads the playlists
 * and selection from the state it was built with, then loads each playlist's channels and adult
 * ids on the IO dispatcher. It publishes the matches into the view model's state only if that
 * query is still current.
 */
package app.lineup

import app.regional.RegionalChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * The add-channel search of the lineup screen: up to 100 visible, non-adult channels of the
 * selected source (every listed source when none is selected) whose name holds the query.
 */
class LibraryViewModel(
    private val state: RegionalLineupState,
    private val viewModel: LineupViewModel,
    private val query: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // An empty or blank query trims to "", which every name contains, so it matches all
        // channels up to the cap.
        val needle = query.trim()
        val found = withContext(Dispatchers.IO) {
            // All channels of every searched playlist are loaded and filtered before take(100)
            // cuts the list.
            state.playlists.filter { state.playlistId == null || it.playlistId == state.playlistId }.flatMap { playlist ->
                val adult = viewModel.repository.getNsfwChannelIds(playlist.playlistId)
                viewModel.repository.getChannelsByPlaylist(playlist.playlistId)
                    .filter { it.id !in adult && it.name.contains(needle, ignoreCase = true) }
            }.take(100).map { RegionalChannel(it.id, it.playlistId, it.name, it.epgId) }
        }
        // A newer query replaces these results; they are dropped when the query has changed.
        viewModel.mutableState.update { current ->
            if (current.addQuery != query) current
            else RegionalLineupState.copy(current, false, null, null, null, null, null, false, null, null, found, false, 2044)
        }
    }
}
