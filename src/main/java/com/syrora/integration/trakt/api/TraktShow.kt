/*
 * A show; only title is required, and the other fields default to null.
 */
package com.syrora.integration.trakt.api

import kotlinx.serialization.Serializable

@Serializable
data class TraktShow(
    val title: String,
    val year: Int? = null,
    val ids: TraktIds? = null,
    val images: TraktMediaImages? = null,
)
