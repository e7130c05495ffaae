/*
 * Plain JUnit tests of ScheduleFetcher's access errors, with no Robolectric runner. A fetcher
 * takes a function giving the stored token, a function giving a refreshed one, and a base URL.
 * failure runs fetchSchedule and returns the message of the IOException it must throw.
 */
package app.talbemex

import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import stubs.Stub

class ScheduleFetcherTest {
    private fun failure(fetcher: ScheduleFetcher) =
        assertThrows(IOException::class.java) { runBlocking { fetcher.fetchSchedule() } }.message

    @Test
    fun withoutAPremiumTokenGameNightAsksForPremiumAccess() {
        // An unpaid device has no token and gets none on refresh: no request is made at all.
        val fetcher = ScheduleFetcher({ null }, { null }, baseUrl = "http://127.0.0.1:1")
        assertEquals("Premium access is required. Sign in or activate this device first.", failure(fetcher))
    }

    @Test
    fun aRefusedTokenIsRefreshedOnceThenPremiumAccessIsRequired() = Stub("GameNightApi.java").use { api ->
        var refreshes = 0
        // The server refuses the stored token, and the refresh function is counted and returns
        // null.
        val fetcher = ScheduleFetcher({ "stored-token" }, { refreshes++; null }, baseUrl = api.baseUrl)
        assertEquals("Premium access is required. Refresh your account access and retry.", failure(fetcher))
        // One refresh attempt, then the fetch fails instead of trying again.
        assertEquals(1, refreshes)
    }
}
