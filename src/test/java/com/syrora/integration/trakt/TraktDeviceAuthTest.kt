/*
 * Drives the Trakt device-code login, scrobbling and token refresh against a local Trakt stub fed
 * from trakt.tsv. TraktDeviceAuth.start gives a user code, decide posts the user's approval or
 * denial to the stub's activation page, and poll then moves the state to Polling, Completed or
 * Failed. A completed token is set on TraktApiClient before any user, scrobble or history call.
 * TraktScrobbler is checked to drop movie events when movie scrobbling is off.
 */
package com.syrora.integration.trakt

import com.syrora.core.EventType
import com.syrora.core.ItemType
import com.syrora.core.PlaybackEvent
import com.syrora.integration.trakt.api.TraktApiClient
import com.syrora.integration.trakt.api.TraktIds
import com.syrora.integration.trakt.api.TraktMovie
import com.syrora.integration.trakt.api.TraktScrobbleAction
import com.syrora.integration.trakt.api.TraktScrobbleRequest
import com.syrora.integration.trakt.auth.DeviceAuthState
import com.syrora.integration.trakt.auth.TokenStore
import com.syrora.integration.trakt.auth.TraktDeviceAuth
import com.syrora.integration.trakt.scrobble.MetadataKey
import com.syrora.integration.trakt.scrobble.TraktScrobbler
import com.syrora.integration.trakt.scrobble.TraktScrobblerConfig
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import stubs.Stub

class TraktDeviceAuthTest {
    companion object {
        private lateinit var trakt: Stub

        @BeforeClass @JvmStatic fun start() { trakt = Stub("Trakt.java", "stubs/data/trakt.tsv") }
        @AfterClass @JvmStatic fun stop() = trakt.close()
    }

    /**
     * Built on first use, after start has set the stub and its base URL.
     */
    private val client by lazy { TraktApiClient("syrora-client", "syrora-secret", baseUrl = trakt.baseUrl) }

    /** The user enters the code on the activation page. */
    private fun decide(userCode: String, decision: String) {
        val form = FormBody.Builder().add("user_code", userCode).add("username", "dana").add("decision", decision).build()
        // The response body is not read, only closed, so the connection is released.
        OkHttpClient().newCall(Request.Builder().url("${trakt.baseUrl}/activate").post(form).build()).execute().close()
    }

    @Test
    fun deviceCodeIsPolledToATokenThatScrobbles() = runBlocking {
        val auth = TraktDeviceAuth(client)
        val waiting = auth.start()
        // Polled before any decision, the flow stays in Polling and keeps the same user code.
        val pending = auth.poll(waiting) as DeviceAuthState.Polling
        assertEquals(waiting.userCode, pending.userCode)
        decide(waiting.userCode, "approve")
        val done = auth.poll(pending) as DeviceAuthState.Completed

        client.setAccessToken(done.tokenResponse.accessToken)
        assertEquals("dana", client.getUser().username)
        // At progress 92 the stop is expected to come back as SCROBBLE, naming the movie that was
        // sent.
        val watched = client.scrobbleStop(TraktScrobbleRequest(
            movie = TraktMovie("The Long Road", 2019, TraktIds(trakt = 501)), progress = 92f))
        assertEquals(TraktScrobbleAction.SCROBBLE, watched.action)
        assertEquals("The Long Road", watched.movie?.title)
        // Refreshing must hand out an access token different from the one issued at completion.
        assertTrue(client.refreshToken(done.tokenResponse.refreshToken).accessToken != done.tokenResponse.accessToken)
    }

    @Test
    fun movieScrobblingTurnedOffSendsNoMovie() = runBlocking {
        val auth = TraktDeviceAuth(client)
        val waiting = auth.start()
        decide(waiting.userCode, "approve")
        client.setAccessToken((auth.poll(waiting) as DeviceAuthState.Completed).tokenResponse.accessToken)
        val watchedBefore = client.getWatchHistory().size
        // A token store that holds nothing; the client already carries the access token set above.
        val noTokens = object : TokenStore {
            override suspend fun saveTokens(accessToken: String, refreshToken: String) {}
            override suspend fun getAccessToken(): String? = null
            override suspend fun getRefreshToken(): String? = null
            override suspend fun clear() {}
        }

        TraktScrobbler(client, noTokens, TraktScrobblerConfig(scrobbleMovies = false)).send(PlaybackEvent(
            type = EventType.STOP, itemId = "m502", title = "Neon Skies", itemType = ItemType.MOVIE,
            progress = 95f, durationMs = null, metadata = mapOf(MetadataKey.TRAKT_ID to "502")))

        // An unchanged history count shows that the stop event for the movie was never sent.
        assertEquals(watchedBefore, client.getWatchHistory().size)
    }

    @Test
    fun deniedCodeEndsTheFlow() = runBlocking {
        val auth = TraktDeviceAuth(client)
        val waiting = auth.start()
        decide(waiting.userCode, "deny")
        // A denied code is expected to end in Failed with this exact message rather than keep
        // polling.
        assertEquals(DeviceAuthState.Failed("Authorization was denied by user"), auth.poll(waiting))
    }
}
