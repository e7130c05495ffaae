/*
 * Forwards a click on a hub card to onVodItem with that card's VodItemEntity.
 */
package com.syrora.ui.home

import com.syrora.data.db.entity.VodItemEntity

private class HomeVodItemClick(
    private val onVodItem: (VodItemEntity) -> Unit,
    private val homeItem: PlexHomeItemRef
) : Function0<Unit> {
    override fun invoke() = onVodItem(homeItem.item)
}
