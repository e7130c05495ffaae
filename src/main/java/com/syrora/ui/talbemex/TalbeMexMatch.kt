/*
 * Describes one event by ID, title and kickoff time in UTC milliseconds; other details are
 * optional, and the broadcaster and channel lists default to empty.
 */
package com.syrora.ui.talbemex

data class TalbeMexMatch(
    val eventId: String,
    val title: String,
    val kickoffUtcMs: Long,
    val league: String? = null,
    val sport: String? = null,
    val status: String? = null,
    val homeScore: Int? = null,
    val awayScore: Int? = null,
    val venue: String? = null,
    val thumbUrl: String? = null,
    val broadcasters: List<String> = emptyList(),
    val matchedChannels: List<MatchedGameChannel> = emptyList(),
)
