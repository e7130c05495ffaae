package com.syrora.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

/** Re-runs a channel sync for every channel-capable (XC / MAC / M3U) provider. */
class ChannelSyncWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // Skip this run while another channel sync is still in progress.
        if (!running.compareAndSet(false, true)) return@withContext Result.success()
        try {
            val sync = container.sync
            for (p in container.providers.all()) {
                // Each provider is isolated: a failure is swallowed and the run still reports
                // success.
                if (p.type == ProviderType.M3U || p.type == ProviderType.XTREAM || p.type == ProviderType.MAC) runCatching { sync.syncChannels(p.id) }
            }
            Result.success()
        } finally {
            running.set(false)
        }
    }

    companion object {
        @JvmField
        val running = AtomicBoolean(false)
    }
}
