package app.player

/**
 * Retry step that [PlayerListener] hands to the retry paths of player [index]: kind 0 prepares the
 * current item again with the other container parser, kind 1 prepares it again as it was, kind 2
 * (after a failed server transcode) tries the other parser once and then retunes the channel.
 */
class RetryAction(private val manager: PlayerManager, private val index: Int, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 2) {
            val state = manager.getSession(index)
            if (!state.switchedSource) {
                state.switchedSource = true
                manager.scheduleRetry(index, RetryAction(manager, index, 0))
            } else {
                manager.retryChannel(index)
            }
            return
        }
        val player = manager.getPlayer(index)
        player.currentMediaItem?.localConfiguration?.uri?.let { manager.prepareMedia(player, it.toString(), kind == 0) }
    }
}
