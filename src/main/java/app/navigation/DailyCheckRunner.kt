package app.navigation

import app.update.UpdateCheckJob
import app.update.UpdateController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the update check when enabled and at most once a day.
 */
internal class DailyCheckRunner(
    private val preferences: UpdateController,
) {
    suspend operator fun invoke() {
        if (preferences.enabled) {
            // A missing last_check reads as 0, so the first run always checks.
            val lastRun = preferences.preferences.getLong("last_check", 0)
            // 24 * 60 * 60 * 1000 = 86,400,000 ms, one day. A check runs only once that much time
            // has passed since last_check.
            if (System.currentTimeMillis() - lastRun >= 24 * 60 * 60 * 1000L) {
                withContext(Dispatchers.IO) { UpdateCheckJob(preferences).invoke() }
            }
        }
    }
}
