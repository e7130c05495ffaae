/*
 * Sends a status update for one VOD item to the repository, keyed by profile, the item's playlist,
 * the type string "series" or "movie", and the item's id.
 */
package app.vod

import com.syrora.data.db.entity.VodItemEntity
import kotlinx.coroutines.CoroutineScope

internal class VodStatusUpdate(
    private val viewModel: VodTitlesViewModel,
    private val profileId: String,
    private val entity: VodItemEntity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.updateVodStatus(
            profileId,
            entity.playlistId,
            if (entity.isSeries) "series" else "movie",
            entity.vodId,
        )
    }
}
