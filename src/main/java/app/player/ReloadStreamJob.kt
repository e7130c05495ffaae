package app.player

/**
 * Records a buffer event for the given stream; launched by the stall
 * watchdog when it refreshes a stalled stream.
 */
internal class ReloadStreamJob(
    private val manager: PlayerManager,
    private val url: String
) {

    suspend fun run() {
        // The watchdog passes a channel ID as url; each call records one event.
        @Suppress("OPT_IN_USAGE")
        manager.repository.recordBufferEvent(url, 1)
    }
}
