/*
 * Identifiers of an item on several services; any of them may be absent and then defaults to null.
 */
package com.syrora.integration.trakt.api

import kotlinx.serialization.Serializable

@Serializable
data class TraktIds(
    val trakt: Int? = null,
    val slug: String? = null,
    val tvdb: Int? = null,
    val imdb: String? = null,
    val tmdb: Int? = null,
    val tvrage: Int? = null,
)
