/*
 * Serializable movie record: only the title is required, while year, ids and images default to
 * null.
 */
package com.syrora.integration.trakt.api

import kotlinx.serialization.Serializable

@Serializable
data class TraktMovie(
    val title: String,
    val year: Int? = null,
    val ids: TraktIds? = null,
    val images: TraktMediaImages? = null,
)
