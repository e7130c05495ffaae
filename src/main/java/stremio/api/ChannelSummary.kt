package stremio.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** A meta item's behaviorHints: the video to play by default and whether videos are scheduled. */
@Serializable
class ChannelSummary(val defaultVideoId: String? = null, val hasScheduledVideos: Boolean = false)

object ChannelSummarySerializer : KSerializer<ChannelSummary> by ChannelSummary.serializer()
