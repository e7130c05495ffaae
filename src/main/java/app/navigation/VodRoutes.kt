/*
 * Route composables and helpers for the VOD screens. Browsing delegates to VodLibraryDestination,
 * and VodEventHandler turns a trailer lookup result into navigation or a toast. playSeriesEpisode
 * resolves an episode's stream and opens the player route, and leaveSeriesDetail handles back. The
 * helpers read viewModel.selectedItem at the moment they run, and titles, names and URLs in routes
 * are URL-encoded as UTF-8, so spaces and slashes cannot break the route.
 */
@file:JvmName("VodRoutes")

package app.navigation

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import app.vod.TrailerState
import app.vod.VodTab
import com.syrora.SyroRaApp
import com.syrora.VodLibraryDestination
import com.syrora.data.db.entity.VodEpisodeEntity
import com.syrora.ui.vod.VodViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.net.URLEncoder

/** The vod, movies and series routes: the VOD library of [playlistId] opened on [tab]. */
@Composable
fun VodBrowseRoute(app: SyroRaApp, navController: NavHostController, scope: CoroutineScope, playlistId: String, tab: VodTab) =
    VodLibraryDestination(app, navController, scope, playlistId, tab)

/** Opens a found trailer on the trailer screen, or shows a failed request as a toast, and clears it, as TrailerStateHandler does. */
@Composable
fun VodEventHandler(viewModel: VodViewModel, navController: NavHostController) {
    val context = LocalContext.current
    val trailer by viewModel.trailerState.collectAsState()
    // Keyed on the state, the effect restarts whenever the state changes; clearing it first keeps
    // the same result from firing again when this composable re-enters composition.
    LaunchedEffect(trailer) {
        val found = trailer as? TrailerState.Success
        if (found != null) {
            viewModel.clearTrailerState()
            val item = viewModel.selectedItem.value
            // With no selected item, the match title is used and the type falls to movie;
            // URLEncoder turns spaces into "+".
            navController.navigate("youtube_player/${found.match.videoId}?title=${URLEncoder.encode(item?.name ?: found.match.title, "UTF-8")}" +
                "&year=${item?.year ?: ""}&type=${if (item?.isSeries == true) "series" else "movie"}")
            return@LaunchedEffect
        }
        val error = trailer as? TrailerState.Error ?: return@LaunchedEffect
        viewModel.clearTrailerState()
        Toast.makeText(context, error.message, Toast.LENGTH_SHORT).show()
    }
}

/**
 * Opens the VOD player on a series episode, as launchEpisodePlayerAction does for the app.vod view
 * model: the episode's stream URL, its progress key "series::season::episode" and the series'
 * name and poster.
 */
fun playSeriesEpisode(app: SyroRaApp, scope: CoroutineScope, viewModel: VodViewModel, navController: NavHostController, episode: VodEpisodeEntity, startFromBeginning: Boolean) {
    scope.launch {
        val series = viewModel.selectedItem.value
        // Without a selected series, the text before the first "_" of seriesVodId is used, so
        // "p1_42" gives "p1", and an id without "_" is used whole.
        val playlistId = series?.playlistId ?: episode.seriesVodId.substringBefore("_", episode.seriesVodId)
        // When the episode has no source stream id, its numeric id is passed as text instead.
        val streamUrl = app.repository.getEpisodeUrl(playlistId, episode.sourceStreamId ?: episode.id.toString(), episode.streamExtension)
        val title = URLEncoder.encode(episode.title ?: "Episode ${episode.episodeNum}", "UTF-8")
        // The stream URL is encoded so its slashes stay inside one path segment, and the same
        // encoded title fills both the path and episodeTitle.
        navController.navigate(
            "vod_player/${URLEncoder.encode(streamUrl, "UTF-8")}/$title?vodId=${viewModel.episodeProgressId(episode)}&isSeries=true" +
                "&seriesName=${URLEncoder.encode(series?.name ?: "", "UTF-8")}&episodeTitle=$title" +
                "&posterUrl=${URLEncoder.encode(series?.posterUrl ?: "", "UTF-8")}&startOver=$startFromBeginning",
        )
    }
}

/** Back from a series detail goes to the series list of the series' playlist, else pops. */
fun leaveSeriesDetail(navController: NavHostController, viewModel: VodViewModel) {
    val playlistId = viewModel.selectedItem.value?.playlistId
    if (playlistId != null) navController.navigate("series/$playlistId") else navController.popBackStack()
}
