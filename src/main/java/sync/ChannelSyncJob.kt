/*
 * Runs one WorkManager channel sync pass, either for the single playlist named in the input data
 * or for every stored playlist whose source type is a playlist source. A process-wide running flag
 * prevents overlapping passes and is cleared in the finally block on every exit path. Each
 * playlist is synced through ChannelSyncService, then its pending overrides are applied and its
 * credential-required flag is cleared. A failure in one playlist is recorded and the loop moves on
 * to the next. Progress and errors go to SyncStateManager, and the category_repair_needed
 * preference stays true unless the whole pass succeeds.
 */
package sync

import android.util.Log
import androidx.work.ListenableWorker.Result
import com.syrora.SyroRaApp
import com.syrora.data.sync.ChannelSyncService
import com.syrora.data.sync.SyncStateManager
import com.syrora.worker.ChannelSyncWorker
import java.util.concurrent.CancellationException

class ChannelSyncJob(private val worker: ChannelSyncWorker) {
    suspend operator fun invoke(): Result {
        // A missing run_source counts as periodic, and a periodic run never retries on overlap.
        val runSource = worker.inputData.getString("run_source") ?: "periodic"
        val targetPlaylistId = worker.inputData.getString("playlist_id")
        // One channel sync at a time. An overlapping manual run retries while the attempt count is
        // below 3; any other overlap succeeds.
        if (!ChannelSyncWorker.running.compareAndSet(false, true)) {
            Log.w("ChannelSyncWorker", "Skipping overlapping $runSource sync; another channel sync is active")
            return if (runSource == "manual" && worker.runAttemptCount < 3) Result.retry() else Result.success()
        }
        // Short run id taken from the worker id
        val runId = worker.id.toString().take(8)
        SyncStateManager.beginRun(runId, runSource)
        val app = worker.applicationContext as SyroRaApp
        // Set before any work so that an interrupted or failed pass leaves repair marked as
        // needed; only the success path resets it.
        app.preferences.prefs.edit().putBoolean("category_repair_needed", true).apply()
        val dao = ChannelSyncService(app.repository, app.credentialStore, app.sourceRegistry)
        val failures = mutableListOf<String>()
        try {
            val playlists = if (targetPlaylistId != null) {
                // An unknown playlist id yields an empty list, so the pass completes successfully
                // with nothing synced.
                app.repository.getPlaylist(targetPlaylistId)?.let { listOf(it) } ?: emptyList()
            } else {
                app.repository.getAllPlaylists()
            }
            for (playlist in playlists.filter { it.sourceType.isPlaylistSource() }) {
                try {
                    // 1800000 ms = 30 minutes since the last successful sync
                    val retryQuietWindow = worker.runAttemptCount > 0 && playlist.lastSyncTimestamp > 0L &&
                        System.currentTimeMillis() - playlist.lastSyncTimestamp < 1800000L
                    // On a retry within that window, a playlist that already has channel groups is
                    // treated as imported, so only the overrides and the credential flag are
                    // reapplied.
                    val hasMappedContent = retryQuietWindow &&
                        app.repository.db.channelGroupDao().getCount(playlist.playlistId) > 0
                    if (hasMappedContent) {
                        Log.w("ChannelSyncWorker", "Retry detected after committed import for ${playlist.displayName}; skipping channel re-import")
                    } else {
                        dao.syncPlaylist(playlist.playlistId)
                    }
                    app.repository.applyPendingOverrides(playlist.playlistId)
                    if (playlist.credentialRequired) {
                        app.repository.db.playlistDao().setCredentialRequired(playlist.playlistId, false)
                    }
                } catch (exception: Exception) {
                    // Cancellation is rethrown so the worker stops instead of counting it as a
                    // playlist failure.
                    if (exception is CancellationException) throw exception
                    Log.e("ChannelSyncWorker", "Failed to sync playlist: ${playlist.displayName}", exception)
                    SyncStateManager.setError("Failed to sync ${playlist.displayName}: ${exception.message}")
                    failures += "${playlist.displayName}: ${exception.message ?: exception::class.simpleName}"
                }
            }
            if (failures.isNotEmpty()) {
                SyncStateManager.setError("Sync failed: ${failures.joinToString("; ")}")
                // Attempt counts 0 to 2 retry; a pass with failures at count 3 or later reports
                // failure.
                return if (worker.runAttemptCount < 3) Result.retry() else Result.failure()
            }
            SyncStateManager.complete()
            app.preferences.prefs.edit().putBoolean("category_repair_needed", false).apply()
            return Result.success()
        } catch (exception: Exception) {
            if (exception is CancellationException) throw exception
            Log.e("ChannelSyncWorker", "Channel sync failed", exception)
            SyncStateManager.setError("Sync failed: ${exception.message}")
            return if (worker.runAttemptCount < 3) Result.retry() else Result.failure()
        } finally {
            ChannelSyncWorker.running.set(false)
        }
    }
}
