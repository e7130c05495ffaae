/*
 * Runs six independent refresh tasks as children of one coroutineScope and packs their results
 * into a GroupedPlaylistResults, which becomes the function's return value. If any task throws,
 * the scope cancels the rest and rethrows.
 */
package app.home

import com.syrora.data.db.entity.PlaylistEntity
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun HomeViewModel.refreshAllPlaylists(
    versionMap: LinkedHashMap<String, Int>,
    currentSessionId: String,
    providerName: String,
    allPlaylists: ArrayList<PlaylistEntity>,
    sourceId: String,
    plexSourceIds: Set<String>,
) = coroutineScope {
    // All sections load concurrently; results are then collected one after another.
    val savedPlaylists = async { loadSavedPlaylists(versionMap) }
    val pauseState = async { checkProviderPauseState(currentSessionId, providerName) }
    val scrobble = async { pushTraktScrobble(providerName, allPlaylists) }
    // This task yields a pair, and its two halves fill different positions in the result below. A
    // finished Deferred returns the same value on every await.
    val watchPatches = async { pushWatchPatchesToPlex(sourceId, currentSessionId) }
    val dialog = async { resolvePlaylistsAndShowDialog(plexSourceIds) }
    val plejd = async { syncPlejdPlaylist(sourceId, currentSessionId) }
    GroupedPlaylistResults(
        savedPlaylists.await(),
        pauseState.await(),
        scrobble.await(),
        watchPatches.await().first,
        dialog.await(),
        plejd.await(),
        watchPatches.await().second,
    )
}
