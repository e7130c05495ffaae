package com.syrora.integration.trakt.api

/** The user has not entered the device code yet. */
class TraktAuthorizationPendingException : TraktApiException(400, "Authorization pending")
