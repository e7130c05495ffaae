/*
 * Holds a user's images; avatar decodes as null when the key is absent.
 */
package com.syrora.integration.trakt.api

import kotlinx.serialization.Serializable

@Serializable
data class TraktUserImages(
    val avatar: TraktImage? = null,
)
