/*
 * Wraps one recommended show under the key show.
 */
package com.syrora.integration.trakt.api

data class TraktRecommendedShow(val show: TraktShow)
