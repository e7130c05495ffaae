/*
 * Collects the view model's playlists flow and passes each emission to a ProfileStateUpdater built
 * with mode 5.
 */
package app.home

import kotlinx.coroutines.CoroutineScope

internal class ChannelRefreshJob(
    private val repository: HomeViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        repository.playlists.collect(ProfileStateUpdater(repository, 5))
    }
}
