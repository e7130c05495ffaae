/*
 * Runs a KidsLockCoroutine for one profile and playlist on the Default dispatcher, then refreshes
 * the view model.
 */
package app.home

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ClearCacheJob(
    private val repository: HomeViewModel,
    private val profileId: String,
    private val playlistId: String,
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.Default) {
            KidsLockCoroutine(profileId, playlistId, repository).invoke()
        }
        // Runs only after the background work ends, because withContext suspends until its block
        // completes.
        repository.refresh()
    }
}
