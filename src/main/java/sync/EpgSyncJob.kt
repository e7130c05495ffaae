/*
 * Runs the guide (EPG) refresh through EpgSyncService on the IO dispatcher, passing the optional
 * playlist_id straight to syncAll. It reports the EPG phase and completion to SyncStateManager.
 */
package sync

import android.util.Log
import androidx.work.ListenableWorker.Result
import com.syrora.SyroRaApp
import com.syrora.data.sync.EpgSyncService
import com.syrora.data.sync.SyncPhase
import com.syrora.data.sync.SyncStateManager
import com.syrora.worker.EpgSyncWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class EpgSyncJob(private val worker: EpgSyncWorker) {
    suspend operator fun invoke(): Result {
        val app = worker.applicationContext as SyroRaApp
        val dao = EpgSyncService(app.repository, app.credentialStore, app.sourceRegistry)
        val targetPlaylistId = worker.inputData.getString("playlist_id")
        try {
            SyncStateManager.updatePhase(SyncPhase.EPG, null)
            withContext(Dispatchers.IO) { dao.syncAll(targetPlaylistId) }
            SyncStateManager.complete()
            return Result.success()
        } catch (exception: Exception) {
            if (exception is CancellationException) throw exception
            // Only the exception class is logged, and the user sees a fixed message. A failed
            // first attempt retries once, and any later failure is final.
            Log.e("EpgSyncWorker", "EPG sync failed (${exception::class.simpleName})")
            SyncStateManager.setError("Guide refresh failed. Retry from Library & Sync.")
            return if (worker.runAttemptCount < 1) Result.retry() else Result.failure()
        }
    }
}
