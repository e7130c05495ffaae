package com.syrora.data.sportsdb

/**
 * Sports event as shown in the UI.
 */
data class SportsEvent(
    val eventId: String,
    val title: String,                    // "Premier League: Arsenal vs Chelsea"
    val kickoffUtcMs: Long,               // epoch ms UTC
    val league: String? = null,           // "Premier League"
    val sport: String? = null,            // "Soccer"
    val status: String? = null,           // "Not Started" / "Live" / "FT"
    val homeScore: Int? = null,
    val awayScore: Int? = null,
    val venue: String? = null,
    val thumbUrl: String? = null,
    val channels: List<SportsChannel> = emptyList(),
)
