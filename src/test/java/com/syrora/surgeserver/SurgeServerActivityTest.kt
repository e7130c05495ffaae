/*
 * Runs the pairing screen against a fresh stub server set up in a temporary folder, from which the
 * tests read the pin file used as the trusted fingerprint. The UI test finds semantics nodes by
 * their text, types into fields and clicks through SemanticsActions. After each step it runs the
 * main looper until the expected text shows. The second test calls the repository directly: a
 * client with another pin must fail at TLS, and the pinned client can then pair with the same
 * code.
 */
package com.syrora.surgeserver

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.api.ApiClient
import app.pairing.ServerInfo
import app.pairing.SurgeRepository
import com.syrora.FakeAndroidKeyStore
import com.syrora.ScreenText
import com.syrora.SyroRaApp
import com.syrora.data.db.AppDatabase
import java.io.File
import java.time.Duration
import javax.net.ssl.SSLException
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.Stub

/** The Surge Server activity pairing with its stand-in over pinned TLS, listing its movies with Continue Watching and saving a favourite there. */
@RunWith(RobolectricTestRunner::class)
class SurgeServerActivityTest {
    companion object {
        /**
         * This is a class rule, so the fake keystore is in place for every test in the class.
         */
        @get:ClassRule @JvmStatic val keyStore = FakeAndroidKeyStore.rule()
    }

    @get:Rule val folder = TemporaryFolder()

    @After
    fun closeDatabase() {
        (RuntimeEnvironment.getApplication() as SyroRaApp).database.close()
        // The app database is a shared singleton, so closing it and clearing instance makes the
        // next test open a new one.
        AppDatabase.instance = null
    }

    private fun server() = Stub("SurgeServer.java", "stubs/data/surge-server.tsv", folder.root.path)

    /**
     * Same host and port as the stub's baseUrl, reached over TLS.
     */
    private fun https(server: Stub) = server.baseUrl.replace("http:", "https:")

    /** The merged semantics nodes of the activity's composition. */
    private fun nodes(activity: Activity): List<SemanticsNode> {
        val roots = mutableListOf<RootForTest>()
        fun walk(v: View) {
            if (v is RootForTest) roots += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        return roots.flatMap { all(it.semanticsOwner.rootSemanticsNode) }
    }

    private fun node(activity: Activity, text: String) = nodes(activity).first { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith(text) }
    }

    private fun await(activity: Activity, text: String) {
        // Allows up to 500 rounds of 10 ms of looper time plus 10 ms of real sleep, so background
        // work can finish between checks.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (text in ScreenText.of(activity)) return
            Thread.sleep(10)
        }
        fail("timed out waiting for \"$text\" on:\n" + ScreenText.of(activity))
    }

    @Test
    fun pairsWithItsServerAndListsItsMovies() = server().use { server ->
        // Another device of the Family profile stopped Northern Line ten minutes in.
        val otherDevice = ApiClient(ServerInfo.endpoint(https(server), File(folder.root, "pin").readText()))
        // Progress is saved before the activity starts, so the Family profile already has a movie
        // to resume.
        runBlocking { otherDevice.call("surge-session-token", "p1", "PUT", "items/m2/progress", JSONObject().put("position", 600_000).put("duration", 6_300_000)) }
        val activity = Robolectric.buildActivity(SurgeServerActivity::class.java).setup().get()
        await(activity, "Pair device")
        val fields = listOf("HTTPS address" to https(server), "Trusted SPKI fingerprint" to File(folder.root, "pin").readText(), "Six-character pairing code" to "k7m2qx")
        for ((label, value) in fields) node(activity, label).config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        // The first toggleable node on the form is switched on before pairing.
        nodes(activity).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }.config[SemanticsActions.OnClick].action!!()
        node(activity, "Pair device").config[SemanticsActions.OnClick].action!!()

        await(activity, "Kids (Kids)")
        node(activity, "Family").config[SemanticsActions.OnClick].action!!()
        await(activity, "Northern Line (2019)")
        node(activity, "Load more").config[SemanticsActions.OnClick].action!!()
        await(activity, "Paper Kites (2023)")
        // Keeps only lines with a year or the Continue Watching header. The resumed movie appears
        // twice: once under the header and once in the list.
        assertEquals(listOf("Continue Watching", "Northern Line (2019) · Resume", "Harbour Lights (2021)", "Northern Line (2019) · Resume", "Paper Kites (2023)"),
            ScreenText.of(activity).lines().filter { "(20" in it || it == "Continue Watching" })

        // A movie's favourite is set on the server, and the screen shows the server's answer.
        node(activity, "Harbour Lights (2021)").config[SemanticsActions.OnClick].action!!()
        await(activity, "Add favorite")
        node(activity, "Add favorite").config[SemanticsActions.OnClick].action!!()
        await(activity, "Favorite saved on server.")
        assertTrue("Remove favorite" in ScreenText.of(activity))
    }

    @Test
    fun aServerWhoseKeyIsNotThePinnedOneIsRefusedBeforeTheCodeIsSpent() = server().use { server ->
        val otherPin = "A".repeat(43)
        val refused = SurgeRepository(ApiClient(ServerInfo.endpoint(https(server), otherPin)))
        // The refused attempt must fail in the TLS handshake. The pinned pairing below then
        // succeeds with the same code, which shows the code was not used up.
        assertThrows(SSLException::class.java) { runBlocking { refused.pairDevice("K7M2QX") {} } }

        val pinned = ApiClient(ServerInfo.endpoint(https(server), File(folder.root, "pin").readText()))
        val login = runBlocking { SurgeRepository(pinned).pairDevice("K7M2QX") {} }
        assertEquals(listOf("Family", "Kids"), runBlocking { SurgeRepository(pinned).getProfiles(login) }.map { it.name })
    }
}
