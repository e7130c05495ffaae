/*
 * Only calls readAccessToken on the given AuthState; any value it returns is discarded.
 */
package app.settings2

class StartupTask(
    private val worker: AuthState,
) {
    suspend fun run() {
        worker.readAccessToken()
    }
}
