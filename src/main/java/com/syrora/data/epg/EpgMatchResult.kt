/*
 * Pairs an EPG identifier with a match confidence value.
 */
package com.syrora.data.epg

data class EpgMatchResult(
    val epgId: String,
    val confidence: Float
)
