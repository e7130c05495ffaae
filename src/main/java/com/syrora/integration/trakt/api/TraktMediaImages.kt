package com.syrora.integration.trakt.api

import kotlinx.serialization.Serializable

/** Image URLs by kind; each kind is a list. */
@Serializable
data class TraktMediaImages(
    val fanart: List<String>? = null,
    val poster: List<String>? = null,
    val logo: List<String>? = null,
    val clearart: List<String>? = null,
    val banner: List<String>? = null,
    val thumb: List<String>? = null,
)
