/*
 * Two playlist helpers: one deletes a user list and its items, and the other recreates browser
 * rows from stored channel groups for the playlist.
 */
package app.repository

import android.util.Log

private suspend fun PlaylistRepository.deletePlaylistLists(playlistId: String) {
    database.userListDao().deleteItemsForList(playlistId)
    database.userListDao().deleteList(playlistId)
}

private suspend fun PlaylistRepository.rebuildBrowserRows(playlistId: String) {
    val browserRows = database.browserRowDao()
    // Rows that already exist are kept; a rebuild happens only when the playlist has none and has
    // at least one channel group.
    if (browserRows.countByPlaylist(playlistId) != 0) return

    val groupCount = database.channelGroupDao().getCount(playlistId)
    if (groupCount > 0) {
        Log.d("IptvRepository", "Rebuilding browser rows from local groups for $playlistId")
        browserRows.rebuildFromGroups(playlistId)
    }
}
