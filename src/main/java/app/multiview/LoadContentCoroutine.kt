/*
 * Loads every playlist's channels and builds the favorite, recent and NSFW-marked subsets from
 * them. These are published, together with the playlist names, into the shared UI state in a
 * single swap. With no playlists it returns without changing state. The first playlist's id
 * becomes the state's playlistId.
 */
package app.multiview

import com.syrora.data.db.entity.ChannelEntity
import com.syrora.data.prefs.AppPreferences

internal suspend fun LoadContentCoroutine(vm: MultiViewViewModel) {
    val playlists =
        vm.repository
            .getAllPlaylists2()

    val firstPlaylist = playlists
        .firstOrNull()
        ?: return
    val pid = firstPlaylist
        .playlistId
    val nameMap =
        playlists
            .associate { it.playlistId to it.displayName }

    val allChannels = mutableListOf<ChannelEntity>()
    for (playlist in playlists) {
        val channels =
            vm.repository
                .database
                .channelDao()
                .getChannelsByPlaylist(playlist.playlistId)

        allChannels.addAll(channels)
    }

    val nsfwCollected = mutableListOf<String>()
    for (playlist in playlists) {
        nsfwCollected.addAll(
            vm.repository
                .getNsfwChannelIds(playlist.playlistId),
        )
    }
    // A set stores an id flagged by more than one playlist only once and makes the later lookups
    // quick.
    val nsfwIds = nsfwCollected.toSet()

    val prefs = vm.preferences
    val favoriteIds = AppPreferences.getFavoriteIdsForActiveProfile(prefs)

    // Favorite group ids resolve to channel ids through their browser rows.
    val favoriteChannelIds =
        favoriteIds.mapNotNull { id ->
            vm.repository
                .database
                .browserRowDao()
                .getByGroupId(id)
                ?.channelId
        }.toSet()

    // Keeps the order of allChannels, not the order of the favorites, and caps the result at 12. A
    // favorite with no browser row or no matching channel is dropped.
    val favoriteChannels =
        allChannels.filter { ch -> favoriteChannelIds.contains(ch.id) }
            .take(12)

    // Takes up to 8 ids per playlist for the active profile, so two playlists can give up to 16
    // recent ids.
    val recentIds = mutableListOf<String>()
    for (playlist in playlists) {
        recentIds.addAll(
            vm.repository
                .database
                .recentlyWatchedDao()
                .getRecentlyWatchedIds(
                    vm.preferences.profiles.activeProfileIdState.value,
                    playlist.playlistId,
                    8,
                ),
        )
    }

    val recentIdSet = recentIds.toSet()
    val recentChannels =
        allChannels.filter { ch ->
            recentIdSet.contains(ch.id)
        }

    // If another coroutine changed the state after the read, the swap fails and the copy is
    // rebuilt from the newer value, so that update is not overwritten.
    while (true) {
        val prev = vm.uiState.value
        if (vm.uiState.compareAndSet(
                prev,
                prev.copy(
                    channels = allChannels,
                    favoriteChannels = favoriteChannels,
                    recentChannels = recentChannels,
                    playlistId = pid,
                    playlistNameMap = nameMap,
                    nsfwChannelIds = nsfwIds,
                ),
            )
        ) {
            break
        }
    }
}
