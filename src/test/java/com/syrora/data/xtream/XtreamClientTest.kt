/*
 * Tests XtreamApiClient and XtreamVodFetcher against a panel stub, and for short EPG answers
 * against a file stub serving a hand-written player_api.php. The panel stub is started once for
 * the class, and its data comes from xtream-panel.tsv. The tests walk through login, live
 * categories and streams mapped to channel rows, movie and series details mapped to rows, and the
 * bulk XMLTV guide parsed with XmltvParser. They also cover the two start and end formats the
 * short EPG reader is expected to accept.
 */
package com.syrora.data.xtream

import app.playlist.EpgFetcher
import app.playlist.XmltvParser
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.Stub

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class XtreamClientTest {
    companion object {
        /**
         * Shared by every test in the class; it is set in start before the first test and closed
         * in stop after the last.
         */
        private lateinit var panel: Stub

        @BeforeClass @JvmStatic fun start() { panel = Stub("XtreamPanel.java", "stubs/data/xtream-panel.tsv") }
        @AfterClass @JvmStatic fun stop() = panel.close()
    }

    private val api = XtreamApiClient()

    @Test
    fun loginIsCheckedByThePanel() {
        val info = api.authenticate(panel.baseUrl, "alice", "secret")
        assertEquals("Active", info.status)
        assertEquals(1_893_456_000_000L, info.expDate)
        assertEquals(2, info.maxConnections)
        // A wrong password is expected to raise IllegalStateException rather than return an info
        // object with another status.
        assertThrows(IllegalStateException::class.java) { api.authenticate(panel.baseUrl, "alice", "wrong") }
    }

    @Test
    fun liveStreamsBecomeChannelsWithArchiveAndShortEpg() {
        val news = api.getLiveCategories(panel.baseUrl, "alice", "secret").first { it.categoryName == "News" }
        val streams = api.getLiveStreams(panel.baseUrl, "alice", "secret", news.categoryId)
        assertEquals(listOf(101, 102), streams.map { it.streamId })
        val channel = streams[0].copy(categoryName = news.categoryName).toChannelEntity("p1", 0)
        // The row id joins the playlist id and the stream id with an underscore, so p1 and 101
        // give p1_101.
        assertEquals("p1_101", channel.id)
        assertEquals("101", channel.sourceStreamId)
        assertEquals("news.one", channel.epgId)
        assertEquals("News", channel.groupName)
        assertTrue(channel.hasCatchup)
        assertEquals(3, channel.catchupDays)
        val epg = api.getShortEpg(panel.baseUrl, "alice", "secret", 101)
        assertEquals(listOf("Morning News", "Weather"), epg.map { it.title })
        assertEquals(1_797_314_400_000L, epg[0].start)
        assertEquals("Forecast & maps", epg[1].description)
    }

    @Test
    fun vodAndSeriesCatalogueWithDetails() {
        val vod = XtreamVodFetcher()
        val movie = vod.getVodStreams(panel.baseUrl, "alice", "secret").single()
        // The category map turns the movie's category id 10 into the name stored on the row.
        val entity = vod.mapToEntity(movie, "p1", mapOf(10 to "Drama"), 4L)
        assertEquals("p1_vod_501", entity.vodId)
        assertEquals("Drama", entity.categoryName)
        val detail = vod.getVodInfo(panel.baseUrl, "alice", "secret", 501)!!
        assertEquals(113, vod.mergeMovieDetail(entity, detail).duration)

        val series = vod.getSeriesInfo(panel.baseUrl, "alice", "secret", 601)!!
        assertEquals(listOf(1, 2), series.seasons.map { it.seasonNum })
        val pilot = series.seasons[0].episodes[0]
        // The episode row keeps the episode's own stream id, 7001, as text rather than the series
        // id.
        val episode = vod.mapEpisodeToEntity("p1_series_601", 1, pilot.episodeNum, pilot, 4L)
        assertEquals("7001", episode.sourceStreamId)
        assertEquals(22, episode.duration)
    }

    @Test
    fun bulkXmltvGuideIsParsed() = runBlocking {
        var channels = 0
        val url = api.bulkXmlTvUrl(panel.baseUrl, "alice", "secret")
        // parse emits programmes in batches, so the flow is collected and flattened, while the
        // callback receives the guide's channel list.
        val programmes = EpgFetcher.openEpgStream(url).use { stream ->
            XmltvParser.parse(stream, "p1") { channels = it.size }.toList().flatten()
        }
        assertEquals(3, channels)
        assertEquals(listOf("Morning News", "Weather", "Match Day"), programmes.map { it.title })
        assertEquals("Forecast & maps", programmes[1].description)
    }

    @Test
    fun shortEpgReadsTheStandardObjectAnswer() {
        val dir = java.nio.file.Files.createTempDirectory("panel").toFile()
        // The title is Base64-encoded in the answer, and the reader is expected to decode it back
        // to plain text.
        val title = java.util.Base64.getEncoder().encodeToString("Morning News".toByteArray())
        java.io.File(dir, "player_api.php").writeText(
            """{"epg_listings":[{"title":"$title","start":"1797314400","end":"1797318000"}]}""")
        Stub("FileServer.java", dir.path).use { host ->
            val epg = api.getShortEpg(host.baseUrl, "alice", "secret", 101)
            assertEquals(listOf("Morning News"), epg.map { it.title })
            // The start is given as epoch seconds in text, so 1797314400 becomes 1_797_314_400_000
            // milliseconds.
            assertEquals(1_797_314_400_000L, epg[0].start)
        }
    }

    @Test
    fun shortEpgReadsPlainDateTimeStartAndEnd() {
        val dir = java.nio.file.Files.createTempDirectory("panel").toFile()
        java.io.File(dir, "player_api.php").writeText(
            """{"epg_listings":[{"title":"","start":"2026-12-15 06:00:00","end":"2026-12-15 07:00:00"}]}""")
        Stub("FileServer.java", dir.path).use { host ->
            val epg = api.getShortEpg(host.baseUrl, "alice", "secret", 101).single()
            assertEquals(1_797_314_400_000L, epg.start)
            // The plain date-time start is expected to give the same instant as the seconds value
            // in the previous test, and the end one hour later: 1_797_318_000_000 minus
            // 1_797_314_400_000 is 3_600_000 ms.
            assertEquals(1_797_318_000_000L, epg.end)
        }
    }

    @Test
    fun movieRowLeavesItsStreamAddressToThePlayer() {
        val vod = XtreamVodFetcher()
        val entity = vod.mapToEntity(vod.getVodStreams(panel.baseUrl, "alice", "secret").single(), "p1", emptyMap(), 1L)
        // As for series and episodes, the address is built from the stream id and extension at play time.
        assertNull(entity.streamUrl)
        assertEquals("mkv", entity.containerExtension)
    }
}
