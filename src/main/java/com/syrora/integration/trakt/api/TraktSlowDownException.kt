/*
 * An API error for polling too often, with status 429.
 */
package com.syrora.integration.trakt.api

class TraktSlowDownException : TraktApiException(429, "Polling too fast")
