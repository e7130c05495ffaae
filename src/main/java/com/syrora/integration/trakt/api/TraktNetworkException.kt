package com.syrora.integration.trakt.api

/**
 * Wrapper neutral alrededor de errores de red.
 */
class TraktNetworkException(message: String, cause: Throwable?) : Exception(message, cause)
