package app.channels

import kotlinx.coroutines.flow.MutableSharedFlow

/** Requests to switch the live player to another channel; the main screen follows them. */
object ChannelFlowHandler {
    val channelNavEvents = MutableSharedFlow<ChannelNavEvent>(extraBufferCapacity = 8)
}

/** A request to open the channel whose id is [switchToTag]. */
class ChannelNavEvent(val switchToTag: String?)
