/*
 * Sets a server item's favourite flag in two guarded phases. First the remote update runs, and if
 * it fails a toast shows and nothing local changes. Then the compose state and view model are
 * updated.
 */
package app.navigation

import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.plex.DatabaseFtsBuilder
import com.syrora.ui.vod.VodViewModel
import com.syrora.MainActivity
import com.syrora.SyroRaApp
import com.syrora.data.db.entity.VodItemEntity
import java.util.concurrent.CancellationException

/**
 * Sets the favourite flag of a server item and mirrors it in the local state and view model.
 */
internal class VodFavoriteToggler(
    private val app: SyroRaApp,
    private val item: VodItemEntity,
    private val nextFavorite: Boolean,
    private val viewModel: VodViewModel,
    private val activity: MainActivity,
    private val favorite: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        try {
            val profileId = app.plexSettings.getProfile(item.playlistId)
                ?: error("Choose a server profile")
            val sourceItemId = item.sourceStreamId
                ?: error("Missing server item")
            // A vodId that does not match the id built from playlist, profile and source item
            // makes require throw; this lands in the toast handler below.
            require(item.vodId == DatabaseFtsBuilder.buildVodId(item.playlistId, profileId, sourceItemId))
            app.surgeSource.updateStreamSettings(
                item.playlistId,
                profileId,
                sourceItemId,
                nextFavorite,
            )
        } catch (error: CancellationException) {
            // Cancellation is rethrown so that coroutine cancellation propagates instead of
            // showing as an error toast.
            throw error
        } catch (error: Exception) {
            Toast.makeText(activity, error.message ?: error.toString(), Toast.LENGTH_LONG).show()
            // Returning here keeps local state from claiming a change the server did not accept.
            return
        }
        try {
            favorite.value = nextFavorite
            // The toggle runs only when the view model disagrees with nextFavorite, so repeating
            // the same value leaves it unchanged.
            if (viewModel.isVodFavorite(item) != nextFavorite) {
                viewModel.toggleVodFavorite(item)
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            Toast.makeText(activity, error.message ?: error.toString(), Toast.LENGTH_LONG).show()
        }
    }
}
