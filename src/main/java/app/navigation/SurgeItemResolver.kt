/*
 * Resolves a Surge library item after checking that the playlist exists and is a Surge server
 * source; otherwise it returns null. Mode 0 returns the stream link from the Surge source. Any
 * other mode looks up the active profile and the item's catalog id, checks them against the stored
 * vodId, and returns the saved watch position.
 */
package app.navigation

import com.syrora.core.SyncException
import app.database.PlaylistSourceType
import app.plex.DatabaseFtsBuilder
import com.syrora.data.source.toVodItemDto
import app.pairing.ServerPreferenceStore
import com.syrora.SyroRaApp

/**
 * Resolves a Surge library item: mode 0 gives its stream URL, any other mode its resume position.
 */
internal class SurgeItemResolver(
    private val mode: Int,
    private val app: SyroRaApp,
    private val playlistId: String,
    private val itemId: String,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val playlist = app.repository.getPlaylist(playlistId) ?: return null
        if (playlist.sourceType != PlaylistSourceType.SURGE_SERVER) return null
        // The item is fetched once and shared by both branches; each branch throws its own message
        // when the item is gone.
        val item = app.repository.getVodItem(itemId)
        return if (mode == 0) {
            val entity = item
                ?: error("This Surge library item is no longer available")
            app.surgeSource.resolveStreamLink(entity.toVodItemDto())
        } else {
            val entity = item ?: error("Surge item was removed")
            val dto = entity.toVodItemDto()
            val preferences = app.surgeSource.connectionProvider.get() as ServerPreferenceStore
            val profileId = preferences.getProfile(dto.playlistId)
                ?: throw SyncException("Choose a Surge profile")
            val catalogId = dto.sourceStreamId
                ?: throw SyncException("Missing Surge item ID")
            // The stored vodId must equal the id built from playlist, profile and catalog id;
            // otherwise require throws IllegalArgumentException.
            require(dto.vodId == DatabaseFtsBuilder.buildVodId(dto.playlistId, profileId, catalogId))
            val watch = (app.surgeSource.connectionProvider.get() as ServerPreferenceStore)
                .getWatchState(dto.playlistId, profileId, catalogId)
            // A missing or completed watch state gives 0L, so only unfinished items return a saved
            // position.
            if (watch != null && !watch.watch.completed) watch.watch.position else 0L
        }
    }
}
