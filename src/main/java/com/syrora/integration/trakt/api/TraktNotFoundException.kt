/*
 * Not-found API error that always passes status 404 and the given message to TraktApiException.
 */
package com.syrora.integration.trakt.api

class TraktNotFoundException(message: String) : TraktApiException(404, message)
