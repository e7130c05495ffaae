/*
 * Sets a boolean state to the favourite flag that the server watch state holds for a Surge item,
 * and leaves it unchanged for anything else.
 */
package app.navigation

import androidx.compose.runtime.MutableState
import app.database.PlaylistSourceType
import app.pairing.ServerPreferenceStore
import com.syrora.SyroRaApp

/**
 * Loads whether a Surge library item is marked as favourite on the server.
 */
internal class VodAvailabilityLoader(
    private val app: SyroRaApp,
    private val playlistId: String,
    private val availability: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        val repo = app.repository
        // The item is looked up by the id held in playlistId, and its playlist by the item's own
        // playlistId.
        val vod = repo.getVodItem(playlistId)
        val playlist = vod?.let { repo.getPlaylist(it.playlistId) }
        if (vod == null || playlist?.sourceType != PlaylistSourceType.SURGE_SERVER) return
        val profileId = app.plexSettings.getProfile(vod.playlistId)
        val sourceItemId = vod.sourceStreamId
        // A missing profile, source item id or watch state sets false rather than leaving the old
        // value.
        availability.value =
            profileId != null &&
                sourceItemId != null &&
                (app.surgeSource.connectionProvider.get() as ServerPreferenceStore)
                    .getWatchState(vod.playlistId, profileId, sourceItemId)
                    ?.favorite == true
    }
}
