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
import com.syrora.data.db.AppDatabase
import com.syrora.ui.UiTestRig
import com.syrora.ui.click
import com.syrora.ui.type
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
    private val rig = UiTestRig()

    // WorkManager is process-wide: drop the one an earlier test's application left, and ours after.
    @Before
    fun forgetWorkManager() {
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    @After
    fun closeDatabase() {
        forgetWorkManager()
        rig.db.close()
        app.database.close()
        AppDatabase.instance = null
    }

    /** Manual syncs wait for a connected network: tells WorkManager's network listeners it is up until [done] holds. */
    private fun awaitSync(done: () -> Boolean) {
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        for (c in listOf(NET_CAPABILITY_INTERNET, NET_CAPABILITY_VALIDATED, NET_CAPABILITY_NOT_RESTRICTED, NET_CAPABILITY_TRUSTED, NET_CAPABILITY_NOT_VPN)) shadowOf(caps).addCapability(c)
        rig.await("the sync") { shadowOf(cm).networkCallbacks.toList().forEach { it.onCapabilitiesChanged(cm.activeNetwork!!, caps) }; done() }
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
        val activity = startProgram()
        rig.awaitText(activity, "Add a playlist")
        click(activity, "Add a playlist")
        rig.awaitText(activity, "Add Library Connection")
        type(activity, "Display Name", "Home")
        type(activity, "Network playlist URL (M3U)", "${host.baseUrl}/playlist.m3u")
        click(activity, "Save")
        rig.awaitText(activity, "Live TV: 2 categories selected")
        click(activity, "News")
        rig.awaitText(activity, "Live TV: 1 categories selected")
        click(activity, "Save & import")
        rig.await("home again") { activity.shows("Movies") && !activity.shows("Save & import") }
        val playlist = runBlocking { app.repository.getAllPlaylists() }.single()
        assertEquals(PlaylistSourceType.M3U, playlist.sourceType)
        assertEquals(setOf("Sport"), runBlocking { app.repository.getSelectedLiveGroups(playlist.playlistId) })
        // The sync that library setup starts imports the chosen category alone.
        awaitSync { runBlocking { app.repository.getChannelsByPlaylist(playlist.playlistId) }.map { it.name } == listOf("Sport One") }
    }

    @Test
    fun anXtreamSourceIsRefusedAWrongPasswordAndAddedWithTheRightOne() = Stub("XtreamPanel.java", "stubs/data/xtream-panel.tsv").use { panel ->
        val activity = startProgram()
        rig.awaitText(activity, "Add a playlist")
        click(activity, "Add a playlist")
        rig.awaitText(activity, "Add Library Connection")
        choose(activity, "Provider Account")
        rig.awaitText(activity, "Server URL")
        type(activity, "Display Name", "Panel")
        type(activity, "Server URL", panel.baseUrl)
        type(activity, "Username", "alice")
        type(activity, "Password", "wrong")
        click(activity, "Save")
        rig.awaitText(activity, "Xtream API failed: HTTP 401")
        assertEquals(0, runBlocking { app.repository.getAllPlaylists() }.size)

        type(activity, "Password", "secret")
        click(activity, "Save")
        // Library setup opens on the panel's own categories.
        rig.awaitText(activity, "News")
        val playlist = runBlocking { app.repository.getAllPlaylists() }.single()
        assertEquals(PlaylistSourceType.XTREAM, playlist.sourceType)
        assertEquals("secret", app.credentialStore.get(playlist.playlistId)?.password)
    }

    @Test
    fun aSecondSourceOnTheFreeTierIsRefused() {
        runBlocking { app.repository.saveM3uPlaylist("Home", "http://127.0.0.1/list.m3u", null, null) }
        val activity = startProgram()
        rig.awaitText(activity, "Settings")
        click(activity, "Settings")
        rig.awaitText(activity, "Library Connections")
        click(activity, "Library Connections")
        rig.awaitText(activity, "Add source")
        click(activity, "Add source")
        rig.awaitText(activity, "Add Library Connection")
        type(activity, "Display Name", "Second")
        type(activity, "Network playlist URL (M3U)", "http://127.0.0.1/other.m3u")
        click(activity, "Save")
        rig.awaitText(activity, "Free accounts can connect one source. Activate an entitlement to add more sources.")
        assertEquals(1, runBlocking { app.repository.getAllPlaylists() }.size)
    }
}
