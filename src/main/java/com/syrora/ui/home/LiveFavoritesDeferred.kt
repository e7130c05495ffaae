/*
 * Returns up to twelve favorite live channels in favorite order, plus the complete favorite id
 * set.
 */
package com.syrora.ui.home

import com.syrora.data.db.model.ChannelBrowserItem

internal suspend fun HomeViewModel.liveFavoritesDeferred(
    livePlaylistId: String?,
    profileId: String,
): Pair<List<ChannelBrowserItem>, Set<Long>> {
    // Runs before the favorites read, only when a live playlist id exists.
    livePlaylistId?.let { maybeMigrateLegacyLiveFavorites(profileId, it) }
    val favIds = preferences.getLiveFavoriteGroupIds(profileId)
    val ids = favIds.take(12)
    val byId = repository.getBrowserItems(ids).associateBy { it.group.groupId }
    return ids.mapNotNull { byId[it] } to favIds
}
