package app.pairing

import app.dao.FilterNone

/**
 * A paired Surge Server credential: the server's origin with its pinned key, this device's id, and
 * the session token with its expiry.
 */
class ServerInfo(@JvmField val adapter: Pair<FilterNone, String>, @JvmField val device: String, @JvmField val token: String, @JvmField val expires: String) {
    val baseUrl: String get() = adapter.first.value
}
