/*
 * Runs ChannelSyncService and EpgSyncService against local stub servers and checks, through
 * IptvRepository, what they leave in the database. A SourceRegistry holding the M3U and Xtream
 * content sources is shared by both services, so each sync works through the sources registered
 * there. A playlist is saved first, then its channels are synced, and guide sync runs only after
 * the channels exist. The tests cover a plain hosted playlist, a failed sync on an empty list,
 * Xtream categories, guide channels, a time-relative XMLTV guide and the catchup address built for
 * an Xtream channel.
 */
package com.syrora.data.sync

import android.app.Application
import android.content.SharedPreferences
import com.syrora.core.SourceRegistry
import com.syrora.data.credentials.CredentialStore
import com.syrora.data.db.AppDatabase
import com.syrora.data.db.entity.ChannelEntity
import com.syrora.data.repository.IptvRepository
import com.syrora.data.source.M3uContentSource
import com.syrora.data.source.XtreamContentSource
import com.syrora.data.source.toChannelDto
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.Stub
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaylistSyncTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val db = AppDatabase.Companion.getDatabase(context)
    /**
     * Built through its constructor by reflection with access forced, over the test_credentials
     * preferences file.
     */
    private val credentials = CredentialStore::class.java.getDeclaredConstructor(SharedPreferences::class.java)
        .apply { isAccessible = true }.newInstance(context.getSharedPreferences("test_credentials", 0))
    private val repository = IptvRepository(db, credentials)
    private val registry = SourceRegistry().apply {
        register(M3uContentSource(repository))
        register(XtreamContentSource(repository, credentials))
    }

    @After
    fun close() {
        db.close()
        AppDatabase.instance = null
    }

    @Test
    fun channelSyncImportsTheHostedPlaylist() = runBlocking {
        // The file stub serves the files of stubs/data over HTTP for the length of the block.
        Stub("FileServer.java", "stubs/data").use { host ->
            val id = repository.saveM3uPlaylist("Home", host.baseUrl + "/playlist.m3u", null, null)
            ChannelSyncService(repository, credentials, registry).syncPlaylist(id)

            assertEquals(listOf("News One", "News Two", "Sport One"), repository.getChannelsByPlaylist(id).map { it.name })
            // The first successful sync is expected to leave the generation at one.
            assertEquals(1L, repository.getPlaylist(id)!!.syncGeneration)
            assertEquals(3, repository.getAllBrowserItems(id, limit = 10).size)
        }
    }

    @Test
    fun anEmptyPlaylistFailsTheSyncAndKeepsTheChannels() = runBlocking {
        val dir = File(context.cacheDir, "lists").apply { mkdirs() }
        File("stubs/data/playlist.m3u").copyTo(File(dir, "full.m3u"), overwrite = true)
        // The empty list holds only the header line, so it parses to no channels.
        File(dir, "empty.m3u").writeText("#EXTM3U\n")
        Stub("FileServer.java", dir.path).use { host ->
            val id = repository.saveM3uPlaylist("Home", host.baseUrl + "/full.m3u", null, null)
            val sync = ChannelSyncService(repository, credentials, registry)
            sync.syncPlaylist(id)
            repository.updateM3uPlaylist(id, "Home", host.baseUrl + "/empty.m3u", null)

            // A list with no channels is expected to fail the sync with an exception rather than
            // clear the playlist.
            assertThrows(RuntimeException::class.java) { runBlocking { sync.syncPlaylist(id) } }
            assertEquals(3, repository.getChannelsByPlaylist(id).size)
            // The generation stays at one, showing that the failed sync wrote nothing.
            assertEquals(1L, repository.getPlaylist(id)!!.syncGeneration)
        }
    }

    @Test
    fun xtreamAccountChannelsAreImportedWithTheirCategories() = runBlocking {
        Stub("XtreamPanel.java", "stubs/data/xtream-panel.tsv").use { panel ->
            val id = repository.saveXtreamPlaylist("Panel", panel.baseUrl + "/", "alice", "secret", null)
            // The server address was saved with a trailing slash, yet the stored one is expected
            // to equal the base URL without it.
            assertEquals(panel.baseUrl, repository.getPlaylist(id)!!.serverUrl)
            ChannelSyncService(repository, credentials, registry).syncPlaylist(id)

            val channels = repository.getChannelsByPlaylist(id)
            assertEquals(listOf("News One", "News Two", "Sport One"), channels.map { it.name })
            assertEquals(listOf("News", "News", "Sport"), channels.map { it.groupName })
            // The three channels fall into two categories, so two distinct category ids are
            // expected.
            assertEquals(2, repository.getChannelGroupsByPlaylist(id).map { it.categoryId }.distinct().size)
        }
    }

    @Test
    fun xtreamEpgSyncStoresTheGuideChannelsForMatching() = runBlocking {
        Stub("XtreamPanel.java", "stubs/data/xtream-panel.tsv").use { panel ->
            val id = repository.saveXtreamPlaylist("Panel", panel.baseUrl, "alice", "secret", null)
            ChannelSyncService(repository, credentials, registry).syncPlaylist(id)
            EpgSyncService(repository, credentials, registry).syncAll(id)

            // Guide channels from the panel are expected to be searchable by name within the
            // playlist, and to come back in the order shown.
            assertEquals(listOf("news.one", "news.two"), db.epgChannelDao().search(id, "News", 5).map { it.epgId })
        }
    }

    @Test
    fun epgSyncStoresTheGzippedGuideForTheChannels() = runBlocking {
        val dir = File(context.cacheDir, "host").apply { mkdirs() }
        File("stubs/data/playlist.m3u").copyTo(File(dir, "playlist.m3u"), overwrite = true)
        val format = SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        // Rounding down to a whole minute drops the milliseconds the format cannot write, so the
        // guide times parse back as exact offsets from now.
        val now = System.currentTimeMillis() / 60_000 * 60_000
        fun at(offsetMin: Int) = format.format(Date(now + offsetMin * 60_000L))
        File(dir, "guide.xml").writeText("""<tv><channel id="news.one"><display-name>News One</display-name></channel>
            <programme start="${at(-30)}" stop="${at(30)}" channel="news.one"><title>Live Report</title></programme>
            <programme start="${at(30)}" stop="${at(90)}" channel="news.one"><title>Weather</title></programme></tv>""")
        // The guide address ends in .gz, while only guide.xml is written to the served directory.
        Stub("FileServer.java", dir.path).use { host ->
            val id = repository.saveM3uPlaylist("Home", host.baseUrl + "/playlist.m3u", null, host.baseUrl + "/guide.xml.gz")
            ChannelSyncService(repository, credentials, registry).syncPlaylist(id)
            EpgSyncService(repository, credentials, registry).syncAll(id)

            // At now, Live Report, which runs from 30 minutes before to 30 minutes after, is the
            // current programme.
            assertEquals("Live Report", repository.getCurrentProgram(id, "news.one", now)?.title)
            // The window from one hour before now to two hours after covers both programmes, which
            // together run from -30 to 90 minutes.
            assertEquals(2, repository.getProgramsInWindow(id, listOf("news.one"), now - 3_600_000, now + 7_200_000).size)
            assertTrue(repository.getPlaylist(id)!!.lastEpgSyncTimestamp > 0)
            assertEquals("news.one", db.epgChannelDao().search(id, "News One", 5).single().epgId)
        }
    }

    @Test
    fun xtreamCatchupAsksTheTimeshiftForTheProgrammeStartAndMinutes() = runBlocking {
        // No stub is started for this test; the expected address is built from the saved server,
        // user name and password and the channel's stream id.
        val id = repository.saveXtreamPlaylist("Panel", "http://127.0.0.1:8081/", "alice", "secret", null)
        val channel = ChannelEntity(id = "${id}_101", playlistId = id, name = "News One", sourceStreamId = "101",
            groupName = "News", rawOrder = 0, hasCatchup = true).toChannelDto()
        val start = 1_797_314_400_000L // 2026-12-15 06:00:00 UTC
        // A span of 90 minutes gives duration=90, the start is written as date and time joined by
        // a colon, and the trailing slash of the saved server does not double up.
        assertEquals("http://127.0.0.1:8081/streaming/timeshift.php?username=alice&password=secret&stream=101" +
            "&start=2026-12-15:06:00:00&duration=90",
            XtreamContentSource(repository, credentials).resolveCatchupUrl(channel, start, start + 90 * 60_000L))
    }
}
