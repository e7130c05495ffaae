package com.syrora.integration.trakt.api

/**
 * A Trakt error: the HTTP status, or 200 for an error carried in a successful body.
 */
open class TraktApiException(val code: Int, message: String) : Exception(message)
