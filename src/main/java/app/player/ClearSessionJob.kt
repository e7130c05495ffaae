package app.player

internal class ClearSessionJob(private val manager: PlayerManager, private val key: String) {
    suspend fun run() {
        // Records a play attempt for key.
        manager.repository.recordPlayAttempt(key)
    }
}
