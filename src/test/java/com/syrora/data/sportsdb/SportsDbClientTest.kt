/*
 * Tests SportsDbClient against a stub that serves both the site pages and the JSON API from one
 * base URL and data table. It checks the day schedule's order, kickoff times, status, scores,
 * league and channels. It also checks a channel schedule that reaches into the next day.
 */
package com.syrora.data.sportsdb

import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.Stub

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SportsDbClientTest {
    @Test
    fun dayAndChannelSchedulesMergePageAndApi() = runBlocking {
        Stub("SportsDb.java", "stubs/data/sportsdb.tsv").use { site ->
            val client = SportsDbClient(baseUrl = site.baseUrl, apiBaseUrl = site.baseUrl + "/api/v1/json")
            // Midnight UTC today in epoch ms; kickoff times are checked as offsets from it.
            val today = LocalDate.now(ZoneOffset.UTC).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()

            val day = client.daySchedule()
            // Events come back with 1002 ahead of 1001.
            assertEquals(listOf("1002", "1001"), day.map { it.eventId })
            // The first event kicks off 90 minutes after midnight UTC, at 01:30.
            assertEquals(today + 90 * 60_000L, day[0].kickoffUtcMs)
            assertEquals("FT", day[0].status)
            assertEquals(101, day[0].homeScore)
            assertEquals("Premier League", day[1].league)
            assertEquals(listOf("Sky Sports", "NBC Sports"), day[1].channels.map { it.name })

            val sky = client.channelSchedule("55")
            assertEquals(listOf("Arsenal vs Chelsea", "Leeds vs Everton"), sky.map { it.title })
            // The second match is tomorrow at 15:00 UTC: 86,400,000 ms for one day plus 15 ×
            // 3,600,000 ms.
            assertEquals(today + 86_400_000L + 15 * 3_600_000L, sky[1].kickoffUtcMs)
        }
    }
}
