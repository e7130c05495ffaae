package com.syrora.integration.trakt.api

/**
 * Thrown when Trakt returns 401.
 */
class TraktUnauthorizedException(message: String) : TraktApiException(401, message)
