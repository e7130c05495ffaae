/*
 * Launched block that returns early on a null state or a disabled flag. Otherwise it suspends,
 * rechecks the player, and passes its captured values on unchanged to showChannelOsd.
 */
package app.ui.channels

import app.player.PlayerManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits one minute and then calls showChannelOsd if the player is still playing.
 */
class DelayedPlaybackCheck(
    private val enabled: Boolean,
    private val player: PlayerManager?,
    private val state: N.b0_2<String?>,
    private val channelId: String,
    private val viewModel: ChannelListViewModel,
    private val action: Function3<*, *, *, *>,
    private val fallbackAction: Function2<*, *, *>,
    private val playlistAccent: N.b0_2<Any?>,
    private val groupAccent: N.b0_2<Any?>,
    private val defaultAccent: N.b0_2<Any?>,
    private val surfaceTint: N.b0_2<Any?>,
    private val dimTint: N.b0_2<Any?>,
    private val pendingState: N.b0_2<Any?>,
    private val overlayState: N.b0_2<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        @Suppress("UNUSED_VARIABLE")
        val screenFlag = channelScreenFlag
        // A null state value or a false enabled returns at once, so no timer starts.
        if (state.value as String? == null || !enabled) {
            return
        }
        // delay is cancellable: if the coroutine is cancelled during the minute, showChannelOsd is
        // never reached.
        delay(60000L)
        // The local copy lets the null check smart-cast the property.
        val player = this.player
        // A null player is treated the same as a stopped one.
        if (player != null && player.mediaPlayer.isPlaying) {
            showChannelOsd(
                channelId, viewModel, action, fallbackAction, playlistAccent, groupAccent, state,
                defaultAccent, surfaceTint, dimTint, pendingState, overlayState
            )
        }
    }
}
