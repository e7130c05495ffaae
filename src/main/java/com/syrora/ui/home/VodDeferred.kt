/*
 * Gathers favorite VOD items across playlists, one repository call per playlist, appended in map
 * iteration order; an empty map yields an empty list.
 */
package com.syrora.ui.home

import com.syrora.data.db.entity.VodItemEntity

internal suspend fun HomeViewModel.vodDeferred(
    favoritesByPlaylist: Map<String, List<String>>,
): List<VodItemEntity> = buildList {
    for ((playlistId, ids) in favoritesByPlaylist) {
        addAll(repository.getVodItemsByIds(playlistId, ids))
    }
}
