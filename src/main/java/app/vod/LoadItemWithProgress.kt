/*
 * For movies, this refreshes the selected item with full details and loads its saved progress into
 * selectedEpisodeFlow; series always get null progress. Each write first checks that the selection
 * is still this item.
 */
package app.vod

import com.syrora.data.db.entity.VodItemEntity
import com.syrora.data.db.entity.WatchProgressEntity

data class LoadItemWithProgress(
    private val item: VodItemEntity,
    private val owner: VodViewModel,
) {
    suspend operator fun invoke() {
        val progress: WatchProgressEntity? = if (item.isSeries) {
            null
        } else {
            runCatching { owner.vodApi.fetchVodDetails(item.vodId) }
                .getOrNull()
                ?.also { detailed ->
                    if (owner.selectedItemFlow.value?.vodId == item.vodId) {
                        owner.selectedItemFlow.value = detailed
                    }
                }
            owner.vodApi.database.watchProgressDao()
                .getByItemId(owner.playlistRepo.activePlaylist.value, item.vodId)
        }
        if (owner.selectedItemFlow.value?.vodId == item.vodId) {
            owner.selectedEpisodeFlow.value = progress
        }
    }
}
