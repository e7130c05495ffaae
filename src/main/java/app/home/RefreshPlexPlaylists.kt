/*
 * Reloads Plex content for every saved playlist whose source type is PLEX, and clears the Plex
 * sections of uiState when there are none.
 */
package app.home

import app.database.PlaylistSourceType
import app.plex.PlexSource
import kotlinx.coroutines.coroutineScope

suspend fun HomeViewModel.refreshPlexPlaylists(plexSource: PlexSource) {
    val plexGroups = repository.getPlaylists().filter { it.sourceType == PlaylistSourceType.PLEX }
    if (plexGroups.isEmpty()) {
        uiState.value = uiState.value.copy(plexCollections = emptyList(), plexHomeHubs = emptyList())
        return
    }
    coroutineScope {
        fetchPlaylistsParallel(plexGroups, this@refreshPlexPlaylists, plexSource)
    }
}
