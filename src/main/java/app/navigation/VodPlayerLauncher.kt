package app.navigation

import androidx.navigation.NavHostController
import app.database.PlaylistSourceType
import com.syrora.SyroRaApp
import com.syrora.data.db.entity.VodItemEntity
import java.net.URLEncoder

/**
 * Builds the playback URL for the selected VOD item and opens the player.
 */
internal class VodPlayerLauncher(
    private val app: SyroRaApp,
    private val vodItem: VodItemEntity,
    private val downloader: NavHostController,
    private val startOver: Boolean,
) {
    suspend operator fun invoke() {
        val repo = app.repository
        val isJellyfin = repo.getPlaylist(vodItem.playlistId)?.sourceType == PlaylistSourceType.SURGE_SERVER
        val url = if (isJellyfin) {
            "surge://library-item"
        } else {
            // The repository resolves it on the IO dispatcher.
            repo.getMovieUrl(vodItem.playlistId, vodItem.sourceStreamId ?: vodItem.vodId, vodItem.containerExtension)
        }
        // Encoding keeps slashes, question marks and ampersands in the URL or title from breaking
        // the route segments and query; spaces become "+".
        val encodedUrl = URLEncoder.encode(url, "UTF-8")
        val encodedTitle = URLEncoder.encode(vodItem.name, "UTF-8")
        val encodedId = vodItem.vodId
        val encodedPlaylistId = vodItem.playlistId
        // A null poster is sent as an empty posterUrl parameter.
        val encodedPoster = URLEncoder.encode(vodItem.posterUrl ?: "", "UTF-8")
        downloader.navigate(
            "vod_player/$encodedUrl/$encodedTitle?vodId=$encodedId&playlistId=$encodedPlaylistId&posterUrl=$encodedPoster&isSeries=false&startOver=$startOver"
        )
    }
}
