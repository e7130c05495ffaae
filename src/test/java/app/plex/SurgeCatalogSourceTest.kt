/*
 * Checks the source registered as "surge_server". With a paired library, it pages a local server's
 * live channels. Without a pairing, it fails with a SyncException before emitting any page. Two
 * more tests run ActionHandler with the credential captured at the start of an import: it returns
 * when the stored credential is unchanged and throws IllegalStateException once the session token
 * has been replaced. Libraries are PlaylistEntity rows inserted straight through the DAO, and
 * credentials and profiles are saved through app.plexSettings under the same playlist id.
 */
package app.plex

import app.dao.FilterNone
import app.database.PlaylistSourceType
import app.lineup.ActionHandler
import app.pairing.ServerInfo
import com.syrora.FakeAndroidKeyStore
import com.syrora.SyroRaApp
import com.syrora.core.SyncException
import com.syrora.data.db.AppDatabase
import com.syrora.data.db.entity.PlaylistEntity
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.Stub

/** The Surge Server source that the app registers, listing a paired server's live catalogue. */
@RunWith(RobolectricTestRunner::class)
class SurgeCatalogSourceTest {
    companion object {
        /**
         * Static through the companion, so one fake key store serves the whole class.
         */
        @get:ClassRule @JvmStatic val keyStore = FakeAndroidKeyStore.rule()
    }

    /**
     * Fetched on each read, so it always gives the application that Robolectric created for the
     * current test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as SyroRaApp

    @After
    fun closeDatabase() {
        app.database.close()
        AppDatabase.instance = null
    }

    /**
     * Inserts a library row of type SURGE_SERVER named Den, with the given id and server URL.
     */
    private fun library(id: String, serverUrl: String) = runBlocking {
        app.database.playlistDao().insert(PlaylistEntity(id, "Den", PlaylistSourceType.SURGE_SERVER, serverUrl = serverUrl))
    }

    @Test
    fun pairedServerListsItsLiveChannelsByCategory() = Stub("SurgeServer.java", "stubs/data/surge-server.tsv").use { server ->
        library("surge1", server.baseUrl)
        // Saved under the library's own id, surge1. The test without a saved credential shows that
        // the sync needs it.
        app.plexSettings.saveCredential("surge1", ServerInfo(Pair(FilterNone(server.baseUrl), "pin"), "tv-livingroom", "surge-session-token", ""))

        // The registry returns the very instance held as app.surgeSource, so the tests exercise
        // the registered source.
        assertSame(app.surgeSource, app.sourceRegistry.get("surge_server"))
        val pages = runBlocking { app.surgeSource.syncChannels("surge1", 3, null, 250).toList() }
        // Three channels arrive in two pages: the two News channels in the first page and the
        // Sport one in the second.
        assertEquals(listOf(listOf("City News 24", "World Report"), listOf("Match Day")), pages.map { page -> page.map { it.name } })
        assertEquals(listOf("News", "News", "Sport"), pages.flatten().map { it.groupName })
        // A channel's id is the playlist id, an underscore, then the server-side key.
        assertEquals("surge1_c201", pages[1][0].id)
    }

    @Test
    fun libraryWithoutPairingFailsBeforeAnyPage() {
        // No credential is saved for surge2, so the failure comes before any request to this
        // loopback port.
        library("surge2", "http://127.0.0.1:9")
        // toList collects the whole flow, so an exception thrown before the first page reaches
        // assertThrows.
        val failure = assertThrows(SyncException::class.java) { runBlocking { app.surgeSource.syncChannels("surge2", 1, null, 250).toList() } }
        assertEquals("Surge Server pairing is unavailable. Reconnect this library from Library Connections", failure.message)
    }

    @Test
    fun importGoesOnWhileThePairingIsUnchanged() {
        val playlist = PlaylistEntity("surge3", "Den", PlaylistSourceType.SURGE_SERVER, serverUrl = "https://den.example")
        app.plexSettings.saveCredential("surge3", ServerInfo(Pair(FilterNone("https://den.example"), "pin"), "tv-livingroom", "token-1", ""))
        app.plexSettings.saveProfile("surge3", "kids")
        // The import's guard, given the pairing it read at the start.
        ActionHandler(app, playlist, app.plexSettings.getCredential("surge3")!!, "kids", 6).invoke()
    }

    @Test
    fun importStopsWhenThePairingsTokenChanges() {
        val playlist = PlaylistEntity("surge4", "Den", PlaylistSourceType.SURGE_SERVER, serverUrl = "https://den.example")
        app.plexSettings.saveCredential("surge4", ServerInfo(Pair(FilterNone("https://den.example"), "pin"), "tv-livingroom", "token-1", ""))
        app.plexSettings.saveProfile("surge4", "kids")
        // Captured before the re-pairing below, so it still holds token-1.
        val captured = app.plexSettings.getCredential("surge4")!!
        // Paired again during the import: same server, device and profile, a new session token.
        app.plexSettings.saveCredential("surge4", ServerInfo(Pair(FilterNone("https://den.example"), "pin"), "tv-livingroom", "token-2", ""))
        val failure = assertThrows(IllegalStateException::class.java) { ActionHandler(app, playlist, captured, "kids", 6).invoke() }
        assertEquals("Surge connection changed during import", failure.message)
    }
}
