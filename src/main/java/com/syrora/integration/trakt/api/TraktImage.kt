package com.syrora.integration.trakt.api

import kotlinx.serialization.Serializable

/** An image URL; user avatars come as {"full": url}. */
@Serializable
data class TraktImage(val full: String? = null)
