package app.player

internal class ClearKeyJob(private val manager: PlayerManager, private val key: String) {
    suspend fun run() {
        // Forwards key to the repository as is.
        manager.repository.recordPlaySuccess(key)
    }
}
