/*
 * Holds counts: a total plus high-confidence, low-confidence and unmatched tallies.
 */
package com.syrora.data.epg

data class MatchStats(
    val total: Int,
    val highConfidence: Int,
    val lowConfidence: Int,
    val unmatched: Int
)
