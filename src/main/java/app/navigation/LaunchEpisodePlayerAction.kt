/*
 * Builds the player route for one series episode and navigates to it. The playlist id comes from
 * the series currently selected in the view model, or else from the episode's series id. The
 * repository turns playlist, stream id and extension into a stream URL. The URL, title, poster and
 * series name are each URL-encoded so each fits in a single path segment or query value. Watch
 * progress is keyed by series, season and episode.
 */
package app.navigation

import androidx.navigation.NavController
import app.vod.VodTitlesViewModel
import com.syrora.SyroRaApp
import com.syrora.data.db.entity.VodEpisodeEntity
import java.net.URLEncoder

suspend fun launchEpisodePlayerAction(
    app: SyroRaApp,
    vodViewModel: VodTitlesViewModel,
    episode: VodEpisodeEntity,
    navController: NavController,
    startFromBeginning: Boolean
) {
        val repo = app.repository
        val playlistId =
                vodViewModel.selectedItemState.value?.playlistId
                        ?: episode.seriesVodId.substringBefore("_", episode.seriesVodId)
        // The source's own stream id is preferred; the numeric row id is the fallback.
        val streamId = episode.sourceStreamId ?: episode.id.toString()
        val streamExtension = episode.streamExtension
        val encodedUrl =
                URLEncoder.encode(
                        repo.resolveStreamUrl(playlistId, streamId, streamExtension),
                        "UTF-8",
                )
        val encodedTitle =
                URLEncoder.encode(
                        episode.title ?: "Episode ${episode.episodeNum}",
                        "UTF-8",
                )
        // Sent unencoded, e.g. "12_345::2::5"; progress is stored per episode under this composite
        // key.
        val progressVodId = "${episode.seriesVodId}::${episode.seasonNum}::${episode.episodeNum}"
        val encodedPoster =
                URLEncoder.encode(
                        vodViewModel.selectedItemState.value?.posterUrl ?: "",
                        "UTF-8",
                )
        val encodedSeriesName =
                URLEncoder.encode(vodViewModel.selectedItemState.value?.name ?: "", "UTF-8")
        navController.navigate(
                buildString {
                    append("vod_player/")
                    append(encodedUrl)
                    append("/")
                    append(encodedTitle)
                    append("?vodId=")
                    append(progressVodId)
                    append("&isSeries=true")
                    append("&seriesName=")
                    append(encodedSeriesName)
                    append("&episodeTitle=")
                    // The same encoded title fills both the path segment and the episodeTitle
                    // query value.
                    append(encodedTitle)
                    append("&posterUrl=")
                    append(encodedPoster)
                    append("&startOver=")
                    append(startFromBeginning)
                }
        )
    }
