package com.syrora.integration.trakt.api

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Body of /oauth/token; the grant type is always sent, though it has a default. */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class TraktRefreshTokenRequest(
    @SerialName("refresh_token") val refreshToken: String,
    @SerialName("client_id") val clientId: String,
    @SerialName("client_secret") val clientSecret: String,
    @EncodeDefault @SerialName("grant_type") val grantType: String = "refresh_token",
)
