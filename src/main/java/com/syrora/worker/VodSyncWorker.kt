package com.syrora.worker

import android.content.Context
import android.support.v4.media.session.b_2
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Re-syncs the provider-level VOD catalog (movies/series) for every VOD-capable provider. */
class VodSyncWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        val sync = container.vodSync as IptvvVodSync
        var failures = 0
        for (provider in container.providers.all()) {
            if (provider.type == ProviderType.M3U || provider.type == ProviderType.XTREAM || provider.type == ProviderType.MAC) {
                // Movies and series are caught separately, so one provider can add two failures.
                runCatching { sync.syncMovies(provider.id) }.onFailure { failures++ }
                runCatching { sync.syncSeries(provider.id) }.onFailure { failures++ }
            }
        }
        // Retry later if any provider failed to sync.
        if (failures > 0) {
            // A retry re-syncs every provider, including those that succeeded.
            Result.retry()
        } else {
            Result.success()
        }
    }

    private fun errorMessage(e: Exception, detailed: Boolean): String =
        if (detailed) {
            b_2.T(e)
        } else {
            // A null or blank message falls back to the exception's simple class name.
            val message = e.message?.takeUnless { it.isBlank() } ?: e::class.simpleName ?: ""
            // Mask token values before the message is shown.
            val withoutPlexToken = Regex("(?i)(X-Plex-Token=)[^&\\s]+").replace(message) { "${it.groupValues[1]}***" }
            // Masking runs before the 240-character cap, so truncation never exposes a value. For
            // example, "a?token=abc&b=1" becomes "a?token=***&b=1".
            Regex("(?i)(token=)[^&\\s]+").replace(withoutPlexToken) { "${it.groupValues[1]}***" }.take(240)
        }
}
