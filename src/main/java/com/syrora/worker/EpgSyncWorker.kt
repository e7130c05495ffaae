package com.syrora.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import sync.EpgSyncJob

/** Refreshes the EPG of one playlist or of all of them (see [EpgSyncJob]). */
class EpgSyncWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = EpgSyncJob(this)()
}
