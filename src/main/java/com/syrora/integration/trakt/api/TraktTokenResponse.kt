/*
 * Decodes a token reply. token_type and scope fall back to "bearer" and "public" when absent; the
 * other four fields are required.
 */
package com.syrora.integration.trakt.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TraktTokenResponse(
    @SerialName("access_token") val accessToken: String,
    @SerialName("refresh_token") val refreshToken: String,
    @SerialName("created_at") val createdAt: Long,
    @SerialName("expires_in") val expiresIn: Int,
    @SerialName("token_type") val tokenType: String = "bearer",
    val scope: String = "public",
)
