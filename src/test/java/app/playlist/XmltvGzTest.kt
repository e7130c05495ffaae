/*
 * Fetches a gzipped XMLTV guide from a local file server serving stubs/data and parses it the way
 * the guide import does. EpgFetcher.openEpgStream yields a readable stream for the .gz URL.
 * XmltvParser.parse turns it into a flow of programme pages and reports the channels through a
 * callback. The test flattens the pages and keeps the channels' searchNames.
 */
package app.playlist

import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.Stub

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class XmltvGzTest {
    @Test
    fun gzippedGuideGivesItsProgrammesAndChannels() = runBlocking {
        Stub("FileServer.java", "stubs/data").use { host ->
            var names = emptyList<String>()
            val programmes = EpgFetcher.openEpgStream(host.baseUrl + "/guide.xml.gz").use { stream ->
                XmltvParser.parse(stream, "p1") { ch -> names = ch.map { it.searchNames } }.toList().flatten()
            }
            // The programme without a stop time is dropped; +0100 times are read as offsets.
            assertEquals(listOf("Morning News", "Weather"), programmes.map { it.title })
            assertEquals(1_797_318_000_000L, programmes[1].startTime)
            assertEquals(listOf("News One | N1", "Sport One"), names)
        }
    }
}
