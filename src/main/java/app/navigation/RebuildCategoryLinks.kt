/*
 * Forces a category-browser rebuild for every stored playlist, then reports the summed count once
 * through the callback.
 */
package app.navigation

import com.syrora.SyroRaApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun rebuildCategoryLinks(
    app: SyroRaApp,
    callback: (String) -> Unit,
) {
    val playlists = app.repository.getAllPlaylists()
    var repaired = 0
    playlists.forEach { playlist ->
        repaired += withContext(Dispatchers.IO) {
            app.repository.forceRebuildCategoryBrowser(playlist.playlistId)
        }
    }
    callback(if (repaired > 0) "Rebuilt $repaired category links." else "No local category data could be rebuilt.")
}
