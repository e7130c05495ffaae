/*
 * Checks SurgeItemResolver against a Stub server. Asked with 0, it gives an item's stream URL;
 * asked with 1, it gives the position in milliseconds to resume from. The test seeds one
 * SURGE_SERVER playlist at the Stub's baseUrl, two VOD rows, a credential and a profile in
 * plexSettings, and then calls the resolver directly under runBlocking. The class rule installs
 * the fake keystore for every test. The After step closes the database and clears
 * AppDatabase.instance, so the next test builds a fresh one.
 */
package app.navigation

import app.dao.FilterNone
import app.database.PlaylistSourceType
import app.pairing.ServerInfo
import app.pairing.WatchState
import app.plex.DatabaseFtsBuilder
import com.syrora.FakeAndroidKeyStore
import com.syrora.SyroRaApp
import com.syrora.core.ResolutionException
import com.syrora.data.db.AppDatabase
import com.syrora.data.db.entity.PlaylistEntity
import com.syrora.data.db.entity.VodItemEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.Stub

/** A Surge library item resolved for playback: its stream from the paired server, and where it resumes. */
@RunWith(RobolectricTestRunner::class)
class SurgeItemResolverTest {
    companion object {
        @get:ClassRule @JvmStatic val keyStore = FakeAndroidKeyStore.rule()
    }

    private val app get() = RuntimeEnvironment.getApplication() as SyroRaApp

    @After
    fun closeDatabase() {
        app.database.close()
        AppDatabase.instance = null
    }

    @Test
    fun itemResolvesToTheProfilesStreamAndResumesUnlessCompleted() = Stub("SurgeServer.java", "stubs/data/surge-server.tsv").use { server ->
        val settings = app.plexSettings
        // The id is built from playlist, profile and media ids. The "stale" row has the same media
        // id m1 but not this built form.
        val vodId = DatabaseFtsBuilder.buildVodId("surge1", "p1", "m1")
        runBlocking {
            app.database.playlistDao().insert(PlaylistEntity("surge1", "Den", PlaylistSourceType.SURGE_SERVER, serverUrl = server.baseUrl))
            app.database.vodDao().insertAll(listOf(VodItemEntity(vodId, "surge1", "Harbour Lights", sourceStreamId = "m1"),
                VodItemEntity("stale", "surge1", "Harbour Lights", sourceStreamId = "m1")))
        }
        settings.saveCredential("surge1", ServerInfo(Pair(FilterNone(server.baseUrl), "pin"), "tv-livingroom", "surge-session-token", ""))
        settings.saveProfile("surge1", "p1")

        // The expected URL is the Stub's baseUrl, then /api/v1/playback/stream/, then the row's
        // sourceStreamId m1.
        assertEquals("${server.baseUrl}/api/v1/playback/stream/m1", runBlocking { SurgeItemResolver(0, app, "surge1", vodId)() })
        // An item stored under another profile's id is refused before any stream is asked for.
        assertThrows(ResolutionException::class.java) { runBlocking { SurgeItemResolver(0, app, "surge1", "stale")() } }

        // With no watch state saved for p1 and m1, the resume position is 0.
        assertEquals(0L, runBlocking { SurgeItemResolver(1, app, "surge1", vodId)() })
        // This saves 1,200,000 ms watched of 5,400,000, not completed, so the resolver resumes at
        // 1,200,000.
        settings.saveWatchState("surge1", "p1", "m1", false, WatchState(1_200_000L, 5_400_000L, false))
        assertEquals(1_200_000L, runBlocking { SurgeItemResolver(1, app, "surge1", vodId)() })
        // A completed state at the full 5,400,000 resumes from 0, not from the saved position.
        settings.saveWatchState("surge1", "p1", "m1", false, WatchState(5_400_000L, 5_400_000L, true))
        assertEquals(0L, runBlocking { SurgeItemResolver(1, app, "surge1", vodId)() })
    }
}
