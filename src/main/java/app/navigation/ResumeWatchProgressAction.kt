/*
 * Routes a Continue Watching entry to its detail screen, but first checks that the VOD item still
 * exists in the repository. If it is gone, the progress row is removed and a short toast explains
 * why, so the card disappears instead of leading nowhere.
 */
package app.navigation

import android.widget.Toast
import androidx.navigation.NavController
import com.syrora.ui.home.HomeViewModel
import com.syrora.MainActivity
import com.syrora.SyroRaApp
import com.syrora.data.db.entity.WatchProgressEntity

/** Opens local VOD/series detail, or repairs an orphaned Continue Watching card. */
suspend fun resumeWatchProgressAction(
    app: SyroRaApp,
    contentId: String,
    home: HomeViewModel,
    watchProgress: WatchProgressEntity,
    activity: MainActivity,
    navController: NavController
    ) {
        if (app.repository.getVodItem(contentId) == null) {
            home.removeProgress(watchProgress)
            Toast.makeText(
                            activity,
                            "Title is no longer available and was removed from Continue Watching",
                            Toast.LENGTH_SHORT,
                    )
                    .show()
            return
        }
        // The route is chosen by the progress row's isSeries flag, not by the VOD item that was
        // loaded.
        if (watchProgress.isSeries) {
            navController.navigate("series_detail/$contentId")
        } else {
            navController.navigate("vod_detail/$contentId")
        }
    }
