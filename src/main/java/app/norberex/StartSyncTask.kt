/*
 * Collects settings changes with a PlaylistEvent collector built on the container.
 */
package app.norberex

import app.textinput.PlaylistEvent

class StartSyncTask(private val container: AppContainer) {
    suspend fun run() {
        container.settings.changes.collect(PlaylistEvent(container))
    }
}
