/*
 * Loads up to 50,000 browser rows for the given playlist from the database.
 */
package app.norberex

class LoadBrowserRowsTask(private val container: AppContainer, private val playlistId: String) {
    suspend fun run(): List<BrowserRowEntity> = container.repository.database.browserRowDao().getAll(playlistId, false, 50_000)
}
