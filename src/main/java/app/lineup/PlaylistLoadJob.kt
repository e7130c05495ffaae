/*
 * Resets the lineup for a playlist id. It cancels any running load and search jobs, reads the
 * saved lineup metadata, builds a new RegionalLineupState from only the M3U and Xtream playlists,
 * and then starts channel loading.
 */
package app.lineup

import app.database.PlaylistSourceType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.regional.RegionalUtils

class PlaylistLoadJob(
    private val viewModel: LineupViewModel,
    private val scope: CoroutineScope,
) {

    suspend operator fun invoke(playlistId: String) {
        viewModel.loadJob?.cancel(null)
        viewModel.searchJob?.cancel(null)
        val metadata = viewModel.preferences.getRegionalLineup(playlistId)
        // Missing metadata, a missing timezone key or unparsable JSON all fall back to
        // America/New_York.
        val timezone = runCatching { JSONObject(metadata ?: "{}").optString("timezone", "America/New_York") }.getOrDefault("America/New_York")
        val playlistData = withContext(Dispatchers.IO) { FetchPlaylistsJob(viewModel)() }
            .filter { it.sourceType == PlaylistSourceType.M3U || it.sourceType == PlaylistSourceType.XTREAM }
        // The state is replaced outright rather than copied, so nothing from the previous playlist
        // carries over.
        viewModel.mutableState.value = RegionalLineupState(
                playlistId,
                ArrayList(playlistData),
                RegionalUtils.isAlphabetical(metadata),
                timezone,
                RegionalUtils.parseChoices(metadata),
                0,
            )
        viewModel.loadChannels()
    }
}
