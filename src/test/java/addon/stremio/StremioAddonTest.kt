/*
 * Runs a StremioAddon source against a stub addon server fed from a data table. The tests check
 * how catalogs, series episodes, channels and stream URLs come out, and that unknown or filtered
 * requests yield nothing.
 */
package addon.stremio

import com.syrora.core.ProviderCapability
import com.syrora.core.SourceRegistry
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.Stub

class StremioAddonTest {
    @Test
    fun anAddonIsASourceOfMoviesSeriesChannelsAndTheirStreams() = runBlocking {
        Stub("StremioAddon.java", "stubs/data/stremio.tsv").use { addon ->
            val registry = SourceRegistry()
            val source = StremioAddon(addon.baseUrl + "/manifest.json")
            // Registering the source lets the registry's single entry resolve the film below,
            // reaching the same source another way.
            registry.register(source)

            // With 1 as the last argument, each page holds one film, so two films arrive as two
            // pages.
            val moviePages = source.syncMovies("pl", 3, null, 1).toList()
            assertEquals(listOf(listOf("First Film"), listOf("Second Film")), moviePages.map { page -> page.map { it.name } })
            // The source's id is the manifest id prefixed with stremio:.
            assertEquals("stremio:org.syrora.demo", source.id)
            assertTrue(source.manifest.requiresCredentials)
            assertEquals(setOf(ProviderCapability.MOVIES, ProviderCapability.SERIES, ProviderCapability.LIVE_CHANNELS), source.manifest.capabilities)
            // The first stream of the first film is torrent-only; the one with a URL is played.
            assertEquals("http://127.0.0.1/media/first.mp4", registry.getAll().single().resolveVodUrl(moviePages[0][0]))

            // The shows catalog holds exactly one series.
            val series = source.syncSeries("pl", 3, setOf("shows"), 250).toList().flatten().single()
            val episodes = source.fetchSeriesEpisodes("pl", series)
            // The unnumbered special is season 1, episode by its position.
            assertEquals(listOf(Triple(1, 1, "Pilot"), Triple(1, 2, "Finals"), Triple(1, 3, "Special")),
                episodes.map { Triple(it.seasonNum, it.episodeNum, it.title) })
            assertEquals("http://127.0.0.1/media/quiz-1-1.mp4", source.resolveEpisodeUrl(episodes[0]))

            val channel = source.syncChannels("pl", 3, null, 250).toList().flatten().single()
            assertEquals(listOf("News Live", "tv", "http://127.0.0.1/p/news.jpg"), listOf(channel.name, channel.groupName, channel.tvgLogo))
            assertEquals("http://127.0.0.1/live/news.m3u8", source.resolveChannelUrl(channel))
        }
    }

    @Test
    fun unselectedCatalogsUnknownSeriesAndStreamlessItemsGiveNothing() = runBlocking {
        Stub("StremioAddon.java", "stubs/data/stremio.tsv").use { addon ->
            val source = StremioAddon(addon.baseUrl)
            // A catalog filter that names no catalog the addon offers gives no pages at all.
            assertTrue(source.syncMovies("pl", 1, setOf("other"), 250).toList().isEmpty())
            val second = source.syncMovies("pl", 1, null, 250).toList().flatten()[1]
            // A series id the addon doesn't know gives an empty episode list instead of an error.
            assertTrue(source.fetchSeriesEpisodes("pl", second.copy(vodId = "tt404", isSeries = true)).isEmpty())
            // The second film has no stream with a URL, and the error message names its id.
            val e = assertThrows(IllegalStateException::class.java) { runBlocking { source.resolveVodUrl(second) } }
            assertEquals("No stream URL available for tt0000002", e.message)
        }
    }
}
