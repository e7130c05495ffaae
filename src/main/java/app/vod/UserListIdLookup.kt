/*
 * Reads the selected playlist id, fetches that playlist's user list entry for the profile, and
 * passes the entry's list id to onListId.
 */
package app.vod

import kotlinx.coroutines.CoroutineScope

internal class UserListIdLookup(
    private val owner: VodTitlesViewModel,
    private val profileId: String,
    private val onListId: (String) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val playlistId = owner.playlists.selection.playlistFlow.value
        val entry = owner.repository.getUserListEntry(playlistId, profileId)
        onListId(entry.listId)
    }
}
