/*
 * Deletes a playlist and, when it is the last selected one, clears that stored choice.
 */
package app.settings2

import androidx.core.content.edit

class ClearLastPlaylistLambda(
    private val owner: AccountViewModel,
    private val playlistId: String
) {
    suspend fun invoke() {
        // Nothing is deleted when the repository is null, but the selection check below still
        // runs.
        owner.repository?.deletePlaylist(playlistId)
        if (owner.settings.lastSelectedPlaylistId == playlistId) {
            owner.settings.prefs.edit { putString("last_selected_playlist_id", null) }
        }
    }
}
