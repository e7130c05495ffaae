/*
 * Error body model whose JSON key error_description maps to errorDescription, which may hold null.
 */
package com.syrora.integration.trakt.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TraktErrorResponse(
    val error: String,
    @SerialName("error_description")
    val errorDescription: String?
)
