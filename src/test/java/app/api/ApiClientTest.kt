/*
 * Opens a stream client for session p1 and item m1 on the stub Surge server and makes two calls
 * with it.
 */
package app.api

import java.io.IOException
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import stubs.Stub

/** The Surge stream client sends the session token only to the item's stream on its server, not to its other calls. */
class ApiClientTest {
    @Test
    fun streamClientCarriesTheTokenOnlyToTheItemsStream(): Unit = Stub("SurgeServer.java", "stubs/data/surge-server.tsv").use { server ->
        val client = ApiClient(server.baseUrl).createStreamClient("surge-session-token", "p1", "m1")
        client.newCall(Request.Builder().url("${server.baseUrl}/api/v1/playback/stream/m1").build()).execute().use {
            assertEquals("stream of Harbour Lights", it.body!!.string())
        }
        // Any other path on the same server fails with an IOException.
        assertThrows(IOException::class.java) { client.newCall(Request.Builder().url("${server.baseUrl}/api/v1/profiles").build()).execute() }
        // Makes the use block yield Unit, as the declared return type requires.
        Unit
    }
}
