/*
 * Returns every playlist from the view model's repository as is, with no filtering.
 */
package app.lineup

import com.syrora.data.db.entity.PlaylistEntity

class FetchPlaylistsJob(
    private val viewModel: LineupViewModel,
) {

    suspend operator fun invoke(): List<PlaylistEntity> {
        return viewModel.repository.getAllPlaylists()
    }
}
