/*
 * Fetches one playlist's approved VOD items by id in a single repository call.
 */
package com.syrora.ui.home

import com.syrora.data.db.entity.VodItemEntity

internal suspend fun HomeViewModel.approvedVodDeferred(
    playlistId: String,
    approvedVodIds: List<String>,
): List<VodItemEntity> = repository.getVodItemsByIds(playlistId, approvedVodIds)
