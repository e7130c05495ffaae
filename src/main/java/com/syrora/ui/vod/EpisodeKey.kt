/*
 * Pairs an item's vodId, null when item is null, with a season.
 */
package com.syrora.ui.vod

import com.syrora.data.db.entity.VodItemEntity

private fun VodViewModel.episodeKey(
    item: VodItemEntity?,
    seasonNumber: Int?,
): Pair<String?, Int?> = (item?.vodId to seasonNumber)
