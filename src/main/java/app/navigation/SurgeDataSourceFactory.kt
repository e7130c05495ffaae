package app.navigation

import androidx.media3.datasource.okhttp.OkHttpDataSource
import app.database.PlaylistSourceType
import com.syrora.data.source.toVodItemDto
import com.syrora.SyroRaApp

/**
 * Builds the data source factory for a Surge library item, or null for other playlist sources.
 */
internal class SurgeDataSourceFactory(
    private val app: SyroRaApp,
    private val playlistId: String,
    private val itemId: String,
) {
    suspend operator fun invoke(): OkHttpDataSource.Factory? {
        val playlist = app.repository.getPlaylist(playlistId)
        // Null for any non-Surge source, including a playlist that is not found.
        if (playlist?.sourceType != PlaylistSourceType.SURGE_SERVER) return null
        // For a Surge playlist a missing item throws instead of returning null.
        val item = app.repository.getVodItem(itemId)
            ?: error("This Surge library item is no longer available")
        return app.surgeSource.createDataSourceFactory(item.toVodItemDto())
    }
}
