/*
 * Holds a Trakt user profile for kotlinx.serialization, reading the JSON key private into
 * isPrivate.
 */
package com.syrora.integration.trakt.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only username is required; any other key absent from the JSON takes its declared default.
 */
@Serializable
data class TraktUser(
    val username: String,
    @SerialName("private") val isPrivate: Boolean = false,
    val name: String? = null,
    val vip: Boolean = false,
    val vip_ep: Boolean = false,
    val ids: TraktIds? = null,
    val images: TraktUserImages? = null,
)
