package app.navigation

import android.net.ConnectivityManager
import android.net.NetworkCapabilities.*
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.work.impl.WorkManagerImpl
import app.database.PlaylistSourceType
import com.syrora.FakeAndroidKeyStore
import com.syrora.MainActivity
import com.syrora.SyroRaApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.Stub

/** Sources are added from the program's start: home's "Add a playlist" opens the connection screen, whose saved source goes on to library setup. */
@RunWith(RobolectricTestRunner::class)
class AddSourceRouteTest {
    companion object {
        @get:ClassRule @JvmStatic val keyStore = FakeAndroidKeyStore.rule()
    }

    private val app: SyroRaApp get() = RuntimeEnvironment.getApplication() as SyroRaApp
    private lateinit var program: StartedProgram

    // WorkManager is process-wide: drop the one an earlier test's application left, and ours after.
    @Before
    fun forgetWorkManager() {
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    @After
    fun close() {
        forgetWorkManager()
        program.close()
    }

    /** Manual syncs wait for a connected network: tells WorkManager's network listeners it is up until [done] holds. */
    private fun awaitSync(done: () -> Boolean) {
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        for (c in listOf(NET_CAPABILITY_INTERNET, NET_CAPABILITY_VALIDATED, NET_CAPABILITY_NOT_RESTRICTED, NET_CAPABILITY_TRUSTED, NET_CAPABILITY_NOT_VPN)) shadowOf(caps).addCapability(c)
        program.await { shadowOf(cm).networkCallbacks.toList().forEach { it.onCapabilitiesChanged(cm.activeNetwork!!, caps) }; done() }
    }

    /** Picks the radio button set before the text [label] (the form's connection types). */
    private fun choose(activity: MainActivity, label: String) {
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        fun find(node: SemanticsNode): SemanticsNode? =
            node.children.indexOfFirst { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true }
                .takeIf { it > 0 }?.let { node.children[it - 1] } ?: node.children.firstNotNullOfOrNull(::find)
        find(root.semanticsOwner.unmergedRootSemanticsNode)!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun anM3uSourceIsAddedFromHomeAndOnlyItsChosenCategoriesSynced() = Stub("FileServer.java", "stubs/data").use { host ->
        with(StartedProgram().also { program = it }) {
            await { "Add a playlist" in shown() }
            act("Add a playlist")
            await { "Add Library Connection" in shown() }
            type("Home", into = "Display Name")
            type("${host.baseUrl}/playlist.m3u", into = "Network playlist URL (M3U)")
            act("Save")
            await { "Live TV: 2 categories selected" in shown() }
            act("News")
            await { "Live TV: 1 categories selected" in shown() }
            act("Save & import")
            await { "Movies" in shown() && "Save & import" !in shown() }
        }
        val playlist = runBlocking { app.repository.getAllPlaylists() }.single()
        assertEquals(PlaylistSourceType.M3U, playlist.sourceType)
        assertEquals(setOf("Sport"), runBlocking { app.repository.getSelectedLiveGroups(playlist.playlistId) })
        // The sync that library setup starts imports the chosen category alone.
        awaitSync { runBlocking { app.repository.getChannelsByPlaylist(playlist.playlistId) }.map { it.name } == listOf("Sport One") }
    }

    @Test
    fun anXtreamSourceIsRefusedAWrongPasswordAndAddedWithTheRightOne() = Stub("XtreamPanel.java", "stubs/data/xtream-panel.tsv").use { panel ->
        with(StartedProgram().also { program = it }) {
            await { "Add a playlist" in shown() }
            act("Add a playlist")
            await { "Add Library Connection" in shown() }
            choose(activity, "Provider Account")
            await { "Server URL" in shown() }
            type("Panel", into = "Display Name")
            type(panel.baseUrl, into = "Server URL")
            type("alice", into = "Username")
            type("wrong", into = "Password")
            act("Save")
            await { "Xtream API failed: HTTP 401" in shown() }
            assertEquals(0, runBlocking { app.repository.getAllPlaylists() }.size)

            type("secret", into = "Password")
            act("Save")
            // Library setup opens on the panel's own categories.
            await { "News" in shown() }
        }
        val playlist = runBlocking { app.repository.getAllPlaylists() }.single()
        assertEquals(PlaylistSourceType.XTREAM, playlist.sourceType)
        assertEquals("secret", app.credentialStore.get(playlist.playlistId)?.password)
    }

    @Test
    fun aSecondSourceOnTheFreeTierIsRefused() {
        runBlocking { app.repository.saveM3uPlaylist("Home", "http://127.0.0.1/list.m3u", null, null) }
        with(StartedProgram().also { program = it }) {
            await { "Settings" in shown() }
            act("Settings")
            await { "Library Connections" in shown() }
            act("Library Connections")
            await { "Add source" in shown() }
            act("Add source")
            await { "Add Library Connection" in shown() }
            type("Second", into = "Display Name")
            type("http://127.0.0.1/other.m3u", into = "Network playlist URL (M3U)")
            act("Save")
            await { "Free accounts can connect one source. Activate an entitlement to add more sources." in shown() }
        }
        assertEquals(1, runBlocking { app.repository.getAllPlaylists() }.size)
    }
}
