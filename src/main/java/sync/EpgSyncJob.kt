package sync

import android.util.Log
import app.sync2.SyncPhase
import app.sync2.SyncStateManager
import M1.t_2
import M1.u_2
import M1.v_2
import M1.w_2
import com.syrora.SyroRaApp
import com.syrora.worker.EpgSyncWorker
import epg.EpgImporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class EpgSyncJob(private val worker: EpgSyncWorker) {
    suspend operator fun invoke(): w_2 {
        val app = worker.a as SyroRaApp
        val dao = EpgImporter(app.repository, app.credentialStore, app.sourceRegistry)
        // A null id is passed to syncEpg unchanged.
        val targetPlaylistId = worker.b.b.b("playlist_id")
        try {
            SyncStateManager.updatePhase(SyncPhase.EPG, null)
            withContext(Dispatchers.IO) { dao.syncEpg(targetPlaylistId) }
            SyncStateManager.markComplete()
            return v_2()
        } catch (exception: Exception) {
            if (exception is CancellationException) throw exception
            // Only the exception class is logged, never its message; the user gets a fixed text.
            Log.e("EpgSyncWorker", "EPG sync failed (${exception::class.simpleName})")
            SyncStateManager.setError("Guide refresh failed. Retry from Library & Sync.")
            // The threshold is 1 here, not 3 as in the channel job.
            return if (worker.b.c < 1) u_2() else t_2()
        }
    }
}
