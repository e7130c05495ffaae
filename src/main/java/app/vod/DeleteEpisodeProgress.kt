/*
 * Deletes the saved watch progress for one episode under the active playlist, keyed by the owner's
 * episodeKey.
 */
package app.vod

import com.syrora.data.db.entity.VodEpisodeEntity

data class DeleteEpisodeProgress(
    private val owner: VodViewModel,
    private val episode: VodEpisodeEntity,
) {
    suspend operator fun invoke() {
        owner.vodApi.database.watchProgressDao().delete(owner.playlistRepo.activePlaylist.value, owner.episodeKey(episode))
    }
}
