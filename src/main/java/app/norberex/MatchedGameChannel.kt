package app.norberex

/** A channel offered as a match. Only logoUrl may be null (Kotlin form of MatchedGameChannel.java). */
data class MatchedGameChannel(
    @JvmField val playlistId: String,
    @JvmField val channelId: String,
    @JvmField val channelName: String,
    @JvmField val logoUrl: String?,
)
