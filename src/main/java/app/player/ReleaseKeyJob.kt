/*
 * Records a play error for key in the repository.
 */
package app.player

internal class ReleaseKeyJob(private val manager: PlayerManager, private val key: String) {
    suspend fun run() {
        manager.repository.recordPlayError(key)
    }
}
