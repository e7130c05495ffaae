/*
 * Checks the series enrichment client against a local stub server. The class start points the
 * client's shared apiBaseUrl at the stub before any test runs. One test fills a series and its
 * episode from the show whose year matches, and another shows that an ambiguous title is left as
 * it was.
 */
package com.syrora.data.tvmaze

import com.syrora.data.db.entity.VodEpisodeEntity
import com.syrora.data.db.entity.VodItemEntity
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.Stub

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TvMazeClientTest {
    companion object {
        private lateinit var tvmaze: Stub

        @BeforeClass @JvmStatic fun start() {
            tvmaze = Stub("TvMaze.java", "stubs/data/tvmaze.tsv")
            // apiBaseUrl is set on the class rather than on an instance, so every TvMazeClient
            // created in the tests below talks to the stub.
            TvMazeClient.apiBaseUrl = tvmaze.baseUrl
        }
        @AfterClass @JvmStatic fun stop() = tvmaze.close()
    }

    private fun series(name: String, year: Int?) =
        VodItemEntity(vodId = "p1_series_1", playlistId = "p1", name = name, year = year, isSeries = true)

    @Test
    fun seriesAndEpisodesAreFilledFromTheYearMatchingShow() = runBlocking {
        val client = TvMazeClient()
        val item = client.enrichSeries(series("EN - The Office (2005)", 2005))
        assertEquals("http://127.0.0.1/img/office-us.jpg", item.posterUrl)
        assertEquals("A mockumentary on a group of office workers.", item.plot)
        assertEquals("Comedy", item.genre)

        // The episode starts with plot n/a and a null duration and release date, so the values
        // asserted below must come from the matching show's season 1, episode 2.
        val episode = VodEpisodeEntity(seriesVodId = "p1_series_1", seasonNum = 1, episodeNum = 2, title = null,
            streamUrl = null, sourceStreamId = "9", streamExtension = "mp4", plot = "n/a", duration = null,
            releaseDate = null, rating = null)
        val filled = client.enrichEpisodes(item, listOf(episode)).single()
        assertEquals("Diversity day.", filled.plot)
        assertEquals(22, filled.duration)
        assertEquals("2005-03-29", filled.releaseDate)
    }

    @Test
    fun twoShowsOfOneTitleWithoutAYearAreNotGuessed() = runBlocking {
        val item = series("The Office", null)
        // This uses assertSame rather than assertEquals: with no year to choose between two shows
        // of this title, the very same entity object must come back untouched.
        assertSame(item, TvMazeClient().enrichSeries(item))
    }
}
