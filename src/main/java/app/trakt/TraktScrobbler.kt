/*
 * Turns playback parameters into Trakt scrobble requests and sends them, and stores auth tokens.
 * saveTokens writes both tokens to the credential store and sets the access token on the same api
 * instance that scrobble calls. scrobble builds either a movie or an episode request from the
 * title, progress and string extras, maps the params' action to an endpoint name, and reports the
 * outcome as a Boolean. Only cancellation escapes as an exception.
 */
package app.trakt

import app.chain.AuthTokens
import app.chain.ItemType
import app.chain.ScrobbleParams
import com.syrora.data.credentials.CredentialStore
import trakt.api.MovieRequest
import trakt.api.TraktApi
import trakt.api.TraktEpisode
import trakt.api.TraktIds
import trakt.api.TraktScrobbleRequest
import trakt.api.TraktShow
import java.util.concurrent.CancellationException

/**
 * Trakt API client for scrobbling.
 *
 * Wraps [TraktApi]
 */
class TraktScrobbler(
    val api: TraktApi,
    val prefs: CredentialStore,
    val handler: ScrobbleConfig
) {

    /** Saves the tokens and applies the access token to the API. */
    suspend fun saveTokens(tokens: AuthTokens): Boolean {
        // Without an access token nothing is stored and false is returned.
        val access = tokens.accessToken ?: return false
        // commit writes synchronously before the token is applied to the api.
        prefs.prefs.edit()
            .putString("access_token", access)
            .putString("refresh_token", tokens.refreshToken)
            .commit()
        api.accessToken = access
        return true
    }

    /** Scrobble start/pause/stop */
    suspend fun scrobble(params: ScrobbleParams): Boolean {
        val extras = params.extras.orEmpty()
        val type = params.type
        val title = params.title

        val request = when (type) {
            ItemType.MOVIE, ItemType.CHANNEL -> {
                // A channel is sent as a movie only when scrobbleChannels is on; otherwise no
                // request is made and false is returned.
                if (type == ItemType.CHANNEL && !handler.scrobbleChannels) {
                    return false
                }
                val movie = MovieRequest(
                    title = title,
                    year = extras["year"]?.toIntOrNull(),
                    ids = extras.parseIds()
                )
                TraktScrobbleRequest(
                    movie = movie,
                    progress = params.progress,
                    appVersion = handler.appVersion
                )
            }
            ItemType.EPISODE -> {
                // The show uses show_title when present, else the episode title, and carries no
                // ids; the parsed ids go on the episode.
                val show = TraktShow(
                    title = extras["show_title"] ?: title,
                    year = extras["year"]?.toIntOrNull(),
                    ids = null
                )
                val episode = TraktEpisode(
                    title = title,
                    season = extras["season"]?.toIntOrNull() ?: 1,
                    number = extras["episode"]?.toIntOrNull() ?: 1,
                    ids = extras.parseIds()
                )
                TraktScrobbleRequest(
                    episode = episode,
                    show = show,
                    progress = params.progress,
                    appVersion = handler.appVersion
                )
            }
        }
        var action = ScrobbleAction.SKIP
        if (type != ItemType.CHANNEL || handler.scrobbleChannels) {
            // The params' action maps onto the scrobble actions in declaration order.
            action = when (params.action.ordinal) {
                0 -> ScrobbleAction.START
                1 -> ScrobbleAction.PAUSE
                2 -> ScrobbleAction.STOP
                3 -> ScrobbleAction.SKIP
                else -> throw NoWhenBranchMatchedException()
            }
        }

        return try {
            when (action) {
                ScrobbleAction.START -> api.scrobble("start", request)
                ScrobbleAction.PAUSE -> api.scrobble("pause", request)
                ScrobbleAction.STOP -> api.scrobble("stop", request)
                // SKIP sends nothing and still reports true.
                ScrobbleAction.SKIP -> return true
            }
            true
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            false
        }
    }

    companion object {
        @JvmStatic
        fun Map<String, String>.parseIds(): TraktIds? {
            val imdb = this["imdb_id"]
            val tmdb = this["tmdb_id"]?.toIntOrNull()
            val tvdb = this["tvdb_id"]?.toIntOrNull()
            val traktId = this["trakt_id"]?.toIntOrNull()
            // Null is returned only when no id extra is usable. For example, a tmdb_id of "abc"
            // alone gives null, while an imdb_id of " " still yields a TraktIds with every field
            // null.
            return if (imdb != null || tmdb != null || tvdb != null || traktId != null) {
                TraktIds(
                    trakt = traktId,
                    tvdb = tvdb,
                    imdb = imdb?.takeIf { it.isNotBlank() },
                    tmdb = tmdb
                )
            } else null
        }
    }
}
