/*
 * Runs updateDownloadJob for the given UpdateController on Dispatchers.IO, suspending the caller
 * until it returns.
 */
package app.navigation

import app.update.UpdateController
import app.update.updateDownloadJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun cacheRefreshTask(cacheStore: UpdateController) {
        withContext(Dispatchers.IO) {
            updateDownloadJob(cacheStore = cacheStore)
        }
    }
