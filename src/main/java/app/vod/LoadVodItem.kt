/*
 * Fetches an item by id and selects it; an unknown id leaves the selection unchanged.
 */
package app.vod

import com.syrora.data.db.entity.VodItemEntity

data class LoadVodItem(
    private val owner: VodViewModel,
    private val itemId: String,
) {
    suspend operator fun invoke() {
        owner.vodApi.getVodById(itemId)?.let { owner.selectItem(it) }
    }
}
