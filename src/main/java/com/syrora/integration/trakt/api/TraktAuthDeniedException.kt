/*
 * An API error for a user who denied authorization, with status 418.
 */
package com.syrora.integration.trakt.api

class TraktAuthDeniedException : TraktApiException(418, "Authorization denied by user")
