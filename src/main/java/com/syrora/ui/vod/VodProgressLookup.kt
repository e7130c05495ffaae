/*
 * Exposes the view model's watch-progress lookup as a function from a VOD item to a nullable
 * progress entity.
 */
package com.syrora.ui.vod

import com.syrora.data.db.entity.VodItemEntity

private class VodProgressLookup(
    private val viewModel: VodViewModel
) : (VodItemEntity) -> com.syrora.data.db.entity.WatchProgressEntity? {
    override fun invoke(item: VodItemEntity): com.syrora.data.db.entity.WatchProgressEntity? = viewModel.progressFor(item)
}
