/*
 * Scrobble body: progress is required, while the movie, episode, show and app fields may be left
 * null.
 */
package com.syrora.integration.trakt.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TraktScrobbleRequest(
    val movie: TraktMovie? = null,
    val episode: TraktEpisode? = null,
    val show: TraktShow? = null,
    val progress: Float,
    @SerialName("app_version") val appVersion: String? = null,
    @SerialName("app_date") val appDate: String? = null,
)
