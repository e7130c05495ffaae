/*
 * Decodes the device-code reply, mapping snake_case JSON keys to fields; every field is required,
 * so a reply missing one fails to decode.
 */
package com.syrora.integration.trakt.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TraktDeviceCodeResponse(
    @SerialName("device_code") val deviceCode: String,
    @SerialName("user_code") val userCode: String,
    @SerialName("verification_url") val verificationUrl: String,
    @SerialName("expires_in") val expiresIn: Int,
    val interval: Int,
)
