/*
 * Combines the stored profiles from the database with the selected profile id from settings, and
 * sends every combined value to a ProfileStateUpdater in mode 4.
 */
package app.home

import app.vod.VodStepCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

internal class ProfileCombineJob(
    private val repository: HomeViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val profileDao = repository.repository.database.profileDao()
        val profileFlow = profileDao.observeAll()
        val selectedProfileFlow = repository.settings.profileFlow

        val combinerJob = VodStepCoroutine(3, null, 3)
        // combine first emits once both flows have produced a value, then again whenever either
        // changes, always using each flow's latest value.
        combine(profileFlow, selectedProfileFlow, combinerJob)
            .collect(ProfileStateUpdater(repository, 4))
    }
}
