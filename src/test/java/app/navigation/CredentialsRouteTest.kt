package app.navigation

import app.database.PlaylistSourceType
import com.syrora.FakeAndroidKeyStore
import com.syrora.SyroRaApp
import com.syrora.data.db.AppDatabase
import com.syrora.data.db.entity.PlaylistEntity
import com.syrora.ui.UiTestRig
import com.syrora.ui.click
import com.syrora.ui.type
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
    private val rig = UiTestRig()

    @After
    fun closeDatabase() {
        rig.db.close()
        app.database.close()
        AppDatabase.instance = null
    }

    @Test
    fun aRestoredPlaylistsLoginIsEnteredAgainFromSettings() {
        // Restored from a backup without its login, so it asks for one.
        runBlocking { app.database.playlistDao().insert(PlaylistEntity("p1", "Panel", PlaylistSourceType.XTREAM, serverUrl = "http://127.0.0.1:8080", credentialRequired = true)) }
        val activity = startProgram()
        rig.awaitText(activity, "Settings")
        click(activity, "Settings")
        rig.awaitText(activity, "Library Connections")
        click(activity, "Library Connections")
        rig.awaitText(activity, "Credentials")
        click(activity, "Credentials")
        rig.awaitText(activity, "Enter Credentials")
        rig.awaitText(activity, "Panel")
        type(activity, "Username", "alice")
        type(activity, "Password", "secret")
        click(activity, "Save & Sync")
        // Saved, the screen closes back to Settings.
        rig.awaitText(activity, "Account & Entitlement")
        assertEquals("alice" to "secret", app.credentialStore.get("p1")!!.let { it.username to it.password })
    }
}
