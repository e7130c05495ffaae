package app.player

internal class ClearSessionJob(private val manager: PlayerManager, private val key: String?) {
    suspend fun run() {
        // Records a play attempt for key; null is passed through.
        manager.repository.recordPlayAttempt(key)
    }
}
