/*
 * An API error for an expired device code, with status 410.
 */
package com.syrora.integration.trakt.api

class TraktAuthExpiredException : TraktApiException(410, "Device code expired")
