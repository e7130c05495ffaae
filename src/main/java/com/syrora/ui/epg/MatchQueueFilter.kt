/*
 * Filters for the EPG match queue, each with a display label; ALL is the UI state's default.
 */
package com.syrora.ui.epg

enum class MatchQueueFilter(val label: String) {
    ALL("All"),
    UNMATCHED("Unmatched"),
    LOW_CONFIDENCE("Low Confidence"),
}
