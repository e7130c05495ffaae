/*
 * Loads collections and home hubs for all given playlist groups at once, with one async child per
 * group, then publishes the merged lists to uiState in one update.
 */
package app.home

import app.plex.PlexSource
import com.syrora.data.db.entity.PlaylistEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.fetchPlaylistsParallel(
    groups: List<PlaylistEntity>,
    repository: HomeViewModel,
    plexSource: PlexSource,
) {
    val results =
        groups.map { group ->
            async { loadPlaylistContent(group, plexSource) }
        }.map { it.await() }
    // Awaiting in list order keeps each group's entries together and in group order, so groups
    // with 2 and 3 collections yield 5 entries with the first group's 2 leading.
    repository.uiState.value =
        repository.uiState.value.copy(
            plexCollections = results.flatMap { r -> r.first },
            plexHomeHubs = results.flatMap { r -> r.second },
        )
}
