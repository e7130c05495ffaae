/*
 * Combines the selected playlist id, profile state and lists into triples, emitting once all three
 * have values and again whenever any changes, and collects them into a ProfileStateUpdater.
 */
package app.home

import kotlinx.coroutines.flow.combine

class ProfileWatchAction(private val repository: HomeViewModel) {
    suspend fun run() {
        combine(
            repository.selectedPlaylistId,
            repository.profileState,
            repository.myLists,
        ) { playlistId, state, lists -> Triple(playlistId, state, lists) }
            .collect(ProfileStateUpdater(repository, 1))
    }
}
