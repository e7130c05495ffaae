package com.syrora.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import sync.ChannelSyncJob
import java.util.concurrent.atomic.AtomicBoolean

/** Re-runs a channel sync for every playlist that has live channels (see [ChannelSyncJob]). */
class ChannelSyncWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    // ChannelSyncJob skips this run while another channel sync is still in progress.
    override suspend fun doWork(): Result = ChannelSyncJob(this)()

    companion object {
        @JvmField
        val running = AtomicBoolean(false)
    }
}
