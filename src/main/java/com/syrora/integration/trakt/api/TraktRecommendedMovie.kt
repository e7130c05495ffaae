/*
 * Wraps one recommended movie under the key movie.
 */
package com.syrora.integration.trakt.api

data class TraktRecommendedMovie(val movie: TraktMovie)
