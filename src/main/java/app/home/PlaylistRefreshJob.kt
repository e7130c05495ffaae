/*
 * Collects the settings movie flow while it stays active, passing each value to a
 * ProfileStateUpdater in mode 3.
 */
package app.home

import kotlinx.coroutines.CoroutineScope

internal class PlaylistRefreshJob(
    private val repository: HomeViewModel,
) {
    suspend operator fun invoke(this_: CoroutineScope) {
        repository.settings.movieFlow.collect(ProfileStateUpdater(repository, 3))
    }
}
