/*
 * For the active profile from settings, observes that profile's user lists and sends each emission
 * to a ProfileStateUpdater in mode 2.
 */
package app.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.transformLatest

internal class ListsRefreshJob(
    private val repository: HomeViewModel,
) {
    suspend operator fun invoke(self: CoroutineScope) {
        val profileFlow = repository.settings.profileFlow
        // transformLatest cancels the previous profile's observation when a new id arrives, so
        // only the current profile's lists are emitted.
        val insightsFlow = profileFlow.transformLatest<String, Any?> { profileId ->
            ProfileListsObserver(mode = 0, repository = repository)(this, profileId)
        }
        insightsFlow.collect(ProfileStateUpdater(repository, 2))
    }
}
