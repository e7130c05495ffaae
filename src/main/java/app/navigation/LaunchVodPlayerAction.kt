package app.navigation

import androidx.navigation.NavController
import app.database.PlaylistSourceType
import com.syrora.SyroRaApp
import com.syrora.data.db.entity.VodItemEntity
import java.net.URLEncoder

/** Launches playback for a local VOD entity regardless of its source backend. */
suspend fun launchVodPlayerAction(
    app: SyroRaApp,
    vod: VodItemEntity,
    navController: NavController,
    startFromBeginning: Boolean
    ) {
        val repo = app.repository
        val encodedUrl =
                URLEncoder.encode(
                        if (repo.getPlaylist(vod.playlistId)?.sourceType ==
                                        PlaylistSourceType.SURGE_SERVER
                        ) {
                            "surge://library-item"
                        } else {
                            repo.getMovieUrl(
                                    vod.playlistId,
                                    vod.sourceStreamId ?: vod.vodId,
                                    vod.containerExtension,
                            )
                        },
                        "UTF-8",
                )
        val encodedTitle = URLEncoder.encode(vod.name, "UTF-8")
        // A missing poster becomes an empty posterUrl value rather than being left out.
        val encodedPoster = URLEncoder.encode(vod.posterUrl ?: "", "UTF-8")
        navController.navigate(
                buildString {
                    append("vod_player/")
                    append(encodedUrl)
                    append("/")
                    append(encodedTitle)
                    append("?vodId=")
                    append(vod.vodId)
                    append("&playlistId=")
                    append(vod.playlistId)
                    append("&posterUrl=")
                    append(encodedPoster)
                    append("&isSeries=false&startOver=")
                    append(startFromBeginning)
                }
        )
    }
