package com.syrora.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Refreshes the full XMLTV EPG for each provider's registered XMLTV playlists. */
class EpgSyncWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        val importer = container.epgImporter
        val repo = container.xmltvRepository
        for (provider in container.providers.all()) {
            // One failing URL skips that provider's remaining URLs, not other providers; the run
            // always succeeds.
            runCatching {
                repo.urls(provider.id).forEach { url -> importer.importUrl(provider.id, url, IptvvXmltvImporter.XTREAM_WINDOW_MS) }
            }
        }
        Result.success()
    }
}
