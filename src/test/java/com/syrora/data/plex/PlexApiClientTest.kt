/*
 * Tests PlexApiClient against one stub that acts both as the account service, through accountBase,
 * and as the media server. The first test covers a failed sign-in and the PIN link flow, with the
 * test approving the PIN as the signed-in account. It then covers server discovery and picking a
 * reachable connection. The second test covers library listings, stream URLs, home hubs and a
 * refused token.
 */
package com.syrora.data.plex

import java.io.IOException
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.Stub

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlexApiClientTest {
    companion object {
        private lateinit var plex: Stub

        @BeforeClass @JvmStatic fun start() { plex = Stub("Plex.java", "stubs/data/plex.tsv") }
        @AfterClass @JvmStatic fun stop() = plex.close()
    }

    private val http = OkHttpClient()
    /**
     * lazy reads plex.baseUrl only on first use, after the class setup has started the stub.
     */
    private val api by lazy { PlexApiClient(http, accountBase = plex.baseUrl) }

    @Test
    fun linkPinGivesTheAccountWhoseServerIsFound() {
        assertThrows(IOException::class.java) { api.signIn("carol", "wrong") }
        val pin = api.createLinkPin()
        // A PIN that has not been approved gives null.
        assertNull(api.checkLinkPin(pin))
        // carol, signed in elsewhere, enters the code (plex.tv/link).
        val carol = api.signIn("carol", "opensesame").authToken
        // The link is approved by a PUT with carol's token in X-Plex-Token and the PIN code as a
        // form field; the response is closed to free the connection.
        http.newCall(Request.Builder().url("${plex.baseUrl}/api/v2/pins/link").header("X-Plex-Token", carol)
            .put(FormBody.Builder().add("code", pin.code).build()).build()).execute().close()
        val account = api.checkLinkPin(pin)!!

        val server = api.servers(account.authToken).single()
        assertEquals("Living Room", server.name)
        // Of the server's candidate URLs, the one chosen is the stub's base URL, returned together
        // with the libraries found there.
        val reachable = api.findReachableConnection(server.connectionUrls, server.accessToken!!)
        assertEquals(plex.baseUrl, reachable.serverUrl)
        // Only the first of the three libraries is a movie library.
        assertEquals(listOf(true, false, false), reachable.libraries.map { it.isMovie })
    }

    @Test
    fun libraryEpisodesStreamAndHomeHubs() {
        // A base with a trailing slash is accepted, and the URLs below come back without a doubled
        // slash.
        val base = plex.baseUrl + "/"
        val token = "srv-token-1"
        val movies = api.movies(base, token, 1)
        assertEquals(listOf("Quiet Harbor", "Neon Skies"), movies.map { it.name })
        // Poster URLs carry the token as X-Plex-Token.
        assertEquals("${plex.baseUrl}/library/metadata/101/thumb?X-Plex-Token=$token", movies[0].posterUrl)
        assertEquals(listOf(25, 26), api.episodes(base, token, "201").map { it.durationMinutes })
        assertEquals("${plex.baseUrl}/library/parts/101/file.mkv?X-Plex-Token=$token", api.streamUrl(base, token, "101"))

        val continueWatching = api.homeHubs(base, token).first()
        val rockets = continueWatching.items.single()
        assertEquals("201", rockets.catalogId)
        // The continue-watching item is the show with catalog id 201, resuming at 600,000 ms,
        // which is ten minutes.
        assertEquals(600_000L, rockets.viewOffsetMs)
        // An unknown token makes libraries throw IOException.
        assertThrows(IOException::class.java) { api.libraries(base, "bad-token") }
    }
}
