/*
 * Starts with a provider-panel playlist flagged as needing credentials, then walks from Settings
 * to the credentials form. It enters a login, saves it, and checks that the credential store holds
 * the login under the playlist's id. The StartedProgram is kept in program so that close() ends it
 * after the test.
 */
package app.navigation

import app.database.PlaylistSourceType
import com.syrora.FakeAndroidKeyStore
import com.syrora.SyroRaApp
import com.syrora.data.db.entity.PlaylistEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The credentials route from the program's start: Settings' Library Connections opens it, and a playlist's login is entered again. */
@RunWith(RobolectricTestRunner::class)
class CredentialsRouteTest {
    companion object {
        @get:ClassRule @JvmStatic val keyStore = FakeAndroidKeyStore.rule()
    }

    private val app: SyroRaApp get() = RuntimeEnvironment.getApplication() as SyroRaApp
    private lateinit var program: StartedProgram

    @After
    fun close() = program.close()

    @Test
    fun aRestoredPlaylistsLoginIsEnteredAgainFromSettings() {
        // Restored from a backup without its login, so it asks for one.
        runBlocking { app.database.playlistDao().insert(PlaylistEntity("p1", "Panel", PlaylistSourceType.XTREAM, serverUrl = "http://127.0.0.1:8080", credentialRequired = true)) }
        with(StartedProgram().also { program = it }) {
            await { "Settings" in shown() }
            act("Settings")
            await { "Library Connections" in shown() }
            act("Library Connections")
            await { "Credentials" in shown() }
            act("Credentials")
            await { "Enter Credentials" in shown() }
            // Also waits for the playlist's name, so the fields are filled only once the form has
            // loaded the playlist it edits.
            await { "Panel" in shown() }
            type("alice", into = "Username")
            type("secret", into = "Password")
            act("Save & Sync")
            // Saved, the screen closes back to Settings.
            await { "Account & Entitlement" in shown() }
        }
        // Both parts are read back from the store under p1, the id the row was inserted with.
        assertEquals("alice" to "secret", app.credentialStore.get("p1")!!.let { it.username to it.password })
    }
}
