/*
 * Episode record; decoding requires season and number, while a missing title or ids becomes null.
 */
package com.syrora.integration.trakt.api

import kotlinx.serialization.Serializable

@Serializable
data class TraktEpisode(
    val title: String? = null,
    val season: Int,
    val number: Int,
    val ids: TraktIds? = null
)
