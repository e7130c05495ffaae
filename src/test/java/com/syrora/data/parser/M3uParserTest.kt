/*
 * Parses a three-entry M3U file from the stub data folder with M3uParser.parseStream, which emits
 * channels as a flow of lists. The lists are collected and flattened, then the test checks names,
 * order, catch-up, guide ids and unique ids.
 */
package com.syrora.data.parser

import java.io.File
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class M3uParserTest {
    @Test
    fun playlistWithThreeChannelsGivesThree() = runBlocking {
        // p1 is the playlist id given to the produced channels; toList gathers every emitted list
        // before flatten joins them.
        val channels = M3uParser.parseStream(File("stubs/data/playlist.m3u").inputStream(), "p1").toList().flatten()
        assertEquals(listOf("News One", "News Two", "Sport One"), channels.map { it.name })
        // rawOrder counts from 0 in file order.
        assertEquals(listOf(0, 1, 2), channels.map { it.rawOrder })
        val news = channels[0]
        assertTrue(news.hasCatchup)
        assertEquals(3, news.catchupDays)
        assertEquals("news.one", news.epgId)
        // The #EXTVLCOPT line between #EXTINF and the URL keeps the second entry's attributes.
        assertEquals("http://127.0.0.1/live/news2.ts", channels[1].streamUrl)
        assertFalse(channels[1].hasCatchup)
        // The third channel's epgConfidence is 0.
        assertEquals(0f, channels[2].epgConfidence)
        // All three channels get distinct ids.
        assertEquals(3, channels.map { it.id }.toSet().size)
    }
}
