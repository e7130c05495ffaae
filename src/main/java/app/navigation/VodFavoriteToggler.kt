package app.navigation

import android.support.v4.media.session.b_2
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.io.closeable.DbQueryUtil
import app.vod.VodTitlesViewModel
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
    private val viewModel: VodTitlesViewModel,
    private val activity: MainActivity,
    private val favorite: MutableState<Boolean>,
) {
    /**
     * The server is updated first, and local state only after that succeeds. A failed server call
     * shows a toast and changes nothing locally.
     */
    suspend operator fun invoke() {
        try {
            val profileId = app.plexSettings.getProfile(item.playlistId)
                ?: error("Choose a server profile")
            val sourceItemId = item.sourceStreamId
                ?: error("Missing server item")
            // Checks that the stored vodId matches the one built from playlist, profile and source
            // item. A mismatch throws IllegalArgumentException, which is shown as a toast.
            require(item.vodId == DbQueryUtil.buildVodId(item.playlistId, profileId, sourceItemId))
            app.surgeSource.updateStreamSettings(
                item.playlistId,
                profileId,
                sourceItemId,
                nextFavorite,
            )
        } catch (error: CancellationException) {
            // Rethrown so coroutine cancellation is not reported as an error.
            throw error
        } catch (error: Exception) {
            Toast.makeText(activity, b_2.T(error), Toast.LENGTH_LONG).show()
            return
        }
        try {
            favorite.value = nextFavorite
            // toggleFavorite flips the flag, so it runs only when the view model disagrees.
            // Calling it unconditionally could undo the change.
            if (viewModel.isFavorite(item) != nextFavorite) {
                viewModel.toggleFavorite(item)
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            Toast.makeText(activity, b_2.T(error), Toast.LENGTH_LONG).show()
        }
    }
}
