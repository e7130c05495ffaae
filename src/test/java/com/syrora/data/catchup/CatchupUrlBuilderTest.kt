/*
 * Checks CatchupUrlBuilder for the two source types that support catch-up, XTREAM and M3U, and its
 * refusal for server sources. start is fixed in UTC milliseconds, so every placeholder in the
 * expected URLs can be traced from it and the end time. For example, a 30-minute window of
 * 1,800,000 ms gives end = 1797316200 s and duration = 1800 s.
 */
package com.syrora.data.catchup

import app.database.PlaylistSourceType
import com.syrora.data.db.entity.ChannelEntity
import com.syrora.data.db.entity.PlaylistEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class CatchupUrlBuilderTest {
    private val start = 1_797_314_400_000L // 2026-12-15 06:00:00 UTC
    /**
     * The catchupSource template uses every M3U placeholder that m3uTemplateIsFilledFromUtcStart
     * fills: {url}, {utc}, {end}, {duration} and the date parts.
     */
    private val channel = ChannelEntity(
        id = "p1_101", playlistId = "p1", name = "News One", streamUrl = "http://127.0.0.1/live/1.ts",
        sourceStreamId = "101", groupName = "News", rawOrder = 0, hasCatchup = true,
        catchupSource = "{url}?utc={utc}&end={end}&d={duration}&day={YYYY}-{MM}-{DD}"
    )

    /**
     * The server URL ends with a slash, and the expected XTREAM URL has no double slash before
     * "streaming".
     */
    private fun playlist(type: PlaylistSourceType, server: String? = "http://127.0.0.1:8081/") =
        PlaylistEntity(playlistId = "p1", displayName = "P", sourceType = type, serverUrl = server)

    @Test
    fun xtreamTimeshiftUrl() {
        val url = CatchupUrlBuilder.build(channel, playlist(PlaylistSourceType.XTREAM),
            CatchupUrlBuilder.Credentials("alice", "secret"), start, start + 90 * 60_000L)
        // Expects the duration in minutes, here 90 for a 5,400,000 ms window, and the start as
        // date:hours:minutes:seconds in UTC.
        assertEquals("http://127.0.0.1:8081/streaming/timeshift.php?username=alice&password=secret" +
            "&stream=101&start=2026-12-15:06:00:00&duration=90", url)
        // XTREAM with no credentials throws IllegalStateException instead of building a URL.
        assertThrows(IllegalStateException::class.java) {
            CatchupUrlBuilder.build(channel, playlist(PlaylistSourceType.XTREAM), null, start, start + 60_000L)
        }
        // The credentials are form-encoded: a space becomes '+', '&' becomes %26 and '#' becomes
        // %23.
        val encoded = CatchupUrlBuilder.build(channel, playlist(PlaylistSourceType.XTREAM),
            CatchupUrlBuilder.Credentials("al ice", "p&ss#1"), start, start + 60 * 60_000L)
        assertEquals("http://127.0.0.1:8081/streaming/timeshift.php?username=al+ice&password=p%26ss%231" +
            "&stream=101&start=2026-12-15:06:00:00&duration=60", encoded)
    }

    @Test
    fun m3uIsoPlaceholdersUseIsoFormat() {
        val isoChannel = channel.copy(catchupSource = "{url}?from={startiso}&to={endiso}")
        val url = CatchupUrlBuilder.build(isoChannel, playlist(PlaylistSourceType.M3U, null), null, start, start + 1_800_000L)
        // The ISO placeholders give local date-times in UTC with no zone suffix; start plus
        // 1,800,000 ms gives a time 30 minutes later.
        assertEquals("http://127.0.0.1/live/1.ts?from=2026-12-15T06:00:00&to=2026-12-15T06:30:00", url)
    }

    @Test
    fun m3uTemplateIsFilledFromUtcStart() {
        val url = CatchupUrlBuilder.build(channel, playlist(PlaylistSourceType.M3U, null), null, start, start + 1_800_000L)
        // {utc} and {end} are epoch seconds, 1797314400 and 1797316200, and {duration} is their
        // difference, 1800.
        assertEquals("http://127.0.0.1/live/1.ts?utc=1797314400&end=1797316200&d=1800&day=2026-12-15", url)
    }

    @Test
    fun serverSourcesHaveNoCatchup() {
        // These three server types are refused both by canBuildCatchupUrl and by build, which
        // throws.
        for (type in listOf(PlaylistSourceType.PLEX, PlaylistSourceType.JELLYFIN, PlaylistSourceType.STREMIO)) {
            assertFalse(CatchupUrlBuilder.canBuildCatchupUrl(channel, playlist(type)))
            assertThrows(IllegalStateException::class.java) {
                CatchupUrlBuilder.build(channel, playlist(type), null, start, start + 60_000L)
            }
        }
        assertTrue(CatchupUrlBuilder.canBuildCatchupUrl(channel, playlist(PlaylistSourceType.M3U)))
        // A channel without catch-up is refused even for XTREAM.
        assertFalse(CatchupUrlBuilder.canBuildCatchupUrl(channel.copy(hasCatchup = false), playlist(PlaylistSourceType.XTREAM)))
    }
}
