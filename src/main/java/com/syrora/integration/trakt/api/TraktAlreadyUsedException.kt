/*
 * An API error for a device code that was already used, with status 409.
 */
package com.syrora.integration.trakt.api

class TraktAlreadyUsedException : TraktApiException(409, "Device code already used")
