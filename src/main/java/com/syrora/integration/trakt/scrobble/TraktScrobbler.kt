/*
 * Turns playback events into Trakt scrobble requests and sends them through the API client,
 * keeping the OAuth token in both the client and a token store. Authentication methods load, save
 * and clear that token, and isAuthenticated restores a saved token into the client before checking
 * it. For each event, send first builds a request from the item type, the per-type config flags
 * and the string metadata, then picks an action from the event type. A missing request or any
 * failed API call is reported as false.
 */
package com.syrora.integration.trakt.scrobble

import com.syrora.core.AuthSession
import com.syrora.core.EventType
import com.syrora.core.ItemType
import com.syrora.core.PlaybackEvent
import com.syrora.core.PlaybackEventSink
import com.syrora.integration.trakt.api.TraktApiClient
import com.syrora.integration.trakt.api.TraktEpisode
import com.syrora.integration.trakt.api.TraktIds
import com.syrora.integration.trakt.api.TraktMovie
import com.syrora.integration.trakt.api.TraktScrobbleRequest
import com.syrora.integration.trakt.api.TraktShow
import com.syrora.integration.trakt.auth.TokenStore
import java.util.concurrent.CancellationException

/**
 * Trakt.tv scrobbler.
 *
 * Implements [PlaybackEventSink] to send playback events to Trakt.tv
 * via the scrobbling API.
 *
 * Lifecycle:
 *   1. [authenticate] stores the tokens and injects the OAuth token into [apiClient].
 *   2. [send] routes events to scrobble/start, scrobble/pause, scrobble/stop.
 *   3. [deauthenticate] drops the token and clears the token store.
 */
class TraktScrobbler(
    private val apiClient: TraktApiClient,
    private val tokenStore: TokenStore,
    private val config: TraktScrobblerConfig = TraktScrobblerConfig(),
) : PlaybackEventSink {

    override val id: String = "trakt"
    override val displayName: String = "Trakt.tv"
    override val requiresAuthentication: Boolean = true

    /**
     * Returns false without touching the store or client when the session has no access token. A
     * missing refresh token does not block authentication.
     */
    override suspend fun authenticate(session: AuthSession): Boolean {
        val token = session.accessToken ?: return false
        tokenStore.saveTokens(token, session.refreshToken.orEmpty())
        apiClient.setAccessToken(token)
        return true
    }

    /**
     * The stored token is pushed into the client first, so a token saved earlier is restored after
     * restart. The answer comes from the client, so when the store holds nothing, a token already
     * set on the client still counts.
     */
    override suspend fun isAuthenticated(): Boolean {
        tokenStore.getAccessToken()?.also {
            apiClient.setAccessToken(it)
        }
        return apiClient.hasAccessToken()
    }

    override suspend fun deauthenticate() {
        apiClient.setAccessToken(null)
        tokenStore.clear()
    }

    override suspend fun send(event: PlaybackEvent): Boolean {
        // A disabled item type yields no request and returns false before any action is chosen.
        val request = buildRequest(event) ?: return false

        val action = action(event)
        return try {
            when (action) {
                ScrobbleAction.START -> apiClient.scrobbleStart(request)
                ScrobbleAction.PAUSE -> apiClient.scrobblePause(request)
                ScrobbleAction.STOP -> apiClient.scrobbleStop(request)
                // Returns true with no API call, so ERROR events count as handled.
                ScrobbleAction.SKIP -> return true
            }
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        }
    }

    // ---- Internal --------------------------------------------------------

    private fun action(event: PlaybackEvent): ScrobbleAction {
        if (event.itemType == ItemType.CHANNEL && !config.scrobbleChannels) {
            return ScrobbleAction.SKIP
        }
        return when (event.type) {
            EventType.START -> ScrobbleAction.START
            // Progress updates are sent to Trakt as pauses.
            EventType.PROGRESS -> ScrobbleAction.PAUSE
            EventType.STOP -> ScrobbleAction.STOP
            EventType.ERROR -> ScrobbleAction.SKIP // Don't pause on errors
        }
    }

    private fun buildRequest(event: PlaybackEvent): TraktScrobbleRequest? {
        // Null metadata is treated as empty, so ids and year become null and season and episode
        // fall back to 1.
        val meta = event.metadata ?: emptyMap()

        return when (event.itemType) {
            ItemType.MOVIE -> if (config.scrobbleMovies) buildMovieScrobble(event, meta) else null
            ItemType.EPISODE -> if (config.scrobbleEpisodes) buildEpisodeScrobble(event, meta) else null
            ItemType.CHANNEL -> {
                // Channels are optionally scrobbled as movies
                if (config.scrobbleChannels) {
                    // Built in the same shape as buildMovieScrobble, with the channel title as the
                    // movie title.
                    TraktScrobbleRequest(
                        movie = TraktMovie(
                            title = event.title,
                            year = meta[MetadataKey.YEAR]?.toIntOrNull(),
                            ids = parseIds(meta),
                        ),
                        progress = event.progress,
                        appVersion = config.appVersion,
                    )
                } else null
            }
        }
    }

    private fun buildMovieScrobble(
        event: PlaybackEvent,
        meta: Map<String, String>,
    ): TraktScrobbleRequest {
        return TraktScrobbleRequest(
            movie = TraktMovie(
                title = event.title,
                year = meta[MetadataKey.YEAR]?.toIntOrNull(),
                ids = parseIds(meta),
            ),
            progress = event.progress,
            appVersion = config.appVersion,
        )
    }

    private fun buildEpisodeScrobble(
        event: PlaybackEvent,
        meta: Map<String, String>,
    ): TraktScrobbleRequest {
        // Missing or non-numeric values default to 1. For example, season "S2" gives season 1.
        val season = meta[MetadataKey.SEASON]?.toIntOrNull() ?: 1
        val episode = meta[MetadataKey.EPISODE]?.toIntOrNull() ?: 1
        // Falls back to the event title, so the show and the episode then share one title.
        val showTitle = meta["show_title"] ?: event.title

        // Only the episode carries the parsed ids. The show is sent with title and year alone.
        return TraktScrobbleRequest(
            show = TraktShow(
                title = showTitle,
                year = meta[MetadataKey.YEAR]?.toIntOrNull(),
                ids = null,
            ),
            episode = TraktEpisode(
                title = event.title,
                season = season,
                number = episode,
                ids = parseIds(meta),
            ),
            progress = event.progress,
            appVersion = config.appVersion,
        )
    }

    private fun parseIds(meta: Map<String, String>): TraktIds? {
        val imdb = meta[MetadataKey.IMDB_ID]
        val tmdb = meta[MetadataKey.TMDB_ID]?.toIntOrNull()
        val tvdb = meta[MetadataKey.TVDB_ID]?.toIntOrNull()
        val trakt = meta[MetadataKey.TRAKT_ID]?.toIntOrNull()

        // Null only when all four are absent, and a non-numeric tmdb, tvdb or trakt value counts
        // as absent. For example, tmdb "abc" alone yields null.
        if (imdb == null && tmdb == null && tvdb == null && trakt == null) return null
        // A blank imdb value is dropped only after the check above. So a blank imdb with no other
        // ids yields TraktIds with every field null.
        return TraktIds(trakt = trakt, tvdb = tvdb, imdb = imdb?.takeIf { it.isNotBlank() }, tmdb = tmdb)
    }

    private enum class ScrobbleAction { START, PAUSE, STOP, SKIP }
}
