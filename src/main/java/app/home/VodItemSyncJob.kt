/*
 * Adds a VOD item to a profile's user list, typed "series" or "movie" by its isSeries flag and
 * keyed by its playlist id and vod id.
 */
package app.home

import com.syrora.data.db.entity.VodItemEntity

internal class VodItemSyncJob(
    private val repository: HomeViewModel,
    private val profileId: String,
    private val vodItem: VodItemEntity,
) {
    suspend operator fun invoke() {
        val playlistId = vodItem.playlistId
        val type = if (vodItem.isSeries) "series" else "movie"
        val vodId = vodItem.vodId
        repository.repository.addToUserList(profileId, playlistId, type, vodId)
    }
}
