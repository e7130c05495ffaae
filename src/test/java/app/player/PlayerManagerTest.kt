/*
 * Exercises PlayerManager over real HTTP. Local servers started from Stub serve generated silent
 * HLS or WAV media, and a freshly closed ServerSocket port gives a loopback address that refuses
 * connections. Each test builds its own manager over a real AppDatabase, IptvRepository and
 * CredentialStore, starts work on the Main-dispatcher scope, and waits with runMainLooperUntil
 * until the player, the session or the error listener shows the outcome. The checks cover source
 * failover, the retune limit, catch-up URL building, the server transcode fallback, keeping the
 * queue on failure, and the STOP events a recording sink receives. In @After the scope is
 * cancelled, the database is closed and the static instance is cleared.
 */
package app.player

import android.app.Application
import android.content.SharedPreferences
import androidx.media3.common.Player
import com.syrora.core.AuthSession
import com.syrora.core.EventType
import com.syrora.core.PlaybackEvent
import com.syrora.core.PlaybackEventSink
import com.syrora.data.credentials.CredentialStore
import com.syrora.data.db.AppDatabase
import com.syrora.core.ItemType
import com.syrora.data.db.entity.ChannelEntity
import com.syrora.data.db.entity.VodItemEntity
import com.syrora.data.jellyfin.JellyfinApiClient
import com.syrora.data.prefs.AppPreferences
import com.syrora.data.repository.IptvRepository
import java.io.File
import java.net.ServerSocket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.Stub

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerManagerTest {
    @get:Rule val folder = TemporaryFolder()
    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * These fields are built anew for each test, because JUnit creates a fresh instance per test
     * method.
     */
    private val db = AppDatabase.Companion.getDatabase(context)
    /**
     * The constructor taking SharedPreferences is looked up by reflection and made accessible, so
     * the store is backed by a preferences file named for the test.
     */
    private val credentials = CredentialStore::class.java.getDeclaredConstructor(SharedPreferences::class.java)
        .apply { isAccessible = true }.newInstance(context.getSharedPreferences("test_credentials", 0))
    private val repository = IptvRepository(db, credentials)
    private val scope = CoroutineScope(Dispatchers.Main)

    @After
    fun close() {
        // Cancelled before the database is closed, so no launched tune is left using it.
        scope.cancel()
        db.close()
        AppDatabase.instance = null
    }

    @Test
    fun channelWhoseFirstSourceFailsPlaysOnTheSecond() {
        // Only b's media is written, so the second source is the only one that can play.
        writeSilentHls(folder.root, "b")
        Stub("FileServer.java", folder.root.path).use { server ->
            val closedPort = ServerSocket(0).use { it.localPort }
            runBlocking {
                val id = repository.saveM3uPlaylist("Home", "${server.baseUrl}/list.m3u", null, null)
                repository.insertChannels(listOf(
                    ChannelEntity(id = "a", playlistId = id, name = "News One HD", groupName = "News", rawOrder = 0,
                        streamUrl = "http://127.0.0.1:$closedPort/a.m3u8"),
                    ChannelEntity(id = "b", playlistId = id, name = "News One", groupName = "News", rawOrder = 1,
                        streamUrl = "${server.baseUrl}/b.m3u8"),
                ))
                repository.forceRebuildCategoryBrowser(id)
            }
            val manager = PlayerManager(context, repository, scope, AppPreferences(context))
            // tuneChannel suspends, so it is launched on the scope while the test thread waits on
            // the player.
            scope.launch { manager.tuneChannel("a", 0) }
            val player = manager.getPlayer(0)
            runMainLooperUntil { player.playbackState == Player.STATE_READY }

            assertEquals(Player.STATE_READY, player.playbackState)
            // The session now reports channel b and records a as the failed source.
            assertEquals("b", manager.getSession(0).currentChannelId)
            assertEquals(setOf("a"), manager.getSession(0).failedSources)
            // The media item actually loaded is b's URL on the working server.
            assertEquals("${server.baseUrl}/b.m3u8", player.currentMediaItem?.localConfiguration?.uri.toString())
            manager.release()
        }
    }

    @Test
    fun channelWhoseEverySourceFailsIsRetunedOnceThenReportedAsFailed() {
        val closedPort = ServerSocket(0).use { it.localPort }
        runBlocking {
            // The playlist URL points at the refusing port too, so nothing at all is reachable.
            val id = repository.saveM3uPlaylist("Home", "http://127.0.0.1:$closedPort/list.m3u", null, null)
            repository.insertChannels(listOf(ChannelEntity(id = "a", playlistId = id, name = "News One", groupName = "News",
                rawOrder = 0, streamUrl = "http://127.0.0.1:$closedPort/a.m3u8")))
            repository.forceRebuildCategoryBrowser(id)
        }
        val manager = PlayerManager(context, repository, scope, AppPreferences(context))
        var failures = 0
        // Counts reports to the error listener; the wait ends at the first report.
        manager.errorListener = { failures++ }
        scope.launch { manager.tuneChannel("a", 0) }
        runMainLooperUntil { failures > 0 }

        // One retune of the channel, then the failure is reported rather than retuned again.
        assertEquals(1, failures)
        manager.release()
    }

    @Test
    fun switchingFromAPlayingChannelReportsHowLongThePreviousOneWasWatched() {
        writeSilentHls(folder.root, "a", 20_000)
        writeSilentHls(folder.root, "b", 20_000)
        val sent = mutableListOf<PlaybackEvent>()
        val sink = recordingSink(sent)
        Stub("FileServer.java", folder.root.path).use { server ->
            runBlocking {
                val id = repository.saveM3uPlaylist("Home", "${server.baseUrl}/list.m3u", null, null)
                repository.insertChannels(listOf(
                    ChannelEntity(id = "a", playlistId = id, name = "News", groupName = "News", rawOrder = 0,
                        streamUrl = "${server.baseUrl}/a.m3u8"),
                    ChannelEntity(id = "b", playlistId = id, name = "Sport", groupName = "Sport", rawOrder = 1,
                        streamUrl = "${server.baseUrl}/b.m3u8"),
                ))
            }
            // The provider hands the manager the recording sink, so every event it sends lands in
            // sent.
            val manager = PlayerManager(context, repository, scope, AppPreferences(context), playbackEventSinkProvider = { sink })
            scope.launch { manager.tuneChannel("a", 0) }
            val session = manager.getSession(0)
            // Waits until a's playback has a start time and at least 600 ms have passed since
            // then, so the STOP event has watched time to report.
            runMainLooperUntil { session.playStartTimeMs > 0L && System.currentTimeMillis() - session.playStartTimeMs >= 600L }

            // Tuning b on the same slot 0 replaces a, and a's STOP event is awaited.
            scope.launch { manager.tuneChannel("b", 0) }
            runMainLooperUntil { sent.any { it.type == EventType.STOP } }

            // Over half a second of the minute-long scale was watched, so the share is above zero.
            assertTrue(sent.single { it.type == EventType.STOP && it.itemId == "a" }.progress > 0f)
            manager.release()
        }
    }

    @Test
    fun xtreamCatchupUrlIsBuiltForAProgrammeAndPlayed() {
        writeSilentWav(File(folder.root.resolve("streaming").apply { mkdir() }, "timeshift.php"), 20_000) // long enough that READY is seen before ENDED under load
        Stub("FileServer.java", folder.root.path).use { server ->
            val start = 1_797_314_400_000L // 2026-12-15 06:00:00 UTC
            val url = runBlocking {
                val id = repository.saveXtreamPlaylist("Panel", server.baseUrl, "alice", "secret", null)
                val channel = ChannelEntity(id = "x101", playlistId = id, name = "News", groupName = "News", rawOrder = 0,
                    sourceStreamId = "101", hasCatchup = true)
                // Asks for a 45-minute window from start (45 × 60,000 ms), which the expected URL
                // carries as duration=45.
                repository.getCatchupUrl(channel, start, start + 45 * 60_000L)
            }
            // The stream parameter is the channel's sourceStreamId 101, not its entity id x101.
            assertEquals("${server.baseUrl}/streaming/timeshift.php?username=alice&password=secret&stream=101" +
                "&start=2026-12-15:06:00:00&duration=45", url)
            val manager = PlayerManager(context, repository, scope, AppPreferences(context))
            // playUrl is called directly on the test thread, whereas tuneChannel is launched in a
            // coroutine.
            manager.playUrl(url)
            runMainLooperUntil { manager.getPlayer(0).playbackState == Player.STATE_READY }
            assertEquals(Player.STATE_READY, manager.getPlayer(0).playbackState)
            manager.release()
        }
    }

    @Test
    fun movieWhoseDirectStreamFailsFallsBackToThePersonalServerTranscode() {
        Stub("Jellyfin.java").use { jellyfin ->
            val user = JellyfinApiClient(OkHttpClient()).authenticate(jellyfin.baseUrl, "bob", "hunter2")
            runBlocking {
                val id = repository.saveJellyfinServer("Home Media", jellyfin.baseUrl, user.userId, user.accessToken)
                // Inserted through the DAO directly. sourceStreamId m-1 is the item id that
                // appears in both the direct and the transcode URLs.
                db.vodDao().insertAll(listOf(VodItemEntity(vodId = "v1", playlistId = id, name = "Night Train", sourceStreamId = "m-1")))
            }
            val manager = PlayerManager(context, repository, scope, AppPreferences(context))
            val direct = "${jellyfin.baseUrl}/Videos/m-1/stream.mp4" // the stand-in serves no direct stream: 404
            // A one-item queue that starts at position 0 ms.
            manager.playQueue(arrayListOf(QueuedMediaItem("v1", direct, "Night Train", ItemType.MOVIE, null)), 0L, null)
            val player = manager.getPlayer(0)
            // Waits until the current item's URI contains master.m3u8, which shows the fallback
            // has replaced the direct stream.
            runMainLooperUntil { player.currentMediaItem?.localConfiguration?.uri.toString().contains("master.m3u8") }

            // The same queue entry now plays the server's transcode.
            assertEquals("v1", player.currentMediaItem?.mediaId)
            assertEquals("${jellyfin.baseUrl}/videos/m-1/master.m3u8?MediaSourceId=m-1&api_key=${user.accessToken}",
                player.currentMediaItem?.localConfiguration?.uri.toString())
            // The session flag records that the transcode fallback was tried.
            assertEquals(true, manager.getSession(0).serverTranscodeAttempted)
            manager.release()
        }
    }

    @Test
    fun retryingAQueuedMovieWhoseServerIsDownKeepsTheQueue() {
        val closedPort = ServerSocket(0).use { it.localPort }
        // No server is started, so both queue entries point at the refusing port.
        val manager = PlayerManager(context, repository, scope, AppPreferences(context))
        var failures = 0
        manager.errorListener = { failures++ }
        manager.playQueue(arrayListOf(
            QueuedMediaItem("m1", "http://127.0.0.1:$closedPort/one.mp4", "Part One", ItemType.MOVIE, null),
            QueuedMediaItem("m2", "http://127.0.0.1:$closedPort/two.mp4", "Part Two", ItemType.MOVIE, null),
        ), 0L, null)
        runMainLooperUntil { failures > 0 }

        // Every retry prepared the first part again in its place; the second part is still queued.
        val player = manager.getPlayer(0)
        // Both items are still queued, in their original order.
        assertEquals(listOf("m1", "m2"), (0 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaId })
        assertEquals("m1", player.currentMediaItem?.mediaId)
        manager.release()
    }

    @Test
    fun skippingToTheNextQueuedMovieReportsHowFarThePreviousOneWasWatched() {
        writeSilentWav(folder.root.resolve("one.wav"), 20_000)
        writeSilentWav(folder.root.resolve("two.wav"), 20_000)
        val sent = mutableListOf<PlaybackEvent>()
        val sink = recordingSink(sent)
        Stub("FileServer.java", folder.root.path).use { server ->
            val manager = PlayerManager(context, repository, scope, AppPreferences(context), playbackEventSinkProvider = { sink })
            manager.playQueue(arrayListOf(
                QueuedMediaItem("m1", "${server.baseUrl}/one.wav", "Part One", ItemType.MOVIE, null),
                QueuedMediaItem("m2", "${server.baseUrl}/two.wav", "Part Two", ItemType.MOVIE, null),
            ), 10_000L, null)
            val player = manager.getPlayer(0)
            // Set to paused before READY, so the position stays at the starting point while the
            // test seeks.
            player.playWhenReady = false
            runMainLooperUntil { player.playbackState == Player.STATE_READY }

            // Seeks to index 1 at 0 ms. This leaves m1 and is expected to produce m1's STOP event.
            player.seekTo(1, 0L)
            runMainLooperUntil { sent.any { it.type == EventType.STOP } }

            // Half of the first part was watched when the user skipped on.
            assertEquals(0.5f, sent.single { it.type == EventType.STOP && it.itemId == "m1" }.progress, 0.05f)
            manager.release()
        }
    }

    /** A sink that keeps every event the player sends. */
    private fun recordingSink(sent: MutableList<PlaybackEvent>) = object : PlaybackEventSink {
        override val id = "test"
        override val displayName = "Test"
        override val requiresAuthentication = false
        override suspend fun send(event: PlaybackEvent) = sent.add(event)
        override suspend fun authenticate(session: AuthSession) = true
        override suspend fun deauthenticate() {}
        override suspend fun isAuthenticated() = true
    }
}
