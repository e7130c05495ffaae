/*
 * Records one buffer event for key in the repository.
 */
package app.player

internal class ResetKeyJob(private val manager: PlayerManager, private val key: String) {
    suspend fun run() {
        manager.repository.recordBufferEvent(key, 1)
    }
}
