/*
 * Suspends collecting the settings' pin lockout state, handing each value to a
 * ProfileStateUpdater.
 */
package app.home

class ProfileFetchAction(private val repository: HomeViewModel) {
    suspend fun run() {
        repository.settings.pinLockoutStateHolder.collect(ProfileStateUpdater(repository, 0))
    }
}
