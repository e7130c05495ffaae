/*
 * Wraps the view model's favourite check as a function from a VOD item to a Boolean.
 */
package com.syrora.ui.vod

import com.syrora.data.db.entity.VodItemEntity

private class VodFavoriteCheck(
    private val viewModel: VodViewModel
) : (VodItemEntity) -> Boolean {
    override fun invoke(item: VodItemEntity): Boolean = viewModel.isVodFavorite(item)
}
