/*
 * Plays a movie through the real vod_player route inside a Compose NavHost and checks that it
 * starts where the Surge server holds it, not where a local record would put it. Two Stub servers
 * run: one answers the Surge API, and the other serves a silent WAV from a temporary folder.
 * PlayVodItem first records a position with the server. A PlayerManager on a Main-dispatcher scope
 * is then handed to VodPlayerRoute, and a Player listener captures the position at the first
 * buffering state. The main looper is driven until the player is ready, and then the manager and
 * scope are released.
 */
package app.navigation

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.media3.common.Player
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.dao.FilterNone
import app.database.PlaylistSourceType
import app.pairing.ServerInfo
import app.player.PlayerManager
import app.player.runMainLooperUntil
import app.player.writeSilentWav
import app.plex.DatabaseFtsBuilder
import com.syrora.FakeAndroidKeyStore
import com.syrora.SyroRaApp
import com.syrora.data.db.AppDatabase
import com.syrora.data.db.entity.PlaylistEntity
import com.syrora.data.db.entity.VodItemEntity
import java.io.File
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.Stub

/** The vod_player route plays a Surge movie from where its Surge server has it, saved there by the route's progress callback. */
@RunWith(RobolectricTestRunner::class)
class SurgeResumeRouteTest {
    companion object {
        @get:ClassRule @JvmStatic val keyStore = FakeAndroidKeyStore.rule()
    }

    /**
     * JUnit creates this folder before each test and deletes it afterwards; the file Stub serves
     * the WAV from its root.
     */
    @get:Rule val folder = TemporaryFolder()
    private val app get() = RuntimeEnvironment.getApplication() as SyroRaApp

    @After
    fun closeDatabase() {
        app.database.close()
        AppDatabase.instance = null
    }

    @Test
    fun aSurgeMovieResumesFromTheServersSavedPosition() = Stub("SurgeServer.java", "stubs/data/surge-server.tsv").use { surge ->
        writeSilentWav(File(folder.root, "movie.wav"), 30_000)
        Stub("FileServer.java", folder.root.path).use { files ->
            val vodId = DatabaseFtsBuilder.buildVodId("surge1", "p1", "m1")
            runBlocking {
                app.database.playlistDao().insert(PlaylistEntity("surge1", "Den", PlaylistSourceType.SURGE_SERVER, serverUrl = surge.baseUrl))
                app.database.vodDao().insertAll(listOf(VodItemEntity(vodId, "surge1", "Harbour Lights", sourceStreamId = "m1")))
            }
            app.plexSettings.saveCredential("surge1", ServerInfo(Pair(FilterNone(surge.baseUrl), "pin"), "tv-livingroom", "surge-session-token", ""))
            app.plexSettings.saveProfile("surge1", "p1")
            // Watched to 12 s before: the route's progress callback saved that with the server.
            runBlocking { PlayVodItem(app, vodId, "surge1", "p1")(12_000, 30_000, false) }

            // Under Robolectric, Dispatchers.Main runs on the main looper that runMainLooperUntil
            // drives. The scope is cancelled at the end, so none of its coroutines outlive the
            // test.
            val scope = CoroutineScope(Dispatchers.Main)
            val manager = PlayerManager(app, app.repository, scope, app.preferences)
            // Where the player stands when it starts to load the movie (once playing, the short stream plays on fast).
            var startAt: Long? = null
            var ready = false
            manager.player.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(state: Int) {
                    // The null check keeps only the first buffering reading, taken before the
                    // short stream starts moving the position; READY only sets the flag the wait
                    // loop polls.
                    if (state == Player.STATE_BUFFERING && startAt == null) startAt = manager.getPosition()
                    if (state == Player.STATE_READY) ready = true
                }
            })
            // A bare ComponentActivity hosts the NavHost, so only the two routes declared below
            // exist.
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            activity.setContent {
                val nav = rememberNavController()
                NavHost(nav, startDestination = "start") {
                    composable("start") {
                        // The stream URL is URL-encoded because its slashes would otherwise split
                        // the route's path segments. The title is already percent-encoded, and
                        // vodId and playlistId travel as query arguments.
                        LaunchedEffect(Unit) { nav.navigate("vod_player/${URLEncoder.encode("${files.baseUrl}/movie.wav", "UTF-8")}/Harbour%20Lights?vodId=$vodId&playlistId=surge1") }
                    }
                    // Both query arguments are nullable strings, which fits the optional query
                    // part of the pattern.
                    composable("vod_player/{streamUrl}/{title}?vodId={vodId}&playlistId={playlistId}",
                        listOf(navArgument("vodId") { type = NavType.StringType; nullable = true }, navArgument("playlistId") { type = NavType.StringType; nullable = true })
                    ) { entry -> VodPlayerRoute(app, manager).invoke(this, entry, currentComposer, 0) }
                }
            }
            // This blocks until STATE_READY; by then startAt holds the position read at the first
            // buffering state.
            runMainLooperUntil { ready }

            assertEquals(12_000L, startAt)
            // Nothing was saved on the TV itself: the position came from the Surge server.
            assertEquals(null, runBlocking { app.repository.getWatchProgress(app.preferences.activeProfileId.value, vodId) })
            // The manager is released to free its player, then the scope is cancelled to stop its
            // coroutines.
            manager.release()
            scope.cancel()
        }
    }
}
