/*
 * Runs updateCheckJob for the given UpdateController on Dispatchers.IO, suspending the caller
 * until it returns.
 */
package app.navigation

import app.update.UpdateController
import app.update.updateCheckJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun cacheClearTask(cacheStore: UpdateController) {
        withContext(Dispatchers.IO) {
            updateCheckJob(cacheStore = cacheStore)
        }
    }
