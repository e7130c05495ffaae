/*
 * Loads the home screen's library data and returns it as one Septuple. Six loaders start as child
 * coroutines of the caller's scope, so their work can overlap, and their results are then
 * collected in a fixed order.
 */
package com.syrora.ui.home

import com.syrora.data.db.entity.VodItemEntity
import com.syrora.data.db.model.ChannelBrowserItem
import com.syrora.data.repository.UserListPreview
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

private suspend fun CoroutineScope.loadLibrary(
    favoritesByPlaylist: Map<String, List<String>>,
    model: HomeViewModel,
    profileId: String,
    playlistId: String,
    approvedVodIds: List<String>,
    livePlaylistId: String,
    approvedLiveGroupIds: Set<Long>,
): Septuple<List<VodItemEntity>, List<UserListPreview>, List<VodItemEntity>, List<ChannelBrowserItem>, List<ChannelBrowserItem>, List<ChannelBrowserItem>, Set<Long>> {
    // All six async calls start before the first await; awaiting each one right after it starts
    // would run the loads one after another.
    val vod = async { loadVod(favoritesByPlaylist, model) }
    val myListsDeferred = async { loadMyLists(model, profileId, playlistId) }
    val approvedVodDeferred = async { loadApprovedVod(model, playlistId, approvedVodIds) }
    val liveDeferred = async { loadLiveFavorites(livePlaylistId, model, profileId) }
    val approvedChannelsDeferred = async { loadApprovedChannels(approvedLiveGroupIds, model) }
    val recentLiveDeferred = async { loadRecentLive(livePlaylistId, model, profileId) }

    // The live-favorites result is a pair that fills both fourth and seventh; awaiting it twice is
    // fine because a completed Deferred returns the same value.
    return Septuple(
        first = vod.await(),
        second = myListsDeferred.await(),
        third = approvedVodDeferred.await(),
        fourth = liveDeferred.await().first,
        fifth = approvedChannelsDeferred.await(),
        sixth = recentLiveDeferred.await(),
        seventh = liveDeferred.await().second,
    )
}
