package com.syrora.worker

import android.content.Context
import app.database.PlaylistSourceType
import com.syrora.SyroRaApp
import com.syrora.data.source.toVodItemEntity
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Re-syncs the provider-level VOD catalog (movies/series) for every VOD-capable provider. */
class VodSyncWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        val app = applicationContext as SyroRaApp
        val targetPlaylistId = inputData.getString("playlist_id")
        var failures = 0
        for (provider in app.repository.getAllPlaylists()) {
            if (targetPlaylistId != null && provider.playlistId != targetPlaylistId) continue
            // The M3U source holds no VOD (its syncMovies throws), so only VOD-capable sources are synced.
            if (provider.sourceType in setOf(PlaylistSourceType.XTREAM, PlaylistSourceType.JELLYFIN, PlaylistSourceType.EMBY, PlaylistSourceType.PLEX, PlaylistSourceType.STREMIO)) {
                val source = app.sourceRegistry.get(provider.pluginId ?: provider.sourceType.name.lowercase())
                // Movies and series are caught separately, so one provider can add two failures. Each
                // imports the categories chosen in library setup (all while none were chosen).
                runCatching { source.syncMovies(provider.playlistId, provider.syncGeneration, app.repository.getSelectedMovieCategories(provider.playlistId)).collect { app.repository.insertVodItems(it.map { dto -> dto.toVodItemEntity() }) } }.onFailure { failures++ }
                runCatching { source.syncSeries(provider.playlistId, provider.syncGeneration, app.repository.getSelectedSeriesCategories(provider.playlistId)).collect { app.repository.insertVodItems(it.map { dto -> dto.toVodItemEntity() }) } }.onFailure { failures++ }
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
            e.stackTraceToString()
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
