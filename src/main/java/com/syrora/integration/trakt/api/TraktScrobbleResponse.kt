/*
 * Serializable scrobble reply holding the recorded action, progress and any returned media
 * objects.
 */
package com.syrora.integration.trakt.api

import kotlinx.serialization.Serializable

/**
 * Media and sharing fields default to null, so replies omitting them still decode.
 */
@Serializable
data class TraktScrobbleResponse(
    val id: Long,
    val action: TraktScrobbleAction,
    val progress: Float,
    val movie: TraktMovie? = null,
    val episode: TraktEpisode? = null,
    val show: TraktShow? = null,
    val sharing: Map<String, Boolean>? = null
)
