/*
 * Drives the device-code sign-in against a stub server, with the test itself playing the user on
 * the verification page. One stub serves the whole class, while each test gets its own client and
 * flow.
 */
package app.auth2

import belrenix.api.BelreNixClient
import belrenix.api.BelreNixTokenExpiredException
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import stubs.Stub

class BelreNixDeviceAuthTest {
    companion object {
        private lateinit var belreNix: Stub

        @BeforeClass @JvmStatic fun start() { belreNix = Stub("BelreNix.java", "stubs/data/belrenix.tsv") }
        @AfterClass @JvmStatic fun stop() = belreNix.close()
    }

    /**
     * The client is lazy, so the base URL is read only after start has run, and each test instance
     * builds a fresh client.
     */
    private val client by lazy { BelreNixClient("${belreNix.baseUrl}/rest/1.0", "${belreNix.baseUrl}/oauth/v2") }

    /** The user enters the code on the verification page. */
    private fun decide(userCode: String, decision: String) {
        val form = FormBody.Builder().add("user_code", userCode).add("username", "erin").add("decision", decision).build()
        // The response is closed unread, because only the decision the server records matters.
        OkHttpClient().newCall(Request.Builder().url("${belreNix.baseUrl}/device").post(form).build()).execute().close()
    }

    @Test
    fun deviceCodeIsPolledToATokenThatResolvesALink() = runBlocking {
        val flow = DeviceAuthFlow(client)
        val codes = flow.requestDeviceCode()
        // Polling before the user decides gives a retry result that carries the same user code.
        val pending = flow.handlePollResult(codes) as RetryResult
        assertEquals(codes.userCode, pending.userCode)
        decide(codes.userCode, "approve")
        // The retry result itself is polled again, and after approval this poll yields the tokens.
        val done = flow.handlePollResult(pending) as RedirectResult

        // Until the access token is set, the client's calls fail the same way as with an expired
        // token.
        assertThrows(BelreNixTokenExpiredException::class.java) { runBlocking { client.unrestrictLink("https://filehost.example/f/movie.mkv") } }
        client.accessToken = done.tokens.accessToken
        assertEquals("erin", client.getUser().username)
        assertEquals(2048L, client.getTraffic().mbUsed)
        val link = client.unrestrictLink("https://filehost.example/f/movie.mkv").link
        assertTrue(link, link.startsWith("${belreNix.baseUrl}/d/") && link.endsWith("/movie.mkv"))
    }

    @Test
    fun deniedCodeEndsTheFlow() = runBlocking {
        val flow = DeviceAuthFlow(client)
        val codes = flow.requestDeviceCode()
        decide(codes.userCode, "deny")
        assertEquals("Authorization was denied by user", (flow.handlePollResult(codes) as ErrorResult).message)
    }
}
