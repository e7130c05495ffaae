package app.player

internal class TimedKeyJob(private val manager: PlayerManager, private val key: String, private val timeout: Long) {
    suspend fun run() {
        // Passes timeout for key to the repository unchanged.
        manager.repository.recordPlayDuration(key, timeout)
    }
}
