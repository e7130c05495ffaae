/*
 * Exercises JellyfinApiClient against one stub server that serves data from the given table file.
 * The stub is started before the first test and closed after the last, so both tests share it. The
 * first test signs in, lists movies, series and episodes, and builds a transcode URL. The second
 * walks the Quick Connect flow, with the test itself approving the code through the same
 * OkHttpClient, as another signed-in device would.
 */
package com.syrora.data.jellyfin

import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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
class JellyfinApiClientTest {
    companion object {
        private lateinit var server: Stub

        @BeforeClass @JvmStatic fun start() { server = Stub("Jellyfin.java", "stubs/data/jellyfin.tsv") }
        @AfterClass @JvmStatic fun stop() = server.close()
    }

    private val http = OkHttpClient()
    private val api = JellyfinApiClient(http)

    @Test
    fun signInThenLibraryEpisodesAndTranscodeUrl() {
        // A wrong password makes authenticate throw IOException rather than return a user.
        assertThrows(IOException::class.java) { api.authenticate(server.baseUrl, "bob", "wrong") }
        // A base URL with a trailing slash is accepted and gives the same user and server ids.
        val user = api.authenticate(server.baseUrl + "/", "bob", "hunter2")
        assertEquals("u-1", user.userId)
        assertEquals("srv-1", user.serverId)

        val movies = api.movies(server.baseUrl, user.userId, user.accessToken)
        assertEquals(listOf("Night Train", "Sea Glass"), movies.map { it.name })
        // The first poster URL is built from the item id, an image tag and the access token as
        // api_key; the second movie has no poster URL at all.
        assertTrue(movies[0].posterUrl!!.endsWith("/Items/m-1/Images/Primary?tag=tagm1&api_key=${user.accessToken}"))
        assertNull(movies[1].posterUrl)
        val show = api.series(server.baseUrl, user.userId, user.accessToken).single()
        val episodes = api.episodes(server.baseUrl, user.userId, user.accessToken, show.id)
        // Episodes come back as season/episode pairs in order, S1E1 then S1E2.
        assertEquals(listOf(1 to 1, 1 to 2), episodes.map { it.season to it.episode })
        assertEquals(47, episodes[1].runtimeMinutes)

        // The expected address uses the item id both in the path and as MediaSourceId, with the
        // token as api_key.
        assertEquals("${server.baseUrl}/videos/m-1/master.m3u8?MediaSourceId=m-1&api_key=${user.accessToken}",
            api.transcodeUrl(server.baseUrl, user.userId, user.accessToken, "m-1"))
    }

    @Test
    fun quickConnectSignsInOnceTheCodeIsAuthorized() {
        val session = api.initiateQuickConnect(server.baseUrl)
        // Before the code is approved, polling the session returns null instead of throwing.
        assertNull(api.authenticateQuickConnect(session))
        // Another device where bob is signed in approves the code.
        val bob = api.authenticate(server.baseUrl, "bob", "hunter2")
        // Approval is posted with bob's token in X-Emby-Token and an empty body; the response is
        // closed to release the connection.
        http.newCall(Request.Builder().url("${server.baseUrl}/QuickConnect/Authorize?code=${session.code}")
            .header("X-Emby-Token", bob.accessToken).post("".toRequestBody("text/plain".toMediaType())).build()).execute().close()
        assertEquals("u-1", api.authenticateQuickConnect(session)!!.userId)
    }
}
