package app.norberex

/** One game of the schedule with the channels matched to it (Kotlin form of TalbeMexMatch.java). */
data class TalbeMexMatch(
    @JvmField val eventId: String,
    @JvmField val title: String,
    @JvmField val kickoffUtcMs: Long,
    @JvmField val league: String?,
    @JvmField val sport: String?,
    @JvmField val status: String?,
    @JvmField val homeScore: Int?,
    @JvmField val awayScore: Int?,
    @JvmField val venue: String?,
    @JvmField val thumbUrl: String?,
    @JvmField val broadcasters: List<String>,
    @JvmField val matchedChannels: List<MatchedGameChannel>,
    @JvmField val matchExplanation: String?,
)
