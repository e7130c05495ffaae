package app.pairing

import android.os.Build
import app.api.ApiClient
import java.security.SecureRandom
import java.time.Instant
import javax.net.ssl.SSLException
import org.json.JSONObject

/**
 * Calls of a paired Surge Server on behalf of one signed-in device: pairing by the owner's code, its
 * profiles, movie pages, live categories and channels, playback plans, favorites and watch progress.
 */
class SurgeRepository(val apiClient: ApiClient) {
    class Category(val id: String, val name: String)
    class Channel(val id: String, val name: String)

    companion object {
        const val MEDIA_LIVE = "live"
    }

    /**
     * Pairs this device with the server whose origin and pinned fingerprint the client holds: an
     * X25519 key exchange under the one-time code, whose session token comes back sealed with
     * AES-GCM under a key derived from the shared secret and bound to the exchange's transcript.
     */
    suspend fun pairDevice(code: String, onStatus: (String) -> Unit): ServerInfo {
        val endpoint = requireNotNull(apiClient.endpoint)
        val random = SecureRandom()
        val privateKey = ByteArray(32).also { random.nextBytes(it) }
        val clientNonce = ByteArray(16).also { random.nextBytes(it) }
        val clientPublic = PairingCrypto.x25519PublicKey(privateKey)
        onStatus("Contacting the server…")
        val body = JSONObject().put("code", code).put("deviceName", Build.MODEL ?: "TV")
            .put("clientPublicKey", PairingCrypto.encodeUrlBase64(clientPublic)).put("clientNonce", PairingCrypto.encodeUrlBase64(clientNonce))
        val reply = apiClient.call(null, null, "POST", "pairing/claim", body)
        val serverNonce = PairingCrypto.decodeFixedLength(16, reply.getString("serverNonce"))
        val serverPublic = PairingCrypto.decodeFixedLength(32, reply.getString("serverPublicKey"))
        val sealed = PairingCrypto.decodeFixedLength(60, reply.getString("encryptedToken"))
        val expires = Instant.parse(reply.getString("expiresAt"))
        if (!expires.isAfter(Instant.now())) throw SurgeMessageException("The server issued an expired session. Create a new pairing code.")
        val shared = PairingCrypto.x25519(privateKey, serverPublic)
        val token = try {
            val transcript = PairingCrypto.transcriptHash(reply.getString("serverId"), serverNonce, clientNonce, serverPublic, clientPublic)
            PairingCrypto.INSTANCE.decryptToken(shared, serverNonce, transcript, sealed)
        } finally {
            privateKey.fill(0)
            shared.fill(0)
        }
        onStatus("Approved.")
        return ServerInfo(endpoint, reply.getString("deviceId"), PairingCrypto.encodeUrlBase64(token).also { token.fill(0) }, expires.toString())
    }

    /** One page of the profile's movies from the cursor (null: the first page). */
    suspend fun loadMovies(connection: ProfileLogin, cursor: String?): MoviePage {
        val page = apiClient.call(connection.credential.token, connection.profile.id, "GET", "movies" + (cursor?.let { "?cursor=$it" } ?: ""))
        val movies = page.list("movies") {
            ServerMovie(it.getString("id"), it.getString("title"), it.optString("plot"), it.getString("year"), it.optBoolean("favorite"),
                watchState(it.getJSONObject("watch")), null, null)
        }
        return MoviePage(if (page.isNull("nextCursor")) null else page.getString("nextCursor"), ArrayList(movies))
    }

    suspend fun getProfiles(login: ServerInfo): List<ServerProfile> =
        apiClient.call(login.token, null, "GET", "profiles").list("profiles") { ServerProfile(it.getString("id"), it.getString("name"), it.optBoolean("kids")) }

    suspend fun getCategories(login: ServerInfo, media: String): List<Category> =
        apiClient.call(login.token, null, "GET", "categories?media=$media").list("categories") { Category(it.getString("id"), it.getString("name")) }

    suspend fun getChannels(login: ServerInfo, categoryId: String): List<Channel> =
        apiClient.call(login.token, null, "GET", "categories/$categoryId/channels").list("channels") { Channel(it.getString("id"), it.getString("name")) }

    suspend fun resolvePlayback(connection: ProfileLogin, ref: ServerMovie): PlaybackPlan {
        val plan = apiClient.call(connection.credential.token, connection.profile.id, "POST", "playback/plan/${ref.id}")
        return PlaybackPlan(plan.getString("item"), plan.getString("title"), plan.getString("url"))
    }

    suspend fun setFavorite(connection: ProfileLogin, ref: ServerMovie, favorite: Boolean): ServerMovie {
        val state = apiClient.call(connection.credential.token, connection.profile.id, "PUT", "items/${ref.id}/favorite", JSONObject().put("favorite", favorite))
        return ServerMovie.`copy$default`(ref, state.getBoolean("favorite"), watchState(state.getJSONObject("watch")), 0)
    }

    suspend fun setWatchState(connection: ProfileLogin, itemId: String, sample: ProgressSample): WatchState {
        val body = JSONObject().put("position", sample.position).put("duration", sample.duration).put("completed", sample.completed)
        return watchState(apiClient.call(connection.credential.token, connection.profile.id, "PUT", "items/$itemId/progress", body))
    }

    private fun watchState(json: JSONObject) = WatchState(json.getLong("position"), json.getLong("duration"), json.getBoolean("completed"))

    private fun <T> JSONObject.list(key: String, item: (JSONObject) -> T): List<T> {
        val array = getJSONArray(key)
        return (0 until array.length()).map { item(array.getJSONObject(it)) }
    }
}

/** The message the Surge screen shows for a failed call. */
fun describeError(error: Throwable): String = when (error) {
    is SurgeHttpException -> if (error.statusCode == 401) "This device is no longer paired with the server. Pair it again." else "The server refused the request (HTTP ${error.statusCode})."
    is SSLException -> "The server's certificate does not match the trusted fingerprint."
    else -> error.message ?: error.javaClass.simpleName
}
