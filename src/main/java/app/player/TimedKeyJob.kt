package app.player

internal class TimedKeyJob(private val manager: PlayerManager, private val key: String?, private val timeout: Long) {
    suspend fun run() {
        // Passes timeout for key to the repository unchanged, even with null.
        manager.repository.setKeyTimeout(key, timeout)
    }
}
