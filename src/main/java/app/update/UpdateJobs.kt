package app.update

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** Runs UpdateDownloadJob's body for the controller's current manifest in the caller's coroutine. */
suspend fun updateDownloadJob(cacheStore: UpdateController) {
    @Suppress("UNCHECKED_CAST")
    coroutineScope(UpdateDownloadJob(cacheStore, null) as suspend CoroutineScope.() -> Unit)
}
