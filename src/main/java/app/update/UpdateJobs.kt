/*
 * Suspending wrappers that run the download and check job bodies inline, instead of as separately
 * launched coroutines.
 */
package app.update

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** Runs UpdateDownloadJob's body for the controller's current manifest in the caller's coroutine. */
suspend fun updateDownloadJob(cacheStore: UpdateController) {
    // coroutineScope returns only after the job body and any children it starts have finished, and
    // it rethrows their failure.
    @Suppress("UNCHECKED_CAST")
    coroutineScope(UpdateDownloadJob(cacheStore, null) as suspend CoroutineScope.() -> Unit)
}

/** Runs UpdateCheckJob's body for the controller in the caller's coroutine. */
suspend fun updateCheckJob(cacheStore: UpdateController) {
    @Suppress("UNCHECKED_CAST")
    coroutineScope(UpdateCheckJob(cacheStore, null) as suspend CoroutineScope.() -> Unit)
}
