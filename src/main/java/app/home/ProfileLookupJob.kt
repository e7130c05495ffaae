/*
 * Calls createProfile with the given id and force flag. On success it selects the returned profile
 * in settings and passes the result to the callback. Any failure is caught and ignored.
 */
package app.home

import app.channels.state.ProgramSemantics

internal class ProfileLookupJob(
    private val repository: HomeViewModel,
    private val profileId: String,
    private val force: Boolean,
    private val onProfileLoaded: ProgramSemantics,
) {
    suspend operator fun invoke() {
        runCatching {
            repository.repository.createProfile(profileId, force)
        }.onSuccess {
            val loadedId = it.profileId
            // Selects the id the repository returned, which may differ from the requested one.
            repository.settings.selectProfile(loadedId)
            onProfileLoaded.invoke(it)
        }
    }
}
