package app.pairing

import app.dao.FilterNone
import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * A paired Surge Server credential: the server's origin with its pinned key, this device's id, and
 * the session token with its expiry.
 */
class ServerInfo(@JvmField val adapter: Pair<FilterNone, String>, @JvmField val device: String, @JvmField val token: String, @JvmField val expires: String) {
    val baseUrl: String get() = adapter.first.value

    companion object {
        /**
         * A server's origin and pinned SPKI fingerprint as the owner gives them (app.util.Adapter's
         * pairing role; Adapter is an R8 merge, left out).
         */
        @JvmStatic
        fun endpoint(address: String, fingerprint: String): Pair<FilterNone, String> {
            val parsed = address.trim().toHttpUrl()
            // All six conditions must hold or IllegalArgumentException is thrown.
            require(parsed.isHttps && parsed.username.isEmpty() && parsed.password.isEmpty() && parsed.encodedPath == "/" && parsed.query == null && parsed.fragment == null) {
                "Use an HTTPS server address with no path, credentials, query or fragment."
            }
            // 32 bytes take 43 unpadded base64url characters, accepted in one text form only.
            val pin = fingerprint.trim()
            PairingCrypto.decodeFixedLength(32, pin)
            return Pair(FilterNone(parsed.toString().trimEnd('/')), pin)
        }

        /**
         * The stream URL if it is this item's stream endpoint on the paired server (same scheme,
         * host and port, no credentials, query or fragment), or an IOException.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun validatePlaybackUrl(server: HttpUrl, playbackUrl: String, itemId: String): HttpUrl {
            val url = playbackUrl.toHttpUrl()
            if (url.scheme != server.scheme || url.host != server.host || url.port != server.port || url.username.isNotEmpty() || url.password.isNotEmpty() || url.fragment != null) {
                throw IOException("Blocked destination outside the paired HTTPS server.")
            }
            val expected = server.newBuilder().encodedPath("/").addPathSegments("api/v1").addPathSegment("playback").addPathSegment("stream").addPathSegment(itemId).build()
            if (url.encodedPath != expected.encodedPath || url.query != null) {
                throw IOException("Playback plan did not return the authenticated stream endpoint.")
            }
            return url
        }
    }
}
