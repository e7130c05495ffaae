/*
 * Robolectric tests that drive the started program through its Compose UI by visible text and add
 * a source of each connection type against local stub servers, then check what the repository and
 * credential store kept. Each test builds a StartedProgram and assigns it to program before
 * driving the UI, which is what lets the @After hook close it. The helpers do the rest: choose
 * clicks a radio button through the semantics tree, addSource opens the form on one connection
 * type, send acts as another signed-in client of a stub server, and awaitSync keeps network
 * callbacks fed until a sync result appears.
 */
package app.navigation

import android.net.ConnectivityManager
import android.net.NetworkCapabilities.*
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.database.PlaylistSourceType
import com.syrora.FakeAndroidKeyStore
import com.syrora.MainActivity
import com.syrora.SyroRaApp
import com.syrora.data.jellyfin.JellyfinApiClient
import com.syrora.data.plex.PlexApiClient
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URL
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.Stub

/** Sources are added from the program's start: home's "Add a playlist" opens the connection screen (M3U, Xtream, Jellyfin by sign-in or Quick Connect, Emby, Plex by link PIN), whose saved source goes on to library setup. */
@RunWith(RobolectricTestRunner::class)
class AddSourceRouteTest {
    companion object {
        @get:ClassRule @JvmStatic val keyStore = FakeAndroidKeyStore.rule()
    }

    /**
     * A getter, so every read fetches the application Robolectric currently holds rather than one
     * captured when the test object was made.
     */
    private val app: SyroRaApp get() = RuntimeEnvironment.getApplication() as SyroRaApp
    /**
     * close() throws if a test never assigns this, so every test sets it as soon as it builds the
     * program.
     */
    private lateinit var program: StartedProgram

    @After
    fun close() = program.close()

    /** Manual syncs wait for a connected network: tells WorkManager's network listeners it is up until [done] holds. */
    private fun awaitSync(done: () -> Boolean) {
        // The !! fails the test at once if Robolectric gives no connectivity service.
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        // The shadow capabilities start empty; these five make the network look internet-capable,
        // validated, unrestricted, trusted and not a VPN to any listener that filters on them.
        for (c in listOf(NET_CAPABILITY_INTERNET, NET_CAPABILITY_VALIDATED, NET_CAPABILITY_NOT_RESTRICTED, NET_CAPABILITY_TRUSTED, NET_CAPABILITY_NOT_VPN)) shadowOf(caps).addCapability(c)
        // await repeats this block, so each pass re-sends the capabilities to every callback
        // registered so far, including ones added after the first pass. toList() copies the list,
        // so a callback that registers or unregisters during the loop does not disturb the
        // iteration. Then done() decides whether to stop.
        program.await { shadowOf(cm).networkCallbacks.toList().forEach { it.onCapabilitiesChanged(cm.activeNetwork!!, caps) }; done() }
    }

    /** Picks the radio button set before the text [label] (the form's connection types). */
    private fun choose(activity: MainActivity, label: String) {
        // Follows the first child twice, down from the content view to the Compose view root. The
        // casts throw if the layout nests any other way.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        // Depth-first search for the node just before the label. If a child's Text holds label at
        // index i > 0, it returns child i-1. For example, children [RadioButton, Text("Jellyfin")]
        // give index 1 and return the button. An index of 0 or -1 falls through to a search of the
        // children.
        fun find(node: SemanticsNode): SemanticsNode? =
            node.children.indexOfFirst { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true }
                .takeIf { it > 0 }?.let { node.children[it - 1] } ?: node.children.firstNotNullOfOrNull(::find)
        // Invokes the node's OnClick action directly instead of simulating a touch. The !! fails
        // the test if no node sits before the label or it has no click action.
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
            // Saving goes on to library setup, which starts with both of the playlist's Live TV
            // categories ticked.
            await { "Live TV: 2 categories selected" in shown() }
            act("Clear all")
            await { "Live TV: 0 categories selected" in shown() }
            act("Select all")
            await { "Live TV: 2 categories selected" in shown() }
            // Tapping a category toggles it, so the count drops from 2 to 1 and only Sport stays
            // ticked.
            act("News")
            await { "Live TV: 1 categories selected" in shown() }
            act("Save & import")
            // Setup is done once its button is gone and the library view shows Movies.
            await { "Movies" in shown() && "Save & import" !in shown() }
        }
        // single() also asserts that exactly one playlist was saved.
        val playlist = runBlocking { app.repository.getAllPlaylists() }.single()
        assertEquals(PlaylistSourceType.M3U, playlist.sourceType)
        // The kept selection is the one category left after unticking News.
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
            // The stub panel refuses the wrong password with HTTP 401, and the form shows that
            // message instead of saving.
            await { "Xtream API failed: HTTP 401" in shown() }
            assertEquals(0, runBlocking { app.repository.getAllPlaylists() }.size)

            // Retyping into the same field replaces the wrong password before the connection is
            // tested again.
            type("secret", into = "Password")
            act("Test Connection")
            // Only the message's prefix is matched, so the check does not depend on the status
            // text the panel reports.
            await { "Connected. Status: " in shown() }
            act("Save")
            // Library setup opens on the panel's own categories.
            await { "News" in shown() }
        }
        val playlist = runBlocking { app.repository.getAllPlaylists() }.single()
        assertEquals(PlaylistSourceType.XTREAM, playlist.sourceType)
        // The password is kept in the credential store, keyed by the playlist's id.
        assertEquals("secret", app.credentialStore.get(playlist.playlistId)?.password)
    }

    @Test
    fun anEditedXtreamSourceOnANewServerAsksForThePasswordAgain() = Stub("XtreamPanel.java", "stubs/data/xtream-panel.tsv").use { panel ->
        val id = runBlocking { app.repository.saveXtreamPlaylist("Panel", "http://127.0.0.1:9", "alice", "secret", null) }
        with(StartedProgram().also { program = it }) {
            await { "Settings" in shown() }
            act("Settings")
            await { "Library Connections" in shown() }
            act("Library Connections")
            await { "Edit" in shown() }
            act("Edit")
            // Waiting for the username makes sure the form has loaded the saved source before the
            // URL is changed.
            await { "Edit Library Connection" in shown() && "alice" in shown() }
            // The saved password stays with the saved server; another server needs it typed again.
            type(panel.baseUrl, into = "Server URL")
            act("Save Changes")
            await { "Enter the Xtream password" in shown() }
        }
        // The stored URL is still the old one, so the edit was not saved without a password.
        assertEquals("http://127.0.0.1:9", runBlocking { app.repository.getPlaylist(id) }!!.serverUrl)
    }

    /** Home's "Add a playlist" with the connection type [kind] chosen, once the form shows [field]. */
    private fun StartedProgram.addSource(kind: String, field: String) {
        await { "Add a playlist" in shown() }
        act("Add a playlist")
        await { "Add Library Connection" in shown() }
        choose(activity, kind)
        await { field in shown() }
        type("Den", into = "Display Name")
    }

    @Test
    fun aJellyfinSourceIsTestedAndAdded() = Stub("Jellyfin.java", "stubs/data/jellyfin.tsv").use { server ->
        with(StartedProgram().also { program = it }) {
            addSource("Jellyfin", "Jellyfin server URL")
            type(server.baseUrl, into = "Jellyfin server URL")
            type("bob", into = "Jellyfin username")
            type("hunter2", into = "Jellyfin password")
            act("Test Jellyfin sign-in")
            await { "Connected to Jellyfin as bob" in shown() }
            act("Save")
            // The form closing is taken as the sign that the source was saved.
            await { "Add Library Connection" !in shown() }
        }
        assertEquals(PlaylistSourceType.JELLYFIN, runBlocking { app.repository.getAllPlaylists() }.single().sourceType)
    }

    /** A request as a signed-in user's phone or browser makes it; gives the response code. */
    private fun send(method: String, url: String, token: Pair<String, String>, body: String = "") = (URL(url).openConnection() as HttpURLConnection).run {
        requestMethod = method; doOutput = true; setRequestProperty(token.first, token.second)
        // The body is written even when it is empty. Opening the output stream sends the request,
        // and reading responseCode waits for the status.
        outputStream.use { it.write(body.toByteArray()) }
        responseCode
    }

    @Test
    fun aJellyfinSourceIsAddedByQuickConnect() = Stub("Jellyfin.java", "stubs/data/jellyfin.tsv").use { server ->
        with(StartedProgram().also { program = it }) {
            addSource("Jellyfin", "Jellyfin server URL")
            type(server.baseUrl, into = "Jellyfin server URL")
            act("Quick Connect")
            await { "Enter code: " in shown() }
            // bob, signed in on his phone, approves the code.
            val code = Regex("Enter code: (\\d+)").find(shown())!!.groupValues[1]
            // Signs bob in through a separate JellyfinApiClient, as his phone would, to get a
            // token for approving the code.
            val token = JellyfinApiClient(OkHttpClient()).authenticate(server.baseUrl, "bob", "hunter2", "Jellyfin").accessToken
            // Once the code is approved, the waiting form can finish without any typed password.
            assertEquals(200, send("POST", "${server.baseUrl}/QuickConnect/Authorize?code=$code", "X-Emby-Token" to token))
            await { "Add Library Connection" !in shown() }
        }
        assertEquals(PlaylistSourceType.JELLYFIN, runBlocking { app.repository.getAllPlaylists() }.single().sourceType)
    }

    /**
     * Emby is added against the same Jellyfin stub, with a direct Save and no test step first.
     */
    @Test
    fun anEmbySourceIsAdded() = Stub("Jellyfin.java", "stubs/data/jellyfin.tsv").use { server ->
        with(StartedProgram().also { program = it }) {
            addSource("Emby", "Emby server URL")
            type(server.baseUrl, into = "Emby server URL")
            type("bob", into = "Emby username")
            type("hunter2", into = "Emby password")
            act("Save")
            await { "Add Library Connection" !in shown() }
        }
        assertEquals(PlaylistSourceType.EMBY, runBlocking { app.repository.getAllPlaylists() }.single().sourceType)
    }

    @Test
    fun aPlexAccountIsLinkedByPinAndItsServerPicked() = Stub("Plex.java", "stubs/data/plex.tsv").use { plex ->
        app.plexApi = PlexApiClient(OkHttpClient(), plex.baseUrl, "test-tv", plex.baseUrl)
        with(StartedProgram().also { program = it }) {
            addSource("Plex", "Link Plex Account")
            act("Link Plex Account")
            await { "Enter this code exactly: " in shown() }
            // The signed-in account (stubs/data/plex.tsv) links the code, as plex.tv/link does.
            val code = Regex("Enter this code exactly: (\\w+)").find(shown())!!.groupValues[1]
            // The link request carries the code as a form body and expects 204 from the stub.
            assertEquals(204, send("PUT", "${plex.baseUrl}/api/v2/pins/link", "X-Plex-Token" to "acct-token-1", "code=$code"))
            // Each server found is offered under its name followed by its address in parentheses.
            await { "Living Room (${plex.baseUrl})" in shown() }
            act("Living Room (${plex.baseUrl})")
            act("Save")
            await { "Add Library Connection" !in shown() }
        }
        assertEquals(PlaylistSourceType.PLEX, runBlocking { app.repository.getAllPlaylists() }.single().sourceType)
    }

    @Test
    fun switchingTypeDuringAPlexServerLookupLeavesNoLookupError() = Stub("Plex.java", "stubs/data/plex.tsv").use { plex ->
        // The account's server list answers only once the person has moved on to another connection type.
        val answer = CountDownLatch(1)
        // Port 0 lets the system pick a free port. The socket is bound to loopback with a backlog
        // of 50.
        val resources = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        // Serves one connection. It reads the request headers up to the blank line, then blocks on
        // the latch before answering with an empty JSON array.
        val held = thread {
            resources.accept().use { socket ->
                val request = socket.getInputStream().bufferedReader()
                // A null or empty line ends the header block. No request body is read.
                while (!request.readLine().isNullOrEmpty()) Unit
                answer.await()
                // Content-Length 2 matches the two bytes of "[]", and Connection: close ends the
                // exchange after it.
                socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: 2\r\nConnection: close\r\n\r\n[]".toByteArray())
            }
        }
        // Only the fourth URL points at the held socket, so the server lookup hangs while linking
        // still uses the stub.
        app.plexApi = PlexApiClient(OkHttpClient(), plex.baseUrl, "test-tv", "http://127.0.0.1:${resources.localPort}")
        with(StartedProgram().also { program = it }) {
            addSource("Plex", "Link Plex Account")
            act("Link Plex Account")
            await { "Enter this code exactly: " in shown() }
            val code = Regex("Enter this code exactly: (\\w+)").find(shown())!!.groupValues[1]
            assertEquals(204, send("PUT", "${plex.baseUrl}/api/v2/pins/link", "X-Plex-Token" to "acct-token-1", "code=$code"))
            await { "Looking up your servers..." in shown() }
            // The type switches while the lookup request is still waiting for its answer.
            choose(activity, "Jellyfin")
            await { "Jellyfin server URL" in shown() }
            answer.countDown()
            // join() makes sure the reply has been written before the UI is checked.
            held.join()
            // Twenty rounds of 50 ms sleep plus a main-looper idle give about a second for a late
            // lookup result to arrive and be composed before the check.
            repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
            // The failure message is the whole shown text, to help diagnose what appeared.
            assertFalse(shown(), "Server lookup failed" in shown())
        }
        resources.close()
    }

    @Test
    fun aSecondSourceOnTheFreeTierIsRefused() {
        // One source already exists, so the next addition exceeds the free allowance.
        runBlocking { app.repository.saveM3uPlaylist("Home", "http://127.0.0.1/list.m3u", null, null) }
        with(StartedProgram().also { program = it }) {
            await { "Settings" in shown() }
            act("Settings")
            await { "Library Connections" in shown() }
            act("Library Connections")
            // This path enters the form from Settings' Add source rather than from home.
            await { "Add source" in shown() }
            act("Add source")
            await { "Add Library Connection" in shown() }
            type("Second", into = "Display Name")
            type("http://127.0.0.1/other.m3u", into = "Network playlist URL (M3U)")
            act("Save")
            await { "Free accounts can connect one source. Activate an entitlement to add more sources." in shown() }
        }
        // Still one playlist, so the refused save stored nothing.
        assertEquals(1, runBlocking { app.repository.getAllPlaylists() }.size)
    }
}
